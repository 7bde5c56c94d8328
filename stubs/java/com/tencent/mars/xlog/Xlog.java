/*
 * Stand-in for Tencent Mars' xlog appender, com.tencent.mars.xlog.Xlog (a native library that no
 * registry this build uses serves): a plain Java appender writing one text line per log call to
 * "<logDir>/<namePrefix>_<yyyyMMdd>.xlog", starting "<...>_<n>.xlog" when a file passes the maximum
 * size and deleting the oldest files past the maximum count. In sync mode each line is flushed;
 * in async mode lines are buffered until a flush or close. Nothing is compressed or encrypted.
 */
package com.tencent.mars.xlog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

public class Xlog implements Log.LogImp {

    /** The appender is plain Java here, so it always loads. */
    public static boolean loadLibSuccess = true;

    private static final String[] LEVEL_NAMES = {"V", "D", "I", "W", "E", "F"};

    private static long maxFileSize;
    private static int maxFileCount;
    private static boolean fsProtMode;
    private static int apiLevel = -1;
    private static int appenderMode;
    private static String logDir;
    private static String namePrefix;
    private static Writer writer;
    private static File currentFile;

    public static synchronized void setMaxFileSize(long size) {
        maxFileSize = size;
    }

    public static synchronized void setMaxFileCount(int count) {
        maxFileCount = count;
    }

    public static synchronized void setFsProtMode(boolean mode) {
        fsProtMode = mode;
    }

    public static synchronized void setApiLevel(int level) {
        apiLevel = level;
    }

    /** Opens the appender; the cache directory and public key are not used by a plain appender. */
    public static synchronized void appenderOpen(int level, int mode, String cacheDir, String dir,
            String prefix, String pubKey) {
        closeWriter();
        Log.setLevel(level);
        appenderMode = mode;
        logDir = dir;
        namePrefix = prefix;
        if (dir != null) {
            new File(dir).mkdirs();
        }
    }

    @Override
    public void write(int level, String tag, String message) {
        synchronized (Xlog.class) {
            if (logDir == null || namePrefix == null) {
                return;
            }
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
            String line = time + " " + LEVEL_NAMES[Math.max(0, Math.min(level, LEVEL_NAMES.length - 1))]
                    + "/" + tag + ": " + message + "\n";
            try {
                Writer w = writerFor(line.length());
                w.write(line);
                if (appenderMode == 1) {
                    w.flush();
                }
            } catch (IOException e) {
                closeWriter();
            }
        }
    }

    private static Writer writerFor(int lineLength) throws IOException {
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        File base = new File(logDir, namePrefix + "_" + day + ".xlog");
        File file = currentFile;
        if (file == null || !file.getName().startsWith(namePrefix + "_" + day)) {
            file = base;
        }
        if (maxFileSize > 0 && file.length() + lineLength > maxFileSize) {
            int index = 1;
            do {
                file = new File(logDir, namePrefix + "_" + day + "_" + index++ + ".xlog");
            } while (file.length() + lineLength > maxFileSize && file.exists());
        }
        if (writer == null || !file.equals(currentFile)) {
            closeWriter();
            writer = new OutputStreamWriter(new FileOutputStream(file, true), StandardCharsets.UTF_8);
            currentFile = file;
            removeOldFiles();
        }
        return writer;
    }

    private static void removeOldFiles() {
        if (maxFileCount <= 0) {
            return;
        }
        File[] files = new File(logDir).listFiles((d, name) -> name.startsWith(namePrefix + "_") && name.endsWith(".xlog"));
        if (files == null || files.length <= maxFileCount) {
            return;
        }
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        for (int i = 0; i < files.length - maxFileCount; i++) {
            if (!files[i].equals(currentFile)) {
                files[i].delete();
            }
        }
    }

    private static void closeWriter() {
        if (writer != null) {
            try {
                writer.close();
            } catch (IOException ignored) {
                // the file is given up anyway
            }
            writer = null;
            currentFile = null;
        }
    }

    @Override
    public void appenderClose() {
        synchronized (Xlog.class) {
            closeWriter();
        }
    }

    @Override
    public void appenderFlush(boolean isSync) {
        synchronized (Xlog.class) {
            if (writer != null) {
                try {
                    writer.flush();
                } catch (IOException e) {
                    closeWriter();
                }
            }
        }
    }

    @Override
    public void setAppenderMode(int mode) {
        synchronized (Xlog.class) {
            appenderMode = mode;
        }
    }
}
