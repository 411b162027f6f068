/*
 * Keeps one player's mister id and level in the mst_player_mister table, keyed by the player id in
 * _id. loadTo copies the stored pair into a GamePlayerData. save looks for the player's row and
 * then runs either the insert built here or the inherited update. delete removes the row. Every
 * public method runs getCreateQuery before its own statement and records any exception through the
 * AppSystem instead of throwing, so callers never see a failure.
 */
package jp.co.lanrotra.gamedungeonquest.game.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import jp.co.lanrotra.gamedungeonquest.game.GamePlayerData;
import jp.game.contents.common.system.AppSystem;

/**
 * プレイヤーデータテーブル。ミスターデータ保持
 *
 */
public class GameTablePlayerMister extends GameTable {

    /**
     * ミスターデータを読込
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
            int getter;
            // With no rows getCount is 0, so the loop is skipped and the mister values already in
            // data stay as they were.
            for (int i = 0; i < cursor.getCount(); i++) {
                // _idカラムの値は取得する必要はないので1からスタート
                getter = 1;
                // Long.valueOf throws NumberFormatException on a null or non-numeric column, and
                // the catch below records it; if the level fails, the id has already been set on
                // data.
                data.setMisterId(Long.valueOf(cursor.getString(getter++)));
                data.setMisterLevel(Long.valueOf(cursor.getString(getter++)));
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
     * ミスターデータを保存
     *
     * @param data    プレイヤーデータ
     * @param app     Exceptionの記録に使用
     * @param dataBase SQLiteDatabase
     */
    public void save(GamePlayerData data, AppSystem app,  SQLiteDatabase dataBase) {
        Cursor cursor = null;

        try {
            // Values are built in getFields order, mister_id then mister_level; a misterId of 12
            // at level 3 gives {"12","3"}.
            String[] misterData = {
                    String.format("%d", data.getMisterId()),
                    String.format("%d", data.getMisterLevel()) };
            dataBase.execSQL(this.getCreateQuery());
            cursor = dataBase.rawQuery(this.getSelectQuery(data.getId()), null);
            if (cursor == null || cursor.getCount() <= 0) {
                // プレイヤーデータが無い場合はdata.getId()を元にIDを設定してInsert
                dataBase.execSQL(this.getInsertQueryForId(data.getId(),misterData));
            } else {
                // プレイヤーデータが存在する場合はアップデート
                dataBase.execSQL(this.getUpdateQuery(data.getId(),misterData));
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

        // Writes the key then getFields as the column list, and the unquoted id then each var in
        // single quotes as the values; with pId 5 and {"12","3"} the result is INSERT INTO
        // mst_player_mister (_id,mister_id,mister_level) VALUES(5,'12','3'), so vars must match
        // getFields in count and order.
        String queryBase = "INSERT INTO " + this.getTableName();
        queryBase += " (";

        queryBase += this.getKeyName() + ",";

        // joinType is empty before the first item and a comma after it, so no leading or trailing
        // comma is written.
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
     * ミスターデータを削除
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
        return "mst_player_mister";
    }

    /**
     * フィールド名を取得
     * @return String[] フィールド名の配列
     */
    @Override
    public String[] getFields() {
        // This order fixes the insert's column order, the order save builds its values in, and the
        // columns loadTo reads from index 1.
        return new String[]{
                "mister_id",
                "mister_level",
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
