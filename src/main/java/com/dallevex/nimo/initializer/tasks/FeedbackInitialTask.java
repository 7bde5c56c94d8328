package com.dallevex.nimo.initializer.tasks;

import android.content.Context;

import com.dallevex.nimo.initializer.InitializerTask;
import com.dallevex.nimo.utils.LogUtil;

/**
 * Sets up the feedback and log upload (com.dallevex.mtp.feedback's FeedbackManager) once the
 * network services are up. FeedbackManager waits in pending/ with P2: until it is in, this step
 * only logs.
 */
public class FeedbackInitialTask extends InitializerTask {

    public FeedbackInitialTask(Context context) {
        super(context, "FeedbackInitialTask");
    }

    @Override
    protected void execute(Context context) {
        // FeedbackManager.getInstance().init(...) once P2's mtp/feedback is in the build.
        LogUtil.info("FeedbackInitialTask", "FeedbackManager not in the build: feedback not set up");
    }
}
