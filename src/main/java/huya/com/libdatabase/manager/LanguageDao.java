/*
 * Maps Language objects to rows of the tb_lcid table for greenDAO's AbstractDao, which calls these
 * methods whenever it writes or reads rows. Writes go through bindValues, which binds each of the
 * four fields as a string at the position given by its Property ordinal plus one. Reads go through
 * readEntity, which takes the same four columns from a cursor starting at a given offset. The
 * table has no primary key, so the key methods return null or false and the row id from an insert
 * is not kept.
 */
package huya.com.libdatabase.manager;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import huya.com.libdatabase.bean.Language;
import huya.com.libdatabase.externaldb.ExternalDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "tb_lcid".
 */
public class LanguageDao extends AbstractDao<Language, Void> {

    public static final String TABLENAME = "tb_lcid";

    /**
     * Properties of entity Language.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the ordinal. It fixes both the bind position (ordinal plus one) in
         * bindValues and the cursor column (offset plus ordinal) in readEntity, so reordering
         * these entries without changing those methods would mix up fields.
         */
        public final static Property LanguageCode = new Property(0, String.class, "languageCode", false, "language_code");
        public final static Property Lcid = new Property(1, int.class, "lcid", false, "lcid");
        public final static Property CountryCode = new Property(2, int.class, "countryCode", false, "country_code");
        public final static Property LanguageName = new Property(3, String.class, "languageName", false, "language_name");
    }


    public LanguageDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the owning ExternalDaoSession up to AbstractDao along with the table configuration.
     */
    public LanguageDao(DaoConfig config, ExternalDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"tb_lcid\" (" + //
                "\"language_code\" TEXT," + // 0: languageCode
                "\"lcid\" TEXT ," + // 1: lcid
                "\"language_name\" TEXT ," + //
                "\"country_code\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tb_lcid\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Language entity) {
        // The statement is reused for many entities, so earlier bindings are cleared first. A null
        // field is then simply left unbound, which SQLite stores as NULL.
        stmt.clearBindings();
 
        String languageCode = entity.getLanguageCode();
        if (languageCode != null) {
            stmt.bindString(1, languageCode);
        }

        if (entity.getLcid() != null) {
            stmt.bindString(2, entity.getLcid());
        }

        String countryCode = entity.getCountryCode();
        if (countryCode != null) {
            stmt.bindString(3, countryCode);
        }

        String languageName = entity.getLanguageName();
        if (languageName != null) {
            stmt.bindString(4, languageName);
        }
 

    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Language entity) {
        // Binds the same four positions as the DatabaseStatement variant above, so a change to one
        // must be made to both.
        stmt.clearBindings();
 
        String languageCode = entity.getLanguageCode();
        if (languageCode != null) {
            stmt.bindString(1, languageCode);
        }

        if (entity.getLcid() != null) {
            stmt.bindString(2, entity.getLcid());
        }

        String countryCode = entity.getCountryCode();
        if (countryCode != null) {
            stmt.bindString(3, countryCode);
        }

        String languageName = entity.getLanguageName();
        if (languageName != null) {
            stmt.bindString(4, languageName);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so nothing is read from the cursor.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public Language readEntity(Cursor cursor, int offset) {
        // Offset is where this entity's columns start in the cursor row; with offset 0, columns 0
        // to 3 are read. Each one is checked with isNull first, so SQL NULL becomes a null field.
        Language entity = new Language( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // languageCode
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // lcid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3)
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Language entity, int offset) {
        // Refills an existing object instead of creating one, using the same column layout as the
        // constructor path above.
        entity.setLanguageCode(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setLcid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCountryCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLanguageName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(Language entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(Language entity) {
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Language entity) {
        // Always false, because the entity has no key column.
        return false;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Reports that rows of this entity may be changed after they are loaded.
        return true;
    }
    
}
