/*
 * Works out what merging two owned skills would produce, and applies that result to the save data.
 * The constructor takes two rows shaped {row id, skill id, level}. It tries the special recipes in
 * a fixed order (class, god, black jewel, limit-break) and stops at the first that matches;
 * otherwise it falls back to a same-skill level-up plus a lookup in the staged conversion table.
 * The matched recipe fills the up-path and mx-path result fields, which callers read through the
 * getters before calling doUp or doMx. Both of those delete the two source rows and save one new
 * skill. The static helpers gate the feature on quest progress and roll for piece drops.
 */
package jp.co.lanrotra.gamedungeonquest.game;

import android.content.Context;

import java.util.Random;

import jp.co.lanrotra.gamedungeonquest.game.data.GameDatabase;
import jp.co.lanrotra.gamedungeonquest.game.signal.GameSignalEnemy;
import jp.co.lanrotra.gamedungeonquest.game.signal.GameSignalQuest;
import jp.co.lanrotra.gamedungeonquest.game.signal.GameSignalSkill;
import jp.co.lanrotra.gamedungeonquest.game.util.GameLevelupCalculator;
import jp.game.contents.common.system.AppSystem;

public class GameSkillMix {
	
	// 段階ごとのMX変換表 {元スキルID, MXスキルID}
	private int[][][] tables = {{{1,13},{2,14},{3,15},{4,16},{5,17},{6,18},{7,19},{8,20},{9,21},{10,22},{11,23},{12,24},{26,34},{29,45},{31,44}},
		{{13,50},{14,49},{15,56},{16,51},{17,54},{18,52},{22,53},{44,171},{45,434},{116,119},{117,120},{118,121}},
		{{50,69},{49,70},{56,71},{51,72},{54,73},{52,74}},
		{{69,63},{70,106},{71,107},{72,108},{73,67},{74,68},{38,87},{39,87},{40,87},{41,88},{42,88},{43,88}},
		{{143,147},{58,61},{59,61},{60,61},{63,105},{106,64},{107,65},{108,66},{67,109},{68,110},{76,80},{119,122},{120,123},{121,124},{53,151},{55,152},{57,153}},
		{{147,61},{33,95},{61,97},{171,172},{434,435},{80,104},{409,439},{410,440},{411,441},{65,112}},
		{{148,94},{104,111},{112,113},{402,404},{89,160},{90,161},{405,136},{91,136},{92,136},{93,136}},
		{{100,114},{101,114},{102,115},{103,115},{404,412},{172,173},{435,436},{113,425},{97,163},{62,164},{165,166},{167,168},{169,170},{216,222},{217,223},{218,224},{219,225},{220,226},{221,227},{228,229},{230,236},{231,237},{232,238},{233,239},{234,240},{235,241},{242,243},{247,250},{248,251},{249,252},{151,154},{152,155},{153,156},{428,429},{416,422},{437,438},{426,427},{417,423},{418,424},{413,419},{414,420},{415,421},{321,322},{322,323},{323,254}},
		{{184,185},{176,177},{178,179},{180,181},{192,193},{194,195},{196,197},{198,199},{412,428},{173,416},{436,437},{425,426},{114,417},{115,418},{154,413},{155,414},{156,415},{500,501},{501,244},{502,503},{503,245},{504,505},{505,246},{506,507},{507,253}}
	};
	
	/**
	 * Skill mixing unlocks when the completed-quest id is at least the id of CAVE41, so the check
	 * relies on quest ids being compared numerically.
	 */
	public static boolean isSkillMixProgress(int questComplete) {
		//洞窟41到達でスキルミックス解放
        if (questComplete >= GameSignalQuest.CAVE41.Id()) {
        	return true;
        } else {
        	return false;
        }
	}
	
	/**
	 * The database row ids of the two source skills, which doUp and doMx delete. They stay 0 when
	 * the constructor receives a null array.
	 */
	private int _skill1RowId = 0;
	private int _skill2RowId = 0;
	/**
	 * A null upSkill means no level-up result is offered, and a null mxSkill means no conversion
	 * result; doUp and doMx check these first.
	 */
	private GameSignalSkill upSkill = null;
	private GameSignalSkill mxSkill = null;
	private int upLv = 0;
	private int mxLv = 0;
	private int upNeedJewel = 0;
	private int mxNeedPiece = 0;
	
