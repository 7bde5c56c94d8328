/*
 * Persists scanned local music files in one SQLite table keyed by file path, through a shared
 * helper created lazily, whose database file name depends on the app channel. Writes use replace,
 * so saving a path that already exists overwrites that row; deletes go by hash, and reads rebuild
 * LocalMusicInfo objects with status reset to Default. The isUpload column carries the isDownload
 * flag: saveUploadedMusic writes 1, saveMusic copies the object's flag, and isUploaded and
 * getUploadedMusicMap filter on it. Each query and write method opens and closes the database
 * itself.
 */
package com.dallevex.nimo.living_room.ui.music.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.util.Log;

import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.nimo.living_room.ui.music.bean.LocalMusicInfo;
import com.dallevex.nimo.provider.AppProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 本地音乐文件的信息插数据库dao
 */
public class MusicInfoDB extends SQLiteOpenHelper {
    private static final String TAG = "MusicInfoDB";
    public static final String TABLE_NAME = "musicInfoTbl";
    private static final String DEBUG_DATABASE_NAME = "nimo_music_db_debug";
    private static MusicInfoDB instance;

    /**
     * Built on the first call and reused afterwards; the public constructor still allows separate
     * helpers.
     */
    public static MusicInfoDB getInstance() {
        if (instance == null) {
            instance = new MusicInfoDB();
        }
        return instance;
    }

    /**
     * filePath is the primary key, so there is one row per path. hash is not unique, so several
     * paths may share a hash, and a delete by hash removes all of them.
     */
    public static final String CREATE_TABLE_SQL =
            "CREATE TABLE IF NOT EXISTS musicInfoTbl(" +
            "filePath text primary key," +
            "songName text," +
            "singerName text," +
            "hash text," +
            "fileSize long," +
            "isUpload integer," +
            "duration integer," +
            "lastModified long" +
            "," +
            "uri text" +
            ")";

    /*本地是否已经存在这个音乐文件*/
    public boolean isUploaded(String hash) {
        boolean result = false;
        SQLiteDatabase db = getReadableDatabase();
        try {
            // The empty projection plus the hash and isUpload=1 filter only tests whether a row
            // exists: moveToNext is true when at least one row matches.
            Cursor cursor = db.query(TABLE_NAME, new String[]{}, " hash=? and isUpload=1", new String[]{hash}, null, null, null);
            result = cursor.moveToNext();
            cursor.close();
        } catch (Exception e) {
            KLog.error(TAG, e);
            // Any query error is logged and reported as not uploaded; finally still closes the
            // database.
            return false;
        } finally {
            db.close();
        }
        return result;
    }

