/*
 * Read-only table of quests, one constant per quest, holding its Id, art, music, enemy pool, boss,
 * fight count, AP cost, reward rates and flags, plus one mutable online flag. The private Mode tag
 * is reached only through the is* predicates, some of which fold several modes together
 * (isBigBoss, isGoei, isRaid). Enemy() turns the int pool into a GameSignalEnemy through
 * GameSignalEnemy.findById. Cost(apMax, lunaBonus) swaps the flat AP cost for a percentage on
 * whirlpool quests, so callers that want the charged cost use that overload rather than Cost().
 */
package jp.co.lanrotra.gamedungeonquest.game.signal;

import java.util.Random;

import jp.co.lanrotra.gamedungeonquest.signal.SignalImage;
import jp.co.lanrotra.gamedungeonquest.signal.SignalMusic;

/**
 * Quests. The main line has Ids 1 to 60 without gaps (the saved quest progress is the Id of the
 * next quest to clear, so it starts at 1); CAVE41 opens skill mixing. Special quests have Ids
 * from 1001 and never meet the progress counter. ordinal() is saved as the latest quest, so keep
 * the declaration order. Enemys() are enemy ids; Num() is the number of fights before the boss.
 */
public enum GameSignalQuest {
	/**
	 * Argument order is: id, name, symbol, background, quest music, boss music, enemy pool, boss,
	 * fight count, cost, exp, coin rate, jewel rate, treasure rate, reward, progress, message,
	 * mode, multi, reborn. In the main line the cost is Id/2+3 with integer division (Id 1 gives
	 * 3, Id 60 gives 33). The fight count is Id/10+2 (2 up to Id 9, 8 at Id 60). Both rates are
	 * 1+Id/60 to two places (Id 15 gives 1.25, Id 60 gives 2.0).
	 */
	FIELD1(1, "Field 1", GameSignalSymbol.FIELD, SignalImage.BG1, SignalMusic.MUSIC_QUEST1, SignalMusic.MUSIC_BOSS1, new int[]{1, 2, 3}, GameSignalEnemy.ENEMY4, 2, 3, 0.0, 1.02, 1.02, 1, false, true, null, Mode.NORMAL, false, false),
	/**
	 * From here on, each main pool begins with the previous quest's boss id (ENEMY4, then 4). The
	 * boss id is always one past the last entry of the pool.
	 */
	FIELD2(2, "Field 2", GameSignalSymbol.FIELD, SignalImage.BG1, SignalMusic.MUSIC_QUEST1, SignalMusic.MUSIC_BOSS1, new int[]{4, 5, 7}, GameSignalEnemy.ENEMY8, 2, 4, 0.0, 1.03, 1.03, 1, false, true, null, Mode.NORMAL, false, false),
	FIELD3(3, "Field 3", GameSignalSymbol.FIELD, SignalImage.BG1, SignalMusic.MUSIC_QUEST1, SignalMusic.MUSIC_BOSS1, new int[]{8, 9, 10}, GameSignalEnemy.ENEMY11, 2, 4, 0.0, 1.05, 1.05, 1, false, true, null, Mode.NORMAL, false, false),
	FIELD4(4, "Field 4", GameSignalSymbol.FIELD, SignalImage.BG1, SignalMusic.MUSIC_QUEST1, SignalMusic.MUSIC_BOSS1, new int[]{11, 12, 13}, GameSignalEnemy.ENEMY14, 2, 5, 0.0, 1.07, 1.07, 1, false, false, null, Mode.NORMAL, false, false),
	/**
	 * The fifth quests that are not tenth quests (5, 15, ..., 55) keep boss music 1 and exp 0.0.
	 * They differ from their neighbours only in the reward and progress flags.
	 */
	FIELD5(5, "Field 5", GameSignalSymbol.FIELD, SignalImage.BG1, SignalMusic.MUSIC_QUEST1, SignalMusic.MUSIC_BOSS1, new int[]{14, 15, 16}, GameSignalEnemy.ENEMY17, 2, 5, 0.0, 1.08, 1.08, 1, true, true, null, Mode.NORMAL, false, false),
	FIELD6(6, "Field 6", GameSignalSymbol.FIELD, SignalImage.BG1, SignalMusic.MUSIC_QUEST1, SignalMusic.MUSIC_BOSS1, new int[]{17, 18, 19}, GameSignalEnemy.ENEMY20, 2, 6, 0.0, 1.1, 1.1, 1, false, false, null, Mode.NORMAL, false, false),
	FIELD7(7, "Field 7", GameSignalSymbol.FIELD, SignalImage.BG1, SignalMusic.MUSIC_QUEST1, SignalMusic.MUSIC_BOSS1, new int[]{20, 21, 22}, GameSignalEnemy.ENEMY23, 2, 6, 0.0, 1.12, 1.12, 1, false, false, null, Mode.NORMAL, false, false),
	FIELD8(8, "Field 8", GameSignalSymbol.FIELD, SignalImage.BG1, SignalMusic.MUSIC_QUEST1, SignalMusic.MUSIC_BOSS1, new int[]{23, 24, 25}, GameSignalEnemy.ENEMY26, 2, 7, 0.0, 1.13, 1.13, 1, false, false, null, Mode.NORMAL, false, false),
	FIELD9(9, "Field 9", GameSignalSymbol.FIELD, SignalImage.BG1, SignalMusic.MUSIC_QUEST1, SignalMusic.MUSIC_BOSS1, new int[]{26, 27, 28}, GameSignalEnemy.ENEMY29, 2, 7, 0.0, 1.15, 1.15, 1, false, false, null, Mode.NORMAL, false, false),
	/**
	 * Every tenth quest (10 to 60) differs from its neighbours in the same way: boss music 2, exp
	 * 1.2, and reward, progress and multi all set. The fight count also rises by one here.
	 */
	FIELD10(10, "Field 10", GameSignalSymbol.FIELD, SignalImage.BG1, SignalMusic.MUSIC_QUEST1, SignalMusic.MUSIC_BOSS2, new int[]{29, 30, 31}, GameSignalEnemy.ENEMY32, 3, 8, 1.2, 1.17, 1.17, 1, true, true, null, Mode.NORMAL, true, false),
	FIELD11(11, "Field 11", GameSignalSymbol.FIELD, SignalImage.BG1, SignalMusic.MUSIC_QUEST1, SignalMusic.MUSIC_BOSS1, new int[]{32, 33, 34}, GameSignalEnemy.ENEMY35, 3, 8, 0.0, 1.18, 1.18, 1, false, false, null, Mode.NORMAL, false, false),
	FIELD12(12, "Field 12", GameSignalSymbol.FIELD, SignalImage.BG1, SignalMusic.MUSIC_QUEST1, SignalMusic.MUSIC_BOSS1, new int[]{35, 36, 37}, GameSignalEnemy.ENEMY38, 3, 9, 0.0, 1.2, 1.2, 1, false, false, null, Mode.NORMAL, false, false),
	FIELD13(13, "Field 13", GameSignalSymbol.FIELD, SignalImage.BG1, SignalMusic.MUSIC_QUEST1, SignalMusic.MUSIC_BOSS1, new int[]{38, 39, 40}, GameSignalEnemy.ENEMY41, 3, 9, 0.0, 1.22, 1.22, 1, false, false, null, Mode.NORMAL, false, false),
	FIELD14(14, "Field 14", GameSignalSymbol.FIELD, SignalImage.BG1, SignalMusic.MUSIC_QUEST1, SignalMusic.MUSIC_BOSS1, new int[]{41, 42, 43}, GameSignalEnemy.ENEMY44, 3, 10, 0.0, 1.23, 1.23, 1, false, false, null, Mode.NORMAL, false, false),
	FIELD15(15, "Field 15", GameSignalSymbol.FIELD, SignalImage.BG1, SignalMusic.MUSIC_QUEST1, SignalMusic.MUSIC_BOSS1, new int[]{44, 45, 46}, GameSignalEnemy.ENEMY47, 3, 10, 0.0, 1.25, 1.25, 1, true, true, null, Mode.NORMAL, false, false),
	FIELD16(16, "Field 16", GameSignalSymbol.FIELD, SignalImage.BG1, SignalMusic.MUSIC_QUEST1, SignalMusic.MUSIC_BOSS1, new int[]{47, 48, 49}, GameSignalEnemy.ENEMY50, 3, 11, 0.0, 1.27, 1.27, 1, false, false, null, Mode.NORMAL, false, false),
	FIELD17(17, "Field 17", GameSignalSymbol.FIELD, SignalImage.BG1, SignalMusic.MUSIC_QUEST1, SignalMusic.MUSIC_BOSS1, new int[]{50, 51, 52}, GameSignalEnemy.ENEMY53, 3, 11, 0.0, 1.28, 1.28, 1, false, false, null, Mode.NORMAL, false, false),
	FIELD18(18, "Field 18", GameSignalSymbol.FIELD, SignalImage.BG1, SignalMusic.MUSIC_QUEST1, SignalMusic.MUSIC_BOSS1, new int[]{53, 54, 55}, GameSignalEnemy.ENEMY56, 3, 12, 0.0, 1.3, 1.3, 1, false, false, null, Mode.NORMAL, false, false),
	FIELD19(19, "Field 19", GameSignalSymbol.FIELD, SignalImage.BG1, SignalMusic.MUSIC_QUEST1, SignalMusic.MUSIC_BOSS1, new int[]{56, 57, 58}, GameSignalEnemy.ENEMY59, 3, 12, 0.0, 1.32, 1.32, 1, false, false, null, Mode.NORMAL, false, false),
	FIELD20(20, "Field 20", GameSignalSymbol.FIELD, SignalImage.BG1, SignalMusic.MUSIC_QUEST1, SignalMusic.MUSIC_BOSS2, new int[]{59, 60, 61}, GameSignalEnemy.ENEMY62, 4, 13, 1.2, 1.33, 1.33, 1, true, true, null, Mode.NORMAL, true, false),
	FOREST21(21, "Forest 21", GameSignalSymbol.FOREST, SignalImage.BG2, SignalMusic.MUSIC_QUEST2, SignalMusic.MUSIC_BOSS1, new int[]{62, 63, 64}, GameSignalEnemy.ENEMY65, 4, 13, 0.0, 1.35, 1.35, 1, false, false, null, Mode.NORMAL, false, false),
	FOREST22(22, "Forest 22", GameSignalSymbol.FOREST, SignalImage.BG2, SignalMusic.MUSIC_QUEST2, SignalMusic.MUSIC_BOSS1, new int[]{65, 66, 67}, GameSignalEnemy.ENEMY68, 4, 14, 0.0, 1.37, 1.37, 1, false, false, null, Mode.NORMAL, false, false),
	FOREST23(23, "Forest 23", GameSignalSymbol.FOREST, SignalImage.BG2, SignalMusic.MUSIC_QUEST2, SignalMusic.MUSIC_BOSS1, new int[]{68, 69, 70}, GameSignalEnemy.ENEMY71, 4, 14, 0.0, 1.38, 1.38, 1, false, false, null, Mode.NORMAL, false, false),
	FOREST24(24, "Forest 24", GameSignalSymbol.FOREST, SignalImage.BG2, SignalMusic.MUSIC_QUEST2, SignalMusic.MUSIC_BOSS1, new int[]{71, 72, 73}, GameSignalEnemy.ENEMY74, 4, 15, 0.0, 1.4, 1.4, 1, false, false, null, Mode.NORMAL, false, false),
	FOREST25(25, "Forest 25", GameSignalSymbol.FOREST, SignalImage.BG2, SignalMusic.MUSIC_QUEST2, SignalMusic.MUSIC_BOSS1, new int[]{74, 75, 76}, GameSignalEnemy.ENEMY77, 4, 15, 0.0, 1.42, 1.42, 1, true, true, null, Mode.NORMAL, false, false),
	FOREST26(26, "Forest 26", GameSignalSymbol.FOREST, SignalImage.BG2, SignalMusic.MUSIC_QUEST2, SignalMusic.MUSIC_BOSS1, new int[]{77, 78, 79}, GameSignalEnemy.ENEMY80, 4, 16, 0.0, 1.43, 1.43, 1, false, false, null, Mode.NORMAL, false, false),
	FOREST27(27, "Forest 27", GameSignalSymbol.FOREST, SignalImage.BG2, SignalMusic.MUSIC_QUEST2, SignalMusic.MUSIC_BOSS1, new int[]{80, 81, 82}, GameSignalEnemy.ENEMY83, 4, 16, 0.0, 1.45, 1.45, 1, false, false, null, Mode.NORMAL, false, false),
	FOREST28(28, "Forest 28", GameSignalSymbol.FOREST, SignalImage.BG2, SignalMusic.MUSIC_QUEST2, SignalMusic.MUSIC_BOSS1, new int[]{83, 84, 85}, GameSignalEnemy.ENEMY86, 4, 17, 0.0, 1.47, 1.47, 1, false, false, null, Mode.NORMAL, false, false),
	FOREST29(29, "Forest 29", GameSignalSymbol.FOREST, SignalImage.BG2, SignalMusic.MUSIC_QUEST2, SignalMusic.MUSIC_BOSS1, new int[]{86, 87, 88}, GameSignalEnemy.ENEMY89, 4, 17, 0.0, 1.48, 1.48, 1, false, false, null, Mode.NORMAL, false, false),
	FOREST30(30, "Forest 30", GameSignalSymbol.FOREST, SignalImage.BG2, SignalMusic.MUSIC_QUEST2, SignalMusic.MUSIC_BOSS2, new int[]{89, 90, 91}, GameSignalEnemy.ENEMY92, 5, 18, 1.2, 1.5, 1.5, 1, true, true, null, Mode.NORMAL, true, false),
	FOREST31(31, "Forest 31", GameSignalSymbol.FOREST, SignalImage.BG2, SignalMusic.MUSIC_QUEST2, SignalMusic.MUSIC_BOSS1, new int[]{92, 93, 94}, GameSignalEnemy.ENEMY95, 5, 18, 0.0, 1.52, 1.52, 1, false, false, null, Mode.NORMAL, false, false),
	FOREST32(32, "Forest 32", GameSignalSymbol.FOREST, SignalImage.BG2, SignalMusic.MUSIC_QUEST2, SignalMusic.MUSIC_BOSS1, new int[]{95, 96, 97}, GameSignalEnemy.ENEMY98, 5, 19, 0.0, 1.53, 1.53, 1, false, false, null, Mode.NORMAL, false, false),
	FOREST33(33, "Forest 33", GameSignalSymbol.FOREST, SignalImage.BG2, SignalMusic.MUSIC_QUEST2, SignalMusic.MUSIC_BOSS1, new int[]{98, 99, 100}, GameSignalEnemy.ENEMY101, 5, 19, 0.0, 1.55, 1.55, 1, false, false, null, Mode.NORMAL, false, false),
	FOREST34(34, "Forest 34", GameSignalSymbol.FOREST, SignalImage.BG2, SignalMusic.MUSIC_QUEST2, SignalMusic.MUSIC_BOSS1, new int[]{101, 102, 103}, GameSignalEnemy.ENEMY104, 5, 20, 0.0, 1.57, 1.57, 1, false, false, null, Mode.NORMAL, false, false),
	FOREST35(35, "Forest 35", GameSignalSymbol.FOREST, SignalImage.BG2, SignalMusic.MUSIC_QUEST2, SignalMusic.MUSIC_BOSS1, new int[]{104, 105, 106}, GameSignalEnemy.ENEMY107, 5, 20, 0.0, 1.58, 1.58, 1, true, true, null, Mode.NORMAL, false, false),
	FOREST36(36, "Forest 36", GameSignalSymbol.FOREST, SignalImage.BG2, SignalMusic.MUSIC_QUEST2, SignalMusic.MUSIC_BOSS1, new int[]{107, 108, 109}, GameSignalEnemy.ENEMY110, 5, 21, 0.0, 1.6, 1.6, 1, false, false, null, Mode.NORMAL, false, false),
	FOREST37(37, "Forest 37", GameSignalSymbol.FOREST, SignalImage.BG2, SignalMusic.MUSIC_QUEST2, SignalMusic.MUSIC_BOSS1, new int[]{110, 111, 112}, GameSignalEnemy.ENEMY113, 5, 21, 0.0, 1.62, 1.62, 1, false, false, null, Mode.NORMAL, false, false),
	FOREST38(38, "Forest 38", GameSignalSymbol.FOREST, SignalImage.BG2, SignalMusic.MUSIC_QUEST2, SignalMusic.MUSIC_BOSS1, new int[]{113, 114, 115}, GameSignalEnemy.ENEMY116, 5, 22, 0.0, 1.63, 1.63, 1, false, false, null, Mode.NORMAL, false, false),
	FOREST39(39, "Forest 39", GameSignalSymbol.FOREST, SignalImage.BG2, SignalMusic.MUSIC_QUEST2, SignalMusic.MUSIC_BOSS1, new int[]{116, 117, 118}, GameSignalEnemy.ENEMY119, 5, 22, 0.0, 1.65, 1.65, 1, false, false, null, Mode.NORMAL, false, false),
	FOREST40(40, "Forest 40", GameSignalSymbol.FOREST, SignalImage.BG2, SignalMusic.MUSIC_QUEST2, SignalMusic.MUSIC_BOSS2, new int[]{119, 120, 121}, GameSignalEnemy.ENEMY122, 6, 23, 1.2, 1.67, 1.67, 1, true, true, null, Mode.NORMAL, true, false),
	CAVE41(41, "Cave 41", GameSignalSymbol.CAVE, SignalImage.BG3, SignalMusic.MUSIC_QUEST3, SignalMusic.MUSIC_BOSS1, new int[]{122, 123, 124}, GameSignalEnemy.ENEMY125, 6, 23, 0.0, 1.68, 1.68, 1, false, false, null, Mode.NORMAL, false, false),
	CAVE42(42, "Cave 42", GameSignalSymbol.CAVE, SignalImage.BG3, SignalMusic.MUSIC_QUEST3, SignalMusic.MUSIC_BOSS1, new int[]{125, 126, 127}, GameSignalEnemy.ENEMY128, 6, 24, 0.0, 1.7, 1.7, 1, false, false, null, Mode.NORMAL, false, false),
	CAVE43(43, "Cave 43", GameSignalSymbol.CAVE, SignalImage.BG3, SignalMusic.MUSIC_QUEST3, SignalMusic.MUSIC_BOSS1, new int[]{128, 129, 130}, GameSignalEnemy.ENEMY131, 6, 24, 0.0, 1.72, 1.72, 1, false, false, null, Mode.NORMAL, false, false),
	CAVE44(44, "Cave 44", GameSignalSymbol.CAVE, SignalImage.BG3, SignalMusic.MUSIC_QUEST3, SignalMusic.MUSIC_BOSS1, new int[]{131, 132, 133}, GameSignalEnemy.ENEMY134, 6, 25, 0.0, 1.73, 1.73, 1, false, false, null, Mode.NORMAL, false, false),
	CAVE45(45, "Cave 45", GameSignalSymbol.CAVE, SignalImage.BG3, SignalMusic.MUSIC_QUEST3, SignalMusic.MUSIC_BOSS1, new int[]{134, 135, 136}, GameSignalEnemy.ENEMY137, 6, 25, 0.0, 1.75, 1.75, 1, true, true, null, Mode.NORMAL, false, false),
	CAVE46(46, "Cave 46", GameSignalSymbol.CAVE, SignalImage.BG3, SignalMusic.MUSIC_QUEST3, SignalMusic.MUSIC_BOSS1, new int[]{137, 138, 139}, GameSignalEnemy.ENEMY140, 6, 26, 0.0, 1.77, 1.77, 1, false, false, null, Mode.NORMAL, false, false),
	CAVE47(47, "Cave 47", GameSignalSymbol.CAVE, SignalImage.BG3, SignalMusic.MUSIC_QUEST3, SignalMusic.MUSIC_BOSS1, new int[]{140, 141, 142}, GameSignalEnemy.ENEMY143, 6, 26, 0.0, 1.78, 1.78, 1, false, false, null, Mode.NORMAL, false, false),
	CAVE48(48, "Cave 48", GameSignalSymbol.CAVE, SignalImage.BG3, SignalMusic.MUSIC_QUEST3, SignalMusic.MUSIC_BOSS1, new int[]{143, 144, 145}, GameSignalEnemy.ENEMY146, 6, 27, 0.0, 1.8, 1.8, 1, false, false, null, Mode.NORMAL, false, false),
	CAVE49(49, "Cave 49", GameSignalSymbol.CAVE, SignalImage.BG3, SignalMusic.MUSIC_QUEST3, SignalMusic.MUSIC_BOSS1, new int[]{146, 147, 148}, GameSignalEnemy.ENEMY149, 6, 27, 0.0, 1.82, 1.82, 1, false, false, null, Mode.NORMAL, false, false),
	CAVE50(50, "Cave 50", GameSignalSymbol.CAVE, SignalImage.BG3, SignalMusic.MUSIC_QUEST3, SignalMusic.MUSIC_BOSS2, new int[]{149, 150, 151}, GameSignalEnemy.ENEMY152, 7, 28, 1.2, 1.83, 1.83, 1, true, true, null, Mode.NORMAL, true, false),
	CAVE51(51, "Cave 51", GameSignalSymbol.CAVE, SignalImage.BG3, SignalMusic.MUSIC_QUEST3, SignalMusic.MUSIC_BOSS1, new int[]{152, 153, 154}, GameSignalEnemy.ENEMY155, 7, 28, 0.0, 1.85, 1.85, 1, false, false, null, Mode.NORMAL, false, false),
	CAVE52(52, "Cave 52", GameSignalSymbol.CAVE, SignalImage.BG3, SignalMusic.MUSIC_QUEST3, SignalMusic.MUSIC_BOSS1, new int[]{155, 156, 157}, GameSignalEnemy.ENEMY158, 7, 29, 0.0, 1.87, 1.87, 1, false, false, null, Mode.NORMAL, false, false),
	CAVE53(53, "Cave 53", GameSignalSymbol.CAVE, SignalImage.BG3, SignalMusic.MUSIC_QUEST3, SignalMusic.MUSIC_BOSS1, new int[]{158, 159, 160}, GameSignalEnemy.ENEMY161, 7, 29, 0.0, 1.88, 1.88, 1, false, false, null, Mode.NORMAL, false, false),
	CAVE54(54, "Cave 54", GameSignalSymbol.CAVE, SignalImage.BG3, SignalMusic.MUSIC_QUEST3, SignalMusic.MUSIC_BOSS1, new int[]{161, 162, 163}, GameSignalEnemy.ENEMY164, 7, 30, 0.0, 1.9, 1.9, 1, false, false, null, Mode.NORMAL, false, false),
	CAVE55(55, "Cave 55", GameSignalSymbol.CAVE, SignalImage.BG3, SignalMusic.MUSIC_QUEST3, SignalMusic.MUSIC_BOSS1, new int[]{164, 165, 166}, GameSignalEnemy.ENEMY167, 7, 30, 0.0, 1.92, 1.92, 1, true, true, null, Mode.NORMAL, false, false),
	CAVE56(56, "Cave 56", GameSignalSymbol.CAVE, SignalImage.BG3, SignalMusic.MUSIC_QUEST3, SignalMusic.MUSIC_BOSS1, new int[]{167, 168, 169}, GameSignalEnemy.ENEMY170, 7, 31, 0.0, 1.93, 1.93, 1, false, false, null, Mode.NORMAL, false, false),
	CAVE57(57, "Cave 57", GameSignalSymbol.CAVE, SignalImage.BG3, SignalMusic.MUSIC_QUEST3, SignalMusic.MUSIC_BOSS1, new int[]{170, 171, 172}, GameSignalEnemy.ENEMY173, 7, 31, 0.0, 1.95, 1.95, 1, false, false, null, Mode.NORMAL, false, false),
	CAVE58(58, "Cave 58", GameSignalSymbol.CAVE, SignalImage.BG3, SignalMusic.MUSIC_QUEST3, SignalMusic.MUSIC_BOSS1, new int[]{173, 174, 175}, GameSignalEnemy.ENEMY176, 7, 32, 0.0, 1.97, 1.97, 1, false, false, null, Mode.NORMAL, false, false),
	CAVE59(59, "Cave 59", GameSignalSymbol.CAVE, SignalImage.BG3, SignalMusic.MUSIC_QUEST3, SignalMusic.MUSIC_BOSS1, new int[]{176, 177, 178}, GameSignalEnemy.ENEMY179, 7, 32, 0.0, 1.98, 1.98, 1, false, false, null, Mode.NORMAL, false, false),
	CAVE60(60, "Cave 60", GameSignalSymbol.CAVE, SignalImage.BG3, SignalMusic.MUSIC_QUEST3, SignalMusic.MUSIC_BOSS2, new int[]{179, 180, 181}, GameSignalEnemy.ENEMY182, 8, 33, 1.2, 2.0, 2.0, 1, true, true, null, Mode.NORMAL, true, false),
	/**
	 * The four whirlpool quests have Ids 1001 to 1004 and the WHIRLPOOL symbol, so only they take
	 * the percentage cost in Cost(int, int). There a cost of 20 means 20 percent of max AP.
	 */
	WHIRLPOOL_LOOP(1001, "Endless Whirlpool", GameSignalSymbol.WHIRLPOOL, SignalImage.BG7, SignalMusic.MUSIC_QUEST4, SignalMusic.MUSIC_BOSS2, new int[]{100, 101, 102, 103, 104, 105, 106, 107, 108, 109}, GameSignalEnemy.ENEMY200, 0, 20, 0.0, 1.0, 1.0, 1, false, false, "LOOP", Mode.LOOP, false, false),
	/**
	 * An empty pool, as here and in WHIRLPOOL_KIMERA, GOEI_HARD and SANTA, makes Enemy() return
	 * the boss every time.
	 */
	WHIRLPOOL_BOSS(1002, "Whirlpool Guardian", GameSignalSymbol.WHIRLPOOL, SignalImage.BG7, SignalMusic.MUSIC_QUEST4, SignalMusic.MUSIC_BOSS2, new int[]{}, GameSignalEnemy.ENEMY231, 0, 30, 0.0, 1.0, 1.0, 1, false, false, "LOOP BOSS", Mode.LOOP_BOSS, false, false),
	WHIRLPOOL_KIMERA(1003, "Whirlpool Chimera", GameSignalSymbol.WHIRLPOOL, SignalImage.BG8, SignalMusic.MUSIC_QUEST4, SignalMusic.MUSIC_BOSS2, new int[]{}, GameSignalEnemy.ENEMY1, 0, 20, 0.0, 1.0, 1.0, 1, false, false, "CHIMERA", Mode.KIMERA, false, false),
	/**
	 * WHIRLPOOL_WAKU is the only whirlpool quest with both a pool and a nonzero fight count, and
	 * its boss id 624 also sits in the pool.
	 */
	WHIRLPOOL_WAKU(1004, "Whirlpool Rooms", GameSignalSymbol.WHIRLPOOL, SignalImage.BG8, SignalMusic.MUSIC_QUEST4, SignalMusic.MUSIC_BOSS2, new int[]{622, 619, 620, 621, 624}, GameSignalEnemy.ENEMY624, 4, 20, 0.0, 1.0, 1.0, 1, false, false, "ROOMS", Mode.WAKU, false, false),
	/**
	 * Among the special quests, only BIGBOSS1, BIGBOSS3, UNDYING_RUINS and CROWD set multi, and
	 * only UNDYING_RUINS sets reborn. UNDYING_RUINS and CROWD use Mode.NORMAL, so no is* predicate
	 * marks them.
	 */
	BIGBOSS1(1011, "Giant Boss", GameSignalSymbol.EVENT, SignalImage.BG5, SignalMusic.MUSIC_QUEST3, SignalMusic.MUSIC_BOSS2, new int[]{150, 151, 152, 153, 154, 155}, GameSignalEnemy.ENEMY199, 0, 40, 1.5, 2.0, 2.0, 2, false, false, "BIG BOSS", Mode.BIG_BOSS, true, false),
	BIGBOSS2(1012, "Wounded Giant", GameSignalSymbol.EVENT, SignalImage.BG5, SignalMusic.MUSIC_QUEST3, SignalMusic.MUSIC_BOSS2, new int[]{156, 157, 158, 159, 160}, GameSignalEnemy.ENEMY228, 0, 40, 1.5, 2.0, 2.0, 2, false, false, "BIG BOSS", Mode.BIG_BOSS2, false, false),
	BIGBOSS3(1013, "Giant Horde", GameSignalSymbol.EVENT, SignalImage.BG5, SignalMusic.MUSIC_QUEST3, SignalMusic.MUSIC_BOSS2, new int[]{216, 217, 218, 219, 220}, GameSignalEnemy.ENEMY230, 0, 45, 1.5, 2.0, 2.0, 2, false, false, "BIG BOSS", Mode.BIG_BOSS3, true, false),
	/**
	 * The order 412, 413, 411 does not change the uniform pick in Enemy(). Id 413 is also this
	 * quest's boss.
	 */
	BIGBOSS_RARE(1014, "Rare Giant", GameSignalSymbol.EVENT, SignalImage.BG6, SignalMusic.MUSIC_QUEST3, SignalMusic.MUSIC_BOSS2, new int[]{400, 401, 402, 403, 404, 405, 406, 407, 408, 409, 410, 412, 413, 411}, GameSignalEnemy.ENEMY413, 0, 45, 1.5, 2.0, 2.0, 2, false, false, "RARE BOSS", Mode.BIG_BOSS_RARE, false, false),
	BRABE(1015, "Brave Road", GameSignalSymbol.EVENT, SignalImage.BG4, SignalMusic.MUSIC_QUEST2, SignalMusic.MUSIC_BOSS1, new int[]{120, 121, 122, 123, 124, 125, 126}, GameSignalEnemy.ENEMY160, 5, 30, 0.0, 1.5, 1.5, 2, false, false, "BRAVE", Mode.BRABE, false, false),
	WA(1016, "Wa Tower", GameSignalSymbol.EVENT, SignalImage.BG4, SignalMusic.MUSIC_QUEST2, SignalMusic.MUSIC_BOSS1, new int[]{100, 101, 102, 103, 104, 105}, GameSignalEnemy.ENEMY180, 30, 30, 0.0, 1.5, 1.5, 2, false, false, "WA", Mode.WA, false, false),
	GOEI(1017, "Escort", GameSignalSymbol.EVENT, SignalImage.BG4, SignalMusic.MUSIC_QUEST2, SignalMusic.MUSIC_BOSS1, new int[]{90, 91, 92, 93, 94, 95}, GameSignalEnemy.ENEMY150, 15, 25, 0.0, 1.5, 1.5, 2, false, false, "ESCORT", Mode.GOEI, false, false),
	GOEI_HARD(1018, "Hard Escort", GameSignalSymbol.EVENT, SignalImage.BG4, SignalMusic.MUSIC_QUEST2, SignalMusic.MUSIC_BOSS2, new int[]{}, GameSignalEnemy.ENEMY190, 20, 40, 0.0, 2.0, 2.0, 2, false, false, "ESCORT", Mode.GOEI_HARD, false, false),
	/**
	 * GATYA is the only quest whose jewel rate (2.0) differs from its coin rate (1.5).
	 */
	GATYA(1019, "Lucky Tower", GameSignalSymbol.EVENT, SignalImage.BG6, SignalMusic.MUSIC_QUEST4, SignalMusic.MUSIC_BOSS1, new int[]{450, 451, 452, 453, 454, 455, 456, 457, 458, 459, 460, 461}, GameSignalEnemy.ENEMY461, 15, 30, 0.0, 1.5, 2.0, 2, false, false, "LUCKY", Mode.GATYA, false, false),
	ELEMENT(1020, "Element Tower", GameSignalSymbol.EVENT, SignalImage.BG6, SignalMusic.MUSIC_QUEST4, SignalMusic.MUSIC_BOSS1, new int[]{500, 501, 502, 503, 504, 505}, GameSignalEnemy.ENEMY511, 15, 30, 0.0, 1.5, 1.5, 2, false, false, "ELEMENT", Mode.ELEMENT, false, false),
	/**
	 * WA and GOBLIN, the two quests that isFlexQuest accepts, both have a fight count and a cost
	 * of 30.
	 */
	GOBLIN(1021, "Goblin Den", GameSignalSymbol.EVENT, SignalImage.BG3, SignalMusic.MUSIC_QUEST3, SignalMusic.MUSIC_BOSS1, new int[]{600, 601, 602, 603, 604, 605, 606, 607, 608, 609, 610}, GameSignalEnemy.ENEMY616, 30, 30, 0.0, 1.5, 1.5, 2, false, false, "GOBLIN", Mode.GOBLIN, false, false),
	COLOSSEUM(1022, "Colosseum", GameSignalSymbol.EVENT, SignalImage.BG5, SignalMusic.MUSIC_QUEST4, SignalMusic.MUSIC_BOSS2, new int[]{240, 241, 242, 243, 244, 245}, GameSignalEnemy.ENEMY252, 5, 35, 1.5, 2.0, 2.0, 2, false, false, "COLOSSEUM", Mode.COLOSSEUM, false, false),
	SANTA(1023, "Santa Fight", GameSignalSymbol.EVENT, SignalImage.BG8, SignalMusic.MUSIC_QUEST4, SignalMusic.MUSIC_BOSS2, new int[]{}, GameSignalEnemy.ENEMY631, 0, 30, 0.0, 1.0, 1.0, 1, false, false, "EVENT", Mode.SANTA, false, false),
	UNDYING_RUINS(1024, "Undying Ruins", GameSignalSymbol.EVENT, SignalImage.BG6, SignalMusic.MUSIC_QUEST3, SignalMusic.MUSIC_BOSS1, new int[]{188, 189, 190, 191, 192}, GameSignalEnemy.ENEMY199, 5, 35, 0.0, 2.0, 2.0, 2, false, false, "REBORN", Mode.NORMAL, true, true),
	RAID1(1025, "Raid", GameSignalSymbol.EVENT, SignalImage.BG5, SignalMusic.MUSIC_QUEST3, SignalMusic.MUSIC_BOSS2, new int[]{232, 233, 234}, GameSignalEnemy.ENEMY236, 3, 40, 1.5, 2.0, 2.0, 2, false, false, "RAID", Mode.RAID, false, false),
	RAID2(1026, "Raid II", GameSignalSymbol.EVENT, SignalImage.BG5, SignalMusic.MUSIC_QUEST3, SignalMusic.MUSIC_BOSS2, new int[]{246, 247, 248}, GameSignalEnemy.ENEMY249, 3, 45, 1.5, 2.5, 2.5, 2, false, false, "RAID", Mode.RAID2, false, false),
	RAID3(1027, "Raid III", GameSignalSymbol.EVENT, SignalImage.BG5, SignalMusic.MUSIC_QUEST3, SignalMusic.MUSIC_BOSS2, new int[]{261, 262, 263, 264, 265}, GameSignalEnemy.ENEMY270, 3, 50, 1.5, 3.0, 3.0, 2, false, false, "RAID", Mode.RAID3, false, false),
	CROWD(1028, "Monster Crowd", GameSignalSymbol.EVENT, SignalImage.BG4, SignalMusic.MUSIC_QUEST2, SignalMusic.MUSIC_BOSS1, new int[]{50, 51, 52, 53, 54, 55}, GameSignalEnemy.ENEMY60, 5, 20, 0.0, 1.5, 1.5, 2, false, false, "MULTI", Mode.NORMAL, true, false);

