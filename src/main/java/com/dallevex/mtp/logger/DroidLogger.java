package com.dallevex.mtp.logger;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * Debug log sink of DroidDebug: every line goes to logcat, to droid_debug.log in the app's files
 * directory when logging to file is on, and to the log server once connectServer has reached it
 * (the connection is made on a background thread; lines written before that are not resent).
 */
public class DroidLogger {

    private static final String TAG = "DroidLogger";

    private final Context context;
    private volatile boolean logToFile;
    private volatile Socket socket;

    public DroidLogger(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    public void setLogToFile(boolean logToFile) {
        this.logToFile = logToFile;
    }

    /**
     * Connects to the log server at ip:port; with reconnect, a failed attempt is tried again once
     * a second later.
     */
    public void connectServer(final String ip, final int port, final boolean reconnect) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                do {
                    try {
                        Socket s = new Socket();
                        s.connect(new InetSocketAddress(ip, port), 5000);
                        socket = s;
                        return;
                    } catch (IOException e) {
                        Log.w(TAG, "log server " + ip + ":" + port + " not reached: " + e.getMessage());
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException ie) {
                            return;
                        }
                    }
                } while (reconnect);
            }
        }, "DroidLogger");
        thread.setDaemon(true);
        thread.start();
    }

    public void log(String tag, String msg) {
        Log.d(tag, msg);
        String line = System.currentTimeMillis() + " " + tag + ": " + msg + "\n";
        if (logToFile && context != null) {
            try (FileWriter writer = new FileWriter(new File(context.getFilesDir(), "droid_debug.log"), true)) {
                writer.write(line);
            } catch (IOException e) {
                Log.w(TAG, "log file not written: " + e.getMessage());
            }
        }
        Socket s = socket;
        if (s != null) {
            try {
                OutputStream out = s.getOutputStream();
                out.write(line.getBytes(StandardCharsets.UTF_8));
                out.flush();
            } catch (IOException e) {
                socket = null;
                try {
                    s.close();
                } catch (IOException ce) {
                    Log.w(TAG, "log server socket not closed: " + ce.getMessage());
                }
            }
        }
    }
}
