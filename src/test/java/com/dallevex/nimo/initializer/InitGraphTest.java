/*
 * Builds features whose tasks only append their names to a shared list, starts them on an
 * InitExecutorService, and waits until the feature reports itself completed. The first test chains
 * a child feature to a parent: it links a child task to the parent's logTask by name and checks
 * the run order, the completion listener and that lookups reach only up to the parent. The second
 * test shows that a task throwing from execute still lets the task depending on it run, and that
 * the feature completes.
 */
package com.dallevex.nimo.initializer;

import android.app.Application;
import android.content.Context;

import com.dallevex.nimo.StartSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The start's task graph: InitExecutorService runs a feature's tasks after the tasks they depend
 * on (pool and main-looper tasks; the looper thread, 2, takes no dependencies), and a feature
 * reaches the tasks of the feature it stands on by name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InitGraphTest {

    /**
     * Synchronized because tasks on the main looper and on other threads append to it; JUnit makes
     * a new instance per test, so each test starts with an empty list.
     */
    private final List<String> order = Collections.synchronizedList(new ArrayList<String>());

    /**
     * The task does nothing but record its name when execute runs, so the list shows which tasks
     * ran and in what order.
     */
    private InitializerTask record(Context context, int thread, final String name) {
        return new InitializerTask(context, thread, name) {
            @Override
            protected void execute(Context context) {
                order.add(name);
            }
        };
    }

    /** Stands for app_pre: a main-thread "logTask" and a pool task. */
    private class ParentInitializer extends Initializer {
        ParentInitializer() {
            // No parent: this is the root feature, and findTask stops here.
            super(null);
        }

        @Override
        protected List<InitializerTask> createTasks() {
            // logTask runs on the main looper (0); preferenceTask runs on thread 1.
            return Arrays.asList(record(getContext(), 0, "logTask"), record(getContext(), 1, "preferenceTask"));
        }
    }

    /** Stands for app_main: its network task waits for the parent's logTask, found by name. */
    private class ChildInitializer extends Initializer {
        ChildInitializer(Initializer parent) {
            super(parent);
        }

        @Override
        protected List<InitializerTask> createTasks() {
            InitializerTask network = record(getContext(), 1, "networkTask");
            // findTask("noSuchTask") gives null (asserted below), and the test expects networkTask
            // to run once logTask is done all the same.
            network.addDependencies(findTask("logTask"), findTask("noSuchTask"));
            InitializerTask config = record(getContext(), 1, "configTask");
            config.addDependencies(network);
            // configTask is listed before networkTask, so the order seen must come from the
            // dependencies and not from the list.
            return Arrays.asList(config, network);
        }
    }

    private void runUntil(Initializer initializer) throws InterruptedException {
        // Waits on the feature's own completion flag, which covers tasks on every thread.
        StartSteps.idleUntil(initializer::isCompleted, Duration.ZERO);
    }

    @Test
    public void tasksRunAfterTheirDependenciesAcrossFeatures() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        InitExecutorService service = new InitExecutorService();
        ParentInitializer parent = new ParentInitializer();
        ChildInitializer child = new ChildInitializer(parent);
        // A one-element array lets the anonymous listener set the flag.
        final boolean[] notified = {false};
        child.addCompleteListener(new Runnable() {
            @Override
            public void run() {
                notified[0] = true;
            }
        });

        // The parent starts first, and the child's tasks look up logTask in it by name.
        parent.start(context, service);
        child.start(context, service);
        runUntil(child);

        assertTrue(child.isCompleted());
        assertTrue(notified[0]);
        // Four entries: logTask, preferenceTask, networkTask and configTask each ran once.
        assertEquals(4, order.size());
        assertTrue(order.indexOf("logTask") < order.indexOf("networkTask"));
        assertTrue(order.indexOf("networkTask") < order.indexOf("configTask"));
        // A name no feature has gives no task; the parent's tasks are reached from the child.
        assertNull(child.findTask("noSuchTask"));
        assertEquals("preferenceTask", child.findTask("preferenceTask").name);
        assertNull(parent.findTask("networkTask"));
    }

    @Test
    public void aFailingTaskStillReleasesTheTasksAfterIt() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        // An anonymous root feature: one task that throws, and one that depends on it.
        Initializer initializer = new Initializer(null) {
            @Override
            protected List<InitializerTask> createTasks() {
                InitializerTask failing = new InitializerTask(getContext(), 1, "failing") {
                    @Override
                    protected void execute(Context context) {
                        throw new IllegalStateException("no network");
                    }
                };
                InitializerTask after = record(getContext(), 0, "after");
                after.addDependencies(failing);
                return Arrays.asList(failing, after);
            }
        };
        // A feature that has not started is not completed.
        assertFalse(initializer.isCompleted());

        initializer.start(context, new InitExecutorService());
        runUntil(initializer);

        assertTrue(initializer.isCompleted());
        // Only "after" is recorded: the failing task throws instead of recording, yet its
        // dependent still runs.
        assertEquals(Collections.singletonList("after"), order);
    }
}
