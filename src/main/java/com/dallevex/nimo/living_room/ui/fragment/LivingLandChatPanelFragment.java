/*
 * Shows the live room's chat list in landscape over the video, and dims, restyles and shifts that
 * list as room settings and overlays change. It reads messages from a ChatRoomViewModel scoped to
 * the activity. initViews builds the list, adapter and bubble decorator, then subscribes to
 * view-model LiveData, the room property stream and several message-bus keys. The EventBus
 * handlers change the chat frame's bottom margin, alpha and clickability. visibleToUser,
 * landVisible, lastInteractionTime and suppressScrollSync together decide when the list
 * auto-scrolls and when the panel dims after inactivity. Touches on the list, and on the frame
 * layout while screen-lock nodes show, go through one GestureDetector that posts full-screen and
 * single-tap events.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.commons.views.widget.SpaceItemDecoration;
import com.dallevex.nimo.entity.common.FullScreenBean;
import com.dallevex.nimo.event.AbsNotice;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.FullScreenEvent;
import com.dallevex.nimo.event.GiftBannerAnimEvent;
import com.dallevex.nimo.event.LivingClickEvent;
import com.dallevex.nimo.event.PublicGiftBannerEvent;
import com.dallevex.nimo.event.RoomLandVisibilityEvent;
import com.dallevex.nimo.event.ScreenLockVisibleNodesEvent;
import com.dallevex.nimo.event.SingleTapEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.adapter.LivingRoomChatAdapter;
import com.dallevex.nimo.living_room.ui.adapter.decorator.BubbleBackgroundDecorator;
import com.dallevex.nimo.living_room.ui.adapter.factory.GameChatViewHolderFactory;
import com.dallevex.nimo.living_room.ui.adapter.filter.GameLandFilter;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomNoteRootFragment;
import com.dallevex.nimo.living_room.ui.manager.FoldGameFollowMrg;
import com.dallevex.nimo.living_room.ui.viewmodel.ChatRoomViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.GameMessageFilter;
import com.dallevex.nimo.living_room.ui.widget.chatVip.StickyFrameLayout;
import com.dallevex.nimo.living_room.ui.widget.gift.GiftBannerHelper;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.status.LandBarrageChatStatusHelper;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LivingLandChatPanelFragment extends LivingRoomNoteRootFragment {

    public static final String TAG = "LivingLandSettingFragment";
    /**
     * Returns a new instance on every call and sets no arguments on it.
     */
    public static LivingLandChatPanelFragment getAttachNodeTags() {
        return new LivingLandChatPanelFragment();
    }


    @BindView(R.id.ctl_root)
    ConstraintLayout mConstraintLayout;
    @BindView(R.id.list_view)
    SnapPlayRecyclerView mListView;
    @BindView(R.id.btn_scroll_bottom)
    TextView mBtnScrollBottom;
    @BindView(R.id.flt_chat)
    FrameLayout mFltChat;
    @BindView(R.id.sticky_flt)
    StickyFrameLayout mStickyFrameLayout;
    @BindView(R.id.frame_layout)
    FrameLayout mFrameLayout;


    /**
     * Holds bubbleDecorator once initViews sets it on the factory; the same factory is then passed
     * to the adapter.
     */
    GameChatViewHolderFactory viewHolderFactory;
    /**
     * Set when the fragment is shown again and forced to the latest message. While it is true,
     * idle scroll states do not overwrite the view model's auto-scroll flag. Reaching the last
     * item clears it.
     */
    boolean suppressScrollSync;
    private ChatRoomViewModel chatRoomViewModel;
    private LivingRoomChatAdapter chatAdapter;
    private LinearLayoutManager layoutManager;
    private BubbleBackgroundDecorator bubbleDecorator;
    /**
     * True while the fragment is not hidden. It gates scroll-state reporting, adapter auto-scroll
     * and idle dimming.
     */
    boolean visibleToUser = true;
    private GestureDetector gestureDetector;
    /**
     * Last alpha applied to mFltChat. It starts at 0, so the first setChatAlpha call with any
     * non-zero value always takes effect.
     */
    private float chatAlpha;
    /**
     * Wall-clock milliseconds of the last new message or vertical drag; dimChatIfIdle measures
     * idle time from here.
     */
    private long lastInteractionTime;
    /**
     * Last value from RoomLandVisibilityEvent. While it is true, the tick observer does not dim
     * the chat and new messages do not restore its opacity.
     */
    private boolean landVisible;
    /**
     * Idle limit in seconds; dimChatIfIdle compares against it times 1000, so 60 means 60000 ms.
     * It is also passed to the bubble decorator as its style.
     */
    private int autoHideDelaySec = 60;
    private boolean gameBottomHidden;
    /**
     * 0 means the dimension has not been read yet; getChatBottomMargin fills it.
     */
    private int cachedBottomMargin = 0;
    /**
     * Starts at -1 so that the first setBottomMargin call is applied even when the margin is 0.
     */
    private int appliedBottomMargin = -1;

    @SuppressLint({"CheckResult", "ClickableViewAccessibility"})
    @Override
    protected void initViews() {
        viewHolderFactory = new GameChatViewHolderFactory();
        bubbleDecorator = new BubbleBackgroundDecorator();
        // bubbleDecorator is kept as a field so applyChatBackground can switch bubbles on or off
        // when the chat mode changes.
        bubbleDecorator.setStyle(autoHideDelaySec);
        viewHolderFactory.setDecorator(bubbleDecorator);

        layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        mListView.setLayoutManager(layoutManager);

        // 5dp gap between chat rows, converted to pixels for the screen density.
        int spaceHeight = DensityUtil.dip2px(getContext(), 5);
        SpaceItemDecoration spaceDecoration = new SpaceItemDecoration(spaceHeight, RecyclerView.VERTICAL);
        mListView.addItemDecoration(spaceDecoration);
        // With no item animator, notifyItemChanged and range refreshes redraw rows without change
        // animations.
        mListView.setItemAnimator(null);
        chatAdapter = new LivingRoomChatAdapter(mListView, viewHolderFactory, new FoldGameFollowMrg(), true);
        chatAdapter.setStickyListener(mStickyFrameLayout);
        // Sticky is disabled on the adapter; applyChatBackground shows or hides the sticky frame
        // itself.
        chatAdapter.setStickyEnabled(false);
        chatAdapter.setFilter(new GameLandFilter());
        mListView.setAdapter(chatAdapter);

        // The chat frame starts hidden. It is shown when the bottom-status bus reports a change,
        // or when the current room's property arrives and the bottom status is not hidden.
        mFltChat.setVisibility(View.GONE);

        if (!CommonViewUtil.isActivityInvalid(getActivity())) {
            // ViewModelProviders.of(activity) returns the activity-scoped instance, so this
            // fragment shares messages and scroll state with other fragments of the same activity.
            chatRoomViewModel = ViewModelProviders.of(getActivity()).get(ChatRoomViewModel.class);
            chatRoomViewModel.setMessageFilter(new GameMessageFilter());

            mListView.addOnScrollListener(new RecyclerView.OnScrollListener() {

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    // Only a visible fragment reports scroll state. Example: after
                    // onHiddenChanged(false) sets suppressScrollSync, the user stops scrolling
                    // mid-list; atBottom is false, and auto-scroll stays true. Once the list stops
                    // at the last item, the flag clears and later idle stops report normally.
                    if (visibleToUser) {
                        chatRoomViewModel.setVisibleState(newState);
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            boolean atBottom = isLastItemVisible();
                            if (!suppressScrollSync) {
                                chatRoomViewModel.setAutoScroll(atBottom);
                            }
                            if (atBottom) {
                                suppressScrollSync = false;
                            }
                        }
                    }
                }
            });

            chatRoomViewModel.getMessages().observe(this, new Observer<List<AbsNotice>>() {
                @Override
                public void onChanged(@Nullable List<AbsNotice> messages) {
                    // 准备更新消息
                    if (messages == null) {
                        // A null list means the messages were reset, so the adapter is emptied.
                        chatAdapter.clearAll();
                    } else {
                        // Adapter auto-scroll follows visibility. The view model passes its
                        // overflow count and auto-scroll flag along with the new messages.
                        chatAdapter.setAutoScroll(visibleToUser);
                        boolean isAdded = chatAdapter.addMessages(messages, chatRoomViewModel.getOverflowCount(), chatRoomViewModel.isAutoScroll());
                        // When the landscape overlay is hidden, a newly added message restores
                        // full opacity and restarts the idle timer, so dimming counts from this
                        // message.
                        if (!landVisible && isAdded) {
                            setChatAlpha(1f);
                        }
                        if (isAdded) {
                            recordInteractionTime();
                        }
                    }
                }
            });

            chatRoomViewModel.getTipVisible().observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(@Nullable Boolean visible) {
                    // A null value is treated as hidden.
                    if (visible!=null && visible){
                        mBtnScrollBottom.setVisibility(View.VISIBLE);
                    }else {
                        mBtnScrollBottom.setVisibility(View.GONE);
                    }
                }
            });

            chatRoomViewModel.getTickTime().observe(this, new Observer<Long>() {
                @Override
                public void onChanged(@Nullable Long now) {
                    // Each tick may dim the chat, but only while the landscape overlay is hidden.
                    if (now!=null && !landVisible) {
                        dimChatIfIdle(now);
                    }
                }
            });

            addDisposable(LivingRoomManager.getInstance().getRoomProperty().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<RoomBean>() {
                @Override
                public void accept(RoomBean roomBean) throws Exception {
                    //房间数据加载完毕
                    if (roomBean != null && roomBean.getId() == LivingRoomManager.getInstance().getRoomId()) {
                        // Only a property whose id matches the current room applies. The frame
                        // then reads the last bottom-status value from the bus, where null counts
                        // as shown.
                        mStickyFrameLayout.refreshSticky();

                        Boolean status = NiMoMessageBus.getInstance().with("messagebus_living_game_bottom_status", Boolean.class).getValue();
                        gameBottomHidden = status != null && status;
                        mFltChat.setVisibility(gameBottomHidden ? View.GONE : View.VISIBLE);
                    }

                }
            }));
        }

        //底部状态栏显示隐藏状态改变
        NiMoMessageBus.getInstance().with("messagebus_living_game_bottom_status", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override public void onChanged(Boolean hidden) {
                gameBottomHidden = hidden;
                mFltChat.setVisibility(gameBottomHidden ? View.GONE : View.VISIBLE);
            }
        });

        //监听弹幕设置点击
        NiMoMessageBus.getInstance().with("barrage_chat_setting_clicked", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                // A settings click recomputes the margin from whether the gift banner is enabled.
                updateBottomMargin(GiftBannerHelper.INSTANCE.isEnabled());
            }
        });

        //弹幕模式，显示方式改变了
        NiMoMessageBus.getInstance().with("barrage_chat_mode_changed", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                // The background is reapplied before the margin because both depend on the new
                // mode.
                applyChatModeFromStatus();
                updateBottomMargin(GiftBannerHelper.INSTANCE.isEnabled());
            }
        });

        //设置弹幕刷新
        NiMoMessageBus.getInstance().with("messagebus_living_chat_list_refresh", Integer.class).observe(this, new Observer<Integer>() {
            @Override public void onChanged(@Nullable Integer position) {
                try {
                    if (mListView != null && chatAdapter != null) {
                        // Positions outside the adapter range are ignored. Any
                        // exception here is printed and swallowed.
                        if (position != null && position >= 0 && position < chatAdapter.getItemCount()){
                            chatAdapter.notifyItemChanged(position);
                        }
                        LogUtil.debug(TAG, "MESSAGEBUS_LIVING_CHAT_LIST_REFRESH position: " + position);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        //同步当前的聊天模式
        applyChatModeFromStatus();

        gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {

            // 手势里很重要的回调，一个separate且有序的事件。
            // 事件分别是onDown–>(onShowPress–>onLongPress | onScroll)–>onFling
            // 双击
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                FullScreenBean bean = new FullScreenBean();
                // A double tap toggles full screen: inside full screen it requests exit with
                // rotation enabled, otherwise entry with rotation disabled.
                if (isFullScreen()) {
                    bean.setEnableRotate(true);
                    bean.setFullScreen(false);
                } else {
                    bean.setEnableRotate(false);
                    bean.setFullScreen(true);
                }
                EventBusManager.post(new FullScreenEvent(1001, bean));
                return super.onDoubleTap(e);
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                EventBusManager.post(new SingleTapEvent(1000,false));
                return super.onSingleTapConfirmed(e);
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

                // While auto-hide is on, a vertical drag of more than 1px counts as interaction.
                // It restarts the idle timer and restores full opacity.
                if (Math.abs(distanceY)>1 && LandBarrageChatStatusHelper.getInstance().isAutoHide()){
                    recordInteractionTime();
                    setChatAlpha(1f);
                }
                return super.onScroll(e1, e2, distanceX, distanceY);
            }
        });

        mListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Every list touch goes to the detector. A true result consumes the event, so the
                // RecyclerView skips its own handling of that event.
                return gestureDetector.onTouchEvent(motionEvent);
            }
        });
    }

    public void recordInteractionTime() {
        lastInteractionTime = System.currentTimeMillis();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPublicGiftBannerEvent(PublicGiftBannerEvent publicBannerEvent) {
        if(publicBannerEvent == null){
            return;
        }
        // A public gift banner always requests the raised margin; updateBottomMargin still gives 0
        // unless avoid-gift-banner is on.
        updateBottomMargin(true);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // After a configuration change the margin drops back to 0 until a banner event raises it
        // again.
        updateBottomMargin(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftBannerAnimEvent(GiftBannerAnimEvent<Boolean> animEvent) {
        if(animEvent == null){
            return;
        }

        updateBottomMargin(animEvent.getData());
    }

    /**
     * Does nothing before the activity is created. Only a banner state with avoid-gift-banner on
     * gives the dimension margin. Example: isAnim true with avoid off gives 0, and isAnim false
     * always gives 0.
     */
    private void updateBottomMargin(boolean isAnim){
        if(!isActivityCreated){
            return;
        }

        if(isAnim){
            int margin = getChatBottomMargin();
            setBottomMargin(!LandBarrageChatStatusHelper.getInstance().isAvoidGiftBanner() ? 0:margin);
        }else{
            setBottomMargin(0);
        }
    }

    private int getChatBottomMargin(){

        // The dimension is read once and cached. A result of 0 is not cached, because only values
        // above 0 pass this check.
        if(cachedBottomMargin > 0){
            return cachedBottomMargin;
        }
        float h = 0.0f;
        h += ResourceUtils.getDimension(mFltChat.getContext(), 2131166074);
        cachedBottomMargin = (int) h;
        return cachedBottomMargin;
    }

    private void setBottomMargin(int bottomMargin){

        // Skips a repeat of the applied margin, so no extra relayout happens. The value is
        // recorded only when the frame exists, so a call made before binding is applied later.
        if(appliedBottomMargin == bottomMargin){
            return;
        }

        if(mFltChat!=null) {
            // The cast requires flt_chat's parent to be a ConstraintLayout.
            ConstraintLayout.LayoutParams flp = (ConstraintLayout.LayoutParams) mFltChat.getLayoutParams();
            flp.bottomMargin = bottomMargin;
            mFltChat.setLayoutParams(flp);
            mFltChat.requestLayout();
            appliedBottomMargin = bottomMargin;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLivingClickEvent(LivingClickEvent event) {
        // Ignores events that arrive after the fragment is detached.
        if(event == null || !isAdded()){
            return;
        }

        if(event.getData() != null){
            final int clickType = event.getCode();
            // For click codes 1040 and 1041, full opacity is restored unless auto-hide is on, and
            // then the background is re-synced. The re-sync sets its own alpha, 1 or 0.6,
            // afterwards.
            if(1041 == clickType || 1040 == clickType){
                if(!LandBarrageChatStatusHelper.getInstance().isAutoHide()){
                    setChatAlpha(1f);
                }
                applyChatModeFromStatus();
            }
        }
    }

    public void setChatAlpha(float alpha) {
        // Keeps the applied value in chatAlpha and skips repeats, so per-tick dimming does not
        // call setAlpha again.
        if (mFltChat != null && alpha != chatAlpha) {
            chatAlpha = alpha;
            mFltChat.setAlpha(alpha);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomLandVisibilityEvent(RoomLandVisibilityEvent event) {
        if (event!=null){
            landVisible = event.getData();
            boolean isTransparent = LandBarrageChatStatusHelper.getInstance().isSemiTransparent();
            // With the overlay shown, semi-transparent mode sets 0.3 and lets touches pass
            // through, and any other mode shows the chat fully. With the overlay hidden,
            // semi-transparent mode dims to 0.5 if idle and otherwise sets 1. In both hidden cases
            // the frame is clickable.
            if (landVisible) {
                if (isTransparent) {
                    //半透
                    setChatAlpha(0.3f);
                    mFltChat.setClickable(false);
                }else {
                    //不透明，完全刷显示
                    setChatAlpha(1f);
                    mFltChat.setClickable(true);
                }
            } else {
                if(isTransparent){
                    //半透
                    if (!dimChatIfIdle(System.currentTimeMillis())) {
                        setChatAlpha(1f);
                    }
                }else {
                    //不透明，完全刷显示
                    setChatAlpha(1f);
                }
                mFltChat.setClickable(true);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScreenLockVisibleNodesEvent(ScreenLockVisibleNodesEvent event) {
        if(null != gestureDetector){
            // While screen-lock nodes are visible, frame_layout sends its touches to the same
            // detector, so taps and double taps still work; otherwise its listener is removed.
            if(event.visible){
                mFrameLayout.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        return gestureDetector.onTouchEvent(motionEvent);
                    }
                });
            }else{
                mFrameLayout.setOnTouchListener(null);
            }

        }
        mFrameLayout.setClickable(event.visible);
    }

    private boolean isLastItemVisible() {
        int position = layoutManager.findLastVisibleItemPosition();
        // NO_POSITION, as on an empty list, counts as at the bottom. Example: with 10 items and
        // item 9 the last visible one, this returns true.
        return position == chatAdapter.getItemCount() - 1 || position == RecyclerView.NO_POSITION;
    }

    @Override
    protected void onEventCenter(EventCenter eventCenter) {

    }

    /**
     * The @Subscribe handlers (banners, clicks, land visibility, screen lock) need the EventBus
     * registration that the base class makes only when asked.
     */
    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    private void applyChatModeFromStatus() {
        // The transparent-background flag chooses between the two chat styles.
        applyChatBackground(LandBarrageChatStatusHelper.getInstance().isTransparentBackground());
    }

    protected void onDataLoaded() {

    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    protected void onStatusChanged(int status) {

    }

    protected View createContentView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.living_room_chat_land;
    }

    protected void onReset() {

    }

    @Override
    protected boolean isAutoAttachEnabled() {
        return true;
    }

    @OnClick(R.id.btn_scroll_bottom)
    public void onViewClicked() {
        // INVISIBLE keeps the button's layout space. The tip LiveData observer later sets it to
        // VISIBLE or GONE.
        mBtnScrollBottom.setVisibility(View.INVISIBLE);
        chatRoomViewModel.setAutoScroll(true);
    }

    private void applyChatBackground(boolean transparent) {
        if (transparent) {
            // Transparent mode uses full alpha, removes bubbles and shows the sticky frame. Normal
            // mode uses the other color, adds bubbles, hides the sticky frame and sets alpha to
            // 0.6.
            mFltChat.setBackgroundColor(ResourceUtils.getColor(2131100629));
            setChatAlpha(1f);
            //透明模式取消气泡
            bubbleDecorator.setEnabled(false);
            mStickyFrameLayout.setStickyVisibility(View.VISIBLE);
        } else {
            mFltChat.setBackgroundColor(ResourceUtils.getColor(2131100387));
            //普通模式添加气泡
            bubbleDecorator.setEnabled(true);
            mStickyFrameLayout.setStickyVisibility(View.GONE);
            setChatAlpha(0.6f);
        }
        //同步弹幕模式改变后，直接刷新列表
        refreshChatAdapter();
    }

    private void refreshChatAdapter() {
        if (chatAdapter != null) {
            // Rebinding every item lets the new decorator state show on existing rows; the list
            // then jumps to the latest message.
            chatAdapter.notifyItemRangeChanged(0, chatAdapter.getItemCount());
            chatAdapter.scrollToLatest();
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Runs only after views and the view model exist. On show, it refreshes the list,
        // suppresses scroll sync until the bottom is reached, sets auto-scroll on and hides the
        // jump button.
        if (chatAdapter!= null && chatRoomViewModel!=null && mBtnScrollBottom!=null) {
            chatAdapter.setAutoScroll(!hidden);
            if (!hidden) {
                refreshChatAdapter();
                suppressScrollSync = true;
                chatRoomViewModel.setAutoScroll(true);
                mBtnScrollBottom.setVisibility(View.INVISIBLE);
            }
        }
        // Updated even when the views are not ready, so later scroll and message callbacks see the
        // new visibility.
        visibleToUser = !hidden;
    }

    /**
     * 超过一段时间，聊天项自动变透明效果
     */
    private boolean dimChatIfIdle(long now) {
        // Dims only while visible with auto-hide on, and returns whether it did. Example: with the
        // last interaction at t, a tick at t+60000 ms sets 0.5 and returns true, while t+59999
        // returns false.
        if (visibleToUser && LandBarrageChatStatusHelper.getInstance().isAutoHide()){
            if (now - lastInteractionTime>=autoHideDelaySec*1000){
                setChatAlpha(.5f);
                return true;
            }
        }
        return false;
    }

    public void setVisibleToUser(boolean visibleToUser) {
        // Lets callers set the flag directly; onHiddenChanged also sets it.
        this.visibleToUser = visibleToUser;
    }
}
