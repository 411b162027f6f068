package jp.co.lanrotra.gamedungeonquest.game.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.Predicate;

import jp.co.lanrotra.gamedungeonquest.game.signal.GameSignalEnemy;
import jp.co.lanrotra.gamedungeonquest.game.signal.GameSignalQuest;
import jp.co.lanrotra.gamedungeonquest.game.signal.GameSignalType;

/**
 * Enemy tables of the special quest modes. Each mode draws from the Enemys() pool of its quest,
 * whose order runs from the first enemies met to the last: deeper floors, later rounds and
 * further routes reach further into the pool.
 */
public class GameQuestController {
  private static final Random rnd = new Random();
  private static final GameSignalType[] ELEMENTS = { GameSignalType.FIRE, GameSignalType.WATER, GameSignalType.WIND };

  private static GameSignalQuest quest(Predicate<GameSignalQuest> mode) {
    for (GameSignalQuest q : GameSignalQuest.values()) {
      if (mode.test(q)) { return q; }
    }
    return null;
  }

  /** Pool entry index, clamped into the pool; the quest boss when the pool is empty. */
  private static GameSignalEnemy at(GameSignalQuest q, int index) {
    if (q == null) { return GameSignalEnemy.ENEMY1; }
    int[] pool = q.Enemys();
    if (pool.length == 0) { return q.Boss(); }
    return GameSignalEnemy.findById(pool[Math.max(0, Math.min(pool.length - 1, index))]);
  }

  /** Floor n opens the first n+1 enemies of the pool; its floor boss is the newest of them. */
  private static GameSignalEnemy floor(GameSignalQuest q, int floor, boolean floorBoss) {
    int top = Math.max(0, floor);
    return at(q, floorBoss ? top : rnd.nextInt(top + 1));
  }

  /** The wounded boss is the same enemy; its remaining HP is restored by the caller. */
  public static GameSignalEnemy getBigBossOfWounded(GameSignalEnemy boss, boolean wounded) {
    return boss;
  }

  /** One of the ids, each later id half as likely as the one before it. */
  public static GameSignalEnemy getBigBossOfrareEnemy(int[] enemyIds) {
    if (enemyIds == null || enemyIds.length == 0) { return null; }
    int i = 0;
    while (i < enemyIds.length - 1 && rnd.nextBoolean()) { i++; }
    return GameSignalEnemy.findById(enemyIds[i]);
  }

  /** Round enemyCount: the main enemy moves one step into the pool each round; the two subs are any enemy met so far. */
  public static GameSignalEnemy getColosseumEnemy(int enemyCount, int pos) {
    int top = Math.max(0, enemyCount - 1);
    return at(quest(GameSignalQuest::isColosseum), (pos == 0) ? top : rnd.nextInt(top + 1));
  }

  /** Each fight moves one step into the pool and the chosen route (0 to 2) steps further. */
  public static GameSignalEnemy getBrabeEnemy(int enemyCount, int route) {
    return at(quest(GameSignalQuest::isBrabe), enemyCount - 1 + route);
  }

  /** The opening enemy, then the room chosen (0 normal, 1 lucky normal, 2 VIP, 3 lucky VIP, 4 secret). */
  public static GameSignalEnemy getWakuEnemy(int enemyCount, int room) {
    return at(quest(GameSignalQuest::isWaku), (enemyCount == 0) ? 0 : room);
  }

  public static GameSignalEnemy getWaEnemy(int floor, boolean floorBoss) {
    return floor(quest(GameSignalQuest::isWa), floor, floorBoss);
  }

  public static GameSignalEnemy getGoblinEnemy(int floor, boolean floorBoss) {
    return floor(quest(GameSignalQuest::isGoblin), floor, floorBoss);
  }

  /** Both escort quests draw from the Escort's pool: the caller names no quest. */
  public static GameSignalEnemy getGoeiEnemy(int floor, boolean floorBoss) {
    return floor(quest(GameSignalQuest::isGoei), floor, floorBoss);
  }

  public static GameSignalEnemy getGatyaEnemy(int floor, boolean floorBoss) {
    return floor(quest(GameSignalQuest::isGatya), floor, floorBoss);
  }

  /** Floors take turns at fire, water and wind: only enemies of the floor's element appear, if the open pool has one. */
  public static GameSignalEnemy getElementEnemy(int floor, boolean floorBoss) {
    GameSignalQuest q = quest(GameSignalQuest::isElement);
    GameSignalType type = ELEMENTS[Math.max(0, floor) % ELEMENTS.length];
    List<GameSignalEnemy> open = new ArrayList<>();
    for (int i = 0; q != null && i <= Math.min(Math.max(0, floor), q.Enemys().length - 1); i++) {
      GameSignalEnemy e = GameSignalEnemy.findById(q.Enemys()[i]);
      if (e.Type().equals(type)) { open.add(e); }
    }
    if (open.isEmpty()) { return floor(q, floor, floorBoss); }
    return floorBoss ? open.get(open.size() - 1) : open.get(rnd.nextInt(open.size()));
  }
}
