/*
 * Maps the MsgMarkRead entity to the MSG_MARK_READ table, writing its DDL and moving values
 * between entity objects and statements or cursors. The Properties ordinals, the column order in
 * createTable, the bind positions and the cursor offsets all follow one order: id, lId, udbId,
 * lLatestMsgId, lSrcMsgId. Any of them must change together with the others. Rows are keyed by an
 * autoincrement id that the DAO writes back into the entity after an insert.
 */
package huya.com.libdatabase.manager;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import huya.com.libdatabase.bean.MsgMarkRead;

/**
 * DAO for table "MSG_MARK_READ". One row per session and user: inserting the pair again replaces its row.
 */
public class MsgMarkReadDao extends AbstractDao<MsgMarkRead, Long> {

    public static final String TABLENAME = "MSG_MARK_READ";

    /**
     * Properties of entity MsgMarkRead.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal i is both cursor offset i and bind position i + 1; only Id is boxed and marked
         * as the primary key, so it alone may be null.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property LId = new Property(1, long.class, "lId", false, "L_ID");
        public final static Property UdbId = new Property(2, long.class, "udbId", false, "UDB_ID");
        public final static Property LLatestMsgId = new Property(3, long.class, "lLatestMsgId", false, "L_LATEST_MSG_ID");
        public final static Property LSrcMsgId = new Property(4, long.class, "lSrcMsgId", false, "L_SRC_MSG_ID");
    }


    public MsgMarkReadDao(DaoConfig config) {
        super(config);
    }

    public MsgMarkReadDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Because of the unique index, SQLite rejects a plain insert of a second row with the same
        // lId and udbId. An insert-or-replace deletes the earlier row instead and adds a new one
        // with a new id.
        db.execSQL("CREATE TABLE " + constraint + "\"MSG_MARK_READ\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: id
                "\"L_ID\" INTEGER NOT NULL," + // 1: lId
                "\"UDB_ID\" INTEGER NOT NULL," + // 2: udbId
                "\"L_LATEST_MSG_ID\" INTEGER NOT NULL," + // 3: lLatestMsgId
                "\"L_SRC_MSG_ID\" INTEGER NOT NULL);"); // 4: lSrcMsgId
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_MSG_MARK_READ_L_ID_UDB_ID ON \"MSG_MARK_READ\"" +
                " (\"L_ID\" ASC,\"UDB_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MSG_MARK_READ\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MsgMarkRead entity) {
        // The statement is reused between entities, so clearing it keeps an earlier entity's id
        // from staying bound when this one has none.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves position 1 NULL, and SQLite then assigns the next autoincrement id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getLId());
        stmt.bindLong(3, entity.getUdbId());
        // For example, lLatestMsgId has ordinal 3, so it binds at position 4 and is read back from
        // offset + 3.
        stmt.bindLong(4, entity.getLLatestMsgId());
        stmt.bindLong(5, entity.getLSrcMsgId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MsgMarkRead entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getLId());
        stmt.bindLong(3, entity.getUdbId());
        stmt.bindLong(4, entity.getLLatestMsgId());
        stmt.bindLong(5, entity.getLSrcMsgId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, which need not be 0 when
        // a query reads more columns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public MsgMarkRead readEntity(Cursor cursor, int offset) {
        MsgMarkRead entity = new MsgMarkRead( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // lId
            cursor.getLong(offset + 2), // udbId
            cursor.getLong(offset + 3), // lLatestMsgId
            cursor.getLong(offset + 4) // lSrcMsgId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MsgMarkRead entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLId(cursor.getLong(offset + 1));
        entity.setUdbId(cursor.getLong(offset + 2));
        entity.setLLatestMsgId(cursor.getLong(offset + 3));
        entity.setLSrcMsgId(cursor.getLong(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(MsgMarkRead entity, long rowId) {
        // rowId is the id SQLite gave the new row; storing it lets later updates and deletes of
        // this object find that row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MsgMarkRead entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MsgMarkRead entity) {
        // Unlike getKey, this needs a non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True because the entity has setters, which updateKeyAfterInsert and the three-argument
        // readEntity use to change an existing object.
        return true;
    }

}
