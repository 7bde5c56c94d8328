/*
 * Shows the details of one gift light-up record: its icon and localized name, whether and by whom
 * it was lit, and one action that either opens an info page or leads to the streamer's room.
 * setArguments stores the record and ids and subscribes to the parent fragment's living-room view
 * model; show() then resets and binds the views. Room jumps are asynchronous: a click asks the
 * view model for room details and dismisses, and the observer jumps once switchRoomLiveData emits.
 * Inside a live room, pendingJump limits the observer to switches this dialog requested.
 */
package com.dallevex.nimo.common.widget.usercard.extend;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl;
import com.dallevex.nimo.common.utils.ImageUtil;
import com.dallevex.nimo.common.utils.TextHelper;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.common.widget.AvatarView;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.livingroom.floating.utils.LivingRoomJumper;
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

public class GiftClickDialog extends BaseClickDialog {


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
    @BindView(R.id.avatar2)
    AvatarView avatar;
    @BindView(R.id.ll_root)
    ConstraintLayout rootLayout;
    @BindView(R.id.group_lighted)
    Group groupLighted;

    private GiftLightUpRecord giftRecord;
    private String linkUrl;
    private long roomId;
    private long anchorId;
    /**
     * Selects live-room behaviour: the root only closes on tap, without the bottom margin, and
     * emitted rooms cause a jump only when pendingJump is set.
     */
    private boolean fromLiveRoom = false;
    /**
     * Set by a room-switch click made inside a live room and cleared by the next room value the
     * observer handles.
     */
    private boolean pendingJump = false;
    private Fragment parentFragment;
    private NiMoLivingRoomInfoViewModel viewModel;

    public GiftClickDialog(Context context) {
        super(context);
    }

    public GiftClickDialog(Context context, boolean fromLiveRoom, int theme) {
        super(context, theme);
        this.fromLiveRoom = fromLiveRoom;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_user_gift_click;
    }

    @Override
    protected int getAnimationType() {
        return 3;
    }

    /**
     * Expects the record, link URL, room id, anchor id and a Fragment, plus an optional live-room
     * flag. The ids must be boxed Long, since unboxing an Integer throws ClassCastException, and
     * fewer than five params throw ArrayIndexOutOfBoundsException.
     */
    @Override
    public BaseClickDialog setArguments(Object... params) {
        giftRecord = (GiftLightUpRecord) params[0];
        linkUrl = (String) params[1];
        roomId = (long) params[2];
        anchorId = (long) params[3];
        parentFragment = (Fragment) params[4];
        if (params.length>=6){
            fromLiveRoom = (boolean) params[5];
        }
        // The view model is scoped to the parent fragment, so the room switch it reports is shared
        // with that fragment, and the observer is bound to that fragment's lifecycle.
        viewModel = ViewModelProviders.of(parentFragment).get(NiMoLivingRoomInfoViewModel.class);
        viewModel.switchRoomLiveData.observe(parentFragment, new Observer(){

            @Override
            public void onChanged(Object room) {
                handleRoom((RoomBean)room);
            }

            public void handleRoom(RoomBean roomBean) {
                // Outside a live room every emitted room triggers a jump; inside one, only a
                // switch requested here does. The flag is reset before jumping, so one request
                // yields one jump.
                if (!fromLiveRoom || pendingJump) {
                    pendingJump = false;
                    if (roomBean != null) {
                        new LivingRoomJumper(context, roomBean.id, roomBean.anchorId).from("user_card_gift"
                        ).roomType(roomBean.getRoomType()).templateType(roomBean.templateType
                        ).loadingPicUrl(LivingRoomUtil.getLoadingPicUrl(roomBean)).jumpWithoutStream();
                        // dismissAllowingStateLoss avoids the exception a plain dismiss throws
                        // after the host's state is saved; isAdded skips a fragment already
                        // removed.
                        if (parentFragment instanceof DialogFragment){
                            if (parentFragment.isAdded()){
                                ((DialogFragment)parentFragment).dismissAllowingStateLoss();
                            }
                        }
                    } else {
                        ToastUtil.showShortText3("Error");
                    }
                }
            }
        });
        return this;
    }

    @Override
    protected void initViews() {
        // Outside a live room applyBottomMargin both positions the content and makes a tap close
        // the dialog; inside one, only tap-to-close is attached.
        if (!fromLiveRoom) {
            applyBottomMargin(rootLayout);
        } else {
            rootLayout.setOnClickListener(this::onRootClick);
        }

        // Label widths are capped at 35% of the smaller screen side, e.g. 1080 px gives 378 px,
        // and the lighter's name at 18%, i.e. 194 px.
        lighter.setMaxWidth((int) (DensityUtil.getMinScreenSize(context) * 0.35f));
        sendGifts.setMaxWidth((int) (DensityUtil.getMinScreenSize(context) * 0.35f));
        getTime.setMaxWidth((int) (DensityUtil.getMinScreenSize(context) * 0.35f));
        tvLighter.setMaxWidth((int) (DensityUtil.getMinScreenSize(context) * 0.18));
    }

