/*
 * Queues enter-room notices that arrive over the event bus and plays them one at a time through
 * item views created on first use: a single VIP view and rank views for slots 1 and 2. Incoming
 * events are filtered by displayMode and the current orientation, and each queue is capped at 100.
 * VIP events always play before queued rank events. The item views report back through IEnterRoom,
 * and a finish or skip pulls the next event. clearAnimation empties both queues and cancels the
 * item views on detach, when a new room arrives, and on orientation changes away from the display
 * mode.
 */
package com.dallevex.nimo.living_room.ui.widget.enterRoom;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.R;
import com.dallevex.nimo.event.EnterRoomMessageEvent;
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.utils.LogUtil;
import com.calnorel.wup.nimobase.NewUserEnterRoomNotice;
import com.calnorel.wup.nimobase.NoRankUserEnterRoomNotice;

import java.util.ArrayDeque;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用户进入房间VIP动画，高级动画View
 */
public class EnterRoomEffectView extends FrameLayout implements IEnterRoom {
    /**
     * Set when an event is taken from a queue, and cleared by the item views' finish or skip
     * callbacks. While it is true, new events are only queued.
     */
    public boolean isPlaying;
    private ArrayDeque<EnterRoomMessageEvent> rankEventQueue;
    private ArrayDeque<EnterRoomMessageEvent> vipEventQueue;
    private RankItemView rankOneView; //第一排名动效
    private RankItemView rankTwoView; //第二排名动效
    private VipItemView vipItemView;
    /**
     * An event that arrives while its queue already holds 100 is dropped rather than queued.
     */
    private static final int MAX_QUEUE_SIZE = 100; //队列数量上限
    private boolean isLandscape; //横屏状态
    /**
     * In onEnterRoomMessage, 1 accepts events only in portrait, 2 only in landscape, and 3 in
     * both. Read from the styleable at index 0 with a default of 1; without attributes it stays 0,
     * which accepts nothing.
     */
    private int displayMode; //竖屏或者横屏显示

    public EnterRoomEffectView(Context context) {
        this(context,null);
    }

