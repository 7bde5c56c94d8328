/*
 * Posted to the grid's message queue every 50 pictures during the background scan, so the grid
 * fills in as scanning goes on. It picks the list the same way refreshList does but leaves the
 * album label alone.
 */
package com.dallevex.nimo.common.widget.picselector;

class PictureListRefresher implements Runnable {
    final PicLoaderCallbacks callbacks;

    PictureListRefresher(PicLoaderCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void run() {
        if (this.callbacks.activity.folderIndex == 0 || this.callbacks.activity.folders == null || this.callbacks.activity.folders.size() <= this.callbacks.activity.folderIndex) {
            this.callbacks.activity.picListAdapter.setPictures(this.callbacks.activity.pictures);
        } else {
            this.callbacks.activity.picListAdapter.setPictures(this.callbacks.activity.folders.get(this.callbacks.activity.folderIndex).pics);
        }
    }
}
