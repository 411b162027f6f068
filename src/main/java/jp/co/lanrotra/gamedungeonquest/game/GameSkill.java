/*
 * Works out which listed skill effects a player currently has and how strong each one is. Each
 * public lookup walks a private candidate array in order and passes each entry to the private
 * equalSkill. equalSkill checks the player's copied mimic skills first, then the main skill, then
 * the sub skill. It derives a level and wraps the result of value or valuePer in a GameSkillValue;
 * some lookups also store an extra number in its tmp value. The boolean checks reuse the same
 * matching and only test whether the result is non-null. value also serves description, which
 * builds display text. The only shared state is the constant arrays.
 */
package jp.co.lanrotra.gamedungeonquest.game;

import jp.co.lanrotra.gamedungeonquest.game.signal.GameSignalSkill;

/**
 * スキルインタフェース
 *
 */
public class GameSkill {

    // 最大レベルを取得する（スキルレベルの上限を約束したものではない）
    public static int getMaxLv(int pSkillId) {

        // This is a raw numeric range test. Any id between MONSTERBODY999 and PERFECT999E
        // inclusive gets 999, so the result depends on GameSignalSkill ids in that block staying
        // contiguous. Every id outside the block, including ids with no skill, falls back to 99.
        if(pSkillId >= GameSignalSkill.MONSTERBODY999.Id() &&
           pSkillId <= GameSignalSkill.PERFECT999E.Id()) {
            return 999;
        }
        return 99;
    }

    // 論理的に取得可能な最大のスキルレベル
    public static int getLogicMaxLv() {
        // value() uses this as its upper clamp. A level of 2300 is cut to 2000 before the formula
        // runs, whatever mix of own level, mimic level and formation bonus produced it.
        return 2000;
    }

    /**
     * Returns the first PRECALLS entry the player matches in array order, not the first skill the
     * player holds. If the main skill is SWORD3 and a mimic holds WA1, WA1 wins because it comes
     * earlier in the array. No formation bonus is added, and false gives the raw value() amount
     * rather than a percentage.
     */
    public static GameSkillValue precall(GamePlayer pPlayer) {
        if (pPlayer == null) return null;

        for (GameSignalSkill skill : PRECALLS) {
            GameSkillValue skillvalue = equalSkill(pPlayer, skill, 0, false);
            if (skillvalue != null) {
                return skillvalue;
            }
        }
        return null;
    }

    /**
     * One skill may appear in several category arrays, for example SATANSOUL here and in UNDEADS
     * and VANPIRES. A single held skill can therefore switch on several lookups at once, and
     * removing it from one array affects only that lookup. WA4 and WA4_G1 are not listed here, so
     * precall() returns nothing for them.
     */
    private static final GameSignalSkill[] PRECALLS = {
            GameSignalSkill.WA1,
            GameSignalSkill.WA2,
            GameSignalSkill.WA2_G1,
            GameSignalSkill.WA3,
            GameSignalSkill.WA3_G1,
            GameSignalSkill.WA5,
            GameSignalSkill.WA1_X,
            GameSignalSkill.WA1_Y,
            GameSignalSkill.WA1_X2,
            GameSignalSkill.WA1_Y2,
            GameSignalSkill.WA1_Z,
            GameSignalSkill.VANPIRE,
            GameSignalSkill.VANPIRE2,
            GameSignalSkill.VANPIRE3,
            GameSignalSkill.VANPIRE4,
            GameSignalSkill.VANPIRE5,
            GameSignalSkill.VANPIREG,
            GameSignalSkill.AKATUKI,
            GameSignalSkill.AKATUKI2,
            GameSignalSkill.BRABE10_2,
            GameSignalSkill.BREAK,
            GameSignalSkill.BREAK2,
            GameSignalSkill.BREAK3,
            GameSignalSkill.BREAK4,
            GameSignalSkill.BREAK5,
            GameSignalSkill.BREAKG,
            GameSignalSkill.BREAK999,
            GameSignalSkill.BREAK9992,
            GameSignalSkill.MULTI,
            GameSignalSkill.MULTI2,
            GameSignalSkill.MULTI3,
            GameSignalSkill.MULTI4,
            GameSignalSkill.MULTI5,
            GameSignalSkill.MULTIG,
            GameSignalSkill.KILLERG3,
            GameSignalSkill.GOBLIN,
            GameSignalSkill.GOBLIN2,
            GameSignalSkill.KITTY,
            GameSignalSkill.KITTY2,
            GameSignalSkill.KITTY3,
            GameSignalSkill.KITTY4,
            GameSignalSkill.KITTY5,
            GameSignalSkill.KITTY6,
            GameSignalSkill.KITTY7,
            GameSignalSkill.KITTYDRAGON,
            GameSignalSkill.PEGASAS,
            GameSignalSkill.PEGASAS2,
            GameSignalSkill.PEGASAS999,
            GameSignalSkill.PEGASAS9992,
            GameSignalSkill.SWORD1,
            GameSignalSkill.SWORD2,
            GameSignalSkill.SWORD3,
            GameSignalSkill.WAND1,
            GameSignalSkill.WAND2,
            GameSignalSkill.WINDHAND,
            GameSignalSkill.DRAGONA,
            GameSignalSkill.GODA,
            GameSignalSkill.GODA2,
            GameSignalSkill.PARADIN999,
            GameSignalSkill.PARADIN9992,
            GameSignalSkill.MIDARE,
            GameSignalSkill.ABYSSGATE,
            GameSignalSkill.SATANSOUL,
            GameSignalSkill.SATANSOUL2,
            GameSignalSkill.SATANSOUL3,
            GameSignalSkill.SATANSOUL4,
            GameSignalSkill.SATANSOUL5,
            GameSignalSkill.SATANDEATH,
            GameSignalSkill.DEATHSCY,
            GameSignalSkill.DEATHSCY2,
            GameSignalSkill.DEATHSCY3,
            GameSignalSkill.DEATHSCY4,
            GameSignalSkill.DEATHSCY5,
            GameSignalSkill.GDKILL,
            GameSignalSkill.RDKILL,
            GameSignalSkill.BDKILL,
            GameSignalSkill.DRAGONIUM,
            GameSignalSkill.DRAGONIUM_G1,
            GameSignalSkill.DRAGONIUM_G2,
            GameSignalSkill.DRAGONIUM2,
            GameSignalSkill.RAGNAROK,
            GameSignalSkill.RNDSTR1,
            GameSignalSkill.RNDSTR2,
            GameSignalSkill.RNDSTR3,
            GameSignalSkill.RNDMGC1,
            GameSignalSkill.RNDMGC2,
            GameSignalSkill.RNDMGC3,
            GameSignalSkill.SATANCROW,
            GameSignalSkill.SATANCROW999,
            GameSignalSkill.SATANCROW9992,
            GameSignalSkill.SATANMAGIC,
            GameSignalSkill.SATANMAGIC2,
            GameSignalSkill.SATANMAGIC999,
            GameSignalSkill.SATANMAGIC9992,
            GameSignalSkill.GIANT,
            GameSignalSkill.METEO,
            GameSignalSkill.METEO2,
            GameSignalSkill.TENKEN999,
            GameSignalSkill.TENKEN9992,
            GameSignalSkill.TENKENX,
            GameSignalSkill.TENKENX2,
            GameSignalSkill.TENGOU999,
            GameSignalSkill.TENKEN999E
    };

    // 【防御】スパイク
    public static GameSkillValue spike(GamePlayer pPlayer) {
        if (pPlayer == null) return null;

        for (GameSignalSkill skill : SPIKES) {
            // Unlike precall, this adds the formation bonus from getFormationAddSkillLevel to the
            // level before the amount is computed. Passing true routes through valuePer, so an
            // amount of 30 from value() comes back as 0.30.
            GameSkillValue skillvalue = equalSkill(pPlayer, skill, pPlayer.getFormationAddSkillLevel(), true);
            if (skillvalue != null) {
                return skillvalue;
            }
        }
        return null;
    }

    /**
     * SOULEATER is also the only entry of DEFPAINS, and ICESPIKE also appears in WATERG, so these
     * holders get results from those lookups too.
     */
    private static final GameSignalSkill[] SPIKES = {
            GameSignalSkill.SPIKE,
            GameSignalSkill.SPIKE2,
            GameSignalSkill.SPIKE3,
            GameSignalSkill.SPIKE4,
            GameSignalSkill.SPIKE5,
            GameSignalSkill.SPIKEG,
            GameSignalSkill.SOULEATER,
            GameSignalSkill.BRABE9_2,
            GameSignalSkill.ICESPIKE,
            GameSignalSkill.HELLA
    };

    // 【防御】アンデッド
    public static GameSkillValue undead(GamePlayer pPlayer) {
        if (pPlayer == null) return null;

        for (GameSignalSkill skill : UNDEADS) {
            // The defensive lookups below all share this shape: the first candidate matched
            // through any of the three sources ends the scan, and null means no candidate matched
            // at all.
            GameSkillValue skillvalue = equalSkill(pPlayer, skill, pPlayer.getFormationAddSkillLevel(), true);
            if (skillvalue != null) {
                return skillvalue;
            }
        }
        return null;
    }

    /**
     * DRACUR also appears in NOACTS, and RDEAD appears in NOACTS and NOHEALS. A holder of those
     * gets both the undead effect and those attack restrictions.
     */
    private static final GameSignalSkill[] UNDEADS = {
            GameSignalSkill.UNDEAD,
            GameSignalSkill.UNDEAD2,
            GameSignalSkill.UNDEAD3,
            GameSignalSkill.UNDEAD4,
            GameSignalSkill.UNDEAD5,
            GameSignalSkill.UNDEADG,
            GameSignalSkill.UNDEAD999,
            GameSignalSkill.UNDEAD9992,
            GameSignalSkill.ANGEL,
            GameSignalSkill.SWORD3,
            GameSignalSkill.DARKA,
            GameSignalSkill.SATANSOUL,
            GameSignalSkill.SATANSOUL2,
            GameSignalSkill.SATANSOUL3,
            GameSignalSkill.SATANSOUL4,
            GameSignalSkill.SATANSOUL5,
            GameSignalSkill.SATANDEATH,
            GameSignalSkill.RDKILL,
            GameSignalSkill.DRACUR,
            GameSignalSkill.RDEAD
    };

    // ヒーリング
    public static GameSkillValue healing(GamePlayer pPlayer) {
        if (pPlayer == null) return null;

        for (GameSignalSkill skill : HEALINGS) {
            // healing passes false, unlike the spike and undead lookups. Its value is the plain
            // value() amount, for example 45.0 rather than 0.45, and callers must not divide it
            // again.
            GameSkillValue skillvalue = equalSkill(pPlayer, skill, pPlayer.getFormationAddSkillLevel(), false);
            if (skillvalue != null) {
                return skillvalue;
            }
        }
        return null;
    }