    private void onRootClick(View v) {
        dismiss();
    }

    @Override
    protected void resetViews() {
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
        ImageLoadManager.getInstance().with(context)
                .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
                .url(giftRecord.sIcon).into(imgMedal);
        // Names are keyed by language id; when the system language has no non-empty entry, the
        // text falls back to the entry under key "1033".
        String name = giftRecord.mName.get(LanguageUtil.getSystemLcid());
        tvMedalName.setText(TextUtils.isEmpty(name) ? giftRecord.mName.get("1033") : name);

        updateLightState();
        setupActionButton();
    }

    private void setupActionButton(){
        // Status 0 shows an underlined tip that opens linkUrl; any other status shows a room
        // button whose text and action depend on whether the user is already in the record's room.
        if (giftRecord.iStatus == 0) {
            llTip.setVisibility(View.VISIBLE);
            imgTip.setVisibility(View.VISIBLE);
            String tipContent = ResourceUtils.getString5(R.string.usercard_giftoff);
            String linkContent = ResourceUtils.getString5(R.string.usercard_here);
            // The link word replaces the %1$s placeholder in the tip text and is then underlined
            // within it.
            tvTip.setText(TextHelper.underlineText(tipContent.replace("%1$s", linkContent), linkContent));
            llTip.setOnClickListener(this::onTipClick);

        } else {
            tvToRoom.setVisibility(View.VISIBLE);
            // Compares the room LivingRoomManager currently holds with this record's room: same
            // room means giving a gift in place, otherwise switching rooms.
            if (LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue().id == roomId) {
                tvToRoom.setText(ResourceUtils.getString5(R.string.give_gift));
                tvToRoom.setOnClickListener(this::onToRoomClick);
            } else {
                tvToRoom.setText(ResourceUtils.getString5(R.string.uercard_giftwall_tip3));
                tvToRoom.setOnClickListener(this::onSwitchRoomClick);
            }
        }
    }

    private void onTipClick(View v) {
        WebBrowserActivity.startPage(context, linkUrl, "");
        DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/here/gift", null);
        dismiss();
    }

    private void onToRoomClick(View v) {
        // Outside a live room the two events are posted and both this dialog and a parent
        // DialogFragment close; inside one, the click behaves like a room switch.
        if (!fromLiveRoom) {
            EventBusManager.postIfSubscribed(new EventCenter<>(14,0));
            EventBusManager.postIfSubscribed(new EventCenter<>(5001,giftRecord.iGiftId));
            dismiss();
            if (parentFragment instanceof DialogFragment){
                if (parentFragment.isAdded()){
                    ((DialogFragment)parentFragment).dismissAllowingStateLoss();
                }
            }
        } else {
            if (viewModel != null) {
                if (fromLiveRoom) {
                    pendingJump = true;
                }
                viewModel.loadRoomDetailAsSwitch(roomId, anchorId);
            } else {
                ToastUtil.showShortText3("Error");
            }
            dismiss();
        }
    }

    private void onSwitchRoomClick(View v) {
        // The jump itself happens later, in the observer, when the requested room arrives.
        if (viewModel != null) {
            if (fromLiveRoom) {
                pendingJump = true;
            }
            viewModel.loadRoomDetailAsSwitch(roomId, anchorId);
        } else {
            ToastUtil.showShortText3("Error");
        }
        dismiss();
    }

    private void updateLightState(){
        // A light-up time of 0 marks the gift as not yet lit, shown with a notice and a grayscale
        // icon; otherwise the lighter's avatar, nick, count and date are shown.
        if (giftRecord.lLightUpTime == 0) {
            tvDescribe.setVisibility(View.VISIBLE);
            tvDescribe.setText(ResourceUtils.getString5(R.string.usercard_notlightup));
            ImageUtil.setGrayscale(imgMedal);
        } else {
            // Sets a fully transparent color filter, replacing whatever filter the reused image
            // view still held.
            imgMedal.setColorFilter(0X0);
            groupLighted.setVisibility(View.VISIBLE);
            lighter.setVisibility(View.VISIBLE);
            sendGifts.setVisibility(View.VISIBLE);
            getTime.setVisibility(View.VISIBLE);
            tvLighter.setVisibility(View.VISIBLE);
            avatar.setVisibility(View.VISIBLE);
            tvGiftCount.setVisibility(View.VISIBLE);
            tvGetTime.setVisibility(View.VISIBLE);
            avatar.loadAvatar(giftRecord.sAvatarurl, "");
            tvLighter.setText(giftRecord.sNick);
            tvGiftCount.setText(giftRecord.iLightUpCount + "");
            String time = TextHelper.formatTime(giftRecord.lLightUpTime, "dd-MM-yyyy");
            tvGetTime.setText(time);
        }
    }
}
