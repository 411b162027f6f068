package jp.co.lanrotra.gamedungeonquest.game.util;

import android.content.Context;

import jp.co.lanrotra.gamedungeonquest.game.data.GameDatabase;
import jp.co.lanrotra.gamedungeonquest.game.data.GameSharedPreferences;
import jp.co.lanrotra.gamedungeonquest.scene.drawable.DrawableStatus;
import jp.game.contents.common.system.AppSystem;

/**
 * Redeems the online shop's data compensation (データほてん). The saved shop option lists what to
 * grant as comma-separated "kind:amount" entries, kind being coin, jewel, piece or skill
 * (amount = skill id, granted at level rValue), e.g. "coin:5000,jewel:30,skill:120".
 * Luna stones are not among them: the shared GameStone keeps their count.
 */
public class GameDataRecover {
  public static void compensationShop(String opt, int rValue, DrawableStatus status, AppSystem system, Context ctx) {
    if (opt == null) { return; }
    for (String entry : opt.split(",")) {
      String[] kv = entry.trim().split(":");
      if (kv.length != 2) { continue; }
      long amount;
      try {
        amount = Long.parseLong(kv[1].trim());
      } catch (NumberFormatException e) {
        system.exceptionStack().stack(e);
        continue;
      }
      switch (kv[0].trim()) {
        case "coin":
          long coin = GameSharedPreferences.loadItemCoin(ctx) + amount;
          GameSharedPreferences.saveItemCoin(coin, ctx);
          status.setCoin(coin, system);
          break;
        case "jewel":
          long jewel = GameSharedPreferences.loadItemJewel(ctx) + amount;
          GameSharedPreferences.saveItemJewel(jewel, ctx);
          status.setJewel(jewel, system);
          break;
        case "piece":
          int piece = (int) (GameSharedPreferences.loadItemPiece(ctx) + amount);
          GameSharedPreferences.saveItemPiece(piece, ctx);
          status.setPiece(piece, system);
          break;
        case "skill":
          GameDatabase.saveSaveSkill((int) amount, Math.max(1, rValue), system, ctx);
          break;
        default:
          break;
      }
    }
  }
}
