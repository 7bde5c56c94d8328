package huya.com.libmonitor.fd;

import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Reads what the process's file descriptors are, from /proc: the limit of open files, the target
 * of a descriptor's link, and a descriptor's details (its fdinfo).
 */
public final class FDDumpBridge {

    private static final String TAG = "FDDumpBridge";

    private FDDumpBridge() {
    }

    /** The soft limit of open files ("Max open files" in /proc/self/limits), or -1 if unknown. */
    public static int getFDLimit() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/self/limits"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith("Max open files")) {
                    String[] parts = line.substring("Max open files".length()).trim().split("\\s+");
                    return "unlimited".equals(parts[0]) ? Integer.MAX_VALUE : Integer.parseInt(parts[0]);
                }
            }
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "cannot read the fd limit: " + e);
        }
        return -1;
    }

    /**
     * What the descriptor at the path (/proc/&lt;pid&gt;/fd/&lt;n&gt;) points to: a file path,
     * "socket:[inode]", "pipe:[inode]", "anon_inode:[...]"; "" when it cannot be read.
     */
    public static String getFdPathName(String fdPath) {
        try {
            return Files.readSymbolicLink(Paths.get(fdPath)).toString();
        } catch (IOException | RuntimeException e) {
            return "";
        }
    }

    /** Logs the fdinfo of descriptor {@code fd} (its position, flags, ...) with what it points to. */
    public static void printFdFileContent(String fd, String target) {
        File info = new File("/proc/self/fdinfo/" + fd);
        StringBuilder content = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new FileReader(info))) {
            String line;
            while ((line = reader.readLine()) != null) {
                content.append(line).append('\n');
            }
        } catch (IOException e) {
            content.append("unreadable: ").append(e.getMessage());
        }
        Log.i(TAG, "fd " + fd + " -> " + target + "\n" + content);
    }
}
