package com.dallevex.nimo.initializer.tasks;

import android.content.Context;

import com.dallevex.nimo.initializer.InitializerTask;
import com.dallevex.nimo.utils.LogUtil;

/**
 * 混音初始化: sets up the stream mixing of links (com.dallevex.link.mix, which waits in pending/
 * with P2; the media engine is a stand-in). Until it is in, this step only logs.
 */
public class MixingInitialTask extends InitializerTask {

    public MixingInitialTask(Context context) {
        super(context, "MixingInitialTask");
    }

    @Override
    protected void execute(Context context) {
        LogUtil.info("MixingInitialTask", "link mixing not in the build: mixing not set up");
    }
}