    public EnterRoomEffectView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
        init(context,attrs);
    }

    public EnterRoomEffectView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        vipEventQueue = new ArrayDeque<>();
        rankEventQueue = new ArrayDeque<>();
        isLandscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        if(attrs != null){
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.enter_room_view);
            displayMode = ta.getInt(0, 1);
            ta.recycle();
        }
        // The room is observed only when the host context's class name matches the living room
        // activity. That context is then cast to AppCompatActivity to serve as lifecycle owner and
        // view-model scope.
        if (context != null && "com.dallevex.nimo.living_room.ui.LivingRoomActivity".equals(context.getClass().getName())) {
            AppCompatActivity lifeCycle = (AppCompatActivity) context;
            NiMoLivingRoomInfoViewModel roomInfoViewModel = ViewModelProviders.of(lifeCycle).get(NiMoLivingRoomInfoViewModel.class);
            roomInfoViewModel.currentRoomLiveData.observe(lifeCycle, roomBean -> onRoomInfoChanged(roomBean));
        }
    }

    private void onRoomInfoChanged(RoomBean bean) {
        // Null or non-positive room IDs are ignored, so only a real room clears pending effects.
        if (bean != null && bean.getId()>0){
            LogUtil.debug("EnterRoomEffectView", "init roomInfo and clearAnimation " + bean.getId());
            clearAnimation();//初始化房间信息后清除动画
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (displayMode == 1 && newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {//竖屏展示和横屏切换时需要移除动画
            clearAnimation();
        } else if (displayMode == 2 && newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {//横屏展示和竖屏切换时需要移除动画
            clearAnimation();
        }
        // Updated after the checks above, so later events are filtered against the new
        // orientation.
        isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBusManager.unregister(this);
        clearAnimation();

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration on attach pairs with unregistration on detach, so events are received only
        // while the view is in a window.
        EventBusManager.register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEnterRoomMessage(EnterRoomMessageEvent event) {
        //横屏按照横屏规则，竖屏按照竖屏规则
        if (displayMode == 3
                || (displayMode == 2 && isLandscape)
                || (displayMode == 1 && !isLandscape)
        ) {
            // Code 103 goes to the VIP queue and 101 to the rank queue; other codes, or events
            // with null data, are ignored.
            if (event.getCode() == 103 && event.getData() != null) {
                enqueueVipEvent(event);
            } else if (event.getCode() == 101 && event.getData() != null) {
                enqueueRankEvent(event);
            }
        }
    }

    private void enqueueRankEvent(EnterRoomMessageEvent event) {
        if (rankEventQueue != null && rankEventQueue.size() < MAX_QUEUE_SIZE) {
            rankEventQueue.add(event);
            playNextEvent();
        }
    }

    public void enqueueVipEvent(EnterRoomMessageEvent event) {
        // Besides the size cap, only VIP notices whose effect type is 3 are accepted. The data
        // must be a NoRankUserEnterRoomNotice, or the cast throws.
        if (vipEventQueue != null && vipEventQueue.size() < MAX_QUEUE_SIZE && ((NoRankUserEnterRoomNotice)event.getData()).iEffectType == 3) {
            vipEventQueue.add(event);
            playNextEvent();
        }
    }

    private void playNextEvent() {
        // Only one effect plays at a time; the finish and skip callbacks call back into this
        // method to drain the queues.
        if (isPlaying) return;
        if (vipEventQueue.isEmpty() && rankEventQueue.isEmpty()) {
            return;
        }
        isPlaying = true;
        // VIP events take priority, so a rank event waits until the VIP queue is empty.
        if (!vipEventQueue.isEmpty()) {
            EnterRoomMessageEvent first = vipEventQueue.poll();
            playVipEvent(first);
        } else {
            EnterRoomMessageEvent first = rankEventQueue.poll();
            playRankEvent(first);
        }
    }

    private void playVipEvent(EnterRoomMessageEvent event) {
        // The VIP view is built once, from the first VIP notice, and reused for every later event.
        if (vipItemView == null) { //单例
            createVipItemView((NoRankUserEnterRoomNotice) event.getData());
        }
        vipItemView.showEnterRoomEvent(event);
    }

    private void createVipItemView(NoRankUserEnterRoomNotice value) {
        vipItemView = new VipItemView(this, value);
        vipItemView.setListener(this);
    }

    private void playRankEvent(EnterRoomMessageEvent event) {
        NewUserEnterRoomNotice notice = (NewUserEnterRoomNotice) event.getData();
        // The notice's effect type picks the slot: 1 and 2 use their own rank view, and any other
        // value is skipped at once through onEffectSkipped so the queues keep moving.
        int rank = notice.getIEffectType();
        if (rank == 1) { //1号位
            if (rankOneView == null) {
                createRankItemView(rank, notice);
            }
            rankOneView.showEnterRoomEvent(event);
            rankOneView.start();
        } else if (rank == 2) { //2号位
            if (rankTwoView == null) {
                createRankItemView(rank, notice);
            }
            rankTwoView.showEnterRoomEvent(event);
            rankTwoView.start();
        } else {
            onEffectSkipped();
        }
    }

    private void createRankItemView(int rank, NewUserEnterRoomNotice value) {
        if (rank == 1) {
            rankOneView = new RankItemView(this, value,displayMode);
            rankOneView.setListener(this);
        } else if (rank == 2) {
            rankTwoView = new RankItemView(this, value,displayMode);
            rankTwoView.setListener(this);
        } else {
            isPlaying = false;
        }
    }

    @Override
    public void show() {
        // Called back by an item view as it appears; it marks playback busy and makes this
        // container visible.
        isPlaying = true;
        setVisibility(VISIBLE);
    }

    @Override
    public void onEffectFinished() {
        isPlaying = false;
        playNextEvent();
    }

    @Override
    public void onEffectSkipped() {
        isPlaying = false;
        playNextEvent();
    }

    @Override
    public void clearAnimation() {
        // Besides the base behaviour, this drops all queued events and cancels each item view that
        // exists; the item views themselves are kept for reuse.
        if(vipEventQueue != null){
            vipEventQueue.clear();
        }
        if(rankEventQueue != null){
            rankEventQueue.clear();
        }
        if(vipItemView != null){
            vipItemView.cancel();
        }
        if(rankOneView != null) {
            rankOneView.cancel();
        }
        if(rankTwoView != null) {
            rankTwoView.cancel();
        }
    }

    /**
     * Stops only the VIP view's animation; the queues and isPlaying are left as they are.
     */
    public void hideVipItem() {
        if (vipItemView != null){
            vipItemView.stopAwesomeAnimation();
        }
    }
}
