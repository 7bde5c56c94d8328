/*
 * Shows a live room's chat list in a RecyclerView fed by ChatRoomViewModel's message LiveData, and
 * keeps the list on its newest item while the user stays at the bottom. initViews reads the
 * template type and builds the adapter and decorator. It also sets observers for messages, the
 * scroll-to-bottom tip, a message-bus refresh position and the relation-guide result. When the
 * activity's room changes, the fragment resets and later rebinds the view model, restarts two
 * delayed guides (a speak guide through a Handler and a follow check through an Rx timer), and
 * re-arms the first-load scroll. EventBus notices and both guides go through dispatchNotice, which
 * forwards them only while the fragment is added; onDestroyView hands the adapter's messages back
 * to the view model and cancels the pending callbacks.
 */
package com.dallevex.nimo.living_room.ui.fragment.show;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallevex.nimo.common.utils.LazyLoadWorker;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.commons.views.widget.SpaceItemDecoration;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.AbsNotice;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.LivingFollowStatusEvent;
import com.dallevex.nimo.event.LivingRoomMessageEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.adapter.LivingRoomChatAdapter;
import com.dallevex.nimo.living_room.ui.adapter.decorator.BubbleBackgroundDecoratorShow;
import com.dallevex.nimo.living_room.ui.adapter.factory.ShowChatViewHolderFactory;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomBaseFragment;
import com.dallevex.nimo.living_room.ui.manager.FoldShowEnterRoomMrg;
import com.dallevex.nimo.living_room.ui.utils.mock.RoomNoticeDataMockUtil;
import com.dallevex.nimo.living_room.ui.viewmodel.ChatRoomViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.ShowMessageFilter;
import com.dallevex.nimo.living_room.ui.viewmodel.ShowUserInfoViewModel;
import com.dallevex.nimo.living_room.ui.widget.show.FadingEdgeLayout;
import com.dallevex.nimo.livingroom.utils.LivingConstant;
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.account.bean.RelationOptionResponse;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.living_room.bean.FollowGuideBean;
import com.dallevex.nimo.repository.living_room.bean.SpeakGuideBean;
import com.dallevex.nimo.repository.living_room.bean.WarpGuideResponse;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment to show chat messages in liveing room.
 */
public class LivingShowChatRoomFragment extends LivingRoomBaseFragment {
    private static final String TAG = "LivingShowChatRoomFragment";
    /**
     * Delay before the speak guide notice is posted, in milliseconds (60 seconds), passed to
     * Handler.postDelayed in scheduleSpeakGuide.
     */
    private static final long SPEAK_GUIDE_DELAY_MS = 60000;
    /**
     * Delay, in seconds, before the relation lookup that may lead to the follow guide; used by the
     * Rx timer in scheduleFollowGuide.
     */
    private static final long FOLLOW_GUIDE_DELAY_SECONDS = 30;

    /**
     * The view models
     */
    private ChatRoomViewModel chatRoomViewModel;

    /**
     * The current room info. Maybe null if no room is set yet.
     */
    private RoomBean roomBean;

    /**
     * The chat list view area.
     */
    @BindView(R.id.list_view)
    SnapPlayRecyclerView mListView;

    /**
     * The scroll bottom button.
     */
    @BindView(R.id.btn_scroll_bottom)
    TextView mBtnScrollBottom;

    /**
     * The chat list container
     */
    @BindView(R.id.ll_chat_body)
    View mChatListContainer;

    /**
     * The fading edge area of chat list view.
     */
    @BindView(R.id.fading_edge_layout)
    FadingEdgeLayout fadingEdgeLayout;

    /**
     * The root view of chat room content.
     */
    @BindView(R.id.root_show_chat_container)
    View mShowRoomChatContainer;

    /**
     * Activity-scoped view model shared with the activity's other fragments; initViews observes
     * its relationGuide and scheduleFollowGuide triggers the lookup that fills it.
     */
    private ShowUserInfoViewModel userInfoViewModel;

