/*
 * Persists MsgSessionBean objects in the MSG_SESSION_BEAN table for greenDAO's AbstractDao,
 * storing the ArrayList of MsgItem as one TEXT column through MsgItemConverter. On writes,
 * bindValues converts the list and binds the eight fields by Property ordinal. On reads,
 * readEntity parses the text back into a list and fills in the other columns. A unique index over
 * L_ID and UDB_ID allows at most one row for each pair of values. The entity itself has no primary
 * key, so the key methods return null or false.
 */
package huya.com.libdatabase.manager;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.calnorel.wup.msgcenterstruct.MsgItem;

import huya.com.libdatabase.bean.MsgItemConverter;
import huya.com.libdatabase.bean.MsgSessionBean;

import java.util.ArrayList;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MSG_SESSION_BEAN".
 */
public class MsgSessionBeanDao extends AbstractDao<MsgSessionBean, Void> {

    public static final String TABLENAME = "MSG_SESSION_BEAN";

    /**
     * Properties of entity MsgSessionBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals give the bind position minus one and the cursor column minus the offset.
         * V_MSG_ITEM is declared as String because the column holds the converter's text, not the
         * list.
         */
        public final static Property VMsgItem = new Property(0, String.class, "vMsgItem", false, "V_MSG_ITEM");
        public final static Property INewMsgCount = new Property(1, int.class, "iNewMsgCount", false, "I_NEW_MSG_COUNT");
        public final static Property UdbId = new Property(2, long.class, "udbId", false, "UDB_ID");
        public final static Property LId = new Property(3, long.class, "lId", false, "L_ID");
        public final static Property STitle = new Property(4, String.class, "sTitle", false, "S_TITLE");
        public final static Property SPic = new Property(5, String.class, "sPic", false, "S_PIC");
        public final static Property ISessionType = new Property(6, int.class, "iSessionType", false, "I_SESSION_TYPE");
        /**
         * This is a boxed Integer, unlike the other int fields, so the column may hold NULL and a
         * null value survives a write and read.
         */
        public final static Property IMuteSession = new Property(7, Integer.class, "iMuteSession", false, "I_MUTE_SESSION");
    }

    /**
     * One converter is shared by every bind and read in this DAO; it turns the list into text and
     * back.
     */
    private final MsgItemConverter vMsgItemConverter = new MsgItemConverter();

    public MsgSessionBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the owning DaoSession up to AbstractDao along with the table configuration.
     */
    public MsgSessionBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Four columns are NOT NULL and are always bound, matching the primitive fields. The
        // unique index created next on L_ID and UDB_ID rejects a second row with the same pair.
        // Inserting lId 5 with udbId 9 twice fails on the second plain insert, while INSERT OR
        // REPLACE deletes the first row and keeps the new one. The IF NOT EXISTS choice applies to
        // the index as well.
        db.execSQL("CREATE TABLE " + constraint + "\"MSG_SESSION_BEAN\" (" + //
                "\"V_MSG_ITEM\" TEXT," + // 0: vMsgItem
                "\"I_NEW_MSG_COUNT\" INTEGER NOT NULL ," + // 1: iNewMsgCount
                "\"UDB_ID\" INTEGER NOT NULL ," + // 2: udbId
                "\"L_ID\" INTEGER NOT NULL ," + // 3: lId
                "\"S_TITLE\" TEXT," + // 4: sTitle
                "\"S_PIC\" TEXT," + // 5: sPic
                "\"I_SESSION_TYPE\" INTEGER NOT NULL ," + // 6: iSessionType
                "\"I_MUTE_SESSION\" INTEGER);"); // 7: iMuteSession
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_MSG_SESSION_BEAN_L_ID_DESC_UDB_ID_DESC" +
                " ON \"MSG_SESSION_BEAN\"" +
                " (\"L_ID\" DESC,\"UDB_ID\" DESC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MSG_SESSION_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MsgSessionBean entity) {
        // Clears values left from the previous entity on this reused statement, so that every
        // skipped nullable field is written as NULL.
        stmt.clearBindings();
 
        ArrayList<MsgItem> vMsgItem = entity.getVMsgItem();
        // A null list leaves column 1 NULL. An empty list is not null, so it still goes through
        // the converter and is stored as whatever text that yields.
        if (vMsgItem != null) {
            stmt.bindString(1, vMsgItemConverter.convertToDatabaseValue(vMsgItem));
        }
        // Primitive getters cannot return null, so these fields are bound without a check, as the
        // NOT NULL columns require.
        stmt.bindLong(2, entity.getINewMsgCount());
        stmt.bindLong(3, entity.getUdbId());
        stmt.bindLong(4, entity.getLId());
 
        String sTitle = entity.getSTitle();
        if (sTitle != null) {
            stmt.bindString(5, sTitle);
        }
 
        String sPic = entity.getSPic();
        if (sPic != null) {
            stmt.bindString(6, sPic);
        }
        stmt.bindLong(7, entity.getISessionType());
 
        // The value is unboxed only after the null check, so a null mute flag stays SQL NULL
        // instead of throwing.
        Integer iMuteSession = entity.getIMuteSession();
        if (iMuteSession != null) {
            stmt.bindLong(8, iMuteSession);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MsgSessionBean entity) {
        // Mirrors the DatabaseStatement variant above field for field, so a change to one must be
        // made to both.
        stmt.clearBindings();
 
        ArrayList<MsgItem> vMsgItem = entity.getVMsgItem();
        if (vMsgItem != null) {
            stmt.bindString(1, vMsgItemConverter.convertToDatabaseValue(vMsgItem));
        }
        stmt.bindLong(2, entity.getINewMsgCount());
        stmt.bindLong(3, entity.getUdbId());
        stmt.bindLong(4, entity.getLId());
 
        String sTitle = entity.getSTitle();
        if (sTitle != null) {
            stmt.bindString(5, sTitle);
        }
 
        String sPic = entity.getSPic();
        if (sPic != null) {
            stmt.bindString(6, sPic);
        }
        stmt.bindLong(7, entity.getISessionType());
 
        Integer iMuteSession = entity.getIMuteSession();
        if (iMuteSession != null) {
            stmt.bindLong(8, iMuteSession);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so nothing is read from the cursor.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public MsgSessionBean readEntity(Cursor cursor, int offset) {
        // Columns are read at offset plus ordinal. The NOT NULL columns are read directly with
        // getInt or getLong, and only the nullable ones are guarded by isNull. For example, a NULL
        // I_MUTE_SESSION at offset plus 7 yields a null Integer rather than a number.
        MsgSessionBean entity = new MsgSessionBean( //
            cursor.isNull(offset + 0) ? null : vMsgItemConverter.convertToEntityProperty(cursor.getString(offset + 0)), // vMsgItem
            cursor.getInt(offset + 1), // iNewMsgCount
            cursor.getLong(offset + 2), // udbId
            cursor.getLong(offset + 3), // lId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // sTitle
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // sPic
            cursor.getInt(offset + 6), // iSessionType
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7) // iMuteSession
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MsgSessionBean entity, int offset) {
        // Overwrites every field of an existing object, and sets the list to null when its column
        // is NULL.
        entity.setVMsgItem(cursor.isNull(offset + 0) ? null : vMsgItemConverter.convertToEntityProperty(cursor.getString(offset + 0)));
        entity.setINewMsgCount(cursor.getInt(offset + 1));
        entity.setUdbId(cursor.getLong(offset + 2));
        entity.setLId(cursor.getLong(offset + 3));
        entity.setSTitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSPic(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setISessionType(cursor.getInt(offset + 6));
        entity.setIMuteSession(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(MsgSessionBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(MsgSessionBean entity) {
        // Returns null because the entity has no key.
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(MsgSessionBean entity) {
        // Always false, because the table defines no primary key.
        return false;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Reports that rows of this entity may be changed after they are loaded.
        return true;
    }
    
}
