/*
 * Replaces a host view's content with a hint panel inflated from a layout, restyled with a flat
 * light background and grey hint text, and undoes it by delegating to the shared helper. Both
 * constructors hand their argument to the base controller, which supplies the helper used by both
 * overrides.
 */
package com.dallevex.nimo.living_room;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallevex.nimo.commons.ui.loading.ILoadingViewHelper;
import com.dallevex.nimo.commons.ui.loading.LoadingViewHelperController;
import com.dallevex.nimo.utils.ResourceUtils;

public class DayLoadingViewHelperController extends LoadingViewHelperController {
    private static final String TAG = "NightLoadingViewHelperController";
    public DayLoadingViewHelperController(View view) {
        super(view);
    }

    public DayLoadingViewHelperController(ILoadingViewHelper helper) {
        super(helper);
    }

    @Override
    public void showLoading(String hint) {
        View root = helper.inflateView(R.layout.layout_no_network_night);
        TextView textView = (TextView) root.findViewById(R.id.tv_hint);
        LinearLayout linearLayout = (LinearLayout) root.findViewById(R.id.empty_layout);
        TextView mTextView = (TextView) root.findViewById(R.id.tv_hint);
        // Clearing the background resource first drops any drawable set by the layout, so the
        // solid color set next is the only background.
        linearLayout.setBackgroundResource(0);
        linearLayout.setBackgroundColor(ResourceUtils.getColor(R.color.color_fbfbfb));
        mTextView.setTextColor(ResourceUtils.getColor(R.color.color_acacac));
        if (textView != null) {
            textView.setText(hint);
        }
        helper.showView(root);
    }

    @Override
    public void restoreOriginalView() {
        helper.restoreOriginalView();
    }
}