	/**
	 * Rolls whether a piece drops; a higher hp value shortens the random range and raises the
	 * odds. With god != 2 and hp 100, the bound is max(300, 500) = 500, giving 1 in 500; hp 0
	 * gives 1 in 600, and any hp of 300 or more gives the floor of 1 in 300. With god == 2 the
	 * numbers halve: hp 100 gives 1 in 200, with a floor of 1 in 150. ENEMY309 always drops when
	 * god is 2, and otherwise drops half the time.
	 */
	public static boolean _calcGetPiece(GameSignalEnemy enemy, int hp, int god) {
		boolean ok = false;
		if (god == 2) {
			if (GameSignalEnemy.ENEMY309.equals(enemy)) {
				return true;
			} else {
				int r = new Random().nextInt(Math.max(150, 300 - hp));
				if (r == 0) ok = true;
			}
		} else {
			if (GameSignalEnemy.ENEMY309.equals(enemy)) {
				return new Random().nextBoolean();
			} else {				
				int r = new Random().nextInt(Math.max(300, 600 - hp));
				if (r == 0) ok = true;
			}
		}
		return ok;
	}
	
	/**
	 * Each array is {row id, skill id, level}. If either is null, every result keeps its default,
	 * so the getters return null or 0 and both doUp and doMx do nothing.
	 */
	public GameSkillMix(int[] sk1, int[] sk2) {
		if (sk1 == null || sk2 == null) return;
		_skill1RowId = sk1[0];
		_skill2RowId = sk2[0];
		int sk1id = sk1[1];
		int sk2id = sk2[1];
		int sk1lv = sk1[2];
		int sk2lv = sk2[2];
        GameSignalSkill s1 = GameSignalSkill.findById(sk1id);
        GameSignalSkill s2 = GameSignalSkill.findById(sk2id);
        //***** クラス極限スキル
        if (mixClassSkill(s1, s2, sk1lv, sk2lv)) return;
        //***** 神スキル
        if (mixGodSkill(s1, s2, sk1lv, sk2lv)) return;
        //***** ブラックミスト(深淵スキル)
        if (mixBlackSkill(s1, s2, sk1lv, sk2lv)) return;
        //***** 限界突破スキル
        if (mixLimitSkill(s1, s2, sk1lv, sk2lv)) return;

        // 同じスキル IDの組み合わせのみを考え、LVUPのみの変換で計算
        if (s1 == null || s2 == null) return;
        // The fallback path only handles two copies of the same skill; a pair of different skills
        // that matched no special recipe gets no result.
        if (s1.Id() != s2.Id()) return;
        //スキルID
        int uid = s1.Id();
        //LVUP （低い方のLV/5、最低1を加算）
        int maxLv = GameSkill.getMaxLv(uid);
        upSkill = s1;
        // The higher level gains a fifth of the lower level, with a minimum gain of 1, and the
        // result is capped at the skill's max. For example, levels 20 and 12 give 20 + max(1, 12/5
        // = 2) = 22.
        upLv = Math.min(maxLv, Math.max(sk1lv, sk2lv) + Math.max(1, (Math.min(sk1lv, sk2lv) / 5)));
        //UP必要ジュエル
        upNeedJewel = GameLevelupCalculator.needJewel(upLv);
        //MX交換（必要ピースコスト： 段階に応じて必要増）
        int idx = 0;
        // The labelled loop lets the inner match leave both loops, so idx stays at the stage where
        // the id was found.
        out:
        for (int[][] rows : tables) {
        	for (int[] row : rows) {
        		if (row[0] == uid) {
        			mxSkill = GameSignalSkill.findById(row[1]);
        			// idx 8 is the last of the nine groups in tables.
        			if (idx >= 8) {
        				//最終段階はスキル固有の初期LV、平均LVが高いほど必要ピース減
        				mxLv = mxSkill.LevelOffset();
        				// Here a higher average level lowers the cost: an average of 40 needs 100
        				// - 40 = 60 pieces, and an average of 99 or more needs 1.
        				mxNeedPiece = Math.max(1, (100 - Math.max(1, (sk1lv + sk2lv) / 2)));
        				break out;
        			} else {
        				mxLv = Math.min(maxLv, Math.max(1, (sk1lv + sk2lv) / 2));
        				// The level is the average of the two, capped by the source skill's max
        				// rather than the target's. For example, levels 30 and 50 in stage idx 3
        				// give mxLv 40, which costs max(1, 40/10 = 4) + 9 = 13 pieces.
        				mxNeedPiece = Math.max(1, (mxLv / 10)) + (idx * idx);
        				break out;
        			}
        		}
        	}
        	// idx counts the groups already searched, so it matches the index of the group being
        	// scanned.
        	idx++;
        }
	}
	
