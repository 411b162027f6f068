/*
 * Keeps a class skill id and level per player in mst_player_class_skill, looking rows up with the
 * GamePlayerData id as _id. loadTo copies the stored pair into the given data object. save updates
 * the row when one with that id exists and inserts otherwise, and delete removes it by the same
 * id. Each method runs the create statement first and reports exceptions to the app's exception
 * stack.
 */
package jp.co.lanrotra.gamedungeonquest.game.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import jp.co.lanrotra.gamedungeonquest.game.GamePlayerData;
import jp.game.contents.common.system.AppSystem;

public class GameTablePlayerClassSkill extends GameTable
{
    public GameTablePlayerClassSkill()
    {
    }

    public void loadTo(GamePlayerData data, AppSystem app, SQLiteDatabase db)
    {
        Cursor c = null;
        try
        {
            db.execSQL(this.getCreateQuery());
            // The query already filters on the primary key, so at most one row comes back, and the
            // first row is the one to check.
            c = db.rawQuery(this.getSelectQuery(data.getId()), null);
            if (c == null)
            {
                return;
            }
            c.moveToFirst();
            // When no row exists the loop body never runs, and the data's class skill fields keep
            // their previous values.
            for (int i=0; i<c.getCount(); i++)
            {
                String[] strs = new String[]{
                        c.getString(0),
                        c.getString(1),
                        c.getString(2),
                };
                
                // row holds {_id, class_skill_id, class_skill_level}.
                int[] row = {
                        Integer.valueOf(strs[0]),
                        Integer.valueOf(strs[1]),
                        Integer.valueOf(strs[2])
                };
                // Column 0 is the key, so the filtered row matches here, and the method returns
                // right after copying it.
                if (data.getId() == row[0])
                {
                    data.setClassSkillId(row[1]);
                    data.setClassSkillLevel(row[2]);
                    return;
                }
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
            // Two values matching class_skill_id and class_skill_level in order, since the query
            // builders pair by position.
            String[] store = new String[]{
                    String.format("%d", data.getClassSkillId()),
                    String.format("%d", data.getClassSkillLevel()),
            };
            
            db.execSQL(this.getCreateQuery());
            c = db.rawQuery(this.getSelectQuery(data.getId()), null);
            if ((c != null) && (c.getCount() > 0))
            {
                db.execSQL(this.getUpdateQuery(data.getId(), store));
            }
            else
            {
                // As in the other tables, this insert does not write data.getId(), so the new
                // row's key comes from autoincrement.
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
        return "mst_player_class_skill";
    }

    @Override
    public String[] getFields()
    {
        return new String[] {
                "class_skill_id",
                "class_skill_level"
        };
    }

    @Override
    public String getKeyName()
    {
        return "_id";
    }

    
}
