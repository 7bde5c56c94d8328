/*
 * Multipart upload function that sends through the shared TYPE_MAIN transporter from
 * TransporterHolder. After the base error handling, it logs the exception message.
 */
package com.dallevex.mtp.feedback.http;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.data.exception.DataException;

public abstract class FeedbackBoundaryFunction extends BoundaryFunction {

    final private static String TAG = "FeedbackBoundaryFunction";

    public FeedbackBoundaryFunction(RequestParams params) {
        super(params);
        setFunctionExecutor(TransporterHolder.getInstance().getTransporter(TransporterHolder.TYPE_MAIN));

    }

    @Override
    public void onError(DataException exception, boolean flag) {
        super.onError(exception, flag);
        MTPApi.LOGGER.error(TAG, "AddDeviceDetails onFail msg=" + exception.getMessage());
    }
}