	// The quest kind that drives SceneGame's enemy and music choice.
	private enum Mode {
		/**
		 * Adding a mode needs a matching predicate below, because the enum is private and nothing
		 * outside can compare against it. NORMAL has no predicate of its own.
		 */
		NORMAL, LOOP, LOOP_BOSS, KIMERA, WAKU, BIG_BOSS, BIG_BOSS2, BIG_BOSS3, BIG_BOSS_RARE, BRABE, WA, GOEI, GOEI_HARD,
		GATYA, ELEMENT, GOBLIN, COLOSSEUM, SANTA, RAID, RAID2, RAID3
	}

	/**
	 * Special Ids run from 1001 to 1004 and from 1011 to 1028, each used once.
	 */
	private final int ID;
	private final String NAME;
	private final GameSignalSymbol SYMBOL;
	private final SignalImage BG;
	private final SignalMusic BGM;
	private final SignalMusic BGM_BOSS;
	/**
	 * The order of ids has no effect on Enemy(), but a repeated id would be picked more often.
	 */
	private final int[] ENEMYS;
	/**
	 * Boss() returns this directly, and Enemy() returns it when the pool is empty. BIGBOSS1 and
	 * UNDYING_RUINS share ENEMY199.
	 */
	private final GameSignalEnemy BOSS;
	private final int NUM;
	/**
	 * This is the flat AP cost. Whirlpool quests read it as a percentage in Cost(int, int), and
	 * getExpRate also scales with it.
	 */
	private final int COST;
	/**
	 * Zero in most quests; only the tenth main quests, the four big boss quests, COLOSSEUM and the
	 * raids carry a positive value.
	 */
	private final double EXP;
	private final double COIN_RATE;
	private final double JEWEL_RATE;
	private final int TREASURE_RATE;
	/**
	 * Set only on every fifth main quest, from FIELD5 to CAVE60; no special quest sets it.
	 */
	private final boolean REWARD;
	/**
	 * Set on FIELD1 to FIELD3 and on every fifth main quest; no special quest sets it.
	 */
	private final boolean PROGRESS;
	/**
	 * Null for every main-line quest; every special quest sets a short label.
	 */
	private final String MESSAGE;
	private final Mode MODE;
	private final boolean MULTI;
	private final boolean REBORN;
	/** Set by the quest list before a raid starts; like GameSignalEnemy's dark flag it is shared. */
	private boolean online = false;

