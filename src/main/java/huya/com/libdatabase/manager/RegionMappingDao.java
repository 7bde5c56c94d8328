/*
 * Maps RegionMapping objects to rows of the three-column tb_mapping table for greenDAO's
 * AbstractDao. Each column is nullable TEXT. bindValues writes the non-null fields at their
 * ordinal positions, and readEntity reads them back from a cursor, starting at an offset. With no
 * primary key, the key methods return null or false.
 */
package huya.com.libdatabase.manager;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import huya.com.libdatabase.bean.RegionMapping;
import huya.com.libdatabase.externaldb.ExternalDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "tb_mapping".
 */
public class RegionMappingDao extends AbstractDao<RegionMapping, Void> {

    public static final String TABLENAME = "tb_mapping";

    /**
     * Properties of entity RegionMapping.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinals 0 to 2 fix the bind positions 1 to 3 and the cursor columns offset to
         * offset plus 2, and all three orders must stay in step.
         */
        public final static Property LanguageCode = new Property(0, String.class, "languageCode", false, "language_code");
        public final static Property Lcid = new Property(1, String.class, "lcid", false, "lcid");
        public final static Property RegionCode = new Property(2, String.class, "regionCode", false, "region_code");
    }


    public RegionMappingDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the owning ExternalDaoSession up to AbstractDao along with the table configuration.
     */
    public RegionMappingDao(DaoConfig config, ExternalDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, repeating the call on an existing table is a no-op rather than an
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"tb_mapping\" (" + //
                "\"language_code\" TEXT," + // 0: languageCode
                "\"lcid\" TEXT," + // 1: lcid
                "\"region_code\" TEXT);"); // 2: regionCode
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tb_mapping\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RegionMapping entity) {
        // Clears the reused statement first, so a null field is written as NULL rather than the
        // previous entity's value.
        stmt.clearBindings();
 
        String languageCode = entity.getLanguageCode();
        if (languageCode != null) {
            stmt.bindString(1, languageCode);
        }
 
        String lcid = entity.getLcid();
        if (lcid != null) {
            stmt.bindString(2, lcid);
        }
 
        String regionCode = entity.getRegionCode();
        if (regionCode != null) {
            stmt.bindString(3, regionCode);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RegionMapping entity) {
        // Binds the same positions as the DatabaseStatement variant above, so a change to one must
        // be made to both.
        stmt.clearBindings();
 
        String languageCode = entity.getLanguageCode();
        if (languageCode != null) {
            stmt.bindString(1, languageCode);
        }
 
        String lcid = entity.getLcid();
        if (lcid != null) {
            stmt.bindString(2, lcid);
        }
 
        String regionCode = entity.getRegionCode();
        if (regionCode != null) {
            stmt.bindString(3, regionCode);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so nothing is read from the cursor.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public RegionMapping readEntity(Cursor cursor, int offset) {
        // With offset 0, languageCode, lcid and regionCode come from columns 0, 1 and 2, and a
        // NULL column gives a null field.
        RegionMapping entity = new RegionMapping( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // languageCode
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // lcid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // regionCode
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, RegionMapping entity, int offset) {
        // Fills an existing object with the same column layout as the constructor path above.
        entity.setLanguageCode(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setLcid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRegionCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(RegionMapping entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(RegionMapping entity) {
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(RegionMapping entity) {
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
