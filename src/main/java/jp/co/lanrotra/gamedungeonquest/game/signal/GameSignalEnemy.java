/*
 * Defines a fixed table of enemy definitions as enum constants. Each constant carries a lookup id,
 * display strings, an element type, a named skill with a power and a rate, combat stats, reward
 * weights, two rarity tiers and an image model reference. The constructor copies each row's twenty
 * arguments into fields, truncating the stat and rarity arguments to int, and the accessors return
 * those fields unchanged. findById scans every constant in declaration order to turn a numeric id
 * back into a constant, and returns ENEMY1 when nothing matches. The only mutable piece is the
 * dark flag, which sits on the shared enum instance, so whatever one caller sets is what every
 * other caller of that constant reads.
 */
package jp.co.lanrotra.gamedungeonquest.game.signal;

import jp.co.lanrotra.gamedungeonquest.signal.SignalImageEnemy;

/**
 * Each constant is a singleton, created once in the order listed when the enum class initializes.
 * That order is the ordinal order used by values(), compareTo and EnumSet, and it is also the
 * order findById searches. Arguments follow the constructor's parameter order: signal, id, name,
 * model, treasure name, type, skill name, skill power, skill rate, vit, atk, strDef, mgcDef, skill
 * values, coin, jewel, treasure, rare, rare category, sid.
 */
