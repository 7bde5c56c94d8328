package com.dallevex.nimo.initializer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dallevex.nimo.login.LoginStateObserver;
import com.dallevex.nimo.login.manager.AccountMgr;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The start of one feature: the tasks it submits to the InitExecutorService, then its post tasks,
 * which run when the pool is idle. A task of the parent feature is found by name (findTask), so a
 * task can wait for it. The complete listeners run on the main thread once every task of
 * createTasks is done; the post tasks are deferred until the pool is idle after those.
 */
public abstract class Initializer {

    private final Initializer parent;
    private Context context;
    private final List<InitializerTask> tasks = new ArrayList<>();
    private final List<Runnable> completeListeners = new ArrayList<>();
    private volatile boolean completed;

    public Initializer(Initializer parent) {
        this.parent = parent;
    }

    protected abstract List<InitializerTask> createTasks();

    /**
     * Tasks that only need to run some time after the start.
     */
    protected List<InitializerTask> createPostTasks() {
        return Collections.emptyList();
    }

    /**
     * Called by InitializerContainer; a subclass wraps it to measure its start.
     */
    public void start(Context context, InitExecutorService service) {
        init(context, service);
    }

    public void init(Context context, InitExecutorService service) {
        this.context = context;
        List<InitializerTask> created = createTasks();
        synchronized (tasks) {
            if (created != null) {
                tasks.addAll(created);
            }
        }
        // A feature and the tasks of it that react to login state changes observe them once its
        // start and the starts of the features it stands on are complete, so that what a login
        // restarts (the long link's messages, the push token) is set up by then; a login that is
        // already there is told at once.
        final List<InitializerTask> observing = created != null ? created : Collections.<InitializerTask>emptyList();
        whenStarted(() -> {
            observeLoginState(this);
            for (InitializerTask task : observing) {
                observeLoginState(task);
            }
        });
        for (InitializerTask task : created != null ? created : Collections.<InitializerTask>emptyList()) {
            service.submit(task);
        }

        InitializerTask completeTask = new InitializerTask(context, 0, getClass().getSimpleName() + ".complete") {
            @Override
            protected void execute(Context context) {
                onComplete();
            }
        };
        if (created != null) {
            completeTask.addDependencies(created.toArray(new InitializerTask[0]));
        }
        service.submit(completeTask);

        List<InitializerTask> postTasks = createPostTasks();
        if (postTasks != null) {
            for (InitializerTask task : postTasks) {
                // Deferred: released by the pool once its queue is empty and the tasks above are
                // done.
                task.setDeferred(true);
                if (created != null) {
                    task.addDependencies(created.toArray(new InitializerTask[0]));
                }
                service.submit(task);
            }
        }
    }

    private void whenStarted(Runnable action) {
        addCompleteListener(parent == null ? action : () -> parent.whenStarted(action));
    }

    private static void observeLoginState(Object candidate) {
        if (candidate instanceof LoginStateObserver) {
            AccountMgr.getInstance().addLoginStateObserver((LoginStateObserver) candidate);
        }
    }

    public Context getContext() {
        return context;
    }

    public Initializer getParent() {
        return parent;
    }

    /**
     * The task of this feature or of the features it stands on that has the name, dependencies
     * included; null when none has it.
     */
    public InitializerTask findTask(String name) {
        synchronized (tasks) {
            InitializerTask found = findIn(tasks, name, new ArrayList<InitializerTask>());
            if (found != null) {
                return found;
            }
        }
        return parent != null ? parent.findTask(name) : null;
    }

    private static InitializerTask findIn(List<InitializerTask> list, String name, List<InitializerTask> seen) {
        for (InitializerTask task : list) {
            if (seen.contains(task)) {
                continue;
            }
            seen.add(task);
            if (task.name != null && task.name.equals(name)) {
                return task;
            }
            InitializerTask found = findIn(task.getDependencies(), name, seen);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public boolean isCompleted() {
        return completed;
    }

    /**
     * Runs the listener on the main thread when the start is complete, at once (posted) when it
     * already is.
     */
    public void addCompleteListener(Runnable listener) {
        if (listener == null) {
            return;
        }
        synchronized (completeListeners) {
            if (!completed) {
                completeListeners.add(listener);
                return;
            }
        }
        new Handler(Looper.getMainLooper()).post(listener);
    }

    private void onComplete() {
        List<Runnable> listeners;
        synchronized (completeListeners) {
            completed = true;
            listeners = new ArrayList<>(completeListeners);
            completeListeners.clear();
        }
        for (Runnable listener : listeners) {
            listener.run();
        }
    }
}
