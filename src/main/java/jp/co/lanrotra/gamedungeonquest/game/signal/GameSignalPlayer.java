/*
 * Fixed table of the 45 player classes, each tying a stored signal string to a display name,
 * image, element type, base and growth stats, two flags and a sex code. Stored data is turned back
 * into a class by findBySignal, which scans the constants in declaration order and matches on the
 * signal text. The accessors only read final fields, so the table never changes at run time.
 */
package jp.co.lanrotra.gamedungeonquest.game.signal;

import jp.co.lanrotra.gamedungeonquest.signal.SignalImage;

/**
 * Player classes. P1-P12 are fire, P13-P24 water and P25-P36 wind classes. P37-P45 are special
 * classes. GameClassStep's first-row classes class up to the class six places on in their block of
 * twelve, P42 and P44 to P43 and P45; no other class has a next class. Signal() is saved in the
 * player table. *B are the class base stats, *U the stat growth per clear; Sex() is 1 for male, 2
 * for female and 0 for neither.
 */
public enum GameSignalPlayer {
	/**
	 * The stat columns after the type are VitB, StrB, MgcB, VitU, StrU and MgcU, followed by the
	 * samurai flag, the brabe flag and the sex code. The three elemental blocks repeat the same
	 * stat rows position by position. So P1, P13 and P25 share 70/14/6 base and 10/2/1 growth, and
	 * differ only in signal, name, image and type.
	 */
	P1("p1", "Soldier", SignalImage.PLAYER1, GameSignalType.FIRE, 70, 14, 6, 10, 2, 1, false, false, 1),
	P2("p2", "Archer", SignalImage.PLAYER2, GameSignalType.FIRE, 55, 13, 9, 8, 2, 1, false, false, 2),
	P3("p3", "Thief", SignalImage.PLAYER3, GameSignalType.FIRE, 55, 12, 10, 8, 2, 2, false, false, 1),
	P4("p4", "Knight", SignalImage.PLAYER4, GameSignalType.FIRE, 85, 12, 8, 12, 2, 1, false, false, 1),
	P5("p5", "Mage", SignalImage.PLAYER5, GameSignalType.FIRE, 45, 6, 17, 6, 1, 3, false, false, 2),
	P6("p6", "Berserker", SignalImage.PLAYER6, GameSignalType.FIRE, 65, 17, 4, 9, 3, 1, false, false, 1),
	/**
	 * From here to the end of each block of twelve, base stats and vit growth are those of the
	 * class six places earlier times 1.5, rounded down, and str and mgc growth are one higher. For
	 * example, P1's 70/14/6 and 10/2/1 give P7's 105/21/9 and 15/3/2, and P2's base vit of 55
	 * gives P8's 82.
	 */
	P7("p7", "General", SignalImage.PLAYER7, GameSignalType.FIRE, 105, 21, 9, 15, 3, 2, false, false, 1),
	P8("p8", "Sniper", SignalImage.PLAYER8, GameSignalType.FIRE, 82, 19, 13, 12, 3, 2, false, false, 2),
	P9("p9", "Assassin", SignalImage.PLAYER9, GameSignalType.FIRE, 82, 18, 15, 12, 3, 3, false, false, 1),
	P10("p10", "Paladin", SignalImage.PLAYER10, GameSignalType.FIRE, 127, 18, 12, 18, 3, 2, false, false, 1),
	P11("p11", "Wizard", SignalImage.PLAYER11, GameSignalType.FIRE, 67, 9, 25, 9, 2, 4, false, false, 2),
	P12("p12", "Warlord", SignalImage.PLAYER12, GameSignalType.FIRE, 97, 25, 6, 13, 4, 2, false, false, 1),
	P13("p13", "Lancer", SignalImage.PLAYER13, GameSignalType.WATER, 70, 14, 6, 10, 2, 1, false, false, 1),
	P14("p14", "Priest", SignalImage.PLAYER14, GameSignalType.WATER, 55, 13, 9, 8, 2, 1, false, false, 2),
	P15("p15", "Dancer", SignalImage.PLAYER15, GameSignalType.WATER, 55, 12, 10, 8, 2, 2, false, false, 2),
	/**
	 * Only P16 and P22 set the brabe flag, and only P28 and P34 set the samurai flag.
	 */
	P16("p16", "Brave", SignalImage.PLAYER16, GameSignalType.WATER, 85, 12, 8, 12, 2, 1, false, true, 1),
	P17("p17", "Shaman", SignalImage.PLAYER17, GameSignalType.WATER, 45, 6, 17, 6, 1, 3, false, false, 2),
	P18("p18", "Siren", SignalImage.PLAYER18, GameSignalType.WATER, 65, 17, 4, 9, 3, 1, false, false, 2),
	P19("p19", "Dragoon", SignalImage.PLAYER19, GameSignalType.WATER, 105, 21, 9, 15, 3, 2, false, false, 1),
	P20("p20", "Bishop", SignalImage.PLAYER20, GameSignalType.WATER, 82, 19, 13, 12, 3, 2, false, false, 2),
	P21("p21", "Muse", SignalImage.PLAYER21, GameSignalType.WATER, 82, 18, 15, 12, 3, 3, false, false, 2),
	P22("p22", "Hero", SignalImage.PLAYER22, GameSignalType.WATER, 127, 18, 12, 18, 3, 2, false, true, 1),
	P23("p23", "Sage", SignalImage.PLAYER23, GameSignalType.WATER, 67, 9, 25, 9, 2, 4, false, false, 2),
	P24("p24", "Diva", SignalImage.PLAYER24, GameSignalType.WATER, 97, 25, 6, 13, 4, 2, false, false, 2),
	P25("p25", "Ranger", SignalImage.PLAYER25, GameSignalType.WIND, 70, 14, 6, 10, 2, 1, false, false, 1),
	P26("p26", "Bard", SignalImage.PLAYER26, GameSignalType.WIND, 55, 13, 9, 8, 2, 1, false, false, 1),
	P27("p27", "Ninja", SignalImage.PLAYER27, GameSignalType.WIND, 55, 12, 10, 8, 2, 2, false, false, 1),
	P28("p28", "Samurai", SignalImage.PLAYER28, GameSignalType.WIND, 85, 12, 8, 12, 2, 1, true, false, 1),
	P29("p29", "Traveler", SignalImage.PLAYER29, GameSignalType.WIND, 45, 6, 17, 6, 1, 3, false, false, 2),
	P30("p30", "Stormcaller", SignalImage.PLAYER30, GameSignalType.WIND, 65, 17, 4, 9, 3, 1, false, false, 1),
	P31("p31", "Hunter", SignalImage.PLAYER31, GameSignalType.WIND, 105, 21, 9, 15, 3, 2, false, false, 1),
	P32("p32", "Minstrel", SignalImage.PLAYER32, GameSignalType.WIND, 82, 19, 13, 12, 3, 2, false, false, 1),
	P33("p33", "Shinobi", SignalImage.PLAYER33, GameSignalType.WIND, 82, 18, 15, 12, 3, 3, false, false, 1),
	P34("p34", "Shogun", SignalImage.PLAYER34, GameSignalType.WIND, 127, 18, 12, 18, 3, 2, true, false, 1),
	P35("p35", "Wanderer", SignalImage.PLAYER35, GameSignalType.WIND, 67, 9, 25, 9, 2, 4, false, false, 2),
	P36("p36", "Tempest", SignalImage.PLAYER36, GameSignalType.WIND, 97, 25, 6, 13, 4, 2, false, false, 1),
	/**
	 * The three Novice classes have identical stats and a sex code of 0, and differ only in
	 * signal, image and type, so each type has one Novice entry.
	 */
	P37("p37", "Novice", SignalImage.PLAYER37, GameSignalType.FIRE, 50, 10, 10, 8, 2, 2, false, false, 0),
	P38("p38", "Novice", SignalImage.PLAYER38, GameSignalType.WATER, 50, 10, 10, 8, 2, 2, false, false, 0),
	P39("p39", "Novice", SignalImage.PLAYER39, GameSignalType.WIND, 50, 10, 10, 8, 2, 2, false, false, 0),
	P40("p40", "Princess", SignalImage.PLAYER40, GameSignalType.WATER, 50, 8, 16, 7, 1, 3, false, false, 2),
	P41("p41", "King", SignalImage.PLAYER41, GameSignalType.FIRE, 90, 16, 10, 13, 3, 2, false, false, 1),
	/**
	 * Each of these pairs steps up from 60/10/10 base and 8/2/2 growth to 90/15/15 and 12/3/3
	 * within the same type: water for P42 to P43, wind for P44 to P45.
	 */
	P42("p42", "Merchant", SignalImage.PLAYER42, GameSignalType.WATER, 60, 10, 10, 8, 2, 2, false, false, 1),
	P43("p43", "Trader", SignalImage.PLAYER43, GameSignalType.WATER, 90, 15, 15, 12, 3, 3, false, false, 1),
	P44("p44", "Peddler", SignalImage.PLAYER44, GameSignalType.WIND, 60, 10, 10, 8, 2, 2, false, false, 2),
	P45("p45", "Tycoon", SignalImage.PLAYER45, GameSignalType.WIND, 90, 15, 15, 12, 3, 3, false, false, 2),
	;
	/**
	 * This is the lookup key for findBySignal, and every constant's value is unique. Changing or
	 * removing a value makes a stored class resolve to P1 instead.
	 */
	private final String SIGNAL;
	private final String NAME;
	private final SignalImage MODEL;
	private final GameSignalType TYPE;
	private final int VITB;
	private final int STRB;
	private final int MGCB;
	private final int VITU;
	private final int STRU;
	private final int MGCU;
	private final boolean SAMURAI;
	private final boolean BRABE;
	private final int SEX;
	private GameSignalPlayer(String signal, String name, SignalImage model, GameSignalType type, int vitB, int strB, int mgcB,
			int vitU, int strU, int mgcU, boolean samurai, boolean brabe, int sex) {
		this.SIGNAL = signal;
		this.NAME = name;
		this.MODEL = model;
		this.TYPE = type;
		this.VITB = vitB;
		this.STRB = strB;
		this.MGCB = mgcB;
		this.VITU = vitU;
		this.STRU = strU;
		this.MGCU = mgcU;
		this.SAMURAI = samurai;
		this.BRABE = brabe;
		this.SEX = sex;
	}

	// Falls back to P1 when no class has the given signal, as GameSignalEnemy.findById does
	public static GameSignalPlayer findBySignal(String signal) {
		// A null or unmatched signal fails every equals test, so the method returns P1 with no
		// error. The first match in declaration order wins, which would only matter if two signals
		// were ever equal.
		for (GameSignalPlayer player : GameSignalPlayer.values()) {
			if (player.SIGNAL.equals(signal)) {
				return player;
			}
		}
		return P1;
	}

	public String Signal() {
		return this.SIGNAL;
	}
	public String Name() {
		return this.NAME;
	}
	public SignalImage Model() {
		return this.MODEL;
	}
	public GameSignalType Type() {
		return this.TYPE;
	}
	public int VitB() {
		return this.VITB;
	}
	public int StrB() {
		return this.STRB;
	}
	public int MgcB() {
		return this.MGCB;
	}
	public int VitU() {
		return this.VITU;
	}
	public int StrU() {
		return this.STRU;
	}
	public int MgcU() {
		return this.MGCU;
	}
	public boolean isSamurai() {
		return this.SAMURAI;
	}
	public boolean isBrabe() {
		return this.BRABE;
	}
	public int Sex() {
		return this.SEX;
	}
}