    private LivingRoomChatAdapter chatAdapter;
    private LinearLayoutManager layoutManager;
    private BubbleBackgroundDecoratorShow bubbleDecorator;
    /**
     * Bound to the looper of the thread that creates the fragment and used only for the speak
     * guide, so scheduleSpeakGuide and onDestroyView can clear all of its callbacks without
     * touching anything else.
     */
    private Handler handler = new Handler();
    /**
     * True while the list follows new items; it mirrors the adapter's force-load flag and is
     * changed only through setAutoScrolling, which leaves it alone while the adapter is null.
     */
    private boolean isAutoScrolling = false;
    /**
     * Set back to true on every room change; the first message batch after that queues the delayed
     * animated scroll and clears it, so later batches scroll normally.
     */
    private boolean isFirstLoad = true;
    /**
     * Pending follow-guide timer; cancelFollowGuide disposes it before a new one starts and again
     * in onDestroyView.
     */
    private Disposable followGuideDisposable;
    /**
     * Default 2 is used when there are no arguments or the key is absent; initViews passes the
     * value to the view-holder factory and the bubble decorator.
     */
    private int templateType = 2; //房间模版

    /**
     * Stores the template in the arguments Bundle, which the framework keeps across fragment
     * re-creation; initViews reads it back under the same key.
     */
    public static LivingShowChatRoomFragment newInstance(int templateType) {
        LivingShowChatRoomFragment fragment = new LivingShowChatRoomFragment();
        Bundle args = new Bundle();
        args.putInt("templateType", templateType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.living_show_chat_room;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected boolean isLazyLoadEnabled() {
        return true;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onNetConnected() {

    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initViews() {
        // Read first because the factory and decorator built below depend on templateType.
        Bundle args = getArguments();
        if (args != null) {
            templateType = args.getInt("templateType", 2);
        }

        layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        mListView.setLayoutManager(layoutManager);
        mListView.addItemDecoration(new SpaceItemDecoration(DensityUtil.dip2px(getContext(), 6.0F), 1));
        // With no item animator, inserted or changed rows are redrawn in place without change
        // animations.
        mListView.setItemAnimator(null);

        ShowChatViewHolderFactory factory = new ShowChatViewHolderFactory(templateType);
        bubbleDecorator = new BubbleBackgroundDecoratorShow(templateType);
        factory.setDecorator(bubbleDecorator);

        chatAdapter = new LivingRoomChatAdapter(mListView, factory, new FoldShowEnterRoomMrg(), false);
        mListView.setAdapter(chatAdapter);

        mListView.setForceInterceptTouchEvent(true);

        // Starts with the small 1dp top fade of the non-auto-scrolling state; lastFadingSize is
        // still -1 here, so the update runs unless the layout or activity is missing.
        updateFadingEdge(false);


        FragmentActivity activity = getActivity();

        // Without an activity, userInfoViewModel stays null and the room info is not observed, so
        // no room is ever bound.
        if (activity != null) {
            //业务处理中心
            userInfoViewModel = ViewModelProviders.of(activity).get(ShowUserInfoViewModel.class);
            observeRoomInfo(activity);
        }

        // Scoped to this fragment rather than the activity, so this message state belongs to this
        // chat list alone.
        chatRoomViewModel = ViewModelProviders.of(this).get(ChatRoomViewModel.class);

        // set message filter, to ignore default messages.
        chatRoomViewModel.setMessageFilter(new ShowMessageFilter());


        // add scroll listener
        mListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (chatRoomViewModel != null) {
                    chatRoomViewModel.setVisibleState(newState);
                }

                // Only a list at rest is checked, so positions passed during a fling do not flip
                // the view model's auto-scroll flag or hide the button.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    boolean atBottom = isAtBottom();
                    setScrollAtBottom(atBottom);
                }

                // Any scroll state change, including a user drag, turns auto-scrolling and the
                // larger fade back on; it is turned off only on a room change or when the notices
                // are cleared.
                if (!isAutoScrolling) {
                    setAutoScrolling(true);
                }
            }
        });

        // Appends a plain footer view, at least 50 pixels tall, below the chat items.
        RelativeLayout relativeLayout = new RelativeLayout(getContext());
        relativeLayout.setMinimumHeight(50);
        relativeLayout.setBackgroundColor(ResourceUtils.getColor(2131100404));
        mListView.addFooterView(relativeLayout);

        // Other components post an item position under this key to redraw a single chat row.
        NiMoMessageBus.getInstance().with("messagebus_living_chat_list_refresh", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer position) {
                try {
                    if (mListView == null || chatAdapter == null) {
                        return;
                    }

                    // Null and out-of-range positions are never refreshed. The log
                    // line still runs for them.
                    if (position != null && position >= 0 && position < chatAdapter.getItemCount()) {
                        chatAdapter.notifyItemChanged(position);
                    }

                    LogUtil.d(TAG, "MESSAGEBUS_LIVING_CHAT_LIST_REFRESH position: " + position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // observer data changes
        chatRoomViewModel.getMessages().observe(this, new Observer<List<AbsNotice>>() {
            @Override
            public void onChanged(@Nullable List<AbsNotice> notices) {
                if (notices == null) {
                    // notices is reset, remove all messages
                    handleNoNotices();
                } else {
                    // jump to bottom if needed.
                    boolean atBottom = false;
                    if (chatRoomViewModel != null) {
                        // isAutoScroll holds the at-bottom state last stored through
                        // setScrollAtBottom, so the adapter jumps to new items only if the user
                        // was at the bottom.
                        atBottom = chatRoomViewModel.isAutoScroll();
                        // On the first batch after a room change the adapter is told not to jump;
                        // scrollRunnable instead animates to the bottom 500 ms later, and the flag
                        // is cleared so the next batches use the view model's value.
                        if (isFirstLoad) {
                            scheduleScroll();
                            atBottom = false;
                            isFirstLoad = false;
                        }
                        setScrollAtBottom(atBottom);

                        // set new message list
                        chatAdapter.addMessages(notices, chatRoomViewModel.getOverflowCount(), atBottom);
                    }
                }
            }
        });

        chatRoomViewModel.getTipVisible().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean visible) {
                // The button shows only when the view model asks for the tip and auto-scrolling is
                // on; a null or false value hides it.
                if (visible != null && visible && isAutoScrolling) {
                    showScrollBottomButton(true);
                } else {
                    showScrollBottomButton(false);
                }
            }
        });


        // The parent view group normally clears this request when a new touch begins, so it covers
        // only the current gesture.
        mListView.getParent().requestDisallowInterceptTouchEvent(true);

        userInfoViewModel.relationGuide.observe(this, new Observer<WarpGuideResponse<RelationOptionResponse>>() {
            @Override
            public void onChanged(@Nullable WarpGuideResponse<RelationOptionResponse> response) {
                // A reply for a different anchor than the current room is dropped, since the timed
                // request can finish after a room switch.
                if (response != null && response.data != null && response.data.data != null && roomBean != null) {
                    if (roomBean.getAnchorId() != response.anchorId) {
                        return;
                    }
                    // relationship 1 or 2: the anchor is already followed
                    if (response.data.data.relationship == 1 ||
                            response.data.data.relationship == 2) {
                        roomBean.setFollow(true);
                    } else {
                        // Any other relationship value marks the room unfollowed, records the
                        // guide-show event and puts a notice of type 18 carrying the anchor's id
                        // and avatar into the chat.
                        roomBean.setFollow(false);
                        FollowGuideBean followGuideBean = new FollowGuideBean(roomBean.getId(), roomBean.getAnchorId(),
                                roomBean.getAnchorAvatarUrl(), 0);
                        DataTrackerManager.getInstance().trackEvent(LivingConstant.EVENT_FOLLOW_GUIDE_SHOW, null);
                        dispatchNotice(new LivingRoomMessageEvent(18, followGuideBean));
                    }
                }
            }
        });
    }

