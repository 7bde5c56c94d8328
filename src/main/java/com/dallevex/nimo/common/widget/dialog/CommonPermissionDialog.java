/*
 * Builds a permission-style prompt from a fixed layout. Chained setters store the title, message
 * and button text, an optional Lottie header, an optional static header image, and optional anchor
 * and user avatars. createContentView reads them once to fill or hide each part. Close and
 * positive clicks go to a DialogButtonClickListener, whose defaults only dismiss, and are then
 * reported for analytics under the key given to setTrackKey. dismiss stops the avatar wave
 * animations that view creation started.
 */
package com.dallevex.nimo.common.widget.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.widget.AvatarView;
import com.dallevex.nimo.common.widget.OvalWaveView;
import com.dallevex.nimo.commons.ui.dialog.base.BaseDialog;
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;

import java.util.HashMap;
import java.util.Map;

public class CommonPermissionDialog extends BaseDialog implements View.OnClickListener {
    /**
     * Event names are these prefixes plus trackKey. For example, key "mic" gives "sys/show/mic"
     * from setTrackKey and "usr/click/mic" from reportClick.
     */
    private static final String showTrackPrefix = "sys/show/";
    private static final String clickTrackPrefix = "usr/click/";
    private String titleText;
    private String messageText;
    private String positiveText;

    /**
     * 0 means no static header image, and createContentView then hides imgHeader.
     */
    private int headerImageRes = 0;
    private String animationPath;
    private String animationFolder;

    private String anchorAvatarUrl;
    private String userAvatarUrl;
    private String anchorAvatarExtra;
    private String userAvatarExtra;
    private OvalWaveView anchorWaveView;
    private OvalWaveView userWaveView;

    //埋点相关
    private String trackKey;

    /**
     * Read once, when the class loads. headerHeight is applied to the Lottie header only when it
     * differs from this value.
     */
    private static final int defaultHeight = (int) NiMoApplication.getContext().getResources().getDimension(R.dimen.dp120);
    private int headerHeight = defaultHeight;

    protected CommonPermissionDialog(Activity mActivity) {
        super(mActivity);
    }

    private DialogButtonClickListener buttonClickListener;

    @Override
    protected View createContentView(Activity mActivity, LayoutInflater mInflater) {

        // Every setter value is read here, once. Setters called after the view is built have no
        // effect on what is shown.
        View content = mInflater.inflate(R.layout.dialog_commom_permission, null, false);
        ImageView imgClose = content.findViewById(R.id.img_dcp_close);
        NiMoAnimationView lottieHeader = content.findViewById(R.id.lottie_dcp_header);
        ImageView imgHeader = content.findViewById(R.id.img_dcp_header);
        AvatarView atAnchor = content.findViewById(R.id.at_dcp_anchor);
        AvatarView atUser = content.findViewById(R.id.at_dcp_user);
        anchorWaveView = content.findViewById(R.id.wv_dcp_anchor);
        userWaveView = content.findViewById(R.id.wv_dcp_user);
        TextView tvTitle = content.findViewById(R.id.tv_dcp_title);
        TextView tvMsg = content.findViewById(R.id.tv_dcp_msg);
        TextView btnPositive = content.findViewById(R.id.btn_dcp_positive);

        tvTitle.setText(titleText);
        tvMsg.setText(messageText);
        btnPositive.setText(positiveText);

        // The line count is only known after layout, so the check is posted. A message that wraps
        // to two or more lines switches to start/top gravity, and one line keeps the layout's
        // gravity.
        tvMsg.post(new Runnable() {
            @Override
            public void run() {
                if (tvMsg.getLineCount() > 1) {
                    tvMsg.setGravity(Gravity.START | Gravity.TOP);
                }
            }
        });

        // Either a folder or a path is enough to show the Lottie view. It starts by itself and
        // plays once, since the repeat count is 0.
        if (!TextUtils.isEmpty(animationFolder) || !TextUtils.isEmpty(animationPath)) {
            lottieHeader.setVisibility(View.VISIBLE);
            lottieHeader.setImageAssetsFolder(animationFolder);
            lottieHeader.setAnimation(animationPath);
            lottieHeader.setRepeatCount(0);
            lottieHeader.setAutoPlay(true);
            lottieHeader.postDelayed(new Runnable() {
                @Override
                public void run() {
                }
            }, 300);

        } else {
            lottieHeader.setVisibility(View.GONE);
        }

        if (headerImageRes == 0) {
            imgHeader.setVisibility(View.GONE);
        } else {
            imgHeader.setVisibility(View.VISIBLE);
            imgHeader.setImageResource(headerImageRes);
        }

        // Each avatar and its wave view are shown or hidden together, depending on whether the URL
        // is empty. Waves started here are stopped in dismiss.
        if (TextUtils.isEmpty(anchorAvatarUrl)) {
            atAnchor.setVisibility(View.GONE);
            anchorWaveView.setVisibility(View.GONE);
        } else {
            atAnchor.setVisibility(View.VISIBLE);
            atAnchor.loadAvatar(anchorAvatarUrl, anchorAvatarExtra);
            anchorWaveView.setVisibility(View.VISIBLE);

            anchorWaveView.startWaves();
        }

        if (TextUtils.isEmpty(userAvatarUrl)) {
            atUser.setVisibility(View.GONE);
            userWaveView.setVisibility(View.GONE);
        } else {
            atUser.setVisibility(View.VISIBLE);
            atUser.loadAvatar(userAvatarUrl, userAvatarExtra);
            userWaveView.setVisibility(View.VISIBLE);
            userWaveView.startWaves();
        }

        // Only a height from setHeaderHeight that differs from defaultHeight replaces the layout's
        // height. The cast requires the Lottie view's parent to be a ConstraintLayout.
        if(headerHeight!=defaultHeight){
            ConstraintLayout.LayoutParams params=(ConstraintLayout.LayoutParams)lottieHeader.getLayoutParams();
            params.height=headerHeight;
            lottieHeader.setLayoutParams(params);
        }

        imgClose.setOnClickListener(this);
        btnPositive.setOnClickListener(this);

        tvTitle.getPaint().setFakeBoldText(true);
        // Back press and outside touches close the dialog without going through onClick, so no
        // click is reported for them.
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        return content;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, neither button dismisses or reports. With one, the listener runs
        // first and reportClick follows, with "agree" for the positive button and "disagree" for
        // close.
        switch (v.getId()) {
            case R.id.img_dcp_close:
                if (buttonClickListener != null) {
                    buttonClickListener.onCloseClick(this, v);
                    reportClick(false);
                }
                break;
            case R.id.btn_dcp_positive:
                if (buttonClickListener != null) {
                    buttonClickListener.onPositiveClick(this, v);
                    reportClick(true);
                }
                break;
        }
    }

