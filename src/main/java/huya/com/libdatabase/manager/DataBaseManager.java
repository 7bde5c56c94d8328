package huya.com.libdatabase.manager;

import android.content.Context;

import org.greenrobot.greendao.database.Database;

import huya.com.libcommon.CommonApplication;

/**
 * The app's own database ("nimo.db"): one session over it for the whole process, opened on first
 * use. A newer schema version adds the tables that are missing and keeps the rows there are.
 */
public class DataBaseManager {

    public static final String DB_NAME = "nimo.db";

    private static volatile DataBaseManager instance;

    private final DaoSession daoSession;

    private DataBaseManager(Context context) {
        Database db = new OpenHelper(context, DB_NAME).getWritableDb();
        daoSession = new DaoMaster(db).newSession();
    }

    public static DataBaseManager getInstance() {
        if (instance == null) {
            synchronized (DataBaseManager.class) {
                if (instance == null) {
                    instance = new DataBaseManager(CommonApplication.getContext());
                }
            }
        }
        return instance;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    private static class OpenHelper extends DaoMaster.OpenHelper {

        OpenHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            DaoMaster.createAllTables(db, true);
        }
    }
}
