/*
 * Supplies the task list for an initializer stage that starts monitoring and data tracking, turns
 * on Firebase Analytics collection, initializes the image loader and syncs user info. The monitor
 * task is built from the task findTask returns for firebaseInitialTask, and the data-track task is
 * built from the monitor task. start only wraps the parent's start in a systrace section.
 */
package com.dallevex.nimo.initializer;

import android.content.Context;
import android.os.Trace;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dallevex.nimo.initializer.tasks.DataTrackInitialTask;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.usersystem.util.UserInfoUtil;

import huya.com.image.manager.ImageLoadManager;

import java.util.Arrays;
import java.util.List;

public class AppFirebaseInitializer extends Initializer {
    public AppFirebaseInitializer(Initializer parent) {
        super(parent);
    }

    @Override
    public void start(Context context, InitExecutorService service) {
        // The label is what appears in systrace; beginSection and endSection pair on the same
        // thread around the whole parent start.
        Trace.beginSection("FirebasePreInitializer.init");
        super.start(context, service);
        Trace.endSection();
    }

    @Override
    protected List<InitializerTask> createTasks() {
        DataTrackInitialTask.AppMonitorInitTask monitorInitTask = new DataTrackInitialTask.AppMonitorInitTask(getContext(), findTask("firebaseInitialTask"));

        return Arrays.asList(
                monitorInitTask,
                new DataTrackInitialTask(getContext(), monitorInitTask),
                new InitializerTask(getContext(), "analyticsInitTask") {
                    @Override
                    protected void execute(Context context) {
                        FirebaseAnalytics.getInstance(context).setAnalyticsCollectionEnabled(true);
                    }
                },
                new InitializerTask(getContext(), "imageLoaderInitTask") {
                    @Override
                    protected void execute(Context context) {
                        // Initializes with AppProvider's context instead of the execute argument.
                        ImageLoadManager.init(AppProvider.getContext());
                    }
                },
                new InitializerTask(getContext(), "userInfoInitTask") {
                    @Override
                    protected void execute(Context context) {
                        UserInfoUtil.INSTANCE.syncUserInfo();
                    }
                }
        );
    }
}
