/*
 * Shows one decoration light-up record: its icon, name and either its light-up date or a not-lit
 * notice, plus one action. When the event has ended, the action is an underlined tip opening
 * linkUrl; otherwise a button opens the record's own link. Both actions record a tracking event
 * and close the dialog. dismissOnClick, from the constructor or an optional third argument,
 * chooses between tap-to-close on the root alone and the base class's bottom-margin layout.
 */
package com.dallevex.nimo.common.widget.usercard.extend;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.utils.ImageUtil;
import com.dallevex.nimo.common.utils.TextHelper;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.decorationlightup.DecorationLightUpRecord;

import huya.com.image.manager.ImageLoadManager;

public class MedalClickDialog extends BaseClickDialog {

    @BindView(R.id.tv_medal_describe)
    TextView tvDescribe;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_click)
    TextView tvClick;
    @BindView(R.id.tv_medal_name)
    TextView tvMedalName;
    @BindView(R.id.img_tip)
    ImageView imgTip;
    @BindView(R.id.img_medal)
    ImageView imgMedal;
    @BindView(R.id.ll_tip)
    LinearLayout llTip;
    @BindView(R.id.ll_root)
    LinearLayout rootLayout;
    @BindView(R.id.get_time)
    TextView getTime;
    @BindView(R.id.tv_get_time)
    TextView tvGetTime;
    @BindView(R.id.fl_get_time)
    FrameLayout flGetTime;

    private DecorationLightUpRecord medalRecord;
    private boolean dismissOnClick = false;
    private String linkUrl;

    public MedalClickDialog(Context context) {
        super(context);
    }

    public MedalClickDialog(Context context, boolean dismiss, int theme) {
        super(context, theme);
        this.dismissOnClick = dismiss;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_user_medal_click;
    }

    @Override
    protected int getAnimationType() {
        return 3;
    }

    @Override
    protected void initViews() {
        // In both branches a root tap closes the dialog; only the default branch also lifts the
        // content off the bottom edge.
        if (!dismissOnClick) {
            applyBottomMargin(rootLayout);
        } else {
            rootLayout.setOnClickListener(this::onRootClick);
        }
        // Caps the date label at 35% of the smaller screen side, e.g. 720 px gives 252 px.
        getTime.setMaxWidth((int) (DensityUtil.getMinScreenSize(context) * 0.35f));
    }

    private void onRootClick(View v) {
        dismiss();
    }

    @Override
    public BaseClickDialog setArguments(Object... params) {
        medalRecord = (DecorationLightUpRecord) params[0];
        linkUrl = (String) params[1];
        if (params.length >= 3) {
            dismissOnClick = (boolean) params[2];
        }
        return this;
    }

    @Override
    protected void resetViews() {
        llTip.setVisibility(View.GONE);
        tvClick.setVisibility(View.GONE);
        tvDescribe.setVisibility(View.GONE);
        flGetTime.setVisibility(View.GONE);
    }

    @Override
    protected void bindData() {
        String url = medalRecord.sIcon;
        // A non-empty dynamic icon takes precedence over the static one.
        if (!TextUtils.isEmpty(medalRecord.sDynamicIcon)) {
            url = medalRecord.sDynamicIcon;
        }
        ImageLoadManager.getInstance().with(context).url(url).into(imgMedal);
        tvMedalName.setText(medalRecord.sName);

        // Light-up time 0 means not lit yet: notice and grayscale icon; otherwise the date row is
        // shown and a transparent filter replaces any earlier one.
        if (medalRecord.lLightUpTime == 0) {
            tvDescribe.setVisibility(View.VISIBLE);
            tvDescribe.setText(ResourceUtils.getString5(R.string.usercard_notlightup));
            ImageUtil.setGrayscale(imgMedal);
        } else {
            flGetTime.setVisibility(View.VISIBLE);
            imgMedal.setColorFilter(0X0);
            String time = TextHelper.formatTime(medalRecord.lLightUpTime, "dd-MM-yyyy");
            tvGetTime.setText(time);
        }
        setupActionButton();
    }

    private void setupActionButton(){
        // Only iIsEnd equal to 1 counts as ended; any other value shows the check-event button.
        if (medalRecord.iIsEnd == 1) {
            llTip.setVisibility(View.VISIBLE);
            imgTip.setVisibility(View.VISIBLE);
            String tipContent = ResourceUtils.getString5(R.string.usercard_eventend);
            String linkContent = ResourceUtils.getString5(R.string.usercard_here);
            tvTip.setText(TextHelper.underlineText(tipContent.replace("%1$s",linkContent), linkContent));
            llTip.setOnClickListener(this::onTipClick);
        } else {
            tvClick.setVisibility(View.VISIBLE);
            tvClick.setOnClickListener(this::onCheckEventClick);
        }
    }

    private void onTipClick(View v) {
        WebBrowserActivity.startPage(context, linkUrl, "");
        dismiss();
        DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/here/medal", null);
    }

    private void onCheckEventClick(View v) {
        WebBrowserActivity.startPage(context, medalRecord.sLink, "");
        DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/checkevent/medal", null);
        dismiss();
    }

}
