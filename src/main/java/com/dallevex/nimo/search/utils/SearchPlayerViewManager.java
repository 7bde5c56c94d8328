/*
 * Keeps one shared live-room player inside the search result list and moves it to whichever
 * visible user card's player container sits within the list. attachPlayer is the entry point: it
 * finds that card, then starts playback there, moves the existing player view to a rebound holder,
 * or stops playback when no card qualifies. currentPosition, currentHolder, containerLayout and
 * coverView record where the player lives, and reset() clears them. While a room plays, the
 * manager is the session's status listener, so the cover hides once playback starts.
 */
package com.dallevex.nimo.search.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.commons.views.widget.SnapPlayAdapter;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.NiMoPlayState;
import com.dallevex.nimo.livingroom.floating.manager.LivingFloatingMediaManager;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.livingroom.manager.status.VideoPlayerStatusListener;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.search.bean.BaseSearchBean;
import com.dallevex.nimo.repository.search.bean.SearchUserBean;
import com.dallevex.nimo.search.adapter.ContentAdapter;
import com.dallevex.nimo.search.adapter.viewholder.UserOnlineViewHolder;
import com.dallevex.nimo.utils.LogUtil;

import java.util.List;

public class SearchPlayerViewManager implements VideoPlayerStatusListener {

    private static final String TAG = "PlayerViewManager";
    private static SearchPlayerViewManager instance;

    /**
     * Adapter position of the card hosting the player; it is -1 after reset() and 0 before the
     * first reset.
     */
    private int currentPosition;

    private FrameLayout containerLayout;
    private RecyclerView.ViewHolder currentHolder;
    private ImageView coverView;
    /**
     * The view obtained from the media session that renders video; it is moved between card
     * containers.
     */
    private ViewGroup playerContainer;

    /**
     * Anchor id of the room being played, or -1 after reset().
     */
    private long anchorUserId;

    public static SearchPlayerViewManager getInstance() {
        if (instance == null) {
            synchronized (SearchPlayerViewManager.class) {
                if (instance == null) {
                    instance = new SearchPlayerViewManager();
                }
            }
        }
        return instance;
    }

    private SearchPlayerViewManager() {

    }

    public long getAnchorUserId() {
        return anchorUserId;
    }

