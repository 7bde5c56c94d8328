/*
 * Opens the region database through the greenDAO helper and can replace the file with the copy
 * packaged in assets. onConfigure runs when the database is opened; it records the database path
 * and whether the requested version is above the version stored in the file. updateDB then closes
 * the helper, deletes the file and streams assets/region.db to the database path. hasNewVersion
 * means something only after getWritableDatabase or getReadableDatabase has triggered onConfigure.
 */
package huya.com.libdatabase.externaldb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.greenrobot.greendao.database.Database;

public class ExternalDataBaseHelper extends ExternalDaoMaster.OpenHelper {

    private int newVersion;
    private Context mContext;
    private boolean hasNewVersion;
    private String dbPath;

    ExternalDataBaseHelper(Context context, String name, int newVersion) {
        super(context, name, newVersion);
        this.mContext = context;
        this.newVersion = newVersion;
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        dbPath = db.getPath();
        // This is read before onCreate or onUpgrade runs, so it reflects the file as found; a
        // freshly created file reports version 0 and counts as new.
        hasNewVersion = newVersion > db.getVersion();
    }

    @Override
    public void onCreate(Database db) {
        super.onCreate(db);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        super.onUpgrade(db, oldVersion, newVersion);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
    }

    public boolean hasNewVersion() {
        return hasNewVersion;
    }

    /**
     * Returns false without copying if deletion fails. If the database was never opened, dbPath is
     * null and new File throws NullPointerException.
     */
    public boolean updateDB() {
        File oldDbFile = new File(dbPath);
        String dbName = getDatabaseName();
        // Closing first releases the open connection before the file is deleted.
        close();
        boolean deleted = SQLiteDatabase.deleteDatabase(oldDbFile);
        if (!deleted) {
            return false;
        }
        return copyDBFromAsset(dbName);
    }

    private boolean copyDBFromAsset(String dbName) {
        BufferedInputStream in = null;
        FileOutputStream out = null;

        try {
            // 获取外部数据库保存路径
            File dbFile = mContext.getDatabasePath(dbName);
            // 将asset里面的文件流拷贝到数据库文件夹下
            InputStream is = mContext.getAssets().open("region.db");
            // The copy target comes from the helper's database name, and bytes are streamed
            // through a 4096-byte buffer until read returns -1.
            out = new FileOutputStream(dbFile);
            in = new BufferedInputStream(is);
            int n;
            byte[] buffer = new byte[4096];
            while ((n = in.read(buffer)) != -1) {
                // 写入文件
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // The input is closed, then the output is flushed and closed, each in its own try
            // block so that one failure does not skip the rest.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
            if (out != null) {
                try {
                    out.flush();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                try {
                    out.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
    }
}