    /*保存上传成功的音乐文件*/
    public void saveUploadedMusic(LocalMusicInfo info) {
        SQLiteDatabase db = getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put("filePath", info.path);
            values.put("songName", info.musicName);
            values.put("singerName", info.authorName);
            values.put("hash", info.hash);
            values.put("fileSize", info.size);
            values.put("isUpload", 1);
            values.put("duration", info.duration);
            values.put("lastModified", info.lastModified);
            values.put("uri", info.uri);
            // replace removes any row with the same filePath and inserts this one, so re-saving a
            // file refreshes every column; isUpload is set to 1 whatever info.isDownload holds.
            db.replace(TABLE_NAME, null, values);
        } catch (Exception e) {
            KLog.error(TAG, e);
        } finally {
            db.close();
        }
    }

    public void saveMusic(LocalMusicInfo info) {
        SQLiteDatabase db = getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put("filePath", info.path);
            values.put("songName", info.musicName);
            values.put("singerName", info.authorName);
            values.put("hash", info.hash);
            values.put("fileSize", info.size);
            // Unlike saveUploadedMusic, the flag comes from isDownload, so saving an uploaded path
            // with isDownload false resets its row to 0.
            values.put("isUpload", info.isDownload ? 1 : 0);
            values.put("duration", info.duration);
            values.put("lastModified", info.lastModified);
            values.put("uri", info.uri);
            db.replace(TABLE_NAME, null, values);
        } catch (Exception e) {
            KLog.error(TAG, e);
        } finally {
            db.close();
        }
    }

    public void deleteMusicList(List<LocalMusicInfo> musics) {
        if (musics != null && musics.size() > 0) {
            // A null or empty list returns without opening the database; otherwise
            // try-with-resources closes it after the loop, or after an exception.
            try (SQLiteDatabase db = getWritableDatabase()) {
                for (LocalMusicInfo musicInfo : musics) {
                    // Each element's hash is the only filter, so every row sharing that hash is
                    // removed, whatever its path.
                    db.delete(TABLE_NAME, " hash=?", new String[]{musicInfo.hash});
                }
                Log.d("MusicAdapter", "delete hashes: " + TextUtils.join("\n", musics.toArray()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Raising this number makes onUpgrade run on existing installs, which drops and recreates the
     * table.
     */
    private static final int DATABASE_VERSION = 2;
    private static final String DATABASE_NAME = "nimo_music_db.db";

    public MusicInfoDB() {
        // The channel check picks between two database files, so special-channel builds keep their
        // rows apart from the regular file.
        super(AppProvider.getApplication(), AppProvider.isSpecialChannel() ? DEBUG_DATABASE_NAME : DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        try {
            // IF NOT EXISTS lets onUpgrade call this again right after its drop. A failure is only
            // logged, and the database is left without the table.
            sqLiteDatabase.execSQL(CREATE_TABLE_SQL);
        } catch (SQLException se) {
            KLog.error(TAG, "create table failed " + se);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        KLog.info(TAG,"onUpgrade oldVersion=" + oldVersion + " newVersion=" + newVersion);
        try {
            // There is no migration: the old table is dropped and recreated empty, so every stored
            // path, hash and upload flag is lost.
            sqLiteDatabase.execSQL("drop table if exists " + TABLE_NAME);
        } catch (SQLException se) {
            KLog.error(TAG,"drop table failed " + se);
        }
        onCreate(sqLiteDatabase);
    }

    public List<LocalMusicInfo> getAllMusic() {
        List<LocalMusicInfo> datas = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = null;
        try {
            cursor = db.query(TABLE_NAME, null, null, null, null, null, null, null);
            if (cursor.getCount() > 0) {
                LocalMusicInfo musicInfo;
                cursor.moveToFirst();
                // Walks exactly getCount rows from the first one, advancing once per pass; the
                // count check above skips moveToFirst when the table is empty.
                for (int i = 0; i < cursor.getCount(); i++) {
                    musicInfo = new LocalMusicInfo();
                    musicInfo.path = cursor.getString(cursor.getColumnIndex("filePath"));
                    musicInfo.musicName = cursor.getString(cursor.getColumnIndex("songName"));
                    musicInfo.authorName = cursor.getString(cursor.getColumnIndex("singerName"));
                    musicInfo.hash = cursor.getString(cursor.getColumnIndex("hash"));
                    musicInfo.size = cursor.getInt(cursor.getColumnIndex("fileSize"));
                    // Status is not stored, so every loaded row starts as Default; isDownload is
                    // true only when isUpload is exactly 1.
                    musicInfo.status = LocalMusicInfo.Status.Default;
                    musicInfo.isDownload = cursor.getInt(cursor.getColumnIndex("isUpload")) == 1;
                    musicInfo.duration = cursor.getInt(cursor.getColumnIndex("duration"));
                    musicInfo.lastModified = cursor.getLong(cursor.getColumnIndex("lastModified"));
                    musicInfo.uri = cursor.getString(cursor.getColumnIndex("uri"));
                    datas.add(musicInfo);
                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
            KLog.error(TAG, e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            db.close();
        }
        return datas;
    }

    /**
     * 获取所有上传成功过的音乐
     * @return Map<String, LocalMusicInfo> key 是本地 音乐的uri string, value就是音乐信息
     */
    public Map<String, LocalMusicInfo> getUploadedMusicMap() {
        Map<String, LocalMusicInfo> uploadedSet = new HashMap<>();
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = null;
        try {
            // Same row mapping as getAllMusic, limited to rows whose isUpload is 1.
            cursor = db.query(TABLE_NAME, null, "isUpload=1", null, null, null, null, null);
            if (cursor.getCount() > 0) {
                LocalMusicInfo musicInfo;
                cursor.moveToFirst();
                for (int i = 0; i < cursor.getCount(); i++) {
                    musicInfo = new LocalMusicInfo();
                    musicInfo.path = cursor.getString(cursor.getColumnIndex("filePath"));
                    musicInfo.musicName = cursor.getString(cursor.getColumnIndex("songName"));
                    musicInfo.authorName = cursor.getString(cursor.getColumnIndex("singerName"));
                    musicInfo.hash = cursor.getString(cursor.getColumnIndex("hash"));
                    musicInfo.size = cursor.getInt(cursor.getColumnIndex("fileSize"));
                    musicInfo.status = LocalMusicInfo.Status.Default;
                    musicInfo.isDownload = cursor.getInt(cursor.getColumnIndex("isUpload")) == 1;
                    musicInfo.duration = cursor.getInt(cursor.getColumnIndex("duration"));
                    musicInfo.lastModified = cursor.getLong(cursor.getColumnIndex("lastModified"));
                    musicInfo.uri = cursor.getString(cursor.getColumnIndex("uri"));
                    // Keyed by uri, so when several rows share a uri only the last one read is
                    // kept; a null uri is accepted as a HashMap key.
                    uploadedSet.put(musicInfo.uri, musicInfo);
                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
            KLog.error(TAG, e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            db.close();
        }
        return uploadedSet;
    }
}