	/**
	 * The enemy array is stored by reference, so the array literal in each constant is the only
	 * instance of that pool.
	 */
	private GameSignalQuest(int id, String name, GameSignalSymbol symbol, SignalImage bg, SignalMusic bgm, SignalMusic bgmBoss,
			int[] enemys, GameSignalEnemy boss, int num, int cost, double exp, double coinRate, double jewelRate, int treasureRate,
			boolean reward, boolean progress, String message, Mode mode, boolean multi, boolean reborn) {
		this.ID = id;
		this.NAME = name;
		this.SYMBOL = symbol;
		this.BG = bg;
		this.BGM = bgm;
		this.BGM_BOSS = bgmBoss;
		this.ENEMYS = enemys;
		this.BOSS = boss;
		this.NUM = num;
		this.COST = cost;
		this.EXP = exp;
		this.COIN_RATE = coinRate;
		this.JEWEL_RATE = jewelRate;
		this.TREASURE_RATE = treasureRate;
		this.REWARD = reward;
		this.PROGRESS = progress;
		this.MESSAGE = message;
		this.MODE = mode;
		this.MULTI = multi;
		this.REBORN = reborn;
	}

	public int Id() {
		return this.ID;
	}
	public String Name() {
		return this.NAME;
	}
	public GameSignalSymbol Symbol() {
		return this.SYMBOL;
	}
	public SignalImage Bg() {
		return this.BG;
	}
	public SignalMusic Bgm() {
		return this.BGM;
	}
	public SignalMusic BgmBoss() {
		return this.BGM_BOSS;
	}
	/**
	 * Returns the stored array itself, not a copy, so writing into it changes the pool for every
	 * later Enemy() call on this constant.
	 */
	public int[] Enemys() {
		return this.ENEMYS;
	}
	// A random enemy of the pool; the boss when the pool is empty.
	public GameSignalEnemy Enemy() {
		// Without this check, nextInt(0) would throw IllegalArgumentException for the empty pools.
		if (this.ENEMYS.length == 0) {
			return this.BOSS;
		}
		// Each call uses a fresh Random and then a uniform index. With FIELD1's {1, 2, 3} each id
		// has a one-in-three chance, and with WHIRLPOOL_WAKU's five entries each has one in five.
		return GameSignalEnemy.findById(this.ENEMYS[new Random().nextInt(this.ENEMYS.length)]);
	}
	public GameSignalEnemy Boss() {
		return this.BOSS;
	}
	public int Num() {
		return this.NUM;
	}
	public int Cost() {
		return this.COST;
	}
	/**
	 * Whirlpool quests cost COST percent of max AP (at least 1), halved by luna bonus 3; the
	 * other quests cost COST.
	 */
	public int Cost(int apMax, int lunaBonus) {
		// Only the symbol decides here: non-whirlpool quests return COST and ignore both
		// arguments.
		if (!GameSignalSymbol.WHIRLPOOL.equals(this.SYMBOL)) {
			return this.COST;
		}
		// The long multiply keeps apMax * COST from overflowing int before the division, and the
		// result is floored and then raised to at least 1. For example, apMax 50 with COST 20
		// gives 10, while apMax 3 gives 60 / 100 = 0, which becomes 1.
		int cost = (int) Math.max(1, (long) apMax * this.COST / 100);
		// Halving also floors, and the max keeps a cost of 1 at 1 instead of 0, so 10 becomes 5
		// and 1 stays 1. Any luna bonus other than 3 leaves the cost unchanged.
		return lunaBonus == 3 ? Math.max(1, cost / 2) : cost;
	}
	public double Exp() {
		return this.EXP;
	}
	// Used when Exp() is not positive: grows with the cost.
	public double getExpRate() {
		// Dividing by 20.0 keeps the fraction: FIELD1's cost of 3 gives 1.15, CAVE60's 33 gives
		// 2.65, and BIGBOSS3's 45 gives 3.25.
		return 1.0 + this.COST / 20.0;
	}
	public double getCoinRate() {
		return this.COIN_RATE;
	}
	public double getJewelRate() {
		return this.JEWEL_RATE;
	}
	/**
	 * The value is 1 for the main line, the whirlpool quests and SANTA, and 2 for the other
	 * special quests.
	 */
	public int getTreasureRate() {
		return this.TREASURE_RATE;
	}
	public boolean Reward() {
		return this.REWARD;
	}
	public boolean Progress() {
		return this.PROGRESS;
	}
	public String getMessage() {
		return this.MESSAGE;
	}
	public boolean getOnline() {
		return this.online;
	}
	public void setOnline(boolean online) {
		// This writes to the constant itself, so every holder of this quest sees the new value
		// until it is set again. Nothing in this enum clears it.
		this.online = online;
	}

