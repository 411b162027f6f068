/*
 * Wraps one private SharedPreferences file as typed load and save pairs, one key per value. Each
 * load gives a default when its key has never been written, and each save applies a one-key edit.
 * Keys built from a prefix plus a number or signal hold one value per quest, shop item or enemy
 * treasure.
 */
package jp.co.lanrotra.gamedungeonquest.game.data;

import android.content.Context;
import android.content.SharedPreferences;

import jp.co.lanrotra.gamedungeonquest.game.signal.GameSignalQuest;

/**
 * Every scalar the game keeps, in one SharedPreferences file. Each call reads or writes at once,
 * so several objects holding the same state stay in step. Context always comes last.
 */
public class GameSharedPreferences {
  /**
   * Changing this name makes every load fall back to its default, since saved values are looked up
   * under it.
   */
  private static final String FILE = "game_dungeon_quest";

  /**
   * Fetched on every call; Android returns the same instance for a given name within a process.
   */
  private static SharedPreferences prefs(Context ctx) {
    return ctx.getSharedPreferences(FILE, Context.MODE_PRIVATE);
  }
  /**
   * A key must be read with the type it was written with, or SharedPreferences throws
   * ClassCastException; for example ItemCoin is a long and ItemPiece an int.
   */
  private static int getInt(String key, int def, Context ctx) { return prefs(ctx).getInt(key, def); }
  private static long getLong(String key, long def, Context ctx) { return prefs(ctx).getLong(key, def); }
  private static String getString(String key, String def, Context ctx) { return prefs(ctx).getString(key, def); }
  /**
   * apply puts the value in memory before returning and writes the file later, so a load right
   * after a save already sees it, but a process killed at that moment may lose the write.
   */
  private static void putInt(String key, int value, Context ctx) { prefs(ctx).edit().putInt(key, value).apply(); }
  private static void putLong(String key, long value, Context ctx) { prefs(ctx).edit().putLong(key, value).apply(); }
  private static void putString(String key, String value, Context ctx) { prefs(ctx).edit().putString(key, value).apply(); }

  // Settings: above 0 means off.
  public static int loadMusicOff(Context ctx) { return getInt("MusicOff", 0, ctx); }
  public static void saveMusicOff(int value, Context ctx) { putInt("MusicOff", value, ctx); }
  public static int loadSoundOff(Context ctx) { return getInt("SoundOff", 0, ctx); }
  public static void saveSoundOff(int value, Context ctx) { putInt("SoundOff", value, ctx); }
  // 0 none, 1 AP recovery up, 2 piece rate up, 3 whirlpool AP half, 4 exp bonus.
  public static int loadLunaBonus(Context ctx) { return getInt("LunaBonus", 0, ctx); }
  /**
   * GameAP halves the time per AP only for value 1.
   */
  public static void saveLunaBonus(int value, Context ctx) { putInt("LunaBonus", value, ctx); }

  // Progress. QuestProgress is the id of the next quest to clear.
  public static int loadProgress(Context ctx) { return getInt("Progress", 0, ctx); }
  public static void saveProgress(int value, Context ctx) { putInt("Progress", value, ctx); }
  /**
   * Defaults to the id of the first GameSignalQuest constant, so a new game starts at the first
   * quest.
   */
  public static int loadQuestProgress(Context ctx) { return getInt("QuestProgress", GameSignalQuest.values()[0].Id(), ctx); }
  public static void saveQuestProgress(int value, Context ctx) { putInt("QuestProgress", value, ctx); }
  // The ordinal of the latest quest played; -1 matches no quest.
  public static int loadLatestQuest(Context ctx) { return getInt("LatestQuest", -1, ctx); }
  /**
   * Stores an ordinal, not an Id, so reordering the GameSignalQuest constants changes which quest
   * this points to.
   */
  public static void saveLatestQuest(int ordinal, Context ctx) { putInt("LatestQuest", ordinal, ctx); }

  // Loop quests, loop boss, big boss, events.
  public static int loadLoopCount(Context ctx) { return getInt("LoopCount", 0, ctx); }
  public static void saveLoopCount(int value, Context ctx) { putInt("LoopCount", value, ctx); }
  public static int loadLoopBoss(Context ctx) { return getInt("LoopBoss", 0, ctx); }
  public static void saveLoopBoss(int value, Context ctx) { putInt("LoopBoss", value, ctx); }
  public static int loadLoopBossClearLv(Context ctx) { return getInt("LoopBossClearLv", 0, ctx); }
  public static void saveLoopBossClearLv(int value, Context ctx) { putInt("LoopBossClearLv", value, ctx); }
  public static long loadLoopBossUpdateTime(Context ctx) { return getLong("LoopBossUpdateTime", 0, ctx); }
  public static void saveLoopBossUpdateTime(long value, Context ctx) { putLong("LoopBossUpdateTime", value, ctx); }
  /**
   * One key per quest, for example BigbossHp7 for quest id 7; 0 when that quest has none stored.
   */
  public static int loadBigbossHp(int questId, Context ctx) { return getInt("BigbossHp" + questId, 0, ctx); }
  public static void saveBigbossHp(int hp, int questId, Context ctx) { putInt("BigbossHp" + questId, hp, ctx); }
  /**
   * Keyed by a number appended to Santa, in the same way as the big boss keys.
   */
  public static int loadSanta(int key, Context ctx) { return getInt("Santa" + key, 0, ctx); }
  public static void saveSanta(int key, int value, Context ctx) { putInt("Santa" + key, value, ctx); }
  // The GameSignalEnemy id fought in the kimera quest.
  public static int loadKimera(Context ctx) { return getInt("Kimera", 0, ctx); }
  public static void saveKimera(int enemyId, Context ctx) { putInt("Kimera", enemyId, ctx); }

