/*
 * Keeps background music and sound effects as files under two folders of the app storage. Each
 * track sits in its own "<musicName>-<authorName>" folder under bgm_music, and bundled assets are
 * copied into sound_effect under an MD5-prefixed name. Track lists are stored as JSON text in the
 * bgm folder, one file per user id plus one downloaded list; loading reads both, parses them and
 * drops entries whose audio file is gone. Paths built from track names are checked by canonical
 * path to stay inside the bgm folder, and null comes back where they would not. It also tells
 * whether a wired headset or Bluetooth A2DP output is present.
 */
package com.dallevex.nimo.living_room.ui.music.util;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.mtp.utils.json.JsonUtils;
import com.dallevex.nimo.living_room.ui.music.bean.LocalMusicInfo;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.common_utils.Md5Util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

public class MusicUtils {

    private static final String LOG_TAG = "MusicUtil";

    private static final String SEPARATOR = "/";
    private static final String EXTENSION_SEPARATOR = ".";

    private static final String MUSIC_LIST_FILE_FORMAT  = "nimo-music-list-%d.txt";
    private static final String DOWNLOADED_LIST_FILE_NAME = "nimo-music-downloaded_list.txt";
    private static final String BGM_DIR_NAME = "bgm_music";
    private static final String SOUND_EFFECT_DIR_NAME = "sound_effect";

    private static final String MUSIC_FILE_NAME = "music.mp3";

    /**
     * Returns the text after the last '/', so "a/b/c.mp3" gives "c.mp3"; null, empty or slash-free
     * input comes back unchanged.
     */
    private static String getFileNameFromPath(String path) {
        if (TextUtils.isEmpty(path)) {
            return path;
        }
        int lastIndex = path.lastIndexOf(SEPARATOR);
        if (lastIndex < 0) {
            return path;
        }
        return path.substring(lastIndex + 1);
    }