public enum GameSignalEnemy {
	/**
	 * Worked mapping of this row: signal "enemy1", id 1, name "Monster 1", model
	 * SignalImageEnemy.ENEMY1, treasure name "Treasure 1", type FIRE, skill "Heavy Blow" with
	 * power 2.0 and rate 1.2, vit 26, atk 6, strDef 2, mgcDef 2, skill values {1.0}, coin 1.1,
	 * jewel 0.11, treasure 0.03, rare 1, rare category 1, sid 2. Because findById returns this
	 * constant for any unmatched id, these are also the values a caller gets for an id such as 0
	 * or 999.
	 */
	ENEMY1("enemy1", 1, "Monster 1", SignalImageEnemy.ENEMY1, "Treasure 1", GameSignalType.FIRE, "Heavy Blow", 2.0, 1.2, 26, 6, 2, 2, new double[]{1.0}, 1.1, 0.11, 0.03, 1, 1, 2),
	/**
	 * Flurry rows pair skill power 0.5 with skill rate 1.15, as here, and the Flurry rows further
	 * down repeat the same pair. Editing the numbers on one Flurry row therefore makes it differ
	 * from the rest; nothing in the enum keeps skill names and numbers in step.
	 */
	ENEMY2("enemy2", 2, "Monster 2", SignalImageEnemy.ENEMY2, "Treasure 2", GameSignalType.WATER, "Flurry", 0.5, 1.15, 32, 8, 2, 3, new double[]{1.0}, 1.2, 0.11, 0.03, 1, 1, 3),
	/**
	 * Regenerate rows carry a negative skill power of -0.2 with rate 1.1. The sign passes through
	 * the constructor and SkillPower unchanged, so any caller doing arithmetic with SkillPower
	 * must accept values below zero.
	 */
	ENEMY3("enemy3", 3, "Monster 3", SignalImageEnemy.ENEMY3, "Treasure 3", GameSignalType.WIND, "Regenerate", -0.2, 1.1, 39, 10, 3, 3, new double[]{1.0}, 1.3, 0.12, 0.03, 1, 1, 4),
	/**
	 * Here Power Strike carries power 1.5 with a rate of 0.15, far lower than the 1.1 to 1.2 rates
	 * of the other skills on nearby rows. SkillRate returns the stored double exactly as written,
	 * with no scaling or clamping.
	 */
	ENEMY4("enemy4", 4, "Monster 4", SignalImageEnemy.ENEMY4, "Treasure 4", GameSignalType.FIRE, "Power Strike", 1.5, 0.15, 47, 12, 3, 4, new double[]{1.0}, 1.4, 0.12, 0.03, 1, 1, 5),
	/**
	 * Here strDef (5) exceeds mgcDef (4). The two defences are separate fields behind separate
	 * accessors, so code that reads only one of them takes no account of the other.
	 */
	ENEMY5("enemy5", 5, "Monster 5", SignalImageEnemy.ENEMY5, "Treasure 5", GameSignalType.WATER, "Heavy Blow", 2.0, 1.2, 55, 14, 5, 4, new double[]{1.0}, 1.5, 0.12, 0.03, 1, 1, 6),
	/**
	 * The id argument, 7, is what findById matches. The constant's ordinal is its zero-based
	 * position in this list, which is 5 here. Ids and ordinals therefore differ: values()[7] is
	 * ENEMY9, not this constant, so code must not index values() by id.
	 */
	ENEMY7("enemy7", 7, "Monster 7", SignalImageEnemy.ENEMY7, "Treasure 7", GameSignalType.FIRE, "Regenerate", -0.2, 1.1, 71, 18, 6, 4, new double[]{1.0}, 1.7, 0.14, 0.03, 1, 1, 8),
	ENEMY8("enemy8", 8, "Monster 8", SignalImageEnemy.ENEMY8, "Treasure 8", GameSignalType.WATER, "Power Strike", 1.5, 0.15, 80, 21, 5, 6, new double[]{1.0}, 1.8, 0.14, 0.03, 1, 1, 9),
	ENEMY9("enemy9", 9, "Monster 9", SignalImageEnemy.ENEMY9, "Treasure 9", GameSignalType.WIND, "Heavy Blow", 2.0, 1.2, 90, 23, 7, 5, new double[]{1.0}, 1.9, 0.15, 0.03, 1, 1, 10),
	ENEMY10("enemy10", 10, "Monster 10", SignalImageEnemy.ENEMY10, "Treasure 10", GameSignalType.FIRE, "Flurry", 0.5, 1.15, 100, 26, 6, 8, new double[]{1.0}, 2.0, 0.15, 0.03, 1, 1, 11),
	ENEMY11("enemy11", 11, "Monster 11", SignalImageEnemy.ENEMY11, "Treasure 11", GameSignalType.WATER, "Regenerate", -0.2, 1.1, 110, 28, 8, 6, new double[]{1.0}, 2.1, 0.15, 0.03, 1, 1, 12),
	/**
	 * The sid is not derived from the id. ENEMY11 carries sid 12 while this row jumps to 26, and
	 * from here the sid follows its own list of values rather than counting up with the id.
	 */
	ENEMY12("enemy12", 12, "Monster 12", SignalImageEnemy.ENEMY12, "Treasure 12", GameSignalType.WIND, "Power Strike", 1.5, 0.15, 120, 30, 6, 9, new double[]{1.0}, 2.2, 0.16, 0.03, 1, 1, 26),
	ENEMY13("enemy13", 13, "Monster 13", SignalImageEnemy.ENEMY13, "Treasure 13", GameSignalType.FIRE, "Heavy Blow", 2.0, 1.2, 131, 33, 9, 7, new double[]{1.0}, 2.3, 0.17, 0.03, 1, 1, 29),
	ENEMY14("enemy14", 14, "Monster 14", SignalImageEnemy.ENEMY14, "Treasure 14", GameSignalType.WATER, "Flurry", 0.5, 1.15, 143, 35, 7, 10, new double[]{1.0}, 2.4, 0.17, 0.03, 1, 1, 31),
	ENEMY15("enemy15", 15, "Monster 15", SignalImageEnemy.ENEMY15, "Treasure 15", GameSignalType.WIND, "Regenerate", -0.2, 1.1, 155, 38, 11, 8, new double[]{1.0}, 2.5, 0.17, 0.03, 1, 1, 33),
	ENEMY16("enemy16", 16, "Monster 16", SignalImageEnemy.ENEMY16, "Treasure 16", GameSignalType.FIRE, "Power Strike", 1.5, 0.15, 167, 41, 8, 11, new double[]{1.0}, 2.6, 0.18, 0.03, 1, 1, 38),
	ENEMY17("enemy17", 17, "Monster 17", SignalImageEnemy.ENEMY17, "Treasure 17", GameSignalType.WATER, "Heavy Blow", 2.0, 1.2, 179, 43, 12, 8, new double[]{1.0}, 2.7, 0.18, 0.03, 1, 1, 39),
	ENEMY18("enemy18", 18, "Monster 18", SignalImageEnemy.ENEMY18, "Treasure 18", GameSignalType.WIND, "Flurry", 0.5, 1.15, 192, 46, 9, 12, new double[]{1.0}, 2.8, 0.19, 0.03, 1, 1, 40),
	ENEMY19("enemy19", 19, "Monster 19", SignalImageEnemy.ENEMY19, "Treasure 19", GameSignalType.FIRE, "Regenerate", -0.2, 1.1, 206, 49, 13, 9, new double[]{1.0}, 2.9, 0.2, 0.03, 1, 1, 41),
	ENEMY20("enemy20", 20, "Monster 20", SignalImageEnemy.ENEMY20, "Treasure 20", GameSignalType.WATER, "Power Strike", 1.5, 0.15, 220, 52, 10, 14, new double[]{1.0}, 3.0, 0.2, 0.03, 1, 1, 42),
	ENEMY21("enemy21", 21, "Monster 21", SignalImageEnemy.ENEMY21, "Treasure 21", GameSignalType.WIND, "Heavy Blow", 2.0, 1.2, 234, 54, 14, 10, new double[]{1.0}, 3.1, 0.21, 0.03, 1, 1, 43),
	ENEMY22("enemy22", 22, "Monster 22", SignalImageEnemy.ENEMY22, "Treasure 22", GameSignalType.FIRE, "Flurry", 0.5, 1.15, 248, 57, 10, 15, new double[]{1.0}, 3.2, 0.21, 0.03, 1, 1, 58),
	ENEMY23("enemy23", 23, "Monster 23", SignalImageEnemy.ENEMY23, "Treasure 23", GameSignalType.WATER, "Regenerate", -0.2, 1.1, 263, 60, 15, 11, new double[]{1.0}, 3.3, 0.22, 0.03, 1, 1, 59),
	ENEMY24("enemy24", 24, "Monster 24", SignalImageEnemy.ENEMY24, "Treasure 24", GameSignalType.WIND, "Power Strike", 1.5, 0.15, 279, 63, 11, 16, new double[]{1.0}, 3.4, 0.22, 0.03, 1, 1, 60),
	ENEMY25("enemy25", 25, "Monster 25", SignalImageEnemy.ENEMY25, "Treasure 25", GameSignalType.FIRE, "Heavy Blow", 2.0, 1.2, 295, 66, 17, 12, new double[]{1.0}, 3.5, 0.23, 0.03, 1, 1, 76),
	ENEMY26("enemy26", 26, "Monster 26", SignalImageEnemy.ENEMY26, "Treasure 26", GameSignalType.WATER, "Flurry", 0.5, 1.15, 311, 69, 12, 17, new double[]{1.0}, 3.6, 0.23, 0.03, 1, 1, 89),
	ENEMY27("enemy27", 27, "Monster 27", SignalImageEnemy.ENEMY27, "Treasure 27", GameSignalType.WIND, "Regenerate", -0.2, 1.1, 327, 72, 18, 12, new double[]{1.0}, 3.7, 0.24, 0.03, 1, 1, 90),
	ENEMY28("enemy28", 28, "Monster 28", SignalImageEnemy.ENEMY28, "Treasure 28", GameSignalType.FIRE, "Power Strike", 1.5, 0.15, 344, 75, 13, 18, new double[]{1.0}, 3.8, 0.24, 0.03, 1, 1, 116),
	ENEMY29("enemy29", 29, "Monster 29", SignalImageEnemy.ENEMY29, "Treasure 29", GameSignalType.WATER, "Heavy Blow", 2.0, 1.2, 362, 78, 19, 13, new double[]{1.0}, 3.9, 0.24, 0.03, 1, 1, 117),
	ENEMY30("enemy30", 30, "Monster 30", SignalImageEnemy.ENEMY30, "Treasure 30", GameSignalType.WIND, "Flurry", 0.5, 1.15, 380, 82, 14, 20, new double[]{1.0}, 4.0, 0.25, 0.03, 1, 1, 118),
	ENEMY31("enemy31", 31, "Monster 31", SignalImageEnemy.ENEMY31, "Treasure 31", GameSignalType.FIRE, "Regenerate", -0.2, 1.1, 398, 85, 20, 14, new double[]{1.0}, 4.1, 0.26, 0.03, 1, 1, 143),
	/**
	 * Sids run through a list of 32 values, from 1 up to 143, and restart at 1 every 32 rows. This
	 * row, ENEMY64, ENEMY96 and ENEMY128 all carry sid 1, so Sid cannot serve as a unique key for
	 * a constant; only the id is looked up.
	 */
	ENEMY32("enemy32", 32, "Monster 32", SignalImageEnemy.ENEMY32, "Treasure 32", GameSignalType.WATER, "Power Strike", 1.5, 0.15, 416, 88, 14, 21, new double[]{1.0}, 4.2, 0.26, 0.03, 1, 1, 1),
	ENEMY33("enemy33", 33, "Monster 33", SignalImageEnemy.ENEMY33, "Treasure 33", GameSignalType.WIND, "Heavy Blow", 2.0, 1.2, 435, 91, 21, 15, new double[]{1.0}, 4.3, 0.27, 0.03, 1, 1, 2),
	ENEMY34("enemy34", 34, "Monster 34", SignalImageEnemy.ENEMY34, "Treasure 34", GameSignalType.FIRE, "Flurry", 0.5, 1.15, 455, 95, 15, 22, new double[]{1.0}, 4.4, 0.27, 0.03, 1, 1, 3),
	ENEMY35("enemy35", 35, "Monster 35", SignalImageEnemy.ENEMY35, "Treasure 35", GameSignalType.WATER, "Regenerate", -0.2, 1.1, 475, 98, 23, 16, new double[]{1.0}, 4.5, 0.28, 0.03, 1, 1, 4),
	ENEMY36("enemy36", 36, "Monster 36", SignalImageEnemy.ENEMY36, "Treasure 36", GameSignalType.WIND, "Power Strike", 1.5, 0.15, 495, 101, 16, 23, new double[]{1.0}, 4.6, 0.28, 0.03, 1, 1, 5),
	ENEMY37("enemy37", 37, "Monster 37", SignalImageEnemy.ENEMY37, "Treasure 37", GameSignalType.FIRE, "Heavy Blow", 2.0, 1.2, 515, 105, 24, 16, new double[]{1.0}, 4.7, 0.29, 0.03, 1, 1, 6),
	ENEMY38("enemy38", 38, "Monster 38", SignalImageEnemy.ENEMY38, "Treasure 38", GameSignalType.WATER, "Flurry", 0.5, 1.15, 536, 108, 17, 24, new double[]{1.0}, 4.8, 0.29, 0.03, 1, 1, 7),
	ENEMY39("enemy39", 39, "Monster 39", SignalImageEnemy.ENEMY39, "Treasure 39", GameSignalType.WIND, "Regenerate", -0.2, 1.1, 558, 112, 25, 17, new double[]{1.0}, 4.9, 0.3, 0.03, 1, 1, 8),
	ENEMY40("enemy40", 40, "Monster 40", SignalImageEnemy.ENEMY40, "Treasure 40", GameSignalType.FIRE, "Power Strike", 1.5, 0.15, 580, 116, 18, 26, new double[]{1.0}, 5.0, 0.3, 0.03, 1, 1, 9),
	ENEMY41("enemy41", 41, "Monster 41", SignalImageEnemy.ENEMY41, "Treasure 41", GameSignalType.WATER, "Heavy Blow", 2.0, 1.2, 602, 119, 26, 18, new double[]{1.0}, 5.1, 0.3, 0.03, 1, 1, 10),
	ENEMY42("enemy42", 42, "Monster 42", SignalImageEnemy.ENEMY42, "Treasure 42", GameSignalType.WIND, "Flurry", 0.5, 1.15, 624, 123, 18, 27, new double[]{1.0}, 5.2, 0.31, 0.03, 1, 1, 11),
	ENEMY43("enemy43", 43, "Monster 43", SignalImageEnemy.ENEMY43, "Treasure 43", GameSignalType.FIRE, "Regenerate", -0.2, 1.1, 647, 126, 27, 19, new double[]{1.0}, 5.3, 0.32, 0.03, 1, 1, 12),
	ENEMY44("enemy44", 44, "Monster 44", SignalImageEnemy.ENEMY44, "Treasure 44", GameSignalType.WATER, "Power Strike", 1.5, 0.15, 671, 130, 19, 28, new double[]{1.0}, 5.4, 0.32, 0.03, 1, 1, 26),
	ENEMY45("enemy45", 45, "Monster 45", SignalImageEnemy.ENEMY45, "Treasure 45", GameSignalType.WIND, "Heavy Blow", 2.0, 1.2, 695, 134, 29, 20, new double[]{1.0}, 5.5, 0.33, 0.03, 1, 1, 29),
	ENEMY46("enemy46", 46, "Monster 46", SignalImageEnemy.ENEMY46, "Treasure 46", GameSignalType.FIRE, "Flurry", 0.5, 1.15, 719, 138, 20, 29, new double[]{1.0}, 5.6, 0.33, 0.03, 1, 1, 31),
	ENEMY47("enemy47", 47, "Monster 47", SignalImageEnemy.ENEMY47, "Treasure 47", GameSignalType.WATER, "Regenerate", -0.2, 1.1, 743, 142, 30, 20, new double[]{1.0}, 5.7, 0.33, 0.03, 1, 1, 33),
	ENEMY48("enemy48", 48, "Monster 48", SignalImageEnemy.ENEMY48, "Treasure 48", GameSignalType.WIND, "Power Strike", 1.5, 0.15, 768, 146, 21, 30, new double[]{1.0}, 5.8, 0.34, 0.03, 1, 1, 38),
	ENEMY49("enemy49", 49, "Monster 49", SignalImageEnemy.ENEMY49, "Treasure 49", GameSignalType.FIRE, "Heavy Blow", 2.0, 1.2, 794, 150, 31, 21, new double[]{1.0}, 5.9, 0.34, 0.03, 1, 1, 39),
	/**
	 * The rare argument rises from 1 to 2 at this row. Along the ascending run it then becomes 3
	 * at ENEMY100, 4 at ENEMY150, 5 at ENEMY200 and 6 at ENEMY250, one step every fifty ids. The
	 * rare category is still 1 here.
	 */
	ENEMY50("enemy50", 50, "Monster 50", SignalImageEnemy.ENEMY50, "Treasure 50", GameSignalType.WATER, "Flurry", 0.5, 1.15, 820, 154, 22, 32, new double[]{1.0}, 6.0, 0.35, 0.03, 2, 1, 40),
	ENEMY51("enemy51", 51, "Monster 51", SignalImageEnemy.ENEMY51, "Treasure 51", GameSignalType.WIND, "Regenerate", -0.2, 1.1, 846, 158, 32, 22, new double[]{1.0}, 6.1, 0.35, 0.03, 2, 1, 41),
	ENEMY52("enemy52", 52, "Monster 52", SignalImageEnemy.ENEMY52, "Treasure 52", GameSignalType.FIRE, "Power Strike", 1.5, 0.15, 872, 162, 22, 33, new double[]{1.0}, 6.2, 0.36, 0.03, 2, 1, 42),
	ENEMY53("enemy53", 53, "Monster 53", SignalImageEnemy.ENEMY53, "Treasure 53", GameSignalType.WATER, "Heavy Blow", 2.0, 1.2, 899, 166, 33, 23, new double[]{1.0}, 6.3, 0.36, 0.03, 2, 1, 43),
	ENEMY54("enemy54", 54, "Monster 54", SignalImageEnemy.ENEMY54, "Treasure 54", GameSignalType.WIND, "Flurry", 0.5, 1.15, 927, 170, 23, 34, new double[]{1.0}, 6.4, 0.37, 0.03, 2, 1, 58),
	ENEMY55("enemy55", 55, "Monster 55", SignalImageEnemy.ENEMY55, "Treasure 55", GameSignalType.FIRE, "Regenerate", -0.2, 1.1, 955, 174, 35, 24, new double[]{1.0}, 6.5, 0.38, 0.03, 2, 1, 59),
	ENEMY56("enemy56", 56, "Monster 56", SignalImageEnemy.ENEMY56, "Treasure 56", GameSignalType.WATER, "Power Strike", 1.5, 0.15, 983, 178, 24, 35, new double[]{1.0}, 6.6, 0.38, 0.03, 2, 1, 60),
	ENEMY57("enemy57", 57, "Monster 57", SignalImageEnemy.ENEMY57, "Treasure 57", GameSignalType.WIND, "Heavy Blow", 2.0, 1.2, 1011, 182, 36, 24, new double[]{1.0}, 6.7, 0.39, 0.03, 2, 1, 76),
	ENEMY58("enemy58", 58, "Monster 58", SignalImageEnemy.ENEMY58, "Treasure 58", GameSignalType.FIRE, "Flurry", 0.5, 1.15, 1040, 187, 25, 36, new double[]{1.0}, 6.8, 0.39, 0.03, 2, 1, 89),
	ENEMY59("enemy59", 59, "Monster 59", SignalImageEnemy.ENEMY59, "Treasure 59", GameSignalType.WATER, "Regenerate", -0.2, 1.1, 1070, 191, 37, 25, new double[]{1.0}, 6.9, 0.4, 0.03, 2, 1, 90),
	/**
	 * The rare category rises from 1 to 2 here and steps up every sixty ids: 3 at ENEMY120, 4 at
	 * ENEMY180 and 5 at ENEMY240. Rare and rare category therefore move on different schedules.
	 * For example, ENEMY100 has rare 3 but rare category 2.
	 */
	ENEMY60("enemy60", 60, "Monster 60", SignalImageEnemy.ENEMY60, "Treasure 60", GameSignalType.WIND, "Power Strike", 1.5, 0.15, 1100, 196, 26, 38, new double[]{1.0}, 7.0, 0.4, 0.03, 2, 2, 116),
	ENEMY61("enemy61", 61, "Monster 61", SignalImageEnemy.ENEMY61, "Treasure 61", GameSignalType.FIRE, "Heavy Blow", 2.0, 1.2, 1130, 200, 38, 26, new double[]{1.0}, 7.1, 0.41, 0.03, 2, 2, 117),
	ENEMY62("enemy62", 62, "Monster 62", SignalImageEnemy.ENEMY62, "Treasure 62", GameSignalType.WATER, "Flurry", 0.5, 1.15, 1160, 204, 26, 39, new double[]{1.0}, 7.2, 0.41, 0.03, 2, 2, 118),
	ENEMY63("enemy63", 63, "Monster 63", SignalImageEnemy.ENEMY63, "Treasure 63", GameSignalType.WIND, "Regenerate", -0.2, 1.1, 1191, 209, 39, 27, new double[]{1.0}, 7.3, 0.42, 0.03, 2, 2, 143),
	ENEMY64("enemy64", 64, "Monster 64", SignalImageEnemy.ENEMY64, "Treasure 64", GameSignalType.FIRE, "Power Strike", 1.5, 0.15, 1223, 213, 27, 40, new double[]{1.0}, 7.4, 0.42, 0.03, 2, 2, 1),
	ENEMY65("enemy65", 65, "Monster 65", SignalImageEnemy.ENEMY65, "Treasure 65", GameSignalType.WATER, "Heavy Blow", 2.0, 1.2, 1255, 218, 41, 28, new double[]{1.0}, 7.5, 0.43, 0.03, 2, 2, 2),
	ENEMY66("enemy66", 66, "Monster 66", SignalImageEnemy.ENEMY66, "Treasure 66", GameSignalType.WIND, "Flurry", 0.5, 1.15, 1287, 223, 28, 41, new double[]{1.0}, 7.6, 0.43, 0.03, 2, 2, 3),
	ENEMY67("enemy67", 67, "Monster 67", SignalImageEnemy.ENEMY67, "Treasure 67", GameSignalType.FIRE, "Regenerate", -0.2, 1.1, 1319, 227, 42, 28, new double[]{1.0}, 7.7, 0.44, 0.03, 2, 2, 4),
	ENEMY68("enemy68", 68, "Monster 68", SignalImageEnemy.ENEMY68, "Treasure 68", GameSignalType.WATER, "Power Strike", 1.5, 0.15, 1352, 232, 29, 42, new double[]{1.0}, 7.8, 0.44, 0.03, 2, 2, 5),
	ENEMY69("enemy69", 69, "Monster 69", SignalImageEnemy.ENEMY69, "Treasure 69", GameSignalType.WIND, "Heavy Blow", 2.0, 1.2, 1386, 237, 43, 29, new double[]{1.0}, 7.9, 0.44, 0.03, 2, 2, 6),
	ENEMY70("enemy70", 70, "Monster 70", SignalImageEnemy.ENEMY70, "Treasure 70", GameSignalType.FIRE, "Flurry", 0.5, 1.15, 1420, 242, 30, 44, new double[]{1.0}, 8.0, 0.45, 0.03, 2, 2, 7),
	ENEMY71("enemy71", 71, "Monster 71", SignalImageEnemy.ENEMY71, "Treasure 71", GameSignalType.WATER, "Regenerate", -0.2, 1.1, 1454, 246, 44, 30, new double[]{1.0}, 8.1, 0.45, 0.03, 2, 2, 8),
	ENEMY72("enemy72", 72, "Monster 72", SignalImageEnemy.ENEMY72, "Treasure 72", GameSignalType.WIND, "Power Strike", 1.5, 0.15, 1488, 251, 30, 45, new double[]{1.0}, 8.2, 0.46, 0.03, 2, 2, 9),
	ENEMY73("enemy73", 73, "Monster 73", SignalImageEnemy.ENEMY73, "Treasure 73", GameSignalType.FIRE, "Heavy Blow", 2.0, 1.2, 1523, 256, 45, 31, new double[]{1.0}, 8.3, 0.46, 0.03, 2, 2, 10),
	ENEMY74("enemy74", 74, "Monster 74", SignalImageEnemy.ENEMY74, "Treasure 74", GameSignalType.WATER, "Flurry", 0.5, 1.15, 1559, 261, 31, 46, new double[]{1.0}, 8.4, 0.47, 0.03, 2, 2, 11),
	ENEMY75("enemy75", 75, "Monster 75", SignalImageEnemy.ENEMY75, "Treasure 75", GameSignalType.WIND, "Regenerate", -0.2, 1.1, 1595, 266, 47, 32, new double[]{1.0}, 8.5, 0.47, 0.03, 2, 2, 12),
	ENEMY76("enemy76", 76, "Monster 76", SignalImageEnemy.ENEMY76, "Treasure 76", GameSignalType.FIRE, "Power Strike", 1.5, 0.15, 1631, 271, 32, 47, new double[]{1.0}, 8.6, 0.48, 0.03, 2, 2, 26),
	ENEMY77("enemy77", 77, "Monster 77", SignalImageEnemy.ENEMY77, "Treasure 77", GameSignalType.WATER, "Heavy Blow", 2.0, 1.2, 1667, 276, 48, 32, new double[]{1.0}, 8.7, 0.48, 0.03, 2, 2, 29),
	ENEMY78("enemy78", 78, "Monster 78", SignalImageEnemy.ENEMY78, "Treasure 78", GameSignalType.WIND, "Flurry", 0.5, 1.15, 1704, 281, 33, 48, new double[]{1.0}, 8.8, 0.49, 0.03, 2, 2, 31),
	ENEMY79("enemy79", 79, "Monster 79", SignalImageEnemy.ENEMY79, "Treasure 79", GameSignalType.FIRE, "Regenerate", -0.2, 1.1, 1742, 286, 49, 33, new double[]{1.0}, 8.9, 0.49, 0.03, 2, 2, 33),
	ENEMY80("enemy80", 80, "Monster 80", SignalImageEnemy.ENEMY80, "Treasure 80", GameSignalType.WATER, "Power Strike", 1.5, 0.15, 1780, 292, 34, 50, new double[]{1.0}, 9.0, 0.5, 0.03, 2, 2, 38),
	ENEMY81("enemy81", 81, "Monster 81", SignalImageEnemy.ENEMY81, "Treasure 81", GameSignalType.WIND, "Heavy Blow", 2.0, 1.2, 1818, 297, 50, 34, new double[]{1.0}, 9.1, 0.51, 0.03, 2, 2, 39),
	ENEMY82("enemy82", 82, "Monster 82", SignalImageEnemy.ENEMY82, "Treasure 82", GameSignalType.FIRE, "Flurry", 0.5, 1.15, 1856, 302, 34, 51, new double[]{1.0}, 9.2, 0.51, 0.03, 2, 2, 40),
	ENEMY83("enemy83", 83, "Monster 83", SignalImageEnemy.ENEMY83, "Treasure 83", GameSignalType.WATER, "Regenerate", -0.2, 1.1, 1895, 307, 51, 35, new double[]{1.0}, 9.3, 0.52, 0.03, 2, 2, 41),
	ENEMY84("enemy84", 84, "Monster 84", SignalImageEnemy.ENEMY84, "Treasure 84", GameSignalType.WIND, "Power Strike", 1.5, 0.15, 1935, 313, 35, 52, new double[]{1.0}, 9.4, 0.52, 0.03, 2, 2, 42),
	ENEMY85("enemy85", 85, "Monster 85", SignalImageEnemy.ENEMY85, "Treasure 85", GameSignalType.FIRE, "Heavy Blow", 2.0, 1.2, 1975, 318, 53, 36, new double[]{1.0}, 9.5, 0.53, 0.03, 2, 2, 43),
	ENEMY86("enemy86", 86, "Monster 86", SignalImageEnemy.ENEMY86, "Treasure 86", GameSignalType.WATER, "Flurry", 0.5, 1.15, 2015, 323, 36, 53, new double[]{1.0}, 9.6, 0.53, 0.03, 2, 2, 58),
	ENEMY87("enemy87", 87, "Monster 87", SignalImageEnemy.ENEMY87, "Treasure 87", GameSignalType.WIND, "Regenerate", -0.2, 1.1, 2055, 329, 54, 36, new double[]{1.0}, 9.7, 0.54, 0.03, 2, 2, 59),
	ENEMY88("enemy88", 88, "Monster 88", SignalImageEnemy.ENEMY88, "Treasure 88", GameSignalType.FIRE, "Power Strike", 1.5, 0.15, 2096, 334, 37, 54, new double[]{1.0}, 9.8, 0.54, 0.03, 2, 2, 60),
	ENEMY89("enemy89", 89, "Monster 89", SignalImageEnemy.ENEMY89, "Treasure 89", GameSignalType.WATER, "Heavy Blow", 2.0, 1.2, 2138, 340, 55, 37, new double[]{1.0}, 9.9, 0.55, 0.03, 2, 2, 76),
	ENEMY90("enemy90", 90, "Monster 90", SignalImageEnemy.ENEMY90, "Treasure 90", GameSignalType.WIND, "Flurry", 0.5, 1.15, 2180, 346, 38, 56, new double[]{1.0}, 10.0, 0.55, 0.03, 2, 2, 89),
	ENEMY91("enemy91", 91, "Monster 91", SignalImageEnemy.ENEMY91, "Treasure 91", GameSignalType.FIRE, "Regenerate", -0.2, 1.1, 2222, 351, 56, 38, new double[]{1.0}, 10.1, 0.56, 0.03, 2, 2, 90),
	ENEMY92("enemy92", 92, "Monster 92", SignalImageEnemy.ENEMY92, "Treasure 92", GameSignalType.WATER, "Power Strike", 1.5, 0.15, 2264, 357, 38, 57, new double[]{1.0}, 10.2, 0.56, 0.03, 2, 2, 116),
	ENEMY93("enemy93", 93, "Monster 93", SignalImageEnemy.ENEMY93, "Treasure 93", GameSignalType.WIND, "Heavy Blow", 2.0, 1.2, 2307, 362, 57, 39, new double[]{1.0}, 10.3, 0.57, 0.03, 2, 2, 117),
	ENEMY94("enemy94", 94, "Monster 94", SignalImageEnemy.ENEMY94, "Treasure 94", GameSignalType.FIRE, "Flurry", 0.5, 1.15, 2351, 368, 39, 58, new double[]{1.0}, 10.4, 0.57, 0.03, 2, 2, 118),
	ENEMY95("enemy95", 95, "Monster 95", SignalImageEnemy.ENEMY95, "Treasure 95", GameSignalType.WATER, "Regenerate", -0.2, 1.1, 2395, 374, 59, 40, new double[]{1.0}, 10.5, 0.57, 0.03, 2, 2, 143),
	ENEMY96("enemy96", 96, "Monster 96", SignalImageEnemy.ENEMY96, "Treasure 96", GameSignalType.WIND, "Power Strike", 1.5, 0.15, 2439, 380, 40, 59, new double[]{1.0}, 10.6, 0.58, 0.03, 2, 2, 1),
	ENEMY97("enemy97", 97, "Monster 97", SignalImageEnemy.ENEMY97, "Treasure 97", GameSignalType.FIRE, "Heavy Blow", 2.0, 1.2, 2483, 386, 60, 40, new double[]{1.0}, 10.7, 0.58, 0.03, 2, 2, 2),
	ENEMY98("enemy98", 98, "Monster 98", SignalImageEnemy.ENEMY98, "Treasure 98", GameSignalType.WATER, "Flurry", 0.5, 1.15, 2528, 392, 41, 60, new double[]{1.0}, 10.8, 0.59, 0.03, 2, 2, 3),
	ENEMY99("enemy99", 99, "Monster 99", SignalImageEnemy.ENEMY99, "Treasure 99", GameSignalType.WIND, "Regenerate", -0.2, 1.1, 2574, 398, 61, 41, new double[]{1.0}, 10.9, 0.59, 0.03, 2, 2, 4),
	/**
	 * Coin is 11.0 and jewel 0.6 here. In the run from ENEMY1 to ENEMY280 the coin value is one
	 * plus a tenth of the id (ENEMY1 1.1, ENEMY200 21.0, ENEMY280 29.0), while jewel grows more
	 * slowly, from 0.11 to 1.5. The constructor stores both as doubles without rounding.
	 */
	ENEMY100("enemy100", 100, "Monster 100", SignalImageEnemy.ENEMY100, "Treasure 100", GameSignalType.FIRE, "Power Strike", 1.5, 0.15, 2620, 404, 42, 62, new double[]{1.0}, 11.0, 0.6, 0.03, 3, 2, 5),
	ENEMY101("enemy101", 101, "Monster 101", SignalImageEnemy.ENEMY101, "Treasure 101", GameSignalType.WATER, "Heavy Blow", 2.0, 1.2, 2666, 410, 62, 42, new double[]{1.0}, 11.1, 0.6, 0.03, 3, 2, 6),
	ENEMY102("enemy102", 102, "Monster 102", SignalImageEnemy.ENEMY102, "Treasure 102", GameSignalType.WIND, "Flurry", 0.5, 1.15, 2712, 416, 42, 63, new double[]{1.0}, 11.2, 0.61, 0.03, 3, 2, 7),
	ENEMY103("enemy103", 103, "Monster 103", SignalImageEnemy.ENEMY103, "Treasure 103", GameSignalType.FIRE, "Regenerate", -0.2, 1.1, 2759, 422, 63, 43, new double[]{1.0}, 11.3, 0.61, 0.03, 3, 2, 8),
	ENEMY104("enemy104", 104, "Monster 104", SignalImageEnemy.ENEMY104, "Treasure 104", GameSignalType.WATER, "Power Strike", 1.5, 0.15, 2807, 428, 43, 64, new double[]{1.0}, 11.4, 0.62, 0.03, 3, 2, 9),
	ENEMY105("enemy105", 105, "Monster 105", SignalImageEnemy.ENEMY105, "Treasure 105", GameSignalType.WIND, "Heavy Blow", 2.0, 1.2, 2855, 434, 65, 44, new double[]{1.0}, 11.5, 0.62, 0.03, 3, 2, 10),
	ENEMY106("enemy106", 106, "Monster 106", SignalImageEnemy.ENEMY106, "Treasure 106", GameSignalType.FIRE, "Flurry", 0.5, 1.15, 2903, 440, 44, 65, new double[]{1.0}, 11.6, 0.63, 0.03, 3, 2, 11),
	ENEMY107("enemy107", 107, "Monster 107", SignalImageEnemy.ENEMY107, "Treasure 107", GameSignalType.WATER, "Regenerate", -0.2, 1.1, 2951, 446, 66, 44, new double[]{1.0}, 11.7, 0.64, 0.03, 3, 2, 12),
	ENEMY108("enemy108", 108, "Monster 108", SignalImageEnemy.ENEMY108, "Treasure 108", GameSignalType.WIND, "Power Strike", 1.5, 0.15, 3000, 453, 45, 66, new double[]{1.0}, 11.8, 0.64, 0.03, 3, 2, 26),
	ENEMY109("enemy109", 109, "Monster 109", SignalImageEnemy.ENEMY109, "Treasure 109", GameSignalType.FIRE, "Heavy Blow", 2.0, 1.2, 3050, 459, 67, 45, new double[]{1.0}, 11.9, 0.65, 0.03, 3, 2, 29),
	ENEMY110("enemy110", 110, "Monster 110", SignalImageEnemy.ENEMY110, "Treasure 110", GameSignalType.WATER, "Flurry", 0.5, 1.15, 3100, 466, 46, 68, new double[]{1.0}, 12.0, 0.65, 0.03, 3, 2, 31),
	ENEMY111("enemy111", 111, "Monster 111", SignalImageEnemy.ENEMY111, "Treasure 111", GameSignalType.WIND, "Regenerate", -0.2, 1.1, 3150, 472, 68, 46, new double[]{1.0}, 12.1, 0.66, 0.03, 3, 2, 33),
	ENEMY112("enemy112", 112, "Monster 112", SignalImageEnemy.ENEMY112, "Treasure 112", GameSignalType.FIRE, "Power Strike", 1.5, 0.15, 3200, 478, 46, 69, new double[]{1.0}, 12.2, 0.66, 0.03, 3, 2, 38),
	ENEMY113("enemy113", 113, "Monster 113", SignalImageEnemy.ENEMY113, "Treasure 113", GameSignalType.WATER, "Heavy Blow", 2.0, 1.2, 3251, 485, 69, 47, new double[]{1.0}, 12.3, 0.66, 0.03, 3, 2, 39),
	ENEMY114("enemy114", 114, "Monster 114", SignalImageEnemy.ENEMY114, "Treasure 114", GameSignalType.WIND, "Flurry", 0.5, 1.15, 3303, 491, 47, 70, new double[]{1.0}, 12.4, 0.67, 0.03, 3, 2, 40),
	ENEMY115("enemy115", 115, "Monster 115", SignalImageEnemy.ENEMY115, "Treasure 115", GameSignalType.FIRE, "Regenerate", -0.2, 1.1, 3355, 498, 71, 48, new double[]{1.0}, 12.5, 0.67, 0.03, 3, 2, 41),
	ENEMY116("enemy116", 116, "Monster 116", SignalImageEnemy.ENEMY116, "Treasure 116", GameSignalType.WATER, "Power Strike", 1.5, 0.15, 3407, 505, 48, 71, new double[]{1.0}, 12.6, 0.68, 0.03, 3, 2, 42),
	ENEMY117("enemy117", 117, "Monster 117", SignalImageEnemy.ENEMY117, "Treasure 117", GameSignalType.WIND, "Heavy Blow", 2.0, 1.2, 3459, 511, 72, 48, new double[]{1.0}, 12.7, 0.68, 0.03, 3, 2, 43),
	ENEMY118("enemy118", 118, "Monster 118", SignalImageEnemy.ENEMY118, "Treasure 118", GameSignalType.FIRE, "Flurry", 0.5, 1.15, 3512, 518, 49, 72, new double[]{1.0}, 12.8, 0.69, 0.03, 3, 2, 58),
	ENEMY119("enemy119", 119, "Monster 119", SignalImageEnemy.ENEMY119, "Treasure 119", GameSignalType.WATER, "Regenerate", -0.2, 1.1, 3566, 525, 73, 49, new double[]{1.0}, 12.9, 0.69, 0.03, 3, 2, 59),
	/**
	 * This row's vit 3620, atk 532, strDef 50, mgcDef 74, coin 13.0, jewel 0.7, rare 3 and rare
	 * category 3 reappear on ENEMY300, which has its own id, strings, model and sid (26 there, 60
	 * here). Each constant holds its own field values, so editing one of the two rows leaves the
	 * other as it was.
	 */
	ENEMY120("enemy120", 120, "Monster 120", SignalImageEnemy.ENEMY120, "Treasure 120", GameSignalType.WIND, "Power Strike", 1.5, 0.15, 3620, 532, 50, 74, new double[]{1.0}, 13.0, 0.7, 0.03, 3, 3, 60),
	ENEMY121("enemy121", 121, "Monster 121", SignalImageEnemy.ENEMY121, "Treasure 121", GameSignalType.FIRE, "Heavy Blow", 2.0, 1.2, 3674, 538, 74, 50, new double[]{1.0}, 13.1, 0.7, 0.03, 3, 3, 76),
	ENEMY122("enemy122", 122, "Monster 122", SignalImageEnemy.ENEMY122, "Treasure 122", GameSignalType.WATER, "Flurry", 0.5, 1.15, 3728, 545, 50, 75, new double[]{1.0}, 13.2, 0.71, 0.03, 3, 3, 89),
	ENEMY123("enemy123", 123, "Monster 123", SignalImageEnemy.ENEMY123, "Treasure 123", GameSignalType.WIND, "Regenerate", -0.2, 1.1, 3783, 552, 75, 51, new double[]{1.0}, 13.3, 0.71, 0.03, 3, 3, 90),
	ENEMY124("enemy124", 124, "Monster 124", SignalImageEnemy.ENEMY124, "Treasure 124", GameSignalType.FIRE, "Power Strike", 1.5, 0.15, 3839, 559, 51, 76, new double[]{1.0}, 13.4, 0.72, 0.03, 3, 3, 116),
	ENEMY125("enemy125", 125, "Monster 125", SignalImageEnemy.ENEMY125, "Treasure 125", GameSignalType.WATER, "Heavy Blow", 2.0, 1.2, 3895, 566, 77, 52, new double[]{1.0}, 13.5, 0.72, 0.03, 3, 3, 117),
	ENEMY126("enemy126", 126, "Monster 126", SignalImageEnemy.ENEMY126, "Treasure 126", GameSignalType.WIND, "Flurry", 0.5, 1.15, 3951, 573, 52, 77, new double[]{1.0}, 13.6, 0.73, 0.03, 3, 3, 118),
	ENEMY127("enemy127", 127, "Monster 127", SignalImageEnemy.ENEMY127, "Treasure 127", GameSignalType.FIRE, "Regenerate", -0.2, 1.1, 4007, 580, 78, 52, new double[]{1.0}, 13.7, 0.73, 0.03, 3, 3, 143),
	ENEMY128("enemy128", 128, "Monster 128", SignalImageEnemy.ENEMY128, "Treasure 128", GameSignalType.WATER, "Power Strike", 1.5, 0.15, 4064, 587, 53, 78, new double[]{1.0}, 13.8, 0.74, 0.03, 3, 3, 1),
	ENEMY129("enemy129", 129, "Monster 129", SignalImageEnemy.ENEMY129, "Treasure 129", GameSignalType.WIND, "Heavy Blow", 2.0, 1.2, 4122, 594, 79, 53, new double[]{1.0}, 13.9, 0.74, 0.03, 3, 3, 2),
	ENEMY130("enemy130", 130, "Monster 130", SignalImageEnemy.ENEMY130, "Treasure 130", GameSignalType.FIRE, "Flurry", 0.5, 1.15, 4180, 602, 54, 80, new double[]{1.0}, 14.0, 0.75, 0.03, 3, 3, 3),
	ENEMY131("enemy131", 131, "Monster 131", SignalImageEnemy.ENEMY131, "Treasure 131", GameSignalType.WATER, "Regenerate", -0.2, 1.1, 4238, 609, 80, 54, new double[]{1.0}, 14.1, 0.76, 0.03, 3, 3, 4),
	ENEMY132("enemy132", 132, "Monster 132", SignalImageEnemy.ENEMY132, "Treasure 132", GameSignalType.WIND, "Power Strike", 1.5, 0.15, 4296, 616, 54, 81, new double[]{1.0}, 14.2, 0.76, 0.03, 3, 3, 5),
	ENEMY133("enemy133", 133, "Monster 133", SignalImageEnemy.ENEMY133, "Treasure 133", GameSignalType.FIRE, "Heavy Blow", 2.0, 1.2, 4355, 623, 81, 55, new double[]{1.0}, 14.3, 0.77, 0.03, 3, 3, 6),
	ENEMY134("enemy134", 134, "Monster 134", SignalImageEnemy.ENEMY134, "Treasure 134", GameSignalType.WATER, "Flurry", 0.5, 1.15, 4415, 631, 55, 82, new double[]{1.0}, 14.4, 0.77, 0.03, 3, 3, 7),
	ENEMY135("enemy135", 135, "Monster 135", SignalImageEnemy.ENEMY135, "Treasure 135", GameSignalType.WIND, "Regenerate", -0.2, 1.1, 4475, 638, 83, 56, new double[]{1.0}, 14.5, 0.78, 0.03, 3, 3, 8),
	ENEMY136("enemy136", 136, "Monster 136", SignalImageEnemy.ENEMY136, "Treasure 136", GameSignalType.FIRE, "Power Strike", 1.5, 0.15, 4535, 645, 56, 83, new double[]{1.0}, 14.6, 0.78, 0.03, 3, 3, 9),
	ENEMY137("enemy137", 137, "Monster 137", SignalImageEnemy.ENEMY137, "Treasure 137", GameSignalType.WATER, "Heavy Blow", 2.0, 1.2, 4595, 653, 84, 56, new double[]{1.0}, 14.7, 0.79, 0.03, 3, 3, 10),
	ENEMY138("enemy138", 138, "Monster 138", SignalImageEnemy.ENEMY138, "Treasure 138", GameSignalType.WIND, "Flurry", 0.5, 1.15, 4656, 660, 57, 84, new double[]{1.0}, 14.8, 0.79, 0.03, 3, 3, 11),
	ENEMY139("enemy139", 139, "Monster 139", SignalImageEnemy.ENEMY139, "Treasure 139", GameSignalType.FIRE, "Regenerate", -0.2, 1.1, 4718, 668, 85, 57, new double[]{1.0}, 14.9, 0.79, 0.03, 3, 3, 12),
	ENEMY140("enemy140", 140, "Monster 140", SignalImageEnemy.ENEMY140, "Treasure 140", GameSignalType.WATER, "Power Strike", 1.5, 0.15, 4780, 676, 58, 86, new double[]{1.0}, 15.0, 0.8, 0.03, 3, 3, 26),
	ENEMY141("enemy141", 141, "Monster 141", SignalImageEnemy.ENEMY141, "Treasure 141", GameSignalType.WIND, "Heavy Blow", 2.0, 1.2, 4842, 683, 86, 58, new double[]{1.0}, 15.1, 0.8, 0.03, 3, 3, 29),
	ENEMY142("enemy142", 142, "Monster 142", SignalImageEnemy.ENEMY142, "Treasure 142", GameSignalType.FIRE, "Flurry", 0.5, 1.15, 4904, 691, 58, 87, new double[]{1.0}, 15.2, 0.81, 0.03, 3, 3, 31),
	ENEMY143("enemy143", 143, "Monster 143", SignalImageEnemy.ENEMY143, "Treasure 143", GameSignalType.WATER, "Regenerate", -0.2, 1.1, 4967, 698, 87, 59, new double[]{1.0}, 15.3, 0.81, 0.03, 3, 3, 33),
	ENEMY144("enemy144", 144, "Monster 144", SignalImageEnemy.ENEMY144, "Treasure 144", GameSignalType.WIND, "Power Strike", 1.5, 0.15, 5031, 706, 59, 88, new double[]{1.0}, 15.4, 0.82, 0.03, 3, 3, 38),
	ENEMY145("enemy145", 145, "Monster 145", SignalImageEnemy.ENEMY145, "Treasure 145", GameSignalType.FIRE, "Heavy Blow", 2.0, 1.2, 5095, 714, 89, 60, new double[]{1.0}, 15.5, 0.82, 0.03, 3, 3, 39),
	ENEMY146("enemy146", 146, "Monster 146", SignalImageEnemy.ENEMY146, "Treasure 146", GameSignalType.WATER, "Flurry", 0.5, 1.15, 5159, 722, 60, 89, new double[]{1.0}, 15.6, 0.83, 0.03, 3, 3, 40),
	ENEMY147("enemy147", 147, "Monster 147", SignalImageEnemy.ENEMY147, "Treasure 147", GameSignalType.WIND, "Regenerate", -0.2, 1.1, 5223, 730, 90, 60, new double[]{1.0}, 15.7, 0.83, 0.03, 3, 3, 41),
	ENEMY148("enemy148", 148, "Monster 148", SignalImageEnemy.ENEMY148, "Treasure 148", GameSignalType.FIRE, "Power Strike", 1.5, 0.15, 5288, 738, 61, 90, new double[]{1.0}, 15.8, 0.84, 0.03, 3, 3, 42),
	ENEMY149("enemy149", 149, "Monster 149", SignalImageEnemy.ENEMY149, "Treasure 149", GameSignalType.WATER, "Heavy Blow", 2.0, 1.2, 5354, 746, 91, 61, new double[]{1.0}, 15.9, 0.84, 0.03, 3, 3, 43),
	/**
	 * ENEMY306 and ENEMY400 repeat this row's vit 5420, atk 754, defences 62 and 92, coin 16.0,
	 * jewel 0.85 and rarity 4 and 3. ENEMY400 has type FIRE and skill Power Strike where this row
	 * has WIND and Flurry, so the shared numbers do not imply a shared type or skill.
	 */
	ENEMY150("enemy150", 150, "Monster 150", SignalImageEnemy.ENEMY150, "Treasure 150", GameSignalType.WIND, "Flurry", 0.5, 1.15, 5420, 754, 62, 92, new double[]{1.0}, 16.0, 0.85, 0.03, 4, 3, 58),
	ENEMY151("enemy151", 151, "Monster 151", SignalImageEnemy.ENEMY151, "Treasure 151", GameSignalType.FIRE, "Regenerate", -0.2, 1.1, 5486, 762, 92, 62, new double[]{1.0}, 16.1, 0.85, 0.03, 4, 3, 59),
	ENEMY152("enemy152", 152, "Monster 152", SignalImageEnemy.ENEMY152, "Treasure 152", GameSignalType.WATER, "Power Strike", 1.5, 0.15, 5552, 770, 62, 93, new double[]{1.0}, 16.2, 0.86, 0.03, 4, 3, 60),
	ENEMY153("enemy153", 153, "Monster 153", SignalImageEnemy.ENEMY153, "Treasure 153", GameSignalType.WIND, "Heavy Blow", 2.0, 1.2, 5619, 778, 93, 63, new double[]{1.0}, 16.3, 0.86, 0.03, 4, 3, 76),
	ENEMY154("enemy154", 154, "Monster 154", SignalImageEnemy.ENEMY154, "Treasure 154", GameSignalType.FIRE, "Flurry", 0.5, 1.15, 5687, 786, 63, 94, new double[]{1.0}, 16.4, 0.87, 0.03, 4, 3, 89),
	ENEMY155("enemy155", 155, "Monster 155", SignalImageEnemy.ENEMY155, "Treasure 155", GameSignalType.WATER, "Regenerate", -0.2, 1.1, 5755, 794, 95, 64, new double[]{1.0}, 16.5, 0.88, 0.03, 4, 3, 90),
	ENEMY156("enemy156", 156, "Monster 156", SignalImageEnemy.ENEMY156, "Treasure 156", GameSignalType.WIND, "Power Strike", 1.5, 0.15, 5823, 802, 64, 95, new double[]{1.0}, 16.6, 0.88, 0.03, 4, 3, 116),
	ENEMY157("enemy157", 157, "Monster 157", SignalImageEnemy.ENEMY157, "Treasure 157", GameSignalType.FIRE, "Heavy Blow", 2.0, 1.2, 5891, 810, 96, 64, new double[]{1.0}, 16.7, 0.89, 0.03, 4, 3, 117),
	ENEMY158("enemy158", 158, "Monster 158", SignalImageEnemy.ENEMY158, "Treasure 158", GameSignalType.WATER, "Flurry", 0.5, 1.15, 5960, 819, 65, 96, new double[]{1.0}, 16.8, 0.89, 0.03, 4, 3, 118),
	ENEMY159("enemy159", 159, "Monster 159", SignalImageEnemy.ENEMY159, "Treasure 159", GameSignalType.WIND, "Regenerate", -0.2, 1.1, 6030, 827, 97, 65, new double[]{1.0}, 16.9, 0.9, 0.03, 4, 3, 143),
	ENEMY160("enemy160", 160, "Monster 160", SignalImageEnemy.ENEMY160, "Treasure 160", GameSignalType.FIRE, "Power Strike", 1.5, 0.15, 6100, 836, 66, 98, new double[]{1.0}, 17.0, 0.9, 0.03, 4, 3, 1),
	ENEMY161("enemy161", 161, "Monster 161", SignalImageEnemy.ENEMY161, "Treasure 161", GameSignalType.WATER, "Heavy Blow", 2.0, 1.2, 6170, 844, 98, 66, new double[]{1.0}, 17.1, 0.91, 0.03, 4, 3, 2),
	ENEMY162("enemy162", 162, "Monster 162", SignalImageEnemy.ENEMY162, "Treasure 162", GameSignalType.WIND, "Flurry", 0.5, 1.15, 6240, 852, 66, 99, new double[]{1.0}, 17.2, 0.91, 0.03, 4, 3, 3),
	ENEMY163("enemy163", 163, "Monster 163", SignalImageEnemy.ENEMY163, "Treasure 163", GameSignalType.FIRE, "Regenerate", -0.2, 1.1, 6311, 861, 99, 67, new double[]{1.0}, 17.3, 0.91, 0.03, 4, 3, 4),
	ENEMY164("enemy164", 164, "Monster 164", SignalImageEnemy.ENEMY164, "Treasure 164", GameSignalType.WATER, "Power Strike", 1.5, 0.15, 6383, 869, 67, 100, new double[]{1.0}, 17.4, 0.92, 0.03, 4, 3, 5),
	ENEMY165("enemy165", 165, "Monster 165", SignalImageEnemy.ENEMY165, "Treasure 165", GameSignalType.WIND, "Heavy Blow", 2.0, 1.2, 6455, 878, 101, 68, new double[]{1.0}, 17.5, 0.92, 0.03, 4, 3, 6),
	ENEMY166("enemy166", 166, "Monster 166", SignalImageEnemy.ENEMY166, "Treasure 166", GameSignalType.FIRE, "Flurry", 0.5, 1.15, 6527, 887, 68, 101, new double[]{1.0}, 17.6, 0.93, 0.03, 4, 3, 7),
	ENEMY167("enemy167", 167, "Monster 167", SignalImageEnemy.ENEMY167, "Treasure 167", GameSignalType.WATER, "Regenerate", -0.2, 1.1, 6599, 895, 102, 68, new double[]{1.0}, 17.7, 0.93, 0.03, 4, 3, 8),
	ENEMY168("enemy168", 168, "Monster 168", SignalImageEnemy.ENEMY168, "Treasure 168", GameSignalType.WIND, "Power Strike", 1.5, 0.15, 6672, 904, 69, 102, new double[]{1.0}, 17.8, 0.94, 0.03, 4, 3, 9),
	ENEMY169("enemy169", 169, "Monster 169", SignalImageEnemy.ENEMY169, "Treasure 169", GameSignalType.FIRE, "Heavy Blow", 2.0, 1.2, 6746, 913, 103, 69, new double[]{1.0}, 17.9, 0.94, 0.03, 4, 3, 10),
	ENEMY170("enemy170", 170, "Monster 170", SignalImageEnemy.ENEMY170, "Treasure 170", GameSignalType.WATER, "Flurry", 0.5, 1.15, 6820, 922, 70, 104, new double[]{1.0}, 18.0, 0.95, 0.03, 4, 3, 11),
	ENEMY171("enemy171", 171, "Monster 171", SignalImageEnemy.ENEMY171, "Treasure 171", GameSignalType.WIND, "Regenerate", -0.2, 1.1, 6894, 930, 104, 70, new double[]{1.0}, 18.1, 0.95, 0.03, 4, 3, 12),
	ENEMY172("enemy172", 172, "Monster 172", SignalImageEnemy.ENEMY172, "Treasure 172", GameSignalType.FIRE, "Power Strike", 1.5, 0.15, 6968, 939, 70, 105, new double[]{1.0}, 18.2, 0.96, 0.03, 4, 3, 26),
	ENEMY173("enemy173", 173, "Monster 173", SignalImageEnemy.ENEMY173, "Treasure 173", GameSignalType.WATER, "Heavy Blow", 2.0, 1.2, 7043, 948, 105, 71, new double[]{1.0}, 18.3, 0.96, 0.03, 4, 3, 29),
	ENEMY174("enemy174", 174, "Monster 174", SignalImageEnemy.ENEMY174, "Treasure 174", GameSignalType.WIND, "Flurry", 0.5, 1.15, 7119, 957, 71, 106, new double[]{1.0}, 18.4, 0.97, 0.03, 4, 3, 31),
	ENEMY175("enemy175", 175, "Monster 175", SignalImageEnemy.ENEMY175, "Treasure 175", GameSignalType.FIRE, "Regenerate", -0.2, 1.1, 7195, 966, 107, 72, new double[]{1.0}, 18.5, 0.97, 0.03, 4, 3, 33),
	ENEMY176("enemy176", 176, "Monster 176", SignalImageEnemy.ENEMY176, "Treasure 176", GameSignalType.WATER, "Power Strike", 1.5, 0.15, 7271, 975, 72, 107, new double[]{1.0}, 18.6, 0.98, 0.03, 4, 3, 38),
	ENEMY177("enemy177", 177, "Monster 177", SignalImageEnemy.ENEMY177, "Treasure 177", GameSignalType.WIND, "Heavy Blow", 2.0, 1.2, 7347, 984, 108, 72, new double[]{1.0}, 18.7, 0.98, 0.03, 4, 3, 39),
	ENEMY178("enemy178", 178, "Monster 178", SignalImageEnemy.ENEMY178, "Treasure 178", GameSignalType.FIRE, "Flurry", 0.5, 1.15, 7424, 993, 73, 108, new double[]{1.0}, 18.8, 0.99, 0.03, 4, 3, 40),
	ENEMY179("enemy179", 179, "Monster 179", SignalImageEnemy.ENEMY179, "Treasure 179", GameSignalType.WATER, "Regenerate", -0.2, 1.1, 7502, 1002, 109, 73, new double[]{1.0}, 18.9, 0.99, 0.03, 4, 3, 41),
	/**
	 * Jewel reaches 1.0 on this row, the first value of 1.0 or more in the ascending run, and it
	 * keeps rising to 1.5 by ENEMY280. ENEMY406 and ENEMY450 reuse this row's vit 7580 and atk
	 * 1012 with different sids.
	 */
	ENEMY180("enemy180", 180, "Monster 180", SignalImageEnemy.ENEMY180, "Treasure 180", GameSignalType.WIND, "Power Strike", 1.5, 0.15, 7580, 1012, 74, 110, new double[]{1.0}, 19.0, 1.0, 0.03, 4, 4, 42),
	ENEMY181("enemy181", 181, "Monster 181", SignalImageEnemy.ENEMY181, "Treasure 181", GameSignalType.FIRE, "Heavy Blow", 2.0, 1.2, 7658, 1021, 110, 74, new double[]{1.0}, 19.1, 1.01, 0.03, 4, 4, 43),
	ENEMY182("enemy182", 182, "Monster 182", SignalImageEnemy.ENEMY182, "Treasure 182", GameSignalType.WATER, "Flurry", 0.5, 1.15, 7736, 1030, 74, 111, new double[]{1.0}, 19.2, 1.01, 0.03, 4, 4, 58),
	ENEMY183("enemy183", 183, "Monster 183", SignalImageEnemy.ENEMY183, "Treasure 183", GameSignalType.WIND, "Regenerate", -0.2, 1.1, 7815, 1039, 111, 75, new double[]{1.0}, 19.3, 1.02, 0.03, 4, 4, 59),
	ENEMY184("enemy184", 184, "Monster 184", SignalImageEnemy.ENEMY184, "Treasure 184", GameSignalType.FIRE, "Power Strike", 1.5, 0.15, 7895, 1049, 75, 112, new double[]{1.0}, 19.4, 1.02, 0.03, 4, 4, 60),
	ENEMY185("enemy185", 185, "Monster 185", SignalImageEnemy.ENEMY185, "Treasure 185", GameSignalType.WATER, "Heavy Blow", 2.0, 1.2, 7975, 1058, 113, 76, new double[]{1.0}, 19.5, 1.03, 0.03, 4, 4, 76),
	ENEMY186("enemy186", 186, "Monster 186", SignalImageEnemy.ENEMY186, "Treasure 186", GameSignalType.WIND, "Flurry", 0.5, 1.15, 8055, 1067, 76, 113, new double[]{1.0}, 19.6, 1.03, 0.03, 4, 4, 89),
	ENEMY187("enemy187", 187, "Monster 187", SignalImageEnemy.ENEMY187, "Treasure 187", GameSignalType.FIRE, "Regenerate", -0.2, 1.1, 8135, 1077, 114, 76, new double[]{1.0}, 19.7, 1.04, 0.03, 4, 4, 90),
	ENEMY188("enemy188", 188, "Monster 188", SignalImageEnemy.ENEMY188, "Treasure 188", GameSignalType.WATER, "Power Strike", 1.5, 1.15, 8216, 1086, 77, 114, new double[]{1.0}, 19.8, 1.04, 0.03, 4, 4, 116),
	ENEMY189("enemy189", 189, "Monster 189", SignalImageEnemy.ENEMY189, "Treasure 189", GameSignalType.WIND, "Heavy Blow", 2.0, 1.2, 8298, 1096, 115, 77, new double[]{1.0}, 19.9, 1.04, 0.03, 4, 4, 117),
	ENEMY190("enemy190", 190, "Monster 190", SignalImageEnemy.ENEMY190, "Treasure 190", GameSignalType.FIRE, "Flurry", 0.5, 1.15, 8380, 1106, 78, 116, new double[]{1.0}, 20.0, 1.05, 0.03, 4, 4, 118),
	ENEMY191("enemy191", 191, "Monster 191", SignalImageEnemy.ENEMY191, "Treasure 191", GameSignalType.WATER, "Regenerate", -0.2, 1.1, 8462, 1115, 116, 78, new double[]{1.0}, 20.1, 1.05, 0.03, 4, 4, 143),
	ENEMY192("enemy192", 192, "Monster 192", SignalImageEnemy.ENEMY192, "Treasure 192", GameSignalType.WIND, "Power Strike", 1.5, 0.15, 8544, 1125, 78, 117, new double[]{1.0}, 20.2, 1.06, 0.03, 4, 4, 1),
	ENEMY193("enemy193", 193, "Monster 193", SignalImageEnemy.ENEMY193, "Treasure 193", GameSignalType.FIRE, "Heavy Blow", 2.0, 1.2, 8627, 1134, 117, 79, new double[]{1.0}, 20.3, 1.06, 0.03, 4, 4, 2),
	ENEMY194("enemy194", 194, "Monster 194", SignalImageEnemy.ENEMY194, "Treasure 194", GameSignalType.WATER, "Flurry", 0.5, 1.15, 8711, 1144, 79, 118, new double[]{1.0}, 20.4, 1.07, 0.03, 4, 4, 3),
	ENEMY195("enemy195", 195, "Monster 195", SignalImageEnemy.ENEMY195, "Treasure 195", GameSignalType.WIND, "Regenerate", -0.2, 1.1, 8795, 1154, 119, 80, new double[]{1.0}, 20.5, 1.07, 0.03, 4, 4, 4),
	ENEMY196("enemy196", 196, "Monster 196", SignalImageEnemy.ENEMY196, "Treasure 196", GameSignalType.FIRE, "Power Strike", 1.5, 0.15, 8879, 1164, 80, 119, new double[]{1.0}, 20.6, 1.08, 0.03, 4, 4, 5),
	ENEMY197("enemy197", 197, "Monster 197", SignalImageEnemy.ENEMY197, "Treasure 197", GameSignalType.WATER, "Heavy Blow", 2.0, 1.2, 8963, 1174, 120, 80, new double[]{1.0}, 20.7, 1.08, 0.03, 4, 4, 6),
	ENEMY198("enemy198", 198, "Monster 198", SignalImageEnemy.ENEMY198, "Treasure 198", GameSignalType.WIND, "Flurry", 0.5, 1.15, 9048, 1184, 81, 120, new double[]{1.0}, 20.8, 1.09, 0.03, 4, 4, 7),
	ENEMY199("enemy199", 199, "Monster 199", SignalImageEnemy.ENEMY199, "Treasure 199", GameSignalType.FIRE, "Regenerate", -0.2, 1.1, 9134, 1194, 121, 81, new double[]{1.0}, 20.9, 1.09, 0.03, 4, 4, 8),
	/**
	 * The same vit 9220, atk 1204, defences 82 and 122, coin 21.0 and jewel 1.1 appear on
	 * ENEMY410, ENEMY454 and ENEMY500 as well. Four constants thus return identical Vit, Atk,
	 * StrDef, MgcDef, Coin and Jewel values while differing in id, sid and strings.
	 */
	ENEMY200("enemy200", 200, "Monster 200", SignalImageEnemy.ENEMY200, "Treasure 200", GameSignalType.WATER, "Power Strike", 1.5, 0.15, 9220, 1204, 82, 122, new double[]{1.0}, 21.0, 1.1, 0.03, 5, 4, 9),
	ENEMY201("enemy201", 201, "Monster 201", SignalImageEnemy.ENEMY201, "Treasure 201", GameSignalType.WIND, "Heavy Blow", 2.0, 1.2, 9306, 1214, 122, 82, new double[]{1.0}, 21.1, 1.1, 0.03, 5, 4, 10),
	ENEMY202("enemy202", 202, "Monster 202", SignalImageEnemy.ENEMY202, "Treasure 202", GameSignalType.FIRE, "Flurry", 0.5, 1.15, 9392, 1224, 82, 123, new double[]{1.0}, 21.2, 1.11, 0.03, 5, 4, 11),
	ENEMY203("enemy203", 203, "Monster 203", SignalImageEnemy.ENEMY203, "Treasure 203", GameSignalType.WATER, "Regenerate", -0.2, 1.1, 9479, 1234, 123, 83, new double[]{1.0}, 21.3, 1.11, 0.03, 5, 4, 12),
	ENEMY204("enemy204", 204, "Monster 204", SignalImageEnemy.ENEMY204, "Treasure 204", GameSignalType.WIND, "Power Strike", 1.5, 0.15, 9567, 1244, 83, 124, new double[]{1.0}, 21.4, 1.12, 0.03, 5, 4, 26),
	ENEMY205("enemy205", 205, "Monster 205", SignalImageEnemy.ENEMY205, "Treasure 205", GameSignalType.FIRE, "Heavy Blow", 2.0, 1.2, 9655, 1254, 125, 84, new double[]{1.0}, 21.5, 1.12, 0.03, 5, 4, 29),
	ENEMY206("enemy206", 206, "Monster 206", SignalImageEnemy.ENEMY206, "Treasure 206", GameSignalType.WATER, "Flurry", 0.5, 1.15, 9743, 1264, 84, 125, new double[]{1.0}, 21.6, 1.13, 0.03, 5, 4, 31),
	ENEMY207("enemy207", 207, "Monster 207", SignalImageEnemy.ENEMY207, "Treasure 207", GameSignalType.WIND, "Regenerate", -0.2, 1.1, 9831, 1274, 126, 84, new double[]{1.0}, 21.7, 1.14, 0.03, 5, 4, 33),
	ENEMY208("enemy208", 208, "Monster 208", SignalImageEnemy.ENEMY208, "Treasure 208", GameSignalType.FIRE, "Power Strike", 1.5, 0.15, 9920, 1285, 85, 126, new double[]{1.0}, 21.8, 1.14, 0.03, 5, 4, 38),
	ENEMY209("enemy209", 209, "Monster 209", SignalImageEnemy.ENEMY209, "Treasure 209", GameSignalType.WATER, "Heavy Blow", 2.0, 1.2, 10010, 1295, 127, 85, new double[]{1.0}, 21.9, 1.15, 0.03, 5, 4, 39),
	ENEMY210("enemy210", 210, "Monster 210", SignalImageEnemy.ENEMY210, "Treasure 210", GameSignalType.WIND, "Flurry", 0.5, 1.15, 10100, 1306, 86, 128, new double[]{1.0}, 22.0, 1.15, 0.03, 5, 4, 40),
	ENEMY211("enemy211", 211, "Monster 211", SignalImageEnemy.ENEMY211, "Treasure 211", GameSignalType.FIRE, "Regenerate", -0.2, 1.1, 10190, 1316, 128, 86, new double[]{1.0}, 22.1, 1.16, 0.03, 5, 4, 41),
	ENEMY212("enemy212", 212, "Monster 212", SignalImageEnemy.ENEMY212, "Treasure 212", GameSignalType.WATER, "Power Strike", 1.5, 0.15, 10280, 1326, 86, 129, new double[]{1.0}, 22.2, 1.16, 0.03, 5, 4, 42),
	ENEMY213("enemy213", 213, "Monster 213", SignalImageEnemy.ENEMY213, "Treasure 213", GameSignalType.WIND, "Heavy Blow", 2.0, 1.2, 10371, 1337, 129, 87, new double[]{1.0}, 22.3, 1.17, 0.03, 5, 4, 43),
	ENEMY214("enemy214", 214, "Monster 214", SignalImageEnemy.ENEMY214, "Treasure 214", GameSignalType.FIRE, "Flurry", 0.5, 1.15, 10463, 1347, 87, 130, new double[]{1.0}, 22.4, 1.17, 0.03, 5, 4, 58),
	ENEMY215("enemy215", 215, "Monster 215", SignalImageEnemy.ENEMY215, "Treasure 215", GameSignalType.WATER, "Regenerate", -0.2, 1.1, 10555, 1358, 131, 88, new double[]{1.0}, 22.5, 1.18, 0.03, 5, 4, 59),
	ENEMY216("enemy216", 216, "Monster 216", SignalImageEnemy.ENEMY216, "Treasure 216", GameSignalType.WIND, "Power Strike", 1.5, 0.15, 10647, 1369, 88, 131, new double[]{1.0}, 22.6, 1.18, 0.03, 5, 4, 60),
	ENEMY217("enemy217", 217, "Monster 217", SignalImageEnemy.ENEMY217, "Treasure 217", GameSignalType.FIRE, "Heavy Blow", 2.0, 1.2, 10739, 1379, 132, 88, new double[]{1.0}, 22.7, 1.19, 0.03, 5, 4, 76),
	ENEMY218("enemy218", 218, "Monster 218", SignalImageEnemy.ENEMY218, "Treasure 218", GameSignalType.WATER, "Flurry", 0.5, 1.15, 10832, 1390, 89, 132, new double[]{1.0}, 22.8, 1.19, 0.03, 5, 4, 89),
	ENEMY219("enemy219", 219, "Monster 219", SignalImageEnemy.ENEMY219, "Treasure 219", GameSignalType.WIND, "Regenerate", -0.2, 1.1, 10926, 1401, 133, 89, new double[]{1.0}, 22.9, 1.2, 0.03, 5, 4, 90),
	ENEMY220("enemy220", 220, "Monster 220", SignalImageEnemy.ENEMY220, "Treasure 220", GameSignalType.FIRE, "Power Strike", 1.5, 0.15, 11020, 1412, 90, 134, new double[]{1.0}, 23.0, 1.2, 0.03, 5, 4, 116),
	ENEMY221("enemy221", 221, "Monster 221", SignalImageEnemy.ENEMY221, "Treasure 221", GameSignalType.WATER, "Heavy Blow", 2.0, 1.2, 11114, 1422, 134, 90, new double[]{1.0}, 23.1, 1.21, 0.03, 5, 4, 117),
	ENEMY222("enemy222", 222, "Monster 222", SignalImageEnemy.ENEMY222, "Treasure 222", GameSignalType.WIND, "Flurry", 0.5, 1.15, 11208, 1433, 90, 135, new double[]{1.0}, 23.2, 1.21, 0.03, 5, 4, 118),
	ENEMY223("enemy223", 223, "Monster 223", SignalImageEnemy.ENEMY223, "Treasure 223", GameSignalType.FIRE, "Regenerate", -0.2, 1.1, 11303, 1444, 135, 91, new double[]{1.0}, 23.3, 1.22, 0.03, 5, 4, 143),
	ENEMY224("enemy224", 224, "Monster 224", SignalImageEnemy.ENEMY224, "Treasure 224", GameSignalType.WATER, "Power Strike", 1.5, 0.15, 11399, 1455, 91, 136, new double[]{1.0}, 23.4, 1.22, 0.03, 5, 4, 1),
	ENEMY225("enemy225", 225, "Monster 225", SignalImageEnemy.ENEMY225, "Treasure 225", GameSignalType.WIND, "Heavy Blow", 2.0, 1.2, 11495, 1466, 137, 92, new double[]{1.0}, 23.5, 1.23, 0.03, 5, 4, 2),
	ENEMY226("enemy226", 226, "Monster 226", SignalImageEnemy.ENEMY226, "Treasure 226", GameSignalType.FIRE, "Flurry", 0.5, 1.15, 11591, 1477, 92, 137, new double[]{1.0}, 23.6, 1.23, 0.03, 5, 4, 3),
	ENEMY227("enemy227", 227, "Monster 227", SignalImageEnemy.ENEMY227, "Treasure 227", GameSignalType.WATER, "Regenerate", -0.2, 1.1, 11687, 1488, 138, 92, new double[]{1.0}, 23.7, 1.24, 0.03, 5, 4, 4),
	ENEMY228("enemy228", 228, "Monster 228", SignalImageEnemy.ENEMY228, "Treasure 228", GameSignalType.WIND, "Power Strike", 1.5, 1.15, 11784, 1499, 93, 138, new double[]{1.0}, 23.8, 1.24, 0.03, 5, 4, 5),
	ENEMY229("enemy229", 229, "Monster 229", SignalImageEnemy.ENEMY229, "Treasure 229", GameSignalType.FIRE, "Heavy Blow", 2.0, 1.2, 11882, 1510, 139, 93, new double[]{1.0}, 23.9, 1.25, 0.03, 5, 4, 6),
	ENEMY230("enemy230", 230, "Monster 230", SignalImageEnemy.ENEMY230, "Treasure 230", GameSignalType.WATER, "Flurry", 0.5, 1.15, 11980, 1522, 94, 140, new double[]{1.0}, 24.0, 1.25, 0.03, 5, 4, 7),
	/**
	 * This row's treasure name is "Sun Medal" rather than a numbered "Treasure" string.
	 * TreasureName returns whatever string each row passes, and the other arguments follow the
	 * pattern of the neighbouring rows.
	 */
	ENEMY231("enemy231", 231, "Monster 231", SignalImageEnemy.ENEMY231, "Sun Medal", GameSignalType.WIND, "Regenerate", -0.2, 1.1, 12078, 1533, 140, 94, new double[]{1.0}, 24.1, 1.26, 0.03, 5, 4, 8),
	ENEMY232("enemy232", 232, "Monster 232", SignalImageEnemy.ENEMY232, "Treasure 232", GameSignalType.FIRE, "Power Strike", 1.5, 0.15, 12176, 1544, 94, 141, new double[]{1.0}, 24.2, 1.26, 0.03, 5, 4, 9),
	ENEMY233("enemy233", 233, "Monster 233", SignalImageEnemy.ENEMY233, "Treasure 233", GameSignalType.WATER, "Heavy Blow", 2.0, 1.2, 12275, 1555, 141, 95, new double[]{1.0}, 24.3, 1.27, 0.03, 5, 4, 10),
	ENEMY234("enemy234", 234, "Monster 234", SignalImageEnemy.ENEMY234, "Treasure 234", GameSignalType.WIND, "Flurry", 0.5, 1.15, 12375, 1567, 95, 142, new double[]{1.0}, 24.4, 1.27, 0.03, 5, 4, 11),
	ENEMY235("enemy235", 235, "Monster 235", SignalImageEnemy.ENEMY235, "Treasure 235", GameSignalType.FIRE, "Regenerate", -0.2, 1.1, 12475, 1578, 143, 96, new double[]{1.0}, 24.5, 1.28, 0.03, 5, 4, 12),
	ENEMY236("enemy236", 236, "Monster 236", SignalImageEnemy.ENEMY236, "Treasure 236", GameSignalType.WATER, "Power Strike", 1.5, 0.15, 12575, 1589, 96, 143, new double[]{1.0}, 24.6, 1.28, 0.03, 5, 4, 26),
	ENEMY237("enemy237", 237, "Monster 237", SignalImageEnemy.ENEMY237, "Treasure 237", GameSignalType.WIND, "Heavy Blow", 2.0, 1.2, 12675, 1601, 144, 96, new double[]{1.0}, 24.7, 1.29, 0.03, 5, 4, 29),
	ENEMY238("enemy238", 238, "Monster 238", SignalImageEnemy.ENEMY238, "Treasure 238", GameSignalType.FIRE, "Flurry", 0.5, 1.15, 12776, 1612, 97, 144, new double[]{1.0}, 24.8, 1.29, 0.03, 5, 4, 31),
	ENEMY239("enemy239", 239, "Monster 239", SignalImageEnemy.ENEMY239, "Treasure 239", GameSignalType.WATER, "Regenerate", -0.2, 1.1, 12878, 1624, 145, 97, new double[]{1.0}, 24.9, 1.3, 0.03, 5, 4, 33),
	ENEMY240("enemy240", 240, "Monster 240", SignalImageEnemy.ENEMY240, "Treasure 240", GameSignalType.WIND, "Power Strike", 1.5, 0.15, 12980, 1636, 98, 146, new double[]{1.0}, 25.0, 1.3, 0.03, 5, 5, 38),
	ENEMY241("enemy241", 241, "Monster 241", SignalImageEnemy.ENEMY241, "Treasure 241", GameSignalType.FIRE, "Heavy Blow", 2.0, 1.2, 13082, 1647, 146, 98, new double[]{1.0}, 25.1, 1.31, 0.03, 5, 5, 39),
	ENEMY242("enemy242", 242, "Monster 242", SignalImageEnemy.ENEMY242, "Treasure 242", GameSignalType.WATER, "Flurry", 0.5, 1.15, 13184, 1659, 98, 147, new double[]{1.0}, 25.2, 1.31, 0.03, 5, 5, 40),
	ENEMY243("enemy243", 243, "Monster 243", SignalImageEnemy.ENEMY243, "Treasure 243", GameSignalType.WIND, "Regenerate", -0.2, 1.1, 13287, 1670, 147, 99, new double[]{1.0}, 25.3, 1.32, 0.03, 5, 5, 41),
	ENEMY244("enemy244", 244, "Monster 244", SignalImageEnemy.ENEMY244, "Treasure 244", GameSignalType.FIRE, "Power Strike", 1.5, 0.15, 13391, 1682, 99, 148, new double[]{1.0}, 25.4, 1.32, 0.03, 5, 5, 42),
	ENEMY245("enemy245", 245, "Monster 245", SignalImageEnemy.ENEMY245, "Treasure 245", GameSignalType.WATER, "Heavy Blow", 2.0, 1.2, 13495, 1694, 149, 100, new double[]{1.0}, 25.5, 1.33, 0.03, 5, 5, 43),
	ENEMY246("enemy246", 246, "Monster 246", SignalImageEnemy.ENEMY246, "Treasure 246", GameSignalType.WIND, "Flurry", 0.5, 1.15, 13599, 1706, 100, 149, new double[]{1.0}, 25.6, 1.33, 0.03, 5, 5, 58),
	ENEMY247("enemy247", 247, "Monster 247", SignalImageEnemy.ENEMY247, "Treasure 247", GameSignalType.FIRE, "Regenerate", -0.2, 1.1, 13703, 1718, 150, 100, new double[]{1.0}, 25.7, 1.34, 0.03, 5, 5, 59),
	ENEMY248("enemy248", 248, "Monster 248", SignalImageEnemy.ENEMY248, "Treasure 248", GameSignalType.WATER, "Power Strike", 1.5, 0.15, 13808, 1730, 101, 150, new double[]{1.0}, 25.8, 1.34, 0.03, 5, 5, 60),
	ENEMY249("enemy249", 249, "Monster 249", SignalImageEnemy.ENEMY249, "Treasure 249", GameSignalType.WIND, "Heavy Blow", 2.0, 1.2, 13914, 1742, 151, 101, new double[]{1.0}, 25.9, 1.35, 0.03, 5, 5, 76),
	/**
	 * Rare reaches 6 on this row. That is the highest rare value anywhere in the table, and the
	 * rows from ENEMY615 onward also carry 6. Through the constructor's cast it stays exactly 6 as
	 * an int.
	 */
	ENEMY250("enemy250", 250, "Monster 250", SignalImageEnemy.ENEMY250, "Treasure 250", GameSignalType.FIRE, "Flurry", 0.5, 1.15, 14020, 1754, 102, 152, new double[]{1.0}, 26.0, 1.35, 0.03, 6, 5, 89),
	ENEMY251("enemy251", 251, "Monster 251", SignalImageEnemy.ENEMY251, "Treasure 251", GameSignalType.WATER, "Regenerate", -0.2, 1.1, 14126, 1766, 152, 102, new double[]{1.0}, 26.1, 1.35, 0.03, 6, 5, 90),
	ENEMY252("enemy252", 252, "Monster 252", SignalImageEnemy.ENEMY252, "Treasure 252", GameSignalType.WIND, "Power Strike", 1.5, 1.15, 14232, 1778, 102, 153, new double[]{1.0}, 26.2, 1.36, 0.03, 6, 5, 116),
	ENEMY253("enemy253", 253, "Monster 253", SignalImageEnemy.ENEMY253, "Treasure 253", GameSignalType.FIRE, "Heavy Blow", 2.0, 1.2, 14339, 1790, 153, 103, new double[]{1.0}, 26.3, 1.36, 0.03, 6, 5, 117),
	ENEMY254("enemy254", 254, "Monster 254", SignalImageEnemy.ENEMY254, "Treasure 254", GameSignalType.WATER, "Flurry", 0.5, 1.15, 14447, 1802, 103, 154, new double[]{1.0}, 26.4, 1.37, 0.03, 6, 5, 118),
	ENEMY255("enemy255", 255, "Monster 255", SignalImageEnemy.ENEMY255, "Treasure 255", GameSignalType.WIND, "Regenerate", -0.2, 1.1, 14555, 1814, 155, 104, new double[]{1.0}, 26.5, 1.38, 0.03, 6, 5, 143),
	ENEMY256("enemy256", 256, "Monster 256", SignalImageEnemy.ENEMY256, "Treasure 256", GameSignalType.FIRE, "Power Strike", 1.5, 1.15, 14663, 1826, 104, 155, new double[]{1.0}, 26.6, 1.38, 0.03, 6, 5, 1),
	ENEMY257("enemy257", 257, "Monster 257", SignalImageEnemy.ENEMY257, "Treasure 257", GameSignalType.WATER, "Heavy Blow", 2.0, 1.2, 14771, 1838, 156, 104, new double[]{1.0}, 26.7, 1.39, 0.03, 6, 5, 2),
	ENEMY258("enemy258", 258, "Monster 258", SignalImageEnemy.ENEMY258, "Treasure 258", GameSignalType.WIND, "Flurry", 0.5, 1.15, 14880, 1851, 105, 156, new double[]{1.0}, 26.8, 1.39, 0.03, 6, 5, 3),
	ENEMY259("enemy259", 259, "Monster 259", SignalImageEnemy.ENEMY259, "Treasure 259", GameSignalType.FIRE, "Regenerate", -0.2, 1.1, 14990, 1863, 157, 105, new double[]{1.0}, 26.9, 1.4, 0.03, 6, 5, 4),
	ENEMY260("enemy260", 260, "Monster 260", SignalImageEnemy.ENEMY260, "Treasure 260", GameSignalType.WATER, "Power Strike", 1.5, 0.15, 15100, 1876, 106, 158, new double[]{1.0}, 27.0, 1.4, 0.03, 6, 5, 5),
	ENEMY261("enemy261", 261, "Monster 261", SignalImageEnemy.ENEMY261, "Treasure 261", GameSignalType.WIND, "Heavy Blow", 2.0, 1.2, 15210, 1888, 158, 106, new double[]{1.0}, 27.1, 1.41, 0.03, 6, 5, 6),
	ENEMY262("enemy262", 262, "Monster 262", SignalImageEnemy.ENEMY262, "Treasure 262", GameSignalType.FIRE, "Flurry", 0.5, 1.15, 15320, 1900, 106, 159, new double[]{1.0}, 27.2, 1.41, 0.03, 6, 5, 7),
	ENEMY263("enemy263", 263, "Monster 263", SignalImageEnemy.ENEMY263, "Treasure 263", GameSignalType.WATER, "Regenerate", -0.2, 1.1, 15431, 1913, 159, 107, new double[]{1.0}, 27.3, 1.42, 0.03, 6, 5, 8),
	ENEMY264("enemy264", 264, "Monster 264", SignalImageEnemy.ENEMY264, "Treasure 264", GameSignalType.WIND, "Power Strike", 1.5, 0.15, 15543, 1925, 107, 160, new double[]{1.0}, 27.4, 1.42, 0.03, 6, 5, 9),
	ENEMY265("enemy265", 265, "Monster 265", SignalImageEnemy.ENEMY265, "Treasure 265", GameSignalType.FIRE, "Heavy Blow", 2.0, 1.2, 15655, 1938, 161, 108, new double[]{1.0}, 27.5, 1.43, 0.03, 6, 5, 10),
	ENEMY266("enemy266", 266, "Monster 266", SignalImageEnemy.ENEMY266, "Treasure 266", GameSignalType.WATER, "Flurry", 0.5, 1.15, 15767, 1951, 108, 161, new double[]{1.0}, 27.6, 1.43, 0.03, 6, 5, 11),
	ENEMY267("enemy267", 267, "Monster 267", SignalImageEnemy.ENEMY267, "Treasure 267", GameSignalType.WIND, "Regenerate", -0.2, 1.1, 15879, 1963, 162, 108, new double[]{1.0}, 27.7, 1.44, 0.03, 6, 5, 12),
	ENEMY268("enemy268", 268, "Monster 268", SignalImageEnemy.ENEMY268, "Treasure 268", GameSignalType.FIRE, "Power Strike", 1.5, 0.15, 15992, 1976, 109, 162, new double[]{1.0}, 27.8, 1.44, 0.03, 6, 5, 26),
	ENEMY269("enemy269", 269, "Monster 269", SignalImageEnemy.ENEMY269, "Treasure 269", GameSignalType.WATER, "Heavy Blow", 2.0, 1.2, 16106, 1989, 163, 109, new double[]{1.0}, 27.9, 1.45, 0.03, 6, 5, 29),
	ENEMY270("enemy270", 270, "Monster 270", SignalImageEnemy.ENEMY270, "Treasure 270", GameSignalType.WIND, "Flurry", 0.5, 1.15, 16220, 2002, 110, 164, new double[]{1.0}, 28.0, 1.45, 0.03, 6, 5, 31),
	ENEMY271("enemy271", 271, "Monster 271", SignalImageEnemy.ENEMY271, "Treasure 271", GameSignalType.FIRE, "Regenerate", -0.2, 1.1, 16334, 2014, 164, 110, new double[]{1.0}, 28.1, 1.46, 0.03, 6, 5, 33),
	ENEMY272("enemy272", 272, "Monster 272", SignalImageEnemy.ENEMY272, "Treasure 272", GameSignalType.WATER, "Power Strike", 1.5, 0.15, 16448, 2027, 110, 165, new double[]{1.0}, 28.2, 1.46, 0.03, 6, 5, 38),
	ENEMY273("enemy273", 273, "Monster 273", SignalImageEnemy.ENEMY273, "Treasure 273", GameSignalType.WIND, "Heavy Blow", 2.0, 1.2, 16563, 2040, 165, 111, new double[]{1.0}, 28.3, 1.47, 0.03, 6, 5, 39),
	ENEMY274("enemy274", 274, "Monster 274", SignalImageEnemy.ENEMY274, "Treasure 274", GameSignalType.FIRE, "Flurry", 0.5, 1.15, 16679, 2053, 111, 166, new double[]{1.0}, 28.4, 1.47, 0.03, 6, 5, 40),
	ENEMY275("enemy275", 275, "Monster 275", SignalImageEnemy.ENEMY275, "Treasure 275", GameSignalType.WATER, "Regenerate", -0.2, 1.1, 16795, 2066, 167, 112, new double[]{1.0}, 28.5, 1.48, 0.03, 6, 5, 41),
	ENEMY276("enemy276", 276, "Monster 276", SignalImageEnemy.ENEMY276, "Treasure 276", GameSignalType.WIND, "Power Strike", 1.5, 1.15, 16911, 2079, 112, 167, new double[]{1.0}, 28.6, 1.48, 0.03, 6, 5, 42),
	ENEMY277("enemy277", 277, "Monster 277", SignalImageEnemy.ENEMY277, "Treasure 277", GameSignalType.FIRE, "Heavy Blow", 2.0, 1.2, 17027, 2092, 168, 112, new double[]{1.0}, 28.7, 1.49, 0.03, 6, 5, 43),
	ENEMY278("enemy278", 278, "Monster 278", SignalImageEnemy.ENEMY278, "Treasure 278", GameSignalType.WATER, "Flurry", 0.5, 1.15, 17144, 2105, 113, 168, new double[]{1.0}, 28.8, 1.49, 0.03, 6, 5, 58),
	ENEMY279("enemy279", 279, "Monster 279", SignalImageEnemy.ENEMY279, "Treasure 279", GameSignalType.WIND, "Regenerate", -0.2, 1.1, 17262, 2118, 169, 113, new double[]{1.0}, 28.9, 1.5, 0.03, 6, 5, 59),
	/**
	 * This is the end of the ascending run: vit 17380 and atk 2132, against 26 and 6 at ENEMY1.
	 * These magnitudes are far inside int range, so the constructor's narrowing from double keeps
	 * each stat exact.
	 */
	ENEMY280("enemy280", 280, "Monster 280", SignalImageEnemy.ENEMY280, "Treasure 280", GameSignalType.FIRE, "Power Strike", 1.5, 0.15, 17380, 2132, 114, 170, new double[]{1.0}, 29.0, 1.5, 0.03, 6, 5, 60),
	/**
	 * Ids jump from 280 to 300 here. ENEMY300 to ENEMY309 take their vit, atk, defences, coin,
	 * jewel and rarity from ENEMY120, ENEMY125 and so on up to ENEMY165, five ids per row. For
	 * example, ENEMY303 matches ENEMY135 with vit 4475 and atk 638. The sids start over from 26.
	 */
	ENEMY300("enemy300", 300, "Monster 300", SignalImageEnemy.ENEMY300, "Treasure 300", GameSignalType.WIND, "Power Strike", 1.5, 0.15, 3620, 532, 50, 74, new double[]{1.0}, 13.0, 0.7, 0.03, 3, 3, 26),
	ENEMY301("enemy301", 301, "Monster 301", SignalImageEnemy.ENEMY301, "Treasure 301", GameSignalType.FIRE, "Heavy Blow", 2.0, 1.2, 3895, 566, 77, 52, new double[]{1.0}, 13.5, 0.72, 0.03, 3, 3, 29),
	ENEMY302("enemy302", 302, "Monster 302", SignalImageEnemy.ENEMY302, "Treasure 302", GameSignalType.WATER, "Flurry", 0.5, 1.15, 4180, 602, 54, 80, new double[]{1.0}, 14.0, 0.75, 0.03, 3, 3, 31),
	ENEMY303("enemy303", 303, "Monster 303", SignalImageEnemy.ENEMY303, "Treasure 303", GameSignalType.WIND, "Regenerate", -0.2, 1.1, 4475, 638, 83, 56, new double[]{1.0}, 14.5, 0.78, 0.03, 3, 3, 33),
	ENEMY304("enemy304", 304, "Monster 304", SignalImageEnemy.ENEMY304, "Treasure 304", GameSignalType.FIRE, "Power Strike", 1.5, 0.15, 4780, 676, 58, 86, new double[]{1.0}, 15.0, 0.8, 0.03, 3, 3, 38),
	ENEMY305("enemy305", 305, "Monster 305", SignalImageEnemy.ENEMY305, "Treasure 305", GameSignalType.WATER, "Heavy Blow", 2.0, 1.2, 5095, 714, 89, 60, new double[]{1.0}, 15.5, 0.82, 0.03, 3, 3, 39),
	ENEMY306("enemy306", 306, "Monster 306", SignalImageEnemy.ENEMY306, "Treasure 306", GameSignalType.WIND, "Flurry", 0.5, 1.15, 5420, 754, 62, 92, new double[]{1.0}, 16.0, 0.85, 0.03, 4, 3, 40),
	ENEMY307("enemy307", 307, "Monster 307", SignalImageEnemy.ENEMY307, "Treasure 307", GameSignalType.FIRE, "Regenerate", -0.2, 1.1, 5755, 794, 95, 64, new double[]{1.0}, 16.5, 0.88, 0.03, 4, 3, 41),
	ENEMY308("enemy308", 308, "Monster 308", SignalImageEnemy.ENEMY308, "Treasure 308", GameSignalType.WATER, "Power Strike", 1.5, 0.15, 6100, 836, 66, 98, new double[]{1.0}, 17.0, 0.9, 0.03, 4, 3, 42),
	ENEMY309("enemy309", 309, "Monster 309", SignalImageEnemy.ENEMY309, "Treasure 309", GameSignalType.WIND, "Heavy Blow", 2.0, 1.2, 6455, 878, 101, 68, new double[]{1.0}, 17.5, 0.92, 0.03, 4, 3, 43),
	/**
	 * ENEMY400 to ENEMY413 take their stat blocks from ENEMY150 upward in steps of five ids. For
	 * example, ENEMY404 matches ENEMY170 with vit 6820, and ENEMY410 matches ENEMY200 with vit
	 * 9220. Type, skill and sid follow this group's own sequence.
	 */
	ENEMY400("enemy400", 400, "Monster 400", SignalImageEnemy.ENEMY400, "Treasure 400", GameSignalType.FIRE, "Power Strike", 1.5, 0.15, 5420, 754, 62, 92, new double[]{1.0}, 16.0, 0.85, 0.03, 4, 3, 38),
	ENEMY401("enemy401", 401, "Monster 401", SignalImageEnemy.ENEMY401, "Treasure 401", GameSignalType.WATER, "Heavy Blow", 2.0, 1.2, 5755, 794, 95, 64, new double[]{1.0}, 16.5, 0.88, 0.03, 4, 3, 39),
	ENEMY402("enemy402", 402, "Monster 402", SignalImageEnemy.ENEMY402, "Treasure 402", GameSignalType.WIND, "Flurry", 0.5, 1.15, 6100, 836, 66, 98, new double[]{1.0}, 17.0, 0.9, 0.03, 4, 3, 40),
	ENEMY403("enemy403", 403, "Monster 403", SignalImageEnemy.ENEMY403, "Treasure 403", GameSignalType.FIRE, "Regenerate", -0.2, 1.1, 6455, 878, 101, 68, new double[]{1.0}, 17.5, 0.92, 0.03, 4, 3, 41),
	ENEMY404("enemy404", 404, "Monster 404", SignalImageEnemy.ENEMY404, "Treasure 404", GameSignalType.WATER, "Power Strike", 1.5, 0.15, 6820, 922, 70, 104, new double[]{1.0}, 18.0, 0.95, 0.03, 4, 3, 42),
	ENEMY405("enemy405", 405, "Monster 405", SignalImageEnemy.ENEMY405, "Treasure 405", GameSignalType.WIND, "Heavy Blow", 2.0, 1.2, 7195, 966, 107, 72, new double[]{1.0}, 18.5, 0.97, 0.03, 4, 3, 43),
	ENEMY406("enemy406", 406, "Monster 406", SignalImageEnemy.ENEMY406, "Treasure 406", GameSignalType.FIRE, "Flurry", 0.5, 1.15, 7580, 1012, 74, 110, new double[]{1.0}, 19.0, 1.0, 0.03, 4, 4, 58),
	ENEMY407("enemy407", 407, "Monster 407", SignalImageEnemy.ENEMY407, "Treasure 407", GameSignalType.WATER, "Regenerate", -0.2, 1.1, 7975, 1058, 113, 76, new double[]{1.0}, 19.5, 1.03, 0.03, 4, 4, 59),
	ENEMY408("enemy408", 408, "Monster 408", SignalImageEnemy.ENEMY408, "Treasure 408", GameSignalType.WIND, "Power Strike", 1.5, 0.15, 8380, 1106, 78, 116, new double[]{1.0}, 20.0, 1.05, 0.03, 4, 4, 60),
	ENEMY409("enemy409", 409, "Monster 409", SignalImageEnemy.ENEMY409, "Treasure 409", GameSignalType.FIRE, "Heavy Blow", 2.0, 1.2, 8795, 1154, 119, 80, new double[]{1.0}, 20.5, 1.07, 0.03, 4, 4, 76),
	ENEMY410("enemy410", 410, "Monster 410", SignalImageEnemy.ENEMY410, "Treasure 410", GameSignalType.WATER, "Flurry", 0.5, 1.15, 9220, 1204, 82, 122, new double[]{1.0}, 21.0, 1.1, 0.03, 5, 4, 89),
	ENEMY412("enemy412", 412, "Monster 412", SignalImageEnemy.ENEMY412, "Treasure 412", GameSignalType.FIRE, "Power Strike", 1.5, 0.15, 10100, 1306, 86, 128, new double[]{1.0}, 22.0, 1.15, 0.03, 5, 4, 116),
	ENEMY413("enemy413", 413, "Monster 413", SignalImageEnemy.ENEMY413, "Treasure 413", GameSignalType.WATER, "Heavy Blow", 2.0, 1.2, 10555, 1358, 131, 88, new double[]{1.0}, 22.5, 1.18, 0.03, 5, 4, 117),
	/**
	 * ENEMY411 is declared after ENEMY412 and ENEMY413, so its ordinal is higher than theirs.
	 * Sorting by enum order, EnumSet iteration and compareTo all place it after 413. findById
	 * still finds it by id, but only after passing both of those rows.
	 */
	ENEMY411("enemy411", 411, "Monster 411", SignalImageEnemy.ENEMY411, "Treasure 411", GameSignalType.WIND, "Regenerate", -0.2, 1.1, 9655, 1254, 125, 84, new double[]{1.0}, 21.5, 1.12, 0.03, 5, 4, 90),
	/**
	 * ENEMY450 to ENEMY461 reuse the stat blocks of ENEMY180 upward in steps of five ids. For
	 * example, ENEMY455 matches ENEMY205 with vit 9655, and ENEMY461 matches ENEMY235 with vit
	 * 12475. The sids restart near the bottom of the sid list, at 3.
	 */
	ENEMY450("enemy450", 450, "Monster 450", SignalImageEnemy.ENEMY450, "Treasure 450", GameSignalType.WIND, "Flurry", 0.5, 1.15, 7580, 1012, 74, 110, new double[]{1.0}, 19.0, 1.0, 0.03, 4, 4, 3),
	ENEMY451("enemy451", 451, "Monster 451", SignalImageEnemy.ENEMY451, "Treasure 451", GameSignalType.FIRE, "Regenerate", -0.2, 1.1, 7975, 1058, 113, 76, new double[]{1.0}, 19.5, 1.03, 0.03, 4, 4, 4),
	ENEMY452("enemy452", 452, "Monster 452", SignalImageEnemy.ENEMY452, "Treasure 452", GameSignalType.WATER, "Power Strike", 1.5, 0.15, 8380, 1106, 78, 116, new double[]{1.0}, 20.0, 1.05, 0.03, 4, 4, 5),
	ENEMY453("enemy453", 453, "Monster 453", SignalImageEnemy.ENEMY453, "Treasure 453", GameSignalType.WIND, "Heavy Blow", 2.0, 1.2, 8795, 1154, 119, 80, new double[]{1.0}, 20.5, 1.07, 0.03, 4, 4, 6),
	ENEMY454("enemy454", 454, "Monster 454", SignalImageEnemy.ENEMY454, "Treasure 454", GameSignalType.FIRE, "Flurry", 0.5, 1.15, 9220, 1204, 82, 122, new double[]{1.0}, 21.0, 1.1, 0.03, 5, 4, 7),
	ENEMY455("enemy455", 455, "Monster 455", SignalImageEnemy.ENEMY455, "Treasure 455", GameSignalType.WATER, "Regenerate", -0.2, 1.1, 9655, 1254, 125, 84, new double[]{1.0}, 21.5, 1.12, 0.03, 5, 4, 8),
	ENEMY456("enemy456", 456, "Monster 456", SignalImageEnemy.ENEMY456, "Treasure 456", GameSignalType.WIND, "Power Strike", 1.5, 0.15, 10100, 1306, 86, 128, new double[]{1.0}, 22.0, 1.15, 0.03, 5, 4, 9),
	ENEMY457("enemy457", 457, "Monster 457", SignalImageEnemy.ENEMY457, "Treasure 457", GameSignalType.FIRE, "Heavy Blow", 2.0, 1.2, 10555, 1358, 131, 88, new double[]{1.0}, 22.5, 1.18, 0.03, 5, 4, 10),
	ENEMY458("enemy458", 458, "Monster 458", SignalImageEnemy.ENEMY458, "Treasure 458", GameSignalType.WATER, "Flurry", 0.5, 1.15, 11020, 1412, 90, 134, new double[]{1.0}, 23.0, 1.2, 0.03, 5, 4, 11),
	ENEMY459("enemy459", 459, "Monster 459", SignalImageEnemy.ENEMY459, "Treasure 459", GameSignalType.WIND, "Regenerate", -0.2, 1.1, 11495, 1466, 137, 92, new double[]{1.0}, 23.5, 1.23, 0.03, 5, 4, 12),
	ENEMY460("enemy460", 460, "Monster 460", SignalImageEnemy.ENEMY460, "Treasure 460", GameSignalType.FIRE, "Power Strike", 1.5, 0.15, 11980, 1522, 94, 140, new double[]{1.0}, 24.0, 1.25, 0.03, 5, 4, 26),
	ENEMY461("enemy461", 461, "Monster 461", SignalImageEnemy.ENEMY461, "Treasure 461", GameSignalType.WATER, "Heavy Blow", 2.0, 1.2, 12475, 1578, 143, 96, new double[]{1.0}, 24.5, 1.28, 0.03, 5, 4, 29),
	/**
	 * ENEMY500 to ENEMY511 take their stat blocks from ENEMY200 upward, five ids per row. ENEMY508
	 * matches ENEMY240 (vit 12980, rare category 5), and ENEMY510 matches ENEMY250, where rare
	 * becomes 6.
	 */
	ENEMY500("enemy500", 500, "Monster 500", SignalImageEnemy.ENEMY500, "Treasure 500", GameSignalType.WATER, "Power Strike", 1.5, 0.15, 9220, 1204, 82, 122, new double[]{1.0}, 21.0, 1.1, 0.03, 5, 4, 42),
	ENEMY501("enemy501", 501, "Monster 501", SignalImageEnemy.ENEMY501, "Treasure 501", GameSignalType.WIND, "Heavy Blow", 2.0, 1.2, 9655, 1254, 125, 84, new double[]{1.0}, 21.5, 1.12, 0.03, 5, 4, 43),
	ENEMY502("enemy502", 502, "Monster 502", SignalImageEnemy.ENEMY502, "Treasure 502", GameSignalType.FIRE, "Flurry", 0.5, 1.15, 10100, 1306, 86, 128, new double[]{1.0}, 22.0, 1.15, 0.03, 5, 4, 58),
	ENEMY503("enemy503", 503, "Monster 503", SignalImageEnemy.ENEMY503, "Treasure 503", GameSignalType.WATER, "Regenerate", -0.2, 1.1, 10555, 1358, 131, 88, new double[]{1.0}, 22.5, 1.18, 0.03, 5, 4, 59),
	ENEMY504("enemy504", 504, "Monster 504", SignalImageEnemy.ENEMY504, "Treasure 504", GameSignalType.WIND, "Power Strike", 1.5, 0.15, 11020, 1412, 90, 134, new double[]{1.0}, 23.0, 1.2, 0.03, 5, 4, 60),
	ENEMY505("enemy505", 505, "Monster 505", SignalImageEnemy.ENEMY505, "Treasure 505", GameSignalType.FIRE, "Heavy Blow", 2.0, 1.2, 11495, 1466, 137, 92, new double[]{1.0}, 23.5, 1.23, 0.03, 5, 4, 76),
	ENEMY506("enemy506", 506, "Monster 506", SignalImageEnemy.ENEMY506, "Treasure 506", GameSignalType.WATER, "Flurry", 0.5, 1.15, 11980, 1522, 94, 140, new double[]{1.0}, 24.0, 1.25, 0.03, 5, 4, 89),
	ENEMY507("enemy507", 507, "Monster 507", SignalImageEnemy.ENEMY507, "Treasure 507", GameSignalType.WIND, "Regenerate", -0.2, 1.1, 12475, 1578, 143, 96, new double[]{1.0}, 24.5, 1.28, 0.03, 5, 4, 90),
	ENEMY508("enemy508", 508, "Monster 508", SignalImageEnemy.ENEMY508, "Treasure 508", GameSignalType.FIRE, "Power Strike", 1.5, 0.15, 12980, 1636, 98, 146, new double[]{1.0}, 25.0, 1.3, 0.03, 5, 5, 116),
	ENEMY509("enemy509", 509, "Monster 509", SignalImageEnemy.ENEMY509, "Treasure 509", GameSignalType.WATER, "Heavy Blow", 2.0, 1.2, 13495, 1694, 149, 100, new double[]{1.0}, 25.5, 1.33, 0.03, 5, 5, 117),
	ENEMY510("enemy510", 510, "Monster 510", SignalImageEnemy.ENEMY510, "Treasure 510", GameSignalType.WIND, "Flurry", 0.5, 1.15, 14020, 1754, 102, 152, new double[]{1.0}, 26.0, 1.35, 0.03, 6, 5, 118),
	ENEMY511("enemy511", 511, "Monster 511", SignalImageEnemy.ENEMY511, "Treasure 511", GameSignalType.FIRE, "Regenerate", -0.2, 1.1, 14555, 1814, 155, 104, new double[]{1.0}, 26.5, 1.38, 0.03, 6, 5, 143),
	/**
	 * From ENEMY600 the vit, atk and coin follow ENEMY220, ENEMY222, ENEMY224 and so on, two ids
	 * per row. For example, ENEMY601 has vit 11208, atk 1433 and coin 23.2 like ENEMY222. Not
	 * every field follows the same source row, so each row's values should be read as written.
	 */
	ENEMY600("enemy600", 600, "Monster 600", SignalImageEnemy.ENEMY600, "Treasure 600", GameSignalType.WIND, "Power Strike", 1.5, 0.15, 11020, 1412, 90, 134, new double[]{1.0}, 23.0, 1.2, 0.03, 5, 4, 60),
	ENEMY601("enemy601", 601, "Monster 601", SignalImageEnemy.ENEMY601, "Treasure 601", GameSignalType.FIRE, "Heavy Blow", 2.0, 1.2, 11208, 1433, 135, 90, new double[]{1.0}, 23.2, 1.21, 0.03, 5, 4, 76),
	ENEMY602("enemy602", 602, "Monster 602", SignalImageEnemy.ENEMY602, "Treasure 602", GameSignalType.WATER, "Flurry", 0.5, 1.15, 11399, 1455, 91, 136, new double[]{1.0}, 23.4, 1.22, 0.03, 5, 4, 89),
	ENEMY603("enemy603", 603, "Monster 603", SignalImageEnemy.ENEMY603, "Treasure 603", GameSignalType.WIND, "Regenerate", -0.2, 1.1, 11591, 1477, 137, 92, new double[]{1.0}, 23.6, 1.23, 0.03, 5, 4, 90),
	ENEMY604("enemy604", 604, "Monster 604", SignalImageEnemy.ENEMY604, "Treasure 604", GameSignalType.FIRE, "Power Strike", 1.5, 0.15, 11784, 1499, 93, 138, new double[]{1.0}, 23.8, 1.24, 0.03, 5, 4, 116),
	ENEMY605("enemy605", 605, "Monster 605", SignalImageEnemy.ENEMY605, "Treasure 605", GameSignalType.WATER, "Heavy Blow", 2.0, 1.2, 11980, 1522, 140, 94, new double[]{1.0}, 24.0, 1.25, 0.03, 5, 4, 117),
	ENEMY606("enemy606", 606, "Monster 606", SignalImageEnemy.ENEMY606, "Treasure 606", GameSignalType.WIND, "Flurry", 0.5, 1.15, 12176, 1544, 94, 141, new double[]{1.0}, 24.2, 1.26, 0.03, 5, 4, 118),
	ENEMY607("enemy607", 607, "Monster 607", SignalImageEnemy.ENEMY607, "Treasure 607", GameSignalType.FIRE, "Regenerate", -0.2, 1.1, 12375, 1567, 142, 95, new double[]{1.0}, 24.4, 1.27, 0.03, 5, 4, 143),
	ENEMY608("enemy608", 608, "Monster 608", SignalImageEnemy.ENEMY608, "Treasure 608", GameSignalType.WATER, "Power Strike", 1.5, 0.15, 12575, 1589, 96, 143, new double[]{1.0}, 24.6, 1.28, 0.03, 5, 4, 1),
	ENEMY609("enemy609", 609, "Monster 609", SignalImageEnemy.ENEMY609, "Treasure 609", GameSignalType.WIND, "Heavy Blow", 2.0, 1.2, 12776, 1612, 144, 97, new double[]{1.0}, 24.8, 1.29, 0.03, 5, 4, 2),
	ENEMY610("enemy610", 610, "Monster 610", SignalImageEnemy.ENEMY610, "Treasure 610", GameSignalType.FIRE, "Flurry", 0.5, 1.15, 12980, 1636, 98, 146, new double[]{1.0}, 25.0, 1.3, 0.03, 5, 5, 3),
	ENEMY611("enemy611", 611, "Monster 611", SignalImageEnemy.ENEMY611, "Treasure 611", GameSignalType.WATER, "Regenerate", -0.2, 1.1, 13184, 1659, 147, 98, new double[]{1.0}, 25.2, 1.31, 0.03, 5, 5, 4),
	ENEMY612("enemy612", 612, "Monster 612", SignalImageEnemy.ENEMY612, "Treasure 612", GameSignalType.WIND, "Power Strike", 1.5, 0.15, 13391, 1682, 99, 148, new double[]{1.0}, 25.4, 1.32, 0.03, 5, 5, 5),
	ENEMY613("enemy613", 613, "Monster 613", SignalImageEnemy.ENEMY613, "Treasure 613", GameSignalType.FIRE, "Heavy Blow", 2.0, 1.2, 13599, 1706, 149, 100, new double[]{1.0}, 25.6, 1.33, 0.03, 5, 5, 6),
	ENEMY614("enemy614", 614, "Monster 614", SignalImageEnemy.ENEMY614, "Treasure 614", GameSignalType.WATER, "Flurry", 0.5, 1.15, 13808, 1730, 101, 150, new double[]{1.0}, 25.8, 1.34, 0.03, 5, 5, 7),
	ENEMY615("enemy615", 615, "Monster 615", SignalImageEnemy.ENEMY615, "Treasure 615", GameSignalType.WIND, "Regenerate", -0.2, 1.1, 14020, 1754, 152, 102, new double[]{1.0}, 26.0, 1.35, 0.03, 6, 5, 8),
	ENEMY616("enemy616", 616, "Monster 616", SignalImageEnemy.ENEMY616, "Treasure 616", GameSignalType.FIRE, "Power Strike", 1.5, 0.15, 14232, 1778, 102, 153, new double[]{1.0}, 26.2, 1.36, 0.03, 6, 5, 9),
	ENEMY617("enemy617", 617, "Monster 617", SignalImageEnemy.ENEMY617, "Treasure 617", GameSignalType.WATER, "Heavy Blow", 2.0, 1.2, 14447, 1802, 154, 103, new double[]{1.0}, 26.4, 1.37, 0.03, 6, 5, 10),
	ENEMY618("enemy618", 618, "Monster 618", SignalImageEnemy.ENEMY618, "Treasure 618", GameSignalType.WIND, "Flurry", 0.5, 1.15, 14663, 1826, 104, 155, new double[]{1.0}, 2.0, 1.0, 0.03, 6, 5, 11),
	ENEMY619("enemy619", 619, "Monster 619", SignalImageEnemy.ENEMY619, "Treasure 619", GameSignalType.FIRE, "Regenerate", -0.2, 1.1, 14880, 1851, 156, 105, new double[]{1.0}, 1.0, 2.0, 0.03, 6, 5, 12),
	ENEMY620("enemy620", 620, "Monster 620", SignalImageEnemy.ENEMY620, "Treasure 620", GameSignalType.WATER, "Power Strike", 1.5, 0.15, 15100, 1876, 106, 158, new double[]{1.0}, 3.0, 1.0, 0.03, 6, 5, 26),
	ENEMY621("enemy621", 621, "Monster 621", SignalImageEnemy.ENEMY621, "Treasure 621", GameSignalType.WIND, "Heavy Blow", 2.0, 1.2, 15320, 1900, 159, 106, new double[]{1.0}, 1.0, 3.0, 0.03, 6, 5, 29),
	ENEMY622("enemy622", 622, "Monster 622", SignalImageEnemy.ENEMY622, "Treasure 622", GameSignalType.FIRE, "Flurry", 0.5, 1.15, 15543, 1925, 107, 160, new double[]{1.0}, 27.4, 1.42, 0.03, 6, 5, 31),
	ENEMY623("enemy623", 623, "Monster 623", SignalImageEnemy.ENEMY623, "Treasure 623", GameSignalType.WATER, "Regenerate", -0.2, 1.1, 15767, 1951, 161, 108, new double[]{1.0}, 27.6, 1.43, 0.03, 6, 5, 33),
	ENEMY624("enemy624", 624, "Monster 624", SignalImageEnemy.ENEMY624, "Treasure 624", GameSignalType.WIND, "Power Strike", 1.5, 0.15, 15992, 1976, 109, 162, new double[]{1.0}, 4.0, 4.0, 0.03, 6, 5, 38),
	ENEMY625("enemy625", 625, "Monster 625", SignalImageEnemy.ENEMY625, "Treasure 625", GameSignalType.FIRE, "Heavy Blow", 2.0, 1.2, 16220, 2002, 164, 110, new double[]{1.0}, 28.0, 1.45, 0.03, 6, 5, 39),
	ENEMY626("enemy626", 626, "Monster 626", SignalImageEnemy.ENEMY626, "Treasure 626", GameSignalType.WATER, "Flurry", 0.5, 1.15, 16448, 2027, 110, 165, new double[]{1.0}, 28.2, 1.46, 0.03, 6, 5, 40),
	ENEMY627("enemy627", 627, "Monster 627", SignalImageEnemy.ENEMY627, "Treasure 627", GameSignalType.WIND, "Regenerate", -0.2, 1.1, 16679, 2053, 166, 111, new double[]{1.0}, 28.4, 1.47, 0.03, 6, 5, 41),
	ENEMY628("enemy628", 628, "Monster 628", SignalImageEnemy.ENEMY628, "Treasure 628", GameSignalType.FIRE, "Power Strike", 1.5, 1.15, 16911, 2079, 112, 167, new double[]{1.0}, 28.6, 1.48, 0.03, 6, 5, 42),
	ENEMY629("enemy629", 629, "Monster 629", SignalImageEnemy.ENEMY629, "Treasure 629", GameSignalType.WATER, "Heavy Blow", 2.0, 1.2, 17144, 2105, 168, 113, new double[]{1.0}, 28.8, 1.49, 0.03, 6, 5, 43),
	ENEMY630("enemy630", 630, "Monster 630", SignalImageEnemy.ENEMY630, "Treasure 630", GameSignalType.WIND, "Flurry", 0.5, 1.15, 17380, 2132, 114, 170, new double[]{1.0}, 29.0, 1.5, 0.03, 6, 5, 58),
	/**
	 * This row's treasure name is "Luna Medal". Its vit of 17616 is higher than anything in the
	 * ascending run, which tops out at 17380 for ENEMY280 and ENEMY630.
	 */
	ENEMY631("enemy631", 631, "Monster 631", SignalImageEnemy.ENEMY631, "Luna Medal", GameSignalType.FIRE, "Regenerate", -0.2, 1.1, 17616, 2158, 171, 114, new double[]{1.0}, 29.2, 1.51, 0.03, 6, 5, 59),
	/**
	 * From here to the last row, the treasure names run "Chocolate 1" to "Chocolate 5" instead of
	 * embedding the enemy's id. TreasureName returns them exactly as passed.
	 */
	ENEMY632("enemy632", 632, "Monster 632", SignalImageEnemy.ENEMY632, "Chocolate 1", GameSignalType.WATER, "Power Strike", 1.5, 0.15, 17855, 2185, 115, 172, new double[]{1.0}, 29.4, 1.52, 0.03, 6, 5, 60),
	ENEMY633("enemy633", 633, "Monster 633", SignalImageEnemy.ENEMY633, "Chocolate 2", GameSignalType.WIND, "Heavy Blow", 2.0, 1.2, 18095, 2211, 173, 116, new double[]{1.0}, 29.6, 1.53, 0.03, 6, 5, 76),
	ENEMY634("enemy634", 634, "Monster 634", SignalImageEnemy.ENEMY634, "Chocolate 3", GameSignalType.FIRE, "Flurry", 0.5, 1.15, 18336, 2238, 117, 174, new double[]{1.0}, 29.8, 1.54, 0.03, 6, 5, 89),
	ENEMY635("enemy635", 635, "Monster 635", SignalImageEnemy.ENEMY635, "Chocolate 4", GameSignalType.WATER, "Regenerate", -0.2, 1.1, 18580, 2266, 176, 118, new double[]{1.0}, 30.0, 1.55, 0.03, 6, 5, 90),
	/**
	 * This is the last constant and has the highest vit in the table, 18824. The comma after it is
	 * allowed by Java, so a new row can be added below without editing this one.
	 */
	ENEMY636("enemy636", 636, "Monster 636", SignalImageEnemy.ENEMY636, "Chocolate 5", GameSignalType.WIND, "Power Strike", 1.5, 0.15, 18824, 2293, 118, 177, new double[]{1.0}, 30.2, 1.56, 0.03, 6, 5, 116),
	/**
	 * The lone semicolon ends the constant list. It must stay before the field and method
	 * declarations, because an enum body only accepts members after its constants are closed off.
	 */
	;
	/**
	 * Matched by findById. Nothing enforces uniqueness; if two constants shared an id, the scan
	 * would always return the one declared first and the other could never be found by id.
	 */
	private final int ID;
	/**
	 * The only non-final field. It starts false when the enum initializes and changes only through
	 * setDarkAction. Each constant exists once per class loader, so this value is shared by every
	 * reference to the constant rather than kept per battle or per caller.
	 */
	private boolean dark = false;
	/**
	 * The display name from the third argument, such as "Monster 1", returned by Name() as given.
	 */
	private final String NAME;
	/**
	 * The element type from GameSignalType. Rows in this table use FIRE, WATER or WIND.
	 */
	private final GameSignalType TYPE;
	/**
	 * Holds the first constructor argument, a string such as "enemy1". Signal() returns it, but
	 * findById does not look at it and matches on ID instead.
	 */
	private final String SIGNAL;
	/**
	 * Can be negative: Regenerate rows pass -0.2, Flurry rows 0.5, Power Strike 1.5 and Heavy Blow
	 * 2.0.
	 */
	private final double SKILL_POWER;
	/**
	 * The rate stored for the row's skill. Values in this table range from 0.15 to 1.2, kept
	 * exactly as written.
	 */
	private final double SKILL_RATE;
	/**
	 * Stored as an int after the constructor truncates the double argument. It grows from 26 at
	 * ENEMY1 to 18824 at ENEMY636.
	 */
	private final int VIT;
	/**
	 * Stored as an int after truncation, from 6 at ENEMY1 up to 2293 at ENEMY636.
	 */
	private final int ATK;
	/**
	 * The first of the two defence values, truncated to int. It is separate from MGCDEF, and rows
	 * alternate which of the two is the larger.
	 */
	private final int STRDEF;
	/**
	 * The second defence value, truncated to int. Each row sets it independently of STRDEF.
	 */
	private final int MGCDEF;
	/**
	 * Holds the array object passed in, not a copy. Each constant here passes a one-element array
	 * {1.0}, so index 0 is the only position SkillValue can read.
	 */
	private final double[] SKILL_VALUE;
	/**
	 * Free-text treasure name. Most rows use "Treasure" plus the id, but a few rows pass other
	 * strings such as "Sun Medal" or "Chocolate 1".
	 */
	private final String TREASURE_NAME;
	/**
	 * A double reward weight, one plus a tenth of the id along the ascending run (1.1 for ENEMY1,
	 * 29.0 for ENEMY280).
	 */
	private final double COIN;
	/**
	 * A double reward weight, from 0.11 at ENEMY1 to 1.56 at ENEMY636 in the rows as written.
	 */
	private final double JEWEL;
	/**
	 * Every row in the table passes 0.03 here. The stored double is returned unchanged by
	 * Treasure().
	 */
	private final double TREASURE;
	/**
	 * Stored as an int after truncation. The table's values run from 1 to 6, stepping every fifty
	 * ids in the ascending run.
	 */
	private final int RARE;
	/**
	 * Stored as an int after truncation. The values run from 1 to 5, stepping every sixty ids in
	 * the ascending run, independently of RARE.
	 */
	private final int RARE_CATEGORY;
	/**
	 * Not unique: the sid list of 32 values repeats, so several constants share each sid. It is
	 * not used by findById.
	 */
	private final int SID;
	/**
	 * The SignalImageEnemy constant named in the row. Each row here points at the SignalImageEnemy
	 * constant with the same name as itself.
	 */
	private final SignalImageEnemy MODEL;
	/**
	 * Stored as free text. No code here ties it to SKILL_POWER or SKILL_RATE, so the pairing of a
	 * skill name with its numbers holds only as long as each row is written consistently.
	 */
	private final String SKILL_NAME;
	
