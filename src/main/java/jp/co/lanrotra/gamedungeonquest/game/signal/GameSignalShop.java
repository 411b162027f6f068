package jp.co.lanrotra.gamedungeonquest.game.signal;

import java.util.ArrayList;
import java.util.List;

/**
 * Shop tiers; Id() rises with the tier and is saved with each shop item. A shop is offered while
 * the quest progress lies in Pmin()..Pmax(), so two neighbouring tiers mix. The payment is three
 * distinct treasures of enemies Emin()..Emax(), the enemies of the quests cleared shortly before.
 */
public enum GameSignalShop {
	SHOP1(1, 3, 14, 300, 10, new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12}, 4, 1, 5, 2),
	SHOP2(2, 9, 20, 800, 25, new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12}, 6, 7, 20, 2),
	SHOP3(3, 15, 26, 1500, 45, new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12}, 8, 21, 40, 2),
	SHOP4(4, 21, 32, 2400, 70, new int[]{13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24}, 10, 41, 60, 3),
	SHOP5(5, 27, 38, 3500, 100, new int[]{13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24}, 12, 61, 78, 3),
	SHOP6(6, 33, 44, 4800, 135, new int[]{13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24}, 14, 79, 96, 3),
	SHOP7(7, 39, 50, 6300, 175, new int[]{13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 49, 50}, 16, 97, 114, 4),
	SHOP8(8, 45, 56, 8000, 220, new int[]{49, 50, 51, 52, 53, 54, 55, 56}, 18, 115, 132, 4),
	SHOP9(9, 51, Integer.MAX_VALUE, 10000, 270, new int[]{49, 50, 51, 52, 53, 54, 55, 56}, 20, 133, 150, 4),
	SHOP10(10, 57, Integer.MAX_VALUE, 12000, 330, new int[]{49, 50, 51, 52, 53, 54, 55, 56}, 22, 151, 168, 4),
	;
	private final int ID;
	private final int PMIN;
	private final int PMAX;
	private final int COIN;
	private final int JEWEL;
	private final int[] SKILL;
	private final int SKILLLV;
	private final int EMIN;
	private final int EMAX;
	private final int NEED;
	private GameSignalShop(int id, int pmin, int pmax, int coin, int jewel, int[] skill, int skilllv, int emin, int emax, int need) {
		this.ID = id;
		this.PMIN = pmin;
		this.PMAX = pmax;
		this.COIN = coin;
		this.JEWEL = jewel;
		this.SKILL = skill;
		this.SKILLLV = skilllv;
		this.EMIN = emin;
		this.EMAX = emax;
		this.NEED = need;
	}
	// The shops offered at this quest progress, or null when none is open yet.
	public static List<GameSignalShop> findBy(int questProgress) {
		List<GameSignalShop> shops = new ArrayList<GameSignalShop>();
		for (GameSignalShop shop : GameSignalShop.values()) {
			if (shop.PMIN <= questProgress && questProgress <= shop.PMAX) {
				shops.add(shop);
			}
		}
		return shops.isEmpty() ? null : shops;
	}
	public int Id() {
		return this.ID;
	}
	public int Coin() {
		return this.COIN;
	}
	public int Jewel() {
		return this.JEWEL;
	}
	public int[] Skill() {
		return this.SKILL;
	}
	public int Skilllv() {
		return this.SKILLLV;
	}
	public int Emin() {
		return this.EMIN;
	}
	public int Emax() {
		return this.EMAX;
	}
	public int Need() {
		return this.NEED;
	}
}
