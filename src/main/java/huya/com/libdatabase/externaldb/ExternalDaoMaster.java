/*
 * greenDAO entry point for the region database. It registers the configs of three DAOs, creates or
 * drops their tables together, and hands out ExternalDaoSession objects built from the registered
 * configs. ExternalDataBaseHelper extends the nested OpenHelper, and the constructor that takes a
 * SQLiteDatabase wraps it in StandardDatabase before registering.
 */
package huya.com.libdatabase.externaldb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import huya.com.libdatabase.manager.LanguageDao;
import huya.com.libdatabase.manager.RegionDao;
import huya.com.libdatabase.manager.RegionMappingDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO: knows all DAOs.
*/
public class ExternalDaoMaster extends AbstractDaoMaster {

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        RegionDao.createTable(db, ifNotExists);
        LanguageDao.createTable(db, ifNotExists);
        RegionMappingDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        RegionDao.dropTable(db, ifExists);
        LanguageDao.dropTable(db, ifExists);
        RegionMappingDao.dropTable(db, ifExists);
    }
    
    /**
     * Handles schema events: a fresh file gets every table created without IF NOT EXISTS, and any
     * version change drops all tables and recreates them empty, so an upgrade discards the stored
     * rows.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name, int version) {
            this(context, name, null, version);
        }
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
            super(context, name, factory, version);
        }

        @Override
        public void onCreate(Database db) {
            createAllTables(db, false);
        }
        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            dropAllTables(db, true);
            createAllTables(db, true);
        }
    }

    /**
     * Package-private, so code in this package such as ExternalDataBaseManager passes a raw
     * SQLiteDatabase that is wrapped here.
     */
    ExternalDaoMaster(SQLiteDatabase db, int dbVersion) {
        this(new StandardDatabase(db),dbVersion);
    }

    private ExternalDaoMaster(Database db, int dbVersion) {
        super(db, dbVersion);
        
        // Each registered class gets a DaoConfig in daoConfigMap, which every new session clones.
        registerDaoClass(RegionDao.class);
        registerDaoClass(LanguageDao.class);
        registerDaoClass(RegionMappingDao.class);
    }
    
    /**
     * The default session uses IdentityScopeType.Session, so entities loaded by key stay cached in
     * the session until ExternalDaoSession.clear runs.
     */
    @Override
    public ExternalDaoSession newSession() {
        return new ExternalDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public ExternalDaoSession newSession(IdentityScopeType type) {
        return new ExternalDaoSession(db, type, daoConfigMap);
    }
    
}