	/**
	 * Takes the stats and rarities as double even though every row passes integer literals. Java
	 * widens each int to double at the call and the body narrows it back with (int), so 26 becomes
	 * 26.0 and then 26 again. A fractional value would be truncated toward zero (26.9 to 26, -0.5
	 * to 0), and a value beyond int range would be clamped to Integer.MAX_VALUE or
	 * Integer.MIN_VALUE.
	 */
	private GameSignalEnemy(String signal, int id, String name, SignalImageEnemy model, String treasureName, GameSignalType type, String skillName, double skillPower, double skillRate, double vit, double atk,
			double strDef, double mgcDef, double[] skillValue, double coin, double jewel, double treasure, double rare, double rareCategory, int sid) {
		// The assignments follow the parameter order, not the field declaration order. No
		// assignment reads another field, so reordering these lines changes nothing. Java rejects
		// the enum if any of the twenty final fields is left unassigned, so a new final field must
		// be set here and passed by every row.
		this.SIGNAL = signal;
		this.ID = id;
		this.NAME = name;
		this.TREASURE_NAME = treasureName;
		this.TYPE = type;
		this.SKILL_POWER = skillPower;
		this.SKILL_RATE = skillRate;
		// This truncating cast is where a double argument becomes the int that Vit() returns. For
		// ENEMY1, 26 becomes 26.0 and then 26.
		this.VIT = (int)vit;
		this.ATK = (int)atk;
		this.STRDEF = (int)strDef;
		this.MGCDEF = (int)mgcDef;
		// The array reference is kept as passed, so the {1.0} literal created for each row becomes
		// that constant's private array. It is reachable afterwards only through SkillValue.
		this.SKILL_VALUE = skillValue;
		this.COIN = coin;
		this.JEWEL = jewel;
		this.TREASURE = treasure;
		// Both rarity tiers go through the same truncating cast. For example, ENEMY250 passes 6
		// and 5, which are stored as the ints 6 and 5.
		this.RARE = (int)rare;
		this.RARE_CATEGORY = (int)rareCategory;
		this.SID = sid;
		// MODEL and SKILL_NAME are set last. Since no line reads a field, this order carries no
		// dependency.
		this.MODEL = model;
		this.SKILL_NAME = skillName;
	}
	
