/*
 * Checks lookup and cost rules in the game's enums with plain JUnit: enemy lookup by id and its
 * fallback, player lookup by stored signal, quest AP cost, progress order, and which shops open at
 * each progress value. The shop test counts real enemies through GameSignalEnemy.findById, so it
 * rests on the fallback rule the first test fixes.
 */
package jp.co.lanrotra.gamedungeonquest.game.signal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

import jp.co.lanrotra.gamedungeonquest.util.EventUtil;

/** The rules in the game enums that the jobs rest on. */
public class SignalRulesTest {

  @Test
  public void enemyLookupFallsBackToTheFirstEnemy() {
    assertEquals(GameSignalEnemy.ENEMY631, GameSignalEnemy.findById(631));
    // An id with no enemy of its own, 6 here, falls back to ENEMY1.
    assertEquals(GameSignalEnemy.ENEMY1, GameSignalEnemy.findById(6));
  }

  @Test
  public void aStoredPlayerSignalFindsItsClassAgain() {
    for (GameSignalPlayer p : GameSignalPlayer.values()) {
      assertEquals(p, GameSignalPlayer.findBySignal(p.Signal()));
    }
  }

  @Test
  public void whirlpoolCostFollowsApMaxAndHalvesWithLunaBonus3() {
    GameSignalQuest loop = GameSignalQuest.WHIRLPOOL_LOOP;
    // WHIRLPOOL_LOOP's cost doubles when AP max goes from 100 to 200 and halves at luna bonus 3.
    // FIELD1 costs the same at 100 and 0 as at 500 and 3.
    assertEquals(2 * loop.Cost(100, 0), loop.Cost(200, 0));
    assertEquals(loop.Cost(200, 0) / 2, loop.Cost(200, 3));
    assertEquals(GameSignalQuest.FIELD1.Cost(100, 0), GameSignalQuest.FIELD1.Cost(500, 3));
  }

  @Test
  public void gameProgressStopsAtTheLastStage() {
    assertEquals(GameSignalProgress.OPEN_CHEST, GameSignalProgress.getGameProgressNext(GameSignalProgress.START.Progress()));
    assertNull(GameSignalProgress.getGameProgressNext(GameSignalProgress.OPEN_STONE.Progress()));
  }

  @Test
  public void shopsOpenWithProgressAndPayInRealTreasures() {
    assertNull(GameSignalShop.findBy(0));
    for (int progress = 1; progress <= 60; progress++) {
      List<GameSignalShop> shops = GameSignalShop.findBy(progress);
      if (shops == null) {
        continue;
      }
      assertTrue(!shops.isEmpty());
      for (GameSignalShop shop : shops) {
        int real = 0;
        for (int id = shop.Emin(); id <= shop.Emax(); id++) {
          // An id counts as real only when findById returns an enemy with that same id rather than
          // the fallback, and each shop's Emin..Emax range needs at least three such ids.
          real += GameSignalEnemy.findById(id).Id() == id ? 1 : 0;
        }
        assertTrue(shop + " pays in too few treasures", real >= 3);
      }
    }
    assertNotNull(GameSignalShop.findBy(60));
  }

  @Test
  public void eventEnemiesInitialise() {
    // Reading these fields runs EventUtil's static initialisation, which must leave all three set.
    assertNotNull(EventUtil.SceneGame_E1);
    assertNotNull(EventUtil.SceneGame_E2);
    assertNotNull(EventUtil.SceneGame_E3);
  }
}
