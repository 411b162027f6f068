/*
 * Keeps a class step id and level per player in mst_player_class_step, looking rows up with the
 * GamePlayerData id as _id. loadTo parses the stored pair as long values into the given data
 * object. save updates an existing row or inserts a new one, and delete removes the row with that
 * id. Each method runs the create statement first and reports exceptions to the app's exception
 * stack.
 */
package jp.co.lanrotra.gamedungeonquest.game.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import jp.co.lanrotra.gamedungeonquest.game.GamePlayerData;
import jp.game.contents.common.system.AppSystem;

public class GameTablePlayerClassStep extends GameTable
{
    public GameTablePlayerClassStep()
    {
    }

    public void loadTo(GamePlayerData data, AppSystem app, SQLiteDatabase db)
    {
        Cursor c = null;
        try
        {
            db.execSQL(this.getCreateQuery());
            // Filtering on the primary key returns at most one row.
            c = db.rawQuery(this.getSelectQuery(data.getId()), null);
            if (c == null)
            {
                return;
            }
            c.moveToFirst();
            for (int i=0; i<c.getCount(); i++)
            {
                String[] strs = new String[]{
                        c.getString(0),
                        c.getString(1),
                        c.getString(2),
                };
                    
                    // Columns 1 and 2 are class_step_id and class_step_level; an empty result
                    // leaves the data unchanged, and a null or non-numeric column throws into the
                    // catch.
                    data.setClassStepId(Long.valueOf(strs[1]));
                    data.setClassStepLevel(Long.valueOf(strs[2]));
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
    }

    public void save(GamePlayerData data,
                    AppSystem app,
                    SQLiteDatabase db)
    {
        Cursor c = null;
        try
        {
            // Order matches getFields because getUpdateQuery and getInsertQuery pair values with
            // fields by position.
            String[] store = new String[]{
                    String.format("%d", data.getClassStepId()),
                    String.format("%d", data.getClassStepLevel()),
            };
            
            db.execSQL(this.getCreateQuery());
            c = db.rawQuery(this.getSelectQuery(data.getId()), null);
            // An existing row is updated in place; otherwise the insert takes the next
            // autoincrement key rather than data.getId().
            if ((c != null) && (c.getCount() > 0))
            {
                db.execSQL(this.getUpdateQuery(data.getId(), store));
            }
            else
            {
                db.execSQL(this.getInsertQuery(data.getId(), store));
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
    }

    public void delete(GamePlayerData data, AppSystem app, SQLiteDatabase db)
    {
        try
        {
            db.execSQL(this.getCreateQuery());
            db.execSQL(this.getDeleteQuery(data.getId()));
        }
        catch (Exception e)
        {
            app.exceptionStack().stack(e);
        }
    }

    @Override
    public String getTableName()
    {
        return "mst_player_class_step";
    }

    @Override
    public String[] getFields()
    {
        return new String[] {
                "class_step_id",
                "class_step_level"
        };
    }

    @Override
    public String getKeyName()
    {
        return "_id";
    }

    
}
