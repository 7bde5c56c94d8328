/*
 * Builds standard state screens (no network, server error, exception, several empty-data variants,
 * loading) by inflating a layout through the helper. Each method fills in text and click handlers
 * and hands the result to helper.showView, which puts it over the host, and restoreOriginalView
 * brings the host back. Every show call inflates a new view, so text and listeners from a previous
 * call do not carry over. Subclasses override single show methods to restyle backgrounds while
 * reusing the same helper.
 */
package com.dallevex.nimo.commons.ui.loading;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.nimo.commons.ui.R;
import com.dallevex.nimo.utils.NetworkManager;

public class LoadingViewHelperController {

    /**
     * Protected so subclasses can inflate and show their own variants through the same helper.
     */
    protected ILoadingViewHelper helper;

    private static final String TAG = "LoadingViewHelperController";

    /**
     * Wraps the host in the default LoadingViewHelper.
     */
    public LoadingViewHelperController(View hostView) {
        this(new LoadingViewHelper(hostView));
    }

    public LoadingViewHelperController(ILoadingViewHelper helper) {
        this.helper = helper;
    }

    public void showNoNetwork(View.OnClickListener listener) {
        View root = helper.inflateView(R.layout.common_loading_no_network);

        ImageView messageIcon = root.findViewById(R.id.message_icon);
        TextView tvNoWifi = root.findViewById(R.id.tv_no_wifi);
        TextView tryButton = root.findViewById(R.id.try_btn);

        // With a listener, both the try button and the whole screen retry. Without one the button
        // is hidden and no handler is set on the screen.
        if (listener != null) {
            tryButton.setOnClickListener(listener);
            root.setOnClickListener(listener);
        } else {
            tryButton.setVisibility(View.GONE);
        }

        Context context = root.getContext();

        // network is available, so show a server error instead
        if (NetworkManager.isNetworkAvailable(context)) {
            // The layout's offline icon and message are kept only when no network is detected;
            // here both are replaced, with the two server-error strings on separate lines.
            messageIcon.setImageResource(R.drawable.common_server_exception_icon);
            tvNoWifi.setText(context.getString(R.string.server_error_2) + '\n' + context.getString(R.string.server_error_3));
        }

        helper.showView(root);
    }

    public void showException(String errorInfo, View.OnClickListener listener) {
        View root = helper.inflateView(R.layout.common_loading_exception);

        TextView tvException = root.findViewById(R.id.tv_common_exception);
        TextView tryButton = root.findViewById(R.id.try_btn);

        // Appended to the layout's default message, e.g. errorInfo "timeout" yields the default
        // text followed by "(timeout)"; null or empty adds nothing.
        if (!TextUtils.isEmpty(errorInfo)){
            tvException.append("(" + errorInfo + ")");
        }

        if (listener != null) {
            root.setOnClickListener(listener);
            tryButton.setOnClickListener(listener);
        } else {
            tryButton.setVisibility(View.GONE);
        }

        helper.showView(root);
    }

    /**
     * A null or empty text or btnTxt keeps the layout's default wording. Unlike showNoNetwork,
     * only the button is clickable.
     */
    public void showNoDataWithButton(String text, String btnTxt, View.OnClickListener listener) {
        View root = helper.inflateView(R.layout.common_loading_no_data_btn_layout);
        TextView tvNoData = root.findViewById(R.id.iv_common_no_data);
        TextView tryButton = root.findViewById(R.id.try_btn);

        if (!TextUtils.isEmpty(text)) {
            tvNoData.setText(text);
        }

        if (!TextUtils.isEmpty(btnTxt)) {
            tryButton.setText(btnTxt);
        }

        if (listener != null) {
            tryButton.setOnClickListener(listener);
        } else {
            tryButton.setVisibility(View.GONE);
        }
        helper.showView(root);
    }

    /**
     * Same rules as showNoDataWithButton, using the v3 layout.
     */
    public void showNoDataV3WithButton(String text, String btnTxt, View.OnClickListener listener) {
        View root = helper.inflateView(R.layout.common_loading_nodata_btn_v3_layout);
        TextView tvNoData = root.findViewById(R.id.iv_common_no_data);
        TextView tryButton = root.findViewById(R.id.try_btn);

        if (!TextUtils.isEmpty(text)) {
            tvNoData.setText(text);
        }

        if (!TextUtils.isEmpty(btnTxt)) {
            tryButton.setText(btnTxt);
        }

        if (listener != null) {
            tryButton.setOnClickListener(listener);
        } else {
            tryButton.setVisibility(View.GONE);
        }
        helper.showView(root);
    }

    /**
     * The whole screen is the click target because there is no button; a null listener sets no
     * handler.
     */
    public void showNoData(String text, View.OnClickListener listener) {
        View v = helper.inflateView(R.layout.common_loading_no_data_layout);
        TextView tvNoData = v.findViewById(R.id.tv_common_no_dta);

        if (!TextUtils.isEmpty(text)) {
            tvNoData.setText(text);
        }

        if (listener != null) {
            v.setOnClickListener(listener);
        }
        helper.showView(v);
    }

    /**
     * color is an ARGB int applied to the inflated root, not a resource id.
     */
    public void showNoDataWithBackground(String text,int color, View.OnClickListener listener) {
        View v = helper.inflateView(R.layout.common_loading_no_data_layout);
        TextView tvNoData = v.findViewById(R.id.tv_common_no_dta);
        v.setBackgroundColor(color);
        if (!TextUtils.isEmpty(text)) {
            tvNoData.setText(text);
        }

        if (listener != null) {
            v.setOnClickListener(listener);
        }
        helper.showView(v);
    }

    /**
     * Same rules as showNoData, using the v2 layout.
     */
    public void showNoDataV2(String text, View.OnClickListener listener) {
        View v = helper.inflateView(R.layout.common_loading_no_data_v2_layout);
        TextView tvNoData = v.findViewById(R.id.tv_common_no_dta);

        if (!TextUtils.isEmpty(text)) {
            tvNoData.setText(text);
        }

        if (listener != null) {
            v.setOnClickListener(listener);
        }

        helper.showView(v);
    }

    /**
     * text is set as given, even when null or empty.
     */
    public void showLoadingWithBackground(String text, int color) {
        // The root gets the color; the text view is optional in the layout, hence the null check.
        View v = helper.inflateView(R.layout.common_loading_layout);
        TextView textView = v.findViewById(R.id.loading_text);
        v.setBackgroundColor(color);

        if (textView != null) {
            textView.setText(text);
        }

        helper.showView(v);
    }

    /**
     * Keeps the layout's own background; the subclasses override this to restyle it.
     */
    public void showLoading(String text) {
        View v = helper.inflateView(R.layout.common_loading_layout);
        TextView textView = v.findViewById(R.id.loading_text);

        if (textView != null) {
            textView.setText(text);
        }

        helper.showView(v);
    }

    /**
     * Removes whichever state view is showing and makes the host current again.
     */
    public void restoreOriginalView() {
        helper.restoreOriginalView();
    }

}