    @Override
    protected void onNetStateChanged(int roomId) {

    }

    @Override
    protected void onEventCenter(EventCenter event) {

    }

    @Override
    protected void loadData() {

    }

    private void subscribeMockNotices() {
        // fake notices, send to chat view.
        RoomNoticeDataMockUtil.getOrCreateInstance().setListener((notices, notice) -> {
            onNoticeReceived((List<AbsNotice>) notices, notice);
        });
    }

    private void onNoticeReceived(List<AbsNotice> notices, AbsNotice notice) {
        dispatchNotice(notice);
    }

    /**
     * The isFirstLoad guard lets only the first batch after a room change queue the scroll;
     * removing any pending copy first keeps at most one queued.
     */
    private void scheduleScroll() {
        if (!isFirstLoad) return;
        if (mListView != null) {
            mListView.removeCallbacks(scrollRunnable);
            mListView.postDelayed(scrollRunnable, 500);
        }
    }

    /**
     * Kept as a field so that the same instance can be removed from the list's queue in
     * scheduleScroll and onDestroyView.
     */
    private final Runnable scrollRunnable = () -> {
        animateToBottom();
    };

    private void animateToBottom() {
        // 强制设置为true
        setScrollAtBottom(true);
        // The view model flag is set before this check, so it stays true even when the activity is
        // gone and no animation runs.
        if (CommonViewUtil.isActivityInvalid(getActivity())) {
            return;
        }
        checkAutoScroll();

        if (mListView != null && chatAdapter != null && chatAdapter.getItemCount() > 0) {
            int last = chatAdapter.getItemCount() - 1;
            // With a single item last is 0 and nothing animates; with 40 items the animator steps
            // through positions 0 to 39 over 1000 ms.
            if (last <= 0) {
                return;
            }
            ValueAnimator animator = ValueAnimator.ofInt(0, last);
            animator.setDuration(1000);
            animator.addUpdateListener(valueAnimator -> onScrollAnimationUpdate(last, valueAnimator));
            animator.start();
        }
    }