	public boolean isMulti() {
		return this.MULTI;
	}
	public boolean isReborn() {
		return this.REBORN;
	}
	/**
	 * The mode predicates compare with ==, which is exact for enum constants, and every main-line
	 * quest answers false to all of them.
	 */
	public boolean isLoop() {
		return this.MODE == Mode.LOOP;
	}
	public boolean isLoopBoss() {
		return this.MODE == Mode.LOOP_BOSS;
	}
	public boolean isKimera() {
		return this.MODE == Mode.KIMERA;
	}
	public boolean isWaku() {
		return this.MODE == Mode.WAKU;
	}
	public boolean isBigBoss() {
		// True for BIGBOSS1, BIGBOSS2, BIGBOSS3 and BIGBOSS_RARE. When branching, test isBigBoss2,
		// isBigBoss3 or isBigBossOfRare before this to tell them apart.
		return this.MODE == Mode.BIG_BOSS || isBigBoss2() || isBigBoss3() || isBigBossOfRare();
	}
	public boolean isBigBoss2() {
		return this.MODE == Mode.BIG_BOSS2;
	}
	public boolean isBigBoss3() {
		return this.MODE == Mode.BIG_BOSS3;
	}
	public boolean isBigBossOfRare() {
		return this.MODE == Mode.BIG_BOSS_RARE;
	}
	public boolean isBrabe() {
		return this.MODE == Mode.BRABE;
	}
	public boolean isWa() {
		return this.MODE == Mode.WA;
	}
	public boolean isGoei() {
		// Covers GOEI and GOEI_HARD; test isGoeiHard before this to separate the two.
		return this.MODE == Mode.GOEI || isGoeiHard();
	}
	public boolean isGoeiHard() {
		return this.MODE == Mode.GOEI_HARD;
	}
	public boolean isGatya() {
		return this.MODE == Mode.GATYA;
	}
	public boolean isElement() {
		return this.MODE == Mode.ELEMENT;
	}
	public boolean isGoblin() {
		return this.MODE == Mode.GOBLIN;
	}
	public boolean isColosseum() {
		return this.MODE == Mode.COLOSSEUM;
	}
	public boolean isSanta() {
		return this.MODE == Mode.SANTA;
	}
	public boolean isRaid() {
		// Covers RAID1, RAID2 and RAID3.
		return this.MODE == Mode.RAID || isRaid2() || isRaid3();
	}
	public boolean isRaid2() {
		return this.MODE == Mode.RAID2;
	}
	public boolean isRaid3() {
		return this.MODE == Mode.RAID3;
	}
	// A loss or retreat counts as a clear in the floor quests of ten.
	public boolean isFlexQuest() {
		// Built only from mode tests, so it holds for WA and GOBLIN and for no other quest.
		return isWa() || isGoblin();
	}
}