	// Falls back to ENEMY1 when no enemy has the given id
	public static GameSignalEnemy findById(int id) {
    // values() returns a fresh copy of the constants array on each call. Every lookup therefore
    // allocates an array of all 364 constants and scans it linearly, and a miss walks the whole
    // array before falling back.
    for (GameSignalEnemy enemy : GameSignalEnemy.values()) {
        // Compares the private field directly, and the first match in declaration order wins. For
        // example, findById(411) reaches ENEMY411 only after passing ENEMY412 and ENEMY413.
        if (enemy.ID == id) {
            return enemy;
        }
    }
    // The fallback is a real constant rather than null, so the return value cannot tell a miss
    // from a real request for id 1: findById(0) and findById(1) both yield ENEMY1.
    return ENEMY1;
}

	/**
	 * Returns the stored first argument, for example "enemy12" for ENEMY12. In this table it
	 * always reads "enemy" followed by the id, but nothing derives it from ID, so the two must be
	 * kept in step by hand.
	 */
	public String Signal(){
		return this.SIGNAL;
	}
	/**
	 * The value findById matches on. findById(x.Id()) returns x for any constant x, as long as no
	 * earlier constant shares its id.
	 */
	public int Id(){
		return this.ID;
	}
	/**
	 * Returns the display string exactly as the row passed it.
	 */
	public String Name() {
		return this.NAME;
	}
	
