/*
 * Stores shop offers in mst_shopitem, one row per item keyed by its id in _id. Each row holds a
 * shop id, an rtype and rvalue pair, and three item and need pairs. load turns every row into a
 * GameShopItem, while save and delete take a GameShopItemData. save inserts under the given id
 * when no row has it and otherwise updates, and delete removes the row by id. Each method runs
 * getCreateQuery first and records exceptions through the AppSystem rather than throwing.
 */
package jp.co.lanrotra.gamedungeonquest.game.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import jp.co.lanrotra.gamedungeonquest.game.GameShopItem;
import jp.co.lanrotra.gamedungeonquest.game.GameShopItemData;
import jp.game.contents.common.system.AppSystem;

/**
 * ショップアイテムデータテーブル
 *
 */
public class GameTableShopItem extends GameTable {

    /**
     * 読込
     *
     * @param app      Exceptionの記録に使用
     * @param dataBase SQLiteDatabase
     */
    public List<GameShopItem> load(AppSystem app, SQLiteDatabase dataBase) {
        Cursor cursor = null;
        // Null until the first item is built, so an empty table, a null cursor or an exception
        // before any row returns null; a failure later returns the items built so far.
        List<GameShopItem> shopItems = null;
        try {
            dataBase.execSQL(this.getCreateQuery());
            cursor = dataBase.rawQuery(this.getSelectQuery(), null);
            if (cursor == null) {
                return null;
            }
            cursor.moveToFirst();

            int getter;
            for (int i = 0; i < cursor.getCount(); i++) {
                getter = 0;
                // Ten columns are read from index 0; data[0] goes to setId, and data[1] to data[9]
                // go to the nine setters below in the same order as getFields.
                String[] data = {
                        cursor.getString(getter++),
                        cursor.getString(getter++),
                        cursor.getString(getter++),
                        cursor.getString(getter++),
                        cursor.getString(getter++),
                        cursor.getString(getter++),
                        cursor.getString(getter++),
                        cursor.getString(getter++),
                        cursor.getString(getter++),
                        cursor.getString(getter++),
                };
                GameShopItem shopItem = new GameShopItem();
                // Integer.valueOf throws on a null or non-numeric column; the catch records it,
                // and that row and every row after it are left out.
                shopItem.setId(Integer.valueOf(data[0]));
                shopItem.setShopId(Integer.valueOf(data[1]));
                shopItem.setRType(Integer.valueOf(data[2]));
                shopItem.setRValue(Integer.valueOf(data[3]));
                shopItem.setItem1(Integer.valueOf(data[4]));
                shopItem.setNeed1(Integer.valueOf(data[5]));
                shopItem.setItem2(Integer.valueOf(data[6]));
                shopItem.setNeed2(Integer.valueOf(data[7]));
                shopItem.setItem3(Integer.valueOf(data[8]));
                shopItem.setNeed3(Integer.valueOf(data[9]));

                if (shopItems == null) {
                    shopItems = new ArrayList<>();
                }
                shopItems.add(shopItem);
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
        return shopItems;
    }

    /**
     * ショップアイテムデータを保存
     *
     * @param shopItemData ショップアイテムデータ
     * @param app          Exceptionの記録に使用
     * @param dataBase     SQLiteDatabase
     */
    public void save(GameShopItemData shopItemData, AppSystem app, SQLiteDatabase dataBase) {
        Cursor cursor = null;

        try {
            // Nine values in getFields order, shopid through need3; the id is not among them
            // because it is passed separately as the key.
            String[] shopItem = {
                    String.format("%d", shopItemData.getShopId()),
                    String.format("%d", shopItemData.getRType()),
                    String.format("%d", shopItemData.getRValue()),
                    String.format("%d", shopItemData.getItem1()),
                    String.format("%d", shopItemData.getNeed1()),
                    String.format("%d", shopItemData.getItem2()),
                    String.format("%d", shopItemData.getNeed2()),
                    String.format("%d", shopItemData.getItem3()),
                    String.format("%d", shopItemData.getNeed3()) };
            dataBase.execSQL(this.getCreateQuery());
            cursor = dataBase.rawQuery(this.getSelectQuery(shopItemData.getId()), null);
            // A null cursor is handled like no match, so the row is inserted under shopItemData's
            // id.
            if (cursor == null || cursor.getCount() <= 0) {
                // データが無い場合はshopItemData.getId()を元にIDを設定してInsert
                dataBase.execSQL(this.getInsertQueryForId(shopItemData.getId(), shopItem));
            } else {
                // データが存在する場合はアップデート
                dataBase.execSQL(this.getUpdateQuery(shopItemData.getId(), shopItem));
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
     * @param pId ID
     * @param vars VALUESに設定される値
     * @return String  作成されたクエリを返す
     */
    private String getInsertQueryForId(int pId, String... vars) {

        // With id 7 and values {"2","1","100","10","1","11","2","12","3"} the result is INSERT
        // INTO mst_shopitem (_id,shopid,rtype,rvalue,item1,need1,item2,need2,item3,need3)
        // VALUES(7,'2','1','100','10','1','11','2','12','3'); the key stays unquoted, and vars
        // must match getFields in count and order.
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
     *
     * ショップアイテムデータを削除。<br>
     *
     * @param shopItemData ショップアイテムデータ
     * @param app          Exceptionの記録に使用
     * @param dataBase     SQLiteDatabase
     */
    public void delete(GameShopItemData shopItemData, AppSystem app, SQLiteDatabase dataBase) {
        try {
            dataBase.execSQL(this.getCreateQuery());
            // Only the id of shopItemData is used to pick the row.
            dataBase.execSQL(this.getDeleteQuery(shopItemData.getId()));
        } catch (Exception e) {
            app.exceptionStack().stack(e);
        }
    }

    /**
     * テーブル名を取得
     *
     * @return テーブル名
     */
    @Override
    public String getTableName() {
        return "mst_shopitem";
    }

    /**
     * フィールド名を取得
     *
     * @return String[] フィールド名の配列
     */
    @Override
    public String[] getFields() {
        // Adding a column here also needs a matching value in save, plus one more column read and
        // set in load.
        return new String[]{
                "shopid",
                "rtype",
                "rvalue",
                "item1",
                "need1",
                "item2",
                "need2",
                "item3",
                "need3",
        };
    }

    /**
     * キーフィールド名を取得
     *
     * @return キーフィールド名
     */
    @Override
    public String getKeyName() {
        return "_id";
    }
}