	/**
	 * Both skills must already be at their max level. Pairs are matched in either order, and the
	 * first pair that matches sets both the up and mx results to the same class skill at its max
	 * level.
	 */
	private boolean mixClassSkill(
			GameSignalSkill s1, GameSignalSkill s2, int s1_sk1lv, int s2_sk2lv) {
		if (s1 == null || s2 == null) return false;
		if (s1_sk1lv < GameSkill.getMaxLv(s1.Id())) return false;
		if (s2_sk2lv < GameSkill.getMaxLv(s2.Id())) return false;
		if (mixCompair(s1, s2, GameSignalSkill.FIRE3, GameSignalSkill.FIRE3)) {
			mixClassDone(GameSignalSkill.C_FIRE);
		} else
		if (mixCompair(s1, s2, GameSignalSkill.WATER3, GameSignalSkill.WATER3)) {
			mixClassDone(GameSignalSkill.C_WATER);
		} else
		if (mixCompair(s1, s2, GameSignalSkill.WIND3, GameSignalSkill.WIND3)) {
			mixClassDone(GameSignalSkill.C_WIND);
		} else
		if (mixCompair(s1, s2, GameSignalSkill.FIRE3, GameSignalSkill.WATER3)) {
			mixClassDone(GameSignalSkill.C_EARTH);
		} else
		if (mixCompair(s1, s2, GameSignalSkill.FIRE3, GameSignalSkill.WIND3)) {
			mixClassDone(GameSignalSkill.C_SKY);
		} else
		if (mixCompair(s1, s2, GameSignalSkill.WATER3, GameSignalSkill.WIND3)) {
			mixClassDone(GameSignalSkill.C_SEA);
		} else
		if (mixCompair(s1, s2, GameSignalSkill.WATER3, GameSignalSkill.WA4)) {
			mixClassDone(GameSignalSkill.C_SAMURAI);
		} else
		if (mixCompair(s1, s2, GameSignalSkill.FIRE3, GameSignalSkill.BRABE7)) {
			mixClassDone(GameSignalSkill.C_BRABE);
		} else
		if (mixCompair(s1, s2, GameSignalSkill.WIND3, GameSignalSkill.BRABE8)) {
			mixClassDone(GameSignalSkill.C_BRABE);
		} else
		if (mixCompair(s1, s2, GameSignalSkill.FIRE3, GameSignalSkill.TREASURE1)) {
			mixClassDone(GameSignalSkill.C_TRAVEL);
		} else
		if (mixCompair(s1, s2, GameSignalSkill.WATER3, GameSignalSkill.JEWEL1)) {
			mixClassDone(GameSignalSkill.C_VENDOR1);
		} else
		if (mixCompair(s1, s2, GameSignalSkill.WIND3, GameSignalSkill.COIN1)) {
			mixClassDone(GameSignalSkill.C_VENDOR2);
		} else {
			return false;
		}
		return true;
	}
	
