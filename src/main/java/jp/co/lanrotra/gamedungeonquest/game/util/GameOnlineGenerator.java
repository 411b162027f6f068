package jp.co.lanrotra.gamedungeonquest.game.util;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import jp.co.lanrotra.gamedungeonquest.game.GamePlayer;

/**
 * Ids and display names for the online record (GameOnline); the callers save them once made.
 */
public class GameOnlineGenerator {
  private static final String[] KANA = {
      "ア", "イ", "ウ", "エ", "オ", "カ", "キ", "ク", "ケ", "コ", "サ", "シ", "ス", "セ", "ソ",
      "タ", "チ", "ツ", "テ", "ト", "ナ", "ニ", "ヌ", "ネ", "ノ", "ハ", "ヒ", "フ", "ヘ", "ホ",
      "マ", "ミ", "ム", "メ", "モ", "ヤ", "ユ", "ヨ", "ラ", "リ", "ル", "レ", "ロ", "ワ", "ン",
  };
  private static final Random RANDOM = new Random();

  /** A 32-digit hex id from the time, a random number and the party's members. */
  public static String generateID(List<GamePlayer> party) {
    StringBuilder seed = new StringBuilder().append(System.currentTimeMillis()).append(RANDOM.nextLong());
    for (GamePlayer p : party) {
      seed.append(p.getSignal().Signal()).append(p.getId()).append(p.getLv());
    }
    return UUID.nameUUIDFromBytes(seed.toString().getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
  }

  /** Two to four katakana, not starting with ン. */
  public static String generateName() {
    StringBuilder name = new StringBuilder(KANA[RANDOM.nextInt(KANA.length - 1)]);
    for (int n = 1 + RANDOM.nextInt(3); n > 0; n--) {
      name.append(KANA[RANDOM.nextInt(KANA.length)]);
    }
    return name.toString();
  }
}
