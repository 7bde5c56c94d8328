/*
 * Controller variant whose loading screen gets a dark solid background from a color resource.
 * Every other screen, and restoring the host, behaves as in the parent.
 */
package com.dallevex.nimo.commons.ui.loading;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallevex.nimo.commons.ui.R;
import com.dallevex.nimo.utils.ResourceUtils;

public class NightLoadingViewHelperController extends LoadingViewHelperController {
    private static final String TAG = "NightLoadingViewHelperController";

    public NightLoadingViewHelperController(View hostView) {
        super(hostView);
    }

    public NightLoadingViewHelperController(ILoadingViewHelper helper) {
        super(helper);
    }

    @Override
    public void showLoading(String text) {
        View v = helper.inflateView(R.layout.common_loading_layout);
        TextView tvText = v.findViewById(R.id.loading_text);
        // Unlike the parent's colored variant, the color goes on the inner common_loading layout
        // rather than the inflated root; that id must exist or the next line throws.
        LinearLayout layout = v.findViewById(R.id.common_loading);
        // Dropping the background resource first leaves only the solid color below.
        layout.setBackgroundResource(0);
        layout.setBackgroundColor(ResourceUtils.getColor(R.color.common_color_1e1e1e));
        if (tvText != null) {
            tvText.setText(text);
        }
        helper.showView(v);
    }

    @Override
    public void restoreOriginalView() {
        helper.restoreOriginalView();
    }

}