    private static final GameSignalSkill[] HEALINGS = {
            GameSignalSkill.HEALING,
            GameSignalSkill.HEALING2,
            GameSignalSkill.HEALING3,
            GameSignalSkill.HEALING4,
            GameSignalSkill.HEALING5,
            GameSignalSkill.HEALING6,
            GameSignalSkill.HEALING7,
            GameSignalSkill.HEALING8,
            GameSignalSkill.HEALING9,
            GameSignalSkill.HEALING10,
            GameSignalSkill.HEALINGG,
            GameSignalSkill.OROCHI,
            GameSignalSkill.OROCHI2,
            GameSignalSkill.OROCHI3,
            GameSignalSkill.OROCHI4,
            GameSignalSkill.OROCHI5,
            GameSignalSkill.OROCHI6,
            GameSignalSkill.OROCHI7,
            GameSignalSkill.PEGASAS,
            GameSignalSkill.PEGASAS2,
            GameSignalSkill.PEGASAS999,
            GameSignalSkill.PEGASAS9992,
            GameSignalSkill.ANGEL,
            GameSignalSkill.SWORD2,
            GameSignalSkill.WAND3,
            GameSignalSkill.SEAGURD,
            GameSignalSkill.RAG,
            GameSignalSkill.HORYAURA,
            GameSignalSkill.HORYAURA2,
            GameSignalSkill.AMATERAS
    };

    // ヒーリングオーラ
    public static GameSkillValue healingaura(GamePlayer pPlayer) {
        if (pPlayer == null) return null;

        for (GameSignalSkill skill : HEALINGAURAS) {
            GameSkillValue skillvalue = equalSkill(pPlayer, skill, pPlayer.getFormationAddSkillLevel(), false);
            if (skillvalue != null) {
                return skillvalue;
            }
        }
        return null;
    }

    /**
     * Every entry here is also in HEALINGS, so a holder of any of them gets a non-null result from
     * both healing() and healingaura(). Both results use the same raw, non-percentage amount.
     */
    private static final GameSignalSkill[] HEALINGAURAS = {
            GameSignalSkill.HORYAURA,
            GameSignalSkill.HORYAURA2,
            GameSignalSkill.OROCHI5,
            GameSignalSkill.OROCHI6,
            GameSignalSkill.OROCHI7,
            GameSignalSkill.AMATERAS
    };

    // ヴァンパイア
    public static GameSkillValue vanpire(GamePlayer pPlayer) {
        if (pPlayer == null) return null;

        for (GameSignalSkill skill : VANPIRES) {
            // VANPIRES shares its OROCHI, KITTY5 to KITTY7 and DRAGONIUM entries with other
            // arrays, so the match found here can differ from the one found by breakatk or healing
            // for the same player.
            GameSkillValue skillvalue = equalSkill(pPlayer, skill, pPlayer.getFormationAddSkillLevel(), true);
            if (skillvalue != null) {
                return skillvalue;
            }
        }
        return null;
    }

    private static final GameSignalSkill[] VANPIRES = {
            GameSignalSkill.VANPIRE,
            GameSignalSkill.VANPIRE2,
            GameSignalSkill.VANPIRE3,
            GameSignalSkill.VANPIRE4,
            GameSignalSkill.VANPIRE5,
            GameSignalSkill.VANPIREG,
            GameSignalSkill.AKATUKI,
            GameSignalSkill.AKATUKI2,
            GameSignalSkill.KITTY5,
            GameSignalSkill.KITTY6,
            GameSignalSkill.KITTY7,
            GameSignalSkill.KITTYDRAGON,
            GameSignalSkill.BRABE10_2,
            GameSignalSkill.OROCHI,
            GameSignalSkill.OROCHI2,
            GameSignalSkill.OROCHI3,
            GameSignalSkill.OROCHI4,
            GameSignalSkill.OROCHI5,
            GameSignalSkill.OROCHI6,
            GameSignalSkill.OROCHI7,
            GameSignalSkill.SWORD1,
            GameSignalSkill.SATANSOUL,
            GameSignalSkill.SATANSOUL2,
            GameSignalSkill.SATANSOUL3,
            GameSignalSkill.SATANSOUL4,
            GameSignalSkill.SATANSOUL5,
            GameSignalSkill.SATANDEATH,
            GameSignalSkill.DEATHSCY,
            GameSignalSkill.DEATHSCY2,
            GameSignalSkill.DEATHSCY3,
            GameSignalSkill.DEATHSCY4,
            GameSignalSkill.DEATHSCY5,
            GameSignalSkill.GDKILL,
            GameSignalSkill.DRAGONIUM,
            GameSignalSkill.DRAGONIUM_G1,
            GameSignalSkill.DRAGONIUM_G2,
            GameSignalSkill.DRAGONIUM2,
            GameSignalSkill.RAGNAROK
    };

    // 【防御】暁
    public static GameSkillValue akatuki(GamePlayer pPlayer) {
        if (pPlayer == null) return null;

        for (GameSignalSkill skill : AKATUKIS) {
            GameSkillValue skillvalue = equalSkill(pPlayer, skill, pPlayer.getFormationAddSkillLevel(), true);
            if (skillvalue != null) {
                return skillvalue;
            }
        }
        return null;
    }

    /**
     * This holds AKATUKI alone. AKATUKI2 is looked up separately by tasogare(), and both are also
     * listed in PRECALLS and VANPIRES.
     */
    private static final GameSignalSkill[] AKATUKIS = {
            GameSignalSkill.AKATUKI
    };

    // 【防御】黄昏
    public static GameSkillValue tasogare(GamePlayer pPlayer) {
        if (pPlayer == null) return null;

        for (GameSignalSkill skill : TASOGARES) {
            GameSkillValue skillvalue = equalSkill(pPlayer, skill, pPlayer.getFormationAddSkillLevel(), true);
            if (skillvalue != null) {
                return skillvalue;
            }
        }
        return null;
    }

    private static final GameSignalSkill[] TASOGARES = {
            GameSignalSkill.AKATUKI2
    };

    // ブレイクアタック
    public static GameSkillValue breakatk(GamePlayer pPlayer) {
        if (pPlayer == null) return null;

        for (GameSignalSkill skill : BREAKATKS) {
            // The formation bonus raises the level by whole steps. With a skill level of 40 and a
            // bonus of 2, value() is evaluated at level 42 and divided by 100.
            GameSkillValue skillvalue = equalSkill(pPlayer, skill, pPlayer.getFormationAddSkillLevel(), true);
            if (skillvalue != null) {
                return skillvalue;
            }
        }
        return null;
    }

    /**
     * Entry order sets priority. The BREAK family is scanned before KITTY and DRAGONIUM, so a
     * player who matches both gets the BREAK-based amount.
     */
    private static final GameSignalSkill[] BREAKATKS = {
            GameSignalSkill.BREAK,
            GameSignalSkill.BREAK2,
            GameSignalSkill.BREAK3,
            GameSignalSkill.BREAK4,
            GameSignalSkill.BREAK5,
            GameSignalSkill.BREAKG,
            GameSignalSkill.BREAK999,
            GameSignalSkill.BREAK9992,
            GameSignalSkill.GOBLIN,
            GameSignalSkill.GOBLIN2,
            GameSignalSkill.KITTY,
            GameSignalSkill.KITTY2,
            GameSignalSkill.KITTY3,
            GameSignalSkill.KITTY4,
            GameSignalSkill.KITTY5,
            GameSignalSkill.KITTY6,
            GameSignalSkill.KITTY7,
            GameSignalSkill.KITTYDRAGON,
            GameSignalSkill.SWORD3,
            GameSignalSkill.WAND1,
            GameSignalSkill.GODA,
            GameSignalSkill.GODA2,
            GameSignalSkill.PARADIN999,
            GameSignalSkill.PARADIN9992,
            GameSignalSkill.ABYSSGATE,
            GameSignalSkill.BDKILL,
            GameSignalSkill.DRAGONIUM,
            GameSignalSkill.DRAGONIUM_G1,
            GameSignalSkill.DRAGONIUM_G2,
            GameSignalSkill.DRAGONIUM2,
            GameSignalSkill.RAGNAROK
    };

    // マルチアタック
    public static GameSkillValue multiatk(GamePlayer pPlayer) {
        if (pPlayer == null) return null;

        for (GameSignalSkill skill : MULTIATKS) {
            GameSkillValue skillvalue = equalSkill(pPlayer, skill, pPlayer.getFormationAddSkillLevel(), true);
            if (skillvalue != null) {
                return skillvalue;
            }
        }
        return null;
    }

    /**
     * KILLERG3 appears here and in KILLERS and killerOfGs, so a single KILLERG3 holder triggers
     * all three.
     */
    private static final GameSignalSkill[] MULTIATKS = {
            GameSignalSkill.MULTI,
            GameSignalSkill.MULTI2,
            GameSignalSkill.MULTI3,
            GameSignalSkill.MULTI4,
            GameSignalSkill.MULTI5,
            GameSignalSkill.MULTIG,
            GameSignalSkill.KILLERG3,
            GameSignalSkill.GOBLIN,
            GameSignalSkill.GOBLIN2,
            GameSignalSkill.PEGASAS,
            GameSignalSkill.PEGASAS2,
            GameSignalSkill.PEGASAS999,
            GameSignalSkill.PEGASAS9992,
            GameSignalSkill.SWORD2,
            GameSignalSkill.WAND2,
            GameSignalSkill.WINDHAND,
            GameSignalSkill.MIDARE,
            GameSignalSkill.RDKILL,
            GameSignalSkill.DRAGONIUM,
            GameSignalSkill.DRAGONIUM_G1,
            GameSignalSkill.DRAGONIUM_G2,
            GameSignalSkill.DRAGONIUM2,
            GameSignalSkill.RAGNAROK
    };

    // エレメントギフト
    public static GameSkillValue elementg(GamePlayer pPlayer) {
        if (pPlayer == null) return null;

        for (GameSignalSkill skill : ELEMENTGS) {
            GameSkillValue skillvalue = equalSkill(pPlayer, skill, pPlayer.getFormationAddSkillLevel(), true);
            if (skillvalue != null) {
                return skillvalue;
            }
        }
        return null;
    }

    /**
     * WAND1 to WAND3 also appear in BREAKATKS, MULTIATKS or HEALINGS, and AMATERAS spans HEALINGS,
     * HEALINGAURAS and WAKUS.
     */
    private static final GameSignalSkill[] ELEMENTGS = {
            GameSignalSkill.ELEMENTG,
            GameSignalSkill.ELEMENTG2,
            GameSignalSkill.WAND1,
            GameSignalSkill.WAND2,
            GameSignalSkill.WAND3,
            GameSignalSkill.AMATERAS
    };

    // パワーギフト
    public static GameSkillValue powerg(GamePlayer pPlayer) {
        if (pPlayer == null) return null;

        for (GameSignalSkill skill : POWERGS) {
            GameSkillValue skillvalue = equalSkill(pPlayer, skill, pPlayer.getFormationAddSkillLevel(), true);
            if (skillvalue != null) {
                return skillvalue;
            }
        }
        return null;
    }

    /**
     * ARMOR, DRAGONA and GDKILL are in both POWERGS and MAGICGS, so their holders receive both the
     * power and the magic gift amounts.
     */
    private static final GameSignalSkill[] POWERGS = {
            GameSignalSkill.POWERG,
            GameSignalSkill.POWERG2,
            GameSignalSkill.ARMOR,
            GameSignalSkill.GHEAD,
            GameSignalSkill.AKS,
            GameSignalSkill.DRAGONA,
            GameSignalSkill.GDKILL
    };

