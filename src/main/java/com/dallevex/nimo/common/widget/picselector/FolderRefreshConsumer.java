/*
 * Runs on the main thread after the background scan in buildFolders finishes. It pushes the
 * scanned pictures into the grid, and refreshes the folder list when the folder dialog is open and
 * visible.
 */
package com.dallevex.nimo.common.widget.picselector;

import com.dallevex.nimo.utils.CommonViewUtil;

import io.reactivex.functions.Consumer;

class FolderRefreshConsumer implements Consumer<Object> {
    final PicLoaderCallbacks callbacks;

    FolderRefreshConsumer(PicLoaderCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void accept(Object o) throws Exception {
        // The scan can outlast the activity, so results are dropped once the activity is
        // destroyed.
        if (CommonViewUtil.isActivityDestroyed(this.callbacks.activity)) {
            return;
        }

        this.callbacks.refreshList();
        if (this.callbacks.activity.folderDialog != null && this.callbacks.activity.folderDialog.isAdded() && this.callbacks.activity.folderDialog.isVisible()) {
            this.callbacks.activity.folderDialog.updateFolders(this.callbacks.activity.folders);
        }
    }
}
