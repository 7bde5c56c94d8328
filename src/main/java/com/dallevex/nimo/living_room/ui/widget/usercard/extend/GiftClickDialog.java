package com.dallevex.nimo.living_room.ui.widget.usercard.extend;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl;
import com.dallevex.nimo.common.utils.ImageUtil;
import com.dallevex.nimo.common.utils.TextHelper;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.common.widget.AvatarViewV2;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.LivingRoomActivity;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.giftlightup.GiftLightUpRecord;

import huya.com.image.manager.ImageLoadManager;

import org.jetbrains.annotations.NotNull;

public class GiftClickDialog extends BaseClickDialog{

    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.lighter)
    TextView lighter;
    @BindView(R.id.send_gifts)
    TextView sendGifts;
    @BindView(R.id.get_time)
    TextView getTime;
    @BindView(R.id.tv_to_room)
    TextView tvToRoom;
    @BindView(R.id.tv_name)
    TextView tvMedalName;
    @BindView(R.id.tv_lighter_name)
    TextView tvLighter;
    @BindView(R.id.tv_get_time)
    TextView tvGetTime;
    @BindView(R.id.tv_gift_count)
    TextView tvGiftCount;
    @BindView(R.id.img_tip)
    ImageView imgTip;
    @BindView(R.id.img_medal)
    ImageView imgMedal;
    @BindView(R.id.ll_tip)
    LinearLayout llTip;
    @BindView(R.id.avatar)
    AvatarViewV2 avatar;
    @BindView(R.id.ll_root)
    ConstraintLayout rootLayout;
    @BindView(R.id.group_lighted)
    Group groupLighted;

    /**
     * All of these fields are filled by setParams. That call must come before show(), because
     * bindData and updateTipView read giftRecord directly.
     */
    private GiftLightUpRecord giftRecord;
    private String url;
    private long roomId;
    private long userId;
    private NiMoLivingRoomInfoViewModel viewModel;
    /**
     * The fragment serves as the lifecycle owner for the view model and observer. It is also
     * dismissed together with this dialog after navigating or sending a gift.
     */
    private DialogFragment fragment;

    public GiftClickDialog(@NonNull @NotNull Context context) {
        super(context);
    }

    @Override
    public BaseClickDialog setParams(Object... strings) {
        // The arguments are positional: [0] is the record, [1] the learn-more URL, [2] and [3] the
        // room and user ids as Long, and [4] the hosting DialogFragment. A wrong type throws
        // ClassCastException, a null id fails on unboxing, and fewer than five arguments throw
        // ArrayIndexOutOfBoundsException.
        giftRecord = (GiftLightUpRecord) strings[0];
        url = (String) strings[1];
        roomId = (Long) strings[2];
        userId = (Long) strings[3];
        fragment = (DialogFragment) strings[4];
        // The view model and observer are scoped to the fragment's lifecycle. Each setParams call
        // registers one more observer on switchRoomLiveData.
        viewModel = ViewModelProviders.of(fragment).get(NiMoLivingRoomInfoViewModel.class);
        viewModel.switchRoomLiveData.observe(fragment, new Observer<RoomBean>() {
            @Override
            public void onChanged(RoomBean roomBean) {
                openRoom(roomBean);
            }

            private void openRoom(RoomBean roomBean) {
                // A null RoomBean means the switch lookup gave no room, and only an "Error" toast
                // is shown.
                if (roomBean != null) {
                    // The intent carries the source tag "user_card_gift" plus the room's id,
                    // anchor id, template type, room type and loading picture URL, which the
                    // living-room screen reads on launch.
                    Intent i = new Intent(context, LivingRoomActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "user_card_gift");
                    bundle.putLong("roomId", roomBean.id);
                    bundle.putLong("anchorId", roomBean.anchorId);
                    bundle.putInt("templateType", roomBean.templateType);
                    bundle.putLong("room_type_list", roomBean.getRoomType());
                    bundle.putString("loading_pic_url", LivingRoomUtil.getLoadingPicUrl(roomBean));
                    i.putExtras(bundle);
                    LivingFloatingVideoUtil.gotoLivingRoomWithBean(context, i, roomBean);
                    // dismissAllowingStateLoss lets the host close even after its state has been
                    // saved, which can happen once navigation has started.
                    if (fragment != null && fragment.isAdded())
                        fragment.dismissAllowingStateLoss();
                } else
                    ToastUtil.showShort("Error");
            }
        });
        return this;
    }

    @Override
    protected void initViews() {
        applyBottomMargin(rootLayout);
        // The three label views are capped at 35% of the screen width and the lighter's name at
        // 18%. On a 1080 px wide screen that is 378 px and 194 px.
        lighter.setMaxWidth((int) (0.35f * DensityUtil.getScreenWidth(context)));
        sendGifts.setMaxWidth((int) (0.35f * DensityUtil.getScreenWidth(context)));
        getTime.setMaxWidth((int) (0.35f * DensityUtil.getScreenWidth(context)));
        tvLighter.setMaxWidth((int) (0.18 * DensityUtil.getScreenWidth(context)));
    }

    @Override
    protected void applyWindowLayout() {
        // Every view shown only under some condition is reset to GONE, so reusing the dialog never
        // leaves views from a previous record visible. A new conditional view in the layout needs
        // a line here as well.
        tvToRoom.setVisibility(View.GONE);
        tvDescribe.setVisibility(View.GONE);
        llTip.setVisibility(View.GONE);
        groupLighted.setVisibility(View.GONE);
        lighter.setVisibility(View.GONE);
        sendGifts.setVisibility(View.GONE);
        getTime.setVisibility(View.GONE);
        tvLighter.setVisibility(View.GONE);
        avatar.setVisibility(View.GONE);
        tvGiftCount.setVisibility(View.GONE);
        tvGetTime.setVisibility(View.GONE);
    }

    @Override
    protected void bindData() {
        // The icon URL passes through the shared URL-replace hook before loading into the medal
        // image.
        ImageLoadManager.getInstance().with(context).imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
                .url(giftRecord.sIcon).into(imgMedal);
        // mName is looked up by the current language id as a string key.
        String localName = giftRecord.mName.get(LanguageUtil.getLanguageId());
        // Falls back to the English (1033) name
        String name = TextUtils.isEmpty(localName) ? giftRecord.mName.get("1033") : localName;
        tvMedalName.setText(name);
        // updateGiftInfo runs before updateTipView. The two touch different views, so only the
        // medal image state and the tip depend on the record's fields.
        updateGiftInfo();
        updateTipView();
    }

    private void updateTipView() {
        // An iStatus of 0 shows the learn-more tip. Any other value shows the room action button
        // instead.
        if(giftRecord.iStatus == 0){
            llTip.setVisibility(View.VISIBLE);
            imgTip.setVisibility(View.VISIBLE);
            String strTip = ResourceUtils.getString(R.string.msg_room_gift_light_up_light_up_tip);
            String tip = ResourceUtils.getString(R.string.msg_room_gift_light_up_learn_more);
            // The %1$s placeholder in the template is replaced by the learn-more text, and that
            // same text is then highlighted inside the full sentence.
            strTip = strTip.replace("%1$s", tip);
            tvTip.setText(TextHelper.highlightText(strTip, tip));
            llTip.setOnClickListener(this::onLearnMoreClick);
        }else {
            tvToRoom.setVisibility(View.VISIBLE);
            // The current room property must hold a value here, because its id is read directly to
            // decide which action the button gets.
            RoomBean roomBean = LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue();
            // Same room: send a gift here. Other room: request that room's info, and the
            // switchRoomLiveData observer from setParams opens it.
            if(roomBean.id == roomId){
                tvToRoom.setText(ResourceUtils.getString(R.string.send_gift));
                tvToRoom.setOnClickListener(this::onSendGiftClick);
            }else {
                tvToRoom.setText(ResourceUtils.getString(R.string.msg_room_gift_light_up_goto_home_page));
                tvToRoom.setOnClickListener(this::onGoToRoomClick);
            }
        }
    }


    private void onLearnMoreClick(View view) {
        // This opens the URL passed as argument [1] of setParams, records the
        // "usr/click/here/gift" event, and closes only this dialog.
        WebBrowserActivity.startPage(context, url, "");
        DataTrackerManager.getInstance().trackEvent("usr/click/here/gift",null);
        dismiss();
    }

    private void onSendGiftClick(View view) {
        // Two EventBus events are posted in order: code 14 with 0, then code 5001 carrying the
        // record's gift id boxed as an Integer. After that, this dialog and the hosting fragment
        // are closed.
        EventBusManager.post(new EventCenter(14, 0));
        EventBusManager.post(new EventCenter(5001, Integer.valueOf(giftRecord.iGiftId)));
        dismiss();
        if (fragment != null && fragment.isAdded()) {
            fragment.dismissAllowingStateLoss();
        }
    }

    private void onGoToRoomClick(View view) {
        if(viewModel != null){
            // Navigation happens later, in the switchRoomLiveData observer. This dialog is dismissed
            // right away either way.
            viewModel.loadRoomDetailAsSwitch(roomId, userId);
        }else {
            ToastUtil.showShort("Error");
        }
        dismiss();
    }

    private void updateGiftInfo() {
        // An lLightUpTime of 0 marks the record as not yet lit. The medal is then drawn in
        // greyscale with the not-reached text, and every lighter detail stays hidden.
        if(giftRecord.lLightUpTime == 0){
            //未点亮
            tvDescribe.setVisibility(View.VISIBLE);
            tvDescribe.setText(ResourceUtils.getString(R.string.fans_group_level_not_reached_tip));
            ImageUtil.setGrayscale(imgMedal);
        }else {
            imgMedal.setColorFilter(0);//画上去灰色黑色图片恢复原来的颜色
            // The lit state shows everything applyWindowLayout hid for this branch, then fills in
            // the lighter's avatar, nickname, count and date.
            groupLighted.setVisibility(View.VISIBLE);
            lighter.setVisibility(View.VISIBLE);
            sendGifts.setVisibility(View.VISIBLE);
            getTime.setVisibility(View.VISIBLE);
            tvLighter.setVisibility(View.VISIBLE);
            avatar.setVisibility(View.VISIBLE);
            tvGiftCount.setVisibility(View.VISIBLE);
            tvGetTime.setVisibility(View.VISIBLE);
            avatar.setAvatar(giftRecord.sAvatarurl);
            tvLighter.setText(giftRecord.sNick);
            // The count is concatenated with an empty string so setText receives text. The int
            // overload of setText would treat the count as a string resource id.
            tvGiftCount.setText("" + giftRecord.iLightUpCount);
            // TextHelper formats the light-up time with the pattern dd-MM-yyyy.
            String time = TextHelper.formatTime(giftRecord.lLightUpTime, "dd-MM-yyyy");
            tvGetTime.setText(time);
        }
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain every id bound in GiftClickDialog_ViewBinding, or binding fails
        // when the dialog is created.
        return R.layout.dialog_user_gift_click;
    }
}
