/*
 * Stores Region objects as rows of tb_region, a table of six nullable TEXT columns, for greenDAO's
 * AbstractDao. bindValues copies each non-null String field to the statement position given by its
 * Property ordinal plus one. The two readEntity methods take the same six columns back from a
 * cursor, either into a new Region or into an existing one. Because the table has no key column,
 * key lookups return null, hasKey is false, and the row id from an insert is discarded.
 */
package huya.com.libdatabase.manager;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import huya.com.libdatabase.bean.Region;
import huya.com.libdatabase.externaldb.ExternalDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "tb_region".
 */
public class RegionDao extends AbstractDao<Region, Void> {

    public static final String TABLENAME = "tb_region";

    /**
     * Properties of entity Region.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal N matches bind position N plus one and cursor column offset plus N. These six
         * entries, the bind calls and the read calls must stay in the same order.
         */
        public final static Property RegionCode = new Property(0, String.class, "regionCode", false, "region_code");
        public final static Property FirstLan = new Property(1, String.class, "firstLan", false, "first_lan");
        public final static Property SecondLan= new Property(2, String.class, "secondLan", false, "second_lan");
        public final static Property ThirdLan = new Property(3, String.class, "thirdLan", false, "third_lan");
        public final static Property BdRegionName = new Property(4, String.class, "bdRegionName", false, "bd_region_name");
        public final static Property MobileCode = new Property(5, String.class, "mobileCode", false, "mobile_code");
    }

    public RegionDao(DaoConfig config) {
        super(config);
    }

    /**
     * Passes the owning ExternalDaoSession up to AbstractDao along with the table configuration.
     */
    public RegionDao(DaoConfig config, ExternalDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS lets this run against a database that already has the table without
        // raising an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // No column has NOT NULL or a key constraint, so rows with every field null and duplicate
        // rows are both accepted.
        db.execSQL("CREATE TABLE " + constraint + "\"tb_region\" (" + //
                "\"region_code\" TEXT," + // 0: regionCode
                "\"first_lan\" TEXT," + // 1: firstLan
                "\"second_lan\" TEXT," + // 2: secondLan
                "\"third_lan\" TEXT," + // 3: thirdLan
                "\"bd_region_name\" TEXT," + // 4: bdRegionName
                "\"mobile_code\" TEXT);"); // 5: mobileCode
 
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tb_region\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Region entity) {
        // The statement is reused, so earlier values are cleared first. Otherwise a null field
        // here would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        // Each field is bound only when non-null. An empty string is not null, so it is stored as
        // an empty TEXT value, distinct from NULL.
        String regionCode = entity.getRegionCode();
        if (regionCode != null) {
            stmt.bindString(1, regionCode);
        }
 
        String firstLan = entity.getFirstLan();
        if (firstLan != null) {
            stmt.bindString(2, firstLan);
        }
 
        String secondLan = entity.getSecondLan();
        if (secondLan != null) {
            stmt.bindString(3, secondLan);
        }
 
        String thirdLan = entity.getThirdLan();
        if (thirdLan != null) {
            stmt.bindString(4, thirdLan);
        }
 
        String bdRegionName = entity.getBdRegionName();
        if (bdRegionName != null) {
            stmt.bindString(5, bdRegionName);
        }
 
        String mobileCode = entity.getMobileCode();
        if (mobileCode != null) {
            stmt.bindString(6, mobileCode);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Region entity) {
        // Binds the same six positions as the DatabaseStatement variant above, so a change to one
        // must be made to both.
        stmt.clearBindings();
 
        String regionCode = entity.getRegionCode();
        if (regionCode != null) {
            stmt.bindString(1, regionCode);
        }
 
        String firstLan = entity.getFirstLan();
        if (firstLan != null) {
            stmt.bindString(2, firstLan);
        }
 
        String secondLan = entity.getSecondLan();
        if (secondLan != null) {
            stmt.bindString(3, secondLan);
        }
 
        String thirdLan = entity.getThirdLan();
        if (thirdLan != null) {
            stmt.bindString(4, thirdLan);
        }
 
        String bdRegionName = entity.getBdRegionName();
        if (bdRegionName != null) {
            stmt.bindString(5, bdRegionName);
        }
 
        String mobileCode = entity.getMobileCode();
        if (mobileCode != null) {
            stmt.bindString(6, mobileCode);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so nothing is read from the cursor.
        return null;
    }

    /** @inheritdoc */
    @Override
    public Region readEntity(Cursor cursor, int offset) {
        // Reads six consecutive columns starting at offset. With offset 0, regionCode comes from
        // column 0 and mobileCode from column 5, and each SQL NULL becomes a null field.
        Region entity = new Region( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // regionCode
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // firstLan
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // secondLan
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // thirdLan
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // bdRegionName
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // mobileCode
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Region entity, int offset) {
        // Reuses the given object and overwrites all six fields, including setting a field to null
        // when its column is NULL.
        entity.setRegionCode(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setFirstLan(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSecondLan(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setThirdLan(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBdRegionName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMobileCode(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(Region entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(Region entity) {
        // Returns null because the entity carries no key.
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Region entity) {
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
