/*
 * Holds the schema of the local database at version 1 and hands out sessions over it. The
 * constructor registers a config for each of the five DAO classes, and newSession passes those
 * configs to a DaoSession, which clones one per class, so a DAO left out here leaves the session
 * with nothing to clone. createAllTables and dropAllTables run each DAO's own DDL. OpenHelper
 * creates the tables when the file is new, and DevOpenHelper drops and recreates them when the
 * version rises.
 */
package huya.com.libdatabase.manager;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;


/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed both to the master and to the open helpers; raising it sends an existing file through
     * onUpgrade, which decides what happens to its rows.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists false, a table that already exists makes its statement fail, so that
        // form fits only a database without these tables.
        ChatRulesShownBeanDao.createTable(db, ifNotExists);
        MsgMarkReadDao.createTable(db, ifNotExists);
        MsgRedHotBeanDao.createTable(db, ifNotExists);
        MsgSessionBeanDao.createTable(db, ifNotExists);
        SearchHistoryBeanDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        ChatRulesShownBeanDao.dropTable(db, ifExists);
        MsgMarkReadDao.dropTable(db, ifExists);
        MsgRedHotBeanDao.dropTable(db, ifExists);
        MsgSessionBeanDao.dropTable(db, ifExists);
        SearchHistoryBeanDao.dropTable(db, ifExists);
    }

    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // Opening the database writable runs onCreate or onUpgrade first, so the tables exist
        // before the master wraps the database.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the framework database in greenDAO's Database type so that both constructors take
        // the same path.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(ChatRulesShownBeanDao.class);
        registerDaoClass(MsgMarkReadDao.class);
        registerDaoClass(MsgRedHotBeanDao.class);
        registerDaoClass(MsgSessionBeanDao.class);
        registerDaoClass(SearchHistoryBeanDao.class);
    }

    public DaoSession newSession() {
        // Session scope means the session keeps one object in memory for each row key it has
        // loaded.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)} -
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Only a database with no version yet reaches onCreate, which is why plain CREATE
            // TABLE without IF NOT EXISTS is used.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // IF EXISTS lets a file that lacks some of the tables still upgrade; every row of
            // every table is lost.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