    /**
     * Copies the asset to the sound effect directory, named by its MD5, and returns the copy's path.
     */
    public static String getCachedAssetPath(String assetPath) {
        if (TextUtils.isEmpty(assetPath)) {
            return null;
        }
        InputStream is = null;
        String md5 = null;
        // The asset is opened twice: this first pass only computes the MD5, and the stream is
        // closed before the copy opens a fresh one.
        try {
            is = AppProvider.getContext().getAssets().open(assetPath);
            md5 = Md5Util.getMd5(is);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // A failure to open or hash the asset ends here with null, so nothing is copied.
        if (md5 == null) {
            return null;
        }
        // With the MD5 in the name, an existing file holds the same content, so the copy is
        // skipped when it is already there.
        String fileName = md5 + "_" + getFileNameFromPath(assetPath);
        File targetFile = new File(getSoundEffectFilePath(fileName));
        String targetPath = null;
        if (!targetFile.exists()) {
            // If the copy throws, targetPath stays null and null is returned.
            try {
                is = AppProvider.getContext().getAssets().open(assetPath);
                MusicFileUtils.saveStreamToFile(is, targetFile);
                targetPath = targetFile.getAbsolutePath();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            targetPath = targetFile.getAbsolutePath();
        }
        return targetPath;
    }

    /**
     * Returns the suffix from the last '.' in the whole string, dot included: "a/song.mp3" gives
     * ".mp3", and no dot or null/empty input gives "". The dot is not limited to the last path
     * segment, so "dir.v2/track" gives ".v2/track".
     */
    public static String getFileExtension(String fileUrl) {
        if (fileUrl == null || fileUrl.isEmpty()) {
            return "";
        }

        int index = fileUrl.lastIndexOf(EXTENSION_SEPARATOR);
        if (-1 == index) {
            return "";
        }
        return fileUrl.substring(index, fileUrl.length());
    }

    /**
     * The folder path is only built here, not created.
     */
    public static String getBgmMusicDir() {
        return FileStorage.getInstance().getStorageDir(FileStorage.Location.SDCard).getAbsolutePath() + File.separator + BGM_DIR_NAME;
    }

    public static String getSoundEffectDir() {
        return FileStorage.getInstance().getStorageDir(FileStorage.Location.SDCard).getAbsolutePath() + File.separator + SOUND_EFFECT_DIR_NAME;
    }

    public static String getSoundEffectFilePath(String soundFileName) {
        return getSoundEffectDir() + File.separator + soundFileName;
    }

    /**
     * Takes a bare file name inside the sound effect folder, such as the MD5-prefixed names
     * getCachedAssetPath writes.
     */
    public static boolean soundEffectFileExists(String soundInfo) {
        String path = getSoundEffectDir() + File.separator + soundInfo;
        File file = new File(path);
        return file.exists();
    }

    /**
     * False both when the track folder cannot be resolved, since the path comes back empty, and
     * when the audio file is missing.
     */
    public static boolean isLocalMusicExists(LocalMusicInfo info) {
        String musicFilePath = getLocalMusicFilePath(info);
        if (TextUtils.isEmpty(musicFilePath)) {
            return false;
        }
        File file = new File(musicFilePath);
        return file.exists();
    }

    /**
     * Returns "" rather than null when the directory is missing. The file name is music.mp3
     * unless that is absent and another "music.<ext>" file is present.
     */
    public static String getLocalMusicFilePath(LocalMusicInfo info) {
        File musicDir = getLocalMusicDir(info);
        if (musicDir == null || !musicDir.exists()) {
            return "";
        }
        if (!new File(musicDir, MUSIC_FILE_NAME).exists()) {
            String[] names = musicDir.list();
            if (names != null) {
                // The first name starting with "music." in the order File.list returns wins, and
                // that order is not sorted.
                for (String name : names) {
                    if (name != null && name.startsWith("music" + EXTENSION_SEPARATOR)) {
                        return musicDir.getAbsolutePath() + "/" + name;
                    }
                }
            }
        }
        // Also reached when no file matches, so the music.mp3 path is returned even if it does not
        // exist.
        return musicDir.getAbsolutePath() + "/" + MUSIC_FILE_NAME;
    }

    /**
     * The list file name carries the current user id, so id 42 gives nimo-music-list-42.txt;
     * Locale.US keeps the digits ASCII so loadLocalMusicList reads the same name back.
     */
    public static void saveMusicList(String musicListContent) {
        String fileName = getBgmMusicDir() + "/"
                + String.format(Locale.US, MUSIC_LIST_FILE_FORMAT, UserMgr.getInstance().getUdbUserId());
        writeFileText(musicListContent, fileName);
    }

    /**
     * One file for all users, unlike the per-user list.
     */
    public static void saveDownloadedList(String downloadedListContent) {
        String fileName = getBgmMusicDir() + "/" + DOWNLOADED_LIST_FILE_NAME;
        writeFileText(downloadedListContent, fileName);
    }

    /**
     * User list entries come first, then downloaded ones; a missing file reads as "" and both
     * lists go through parseMusicList.
     */
    public static ArrayList<LocalMusicInfo> loadLocalMusicList() {
        String localListJsonString =
                readFileText(String.format(Locale.US, MUSIC_LIST_FILE_FORMAT, UserMgr.getInstance().getUdbUserId()));
        String downloadListJsonString = readFileText(DOWNLOADED_LIST_FILE_NAME);
        ArrayList<LocalMusicInfo> musicInfos = new ArrayList<>();
        musicInfos.addAll(parseMusicList(localListJsonString));
        musicInfos.addAll(parseMusicList(downloadListJsonString));
        return musicInfos;
    }

    /**
     * Entries that are null or whose audio file is not on disk are dropped, and a null parse
     * result becomes an empty list, so the return is never null.
     */
    public static ArrayList<LocalMusicInfo> parseMusicList(String jsonString) {
        ArrayList<LocalMusicInfo> musicInfos =
                JsonUtils.fromJson(jsonString, new TypeToken<ArrayList<LocalMusicInfo>>() {
                }.getType());
        if (musicInfos == null) {
            musicInfos = new ArrayList<>();
        } else {
            Iterator<LocalMusicInfo> it = musicInfos.iterator();
            while (it.hasNext()) {
                LocalMusicInfo info = it.next();
                if (info == null || !isLocalMusicExists(info)) {
                    it.remove();
                }
                MusicFileUtils.updateStatus(info);
            }
        }
        return musicInfos;
    }

    /**
     * The name is relative to the bgm folder. Each line is rejoined with "\n", so non-empty text
     * ends in a newline and "\r\n" endings become "\n". A missing file or read error gives ""
     * rather than null.
     */
    private static String readFileText(String fileName) {
        String filePath = getBgmMusicDir() + "/" + fileName;
        StringBuilder sb = new StringBuilder();
        InputStream is = null;
        BufferedReader bufferedReader = null;
        try {
            File file = new File(filePath);
            if (!file.exists()) {
                return "";
            }
            is = new FileInputStream(new File(filePath));
            bufferedReader = new BufferedReader(new InputStreamReader(is));
            String line = null;
            while ((line = bufferedReader.readLine()) != null) {
                sb.append(line);
                sb.append("\n");
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return sb.toString();
    }

    /**
     * Takes a full path, unlike readFileText. FileOutputStream replaces any earlier content; if
     * the folder is missing the exception is printed and no file is made, while null content
     * throws after the file is opened, leaving it empty.
     */
    private static void writeFileText(String content, String fileName) {
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(fileName);
            // getBytes uses the platform default charset, the same one readFileText decodes with.
            fileOutputStream.write(content.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Removes the whole track folder, the audio file and anything else in it; a null info or path
     * does nothing.
     */
    public static void deleteLocalMusic(LocalMusicInfo info) {
        if (info == null || info.path == null) {
            return;
        }
        File dir = getLocalMusicDir(info);
        deleteRecursively(dir);
    }

    /**
     * Only direct children of the bgm folder ending in ".zip" are deleted; a failed delete is
     * logged and the loop goes on.
     */
    public static void removeZipFiles() {
        File targetPath = new File(getBgmMusicDir());
        if (!targetPath.exists() || !targetPath.isDirectory()) {
            return;
        }

        String[] list = targetPath.list();
        if (list == null) {
            return;
        }
        File file;
        for (String name : list) {
            if (!TextUtils.isEmpty(name) && name.endsWith(".zip")) {
                file = new File(targetPath, name);
                if (!file.delete()) {
                    KLog.error(LOG_TAG, "removeZipFiles failed, name=%s", name);
                }
            }
        }
    }

    /**
     * Depth-first, so children go before their folder. It stops at the first entry that cannot be
     * deleted and returns false, leaving the rest in place; a null or missing target also gives
     * false.
     */
    public static boolean deleteRecursively(File fileOrDirectory) {
        if (fileOrDirectory == null || !fileOrDirectory.exists()) {
            return false;
        }
        if (fileOrDirectory.isDirectory()) {
            String[] list = fileOrDirectory.list();
            if (list == null) {
                // A folder that cannot be listed is still tried as if empty.
                return fileOrDirectory.delete();
            }
            for (String name : list) {
                if (!deleteRecursively(new File(fileOrDirectory, name))) {
                    return false;
                }
            }
        }

        return fileOrDirectory.delete();
    }

    /**
     * Builds <bgm>/<musicName>-<singerName>/music<ext>. Example: a url ending "x.m4a" with "Song"
     * and "Ann" gives <bgm>/Song-Ann/music.m4a. A url whose file name has no dot gives music.mp3.
     */
    public static String buildMusicPath(String musicFileUrl, String musicName, String singerName) {
        if (musicFileUrl == null) {
            return null;
        }

        String extension = null;
        // Only a url is parsed for its path; a local file path is taken as it is, since '#' or '?'
        // may be part of a file name.
        String urlFileName = getFileNameFromPath(musicFileUrl.contains("://") ? Uri.parse(musicFileUrl).getPath() : musicFileUrl);
        int index = urlFileName == null ? -1 : urlFileName.lastIndexOf(EXTENSION_SEPARATOR);
        if (index > -1) {
            extension = urlFileName.substring(index);
        }

        String musicPath = MusicUtils.getBgmMusicDir() + "/"
                + musicName + "-" + singerName + "/"
                + (TextUtils.isEmpty(extension) ? MUSIC_FILE_NAME : "music" + extension);

        // A name holding "../" or a separator could lead outside the bgm folder; such paths give
        // null.
        if (!isInsideBgmMusicDir(new File(musicPath))) {
            return null;
        }
        return musicPath;
    }

    /**
     * Canonical paths resolve ".." and symbolic links before the prefix test. Adding the separator
     * to the base rejects the bgm folder itself and siblings such as "bgm_music2". An IOException
     * counts as outside.
     */
    private static boolean isInsideBgmMusicDir(File file) {
        try {
            String base = new File(getBgmMusicDir()).getCanonicalPath();
            return file.getCanonicalPath().startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * The folder name takes the same "name-name" form buildMusicPath uses, so a track saved there
     * is found again; info.path must be non-null, though only the two names make up the path.
     */
    public static File getLocalMusicDir(LocalMusicInfo info) {
        if (info == null || info.path == null) {
            return null;
        }
        String dirPath = MusicUtils.getBgmMusicDir() + "/" + info.musicName + "-" + info.authorName;
        File dir = new File(dirPath);
        if (!isInsideBgmMusicDir(dir)) {
            return null;
        }
        return dir;
    }

    /**
     * False when the audio service is unavailable.
     */
    public static boolean isWiredHeadsetOn() {
        AudioManager manager =
                (AudioManager) AppProvider.getContext().getSystemService(Context.AUDIO_SERVICE);
        if (manager != null) {
            return manager.isWiredHeadsetOn();
        }
        return false;
    }

    public static boolean isBluetoothA2dpConnected() {
        AudioManager manager =
                (AudioManager) AppProvider.getContext().getSystemService(Context.AUDIO_SERVICE);
        // AudioManager.getDevices needs API 23, so older devices always get false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && manager != null) {
            AudioDeviceInfo[] audioDevices = manager.getDevices(AudioManager.GET_DEVICES_OUTPUTS);
            for (AudioDeviceInfo deviceInfo : audioDevices) {
                if (deviceInfo.getType() == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Puts an entry taken off the play list back to its plain state: out of the play list and
     * not playing.
     */
    public static void resetMusicInfo(LocalMusicInfo info) {
        // info must be non-null.
        info.isInPlayList = false;
        info.status = LocalMusicInfo.Status.Default;
    }
}
