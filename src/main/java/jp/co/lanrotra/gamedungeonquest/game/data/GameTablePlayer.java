/*
 * Persists player records in mst_player, keyed by _id, with signal, member, name, lv, vit, str,
 * mgc, skill_id and skill_level stored as quoted text values. load rebuilds a GamePlayer from each
 * row. save writes a GamePlayerData by checking whether a row with its id exists, then updates
 * that row or inserts a new one. load, save and delete each run the create statement first and
 * hand any exception to the app's exception stack instead of throwing it.
 */
package jp.co.lanrotra.gamedungeonquest.game.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import jp.co.lanrotra.gamedungeonquest.game.GamePlayer;
import jp.co.lanrotra.gamedungeonquest.game.GamePlayerData;
import jp.co.lanrotra.gamedungeonquest.game.signal.GameSignalPlayer;
import jp.game.contents.common.system.AppSystem;

public class GameTablePlayer extends GameTable
{
    public GameTablePlayer()
    {
    }

    public List<GamePlayer> load(AppSystem app, SQLiteDatabase db)
    {
        // Remains null when the table has no rows or the cursor is null.
        List<GamePlayer> list = null;
        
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
                // Indexes follow the create order: 0 is _id, then the fields in getFields order,
                // so 1 is signal and 9 is skill_level.
                String[] datas = new String[]{
                        c.getString(0),
                        c.getString(1),
                        c.getString(2),
                        c.getString(3),
                        c.getString(4),
                        c.getString(5),
                        c.getString(6),
                        c.getString(7),
                        c.getString(8),
                        c.getString(9),
                };

                // The stored signal text is looked up as a GameSignalPlayer, and the row's _id
                // becomes the player id; a null or non-numeric number column throws, and the catch
                // then returns the players built so far.
                GamePlayer player = new GamePlayer(GameSignalPlayer.findBySignal(datas[1]), app);
                player.setId(Integer.valueOf(datas[0]));
                player.setMember(Integer.valueOf(datas[2]));
                player.setName(datas[3]);
                player.setLv(Integer.valueOf(datas[4]));
                player.setVit(Integer.valueOf(datas[5]));
                player.setStr(Integer.valueOf(datas[6]));
                player.setMgc(Integer.valueOf(datas[7]));
                player.setSkillId(Integer.valueOf(datas[8]));
                player.setSkillLevel(Integer.valueOf(datas[9]));
                
                if (list == null)
                {
                    list = new ArrayList<GamePlayer>();
                }
                list.add(player);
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

    public void save(GamePlayerData data,
                    AppSystem app,
                    SQLiteDatabase db)
    {
        Cursor c = null;
        try
        {
            // Nine values in the same order as getFields, because getUpdateQuery and
            // getInsertQuery pair values with fields by position.
            String[] store = new String[]{
                    data.getSignal().Signal(),
                    String.format("%d", data.getMember()),
                    data.getName(),
                    String.format("%d", data.getLv()),
                    String.format("%d", data.getVit()),
                    String.format("%d", data.getStr()),
                    String.format("%d", data.getMgc()),
                    String.format("%d", data.getSkillId()),
                    String.format("%d", data.getSkillLevel()),
            };
            
            db.execSQL(this.getCreateQuery());
            // Existence is checked by key alone, and the cursor is closed in finally whichever
            // branch runs.
            c = db.rawQuery(this.getSelectQuery(data.getId()), null);
            if ((c != null) && (c.getCount() > 0))
            {
                db.execSQL(this.getUpdateQuery(data.getId(), store));
            }
            else
            {
                // data.getId() is passed but not written, so the inserted row takes the next
                // autoincrement key.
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
        return "mst_player";
    }

    @Override
    public String[] getFields()
    {
        return new String[] {
                "signal",
                "member",
                "name",
                "lv",
                "vit",
                "str",
                "mgc",
                "skill_id",
                "skill_level"
        };
    }

    @Override
    public String getKeyName()
    {
        return "_id";
    }

    
}
