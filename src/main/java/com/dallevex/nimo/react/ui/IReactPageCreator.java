package com.dallevex.nimo.react.ui;

import android.app.Activity;

import androidx.fragment.app.DialogFragment;

/**
 * What the host app gives the React pages: the activity that hosts a page, and the share dialog a
 * page opens (RNShare.setShareInfo).
 */
public interface IReactPageCreator {

    Class<? extends Activity> getActivityClass();

    /**
     * The arguments are the page's share info in the order NimoReactActivity reads them: content,
     * link, image url, share action type and origin id.
     */
    DialogFragment createShareDialog(String content, String link, String imageUrl, String shareActionType, String originId);
}