	/**
	 * Returns the SignalImageEnemy constant from the row. The fourth argument of ENEMY1 makes this
	 * SignalImageEnemy.ENEMY1.
	 */
	public SignalImageEnemy Model(){
		return this.MODEL;
	}
	/**
	 * Returns the row's treasure string as given, including the non-numbered names on a few rows.
	 */
	public String TreasureName(){
		return this.TREASURE_NAME;
	}
	
	/**
	 * Returns the GameSignalType from the row. No defaulting is applied, and every row here names
	 * FIRE, WATER or WIND.
	 */
	public GameSignalType Type() {
		return this.TYPE;
	}
	/**
	 * Returns the skill's free-text name. It has no link in code to SkillPower or SkillRate.
	 */
	public String SkillName() {
		return this.SKILL_NAME;
	}
	/**
	 * Returns the stored double, which is negative (-0.2) for Regenerate rows and 2.0 at the top
	 * for Heavy Blow.
	 */
	public double SkillPower() {
		return this.SKILL_POWER;
	}
	/**
	 * Returns the stored double unchanged. For example, ENEMY1 gives 1.2 and ENEMY4 gives 0.15.
	 */
	public double SkillRate() {
		return this.SKILL_RATE;
	}
	/**
	 * Returns the truncated int stat. For ENEMY636 this is 18824.
	 */
	public int Vit() {
		return this.VIT;
	}
	/**
	 * Returns the truncated int stat. For ENEMY1 this is 6.
	 */
	public int Atk() {
		return this.ATK;
	}
	/**
	 * Returns the first defence value as an int. For ENEMY5 this is 5.
	 */
	public int StrDef() {
		return this.STRDEF;
	}
	/**
	 * Returns the second defence value as an int. For ENEMY5 this is 4.
	 */
	public int MgcDef() {
		return this.MGCDEF;
	}
	/**
	 * Indexes the stored array directly. With the one-element arrays in this table, SkillValue(0)
	 * returns 1.0 for every constant, and any other index, including a negative one, throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public double SkillValue(int i) {
		return this.SKILL_VALUE[i];
	}
	/**
	 * Returns the stored double. For ENEMY100 this is 11.0.
	 */
	public double Coin() {
		return this.COIN;
	}
	/**
	 * Returns the stored double. For ENEMY1 this is 0.11.
	 */
	public double Jewel() {
		return this.JEWEL;
	}
	/**
	 * Returns the stored double, 0.03 for each row in this table.
	 */
	public double Treasure() {
		return this.TREASURE;
	}
	
    /**
     * Returns the int tier, from 1 to 6 across the table.
     */
    public int Rare(){
    	return this.RARE;
    }
    
    /**
     * Returns the int category, from 1 to 5, which changes on a different schedule from Rare().
     */
    public int RareCategory(){
    	return this.RARE_CATEGORY;
    }
    
	/**
	 * Returns the row's sid. Several constants share each value, so this cannot identify a single
	 * enemy.
	 */
	public int Sid() {
		return this.SID;
	}
	
	/**
	 * Reads the shared flag, which is false until setDarkAction(true) is called on this constant.
	 * The value seen reflects the last set made anywhere in the program for this same constant.
	 */
	public boolean getDarkAction() {
		return this.dark;
	}
	
	/**
	 * Writes the flag on the single enum instance, so it changes what getDarkAction returns for
	 * every holder of this constant. Other constants keep their own flags, and the flag persists
	 * until it is set again.
	 */
	public void setDarkAction(boolean dark) {
		this.dark = dark;
	}
}
