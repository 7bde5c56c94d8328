package com.dallevex.nimo.initializer.tasks;

import android.content.Context;

import com.dallevex.nimo.common.SwitchConfig.SwitchManager;
import com.dallevex.nimo.initializer.InitializerTask;
import com.dallevex.nimo.utils.LogUtil;

/**
 * Fetches the app's global switch configs once the network services are up and the region is
 * known (the configs the server hands out depend on it). SwitchManager keeps the parsed beans for
 * getConfig.
 */
public class GlobalConfigInitTask extends InitializerTask {

    public GlobalConfigInitTask(Context context, InitializerTask nsInitialTask, InitializerTask regionInitialTask) {
        super(context, "GlobalConfigInitTask");
        addDependencies(nsInitialTask, regionInitialTask);
    }

    @Override
    protected void execute(Context context) {
        LogUtil.debug("GlobalConfigInitTask", "GlobalConfigInitTask executing");
        SwitchManager.getInstance().checkConfig();
    }
}
