package com.dallevex.nimo.initializer.tasks;

import android.content.Context;

import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.initializer.InitializerTask;
import com.dallevex.nimo.utils.LogUtil;

/**
 * Sets up event tracking (DataTrackerManager) after the tasks it is given: the install
 * attribution and the app monitor.
 */
public class DataTrackInitialTask extends InitializerTask {

    public DataTrackInitialTask(Context context, InitializerTask... dependencies) {
        super(context, "DataTrackInitialTask");
        addDependencies(dependencies);
    }

    @Override
    protected void execute(Context context) {
        LogUtil.debug("DataTrackInitialTask", "DataTrackInitialTask executing");
        DataTrackerManager.init(context.getApplicationContext());
    }

}
