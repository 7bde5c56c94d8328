/*
 * Shows a centered dialog that invites the user to join a fan club by sending a ticket gift.
 * newInstance stores the gift id in the arguments. onCreate reads the arguments, takes the current
 * room and keeps it updated from the room LiveData. onViewCreated looks up the gift and highlights
 * its name in the message. A click on Join records the anchor's join key, sends one gift through
 * GiftViewModel and dismisses. Cancel or a tap on the root dismisses without sending.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.commons.base.NimoBaseDialogFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.viewmodel.GiftViewModel;
import com.dallevex.nimo.living_room.ui.widget.FansBadgeView;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.gift.GiftDataListManager;
import com.dallevex.nimo.livingroom.utils.PickMeTrackerUtil;
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.nimobase.GiftItem;

public class EnterFanGroupDialog extends NimoBaseDialogFragment implements View.OnClickListener {

    private RoomBean room;
    private GiftItem gift;
    private int ticketGiftId;
    /**
     * Set through setFromPickMe or an optional "fromPickMe" argument; it only decides whether the
     * pick-me tracking call runs after a send.
     */
    private boolean fromPickMe;

    private View rootView;
    @BindView(R.id.tv_msg_fans)
    TextView tvFanMsg;
    @BindView(R.id.llt_fbv)
    FansBadgeView fansBadgeView;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_join_club)
    TextView tvJoinClub;
    /**
     * Only ticketGiftId goes into the arguments, so the setter value of fromPickMe is kept by
     * initArguments unless a caller adds that key itself.
     */
    public static EnterFanGroupDialog newInstance(int ticketGiftId){
        EnterFanGroupDialog dialog = new EnterFanGroupDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("ticketGiftId", ticketGiftId);
        dialog.setArguments(bundle);
        return dialog;
    }
    public void setFromPickMe(boolean fromPickMe){
        this.fromPickMe = fromPickMe;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog is built; the theme is a hard-coded
        // resource id.
        setStyle(DialogFragment.STYLE_NO_TITLE, 2131820758);
        initArguments();
    }
    private void initArguments(){
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        // Each key is read only when present, so missing keys leave the field's current value in
        // place instead of resetting it to false or 0.
        if(bundle.containsKey("fromPickMe")){
            fromPickMe = bundle.getBoolean("fromPickMe");
        }
        if(bundle.containsKey("ticketGiftId")){
            ticketGiftId = bundle.getInt("ticketGiftId");
        }
        // With an invalid activity, room stays null and no observer is registered, so Join later
        // falls through to the error toast.
        if(!CommonViewUtil.isActivityInvalid(getActivity())){
            room = LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue();
            NiMoLivingRoomInfoViewModel infoViewModel = ViewModelProviders.of(getActivity()).get(NiMoLivingRoomInfoViewModel.class);
            // The observer is tied to this fragment's lifecycle. Null emissions are ignored, so
            // the last known room is kept rather than cleared.
            infoViewModel.currentRoomLiveData.observe(this, new Observer() {
                @Override
                public void onChanged(@Nullable Object bean) {
                    updateRoom((RoomBean) bean);
                }

                public void updateRoom(@Nullable RoomBean bean) {
                    if (bean == null) {
                        return;
                    }
                    room = bean;
                }
            });
        }


    }
    @Override
    public void onStart() {
        super.onStart();
        // The window exists only after the dialog is created, hence the null checks. It is sized
        // here to 320dp wide, centered both ways, with a height that wraps its content.
        if (getDialog() != null && getDialog().getWindow() != null) {
            WindowManager.LayoutParams attributes = getDialog().getWindow().getAttributes();
            if (attributes != null) {
                //设置居中
                int w = DensityUtil.dpToPx(NiMoApplication.getContext(), 320f);
                attributes.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
                attributes.width = w;
                attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                getDialog().getWindow().setAttributes(attributes);
            }
        }
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        // Inflating with attachToRoot false lets the dialog attach the view itself; rootView is
        // kept for click checks and getLoadingTarget.
        rootView = inflater.inflate(R.layout.dialog_enter_fan_group, container, false);
        return rootView;

    }

    @Override
    public void onViewCreated(@NonNull View view, @androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Clicks on the root view (anywhere not taken by a child) count as cancel in onClick.
        rootView.setOnClickListener(this);
        tvJoinClub.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        // The badge is drawn with fixed arguments and does not depend on the room or the gift.
        fansBadgeView.setBadge(1,"NIMO","",1);
        // If the id has no gift item, gift stays null, the message keeps its layout text and Join
        // shows the error toast.
        gift = GiftDataListManager.getInstance().getGiftItem(ticketGiftId);
        if(gift != null) {
            // Only the first occurrence of the gift name is colored. For example, if the text is
            // "Send Rose to join" and the name is "Rose", the span covers indices 5 to 9.
            String content = String.format(ResourceUtils.getString(2131756475), gift.sGiftName);
            SpannableStringBuilder ss = new SpannableStringBuilder(content);
            ForegroundColorSpan span = new ForegroundColorSpan(ResourceUtils.getColor(2131100434));
            ss.setSpan(span, content.indexOf(gift.sGiftName), content.indexOf(gift.sGiftName) + gift.sGiftName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvFanMsg.setText(ss);
        }
    }

    @Override
    protected AbsBasePresenter createPresenter() {
        return null;
    }

    /**
     * Get root view.
     *
     * @return root view.
     */
    protected View getLoadingTarget() {
        // Null until onCreateView has run.
        return rootView;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // The fragment is added with no container and a plain commit, which runs asynchronously
        // and not immediately.
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        transaction.commit();
    }


    @Override
    public void onClick(View v) {
        // Views are compared by identity through equals, so only the exact bound views match.
        if(v.equals(rootView) || v.equals(tvCancel)){
            dismissAllowingStateLoss();
        }else if(v.equals(tvJoinClub)){
            // A gift, a room and a live activity are all needed; if any is missing, nothing is
            // sent and a toast is shown.
            if(gift != null && room != null && !CommonViewUtil.isActivityInvalid(getActivity())){
                // The key is stored under the anchor id before sending, so code reading the map
                // after the send sees it.
                LivingRoomManager.getInstance().getFansJoinKeyMap().put(room.getAnchorId(),"usr/joinsuccess/fan/fanlist");
                GiftViewModel viewModel = ViewModelProviders.of(getActivity()).get(GiftViewModel.class);
                // One gift is sent; the trailing false and 0L are passed unchanged to sendGift.
                viewModel.sendGift(getActivity(), room, gift,1, false, 0L);
                if(fromPickMe){
                    PickMeTrackerUtil.trackFanclubGuideSend();
                }
            }else{
                ToastUtil.showShortText(ResourceUtils.getString(2131756946));
            }
            // Join always closes the dialog, whether the send was started or the toast was shown.
            dismissAllowingStateLoss();
        }
    }
}
