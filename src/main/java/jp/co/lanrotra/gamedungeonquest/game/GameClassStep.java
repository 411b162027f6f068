/*
 * Keeps a player's class step levels packed as decimal digits in one number. The player's signal
 * is looked up in one of two fixed tables, and its 1-based position picks a power of ten whose
 * digit in getClassStepLevel is that class's level. stepUpTo raises that digit by one, within
 * getClassStepMax, and sets a matching bit in getClassStepId. The other methods scale coin costs,
 * status gains and class-skill effects by the current level.
 */
package jp.co.lanrotra.gamedungeonquest.game;

import jp.co.lanrotra.gamedungeonquest.game.signal.GameSignalPlayer;

public class GameClassStep {
  private final static int STEP_ALLOC_MAX = 10;
  public final static int STEP_LV_MAX1 = (STEP_ALLOC_MAX-6);
  public final static int STEP_LV_MAX2 = (STEP_ALLOC_MAX-5);

  /**
   * Entries at the same index in STEPS_1 and STEPS_2 get the same position, so, for example, P6
   * and P12 share one digit and one level.
   */
  private final static GameSignalPlayer[] STEPS_1 = {
      GameSignalPlayer.P6, GameSignalPlayer.P18,GameSignalPlayer.P30,
      GameSignalPlayer.P4, GameSignalPlayer.P17, GameSignalPlayer.P5,
      GameSignalPlayer.P28, GameSignalPlayer.P16, GameSignalPlayer.P29,
      GameSignalPlayer.P42, GameSignalPlayer.P44
  };
  private final static GameSignalPlayer[] STEPS_2 = {
      GameSignalPlayer.P12, GameSignalPlayer.P24, GameSignalPlayer.P36,
      GameSignalPlayer.P10,GameSignalPlayer.P23,GameSignalPlayer.P11,
      GameSignalPlayer.P34,GameSignalPlayer.P22,GameSignalPlayer.P35,
      GameSignalPlayer.P43, GameSignalPlayer.P45
  };

  public static int getStepIndex(GamePlayer Player) {
    for(int i = 0; i < GameClassStep.STEPS_1.length; i++) {
      // STEPS_1 is searched first, so a signal in both tables would take its STEPS_1 position.
      if(GameClassStep.STEPS_1[i].ordinal() == Player.getSignal().ordinal()) {
        return (i + 1);
      }
    }
    for(int i = 0; i < GameClassStep.STEPS_2.length; i++) {
      if(GameClassStep.STEPS_2[i].ordinal() == Player.getSignal().ordinal()) {
        return (i + 1);
      }
    }
    return 0;
  }

  public static long getStepAlloc(GamePlayer Player) {
    int index = GameClassStep.getStepIndex(Player);
    if(0 >= index) { return 0; }
    long base = GameClassStep.STEP_ALLOC_MAX;
    // Gives 10 to the power of index: index 1 gives 10, index 3 gives 1000, index 11 gives 10^11,
    // which needs a long.
    for(int i = 1; i < index; i++) {
      base *= 10;
    }
    return base;
  }

  public static int getStepLevel(GamePlayer Player) {
    long alloc = GameClassStep.getStepAlloc(Player);
    if(0 >= alloc) { return 0; }
    // Extracts one digit: with alloc 1000 and a stored value of 4521, 4521 % 1000 = 521 and 521 /
    // 100 = 5.
    return (int)((Player.getClassStepLevel()%alloc)/(alloc/GameClassStep.STEP_ALLOC_MAX));
  }

  public static void stepUpTo(GamePlayer Player) {
    long index = GameClassStep.getStepIndex(Player);
    long alloc = GameClassStep.getStepAlloc(Player);
    if(0 >= index || 0 >= alloc) { return; }
    // The digit stays separate only while it is at most 9; this getClassStepMax check is the only
    // bound applied here.
    if((GameClassStep.getStepLevel(Player) + 1) <= Player.getClassStepMax()) {
      Player.setClassStepId(Player.getClassStepId() | (1 << index));
      // Adds one at this position's digit, for example 100 for index 3.
      Player.setClassStepLevel(Player.getClassStepLevel() + alloc / GameClassStep.STEP_ALLOC_MAX);
    }
  }

  public static int adjustNeedCoin(int Coin, GamePlayer Player) {
    double[] coef = {1.0, 4.0, 8.0, 16.0, 32.0, 256.0};
    int level = GameClassStep.getStepLevel(Player);
    // Levels 0 to 5 select one of the six coefficients, so level 2 turns 100 coins into 800; level
    // 6 or more returns Coin unchanged.
    return ((STEP_ALLOC_MAX-4) > level) ? ((int)((double)Coin * coef[level])) : Coin;
  }

  public static int adjustStatusUp(int Point, GamePlayer Player) {
    double[] coef = {1.0, 9.0, 23.0, 51.0, 107.0, 891.0};
    int level = GameClassStep.getStepLevel(Player);
    // Same rule as adjustNeedCoin: 10 points at level 3 become 510.
    return ((STEP_ALLOC_MAX-4) > level) ? ((int)((double)Point * coef[level])) : Point;
  }

  public static int adjustClassSkillFire(int Effect, GamePlayer Player) {
    // Only the sign of Effect matters: any positive value gives 75 plus 5 per level, so 85 at
    // level 2, and zero or less gives 0.
    return (0 >= Effect) ? 0 : (75 + (5 * GameClassStep.getStepLevel(Player)));
  }
  public static double adjustClassSkillWater(int Effect, GamePlayer Player) {
    return (0 >= Effect) ? 0.0 : (0.5 + (0.1 * GameClassStep.getStepLevel(Player)));
  }
  public static int adjustClassSkillWind(int Effect, GamePlayer Player) {
    return (0 >= Effect) ? 0 : (150 + (50 * GameClassStep.getStepLevel(Player)));
  }
  public static int adjustClassSkillEarth(int Effect, GamePlayer Player) {
    return (0 >= Effect) ? 0 : (1 + (1 * GameClassStep.getStepLevel(Player)));
  }
  public static int adjustClassSkillSky(int Effect, GamePlayer Player) {
    return (0 >= Effect) ? 0 : (200 + (50 * GameClassStep.getStepLevel(Player)));
  }
  public static int adjustClassSkillSea(int Effect, GamePlayer Player) {
    // The int cast truncates, so level 3 gives 4.5, returned as 4.
    return (0 >= Effect) ? 0 : (int)(3 + (0.5 * GameClassStep.getStepLevel(Player)));
  }
  public static int adjustClassSkillSamurai(int Effect, GamePlayer Player) {
    return (0 >= Effect) ? 0 : (360 + (60 * GameClassStep.getStepLevel(Player)));
  }
  public static int adjustClassSkillBrabe(int Effect, GamePlayer Player) {
    return (0 >= Effect) ? 0 : (240 + (20 * GameClassStep.getStepLevel(Player)));
  }
}
