/*
 * Shows the dialog_gift_guide layout, unchanged, as the center content of a
 * BaseCenterContentDialog.
 */
package com.dallevex.nimo.common.widget.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.widget.dialog.base.BaseCenterContentDialog;

public class GiftGuideDialog extends BaseCenterContentDialog implements View.OnClickListener {
    public GiftGuideDialog(Activity mActivity) {
        super(mActivity);
    }

    @Override
    public View createCenterView(Activity mActivity, LayoutInflater mInflater) {
        // Inflated without a parent and returned as it is to the base dialog.
        View view=mInflater.inflate(R.layout.dialog_gift_guide,null);
        return view;
    }
}
