/*
 * Builds SQL text for a table whose subclass supplies the table name, the key column and an
 * ordered list of data columns. Each statement is assembled by string concatenation: values are
 * quoted as literals after passing through escape, and ids are appended as bare integers. The key
 * is always declared first as an autoincrement integer. A SELECT * row therefore has the key at
 * index 0, followed by the fields in getFields order, and every subclass's cursor reads depend on
 * that layout.
 */
package jp.co.lanrotra.gamedungeonquest.game.data;

public abstract class GameTable
{
    public GameTable()
    {
    }

    public abstract String getTableName();

    public abstract String[] getFields();
    
    public abstract String getKeyName();
    
    public String getCreateQuery()
    {
        String sql = "CREATE TABLE IF NOT EXISTS " + this.getTableName();
        // Example with name t, key _id and fields {a,b}: CREATE TABLE IF NOT EXISTS t(_id integer
        // primary key autoincrement,a,b); the data columns get no declared type.
        sql = sql + "(" + this.getKeyName() + " integer primary key autoincrement";
        for (String field : this.getFields())
        {
            sql = sql + "," + field;
        }
        sql = sql + ")";
        return sql;
    }

    /**
     * id is not placed in the statement, so the key comes from autoincrement; values pair with
     * fields by position, and a null value is stored as the text 'null' because concatenating a
     * null String yields "null".
     */
    public String getInsertQuery(int id, String... value)
    {
        String sql = "INSERT INTO " + this.getTableName();
        sql = sql + " (";
        String delimiter = "";
        for (String field : this.getFields())
        {
            sql = sql + delimiter + field;
            delimiter = ",";
        }
        sql = sql + ")";
        sql = sql + " VALUES(";
        delimiter = "";
        for (String v : value)
        {
            sql = sql + delimiter + "'" + escape(v) + "'";
            delimiter = ",";
        }
        sql = sql + ")";
        return sql;
    }

    public String getUpdateQuery(int id, String... value)
    {
        String sql = "UPDATE " + this.getTableName();
        sql = sql + " SET ";
        int count = 0;
        for (String field : this.getFields())
        {
            // Stops at the shorter of fields and values, so extra values are ignored and missing
            // ones leave those columns untouched; for example, fields {a,b}, values {"5","2"} and
            // id 7 give UPDATE t SET a='5',b='2' WHERE _id=7.
            if (count >= value.length)
            {
                break;
            }
            if (count != 0)
            {
                sql = sql + ",";
            }
            sql = sql + field + "='" + escape(value[count]) + "'";
            count++;
        }
        sql = sql + " WHERE ";
        sql = sql + this.getKeyName() + "=" + id;
        return sql;
    }

    public String getSelectQuery()
    {
        return "SELECT * FROM " + this.getTableName();
    }

    public String getSelectQuery(int id)
    {
        return "SELECT * FROM " + this.getTableName() + " WHERE " + this.getKeyName() + "=" + id;
    }

    public String getDeleteQuery(int id)
    {
        return "DELETE FROM " + this.getTableName() + " WHERE " + this.getKeyName() + "=" + id;
    }

    // Doubles single quotes so the value stays inside its SQL string literal
    private static String escape(String value)
    {
        return (value == null) ? null : value.replace("'", "''");
    }

}