    /**
     * Each frame jumps straight to the animated position instead of smooth-scrolling; once the
     * final value arrives, the list is marked auto-scrolling and at bottom.
     */
    private void onScrollAnimationUpdate(int last, ValueAnimator valueAnimator) {
        int value = (int) valueAnimator.getAnimatedValue();
        mListView.scrollToPosition(value);
        if (value == last) {
            setAutoScrolling(true);
            setScrollAtBottom(true);
        }
    }

    private void checkAutoScroll() {
        // Turns auto-scrolling on only when it is off and the layout manager holds items.
        if (!isAutoScrolling &&
                layoutManager != null &&
                (layoutManager.getItemCount() > 0)
        ) {
            setAutoScrolling(true);
        }
    }

    /**
     * The adapter flag and isAutoScrolling change together, and only when the adapter exists; the
     * fade edge is updated either way.
     */
    private void setAutoScrolling(boolean autoScrolling) {
        if (chatAdapter != null) {
            chatAdapter.setForceLoad(autoScrolling);
            isAutoScrolling = autoScrolling;
        }

        updateFadingEdge(autoScrolling);
    }

    /**
     * Each non-null room from the activity's room info resets this fragment's chat state; null
     * values are ignored.
     */
    private void observeRoomInfo(FragmentActivity activity) {
        // observe current room info
        NiMoLivingRoomInfoViewModel roomViewModel = ViewModelProviders.of(activity).get(NiMoLivingRoomInfoViewModel.class);

        roomViewModel.currentRoomLiveData.observe(this, new Observer<RoomBean>() {
            @Override
            public void onChanged(@Nullable RoomBean newRoomBean) {
                if (newRoomBean != null) {
                    roomBean = newRoomBean;
                    // resetRoom runs from the init callback and bindRoom from the delay callback,
                    // at times set by LazyLoadWorker; both check the view model for null.
                    LazyLoadWorker lazyLoadWorker = new LazyLoadWorker();
                    lazyLoadWorker.startLazyTimerWithInit(new LazyLoadWorker.InitCallBack() {
                        @Override
                        public void onInitialized() {
                            if (chatRoomViewModel != null) {
                                chatRoomViewModel.resetRoom();
                            }
                        }
                    }, new LazyLoadWorker.LazyCallBack() {
                        @Override
                        public void onDelayElapsed() {
                            if (chatRoomViewModel != null) {
                                // roomBean is read when the delay ends, so if a newer room arrived
                                // meanwhile, that newer room is the one bound.
                                chatRoomViewModel.bindRoom(roomBean, roomBean.isFloating());
                            }
                        }
                    });

                    // A logged-out user is treated as not following, whatever the room data says.
                    if (!UserMgr.getInstance().isLogin()) {
                        roomBean.setFollow(false);
                    }

                    scheduleFollowGuide(roomBean);
                    scheduleSpeakGuide(roomBean);

                    //重新设置为true
                    isFirstLoad = true;
                    // Auto-scrolling stays off until the first batch's scroll animation or a user
                    // scroll turns it back on.
                    setAutoScrolling(false);
                }
            }
        });
    }

