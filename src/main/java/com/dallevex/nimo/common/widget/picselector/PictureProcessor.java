/*
 * Map step of the scan chain, run on the IO scheduler: it builds the activity's folders as a side
 * effect through buildFolders and passes the picture list through unchanged.
 */
package com.dallevex.nimo.common.widget.picselector;

import io.reactivex.functions.Function;

import java.util.List;

class PictureProcessor implements Function {
    final PicLoaderCallbacks callbacks;

    PictureProcessor(PicLoaderCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public Object apply(Object pictures) throws Exception {
        return processPictures((List<PictureBean>) pictures);
    }

    public Object processPictures(List<PictureBean> pics) throws Exception {
        this.callbacks.buildFolders(pics);
        return pics;
    }
}
