package com.dallevex.nimo.initializer;

import android.app.Application;
import android.content.Context;

import com.dallevex.nimo.common.Feature;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The init graph: a feature's tasks run after the tasks they depend on, a failing task does not
 * hold up the ones after it, the start completes once every task is done, and a feature whose
 * initializer is not in the app does not start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class InitializerTest {

    /** Tasks that record their names in the order they ran, on the main looper (thread 0). */
    static final class Recording extends Initializer {
        final List<String> ran = Collections.synchronizedList(new ArrayList<String>());
        final List<InitializerTask> made = new ArrayList<>();

        Recording(Initializer parent) {
            super(parent);
        }

        InitializerTask task(String name, boolean fail, InitializerTask... deps) {
            InitializerTask task = new InitializerTask(RuntimeEnvironment.getApplication(), 0, name) {
                @Override
                protected void execute(Context context) {
                    ran.add(name);
                    if (fail) {
                        throw new IllegalStateException(name + " failed");
                    }
                }
            };
            task.addDependencies(deps);
            made.add(task);
            return task;
        }

        @Override
        protected List<InitializerTask> createTasks() {
            return made;
        }
    }

    @Test
    public void tasksRunAfterTheirDependenciesAndAFailureHoldsNothingUp() {
        Recording init = new Recording(null);
        InitializerTask log = init.task("logTask", false);
        InitializerTask region = init.task("RegionInitialTask", true, log);
        InitializerTask config = init.task("GlobalConfigInitTask", false, region);
        // Given in the reverse order of their dependencies.
        init.made.clear();
        init.made.addAll(Arrays.asList(config, region, log));
        List<Boolean> completed = new ArrayList<>();
        init.addCompleteListener(() -> completed.add(true));

        init.start(RuntimeEnvironment.getApplication(), new InitExecutorService());
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("logTask", "RegionInitialTask", "GlobalConfigInitTask"), init.ran);
        assertTrue(region.isDone());
        assertTrue(init.isCompleted());
        assertEquals(Collections.singletonList(true), completed);
    }

    @Test
    public void aTaskIsFoundByNameInTheFeatureItStandsOn() {
        Recording pre = new Recording(null);
        InitializerTask log = pre.task("logTask", false);
        pre.start(RuntimeEnvironment.getApplication(), new InitExecutorService());
        Recording main = new Recording(pre);
        main.task("DataTrackInitialTask", false);
        main.start(RuntimeEnvironment.getApplication(), new InitExecutorService());

        assertSame(log, main.findTask("logTask"));
        assertNull(main.findTask("NoSuchTask"));
        assertNull(pre.findTask("DataTrackInitialTask"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aFeatureWhoseInitializerIsNotInTheAppDoesNotStart() throws Exception {
        InitializerContainer container = InitializerContainer.getInstance();
        Field startedField = InitializerContainer.class.getDeclaredField("initializers");
        Field contextField = InitializerContainer.class.getDeclaredField("context");
        startedField.setAccessible(true);
        contextField.setAccessible(true);
        Map<Feature, Initializer> started = (Map<Feature, Initializer>) startedField.get(container);
        Set<Feature> before = new HashSet<>(started.keySet());
        Object context = contextField.get(container);
        try {
            assertNull(container.initFeature(RuntimeEnvironment.getApplication(), Feature.streamer_assist));
            assertFalse(container.isInitialized(Feature.streamer_assist));
        } finally {
            // The container is the process's: the features that this start began (those that
            // streamer_assist stands on, with this test's bare application) go, and so does their
            // executor, whose main-thread work the test's end drops (it would hold up every later
            // start): a later test's app starts them for itself, as in a new process.
            if (!before.containsAll(started.keySet())) {
                for (Feature feature : Feature.values()) {
                    feature.isInitialized &= before.contains(feature);
                }
                started.keySet().retainAll(before);
                contextField.set(container, context);
                Field executor = InitializerContainer.class.getDeclaredField("executorService");
                executor.setAccessible(true);
                executor.set(container, new InitExecutorService());
            }
        }
    }
}
