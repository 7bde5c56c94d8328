package com.dallevex.nimo.initializer.tasks;

import android.content.Context;

import com.dallevex.nimo.initializer.InitializerTask;
import com.dallevex.nimo.utils.LogUtil;

/**
 * Updates the gift effect resources once the image loader, the global configs and the network
 * services are up. The resources are the living room's GiftEffectResourceMgr, which waits in
 * pending/ (P6-P8): until it is in, this step only logs.
 */
public class GiftUpdateTask extends InitializerTask {

    public GiftUpdateTask(Context context, InitializerTask imageLoaderTask,
                          InitializerTask globalConfigInitTask, InitializerTask nsInitialTask) {
        super(context, "GiftUpdateTask");
        addDependencies(imageLoaderTask, globalConfigInitTask, nsInitialTask);
    }

    @Override
    protected void execute(Context context) {
        // GiftEffectResourceMgr.getInstance().refresh(true) once livingroom/manager/gift is in the build.
        LogUtil.info("GiftUpdateTask", "GiftEffectResourceMgr not in the build: gift resources not updated");
    }
}
