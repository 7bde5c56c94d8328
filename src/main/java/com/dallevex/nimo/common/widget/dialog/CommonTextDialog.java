/*
 * Adds no content view of its own to BaseCommonDialog, since createContentView2 returns null.
 * CommonSpannedTextDialog builds on it.
 */
package com.dallevex.nimo.common.widget.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;

public class CommonTextDialog extends BaseCommonDialog {

    public CommonTextDialog(Activity context) {
        super(context);
    }

    @Override
    public View createContentView2(Activity mActivity, LayoutInflater mInflater) {

        return null;
    }
}
