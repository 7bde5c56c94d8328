/*
 * Landscape panel that lets the viewer pick one of three chat display modes, numbered 1, 2 and 3,
 * and shows the stored choice as the selected state of paired icon and label views. The current
 * mode lives in LandBarrageChatStatusHelper. refreshChatMode reads it and marks the matching pair.
 * A click marks the tapped pair and, only if the mode differs, saves it, posts it on a message-bus
 * channel, reports it and hides the panel. The panel also hides itself when rotation leaves
 * landscape or when a RoomLandVisibilityEvent carries false, and nothing in this class shows it
 * again.
 */
package com.dallevex.nimo.living_room.ui.fragment.landscape;

import android.content.res.Configuration;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.RoomLandVisibilityEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomNoteAnimatorFragment;
import com.dallevex.nimo.living_room.ui.manager.LandDataTrackerHelper;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteType;
import com.dallevex.nimo.livingroom.manager.status.LandBarrageChatStatusHelper;
import com.dallevex.nimo.messagebus.NiMoMessageBus;

import org.greenrobot.eventbus.Subscribe;

@Deprecated
public class LandChatModeSwitchFragment extends LivingRoomNoteAnimatorFragment {
    public static final String TAG = "LandChatModeSwitchFragment";

    /**
     * Returns no note type. The fragment also supplies no presenter or loading view, and initViews
     * and onEventCenter do nothing.
     */
    @Override
    public LivingNoteType getNoteType() {
        return null;
    }

    @BindView(R.id.wrap_chat_mode)
    LinearLayout wrapChatMode;


    @BindView(R.id.iv_land_setting_arrow_down)
    ImageView ivLandSettingArrowDown;

    @BindView(R.id.root_chat_mode_container)
    RelativeLayout rootChatModeContainer;
    @BindView(R.id.iv_chat_mode_barrage)
    ImageView ivChatModeBarrage;
    @BindView(R.id.tv_chat_mode_barrage)
    TextView tvChatModeBarrage;
    @BindView(R.id.iv_chat_mode_bubble)
    ImageView ivChatModeBubble;
    @BindView(R.id.tv_chat_mode_bubble)
    TextView tvChatModeBubble;
    @BindView(R.id.iv_chat_mode_chatroom)
    ImageView ivChatModeChatRoom;
    @BindView(R.id.tv_chat_mode_chatroom)
    TextView tvChatModeChatRoom;

    /**
     * Read once when the instance is built and read again at each refresh and click, so between
     * those points it can lag behind the helper.
     */
    private int chatMode = LandBarrageChatStatusHelper.getInstance().getBarrageChatMode();

    public static LandChatModeSwitchFragment newInstance() {
        return new LandChatModeSwitchFragment();
    }


    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onEventCenter(EventCenter eventCenter) {

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return  R.layout.fragment_game_land_chat_mode_switch;
    }

    protected boolean isFullScreen3() {
        return true;
    }

    /**
     * Does nothing while getFragmentManager returns null, as when the fragment is not attached.
     * commit schedules the show or hide rather than applying it at once.
     */
    private void setFragmentVisible(boolean isShow) {
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            if (isShow) {
                fragmentManager.beginTransaction().show(this).commit();
            } else {
                fragmentManager.beginTransaction().hide(this).commit();
            }
        }
    }

    @Subscribe
    public void onRoomLandVisibilityEvent(RoomLandVisibilityEvent event) {
        // Only a false payload acts. A true payload or a null event leaves the panel as it is.
        if (event != null && !event.getData()) {
            setFragmentVisible(false);
        }
    }

    /**
     * Protected entry point for outside callers. onChatModeChanged is an empty hook that
     * subclasses can override to react after the user picks a new mode.
     */
    protected void refreshChatMode() {
        updateChatMode();
    }

    protected void onChatModeChanged(int chatMode) {
    }

    private void updateChatMode(){
        // A stored value other than 1, 2 or 3 matches no branch, so every pair keeps its previous
        // selected state.
        chatMode = LandBarrageChatStatusHelper.getInstance().getBarrageChatMode();
        // 1: barrage, 2: bubble, 3: chat room
        if (1 == chatMode) {
            selectBarrageMode();
        } else if (2 == chatMode) {
            selectBubbleMode();
        } else if (3 == chatMode) {
            selectChatRoomMode();
        }
    }

    private void selectBubbleMode() {
        setBarrageSelected(false);
        setBubbleSelected(true);
        setChatRoomSelected(false);
    }

    private void selectChatRoomMode() {
        setBarrageSelected(false);
        setBubbleSelected(false);
        setChatRoomSelected(true);
    }

    private void selectBarrageMode() {
        setBarrageSelected(true);
        setBubbleSelected(false);
        setChatRoomSelected(false);
    }

    /**
     * The null checks let these setters run before binding, or after unbind clears the view
     * fields, without throwing.
     */
    private void setBarrageSelected(boolean isEnable) {
        if (ivChatModeBarrage != null) {
            ivChatModeBarrage.setSelected(isEnable);
        }
        if (tvChatModeBarrage != null) {
            tvChatModeBarrage.setSelected(isEnable);
        }
    }

    private void setBubbleSelected(boolean isEnable) {
        if (ivChatModeBubble != null) {
            ivChatModeBubble.setSelected(isEnable);
        }
        if (tvChatModeBubble != null) {
            tvChatModeBubble.setSelected(isEnable);
        }
    }

    private void setChatRoomSelected(boolean isEnable) {
        if (ivChatModeChatRoom != null) {
            ivChatModeChatRoom.setSelected(isEnable);
        }
        if (tvChatModeChatRoom != null) {
            tvChatModeChatRoom.setSelected(isEnable);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
        // Portrait or undefined orientation hides the panel, but entering landscape does not show
        // it.
        final boolean landscape = config.orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (!landscape) {
            setFragmentVisible(false);
        }
    }

    @OnClick({R.id.ll_chat_mode_barrage, R.id.ll_chat_mode_bubble, R.id.ll_chat_mode_chat_room})
    public void onClick(View view) {
        // The tapped pair is marked selected before the comparison below. Re-tapping the current
        // mode therefore refreshes the views but skips saving, posting, tracking and hiding.
        // Example: with stored mode 2, tapping bubble sets tempChatMode to 2, which equals
        // chatMode 2, so the method returns.
        int tempChatMode = -1;
        chatMode = LandBarrageChatStatusHelper.getInstance().getBarrageChatMode();
        switch (view.getId()) {
            case R.id.ll_chat_mode_barrage:
                tempChatMode = 1;
                selectBarrageMode();
                break;
            case R.id.ll_chat_mode_bubble:
                tempChatMode = 2;
                selectBubbleMode();
                break;
            case R.id.ll_chat_mode_chat_room:
                tempChatMode = 3;
                selectChatRoomMode();
                break;
        }
        if (chatMode == tempChatMode) {
            return;
        }
        // Order: save, post the new mode (1, 2 or 3) on "barrage_chat_mode_changed", set it as
        // current, report, then hide. Listeners on the channel get the post before onChatModeChanged
        // runs.
        LandBarrageChatStatusHelper.getInstance().saveBarrageChatMode(tempChatMode);
        NiMoMessageBus.getInstance().getChannel("barrage_chat_mode_changed").post(tempChatMode);
        onChatModeChanged(tempChatMode);
        LandDataTrackerHelper.trackChatPanelResult(tempChatMode);
        setFragmentVisible(false);
    }
}
