/*
 * Keeps a list of saved skills, each an id and a level, in mst_saveskill. load returns every row
 * as an int triple. save appends a row through the inherited insert without looking for an
 * existing one, and delete removes one row by the id passed in. Each method runs getCreateQuery
 * first and records exceptions through the AppSystem instead of throwing.
 */
package jp.co.lanrotra.gamedungeonquest.game.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import jp.game.contents.common.system.AppSystem;

/**
 * スキルセーブデータテーブル
 *
 */
public class GameTableSaveSkill extends GameTable {
    /**
     * スキルセーブデータを読込
     *
     * @param app     Exceptionの記録に使用
     * @param dataBase SQLiteDatabase
     */
    public List<int[]> load(AppSystem app, SQLiteDatabase dataBase) {
        Cursor cursor = null;
        // Null until a row is read, so an empty table, a null cursor or an exception before the
        // first row gives null, not an empty list; a later failure returns the rows read so far.
        List<int[]> skills = null;
        try {
            dataBase.execSQL(this.getCreateQuery());
            cursor = dataBase.rawQuery(this.getSelectQuery(), null);
            if (cursor == null) {
                return null;
            }
            cursor.moveToFirst();

            int getter;
            // Each int[] holds the first three columns of a row as ints; Integer.valueOf throws on
            // null or non-numeric text, and the catch records it.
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

                if (skills == null) {
                    skills = new ArrayList<>();
                }
                skills.add(d);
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
        return skills;
    }

    /**
     * スキルセーブデータを保存
     *
     * @param skillid    スキルID
     * @param skilllv    スキルレベル
     * @param app        Exceptionの記録に使用
     * @param dataBase   SQLiteDatabase
     */
    public void save(int skillid, int skilllv, AppSystem app,  SQLiteDatabase dataBase) {
        try {
            // A skill id of 12 at level 3 becomes {"12","3"}, in getFields order, skillid then
            // skilllv.
            String[] saveSkillData = {
                    String.format("%d", skillid),
                    String.format("%d", skilllv) };
            dataBase.execSQL(this.getCreateQuery());
            // 常にINSERTクエリを実行する
            dataBase.execSQL(this.getInsertQuery(-1, saveSkillData));
        } catch (Exception e) {
            app.exceptionStack().stack(e);
        }
    }


    /**
     *
     * スキルのセーブデータを削除。<br>
     *
     * @param unitSeq 削除するデータのID
     * @param app     Exceptionの記録に使用
     * @param dataBase SQLiteDatabase
     */
    public void delete(int unitSeq, AppSystem app, SQLiteDatabase dataBase) {
        try {
            dataBase.execSQL(this.getCreateQuery());
            // unitSeq goes straight to getDeleteQuery with no lookup first; in SQLite a DELETE
            // that matches no row is not an error.
            dataBase.execSQL(this.getDeleteQuery(unitSeq));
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
        return "mst_saveskill";
    }

    /**
     * フィールド名を取得
     * @return String[] フィールド名の配列
     */
    @Override
    public String[] getFields() {
        // This order must match the array built in save.
        return new String[]{
                "skillid",
                "skilllv",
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
