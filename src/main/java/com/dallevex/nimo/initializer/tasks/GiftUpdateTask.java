package com.dallevex.nimo.initializer.tasks;

import android.content.Context;

import com.dallevex.nimo.initializer.InitializerTask;
import com.dallevex.nimo.livingroom.manager.gift.GiftEffectResourceMgr;

/**
 * Updates the gift effect resources once the image loader, the global configs and the network
 * services are up: the local files are read, synced with the server's list (the images through
 * the image loader) and the expired ones deleted.
 */
public class GiftUpdateTask extends InitializerTask {

    public GiftUpdateTask(Context context, InitializerTask imageLoaderTask,
                          InitializerTask globalConfigInitTask, InitializerTask nsInitialTask) {
        super(context, "GiftUpdateTask");
        addDependencies(imageLoaderTask, globalConfigInitTask, nsInitialTask);
    }

    @Override
    protected void execute(Context context) {
        GiftEffectResourceMgr.getInstance().refresh(true);
    }
}
