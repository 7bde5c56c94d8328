/*
 * greenDAO mapping between ChatRulesShownBean and its table. createTable and dropTable manage the
 * schema. bindValues writes an entity into a prepared statement in column order. The readKey and
 * readEntity methods read a cursor row back starting at a column offset. updateKeyAfterInsert
 * stores the SQLite row id into the entity, and the key methods expose it to AbstractDao.
 */
package huya.com.libdatabase.manager;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import huya.com.libdatabase.bean.ChatRulesShownBean;

/**
 * DAO for table "CHAT_RULES_SHOWN_BEAN". A room is stored once: inserting it again replaces its row.
 */
public class ChatRulesShownBeanDao extends AbstractDao<ChatRulesShownBean, Long> {

    public static final String TABLENAME = "CHAT_RULES_SHOWN_BEAN";

    /**
     * Properties of entity ChatRulesShownBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Column 0, _id, is the primary key and maps to the nullable Long id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Column 1, ROOM_ID, maps to a primitive long, so it is never null.
         */
        public final static Property RoomId = new Property(1, long.class, "roomId", false, "ROOM_ID");
    }


    public ChatRulesShownBeanDao(DaoConfig config) {
        super(config);
    }

    public ChatRulesShownBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same IF NOT EXISTS prefix goes on the index too, so calling with true on an existing
        // schema raises no error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The unique index on ROOM_ID rejects a second row for the same room with a constraint
        // error, unless the insert uses a replace conflict strategy such as insertOrReplace, in
        // which case the old row is replaced.
        db.execSQL("CREATE TABLE " + constraint + "\"CHAT_RULES_SHOWN_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: id
                "\"ROOM_ID\" INTEGER NOT NULL);"); // 1: roomId
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_CHAT_RULES_SHOWN_BEAN_ROOM_ID ON \"CHAT_RULES_SHOWN_BEAN\"" +
                " (\"ROOM_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAT_RULES_SHOWN_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChatRulesShownBean entity) {
        // Prepared statements are reused across entities. Clearing drops the previous entity's id,
        // which would otherwise stay bound when this entity's id is null.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so SQLite assigns the next AUTOINCREMENT row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getRoomId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChatRulesShownBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getRoomId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets this read from a joined row: with offset 3, the key is column 3 and the
        // room id is column 4.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ChatRulesShownBean readEntity(Cursor cursor, int offset) {
        // Column indexes follow Properties: offset+0 is the id, offset+1 is roomId.
        ChatRulesShownBean entity = new ChatRulesShownBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1) // roomId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ChatRulesShownBean entity, int offset) {
        // The in-place variant of the read above fills an existing object instead of creating one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRoomId(cursor.getLong(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(ChatRulesShownBean entity, long rowId) {
        // Writes the new row id back, so the entity has its key right after insert, and a later
        // update or delete finds the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ChatRulesShownBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ChatRulesShownBean entity) {
        // Unlike getKey, this expects a non-null entity. A null id means the entity was never
        // inserted or read.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao the entity has setters, so it may refresh an existing
        // object through the in-place readEntity and set its key after insert.
        return true;
    }

}