    /**
     * Returns null on every path; the work it does is placing the player. Nothing happens while
     * the floating player is active, or while the list is scrolling or has no layout manager or
     * adapter.
     */
    public View attachPlayer(final SnapPlayRecyclerView snapPlayRecyclerView) {
        try {
            if (LivingFloatingMediaManager.getInstance().isActive()){
                return null ;
            }

            if (null == snapPlayRecyclerView) {
                return null;
            }

            if (snapPlayRecyclerView.getLayoutManager() == null) {
                return null;
            }
            if (snapPlayRecyclerView.getAdapter() == null) {
                return null;
            }
            if (snapPlayRecyclerView.getStatus() != RecyclerView.SCROLL_STATE_IDLE) {
                return null;
            }
            // Assumes a GridLayoutManager and a ContentAdapter; any other type throws
            // ClassCastException, which the outer catch swallows.
            RecyclerView.LayoutManager layoutManager = snapPlayRecyclerView.getLayoutManager();
            SnapPlayAdapter snapPlayAdapter = (SnapPlayAdapter) snapPlayRecyclerView.getAdapter();
            ContentAdapter adapter = (ContentAdapter) snapPlayRecyclerView.getRecycleViewAdapter();
            RecyclerView.ViewHolder targetHolder = null;
            FrameLayout targetContainerLayout = null;
            ImageView coverView = null;
            int position = -1;
            int visibleFirstPosition = ((GridLayoutManager) layoutManager).findFirstVisibleItemPosition();
            int visibleLastPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
            LogUtil.d(TAG, "firstPosition:" + visibleFirstPosition + " " + visibleLastPosition + " " + snapPlayRecyclerView.getStatus());
            List<BaseSearchBean> list = adapter.items;

            for (int i = visibleFirstPosition; i <= visibleLastPosition; i++) {
                // Position 0 is never a candidate, so any match is at least 1.
                if (i < 1) {
                    continue;
                }
                RecyclerView.ViewHolder tempHolder = snapPlayRecyclerView.findViewHolderForAdapterPosition(i);
                if (tempHolder instanceof UserOnlineViewHolder
                        && ((UserOnlineViewHolder) tempHolder).getPlayerContainer() != null) {
                    FrameLayout containerLayout = ((UserOnlineViewHolder) tempHolder).getPlayerContainer();
                    // The first qualifying card from the top wins, even when a later card shows
                    // more of itself on screen.
                    if (isOverlapping(containerLayout, snapPlayRecyclerView)) {
                        targetContainerLayout = containerLayout;
                        position = i;
                        targetHolder = tempHolder;
                        coverView = ((UserOnlineViewHolder) tempHolder).getPlayerBgView();
                        break;
                    }
                }
            }
            // No card qualifies, so playback stops and all placement state is cleared.
            if (position < 1) {
                stopPlayer(true);
                return null;
            }

            // Same position as before: if playback has stopped, it restarts in the new container;
            // if it still plays but the holder was rebound, the player view moves over instead of
            // the stream restarting.
            if (position == currentPosition) {
                if (!LivingMediaSessionManager.getInstance().isPlaying()) {
                    if (containerLayout != null) {
                        // Adapter position minus header count gives the item index; with one
                        // header, position 3 reads items[2].
                        final BaseSearchBean item = list.get(position - snapPlayAdapter.getHeaderCount());
                        if (item instanceof SearchUserBean) {
                            playUserRoom(targetContainerLayout, coverView, (SearchUserBean) item);
                        }
                    }
                } else {
                    if (targetHolder != currentHolder && containerLayout != null) {
                        if (playerContainer == null){
                            playerContainer = LivingMediaSessionManager.getInstance().getOverlayContainer();
                        }
                        containerLayout.removeView( playerContainer);
                        targetContainerLayout.addView(playerContainer);
                        currentHolder = targetHolder;
                        containerLayout = targetContainerLayout;
                        this.coverView = coverView;
                    }
                }
                return null;
            }
            // New position: the old room stops without a reset, and the state is overwritten below
            // only when the item is a SearchUserBean.
            if (targetHolder instanceof UserOnlineViewHolder) {
                stopPlayer(false);
                BaseSearchBean base = list.get(position - snapPlayAdapter.getHeaderCount());
                if (base instanceof SearchUserBean) {
                    playUserRoom(targetContainerLayout, coverView, (SearchUserBean) base);
                    currentPosition = position;
                    currentHolder = targetHolder;
                    containerLayout = targetContainerLayout;
                    this.coverView = coverView;
                }
            } else {
                stopPlayer(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds a RoomBean from the search entry, attaches the session's play container to the card,
     * shows the cover until status code 101 arrives, and plays the room unmuted. Does nothing when
     * the container or the item is null.
     */
    private void playUserRoom(FrameLayout containerLayout, ImageView coverView, SearchUserBean item) {
        if (containerLayout == null || item == null)
            return;
        RoomBean roomBean = new RoomBean();
        roomBean.setRoomType(item.getRoomType());
        roomBean.setTemplateType(item.getTemplateType());
        roomBean.setBusinessType(item.getBusinessType());
        roomBean.setId(item.getUserId());
        roomBean.setAnchorId(item.getUdbUserId());
        roomBean.setmStreamPkg(item.getmStreamPkg());
        // Registering before playback lets onPlayerStatusChanged see the first state change.
        LivingMediaSessionManager.getInstance().setPlayerStatusListener(this);
        playerContainer = LivingMediaSessionManager.getInstance().getPlayContainer();
        LivingMediaSessionManager.getInstance().setPlayContainer(playerContainer);
        containerLayout.addView(playerContainer);
        containerLayout.setVisibility(View.VISIBLE);
        coverView.setVisibility(View.VISIBLE);
        LivingFloatingVideoUtil.playRoom(roomBean,false);
        LivingMediaSessionManager.getInstance().setMuted(false);
        anchorUserId = item.getUdbUserId();
    }

    /**
     * Checks only the vertical axis, with strict bounds: true if the container's top or bottom
     * edge lies strictly inside the list. With the list spanning 200 to 1200, a container from 150
     * to 450 passes, but one from 100 to 1300 fails because neither edge is inside.
     */
    public boolean isOverlapping(FrameLayout containerLayout, RecyclerView recyclerView) {
        // 获取容器顶部和底部的坐标
        int[] containerLocation = new int[2];
        containerLayout.getLocationOnScreen(containerLocation);
        int containerTop = containerLocation[1];
        int containerBottom = containerTop + containerLayout.getHeight();

        // 获取RecyclerView顶部和底部的坐标
        int[] recyclerViewLocation = new int[2];
        recyclerView.getLocationOnScreen(recyclerViewLocation);
        int recyclerViewTop = recyclerViewLocation[1];
        int recyclerViewBottom = recyclerViewTop + recyclerView.getHeight();

        // 判断容器的顶部和底部是否在RecyclerView内部
        boolean isTopLeftInside = (containerTop > recyclerViewTop && containerTop < recyclerViewBottom);
        boolean isBottomLeftInside = (containerBottom > recyclerViewTop && containerBottom < recyclerViewBottom);

        // 顶部或底部任一在RecyclerView内部即返回true
        return isTopLeftInside || isBottomLeftInside;
    }

    /**
     * Clears placement state only; it touches no views and does not stop playback.
     */
    public void reset() {
        coverView = null;
        containerLayout = null;
        currentPosition = -1;
        currentHolder = null;
        anchorUserId = -1;
    }

    /**
     * With the floating player active, this only detaches the status listener and leaves the views
     * alone. Otherwise, if a card hosts a playing room, it shows that card's cover, empties its
     * container and leaves the channel. The reset flag decides whether placement state is also
     * cleared.
     */
    public void stopPlayer(boolean reset) {
        if (LivingFloatingMediaManager.getInstance().isActive()){
            LivingMediaSessionManager.getInstance().setPlayerStatusListener(null);
            if (reset) {
                reset();
            }
            return;
        }

        if (currentPosition > -1) {
            if (LivingMediaSessionManager.getInstance().isPlaying() && currentHolder != null) {
                coverView.setVisibility(View.VISIBLE);
                if (null != containerLayout) {
                    containerLayout.removeAllViews();
                }
                LivingMediaSessionManager.getInstance().setPlayerStatusListener(null);
                LivingMediaSessionManager.getInstance().leaveChannel2();
            }
        }
        if (reset) {
            reset();
        }
    }

    /**
     * Detaching the listener keeps a later status code 101 from hiding the cover again.
     */
    public void showCover() {
        if (coverView != null)
            coverView.setVisibility(View.VISIBLE);

        LivingMediaSessionManager.getInstance().setPlayerStatusListener(null);
    }

    @Override
    public void onPlayerStatusChanged(NiMoPlayState niMoPlayState) {
        // Acts only while the cover is showing; the change is posted to the view's queue and
        // checks the field again, since reset() may null coverView before the Runnable runs.
        if (coverView!= null && coverView.getVisibility() == View.VISIBLE) {
            // 101: 开始播放后隐藏封面
            if (niMoPlayState != null && niMoPlayState.code == 101) {
                coverView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (coverView!= null){
                            coverView.setVisibility(View.GONE);
                        }
                    }
                });
            }
        }
    }
}
