package com.dallevex.mtp.data;

import com.dallevex.mtp.data.exception.DataException;

/**
 * Callbacks of a fetch of the data layer: progress, the data or the error, then the end.
 */
public interface DataListener<Rsp> {

    void onProgress(int progress);

    void onData(Rsp data);

    void onError(DataException dataException);

    void onFinish();
}
