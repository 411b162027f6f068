package jp.co.lanrotra.gamedungeonquest;

import gameserver.GameServerStub;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The README's start: plays GameDungeonQuest under Robolectric (the host) with the steps given in -Dplay:
 * "tap X Y" (480x800 reference coordinates), "drag FROM_Y TO_Y" (a finger drawn over the screen), "back",
 * "wait N" (frames) and "show" (prints the texts the frame draws).
 * It runs the stand-in game server for the run, unless one is already listening.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class Play {

  @Test
  public void play() {
    boolean ownServer = true;
    try {
      GameServerStub.start(GameServerStub.PORT);
    } catch (IOException e) {
      ownServer = false; // a stand-in game server started by hand is already listening
    }
    Host host = new Host();
    String[] s = System.getProperty("play", "wait 1 show").trim().split("\\s+");
    for (int i = 0; i < s.length; i++) {
      switch (s[i]) {
        case "tap":
          host.tap(Float.parseFloat(s[++i]), Float.parseFloat(s[++i]));
          break;
        case "drag":
          host.drag(Float.parseFloat(s[++i]), Float.parseFloat(s[++i]));
          break;
        case "back":
          System.out.println(host.back() ? "back: handled by the scene" : "back: not handled, the Activity's default runs");
          break;
        case "wait":
          host.frames(Integer.parseInt(s[++i]));
          break;
        case "show":
          System.out.println("--- frame");
          host.shown().forEach(System.out::println);
          break;
        default:
          throw new IllegalArgumentException("unknown step: " + s[i]);
      }
    }
    if (ownServer) {
      GameServerStub.stop();
    }
  }
}
