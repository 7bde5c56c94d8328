/*
 * Maps the MsgRedHotBean entity to the MSG_RED_HOT_BEAN table, built the same way as the other
 * entity DAOs: DDL, binding, cursor reading and key handling. Its column order is id, udbId, lId,
 * with udbId before lId, while its unique index lists lId first. Ordinals, bind positions and
 * cursor offsets follow the column order, not the order of the index.
 */
package huya.com.libdatabase.manager;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import huya.com.libdatabase.bean.MsgRedHotBean;

/**
 * DAO for table "MSG_RED_HOT_BEAN". One row per session and user: inserting the pair again replaces its row.
 */
public class MsgRedHotBeanDao extends AbstractDao<MsgRedHotBean, Long> {

    public static final String TABLENAME = "MSG_RED_HOT_BEAN";

    /**
     * Properties of entity MsgRedHotBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal i is cursor offset i and bind position i + 1, so UdbId is read from offset 1 and
         * bound at 2, and LId is read from offset 2 and bound at 3.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UdbId = new Property(1, long.class, "udbId", false, "UDB_ID");
        public final static Property LId = new Property(2, long.class, "lId", false, "L_ID");
    }


    public MsgRedHotBeanDao(DaoConfig config) {
        super(config);
    }

    public MsgRedHotBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The order of the index columns does not change which rows clash: any two rows with equal
        // udbId and lId do, so only one row can exist for each pair.
        db.execSQL("CREATE TABLE " + constraint + "\"MSG_RED_HOT_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: id
                "\"UDB_ID\" INTEGER NOT NULL," + // 1: udbId
                "\"L_ID\" INTEGER NOT NULL);"); // 2: lId
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_MSG_RED_HOT_BEAN_L_ID_UDB_ID ON \"MSG_RED_HOT_BEAN\"" +
                " (\"L_ID\" ASC,\"UDB_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MSG_RED_HOT_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MsgRedHotBean entity) {
        // Cleared because the statement is reused; an id left over from a previous entity would
        // otherwise stay bound.
        stmt.clearBindings();

        Long id = entity.getId();
        // Leaving position 1 unbound keeps it NULL, so SQLite picks the autoincrement id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUdbId());
        stmt.bindLong(3, entity.getLId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MsgRedHotBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUdbId());
        stmt.bindLong(3, entity.getLId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public MsgRedHotBean readEntity(Cursor cursor, int offset) {
        // Only the id column is checked for NULL; the two NOT NULL columns are read directly as
        // long.
        MsgRedHotBean entity = new MsgRedHotBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // udbId
            cursor.getLong(offset + 2) // lId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MsgRedHotBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUdbId(cursor.getLong(offset + 1));
        entity.setLId(cursor.getLong(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(MsgRedHotBean entity, long rowId) {
        // Writes the new row's id back so that the same object can be updated or deleted later.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MsgRedHotBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MsgRedHotBean entity) {
        // Needs a non-null entity, unlike getKey, which returns null for one.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
