/*
 * Stores one sub skill id and level per player in mst_player_sub_skill, keyed by the player id in
 * _id. loadAll returns every row as an int triple. loadTo picks the row whose first column equals
 * the player's id and copies the other two values into GamePlayerData. save inserts or updates
 * that player's row, and delete removes it. Each public method runs getCreateQuery before its
 * query and records exceptions through the AppSystem rather than throwing.
 */
package jp.co.lanrotra.gamedungeonquest.game.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import jp.co.lanrotra.gamedungeonquest.game.GamePlayerData;
import jp.game.contents.common.system.AppSystem;

/**
 * プレイヤーデータテーブル。サブスキルデータ保持
 *
 */
public class GameTablePlayerSubSkill extends GameTable {

    /**
     * 全サブスキルデータを読込
     *
     * @param app     Exceptionの記録に使用
     * @param dataBase SQLiteDatabase
     */
    public List<int[]> loadAll(AppSystem app, SQLiteDatabase dataBase) {
        Cursor cursor = null;
        // Stays null until the first row is read, so an empty table, a null cursor or an exception
        // before the first row all return null rather than an empty list; a later failure returns
        // the rows read so far.
        List<int[]> rows = null;
        try {
            dataBase.execSQL(this.getCreateQuery());
            cursor = dataBase.rawQuery(this.getSelectQuery(), null);
            if (cursor == null) {
                return null;
            }
            cursor.moveToFirst();

            int getter;
            // Reads columns 0 to 2 of each row as ints, the same three columns loadTo compares and
            // copies; a non-numeric value or one outside int range throws and ends the walk.
            for (int i = 0; i < cursor.getCount(); i++) {
                getter = 0;
                String[] data = {
                        cursor.getString(getter++),
                        cursor.getString(getter++),
                        cursor.getString(getter++),
                };

                int[] d = {
                        Integer.valueOf(data[0]),
                        Integer.valueOf(data[1]),
                        Integer.valueOf(data[2]),
                };
                if (rows == null) {
                    rows = new ArrayList<>();
                }
                rows.add(d);
                cursor.moveToNext();
            }
        } catch (Exception e) {
            app.exceptionStack().stack(e);
        } finally {
            // Cursorは作成したら閉じる(メモリリーク防止)
            if (cursor != null) {
                cursor.close();
            }
        }
        return rows;
    }

    /**
     * サブスキルデータを読込
     *
     * @param data    プレイヤーデータ
     * @param app     Exceptionの記録に使用
     * @param dataBase SQLiteDatabase
     */
    public void loadTo(GamePlayerData data, AppSystem app, SQLiteDatabase dataBase) {
        Cursor cursor = null;
        try {
            dataBase.execSQL(this.getCreateQuery());
            cursor = dataBase.rawQuery(this.getSelectQuery(data.getId()), null);
            if (cursor == null) {
                return;
            }
            cursor.moveToFirst();

            // One array is reused on every pass, since its values are copied into data before
            // returning.
            int[] d = new int[3];
            for (int i = 0; i < cursor.getCount(); i++) {
                d[0] = Integer.valueOf(cursor.getString(0));
                d[1] = Integer.valueOf(cursor.getString(1));
                d[2] = Integer.valueOf(cursor.getString(2));

                // The first row whose column 0 equals the player id wins; returning here still
                // runs the finally block, so the cursor is closed.
                if (data.getId() == d[0]) {
                    data.setSubSkillId(d[1]);
                    data.setSubSkillLevel(d[2]);
                    return;
                }

            }
        } catch (Exception e) {
            app.exceptionStack().stack(e);
        } finally {
            // Cursorは作成したら閉じる(メモリリーク防止)
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * サブスキルデータを保存
     *
     * @param data    プレイヤーデータ
     * @param app     Exceptionの記録に使用
     * @param dataBase SQLiteDatabase
     */
    public void save(GamePlayerData data, AppSystem app,  SQLiteDatabase dataBase) {
        Cursor cursor = null;

        try {
            // Built in getFields order, sub_skill_id then sub_skill_level; an id of 12 at level 3
            // gives {"12","3"}.
            String[] subSkillData = {
                    String.format("%d", data.getSubSkillId()),
                    String.format("%d", data.getSubSkillLevel()) };
            dataBase.execSQL(this.getCreateQuery());
            cursor = dataBase.rawQuery(this.getSelectQuery(data.getId()), null);
            if (cursor == null || cursor.getCount() <= 0) {
                // プレイヤーデータが無い場合はdata.getId()を元にIDを設定してInsert
                dataBase.execSQL(this.getInsertQueryForId(data.getId(),subSkillData));
            } else {
                // プレイヤーデータが存在する場合はアップデート
                dataBase.execSQL(this.getUpdateQuery(data.getId(),subSkillData));
            }
        } catch (Exception e) {
            app.exceptionStack().stack(e);
        } finally {
            // Cursorは作成したら閉じる(メモリリーク防止)
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     *
     * 呼び出し時に指定されたIDでインサートクエリを作成。<br>
     * 呼び出し時に指定されたIDと一致するデータが見つからなかった場合に使用される<br>
     *
     * @param pId プレイヤーID
     * @param vars VALUESに設定される値
     * @return String  作成されたクエリを返す
     */
    private String getInsertQueryForId(int pId, String... vars) {

        // With pId 5 and {"12","3"} this yields INSERT INTO mst_player_sub_skill
        // (_id,sub_skill_id,sub_skill_level) VALUES(5,'12','3'); the key is written unquoted and
        // each value quoted, and vars must match getFields in count and order.
        String queryBase = "INSERT INTO " + this.getTableName();
        queryBase += " (";

        queryBase += this.getKeyName() + ",";

        String joinType = "";
        for (String partFieldname : this.getFields()) {
            queryBase += joinType + partFieldname;
            joinType = ",";
        }
        queryBase += ")";

        queryBase += " VALUES(";
        queryBase += pId + ",";

        joinType = "";
        for (String val : vars) {
            queryBase += joinType + "'" + val + "'";
            joinType = ",";
        }
        queryBase += ")";

        return queryBase;
    }

    /**
     * サブスキルデータを削除
     *
     * @param data    プレイヤーデータ
     * @param app     Exceptionの記録に使用
     * @param dataBase SQLiteDatabase
     */
    public void delete(GamePlayerData data, AppSystem app, SQLiteDatabase dataBase) {
        try {
            dataBase.execSQL(this.getCreateQuery());
            dataBase.execSQL(this.getDeleteQuery(data.getId()));
        } catch (Exception e) {
            app.exceptionStack().stack(e);
        }
    }

    /**
     * テーブル名を取得
     * @return テーブル名
     */
    @Override
    public String getTableName() {
        return "mst_player_sub_skill";
    }

    /**
     * フィールド名を取得
     * @return String[] フィールド名の配列
     */
    @Override
    public String[] getFields() {
        // This order must match the value array built in save and the columns read back by loadAll
        // and loadTo.
        return new String[]{
                "sub_skill_id",
                "sub_skill_level",
        };
    }

    /**
     * キーフィールド名を取得
     * @return キーフィールド名
     */
    @Override
    public String getKeyName() {
        return "_id";
    }
}