    /**
     * Setting the key sends the show event at once with an empty map, not when the dialog appears.
     * The same key is used by every later reportClick.
     */
    public CommonPermissionDialog setTrackKey(String trackKey) {
        this.trackKey = trackKey;

        Map<String, String> showKV = new HashMap<>();
        DataTrackerManager.getInstance().trackEventWithoutExtra(showTrackPrefix + this.trackKey, showKV);

        return this;
    }

    private void reportClick(boolean isPositive) {
        // Without a key, clicks are not reported.
        if (TextUtils.isEmpty(trackKey)) {
            return;
        }

        Map<String, String> clickKV = new HashMap<>();
        clickKV.put("result", isPositive ? "agree" : "disagree");
        DataTrackerManager.getInstance().trackEventWithoutExtra(clickTrackPrefix + trackKey, clickKV);
    }

    protected CommonPermissionDialog setAnimation(String animationPath, String animationFolder) {
        this.animationPath = animationPath;
        this.animationFolder = animationFolder;
        return this;
    }

    protected CommonPermissionDialog setTitleText(String titleText) {
        this.titleText = titleText;
        return this;
    }

    protected CommonPermissionDialog setMessageText(String messageText) {
        this.messageText = messageText;
        return this;
    }

    protected CommonPermissionDialog setHeaderImageRes(int headerImageRes) {
        this.headerImageRes = headerImageRes;
        return this;
    }

    public CommonPermissionDialog setButtonClickListener(DialogButtonClickListener buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
        return this;
    }

    public CommonPermissionDialog setAnchorAvatar(String anchorAvatarUrl, String avatarExtra) {
        this.anchorAvatarUrl = anchorAvatarUrl;
        this.anchorAvatarExtra = avatarExtra;
        return this;
    }

    public CommonPermissionDialog setUserAvatar(String userAvatarUrl, String avatarExtra) {
        this.userAvatarUrl = userAvatarUrl;
        this.userAvatarExtra = avatarExtra;
        return this;
    }

    protected CommonPermissionDialog setPositiveText(String positiveText) {
        this.positiveText = positiveText;
        return this;
    }

    protected CommonPermissionDialog setHeaderHeight(int headerHeight) {
        this.headerHeight = headerHeight;
        return this;
    }


    @Override
    public void dismiss() {
        super.dismiss();
        if (null != anchorWaveView) {
            anchorWaveView.stopWaves();
        }

        if (null != userWaveView) {
            userWaveView.stopWaves();
        }
    }

    /**
     * Declared abstract with no abstract methods, so callers supply a subclass. Both callbacks
     * dismiss by default, so an override that skips super must dismiss on its own if that is
     * wanted.
     */
    public abstract static class DialogButtonClickListener {
        public void onCloseClick(CommonPermissionDialog dialog, View clickView) {
            dialog.dismiss();
        }

        public void onPositiveClick(CommonPermissionDialog dialog, View clickView) {
            dialog.dismiss();
        }
    }
}
