/*
 * Stores a level per formation in mst_formation, whose columns are _id, id and lv. load reads
 * every row into an int array {_id, id, lv}. save scans that list to decide between updating the
 * row whose id matches and inserting a new one. load, save and delete each run the create
 * statement first, so they work on a fresh database, and they pass any exception to the app's
 * exception stack instead of throwing it.
 */
package jp.co.lanrotra.gamedungeonquest.game.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import jp.game.contents.common.system.AppSystem;

public class GameTableFormation extends GameTable
{
    public GameTableFormation()
    {
    }

    public List<int[]> load(AppSystem app, SQLiteDatabase db)
    {
        // Stays null when the table has no rows or the cursor is null, so callers get null rather
        // than an empty list.
        List<int[]> list = null;
        
        Cursor c = null;
        try
        {
            db.execSQL(this.getCreateQuery());
            c = db.rawQuery(this.getSelectQuery(), null);
            if (c == null)
            {
                return null;
            }
            c.moveToFirst();
            for (int i=0; i<c.getCount(); i++)
            {
                String[] datas = new String[]{
                        c.getString(0),
                        c.getString(1),
                        c.getString(2),
                };
                
                // A null or non-numeric column throws here, and the catch below then returns
                // whatever rows were already added.
                int[] row = {
                        Integer.valueOf(datas[0]),
                        Integer.valueOf(datas[1]),
                        Integer.valueOf(datas[2]),
                        };
                
                if (list == null)
                {
                    list = new ArrayList<int[]>();
                }
                list.add(row);
                c.moveToNext();
            }
        }
        catch (Exception e)
        {
            app.exceptionStack().stack(e);
        }
        finally
        {
            if (c != null)
            {
                c.close();
            }
        }
        return list;
    }

    public void save(int formationId,
                    int lv,
                    AppSystem app,
                    SQLiteDatabase db)
    {
        try
        {
            String[] store = new String[]{
                    String.format("%d", formationId),
                    String.format("%d", lv),
            };
            
            // Scans every row rather than querying by formation id; data[1] is the stored id
            // column, and data[0] is the row key used in the update.
            List<int[]> datas = this.load(app, db);
            if (datas != null)
            {
                for (int[] data : datas)
                {
                    if (data == null)
                    {
                        continue;
                    }
                    if (formationId == data[1])
                    {
                        // Returns after the first match, so only one row per formation id is
                        // updated.
                        db.execSQL(this.getUpdateQuery(data[0], store));
                        return;
                    }
                }
            }
            db.execSQL(this.getCreateQuery());
            // The -1 is not written; the new row gets the next autoincrement key.
            db.execSQL(this.getInsertQuery(-1, store));
        }
        catch (Exception e)
        {
            app.exceptionStack().stack(e);
        }
        finally
        {
        
        }
    }

    public void delete(int id, AppSystem app, SQLiteDatabase db)
    {
        try
        {
            db.execSQL(this.getCreateQuery());
            db.execSQL(this.getDeleteQuery(id));
        }
        catch (Exception e)
        {
            app.exceptionStack().stack(e);
        }
    }

    @Override
    public String getTableName()
    {
        return "mst_formation";
    }

    @Override
    public String[] getFields()
    {
        return new String[] {
                "id",
                "lv"
        };
    }

    @Override
    public String getKeyName()
    {
        return "_id";
    }

    
}
