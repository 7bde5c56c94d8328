/*
 * Builds the sandbox directory key for one endpoint of a mini app from the download root, the mini
 * app's uuid and the endpoint type, and gives GlobalKey the absolute path.
 */
package com.dallevex.oak.miniapp.core;

import androidx.annotation.NonNull;

import com.duowan.MidExtQuery.ExtComEndpoint;
import com.duowan.MidExtQuery.ExtMain;
import com.velvator.android.comet.GlobalKey;
import com.velvator.android.comet.downloader.extension.DownloaderFileProvider;

import java.io.File;

/**
 * The sandbox of one mini app's endpoint: <download dir>/hyext/<uuid>/<endpoint type>.
 */
final class ExtMainGlobalKey extends GlobalKey {

    /**
     * Private, so keys are made only through create.
     */
    private ExtMainGlobalKey(String dirPath) {
        super(dirPath);
    }

    static ExtMainGlobalKey create(@NonNull ExtMain extMain, @NonNull ExtComEndpoint extComEndpoint) {
        // Uuid "abc" with endpoint type "web" gives <download dir>/hyext/abc/web, so endpoints of
        // one mini app share the hyext/abc parent.
        File dir = new File(new File(new File(DownloaderFileProvider.getDir(), "hyext"), extMain.extUuid),
                extComEndpoint.extType);
        return new ExtMainGlobalKey(dir.getAbsolutePath());
    }
}
