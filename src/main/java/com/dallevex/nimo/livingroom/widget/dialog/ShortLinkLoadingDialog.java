/*
 * Shows a non-cancelable loading dialog while a share link is converted to a short link, then
 * hands the result to a listener and closes. show returns an instance already attached under the
 * tag, or creates one with the link and share type in its arguments. readArguments restores those
 * two values. initViews then starts the conversion in a ShortLinkConvertViewModel and observes its
 * shortLink value. handleResult falls back to the original link when the result is empty.
 */
package com.dallevex.nimo.livingroom.widget.dialog;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;

import com.dallevex.nimo.R;
import com.dallevex.nimo.commons.ui.dialog.base.BaseDialogFragment;
import com.dallevex.nimo.livingroom.viewmodel.ShortLinkConvertViewModel;

public class ShortLinkLoadingDialog extends BaseDialogFragment {

    private static final String TAG = "ShortLinkLoadingDialog";

    private static final String SHARE_LINK_KEY = "share_link";
    private static final String SHARE_TYPE_KEY = "share_type";

    private String shareLink;
    private int shareType;
    private ShortLinkConvertListener convertListener;

    /**
     * An existing instance is returned unchanged, and the new link and type are not applied to it.
     * Set the listener on the dialog this returns.
     */
    public static ShortLinkLoadingDialog show(FragmentManager fragmentManager, String shareLink, int shareType) {
        ShortLinkLoadingDialog dialog = (ShortLinkLoadingDialog) fragmentManager.findFragmentByTag(TAG);
        if (dialog == null) {
            dialog = new ShortLinkLoadingDialog();
            Bundle args = new Bundle();
            args.putString(SHARE_LINK_KEY, shareLink);
            args.putInt(SHARE_TYPE_KEY, shareType);
            dialog.setArguments(args);
            dialog.show(fragmentManager, TAG);
        }
        return dialog;
    }

    @Override
    protected void readArguments(Bundle bundle) {
        shareLink = bundle.getString(SHARE_LINK_KEY);
        shareType = bundle.getInt(SHARE_TYPE_KEY);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_short_link_loading_layout;
    }

    @Override
    protected void initViews() {
        // The width comes from the dp319 dimension, converted to pixels and truncated to an int.
        setWidth((int) getContext().getResources().getDimension(R.dimen.dp319));
        getDialog().getWindow().setBackgroundDrawableResource(R.drawable.bg_short_link_loading_dialog);
        setCancelable(false);
        // The ViewModel is scoped to this fragment, and the fragment is the lifecycle owner of the
        // observer, so results arrive only while the fragment is started.
        ShortLinkConvertViewModel viewModel = ViewModelProviders.of(this).get(ShortLinkConvertViewModel.class);
        viewModel.convertLink(shareLink, shareType);
        viewModel.shortLink.observe(this, result -> handleResult(result));
    }

    private void handleResult(String result) {
        if (convertListener != null) {
            // A null or empty result passes the original shareLink on instead. The dialog is
            // dismissed whether or not a listener is set.
            convertListener.onConvertResult(TextUtils.isEmpty(result) ? shareLink : result);
        }
        dismissAllowingStateLoss();
    }

    public void setConvertListener(ShortLinkConvertListener convertListener) {
        this.convertListener = convertListener;
    }

    public interface ShortLinkConvertListener {
        void onConvertResult(String result);
    }
}
