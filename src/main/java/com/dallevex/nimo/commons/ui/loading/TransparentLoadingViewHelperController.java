/*
 * Controller variant whose loading and exception screens have the background of their inner layout
 * cleared. The no-network, no-data and restore calls are inherited unchanged.
 */
package com.dallevex.nimo.commons.ui.loading;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallevex.nimo.commons.ui.R;

public class TransparentLoadingViewHelperController extends LoadingViewHelperController {
    private static final String TAG = "TransparentLoadingViewHelperController";

    public TransparentLoadingViewHelperController(View hostView) {
        super(hostView);
    }

    public TransparentLoadingViewHelperController(ILoadingViewHelper helper) {
        super(helper);
    }

    @Override
    public void showLoading(String text) {
        View v = helper.inflateView(R.layout.common_loading_layout);
        TextView tvText = v.findViewById(R.id.loading_text);
        LinearLayout layout = v.findViewById(R.id.common_loading);
        layout.setBackgroundResource(0);
        // Color 0 is fully transparent ARGB, replacing any background color the inner layout had.
        layout.setBackgroundColor(0);
        if (tvText != null) {
            tvText.setText(text);
        }
        helper.showView(v);
    }


    /**
     * Unlike the parent, errorInfo is ignored, so the layout's default message shows with nothing
     * appended.
     */
    @Override
    public void showException(String errorInfo, View.OnClickListener listener) {
        View root = helper.inflateView(R.layout.common_loading_exception);

        TextView tryButton = root.findViewById(R.id.try_btn);
        // common_exception must exist in this layout, otherwise the background calls throw
        // NullPointerException.
        LinearLayout layout = root.findViewById(R.id.common_exception);
        layout.setBackgroundResource(0);
        layout.setBackgroundColor(0);

        // Same retry rule as the parent: both screen and button with a listener, hidden button
        // without.
        if (listener != null) {
            root.setOnClickListener(listener);
            tryButton.setOnClickListener(listener);
        } else {
            tryButton.setVisibility(View.GONE);
        }

        helper.showView(root);
    }




    @Override
    public void restoreOriginalView() {
        helper.restoreOriginalView();
    }
}
