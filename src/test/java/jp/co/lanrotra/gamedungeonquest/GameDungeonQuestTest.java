package jp.co.lanrotra.gamedungeonquest;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The start: GameDungeonQuest comes up under Robolectric and its first frame draws the main scene. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class GameDungeonQuestTest {

  @Test
  public void startsInTheMainScene() {
    Host host = new Host();
    host.frames(1);
    assertTrue(host.texts().contains("クエスト"));
  }
}