	/**
	 * Only two god skills can combine here, and the result is offered only on the mx path. The
	 * level is the average of the two levels, capped at the target's max: for example, 30 and 41
	 * give 35.
	 */
	private boolean mixGodSkill(
			GameSignalSkill s1, GameSignalSkill s2, int s1_sk1lv, int s2_sk2lv) {
		if (s1 == null || s2 == null) return false;
		if (!s1.isGodSkill()) return false;
		if (!s2.isGodSkill()) return false;
		// MXは神スキル限定
		if (mixCompair(s1, s2, GameSignalSkill.SPIKEG, GameSignalSkill.UNDEADG)) {
			mixGodDone(GameSignalSkill.GG1, Math.min(GameSkill.getMaxLv(GameSignalSkill.GG1.Id()), Math.max(1, (s1_sk1lv + s2_sk2lv) / 2)));
		} else
		if (mixCompair(s1, s2, GameSignalSkill.SPIKEG, GameSignalSkill.HEALINGG)) {
			mixGodDone(GameSignalSkill.GG2, Math.min(GameSkill.getMaxLv(GameSignalSkill.GG2.Id()), Math.max(1, (s1_sk1lv + s2_sk2lv) / 2)));
		} else
		if (mixCompair(s1, s2, GameSignalSkill.SPIKEG, GameSignalSkill.VANPIREG)) {
			mixGodDone(GameSignalSkill.GG3, Math.min(GameSkill.getMaxLv(GameSignalSkill.GG3.Id()), Math.max(1, (s1_sk1lv + s2_sk2lv) / 2)));
		} else
		if (mixCompair(s1, s2, GameSignalSkill.SPIKEG, GameSignalSkill.BREAKG)) {
			mixGodDone(GameSignalSkill.GG4, Math.min(GameSkill.getMaxLv(GameSignalSkill.GG4.Id()), Math.max(1, (s1_sk1lv + s2_sk2lv) / 2)));
		} else
		if (mixCompair(s1, s2, GameSignalSkill.SPIKEG, GameSignalSkill.MULTIG)) {
			mixGodDone(GameSignalSkill.GG5, Math.min(GameSkill.getMaxLv(GameSignalSkill.GG5.Id()), Math.max(1, (s1_sk1lv + s2_sk2lv) / 2)));
		} else
		if (mixCompair(s1, s2, GameSignalSkill.UNDEADG, GameSignalSkill.HEALINGG)) {
			mixGodDone(GameSignalSkill.GG6, Math.min(GameSkill.getMaxLv(GameSignalSkill.GG6.Id()), Math.max(1, (s1_sk1lv + s2_sk2lv) / 2)));
		} else
		if (mixCompair(s1, s2, GameSignalSkill.UNDEADG, GameSignalSkill.VANPIREG)) {
			mixGodDone(GameSignalSkill.GG7, Math.min(GameSkill.getMaxLv(GameSignalSkill.GG7.Id()), Math.max(1, (s1_sk1lv + s2_sk2lv) / 2)));
		} else
		if (mixCompair(s1, s2, GameSignalSkill.UNDEADG, GameSignalSkill.BREAKG)) {
			mixGodDone(GameSignalSkill.GG8, Math.min(GameSkill.getMaxLv(GameSignalSkill.GG8.Id()), Math.max(1, (s1_sk1lv + s2_sk2lv) / 2)));
		} else
		if (mixCompair(s1, s2, GameSignalSkill.UNDEADG, GameSignalSkill.MULTIG)) {
			mixGodDone(GameSignalSkill.GG9, Math.min(GameSkill.getMaxLv(GameSignalSkill.GG9.Id()), Math.max(1, (s1_sk1lv + s2_sk2lv) / 2)));
		} else
		if (mixCompair(s1, s2, GameSignalSkill.HEALINGG, GameSignalSkill.VANPIREG)) {
			mixGodDone(GameSignalSkill.GG10, Math.min(GameSkill.getMaxLv(GameSignalSkill.GG10.Id()), Math.max(1, (s1_sk1lv + s2_sk2lv) / 2)));
		} else
		if (mixCompair(s1, s2, GameSignalSkill.HEALINGG, GameSignalSkill.BREAKG)) {
			mixGodDone(GameSignalSkill.GG11, Math.min(GameSkill.getMaxLv(GameSignalSkill.GG11.Id()), Math.max(1, (s1_sk1lv + s2_sk2lv) / 2)));
		} else
		if (mixCompair(s1, s2, GameSignalSkill.HEALINGG, GameSignalSkill.MULTIG)) {
			mixGodDone(GameSignalSkill.GG12, Math.min(GameSkill.getMaxLv(GameSignalSkill.GG12.Id()), Math.max(1, (s1_sk1lv + s2_sk2lv) / 2)));
		} else
		if (mixCompair(s1, s2, GameSignalSkill.VANPIREG, GameSignalSkill.BREAKG)) {
			mixGodDone(GameSignalSkill.GG13, Math.min(GameSkill.getMaxLv(GameSignalSkill.GG13.Id()), Math.max(1, (s1_sk1lv + s2_sk2lv) / 2)));
		} else
		if (mixCompair(s1, s2, GameSignalSkill.VANPIREG, GameSignalSkill.MULTIG)) {
			mixGodDone(GameSignalSkill.GG14, Math.min(GameSkill.getMaxLv(GameSignalSkill.GG14.Id()), Math.max(1, (s1_sk1lv + s2_sk2lv) / 2)));
		} else
		if (mixCompair(s1, s2, GameSignalSkill.BREAKG, GameSignalSkill.MULTIG)) {
			mixGodDone(GameSignalSkill.GG15, Math.min(GameSkill.getMaxLv(GameSignalSkill.GG15.Id()), Math.max(1, (s1_sk1lv + s2_sk2lv) / 2)));
		} else {
			return false;
		}
		return true;
	}
	
