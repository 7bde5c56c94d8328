/*
 * Error handler for the scan chain in handleCursor; a failure in buildFolders is printed here
 * instead of going to RxJava's default error handler.
 */
package com.dallevex.nimo.common.widget.picselector;

import io.reactivex.functions.Consumer;

class LoadErrorConsumer implements Consumer {
    final PicLoaderCallbacks callbacks;

    LoadErrorConsumer(PicLoaderCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void accept(Object error) throws Exception {
        logError((Throwable) error);
    }

    public void logError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
    }
}
