package jp.co.lanrotra.gamedungeonquest.game.util;

import java.util.List;

import jp.co.lanrotra.gamedungeonquest.game.GamePlayer;
import jp.co.lanrotra.gamedungeonquest.game.signal.GameSignalPlayer;
import jp.game.contents.common.system.AppSystem;

/**
 * Builds party members that are not stored: the escorted VIPs of escort quests.
 */
public class GamePlayerGenerator {
  /**
   * The princess, or the king when hard. It has the party's average level and HP (half the HP
   * when hard) and half its attack, never below its class base. Its id is below every id in the
   * party, so it never matches a stored member. It is never saved.
   */
  public static GamePlayer generateVIP(List<GamePlayer> party, boolean hard, AppSystem system) {
    GameSignalPlayer signal = hard ? GameSignalPlayer.P41 : GameSignalPlayer.P40;
    GamePlayer vip = new GamePlayer(signal, system);
    int id = 0, n = 0;
    long lv = 0, vit = 0, str = 0, mgc = 0;
    for (GamePlayer p : party) {
      id = Math.min(id, p.getId());
      if (p.getVIP()) { continue; }
      n++;
      lv += p.getLv(); vit += p.getVit(); str += p.getStr(); mgc += p.getMgc();
    }
    n = Math.max(1, n);
    vip.setId(id - 1);
    vip.setMember(0);
    vip.setName(signal.Name());
    vip.setLv((int) Math.max(1, lv / n));
    vip.setVit((int) Math.max(signal.VitB(), vit / n / (hard ? 2 : 1)));
    vip.setStr((int) Math.max(signal.StrB(), str / n / 2));
    vip.setMgc((int) Math.max(signal.MgcB(), mgc / n / 2));
    return vip;
  }
}