    // マジックギフト
    public static GameSkillValue magicg(GamePlayer pPlayer) {
        if (pPlayer == null) return null;

        for (GameSignalSkill skill : MAGICGS) {
            GameSkillValue skillvalue = equalSkill(pPlayer, skill, pPlayer.getFormationAddSkillLevel(), true);
            if (skillvalue != null) {
                return skillvalue;
            }
        }
        return null;
    }

    private static final GameSignalSkill[] MAGICGS = {
            GameSignalSkill.MAGICG,
            GameSignalSkill.MAGICG2,
            GameSignalSkill.ARMOR,
            GameSignalSkill.BHEAD,
            GameSignalSkill.DRAGONA,
            GameSignalSkill.GDKILL,
            GameSignalSkill.HORYSHILD,
            GameSignalSkill.HORYSHILD2
    };

    // クリティカルスキル
    public static GameSkillValue criticals(GamePlayer pPlayer) {
        if (pPlayer == null) return null;

        for (GameSignalSkill skill : CRITICALSS) {
            GameSkillValue skillvalue = equalSkill(pPlayer, skill, pPlayer.getFormationAddSkillLevel(), true);
            if (skillvalue != null) {
                // The tmp value comes from the array entry that matched, not from the id the
                // player holds. When a GG-range skill supplies the match, the result carries that
                // skill's name but the getCriticalMax of the listed candidate.
                skillvalue.setTmpValue(skill.getCriticalMax());
                return skillvalue;
            }
        }
        return null;
    }

    /**
     * This covers every skill read by the colour, brave and sex-specific critical checks below.
     * Those checks only report presence, and the amount and critical cap come from here.
     */
    private static final GameSignalSkill[] CRITICALSS = {
            GameSignalSkill.CRITICAL,
            GameSignalSkill.CRITICAL2,
            GameSignalSkill.KITTY,
            GameSignalSkill.KITTY2,
            GameSignalSkill.KITTY3,
            GameSignalSkill.KITTY4,
            GameSignalSkill.KITTY5,
            GameSignalSkill.KITTY6,
            GameSignalSkill.KITTY7,
            GameSignalSkill.KITTYDRAGON,
            GameSignalSkill.AKS,
            GameSignalSkill.SHEAD,
            GameSignalSkill.SWORD1,
            GameSignalSkill.DRAGONRAY,
            GameSignalSkill.DRAGONRAY2,
            GameSignalSkill.DRAGONRAY3,
            GameSignalSkill.DRAGONRAY4,
            GameSignalSkill.DRAGONRAY5,
            GameSignalSkill.DEATHSCY,
            GameSignalSkill.DEATHSCY2,
            GameSignalSkill.DEATHSCY3,
            GameSignalSkill.DEATHSCY4,
            GameSignalSkill.DEATHSCY5,
            GameSignalSkill.BDKILL,
            GameSignalSkill.WA3,
            GameSignalSkill.WA3_G1,
            GameSignalSkill.BRABE1,
            GameSignalSkill.BRABE2,
            GameSignalSkill.BRABE3,
            GameSignalSkill.BRABE4,
            GameSignalSkill.BRABE5,
            GameSignalSkill.BRABE6,
            GameSignalSkill.BRABE7,
            GameSignalSkill.BRABE8,
            GameSignalSkill.BRABE999,
            GameSignalSkill.BRABE9992,
            GameSignalSkill.BRABE9993,
            GameSignalSkill.BRABE9994,
            GameSignalSkill.FIRE1,
            GameSignalSkill.WATER1,
            GameSignalSkill.WIND1,
            GameSignalSkill.FIRE2,
            GameSignalSkill.WATER2,
            GameSignalSkill.WIND2,
            GameSignalSkill.FIRE3,
            GameSignalSkill.WATER3,
            GameSignalSkill.WIND3,
            GameSignalSkill.SATANAKS,
            GameSignalSkill.CRITICALPM1,
            GameSignalSkill.CRITICALPM2,
            GameSignalSkill.CRITICALPM999,
            GameSignalSkill.CRITICALPF1,
            GameSignalSkill.CRITICALPF2,
            GameSignalSkill.CRITICALPF999
    };

