/*
 * Shows a decoration light-up record in a bottom dialog. setParams takes the record and a
 * learn-more link and must be called before show(). On show, applyWindowLayout hides the tip,
 * check-event button, description and time block. bindData then loads the dynamic icon when there
 * is one, otherwise the static icon, and shows either a grey not-reached state or the light-up
 * date. updateTipView adds a learn-more tip when the event has ended, or otherwise a check-event
 * button that opens the record's own link.
 */
package com.dallevex.nimo.living_room.ui.widget.usercard.extend;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.dallevex.nimo.common.utils.ImageUtil;
import com.dallevex.nimo.common.utils.TextHelper;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.decorationlightup.DecorationLightUpRecord;

import huya.com.image.manager.ImageLoadManager;

import org.jetbrains.annotations.NotNull;

public class MedalClickDialog extends BaseClickDialog{

    @BindView(R.id.tv_medal_describe)
    TextView tvDescribe;
    @BindView(R.id.tv_click)
    TextView tvClick;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.get_time)
    TextView getTime;
    @BindView(R.id.tv_medal_name)
    TextView tvMedalName;
    @BindView(R.id.tv_get_time)
    TextView tvGetTime;
    @BindView(R.id.img_tip)
    ImageView imgTip;
    @BindView(R.id.img_medal)
    ImageView imgMedal;
    @BindView(R.id.fl_get_time)
    FrameLayout flGetTime;
    @BindView(R.id.ll_tip)
    LinearLayout llTip;
    @BindView(R.id.ll_root)
    LinearLayout rootLayout;

    private DecorationLightUpRecord record;
    private String link;

    public MedalClickDialog(@NonNull @NotNull Context context) {
        super(context);
    }

    @Override
    protected void initViews() {
        applyBottomMargin(rootLayout);
        // The label is capped at 35% of the screen width, which is 378 px on a 1080 px wide
        // screen.
        getTime.setMaxWidth((int)(0.35f * DensityUtil.getScreenWidth(context)));
    }

    @Override
    public BaseClickDialog setParams(Object... strings) {
        // The arguments are positional: [0] is the DecorationLightUpRecord and [1] the learn-more
        // link. Any other types throw ClassCastException.
        record = (DecorationLightUpRecord) strings[0];
        link = (String) strings[1];
        return this;
    }

    @Override
    protected void applyWindowLayout() {
        llTip.setVisibility(View.GONE);
        tvClick.setVisibility(View.GONE);
        tvDescribe.setVisibility(View.GONE);
        flGetTime.setVisibility(View.GONE);
    }


    @Override
    protected void bindData() {
        String url = record.sIcon;
        // A non-empty dynamic icon takes precedence. An empty or null sDynamicIcon falls back to
        // sIcon.
        if (!TextUtils.isEmpty(record.sDynamicIcon)) {
            url = record.sDynamicIcon;
        }
        ImageLoadManager.getInstance().with(context).url(url).into(imgMedal);
        tvMedalName.setText(record.sName);
        // An lLightUpTime of 0 means not yet lit: the description is shown and the medal is drawn
        // in greyscale. Any other value shows the time block with the formatted date.
        if (record.lLightUpTime == 0) {
            tvDescribe.setVisibility(View.VISIBLE);
            tvDescribe.setText(ResourceUtils.getString(R.string.fans_group_level_not_reached_tip));
            ImageUtil.setGrayscale(imgMedal);
        } else {
            flGetTime.setVisibility(View.VISIBLE);
            imgMedal.setColorFilter(0);//画上去灰色黑色图片恢复原来的颜色
            String time = TextHelper.formatTime(record.lLightUpTime, "dd-MM-yyyy");
            tvGetTime.setText(time);
        }
        updateTipView();
    }

    private void updateTipView() {
        // Only iIsEnd equal to 1 shows the learn-more tip. Every other value shows the check-event
        // button.
        if (record.iIsEnd == 1) {
            llTip.setVisibility(View.VISIBLE);
            imgTip.setVisibility(View.VISIBLE);
            // The tip template's %1$s placeholder is filled with the learn-more text, which is
            // then highlighted within the sentence.
            String strTip = ResourceUtils.getString(2131757985);
            String tip = ResourceUtils.getString(R.string.msg_room_gift_light_up_learn_more);
            strTip = strTip.replace("%1$s", tip);
            tvTip.setText(TextHelper.highlightText(strTip, tip));
            llTip.setOnClickListener(this::onLearnMoreClick);
        } else {
            tvClick.setVisibility(View.VISIBLE);
            tvClick.setOnClickListener(this::onCheckEventClick);
        }
    }


    private void onLearnMoreClick(View view) {
        // This opens the link passed to setParams, unlike onCheckEventClick, which opens the
        // record's own sLink.
        WebBrowserActivity.startPage(context, link, "");
        dismiss();
        DataTrackerManager.getInstance().trackEvent("usr/click/here/medal",null);
    }

    private void onCheckEventClick(View view) {
        WebBrowserActivity.startPage(context, record.sLink,"");
        DataTrackerManager.getInstance().trackEvent("usr/click/checkevent/medal",null);
        dismiss();
    }

    @Override
    protected int getLayoutId() {
        // The medal layout must supply every id bound above, including ll_root as a LinearLayout.
        return R.layout.dialog_user_medal_click;
    }
}