  // Items. Treasure counts are keyed by GameSignalEnemy.Signal().
  public static long loadItemCoin(Context ctx) { return getLong("ItemCoin", 0, ctx); }
  public static void saveItemCoin(long value, Context ctx) { putLong("ItemCoin", value, ctx); }
  public static long loadItemJewel(Context ctx) { return getLong("ItemJewel", 0, ctx); }
  public static void saveItemJewel(long value, Context ctx) { putLong("ItemJewel", value, ctx); }
  public static int loadItemPiece(Context ctx) { return getInt("ItemPiece", 0, ctx); }
  public static void saveItemPiece(int value, Context ctx) { putInt("ItemPiece", value, ctx); }
  /**
   * One count per treasure, under ItemTreasure plus the enemy signal; 0 when never collected.
   */
  public static int loadItemTreasure(String enemySignal, Context ctx) { return getInt("ItemTreasure" + enemySignal, 0, ctx); }
  public static void saveItemTreasure(int value, String enemySignal, Context ctx) { putInt("ItemTreasure" + enemySignal, value, ctx); }
  public static int loadItemTreasureMaxrare(Context ctx) { return getInt("ItemTreasureMaxrare", 0, ctx); }
  public static void saveItemTreasureMaxrare(int value, Context ctx) { putInt("ItemTreasureMaxrare", value, ctx); }
  /**
   * Reads and writes the boolean directly, since the helpers above cover only int, long and
   * String.
   */
  public static boolean loadItemTreasureWa(Context ctx) { return prefs(ctx).getBoolean("ItemTreasureWa", false); }
  public static void saveItemTreasureWa(boolean value, Context ctx) { prefs(ctx).edit().putBoolean("ItemTreasureWa", value).apply(); }

  // Saved-skill list view.
  public static int loadSaveSkillFilt(Context ctx) { return getInt("SaveSkillFilt", 0, ctx); }
  public static void saveSaveSkillFilt(int value, Context ctx) { putInt("SaveSkillFilt", value, ctx); }
  public static int loadSaveSkillSort(Context ctx) { return getInt("SaveSkillSort", 0, ctx); }
  public static void saveSaveSkillSort(int value, Context ctx) { putInt("SaveSkillSort", value, ctx); }

  // Shop.
  public static int loadShopFirst(Context ctx) { return getInt("ShopFirst", 0, ctx); }
  public static void saveShopFirst(int value, Context ctx) { putInt("ShopFirst", value, ctx); }
  public static long loadShopUpdateTime(Context ctx) { return getLong("ShopUpdateTime", 0, ctx); }
  public static void saveShopUpdateTime(long value, Context ctx) { putLong("ShopUpdateTime", value, ctx); }
  /**
   * Keyed per shop item id, for example ShopCompleted3 for the online item.
   */
  public static int loadShopCompleted(int itemId, Context ctx) { return getInt("ShopCompleted" + itemId, 0, ctx); }
  public static void saveShopCompleted(int value, int itemId, Context ctx) { putInt("ShopCompleted" + itemId, value, ctx); }
  public static int loadShopExCount(Context ctx) { return getInt("ShopExCount", 0, ctx); }
  public static void saveShopExCount(int value, Context ctx) { putInt("ShopExCount", value, ctx); }
  /**
   * Default null means nothing has been saved under this key.
   */
  public static String loadShopOpt(Context ctx) { return getString("ShopOpt", null, ctx); }
  public static void saveShopOpt(String value, Context ctx) { putString("ShopOpt", value, ctx); }

  // Luna stones.
  public static int loadStoneNum(Context ctx) { return getInt("StoneNum", 0, ctx); }
  public static void saveStoneNum(int value, Context ctx) { putInt("StoneNum", value, ctx); }
  public static long loadStoneLastGetTime(Context ctx) { return getLong("StoneLastGetTime", 0, ctx); }
  public static void saveStoneLastGetTime(long value, Context ctx) { putLong("StoneLastGetTime", value, ctx); }

  // Online raid identity; null until generated.
  public static String loadOnlineName(Context ctx) { return getString("OnlineName", null, ctx); }
  public static void saveOnlineName(String value, Context ctx) { putString("OnlineName", value, ctx); }
  public static String loadOnlineID(Context ctx) { return getString("OnlineID", null, ctx); }
  public static void saveOnlineID(String value, Context ctx) { putString("OnlineID", value, ctx); }

  // AP (GameAP): AP max, and the AP saved at ApTime, from which recovery is counted.
  public static int loadApMax(int def, Context ctx) { return getInt("ApMax", def, ctx); }
  public static void saveApMax(int value, Context ctx) { putInt("ApMax", value, ctx); }
  /**
   * GameAP passes the current max as the default, so a player with no saved AP is full and
   * getApNow returns without reading ApTime.
   */
  public static int loadApNow(int def, Context ctx) { return getInt("ApNow", def, ctx); }
  public static void saveApNow(int value, Context ctx) { putInt("ApNow", value, ctx); }
  /**
   * Holds the base written by GameAP.setApNow: with 5-minute units, ApTime at minute 0 and 2 AP
   * gained by minute 12, the base moves to minute 10, so the 2 minutes already waited still count
   * toward the next AP.
   */
  public static long loadApTime(Context ctx) { return getLong("ApTime", 0, ctx); }
  public static void saveApTime(long value, Context ctx) { putLong("ApTime", value, ctx); }

  // The equipped formation (GameFormation.Formation id); its level lives in mst_formation.
  public static int loadFormation(Context ctx) { return getInt("Formation", 0, ctx); }
  public static void saveFormation(int id, Context ctx) { putInt("Formation", id, ctx); }
}
