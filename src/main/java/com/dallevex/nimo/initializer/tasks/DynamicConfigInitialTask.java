package com.dallevex.nimo.initializer.tasks;

import android.content.Context;

import com.dallevex.mtp.dynamicconfig.DynamicConfigManager;
import com.dallevex.nimo.initializer.InitializerTask;
import com.dallevex.nimo.utils.LogUtil;

/**
 * Makes the dynamic config (DynamicConfigManager) ready once the network services are up, so that
 * the values the servers hand out can be put into it and read by key with a default.
 */
public class DynamicConfigInitialTask extends InitializerTask {

    public DynamicConfigInitialTask(Context context) {
        super(context, "DynamicConfigInitialTask");
    }

    @Override
    protected void execute(Context context) {
        // The config SDK's own fetch is not in the first commit: the manager starts with no values.
        DynamicConfigManager config = DynamicConfigManager.getInstance();
        LogUtil.debug("DynamicConfigInitialTask", "dynamic config ready, values: " + config.getAll().size());
    }
}
