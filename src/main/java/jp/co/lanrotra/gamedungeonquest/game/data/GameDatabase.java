package jp.co.lanrotra.gamedungeonquest.game.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import jp.co.lanrotra.gamedungeonquest.game.GamePlayer;
import jp.co.lanrotra.gamedungeonquest.game.GamePlayerData;
import jp.co.lanrotra.gamedungeonquest.game.GameShopItem;
import jp.co.lanrotra.gamedungeonquest.game.GameShopItemData;
import jp.game.contents.common.system.AppSystem;

/**
 * Opens the app's SQLite database for each call and runs the GameTable* helpers on it. The
 * helpers create their tables when missing (GameTable.getCreateQuery), which is the whole schema.
 */
public class GameDatabase {
  private static final String DB_NAME = "game_dungeon_quest.db";

  private interface Job<T> { T run(SQLiteDatabase db); }

  private static synchronized <T> T with(Context ctx, Job<T> job) {
    SQLiteDatabase db = ctx.openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null);
    try {
      return job.run(db);
    } finally {
      db.close();
    }
  }

  /** Every stored member with its sub skill, class skill, class step and title; an empty list when none. */
  public static List<GamePlayer> loadGamePlayer(AppSystem app, Context ctx) {
    return with(ctx, db -> {
      List<GamePlayer> list = new GameTablePlayer().load(app, db);
      if (list == null) { return new ArrayList<GamePlayer>(); }
      for (GamePlayer p : list) {
        new GameTablePlayerSubSkill().loadTo(p, app, db);
        new GameTablePlayerClassSkill().loadTo(p, app, db);
        new GameTablePlayerClassStep().loadTo(p, app, db);
        new GameTablePlayerMister().loadTo(p, app, db);
      }
      return list;
    });
  }

  /**
   * Saves the member and all its side rows. A member not yet stored first gets the new mst_player
   * key as its id, so that the side rows are keyed the same.
   */
  public static void saveGamePlayer(GamePlayerData data, AppSystem app, Context ctx) {
    with(ctx, db -> {
      try {
        GameTablePlayer player = new GameTablePlayer();
        db.execSQL(player.getCreateQuery());
        boolean stored = (queryLong(db, "SELECT 1 FROM mst_player WHERE _id=?", data.getId()) > 0);
        player.save(data, app, db);
        if (!stored) {
          data.setId((int) queryLong(db, "SELECT last_insert_rowid()", null));
        }
        // These two insert under an autoincrement key, so their row is made under the member's id first.
        GameTable[] keyed = { new GameTablePlayerClassSkill(), new GameTablePlayerClassStep() };
        for (GameTable t : keyed) {
          db.execSQL(t.getCreateQuery());
          db.execSQL("INSERT OR IGNORE INTO " + t.getTableName() + "(_id) VALUES(?)", new Object[]{ data.getId() });
        }
      } catch (Exception e) {
        app.exceptionStack().stack(e);
      }
      new GameTablePlayerClassSkill().save(data, app, db);
      new GameTablePlayerClassStep().save(data, app, db);
      new GameTablePlayerSubSkill().save(data, app, db);
      new GameTablePlayerMister().save(data, app, db);
      return null;
    });
  }

  /** The first column of the first row as a number, 0 when there is no row. */
  private static long queryLong(SQLiteDatabase db, String sql, Integer arg) {
    Cursor c = db.rawQuery(sql, (arg == null) ? null : new String[]{ String.valueOf(arg) });
    try {
      return c.moveToFirst() ? c.getLong(0) : 0;
    } finally {
      c.close();
    }
  }

  /** Rows {_id, skillid, skilllv}; null when there are none. */
  public static List<int[]> loadSaveSkill(AppSystem app, Context ctx) {
    return with(ctx, db -> new GameTableSaveSkill().load(app, db));
  }

  public static void saveSaveSkill(int skillId, int level, AppSystem app, Context ctx) {
    with(ctx, db -> { new GameTableSaveSkill().save(skillId, level, app, db); return null; });
  }

  /** rowId is the _id of a row from loadSaveSkill. */
  public static void deleteSaveSkill(int rowId, AppSystem app, Context ctx) {
    with(ctx, db -> { new GameTableSaveSkill().delete(rowId, app, db); return null; });
  }

  /** null when there are none. */
  public static List<GameShopItem> loadGameShopItem(AppSystem app, Context ctx) {
    return with(ctx, db -> new GameTableShopItem().load(app, db));
  }

  public static void saveGameShopItem(GameShopItemData item, AppSystem app, Context ctx) {
    with(ctx, db -> { new GameTableShopItem().save(item, app, db); return null; });
  }

  public static void deleteGameShopItem(GameShopItemData item, AppSystem app, Context ctx) {
    with(ctx, db -> { new GameTableShopItem().delete(item, app, db); return null; });
  }

  /** GameFormation rows {_id, formation id, lv}; null when there are none. */
  public static List<int[]> loadFormation(AppSystem app, Context ctx) {
    return with(ctx, db -> new GameTableFormation().load(app, db));
  }

  public static void saveFormation(int id, int lv, AppSystem app, Context ctx) {
    with(ctx, db -> { new GameTableFormation().save(id, lv, app, db); return null; });
  }
}
