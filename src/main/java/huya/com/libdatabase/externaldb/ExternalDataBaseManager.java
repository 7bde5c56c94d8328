/*
 * Lazy singleton that hands out one shared ExternalDaoSession over region.db in the app's files
 * directory. The first call builds the helper and the session. If opening showed a stored version
 * below EXTERNAL_DB_VERSION, the session cache is cleared, the file is replaced from assets, and
 * the helper and session are rebuilt; isUpdated limits this to once per process.
 */
package huya.com.libdatabase.externaldb;

import android.content.Context;

import java.io.File;

/**
 * 外部数据库，来自asset/region.db
 */
public class ExternalDataBaseManager {
    private static ExternalDataBaseManager mInstance;

    private ExternalDataBaseHelper dbHelper;
    private ExternalDaoSession mExternalDaoSession;
    private static final String DB_NAME = "region.db";
    /**
     * Raising this number makes the next open report a new version, which triggers the copy from
     * assets.
     */
    private static final int EXTERNAL_DB_VERSION = 9;

    private ExternalDataBaseManager() {
    }

    public static ExternalDataBaseManager getInstance() {
        if (mInstance == null) {
            synchronized (ExternalDataBaseManager.class) {
                if (mInstance == null) {
                    mInstance = new ExternalDataBaseManager();
                }
            }
        }
        return mInstance;
    }

    private boolean isUpdated;

    /**
     * Synchronized so that the check, update and rebuild steps run for one caller at a time; the
     * path is recomputed from the context on every call.
     */
    public synchronized ExternalDaoSession getExternalDaoSession(Context context) {
        String dir = context.getFilesDir().getAbsolutePath();
        String path = dir + File.separator + DB_NAME;

        if (dbHelper == null) {
            dbHelper = new ExternalDataBaseHelper(context.getApplicationContext(), path, EXTERNAL_DB_VERSION);
        }
        if (mExternalDaoSession == null) {
            mExternalDaoSession = new ExternalDaoMaster(dbHelper.getWritableDatabase(), EXTERNAL_DB_VERSION).newSession();
        }

        if (dbHelper.hasNewVersion()) {
            if (!isUpdated) {
                mExternalDaoSession.clear();
                //更新数据库，从asset中复制
                dbHelper.updateDB();
                //重新获取 DB
                dbHelper = new ExternalDataBaseHelper(context.getApplicationContext(), path, EXTERNAL_DB_VERSION);
                // The new helper opens the copied file and reads its stored version again in
                // onConfigure; isUpdated prevents a second copy even if that check still reports a
                // new version.
                mExternalDaoSession = new ExternalDaoMaster(dbHelper.getWritableDatabase(), EXTERNAL_DB_VERSION).newSession();
                isUpdated = true;
            }
        }

        return mExternalDaoSession;
    }
}