    /**
     * Last applied fade size in dp, -1 before any update, so updateFadingEdge can skip a repeat of
     * the same size.
     */
    private int lastFadingSize = -1;

    /**
     * Auto-scrolling uses a 12dp top fade, otherwise 1dp, and only the top edge fades; for 12,
     * setGradientSizes gets the pixel value from dip2px while setGradientSizeTop gets 12 as given.
     */
    private void updateFadingEdge(boolean autoScrolling) {
        int fadingSizeDes = autoScrolling ? 12 : 1;
        // lastFadingSize is stored only after an update completes, so a call made while the layout
        // or activity is missing is retried on the next call.
        if (lastFadingSize == fadingSizeDes || fadingEdgeLayout == null || getActivity() == null) {
            return;
        }
        int fadingSize = DensityUtil.dip2px(getActivity(), fadingSizeDes);
        fadingEdgeLayout.setFadeEdges(true, false, false, false);
        fadingEdgeLayout.setGradientSizes(fadingSize, 0, 0, 0);
        fadingEdgeLayout.setGradientSizeTop(fadingSizeDes);

        lastFadingSize = fadingSizeDes;
    }

    /**
     * Runs when the messages LiveData emits null: it empties the list, turns auto-scrolling off
     * and hides the button.
     */
    private void handleNoNotices() {
        chatAdapter.clearAll();
        setAutoScrolling(false);
        showScrollBottomButton(false);
    }