    // レッドクリティカル所持
    public static boolean criticalOfRed(GamePlayer pPlayer) {
        if (pPlayer == null) return false;

        for (GameSignalSkill skill : criticalOfReds) {
            // Only presence matters here. The 0 bonus and false are passed only because equalSkill
            // needs them, and any non-null result counts, whether it came from a mimic, the main
            // skill or the sub skill.
            GameSkillValue skillvalue = equalSkill(pPlayer, skill, 0, false);
            if (skillvalue != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * The red, blue and green arrays are disjoint. Each takes two BRABE levels plus its own FIRE,
     * WATER or WIND trio.
     */
    private static final GameSignalSkill[] criticalOfReds = {
        GameSignalSkill.BRABE1,
        GameSignalSkill.BRABE4,
        GameSignalSkill.FIRE1,
        GameSignalSkill.FIRE2,
        GameSignalSkill.FIRE3,
    };

    // ブルークリティカル所持
    public static boolean criticalOfBlue(GamePlayer pPlayer) {
        if (pPlayer == null) return false;

        for (GameSignalSkill skill : criticalOfBlues) {
            GameSkillValue skillvalue = equalSkill(pPlayer, skill, 0, false);
            if (skillvalue != null) {
                return true;
            }
        }
        return false;
    }

    private static final GameSignalSkill[] criticalOfBlues = {
        GameSignalSkill.BRABE2,
        GameSignalSkill.BRABE5,
        GameSignalSkill.WATER1,
        GameSignalSkill.WATER2,
        GameSignalSkill.WATER3,
    };

    // グリーンクリティカル所持
    public static boolean criticalOfGreen(GamePlayer pPlayer) {
        if (pPlayer == null) return false;

        for (GameSignalSkill skill : criticalOfGreens) {
            GameSkillValue skillvalue = equalSkill(pPlayer, skill, 0, false);
            if (skillvalue != null) {
                return true;
            }
        }
        return false;
    }

    private static final GameSignalSkill[] criticalOfGreens = {
        GameSignalSkill.BRABE3,
        GameSignalSkill.BRABE6,
        GameSignalSkill.WIND1,
        GameSignalSkill.WIND2,
        GameSignalSkill.WIND3,
    };

    // パワーのみのクリティカル判定（対象スキルを所持していればfalse）
    public static boolean criticalOfPowOnly(GamePlayer pPlayer) {
        // This is an inverted test: true means none of the listed skills was found. A null player
        // still yields false, the same answer as holding one of them.
        if (pPlayer == null) return false;

        // The array is rebuilt on every call. Its entries are BRABE4 to BRABE6, BRABE8 and the
        // CRITICALPF skills. criticalOfMgcOnly uses the disjoint set BRABE1 to BRABE3, BRABE7 and
        // CRITICALPM, so holding BRABE4 alone makes this false and the magic test true.
        for (GameSignalSkill skill : new GameSignalSkill[] {
            GameSignalSkill.BRABE4,
            GameSignalSkill.BRABE5,
            GameSignalSkill.BRABE6,
            GameSignalSkill.BRABE8,
            GameSignalSkill.CRITICALPF1,
            GameSignalSkill.CRITICALPF2,
            GameSignalSkill.CRITICALPF999,
        }) {
            GameSkillValue skillvalue = equalSkill(pPlayer, skill, 0, false);
            if (skillvalue != null) {
                return false;
            }
        }
        return true;
    }

    // マジックのみのクリティカル判定（対象スキルを所持していればfalse）
    public static boolean criticalOfMgcOnly(GamePlayer pPlayer) {
        if (pPlayer == null) return false;

        for (GameSignalSkill skill : new GameSignalSkill[] {
            GameSignalSkill.BRABE1,
            GameSignalSkill.BRABE2,
            GameSignalSkill.BRABE3,
            GameSignalSkill.BRABE7,
            GameSignalSkill.CRITICALPM1,
            GameSignalSkill.CRITICALPM2,
            GameSignalSkill.CRITICALPM999,
        }) {
            GameSkillValue skillvalue = equalSkill(pPlayer, skill, 0, false);
            if (skillvalue != null) {
                return false;
            }
        }
        return true;
    }

    // ブレイブクリティカル所持
    public static boolean criticalOfBrabe(GamePlayer pPlayer) {
        if (pPlayer == null) return false;
        // The isBrabe flag on getSignal() must hold before any skill is checked, so a BRABE7
        // holder without it gets false. The player's getSignal() must be non-null for a non-null
        // player.
        if (!pPlayer.getSignal().isBrabe()) return false;

        for (GameSignalSkill skill : criticalOfBrabes) {
            GameSkillValue skillvalue = equalSkill(pPlayer, skill, 0, false);
            if (skillvalue != null) {
                return true;
            }
        }
        return false;
    }

    private static final GameSignalSkill[] criticalOfBrabes = {
        GameSignalSkill.BRABE7,
        GameSignalSkill.BRABE8,
        GameSignalSkill.BRABE999,
        GameSignalSkill.BRABE9992,
        GameSignalSkill.BRABE9993,
        GameSignalSkill.BRABE9994,
    };

    // オスクリティカル所持
    public static boolean criticalOfMan(GamePlayer pPlayer) {
        if (pPlayer == null) return false;
        // Only Sex() equal to 1 proceeds. Any other value returns false before the CRITICALPM
        // skills are checked.
        if (pPlayer.getSignal().Sex() != 1) return false;

        for (GameSignalSkill skill : new GameSignalSkill[] {
            GameSignalSkill.CRITICALPM1,
            GameSignalSkill.CRITICALPM2,
            GameSignalSkill.CRITICALPM999,
        }) {
            GameSkillValue skillvalue = equalSkill(pPlayer, skill, 0, false);
            if (skillvalue != null) {
                return true;
            }
        }
        return false;
    }

    // メスクリティカル所持
    public static boolean criticalOfFamale(GamePlayer pPlayer) {
        if (pPlayer == null) return false;
        // This mirrors criticalOfMan but requires Sex() equal to 2 and checks only the CRITICALPF
        // skills.
        if (pPlayer.getSignal().Sex() != 2) return false;

        for (GameSignalSkill skill : new GameSignalSkill[] {
            GameSignalSkill.CRITICALPF1,
            GameSignalSkill.CRITICALPF2,
            GameSignalSkill.CRITICALPF999,
        }) {
            GameSkillValue skillvalue = equalSkill(pPlayer, skill, 0, false);
            if (skillvalue != null) {
                return true;
            }
        }
        return false;
    }

    // パワースキル
    public static GameSkillValue powers(GamePlayer pPlayer) {
        if (pPlayer == null) return null;

        for (GameSignalSkill skill : POWERSS) {
            GameSkillValue skillvalue = equalSkill(pPlayer, skill, pPlayer.getFormationAddSkillLevel(), true);
            if (skillvalue != null) {
                return skillvalue;
            }
        }
        return null;
    }

    private static final GameSignalSkill[] POWERSS = {
            GameSignalSkill.POWERS,
            GameSignalSkill.POWERS2,
            GameSignalSkill.GHEAD,
            GameSignalSkill.GODA,
            GameSignalSkill.GODA2,
            GameSignalSkill.PARADIN999,
            GameSignalSkill.PARADIN9992
    };

    // マジックスキル
    public static GameSkillValue magics(GamePlayer pPlayer) {
        if (pPlayer == null) return null;

        for (GameSignalSkill skill : MAGICSS) {
            GameSkillValue skillvalue = equalSkill(pPlayer, skill, pPlayer.getFormationAddSkillLevel(), true);
            if (skillvalue != null) {
                return skillvalue;
            }
        }
        return null;
    }

    private static final GameSignalSkill[] MAGICSS = {
            GameSignalSkill.MAGICS,
            GameSignalSkill.MAGICS2,
            GameSignalSkill.BHEAD,
            GameSignalSkill.SHEAD,
            GameSignalSkill.GODA,
            GameSignalSkill.GODA2,
            GameSignalSkill.PARADIN999,
            GameSignalSkill.PARADIN9992,
            GameSignalSkill.KITTY3,
            GameSignalSkill.KITTY4,
            GameSignalSkill.KITTY5,
            GameSignalSkill.KITTY6,
            GameSignalSkill.KITTY7,
            GameSignalSkill.KITTYDRAGON
    };

    // Fire
    public static GameSkillValue fireg(GamePlayer pPlayer) {
        if (pPlayer == null) return null;

        for (GameSignalSkill skill : FIREG) {
            GameSkillValue skillvalue = equalSkill(pPlayer, skill, pPlayer.getFormationAddSkillLevel(), true);
            if (skillvalue != null) {
                return skillvalue;
            }
        }
        return null;
    }

    /**
     * CRISTAL, MASTERIUM, MODEZERO and SINTOU appear in all three element arrays. The
     * colour-specific entries are the FIRE trio and the KILLERR 999 pair here.
     */
    private static final GameSignalSkill[] FIREG = {
            GameSignalSkill.CRISTAL,
            GameSignalSkill.SEAGURD,
            GameSignalSkill.MASTERIUM,
            GameSignalSkill.FIRE1,
            GameSignalSkill.FIRE2,
            GameSignalSkill.FIRE3,
            GameSignalSkill.MODEZERO,
            GameSignalSkill.KILLERR999,
            GameSignalSkill.KILLERR9992,
            GameSignalSkill.SINTOU
    };

    // Water
    public static GameSkillValue waterg(GamePlayer pPlayer) {
        if (pPlayer == null) return null;

        for (GameSignalSkill skill : WATERG) {
            GameSkillValue skillvalue = equalSkill(pPlayer, skill, pPlayer.getFormationAddSkillLevel(), true);
            if (skillvalue != null) {
                return skillvalue;
            }
        }
        return null;
    }

    private static final GameSignalSkill[] WATERG = {
            GameSignalSkill.PURUN,
            GameSignalSkill.CRISTAL,
            GameSignalSkill.ICESPIKE,
            GameSignalSkill.MASTERIUM,
            GameSignalSkill.WATER1,
            GameSignalSkill.WATER2,
            GameSignalSkill.WATER3,
            GameSignalSkill.MODEZERO,
            GameSignalSkill.KILLERB999,
            GameSignalSkill.KILLERB9992,
            GameSignalSkill.SINTOU
    };

    // Wind
    public static GameSkillValue windg(GamePlayer pPlayer) {
        if (pPlayer == null) return null;

        for (GameSignalSkill skill : WINDG) {
            GameSkillValue skillvalue = equalSkill(pPlayer, skill, pPlayer.getFormationAddSkillLevel(), true);
            if (skillvalue != null) {
                return skillvalue;
            }
        }
        return null;
    }

    private static final GameSignalSkill[] WINDG = {
            GameSignalSkill.CRISTAL,
            GameSignalSkill.WINDHAND,
            GameSignalSkill.MASTERIUM,
            GameSignalSkill.WIND1,
            GameSignalSkill.WIND2,
            GameSignalSkill.WIND3,
            GameSignalSkill.MODEZERO,
            GameSignalSkill.KILLERG999,
            GameSignalSkill.KILLERG9992,
            GameSignalSkill.SINTOU
    };

    // 【攻撃】攻撃回数増加系
    public static GameSkillValue wa1(GamePlayer pPlayer) {
        if (pPlayer == null) return null;

        for (GameSignalSkill skill : WA1) {
            GameSkillValue skillvalue = equalSkill(pPlayer, skill, pPlayer.getFormationAddSkillLevel(), true);
            if (skillvalue != null) {
                return skillvalue;
            }
        }
        return null;
    }

    /**
     * WA5 has no lookup of its own and is reported through wa1(). It also appears in PRECALLS.
     */
    private static final GameSignalSkill[] WA1 = {
            GameSignalSkill.WA1,
            GameSignalSkill.WA5
    };

    /**
     * This scan follows the same first-match rule. WA1_X2 is also in WA3G, so a WA1_X2 holder gets
     * results from both wa1x() and wa3g().
     */
    public static GameSkillValue wa1x(GamePlayer pPlayer) {
        if (pPlayer == null) return null;

        for (GameSignalSkill skill : WA1X) {
            GameSkillValue skillvalue = equalSkill(pPlayer, skill, pPlayer.getFormationAddSkillLevel(), true);
            if (skillvalue != null) {
                return skillvalue;
            }
        }
        return null;
    }

    private static final GameSignalSkill[] WA1X = {
            GameSignalSkill.WA1_X,
            GameSignalSkill.WA1_X2
    };

    public static GameSkillValue wa1y(GamePlayer pPlayer) {
        if (pPlayer == null) return null;

        for (GameSignalSkill skill : WA1Y) {
            GameSkillValue skillvalue = equalSkill(pPlayer, skill, pPlayer.getFormationAddSkillLevel(), true);
            if (skillvalue != null) {
                return skillvalue;
            }
        }
        return null;
    }

    private static final GameSignalSkill[] WA1Y = {
            GameSignalSkill.WA1_Y,
            GameSignalSkill.WA1_Y2
    };

    public static GameSkillValue wa1z(GamePlayer pPlayer) {
        if (pPlayer == null) return null;

        for (GameSignalSkill skill : WA1Z) {
            GameSkillValue skillvalue = equalSkill(pPlayer, skill, pPlayer.getFormationAddSkillLevel(), true);
            if (skillvalue != null) {
                return skillvalue;
            }
        }
        return null;
    }

    private static final GameSignalSkill[] WA1Z = {
            GameSignalSkill.WA1_Z
    };

    public static GameSkillValue wa2(GamePlayer pPlayer) {
        if (pPlayer == null) return null;

        for (GameSignalSkill skill : WA2) {
            GameSkillValue skillvalue = equalSkill(pPlayer, skill, pPlayer.getFormationAddSkillLevel(), true);
            if (skillvalue != null) {
                return skillvalue;
            }
        }
        return null;
    }

    private static final GameSignalSkill[] WA2 = {
            GameSignalSkill.WA2
    };

    public static GameSkillValue wa3(GamePlayer pPlayer) {
        if (pPlayer == null) return null;

        for (GameSignalSkill skill : WA3) {
            GameSkillValue skillvalue = equalSkill(pPlayer, skill, pPlayer.getFormationAddSkillLevel(), true);
            if (skillvalue != null) {
                return skillvalue;
            }
        }
        return null;
    }

    private static final GameSignalSkill[] WA3 = {
            GameSignalSkill.WA3
    };

    public static GameSkillValue wa4(GamePlayer pPlayer) {
        if (pPlayer == null) return null;

        for (GameSignalSkill skill : WA4) {
            GameSkillValue skillvalue = equalSkill(pPlayer, skill, pPlayer.getFormationAddSkillLevel(), true);
            if (skillvalue != null) {
                return skillvalue;
            }
        }
        return null;
    }

    private static final GameSignalSkill[] WA4 = {
            GameSignalSkill.WA4
    };

    // ギフト攻撃回数増加系
    public static GameSkillValue wa2g(GamePlayer pPlayer) {
        if (pPlayer == null) return null;

        for (GameSignalSkill skill : WA2G) {
            GameSkillValue skillvalue = equalSkill(pPlayer, skill, pPlayer.getFormationAddSkillLevel(), true);
            if (skillvalue != null) {
                return skillvalue;
            }
        }
        return null;
    }

    private static final GameSignalSkill[] WA2G = {
            GameSignalSkill.WA2_G1
    };

    public static GameSkillValue wa3g(GamePlayer pPlayer) {
        if (pPlayer == null) return null;

        for (GameSignalSkill skill : WA3G) {
            GameSkillValue skillvalue = equalSkill(pPlayer, skill, pPlayer.getFormationAddSkillLevel(), true);
            if (skillvalue != null) {
                return skillvalue;
            }
        }
        return null;
    }

    /**
     * WA1_X2 and WA1_Y2 also appear in WA1X and WA1Y, and BRABE9993 and BRABE9994 also appear in
     * CRITICALSS.
     */
    private static final GameSignalSkill[] WA3G = {
            GameSignalSkill.WA3_G1,
            GameSignalSkill.WA1_X2,
            GameSignalSkill.WA1_Y2,
            GameSignalSkill.BRABE9993,
            GameSignalSkill.BRABE9994
    };

    public static GameSkillValue wa4g(GamePlayer pPlayer) {
        if (pPlayer == null) return null;

        for (GameSignalSkill skill : WA4G) {
            GameSkillValue skillvalue = equalSkill(pPlayer, skill, pPlayer.getFormationAddSkillLevel(), true);
            if (skillvalue != null) {
                return skillvalue;
            }
        }
        return null;
    }

    private static final GameSignalSkill[] WA4G = {
            GameSignalSkill.WA4_G1
    };

    /**
     * BRABE9 and BRABE10 share BRABE9_10 and KONGOU, so holders of those two get non-null results
     * from both brabe9() and brabe10().
     */
    public static GameSkillValue brabe9(GamePlayer pPlayer) {
        if (pPlayer == null) return null;

        for (GameSignalSkill skill : BRABE9) {
            GameSkillValue skillvalue = equalSkill(pPlayer, skill, pPlayer.getFormationAddSkillLevel(), true);
            if (skillvalue != null) {
                return skillvalue;
            }
        }
        return null;
    }

    /**
     * GOLDBODY2 is also in HPHEALS, SATANMAIL and the DSHIELD pair are also in both AtDamage bonus
     * arrays, and HORYSHILD also feeds magicg().
     */
    private static final GameSignalSkill[] BRABE9 = {
            GameSignalSkill.BRABE9,
            GameSignalSkill.BRABE9_10,
            GameSignalSkill.KONGOU,
            GameSignalSkill.BRABE9_2,
            GameSignalSkill.GOLDBODY2,
            GameSignalSkill.SATANMAIL,
            GameSignalSkill.HORYSHILD,
            GameSignalSkill.HORYSHILD2,
            GameSignalSkill.DSHIELD999,
            GameSignalSkill.DSHIELD9992,
            GameSignalSkill.GOLEM
    };

    public static GameSkillValue brabe10(GamePlayer pPlayer) {
        if (pPlayer == null) return null;

        for (GameSignalSkill skill : BRABE10) {
            GameSkillValue skillvalue = equalSkill(pPlayer, skill, pPlayer.getFormationAddSkillLevel(), true);
            if (skillvalue != null) {
                return skillvalue;
            }
        }
        return null;
    }

    private static final GameSignalSkill[] BRABE10 = {
            GameSignalSkill.BRABE10,
            GameSignalSkill.BRABE9_10,
            GameSignalSkill.KONGOU,
            GameSignalSkill.BRABE10_2
    };

    // ジュエルギフト
    public static GameSkillValue jewel(GamePlayer pPlayer) {
        if (pPlayer == null) return null;

        for (GameSignalSkill skill : JEWEL) {
            GameSkillValue skillvalue = equalSkill(pPlayer, skill, pPlayer.getFormationAddSkillLevel(), true);
            if (skillvalue != null) {
                return skillvalue;
            }
        }
        return null;
    }

    private static final GameSignalSkill[] JEWEL = {
            GameSignalSkill.JEWEL1
    };

    // コインギフト
    public static GameSkillValue coin(GamePlayer pPlayer) {
        if (pPlayer == null) return null;

        for (GameSignalSkill skill : COIN) {
            GameSkillValue skillvalue = equalSkill(pPlayer, skill, pPlayer.getFormationAddSkillLevel(), true);
            if (skillvalue != null) {
                return skillvalue;
            }
        }
        return null;
    }

    private static final GameSignalSkill[] COIN = {
            GameSignalSkill.COIN1
    };

    // トレジャーギフト
    public static GameSkillValue treasure(GamePlayer pPlayer) {
        if (pPlayer == null) return null;

        for (GameSignalSkill skill : TREASURE) {
            GameSkillValue skillvalue = equalSkill(pPlayer, skill, pPlayer.getFormationAddSkillLevel(), true);
            if (skillvalue != null) {
                return skillvalue;
            }
        }
        return null;
    }

    private static final GameSignalSkill[] TREASURE = {
            GameSignalSkill.TREASURE1
    };

    // ギブスギフト
    public static GameSkillValue gibs(GamePlayer pPlayer) {
        if (pPlayer == null) return null;

        for (GameSignalSkill skill : GIBS) {
            GameSkillValue skillvalue = equalSkill(pPlayer, skill, pPlayer.getFormationAddSkillLevel(), true);
            if (skillvalue != null) {
                return skillvalue;
            }
        }
        return null;
    }

    private static final GameSignalSkill[] GIBS = {
            GameSignalSkill.GIBS
    };

    // タレント効果
    public static GameSkillValue talent(GamePlayer pPlayer) {
        if (pPlayer == null) return null;

        for (GameSignalSkill skill : TALENT) {
            GameSkillValue skillvalue = equalSkill(pPlayer, skill, pPlayer.getFormationAddSkillLevel(), true);
            if (skillvalue != null) {
                return skillvalue;
            }
        }
        return null;
    }

    /**
     * SINTOU is also in all three element arrays, so one SINTOU holder gets results from talent(),
     * fireg(), waterg() and windg().
     */
    private static final GameSignalSkill[] TALENT = {
            GameSignalSkill.TALENT,
            GameSignalSkill.SINTOU,
    };

    // 【攻撃】STR加算
    public static GameSkillValue addStr(GamePlayer pPlayer) {
        if (pPlayer == null) return null;

        for (GameSignalSkill skill : ADDSTRS) {
            GameSkillValue skillvalue = equalSkill(pPlayer, skill, pPlayer.getFormationAddSkillLevel(), true);
            if (skillvalue != null) {
                return skillvalue;
            }
        }
        return null;
    }

    /**
     * ADDSTRS and ADDMGCS share MONSTERBODY999 and MONSTERBODY9992, which lie at the start of the
     * range that getMaxLv gives 999.
     */
    private static final GameSignalSkill[] ADDSTRS = {
            GameSignalSkill.MONSTERBODY1,
            GameSignalSkill.MONSTERBODY999,
            GameSignalSkill.MONSTERBODY9992,
            GameSignalSkill.GIANT
    };

    // 【攻撃】MGC加算
    public static GameSkillValue addMgc(GamePlayer pPlayer) {
        if (pPlayer == null) return null;

        for (GameSignalSkill skill : ADDMGCS) {
            GameSkillValue skillvalue = equalSkill(pPlayer, skill, pPlayer.getFormationAddSkillLevel(), true);
            if (skillvalue != null) {
                return skillvalue;
            }
        }
        return null;
    }

    private static final GameSignalSkill[] ADDMGCS = {
            GameSignalSkill.MONSTERBODY2,
            GameSignalSkill.MONSTERBODY999,
            GameSignalSkill.MONSTERBODY9992,
            GameSignalSkill.OROCHI7,
    };

    // 【攻撃】STRボーナス(職種)
    public static GameSkillValue strBonus(GamePlayer pPlayer) {
        if (pPlayer == null) return null;

        for (GameSignalSkill skill : STRBONUS) {
            GameSkillValue skillvalue = equalSkill(pPlayer, skill, pPlayer.getFormationAddSkillLevel(), true);
            if (skillvalue != null) {
                // The tmp value carries the listed entry's getBonusMax next to the percentage.
                // Because W_BONUS, W_BONUS2, W_BONUS3 and W_BONUSW are in both STRBONUS and
                // MGCBONUS, a holder of one of them gets the same amount and cap from both
                // lookups.
                skillvalue.setTmpValue(skill.getBonusMax());
                return skillvalue;
            }
        }
        return null;
    }

    private static final GameSignalSkill[] STRBONUS = {
            GameSignalSkill.STRBONUS,
            GameSignalSkill.W_BONUS,
            GameSignalSkill.W_BONUS2,
            GameSignalSkill.W_BONUS3,
            GameSignalSkill.W_BONUSW
    };

    // 【攻撃】MGCボーナス(職種)
    public static GameSkillValue mgcBonus(GamePlayer pPlayer) {
        if (pPlayer == null) return null;

        for (GameSignalSkill skill : MGCBONUS) {
            GameSkillValue skillvalue = equalSkill(pPlayer, skill, pPlayer.getFormationAddSkillLevel(), true);
            if (skillvalue != null) {
                skillvalue.setTmpValue(skill.getBonusMax());
                return skillvalue;
            }
        }
        return null;
    }

    private static final GameSignalSkill[] MGCBONUS = {
            GameSignalSkill.MGCBONUS,
            GameSignalSkill.W_BONUS,
            GameSignalSkill.W_BONUS2,
            GameSignalSkill.W_BONUS3,
            GameSignalSkill.W_BONUSW
    };

    // 【防御】STRボーナス（攻撃時)(職種)
    public static GameSkillValue strBonusAtDamage(GamePlayer pPlayer) {
        if (pPlayer == null) return null;

        for (GameSignalSkill skill : STRBONUS_ATDAMAGE) {
            GameSkillValue skillvalue = equalSkill(pPlayer, skill, pPlayer.getFormationAddSkillLevel(), true);
            if (skillvalue != null) {
                skillvalue.setTmpValue(skill.getBonusMax());
                return skillvalue;
            }
        }
        return null;
    }

    /**
     * The two AtDamage arrays differ only in their first entry and in QUIN, which appears only in
     * MGCBONUS_ATDAMAGE.
     */
    private static final GameSignalSkill[] STRBONUS_ATDAMAGE = {
        GameSignalSkill.STRBONUSD,
        GameSignalSkill.W_BONUSD,
        GameSignalSkill.W_BONUSD2,
        GameSignalSkill.W_BONUSD3,
        GameSignalSkill.W_BONUSW,
        GameSignalSkill.SATANMAIL,
        GameSignalSkill.DSHIELD999,
        GameSignalSkill.DSHIELD9992,
    };

    // 【防御】MGCボーナス（攻撃時)(職種)
    public static GameSkillValue mgcBonusAtDamage(GamePlayer pPlayer) {
        if (pPlayer == null) return null;

        for (GameSignalSkill skill : MGCBONUS_ATDAMAGE) {
            GameSkillValue skillvalue = equalSkill(pPlayer, skill, pPlayer.getFormationAddSkillLevel(), true);
            if (skillvalue != null) {
                skillvalue.setTmpValue(skill.getBonusMax());
                return skillvalue;
            }
        }
        return null;
    }

    private static final GameSignalSkill[] MGCBONUS_ATDAMAGE = {
            GameSignalSkill.MGCBONUSD,
            GameSignalSkill.W_BONUSD,
            GameSignalSkill.W_BONUSD2,
            GameSignalSkill.W_BONUSD3,
            GameSignalSkill.W_BONUSW,
            GameSignalSkill.SATANMAIL,
            GameSignalSkill.DSHIELD999,
            GameSignalSkill.DSHIELD9992,
            GameSignalSkill.QUIN
    };

    // 【防御】DEFボーナス（防御時）
    public static GameSkillValue defBonus(GamePlayer pPlayer) {
        if (pPlayer == null) return null;

        for (GameSignalSkill skill : DEFBONUS) {
            GameSkillValue skillvalue = equalSkill(pPlayer, skill, pPlayer.getFormationAddSkillLevel(), true);
            if (skillvalue != null) {
                // Unlike the STR and MGC bonus lookups, the DEF bonus lookups set no tmp value, so
                // the GameSkillValue carries only the amount and name.
                return skillvalue;
            }
        }
        return null;
    }

    private static final GameSignalSkill[] DEFBONUS = {
            GameSignalSkill.DEFBONUS
    };

    // 【攻撃】DEFボーナス（攻撃時)(職種)
    public static GameSkillValue defBonusAtDamage(GamePlayer pPlayer) {
        if (pPlayer == null) return null;

        for (GameSignalSkill skill : DEFBONUS_ATDAMAGE) {
            GameSkillValue skillvalue = equalSkill(pPlayer, skill, pPlayer.getFormationAddSkillLevel(), true);
            if (skillvalue != null) {
                return skillvalue;
            }
        }
        return null;
    }

    private static final GameSignalSkill[] DEFBONUS_ATDAMAGE = {
            GameSignalSkill.DEFBONUSD
    };

    // 【攻撃】マルチボーナス(職種)
    public static GameSkillValue multiBonus(GamePlayer pPlayer) {
        if (pPlayer == null) return null;

        for (GameSignalSkill skill : MULTIBONUS) {
            GameSkillValue skillvalue = equalSkill(pPlayer, skill, pPlayer.getFormationAddSkillLevel(), true);
            if (skillvalue != null) {
                return skillvalue;
            }
        }
        return null;
    }

    private static final GameSignalSkill[] MULTIBONUS = {
            GameSignalSkill.GOBSAMBA
    };

    // 【攻撃】ペイン効果
    public static GameSkillValue pain(GamePlayer pPlayer) {
        if (pPlayer == null) return null;

        for (GameSignalSkill skill : PAINS) {
            GameSkillValue skillvalue = equalSkill(pPlayer, skill, pPlayer.getFormationAddSkillLevel(), true);
            if (skillvalue != null) {
                // The tmp value acts as a flag: 1 for the four GOUKEN entries and SATANDEATH, 0
                // for every other PAINS entry. The comparison uses the array entry, so a match
                // made through a GG skill is flagged by the listed candidate.
                if (skill.equals(GameSignalSkill.GOUKEN999) ||
                    skill.equals(GameSignalSkill.GOUKEN9992) ||
                    skill.equals(GameSignalSkill.GOUKENX) ||
                    skill.equals(GameSignalSkill.GOUKEN999E) ||
                    skill.equals(GameSignalSkill.SATANDEATH)) {

                    skillvalue.setTmpValue(1);
                } else {
                    skillvalue.setTmpValue(0);
                }
                return skillvalue;
            }
        }
        return null;
    }

    /**
     * Order matters for the flag above. SATANDEATH sits after the SATANSOUL levels, so a player
     * matching SATANSOUL2 and SATANDEATH gets SATANSOUL2 with flag 0.
     */
    private static final GameSignalSkill[] PAINS = {
            GameSignalSkill.DRAGONRAY2,
            GameSignalSkill.SATANSOUL2,
            GameSignalSkill.DEATHSCY2,
            GameSignalSkill.DRAGONRAY3,
            GameSignalSkill.DRAGONRAY4,
            GameSignalSkill.DRAGONRAY5,
            GameSignalSkill.SATANSOUL3,
            GameSignalSkill.SATANSOUL4,
            GameSignalSkill.SATANSOUL5,
            GameSignalSkill.SATANDEATH,
            GameSignalSkill.DEATHSCY3,
            GameSignalSkill.DEATHSCY4,
            GameSignalSkill.DEATHSCY5,
            GameSignalSkill.BRABE9992,
            GameSignalSkill.OROCHI3,
            GameSignalSkill.OROCHI4,
            GameSignalSkill.KILLERR3,
            GameSignalSkill.GOUKEN999,
            GameSignalSkill.GOUKEN9992,
            GameSignalSkill.GOUKENX,
            GameSignalSkill.GOUKEN999E
    };

    // 【防御】魂喰らい
    public static GameSkillValue defpain(GamePlayer pPlayer) {
        if (pPlayer == null) return null;

        for (GameSignalSkill skill : DEFPAINS) {
            GameSkillValue skillvalue = equalSkill(pPlayer, skill, pPlayer.getFormationAddSkillLevel(), true);
            if (skillvalue != null) {
                return skillvalue;
            }
        }
        return null;
    }

    private static final GameSignalSkill[] DEFPAINS = {
            GameSignalSkill.SOULEATER
    };

    // カース攻撃
    public static GameSkillValue curse(GamePlayer pPlayer) {
        if (pPlayer == null) return null;

        for (GameSignalSkill skill : CURSES) {
            GameSkillValue skillvalue = equalSkill(pPlayer, skill, pPlayer.getFormationAddSkillLevel(), true);
            if (skillvalue != null) {
                return skillvalue;
            }
        }
        return null;
    }

    /**
     * Each curse entry also drives another lookup: LIMITBREAKX in LIMITBREAKS and NOHEALS, QUIN in
     * MGCBONUS_ATDAMAGE, and NIOU in HPHEALS.
     */
    private static final GameSignalSkill[] CURSES = {
            GameSignalSkill.SOULCURSE,
            GameSignalSkill.LIMITBREAKX,
            GameSignalSkill.QUIN,
            GameSignalSkill.NIOU
    };

    // ゴールドボディ（蓄積量：VIT×効果量）
    public static GameSkillValue hpstock(GamePlayer pPlayer) {
        if (pPlayer == null) return null;

        for (GameSignalSkill skill : HPSTOCKS) {
            GameSkillValue skillvalue = equalSkill(pPlayer, skill, pPlayer.getFormationAddSkillLevel(), true);
            if (skillvalue != null) {
                // The stock is VIT times the percentage form of the amount, truncated to a long.
                // For example, VIT 200 and value 0.35 give 70.0, stored as 70.
                skillvalue.setTmpValue((long)(pPlayer.getVit() * skillvalue.getValue()));
                return skillvalue;
            }
        }
        return null;
    }

    private static final GameSignalSkill[] HPSTOCKS = {
            GameSignalSkill.GOLDBODY1,
            GameSignalSkill.PARADIN999,
            GameSignalSkill.PARADIN9992,
            GameSignalSkill.GOLEM
    };

    // ゴールドボディ（回復)
    public static GameSkillValue hpheal(GamePlayer pPlayer) {
        if (pPlayer == null) return null;

        for (GameSignalSkill skill : HPHEALS) {
            GameSkillValue skillvalue = equalSkill(pPlayer, skill, pPlayer.getFormationAddSkillLevel(), true);
            if (skillvalue != null) {
                return skillvalue;
            }
        }
        return null;
    }

    private static final GameSignalSkill[] HPHEALS = {
            GameSignalSkill.GOLDBODY2,
            GameSignalSkill.NIOU
    };

    // リミットブレイカー
    public static GameSkillValue limitBreak(GamePlayer pPlayer) {
        if (pPlayer == null) return null;

        for (GameSignalSkill skill : LIMITBREAKS) {
            GameSkillValue skillvalue = equalSkill(pPlayer, skill, pPlayer.getFormationAddSkillLevel(), true);
            if (skillvalue != null) {
                return skillvalue;
            }
        }
        return null;
    }

    private static final GameSignalSkill[] LIMITBREAKS = {
            GameSignalSkill.LIMITBREAK,
            GameSignalSkill.LIMITBREAKX,
            GameSignalSkill.TENKENX,
            GameSignalSkill.TENKENX2,
    };

    // ネクロマンス
    public static GameSkillValue necromans(GamePlayer pPlayer) {
        if (pPlayer == null) return null;

        for (GameSignalSkill skill : NECROMANSS) {
            GameSkillValue skillvalue = equalSkill(pPlayer, skill, pPlayer.getFormationAddSkillLevel(), true);
            if (skillvalue != null) {
                return skillvalue;
            }
        }
        return null;
    }

    private static final GameSignalSkill[] NECROMANSS = {
            GameSignalSkill.NECROMANS
    };

    // 蘇生の儀
    public static GameSkillValue reborn(GamePlayer pPlayer) {
        if (pPlayer == null) return null;

        for (GameSignalSkill skill : REBORNS) {
            GameSkillValue skillvalue = equalSkill(pPlayer, skill, pPlayer.getFormationAddSkillLevel(), true);
            if (skillvalue != null) {
                return skillvalue;
            }
        }
        return null;
    }

    /**
     * SATANAKS is the only entry, and it is also in CRITICALSS, so a holder gets both a revive
     * amount and a critical amount.
     */
    private static final GameSignalSkill[] REBORNS = {
            GameSignalSkill.SATANAKS
    };

    // 【攻撃】物理乱撃
    public static GameSkillValue rndstr(GamePlayer pPlayer) {
        if (pPlayer == null) return null;

        for (GameSignalSkill skill : RNDSTRS) {
            GameSkillValue skillvalue = equalSkill(pPlayer, skill, pPlayer.getFormationAddSkillLevel(), true);
            if (skillvalue != null) {
                // getRndBase of the matched candidate travels in tmp next to the percentage
                // amount. waku() does the same with its own list.
                skillvalue.setTmpValue(skill.getRndBase());
                return skillvalue;
            }
        }
        return null;
    }

    private static final GameSignalSkill[] RNDSTRS = {
            GameSignalSkill.RNDSTR1,
            GameSignalSkill.RNDSTR2,
            GameSignalSkill.RNDSTR3,
            GameSignalSkill.SATANCROW,
            GameSignalSkill.SATANCROW999,
            GameSignalSkill.SATANCROW9992,
            GameSignalSkill.GIANT,
            GameSignalSkill.METEO
    };

    // 【攻撃】魔法乱撃
    public static GameSkillValue rndmgc(GamePlayer pPlayer) {
        if (pPlayer == null) return null;

        for (GameSignalSkill skill : RNDMGCS) {
            GameSkillValue skillvalue = equalSkill(pPlayer, skill, pPlayer.getFormationAddSkillLevel(), true);
            if (skillvalue != null) {
                skillvalue.setTmpValue(skill.getRndBase());
                return skillvalue;
            }
        }
        return null;
    }

    private static final GameSignalSkill[] RNDMGCS = {
            GameSignalSkill.RNDMGC1,
            GameSignalSkill.RNDMGC2,
            GameSignalSkill.RNDMGC3,
            GameSignalSkill.SATANMAGIC,
            GameSignalSkill.SATANMAGIC2,
            GameSignalSkill.SATANMAGIC999,
            GameSignalSkill.SATANMAGIC9992,
            GameSignalSkill.METEO2
    };

    // メテオ
    public static GameSkillValue meteo(GamePlayer pPlayer) {
        if (pPlayer == null) return null;

        for (GameSignalSkill skill : METEOS) {
            GameSkillValue skillvalue = equalSkill(pPlayer, skill, pPlayer.getFormationAddSkillLevel(), true);
            if (skillvalue != null) {
                return skillvalue;
            }
        }
        return null;
    }

    /**
     * METEO also feeds rndstr() and METEO2 feeds rndmgc(), so a meteo holder gets a random-strike
     * result as well as this one.
     */
    private static final GameSignalSkill[] METEOS = {
            GameSignalSkill.METEO,
            GameSignalSkill.METEO2
    };

    // 【攻撃】流星攻撃
    public static GameSkillValue ryusei(GamePlayer pPlayer) {
        if (pPlayer == null) return null;

        for (GameSignalSkill skill : RYUSEIS) {
            // false gives the raw value() amount for the meteor family, as it does in ryuseistep,
            // noheal and noact.
            GameSkillValue skillvalue = equalSkill(pPlayer, skill, pPlayer.getFormationAddSkillLevel(), false);
            if (skillvalue != null) {
                return skillvalue;
            }
        }
        return null;
    }

    private static final GameSignalSkill[] RYUSEIS = {
            GameSignalSkill.RYUSEIA1,
            GameSignalSkill.RYUSEIB1,
            GameSignalSkill.RYUSEIC1,
            GameSignalSkill.RYUSEIB2,
            GameSignalSkill.HIGHTEN,
            GameSignalSkill.HIGHSATAN1,
            GameSignalSkill.HIGHSATAN2,
            GameSignalSkill.HIGHSATAN999,
            GameSignalSkill.RYUSEIA2,
            GameSignalSkill.RYUSEIA999,
            GameSignalSkill.RYUSEIA9992,
            GameSignalSkill.RYUSEIX999,
            GameSignalSkill.RYUSEIX9992,
            GameSignalSkill.RYUSEIX,
            GameSignalSkill.RYUSEIG999,
            GameSignalSkill.RYUSEIX999E
    };

    // 【攻撃】流星攻撃（段階数)
    public static GameSkillValue ryuseistep(GamePlayer pPlayer) {
        if (pPlayer == null) return null;

        for (GameSignalSkill skill : RYUSEISTEPS) {
            GameSkillValue skillvalue = equalSkill(pPlayer, skill, pPlayer.getFormationAddSkillLevel(), false);
            if (skillvalue != null) {
                // RYUSEISTEPS is exactly the RYUSEIS list from RYUSEIA2 onward. Any player matched
                // here also gets a non-null ryusei() result, while the earlier entries such as
                // RYUSEIA1 get no step count.
                skillvalue.setTmpValue(skill.getRyuseiStep());
                return skillvalue;
            }
        }
        return null;
    }

    private static final GameSignalSkill[] RYUSEISTEPS = {
            GameSignalSkill.RYUSEIA2,
            GameSignalSkill.RYUSEIA999,
            GameSignalSkill.RYUSEIA9992,
            GameSignalSkill.RYUSEIX999,
            GameSignalSkill.RYUSEIX9992,
            GameSignalSkill.RYUSEIX,
            GameSignalSkill.RYUSEIG999,
            GameSignalSkill.RYUSEIX999E
    };

    // 【攻撃】回復不可
    public static GameSkillValue noheal(GamePlayer pPlayer) {
        if (pPlayer == null) return null;

        for (GameSignalSkill skill : NOHEALS) {
            GameSkillValue skillvalue = equalSkill(pPlayer, skill, pPlayer.getFormationAddSkillLevel(), false);
            if (skillvalue != null) {
                return skillvalue;
            }
        }
        return null;
    }

    /**
     * HIGHTEN and the HIGHSATAN entries are also meteor skills, so one holder gets both ryusei()
     * and noheal() results.
     */
    private static final GameSignalSkill[] NOHEALS = {
            GameSignalSkill.HIGHTEN,
            GameSignalSkill.HIGHSATAN1,
            GameSignalSkill.HIGHSATAN2,
            GameSignalSkill.HIGHSATAN999,
            GameSignalSkill.LIMITBREAKX,
            GameSignalSkill.RDEAD,
            GameSignalSkill.MAJIN999
    };

    // 【攻撃】攻撃不可
    public static GameSkillValue noact(GamePlayer pPlayer) {
        if (pPlayer == null) return null;

        for (GameSignalSkill skill : NOACTS) {
            GameSkillValue skillvalue = equalSkill(pPlayer, skill, pPlayer.getFormationAddSkillLevel(), false);
            if (skillvalue != null) {
                return skillvalue;
            }
        }
        return null;
    }

    private static final GameSignalSkill[] NOACTS = {
            GameSignalSkill.DRACUR,
            GameSignalSkill.RDEAD
    };

    // 【攻撃】枠回避
    public static GameSkillValue waku(GamePlayer pPlayer) {
        if (pPlayer == null) return null;

        for (GameSignalSkill skill : WAKUS) {
            GameSkillValue skillvalue = equalSkill(pPlayer, skill, pPlayer.getFormationAddSkillLevel(), true);
            if (skillvalue != null) {
                skillvalue.setTmpValue(skill.getRndBase());
                return skillvalue;
            }
        }
        return null;
    }

    /**
     * The GOUKEN entries also appear in PAINS, where they get pain flag 1, so one GOUKEN holder
     * receives a pain result and a frame result with its own getRndBase.
     */
    private static final GameSignalSkill[] WAKUS = {
            GameSignalSkill.WAKU1,
            GameSignalSkill.WAKU2,
            GameSignalSkill.WAKU3,
            GameSignalSkill.WAKU999,
            GameSignalSkill.WAKU9992,
            GameSignalSkill.WAKU0,
            GameSignalSkill.WAKUX1,
            GameSignalSkill.WAKUX2,
            GameSignalSkill.WAKUX3,
            GameSignalSkill.GOUKEN999,
            GameSignalSkill.GOUKEN9992,
            GameSignalSkill.GOUKEN999E,
            GameSignalSkill.GOUKENX,
            GameSignalSkill.AMATERAS
    };

    // KILLER
    public static GameSkillValue killer(GamePlayer pPlayer) {
        if (pPlayer == null) return null;

        for (GameSignalSkill skill : KILLERS) {
            GameSkillValue skillvalue = equalSkill(pPlayer, skill, pPlayer.getFormationAddSkillLevel(), true);
            if (skillvalue != null) {
                return skillvalue;
            }
        }
        return null;
    }

    private static final GameSignalSkill[] KILLERS = {
            GameSignalSkill.KILLERR1,
            GameSignalSkill.KILLERG1,
            GameSignalSkill.KILLERB1,
            GameSignalSkill.KILLERR2,
            GameSignalSkill.KILLERG2,
            GameSignalSkill.KILLERB2,
            GameSignalSkill.KILLERR3,
            GameSignalSkill.KILLERG3,
            GameSignalSkill.KILLERB3,
            GameSignalSkill.KILLERR999,
            GameSignalSkill.KILLERG999,
            GameSignalSkill.KILLERB999,
            GameSignalSkill.KILLERR9992,
            GameSignalSkill.KILLERG9992,
            GameSignalSkill.KILLERB9992,
            GameSignalSkill.PURUNBASTER
    };

    // KILLER（R)所持
    public static boolean killerOfR(GamePlayer pPlayer) {
        if (pPlayer == null) return false;

        for (GameSignalSkill skill : killerOfRs) {
            // The formation bonus is passed but only presence is tested, so it never changes the
            // boolean.
            GameSkillValue skillvalue = equalSkill(pPlayer, skill, pPlayer.getFormationAddSkillLevel(), false);
            if (skillvalue != null) {
                return true;
            }
        }
        return false;
    }

    private static final GameSignalSkill[] killerOfRs = {
        GameSignalSkill.KILLERR1,
        GameSignalSkill.KILLERR2,
        GameSignalSkill.KILLERR3,
        GameSignalSkill.KILLERR999,
        GameSignalSkill.KILLERR9992,
    };

    // KILLER（G)所持
    public static boolean killerOfG(GamePlayer pPlayer) {
        if (pPlayer == null) return false;

        for (GameSignalSkill skill : killerOfGs) {
            GameSkillValue skillvalue = equalSkill(pPlayer, skill, pPlayer.getFormationAddSkillLevel(), false);
            if (skillvalue != null) {
                return true;
            }
        }
        return false;
    }

    private static final GameSignalSkill[] killerOfGs = {
        GameSignalSkill.KILLERG1,
        GameSignalSkill.KILLERG2,
        GameSignalSkill.KILLERG3,
        GameSignalSkill.KILLERG999,
        GameSignalSkill.KILLERG9992,
    };

    // KILLER（B)所持
    public static boolean killerOfB(GamePlayer pPlayer) {
        if (pPlayer == null) return false;

        for (GameSignalSkill skill : killerOfBs) {
            GameSkillValue skillvalue = equalSkill(pPlayer, skill, pPlayer.getFormationAddSkillLevel(), false);
            if (skillvalue != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * PURUNBASTER appears only in the B list among the three colour lists, and it is also in
     * KILLERS.
     */
    private static final GameSignalSkill[] killerOfBs = {
        GameSignalSkill.KILLERB1,
        GameSignalSkill.KILLERB2,
        GameSignalSkill.KILLERB3,
        GameSignalSkill.KILLERB999,
        GameSignalSkill.KILLERB9992,
        GameSignalSkill.PURUNBASTER,
    };

    // 侍KILLER所持
    public static boolean killerOfSamurai(GamePlayer pPlayer) {
        if (pPlayer == null) return false;
        // The isSamurai flag gates this check. Only the level-2 and level-3 killers in
        // killerOfSamurais count; the level-1, 999 and 9992 variants never do.
        if (!pPlayer.getSignal().isSamurai()) return false;

        for (GameSignalSkill skill : killerOfSamurais) {
            GameSkillValue skillvalue = equalSkill(pPlayer, skill, 0, false);
            if (skillvalue != null) {
                return true;
            }
        }
        return false;
    }

    private static final GameSignalSkill[] killerOfSamurais = {
        GameSignalSkill.KILLERR2,
        GameSignalSkill.KILLERG2,
        GameSignalSkill.KILLERB2,
        GameSignalSkill.KILLERR3,
        GameSignalSkill.KILLERG3,
        GameSignalSkill.KILLERB3,
    };

    // 【防御】パンプ
    public static GameSkillValue pamp(GamePlayer pPlayer) {
        if (pPlayer == null) return null;

        for (GameSignalSkill skill : PAMPS) {
            GameSkillValue skillvalue = equalSkill(pPlayer, skill, pPlayer.getFormationAddSkillLevel(), true);
            if (skillvalue != null) {
                return skillvalue;
            }
        }
        return null;
    }

    private static final GameSignalSkill[] PAMPS = {
            GameSignalSkill.PAMP1,
            GameSignalSkill.PAMP2,
            GameSignalSkill.PAMP999,
    };

    // 【攻撃】天剣技
    public static GameSkillValue tenken(GamePlayer pPlayer) {
        if (pPlayer == null) return null;

        for (GameSignalSkill skill : TENKENS) {
            GameSkillValue skillvalue = equalSkill(pPlayer, skill, pPlayer.getFormationAddSkillLevel(), true);
            if (skillvalue != null) {
                // The tmp value holds getTenkenStep of the listed entry. All six entries are also
                // in PRECALLS.
                skillvalue.setTmpValue(skill.getTenkenStep());
                return skillvalue;
            }
        }
        return null;
    }

    private static final GameSignalSkill[] TENKENS = {
            GameSignalSkill.TENKEN999,
            GameSignalSkill.TENKEN9992,
            GameSignalSkill.TENKENX,
            GameSignalSkill.TENKENX2,
            GameSignalSkill.TENGOU999,
            GameSignalSkill.TENKEN999E,
    };

    // 【所有】魔神
    public static GameSkillValue majin(GamePlayer pPlayer) {
        if (pPlayer == null) return null;

        for (GameSignalSkill skill : MAJINS) {
            GameSkillValue skillvalue = equalSkill(pPlayer, skill, pPlayer.getFormationAddSkillLevel(), true);
            if (skillvalue != null) {
                return skillvalue;
            }
        }
        return null;
    }

    /**
     * MAJIN999 is also in NOHEALS, so a holder's no-heal result and majin result come from the
     * same skill.
     */
    private static final GameSignalSkill[] MAJINS = {
            GameSignalSkill.MAJIN999,
    };

    // 【攻撃】魔剣スパイク
    public static GameSkillValue m_spike(GamePlayer pPlayer) {
        if (pPlayer == null) return null;

        for (GameSignalSkill skill : M_SPIKES) {
            GameSkillValue skillvalue = equalSkill(pPlayer, skill, pPlayer.getFormationAddSkillLevel(), true);
            if (skillvalue != null) {
                return skillvalue;
            }
        }
        return null;
    }

    /**
     * Each M_ lookup below has one candidate and passes the formation bonus with true, so it
     * returns a percentage. The m_skill() result is a separate lookup from the getSkillMSkill
     * object that value() reads.
     */
    private static final GameSignalSkill[] M_SPIKES = {
            GameSignalSkill.M_SPIKE,
    };

    // 【攻撃】魔剣アンデッド
    public static GameSkillValue m_undead(GamePlayer pPlayer) {
        if (pPlayer == null) return null;

        for (GameSignalSkill skill : M_UNDEADS) {
            GameSkillValue skillvalue = equalSkill(pPlayer, skill, pPlayer.getFormationAddSkillLevel(), true);
            if (skillvalue != null) {
                return skillvalue;
            }
        }
        return null;
    }

    private static final GameSignalSkill[] M_UNDEADS = {
            GameSignalSkill.M_UNDEAD,
    };

    // 【防御】魔剣ヒーリング
    public static GameSkillValue m_healing(GamePlayer pPlayer) {
        if (pPlayer == null) return null;

        for (GameSignalSkill skill : M_HEALINGS) {
            GameSkillValue skillvalue = equalSkill(pPlayer, skill, pPlayer.getFormationAddSkillLevel(), true);
            if (skillvalue != null) {
                return skillvalue;
            }
        }
        return null;
    }

    private static final GameSignalSkill[] M_HEALINGS = {
            GameSignalSkill.M_HEALING,
    };

    // 【防御】魔剣ヴァンパイア
    public static GameSkillValue m_vanpire(GamePlayer pPlayer) {
        if (pPlayer == null) return null;

        for (GameSignalSkill skill : M_VANPIRES) {
            GameSkillValue skillvalue = equalSkill(pPlayer, skill, pPlayer.getFormationAddSkillLevel(), true);
            if (skillvalue != null) {
                return skillvalue;
            }
        }
        return null;
    }

    private static final GameSignalSkill[] M_VANPIRES = {
            GameSignalSkill.M_VANPIRE,
    };

    // 【攻撃】魔剣ブレイク
    public static GameSkillValue m_break(GamePlayer pPlayer) {
        if (pPlayer == null) return null;

        for (GameSignalSkill skill : M_BREAKS) {
            GameSkillValue skillvalue = equalSkill(pPlayer, skill, pPlayer.getFormationAddSkillLevel(), true);
            if (skillvalue != null) {
                return skillvalue;
            }
        }
        return null;
    }

    private static final GameSignalSkill[] M_BREAKS = {
            GameSignalSkill.M_BREAK,
    };

    // 【攻撃】魔剣マルチ
    public static GameSkillValue m_multi(GamePlayer pPlayer) {
        if (pPlayer == null) return null;

        for (GameSignalSkill skill : M_MULTIS) {
            GameSkillValue skillvalue = equalSkill(pPlayer, skill, pPlayer.getFormationAddSkillLevel(), true);
            if (skillvalue != null) {
                return skillvalue;
            }
        }
        return null;
    }

    private static final GameSignalSkill[] M_MULTIS = {
            GameSignalSkill.M_MULTI,
    };

    // 【防御】魔剣サクラ
    public static GameSkillValue m_sakura(GamePlayer pPlayer) {
        if (pPlayer == null) return null;

        for (GameSignalSkill skill : M_SAKURAS) {
            GameSkillValue skillvalue = equalSkill(pPlayer, skill, pPlayer.getFormationAddSkillLevel(), true);
            if (skillvalue != null) {
                return skillvalue;
            }
        }
        return null;
    }

    private static final GameSignalSkill[] M_SAKURAS = {
            GameSignalSkill.M_SAKURA,
    };

    // 【所有】魔剣スキル
    public static GameSkillValue m_skill(GamePlayer pPlayer) {
        if (pPlayer == null) return null;

        for (GameSignalSkill skill : M_SKILLS) {
            GameSkillValue skillvalue = equalSkill(pPlayer, skill, pPlayer.getFormationAddSkillLevel(), true);
            if (skillvalue != null) {
                return skillvalue;
            }
        }
        return null;
    }

    private static final GameSignalSkill[] M_SKILLS = {
            GameSignalSkill.M_SKILL,
    };

    // 【攻撃】パーフェクト
    public static GameSkillValue perfect(GamePlayer pPlayer) {
        if (pPlayer == null) return null;

        for (GameSignalSkill skill : PERFECT) {
            GameSkillValue skillvalue = equalSkill(pPlayer, skill, pPlayer.getFormationAddSkillLevel(), true);
            if (skillvalue != null) {
                return skillvalue;
            }
        }
        return null;
    }

    /**
     * PERFECT999E is the upper id bound that getMaxLv tests, so any PERFECT variant between that
     * bound and MONSTERBODY999 reports a maximum of 999.
     */
    private static final GameSignalSkill[] PERFECT = {
            GameSignalSkill.PERFECT1,
            GameSignalSkill.PERFECT2,
            GameSignalSkill.PERFECT3,
            GameSignalSkill.PERFECT999,
            GameSignalSkill.PERFECT999E,
    };

    // 効果量計算
    public static double value(GamePlayer pPlayer, GameSignalSkill pSkill, int pLv) {

        // The level is capped only from above. A level of 0 or below passes through, and a level
        // of 0 yields ValueB alone.
        if(pLv > getLogicMaxLv()) {
            pLv = getLogicMaxLv();
        }

        double over = 0;

        // The extension beyond level 999 applies only with a player whose getSkillMSkill is
        // non-null. description passes a null player, so its numbers always use the plain linear
        // formula.
        if(pPlayer != null && pPlayer.getSkillMSkill() != null) {
            if(pLv > 999) {
                // Levels above 999 are split. With ValueU 2, a getSkillMSkill value of 0.5 and
                // level 1200, over is 2 × 0.5 × 201 = 201, and the base part is then computed at
                // 999.
                over = pSkill.ValueU() * pPlayer.getSkillMSkill().getValue() * (pLv - 999);

                // The level is reset to 999 after over is computed, so the 201 excess levels are
                // not counted twice. Without the getSkillMSkill object, the same level 1200 gives
                // ValueB + 2400 instead of ValueB + 1998 + 201.
                pLv = 999;
            }
        }

        // The formula is linear in level. With ValueB 5, ValueU 1.5 and level 40, the result is 5
        // + 60 + 0 = 65.
        return pSkill.ValueB() + pSkill.ValueU() * pLv + over;
    }

    // 効果量計算（％指定）
    public static double valuePer(GamePlayer pPlayer, GameSignalSkill pSkill, int pLv) {
        // The amount is expressed as a fraction, so 65 becomes 0.65. Lookups that pass true to
        // equalSkill return this form.
        return value(pPlayer, pSkill, pLv) / 100.0;
    }

    // スキル一致を確認する
    private static GameSkillValue equalSkill(GamePlayer pPlayer, GameSignalSkill pSkill, int pLvUp, boolean pPer) {

        // Mimic copies are checked before the player's own skills, so a copied match wins even if
        // the player's main skill is the same candidate.
        if(pPlayer.getMimics() != null) {
            for(GamePlayerData mimic : pPlayer.getMimics()) {
                String name = equalSkill(mimic.getSkillId(), pSkill);
                if(name != null) {
                    // The default mimic level averages the player's own skill level with the
                    // copy's, then adds the bonus. Levels 50 and 31 with bonus 2 give 81 / 2 = 40,
                    // plus 2 = 42.
                    int lv = (pPlayer.getSkillLevel() + mimic.getSkillLevel()) / 2 + pLvUp;

                    // ミミック自身をコピーした場合
                    if(pPlayer.getSkillId() == GameSignalSkill.MIMIC.Id()) {
                        // When the player's main skill is MIMIC, only the name is replaced and the
                        // averaged level above is kept. The MIMIC_SUB branches below are not
                        // reached.
                        name = GameSignalSkill.MIMIC.Name();
                    } else if(pPlayer.getSkillId() == GameSignalSkill.MIMIC_G1.Id()) {
                        name = GameSignalSkill.MIMIC_G1.Name();
                    } else
                    if(mimic.getSubSkillId() == GameSignalSkill.MIMIC_SUB.Id()) {
                        // This branch is reached only when the player's main skill is neither
                        // MIMIC nor MIMIC_G1. The player's level is dropped, and the copy's main
                        // and sub levels are averaged: 40 and 21 give 30, plus the bonus.
                        lv = (mimic.getSkillLevel() + mimic.getSubSkillLevel()) / 2;
                        lv += pLvUp;
                    } else
                    if(pPlayer.getSubSkillId() == GameSignalSkill.MIMIC_SUB.Id()) {
                        // When the copy lacks MIMIC_SUB but the player's sub skill is MIMIC_SUB,
                        // the copy's main level is averaged with the player's sub level, for
                        // example 40 and 30 give 35, plus the bonus.
                        lv = (mimic.getSkillLevel() + pPlayer.getSubSkillLevel()) / 2;
                        lv += pLvUp;
                    }
                    // The first matching copy returns at once, so later copies and the player's
                    // own skills are not consulted for this candidate.
                    if(pPer) {
                        return new GameSkillValue(GameSkill.valuePer(pPlayer, pSkill, lv), name);
                    }
                    return new GameSkillValue(GameSkill.value(pPlayer, pSkill, lv), name);
                }
            }
        }

        // A main-skill match uses the full level plus the bonus, for example 50 + 3 = 53, with no
        // halving.
        String name = equalSkill(pPlayer.getSkillId(), pSkill);
        if(name != null) {
            int lv = pPlayer.getSkillLevel() + pLvUp;

            if(pPer) return new GameSkillValue(GameSkill.valuePer(pPlayer, pSkill, lv), name);
            return new GameSkillValue(GameSkill.value(pPlayer, pSkill, lv), name);
        }

        // A sub-skill match halves the bonus together with the level, using integer division: sub
        // level 41 with bonus 3 gives 44 / 2 = 22.
        name = equalSkill(pPlayer.getSubSkillId(), pSkill);
        if(name != null) {
            int lv = (pPlayer.getSubSkillLevel() + pLvUp) / 2;

            if(pPer) return new GameSkillValue(GameSkill.valuePer(pPlayer, pSkill, lv), name);
            return new GameSkillValue(GameSkill.value(pPlayer, pSkill, lv), name);
        }

        // Null tells the calling lookup loop to try its next candidate.
        return null;
    }

    private static String equalSkill(int pSkillId, GameSignalSkill pSkill) {
        // Ids from GG1 to GG15 inclusive are matched through the signal's isGodSkillIn set rather
        // than by equality. An id in this range never reaches the plain equality test below.
        if(pSkillId >= GameSignalSkill.GG1.Id() && pSkillId <= GameSignalSkill.GG15.Id()) {
            GameSignalSkill gskill = GameSignalSkill.findById(pSkillId);
            // An id inside the range with no signal from findById counts as no match.
            if(gskill == null) return null;
            // The name returned is the GG skill's own name, not the candidate's, and it ends up in
            // the GameSkillValue.
            if(gskill.isGodSkillIn(pSkill.Id())) return gskill.Name();
        } else if(pSkillId == pSkill.Id()) {
            // Outside the GG range, only an exact id match counts, and the candidate's name is
            // returned.
            return pSkill.Name();
        }
        return null;
    }

    // 説明文を得る
    public static String description(GameSignalSkill pSkillSignal, int pLv) {
        if (pSkillSignal == null) {
            // A null signal gets a fixed text that starts with the same leading space as the
            // normal output.
            return " スキルなし";
        }

        // 説明文用の値
        int val = Math.max(1, (int)GameSkill.value(null, pSkillSignal, pLv));
        String over = "";
        // The star mark is added when the signal's getOverLv is above the given level. An equal or
        // lower level leaves it empty.
        if (pSkillSignal.getOverLv() > pLv) {
            over = "★";
        }

        // val is the raw value() with no player, truncated to int and floored at 1, so 12.7 gives
        // 12 and 0.4 gives 1.
        String desc = pSkillSignal.Description();
        // DescriptionNum selects how many copies of val are passed to String.format. Every
        // placeholder receives the same number, and counts of 3 or more pass three copies.
        if (pSkillSignal.DescriptionNum() >= 3) {
            desc = String.format(desc, val, val, val);
        } else if (pSkillSignal.DescriptionNum() >= 2) {
            desc = String.format(desc, val, val);
        } else {
            desc = String.format(desc, val);
        }

        // The text is a leading space, the name, "LV", the level, the optional star, then the
        // formatted description. For level 5 that reads as name, "LV5", the star if any, then the
        // description.
        return " " + pSkillSignal.Name() + "LV" + pLv + over + desc;
    }
}
