package com.dallevex.mtp.hyns;

import com.dallevex.mtp.data.exception.DataException;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runs one {@link NSMethod} in the background: sends its request through the transporter and hands
 * the parsed response to the callback. A request that got no answer (a network error) is sent
 * again, up to the settings' retry count and within their total timeout; an answer that the method
 * refuses (an {@link NSException} from parsing) ends the call at once. The callback hears exactly
 * once: the response, the error as an {@link NSException}, or {@link NSCallback#onCancelled()}
 * when the call is canceled before it ended.
 */
public class NSFunction<T> {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "ns-function");
        thread.setDaemon(true);
        return thread;
    });

    private final NSMethod method;
    private final NSTransporter transporter;
    private final AtomicBoolean finished = new AtomicBoolean();
    private volatile NSSettings settings = new NSSettings.Builder().build();
    private volatile NSCallback<T> callback;
    private volatile boolean canceled;
    private volatile Future<?> future;

    public NSFunction(NSMethod method, NSTransporter transporter) {
        this.method = method;
        this.transporter = transporter == null ? new NSTransporter() : transporter;
    }

    public void setSettings(NSSettings settings) {
        if (settings != null) {
            this.settings = settings;
        }
    }

    public void setCallback(NSCallback<T> callback) {
        this.callback = callback;
    }

    /** Starts the call in the background. */
    public void execute() {
        future = EXECUTOR.submit(this::run);
    }

    public void cancel() {
        canceled = true;
        Future<?> f = future;
        if (f != null) {
            f.cancel(true);
        }
        if (finished.compareAndSet(false, true)) {
            NSCallback<T> c = callback;
            if (c != null) {
                c.onCancelled();
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void run() {
        NSSettings s = settings;
        NSStat stat = transporter.getStat();
        stat.onStart(this);
        long deadline = s.getTotalTimeout() > 0 ? System.currentTimeMillis() + s.getTotalTimeout() : Long.MAX_VALUE;
        DataException last = null;
        for (int attempt = 0; attempt <= s.getRetryCount() && !canceled; attempt++) {
            if (attempt > 0 && System.currentTimeMillis() >= deadline) {
                break;
            }
            NSResult result;
            try {
                NSRequest request = method.createRequest();
                result = transporter.send(request);
                stat.onSend(this, request.getBody().length);
            } catch (DataException e) {
                last = e;
                continue;
            } catch (RuntimeException e) {
                fail(stat, new NSException("cannot send the request: " + e, e));
                return;
            }
            try {
                NSResponse<T> response = (NSResponse<T>) method.parseResponse(result, null);
                stat.onResponse(this, response, transporter);
                deliver(response, null);
            } catch (NSException e) {
                fail(stat, e);
            } catch (RuntimeException e) {
                fail(stat, new NSException("cannot read the answer: " + e, e));
            }
            return;
        }
        if (!canceled) {
            fail(stat, last instanceof NSException ? (NSException) last
                    : new NSException(last == null ? "timed out" : String.valueOf(last.getMessage()), last));
        }
    }

    private void fail(NSStat stat, NSException error) {
        stat.onError(this, error, transporter);
        deliver(null, error);
    }

    private void deliver(NSResponse<T> response, NSException error) {
        if (!finished.compareAndSet(false, true)) {
            return;
        }
        NSCallback<T> c = callback;
        if (c == null) {
            return;
        }
        if (error != null) {
            c.onError(error);
        } else {
            c.onResponse(response);
        }
    }
}