    private void scheduleSpeakGuide(RoomBean room) {
        // A null token removes every pending callback, which here means any earlier speak guide,
        // because this handler holds nothing else.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The guide is shown only when the view model is null or its hasSentMessage flag
                // is false; the tracking event fires even when room is null, but the notice needs
                // a room.
                if (!isChatReadOnly()) {
                    DataTrackerManager.getInstance().trackEvent(LivingConstant.EVENT_SPEAK_GUIDE_SHOW, null);
                    if (room != null) {
                        SpeakGuideBean speakGuideBean = new SpeakGuideBean(room.getId(), room.getAnchorId());
                        dispatchNotice(new LivingRoomMessageEvent(19, speakGuideBean));
                    }
                }
            }
        }, SPEAK_GUIDE_DELAY_MS);
    }

    private boolean isChatReadOnly() {
        return chatRoomViewModel != null && chatRoomViewModel.hasSentMessage;
    }

    /**
     * Public so that callers can stop a pending follow guide; calling it again after the timer is
     * disposed has no further effect.
     */
    public void cancelFollowGuide() {
        if (followGuideDisposable != null) {
            followGuideDisposable.dispose();
        }
    }

    /**
     * The timer waits on the computation scheduler and delivers on the main thread, where it asks
     * userInfoViewModel for the relation; the answer comes back through the relationGuide observer
     * set up in initViews.
     */
    private void scheduleFollowGuide(RoomBean room) {
        cancelFollowGuide();
        followGuideDisposable = Observable.timer(FOLLOW_GUIDE_DELAY_SECONDS, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (room != null && userInfoViewModel != null) {
                            userInfoViewModel.getRelationGuide(room.getAnchorId());
                        }
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowStatusEvent(LivingFollowStatusEvent event) {
        // Events that arrive while detached or before a room is known are ignored; otherwise the
        // event is passed on to the message-bus listeners of follow-status changes.
        if (!isAdded() || event == null) {
            return;
        }

        if (roomBean == null) {
            return;
        }
        NiMoMessageBus.getInstance().with("show_follow_status_change", LivingFollowStatusEvent.class).post(event);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (chatRoomViewModel != null) {
            // Paired with onStop, so the view model's bottom-visible flag is true from resume
            // until stop.
            chatRoomViewModel.setBottomVisible(true);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (chatRoomViewModel != null) {
            chatRoomViewModel.setBottomVisible(false);
        }
    }

    private boolean isAtBottom() {
        // -1 means no visible item, as in an empty or not yet laid-out list, and counts as at
        // bottom; with 20 items the list is at bottom when position 19 is the last visible one.
        int last = layoutManager.findLastVisibleItemPosition();
        return last == chatAdapter.getItemCount() - 1 || last == -1;
    }

    // receive messages from other thread events.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LivingRoomMessageEvent message) {
        dispatchNotice(message);
    }

    private void dispatchNotice(AbsNotice notice) {
        // Notices are dropped while the fragment is not added, so guide timers or bus events that
        // fire after detach add nothing.
        if (isAdded()) {
            sendNotice(notice);
        }
    }

    /**
     * Dispatch a notice message. it will be added to chat list.
     *
     * @param message the notice to be added.
     */
    public void sendNotice(AbsNotice message) {
        if (chatRoomViewModel != null && message != null) {
            chatRoomViewModel.dispatchNotice(message);
        }
    }

    /**
     * True also hides the scroll-to-bottom button; false only updates the view model and leaves
     * the button as it is.
     */
    private void setScrollAtBottom(boolean atBottom) {
        if (chatRoomViewModel != null) {
            chatRoomViewModel.setAutoScroll(atBottom);
        }

        if (atBottom) {
            showScrollBottomButton(false);
        }

    }

    private void showScrollBottomButton(boolean show) {
        if (mBtnScrollBottom != null) {
            mBtnScrollBottom.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Jumps to the last item without animation and marks the list at bottom, which hides the
     * button.
     */
    @OnClick(R.id.btn_scroll_bottom)
    public void onViewClicked() {
        setScrollAtBottom(true);
        if (mListView != null && chatAdapter != null && chatAdapter.getItemCount() > 0) {
            mListView.scrollToPosition(chatAdapter.getItemCount() - 1);
        }
    }

    @Override
    public void onDestroyView() {
        // Hands the adapter's current messages back to the view model before releasing it, then
        // cancels the speak guide, the queued first-load scroll and the follow timer, so none of
        // them fire after the view is gone.
        super.onDestroyView();
        if (chatRoomViewModel != null) {
            if (chatAdapter != null) {
                chatRoomViewModel.publishEvents((List<LivingRoomMessageEvent>) chatAdapter.getMessages());
            }
            chatRoomViewModel.release();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (mListView != null) {
            mListView.removeCallbacks(scrollRunnable);
        }
        cancelFollowGuide();
    }

    /**
     * The @Subscribe handlers above need the EventBus registration.
     */
    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }
}