	/**
	 * BLACKJEWEL paired with any other skill levels that other skill up to the sum of both levels,
	 * capped at its max. Because s1 is checked first, two BLACKJEWELs resolve with ms = s2. The
	 * result is offered only on the up path.
	 */
	private boolean mixBlackSkill(
			GameSignalSkill s1, GameSignalSkill s2, int s1_sk1lv, int s2_sk2lv) {
		if (s1 == null || s2 == null) return false;
		GameSignalSkill ms = null;
		if (s1.Id() == GameSignalSkill.BLACKJEWEL.Id()) ms = s2;
		else if (s2.Id() == GameSignalSkill.BLACKJEWEL.Id()) ms = s1;
		else return false;
		
		mixBlackDone(ms, 
				Math.min(GameSkill.getMaxLv(ms.Id()), (s1_sk1lv + s2_sk2lv)));
		return true;
	}
	
	/**
	 * Both skills must already be above their normal max level. For identical skills the new level
	 * is 0.55 of the sum, capped at the logic max: 120 and 110 give 126, which is accepted. With
	 * 200 and 110 the result is 170, which is not above 200, so this returns false and the
	 * constructor falls through to the plain same-skill path.
	 */
	private boolean mixLimitSkill(
			GameSignalSkill s1, GameSignalSkill s2, int s1_sk1lv, int s2_sk2lv) {
		if (s1 == null || s2 == null) return false;
		if (GameSkill.getMaxLv(s1.Id()) >= s1_sk1lv) return false;
		if (GameSkill.getMaxLv(s2.Id()) >= s2_sk2lv) return false;
		if (s1.Id() == s2.Id()) {
			//同じものの場合はＬＶアップ
			int newLv = (int)Math.min(GameSkill.getLogicMaxLv(), Math.max(1, ((double)(s1_sk1lv + s2_sk2lv) * 0.55)));
			if (newLv > s1_sk1lv && newLv > s2_sk2lv) {
				mixLimitDone(s1, newLv);
			} else {
				return false;
			}
		} else
		if (mixCompair(s1, s2, GameSignalSkill.DRAGONRAY5, GameSignalSkill.KITTY7)) {
			mixLimitDone(GameSignalSkill.KITTYDRAGON, Math.min(GameSkill.getLogicMaxLv(), Math.max(1, (s1_sk1lv + s2_sk2lv) / 2)));
		} else
		if (mixCompair(s1, s2, GameSignalSkill.SATANSOUL5, GameSignalSkill.DEATHSCY5)) {
			mixLimitDone(GameSignalSkill.SATANDEATH, Math.min(GameSkill.getLogicMaxLv(), Math.max(1, (s1_sk1lv + s2_sk2lv) / 2)));
		} else
		if (mixCompair(s1, s2, GameSignalSkill.W_BONUS3, GameSignalSkill.W_BONUSD3)) {
			mixLimitDone(GameSignalSkill.W_BONUSW, Math.min(GameSkill.getLogicMaxLv(), Math.max(1, (s1_sk1lv + s2_sk2lv) / 2)));
		} else
		if (mixCompair(s1, s2, GameSignalSkill.OROCHI7, GameSignalSkill.HEALING10)) {
			mixLimitDone(GameSignalSkill.AMATERAS, Math.min(GameSkill.getLogicMaxLv(), Math.max(1, (s1_sk1lv + s2_sk2lv) / 2)));
		} else
		if (mixCompair(s1, s2, GameSignalSkill.RYUSEIX9992, GameSignalSkill.RYUSEIA9992)) {
			mixLimitDone(GameSignalSkill.RYUSEIG999, Math.min(GameSkill.getLogicMaxLv(), Math.max(1, (s1_sk1lv + s2_sk2lv) / 2)));
		} else
		if (mixCompair(s1, s2, GameSignalSkill.TENKEN9992, GameSignalSkill.GOUKEN9992)) {
			mixLimitDone(GameSignalSkill.TENGOU999, Math.min(GameSkill.getLogicMaxLv(), Math.max(1, (s1_sk1lv + s2_sk2lv) / 2)));
		} else
		if (mixCompair(s1, s2, GameSignalSkill.BRABE9992, GameSignalSkill.BRABE9993)) {
			mixLimitDone(GameSignalSkill.BRABE9994, Math.min(GameSkill.getLogicMaxLv(), Math.max(1, (s1_sk1lv + s2_sk2lv) / 2)));
		} else {
			return false;
		}
		return true;
	}

