package com.velvator.android.comet.manager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvator.android.comet.GlobalKey;
import com.velvator.android.comet.RepoLog;
import com.velvator.android.comet.RequestCacheKey;
import com.velvator.android.comet.downloader.extension.FileRequestListener;
import com.velvator.android.comet.sandbox.QueryResult;
import com.velvator.android.comet.sandbox.SandboxManager;
import com.velvator.android.comet.sandbox.impl.SandboxManagerImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The cached resources of one sandbox (a directory and its journal): what is cached, where, and
 * downloads of what is not. A downloaded file is written to its place in the sandbox and entered
 * in the journal before the listener hears of it. A key that names a patch of a cached file
 * ({@link #isPatch}) can't be applied here: its download fails, so callers fetch the whole file.
 */
public class ResourceManager {

    private static final String TAG = "ResourceManager";

    private static OkHttpClient client;

    private final GlobalKey globalKey;
    private final SandboxManager sandbox;

    ResourceManager(@NonNull GlobalKey globalKey) {
        this.globalKey = globalKey;
        this.sandbox = new SandboxManagerImpl(globalKey);
    }

    public GlobalKey getGlobalKey() {
        return globalKey;
    }

    public QueryResult query(@NonNull RequestCacheKey key) {
        return sandbox.query(key);
    }

    /**
     * The cached file for a path (url) a page asks for, null when it is not cached.
     */
    @Nullable
    public String getFilePath(String path) {
        if (path == null) {
            return null;
        }
        String filePath = sandbox.findFilePath(path);
        return filePath != null && new File(filePath).exists() ? filePath : null;
    }

    /**
     * Whether the file for a path is cached; the callback hears the same at once.
     */
    public boolean requestFile(String path, @Nullable FileReadyCallback callback) {
        boolean ready = getFilePath(path) != null;
        if (callback != null) {
            if (ready) {
                callback.onCompleted();
            } else {
                callback.onFailure();
            }
        }
        return ready;
    }

    /**
     * Downloads the key's url into the sandbox; the listener hears on a worker thread.
     */
    public void download(@NonNull final RequestCacheKey key, @NonNull final FileRequestListener<RequestCacheKey> listener) {
        if (isPatch(key)) {
            listener.onFailure(key, null, new IOException("patches are not applied: " + key));
            return;
        }
        final File dest = new File(sandbox.query(key).filePath);
        Request request;
        try {
            request = new Request.Builder().get().url(key.getUrl()).build();
        } catch (IllegalArgumentException e) {
            listener.onFailure(key, dest, e);
            return;
        }
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                RepoLog.warn(TAG, "download failed " + key + " " + e);
                listener.onFailure(key, dest, e);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("http " + response.code());
                    }
                    write(key, body, dest, listener);
                    if (!sandbox.update(key)) {
                        throw new IOException("journal not updated");
                    }
                    listener.onSuccess(key, dest);
                } catch (IOException e) {
                    RepoLog.warn(TAG, "download failed " + key + " " + e);
                    listener.onFailure(key, dest, e);
                }
            }
        });
    }

    /**
     * Whether the key asks for a patch to a cached file rather than for the file itself.
     */
    protected boolean isPatch(@NonNull RequestCacheKey key) {
        return key instanceof PatchKey;
    }

    private static void write(RequestCacheKey key, ResponseBody body, File dest,
                              FileRequestListener<RequestCacheKey> listener) throws IOException {
        File dir = dest.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            throw new IOException("can not create " + dir);
        }
        int total = (int) body.contentLength();
        int current = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(dest)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                current += read;
                listener.onProgress(key, total, current);
            }
        }
    }

    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    /**
     * Marks a key that names a patch of a cached file.
     */
    public interface PatchKey {
    }
}