	/**
	 * The pair is matched in either order. There is no null check here, so callers must test s1
	 * and s2 first.
	 */
	private boolean mixCompair(GameSignalSkill s1, GameSignalSkill s2, GameSignalSkill e1, GameSignalSkill e2) {
		if (s1.Id() == e1.Id() && s2.Id() == e2.Id()) return true;
		if (s1.Id() == e2.Id() && s2.Id() == e1.Id()) return true;
		return false;
	}

	/**
	 * Class results have fixed costs of 360000 jewels for the up path or 36 pieces for the mx
	 * path, both at the target's max level.
	 */
	private void mixClassDone(GameSignalSkill to) {
		upSkill = to;
		upLv = GameSkill.getMaxLv(to.Id());
		upNeedJewel = 360000;
		mxSkill = to;
		mxLv = GameSkill.getMaxLv(to.Id());
		mxNeedPiece = 36;
	}
	
	private void mixGodDone(GameSignalSkill to, int lv) {
		upSkill = null;
		upLv = 0;
		upNeedJewel = 0;
		mxSkill = to;
		mxLv = lv;
		mxNeedPiece = 36;
	}

	/**
	 * The cost is the jewel price squared. Above level 99 it is also multiplied by upLv/99 using
	 * integer division, so level 150 multiplies by 1 and level 198 by 2.
	 */
	private void mixBlackDone(GameSignalSkill to, int lv) {
		upSkill = to;
		upLv = lv;
		if (upLv > 99) {
			upNeedJewel = (GameLevelupCalculator.needJewel(upLv) * GameLevelupCalculator.needJewel(upLv)) * (upLv / 99);
		} else {
			upNeedJewel = (GameLevelupCalculator.needJewel(upLv) * GameLevelupCalculator.needJewel(upLv));
		}
		mxSkill = null;
		mxLv = 0;
		mxNeedPiece = 0;
	}

	private void mixLimitDone(GameSignalSkill to, int lv) {
		upSkill = null;
		upLv = 0;
		upNeedJewel = 0;
		mxSkill = to;
		mxLv = lv;
		mxNeedPiece = 36;
	}

	public GameSignalSkill getUpSkill() {
		return upSkill;
	}

	public int getUpLv() {
		return upLv;
	}

	public int getUpNeedJewel() {
		return upNeedJewel;
	}

	public GameSignalSkill getMxSkill() {
		return mxSkill;
	}

	public int getMxLv() {
		return mxLv;
	}

	public int getMxNeedPiece() {
		return mxNeedPiece;
	}
	
	/**
	 * Both source rows are deleted before the new skill is saved, using the row ids captured by
	 * the constructor.
	 */
	public void doUp(AppSystem system, Context context) {
		if (upSkill == null) return;
		GameDatabase.deleteSaveSkill(_skill1RowId, system, context);
		GameDatabase.deleteSaveSkill(_skill2RowId, system, context);
		GameDatabase.saveSaveSkill(upSkill.Id(), upLv, system, context);
	}
	
	/**
	 * Works the same way as doUp, but saves the converted skill at mxLv instead.
	 */
	public void doMx(AppSystem system, Context context) {
		if (mxSkill == null) return;
		GameDatabase.deleteSaveSkill(_skill1RowId, system, context);
		GameDatabase.deleteSaveSkill(_skill2RowId, system, context);
		GameDatabase.saveSaveSkill(mxSkill.Id(), mxLv, system, context);
	}
	
}
