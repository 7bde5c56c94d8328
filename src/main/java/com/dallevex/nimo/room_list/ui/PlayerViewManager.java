/*
 * Drives inline video playback in a scrolling game list. playVisibleItem picks the first player
 * card whose container vertically overlaps the list's on-screen area, then starts the first live
 * room of that card's match column inside it. The single instance keeps the playing card's
 * position, holder, container and cover between calls, and stopPlayer and reset clear them.
 * Playback uses the session manager's shared player container, which is moved into the chosen
 * card's layout. This object registers itself as the status listener so that it can hide the cover
 * once a matching state arrives.
 */
package com.dallevex.nimo.room_list.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.NiMoPlayState;
import com.dallevex.nimo.livingroom.floating.manager.LivingFloatingMediaManager;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.livingroom.manager.status.VideoPlayerStatusListener;
import com.dallevex.nimo.livingroom.utils.GameRoomUtils;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.room_list.ui.adapter.ESportsAdapter;
import com.dallevex.nimo.room_list.ui.domain.SportsPlayItem;
import com.dallevex.nimo.utils.LogUtil;
import com.calnorel.wup.nimo_buss.LiveRoomView;
import com.calnorel.wup.nimo_buss.MatchZoomColumnView;

import java.util.List;

/**
 * Implements VideoPlayerStatusListener so startPlay can register this instance and receive
 * onPlayerStatusChanged.
 */
public class PlayerViewManager implements VideoPlayerStatusListener {
    private static final String TAG = "PlayerViewManager";
    /**
     * The private constructor leaves every field at its default, so playingPosition is 0 until
     * reset first sets it to -1.
     */
    private static PlayerViewManager sInstance;

    private ImageView playingCover;
    private FrameLayout playingLayout;
    private ViewGroup playerContainer;
    private RecyclerView.ViewHolder playingViewHolder;

    /**
     * Adapter position of the card now playing; -1 after reset means none, and chosen cards are
     * always 1 or more because position 0 is skipped.
     */
    private int playingPosition;


    /**
     * The null check runs both outside and inside the class lock, so the instance is created once
     * and later calls skip the lock.
     */
    public static PlayerViewManager getInstance() {
        if (sInstance == null) {
            synchronized (PlayerViewManager.class) {
                if (sInstance == null) {
                    sInstance = new PlayerViewManager();
                }
            }
        }
        return sInstance;
    }

    private PlayerViewManager() {

    }

    /**
     * Acts only when no floating video is showing and playing, the list has a layout manager and
     * adapter, and scrolling is idle. Every path returns null, and any exception, such as a failed
     * cast of the layout manager or adapter, is printed and swallowed.
     */
    public View playVisibleItem(SnapPlayRecyclerView recyclerView) {
        try {
            if (LivingFloatingMediaManager.getInstance().isFloatingShowing() && LivingFloatingMediaManager.getInstance().isVideoPlaying()) {
                return null;
            }
            if (LivingFloatingMediaManager.getInstance().isNoPermissionFloatingEnabled() && LivingFloatingMediaManager.getInstance().isFloatingShowing() && LivingFloatingMediaManager.getInstance().isVideoPlaying()) {
                return null;
            }
            if (recyclerView == null) {
                return null;
            }
            if (recyclerView.getLayoutManager() == null) {
                return null;
            }

            if (recyclerView.getAdapter() == null) {
                return null;
            }

            if (recyclerView.getStatus() != RecyclerView.SCROLL_STATE_IDLE) {
                return null;
            }

            //在可见的item中，找到第一个与列表可见区域重叠的播放item
            GridLayoutManager glManager = (GridLayoutManager) recyclerView.getLayoutManager();
            ESportsAdapter esportsAdapter = (ESportsAdapter) recyclerView.getRecycleViewAdapter();
            // Only the visible range is scanned; with positions 0 to 6 visible, i runs from 1 to
            // 6.
            int firstPosition = glManager.findFirstVisibleItemPosition();
            int endPosition = glManager.findLastVisibleItemPosition();

            LogUtil.d(TAG, "firstPosition:" + firstPosition + " " + endPosition + " " + recyclerView.getStatus());

            RecyclerView.ViewHolder currentViewHolder = null;
            int currentPosition = -1;
            FrameLayout currentContainer = null;
            ImageView currentCover = null;

            List<ESportsItem> list = esportsAdapter.getItems();
            for (int i = firstPosition; i <= endPosition; i++) {
                // Position 0 is never treated as a player card, and adapter position i maps to
                // list index i - 1 when the item data is read below.
                if (i < 1) {
                    continue;
                }
                RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(i);
                if (viewHolder instanceof ESportsAdapter.HotPlayerViewHolder) {
                    ESportsAdapter.HotPlayerViewHolder hotPlayerViewHolder = (ESportsAdapter.HotPlayerViewHolder) viewHolder;
                    if (hotPlayerViewHolder.getPlayerContainer() != null) {
                        FrameLayout view = hotPlayerViewHolder.getPlayerContainer();
                        // The first overlapping card wins; the break leaves later overlapping
                        // cards in the range unchecked.
                        boolean result = isViewOverlapping(view, recyclerView);
                        if (result) {
                            currentViewHolder = viewHolder;
                            ImageView imageView = hotPlayerViewHolder.getBackground();
                            currentCover = imageView;
                            currentContainer = view;
                            currentPosition = i;
                            break;
                        }
                    }
                }
            }

            // currentPosition stays -1 when no card overlaps, which stops playback and clears the
            // stored card.
            if (currentPosition >= 1) {
                if (currentPosition != playingPosition) {
                    //可见的item不是播放的item
                    if (currentViewHolder instanceof ESportsAdapter.HotPlayerViewHolder) {
                        // Stopping without reset empties the old card's layout, which detaches the
                        // shared player container before startPlay adds it to the new card; the
                        // fields are overwritten right after.
                        stopPlayer(false);
                        //该item可以播放
                        startPlay(currentContainer, currentCover, ((SportsPlayItem) list.get(currentPosition - 1).getData()).matchColumn);
                        playingPosition = currentPosition;
                        playingViewHolder = currentViewHolder;
                        playingLayout = currentContainer;
                        playingCover = currentCover;
                    } else {
                        stopPlayer(true);
                    }
                } else {
                    //可见的Item是播放的item
                    if ((!LivingMediaSessionManager.getInstance().isPlaying()) && playingLayout != null) {
                        ESportsItem esportsItem = list.get(currentPosition - 1);
                        if (esportsItem.getData() instanceof SportsPlayItem) {
                            SportsPlayItem sportsPlayItem = (SportsPlayItem) esportsItem.getData();
                            startPlay(playingLayout, playingCover, sportsPlayItem.matchColumn);
                        }
                    }
                }
            } else {
                stopPlayer(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    // 开启播放
    private void startPlay(FrameLayout layout, ImageView imageView, MatchZoomColumnView matchZoomColumnView) {
        if (matchZoomColumnView != null && matchZoomColumnView.getLiveRoomViewList() != null) {
            List<LiveRoomView> liveRoomViewList = matchZoomColumnView.getLiveRoomViewList();
            if (liveRoomViewList.size() >= 1) {
                RoomBean roomBean = GameRoomUtils.toRoomBean(liveRoomViewList.get(0));
                if (roomBean != null) {
                    // Registered before playback starts so state changes reach onPlayerStatusChanged.
                    LivingMediaSessionManager.getInstance().setPlayerStatusListener(this);
                    // The session's container is read, set back and attached to this card's
                    // layout; the cover is made visible and stays so until onPlayerStatusChanged
                    // hides it.
                    playerContainer = LivingMediaSessionManager.getInstance().getPlayContainer();
                    LivingMediaSessionManager.getInstance().setPlayContainer(playerContainer);
                    layout.addView(playerContainer);
                    layout.setVisibility(View.VISIBLE);
                    imageView.setVisibility(View.VISIBLE);
                    LivingFloatingVideoUtil.playRoom(roomBean, false);
                    LivingMediaSessionManager.getInstance().setMuted(false);
                }
            }
        }
    }


    // 判断两个View是否重叠
    public boolean isViewOverlapping(FrameLayout imageView1, RecyclerView recyclerView) {
        int[] location1 = new int[2];
        imageView1.getLocationOnScreen(location1);    // imageView1的位置
        int topImageView1 = location1[1];
        int bottomImageView1 = topImageView1 + imageView1.getHeight();
        int[] location2 = new int[2];
        recyclerView.getLocationOnScreen(location2);    // recyclerView的位置
        int topRecyclerView = location2[1];
        int bottomRecyclerView = location2[1] + recyclerView.getHeight();
        // 下边或上边落在recyclerView范围内即视为重叠
        return (bottomImageView1 > topRecyclerView && bottomImageView1 < bottomRecyclerView) || ((topImageView1 > topRecyclerView && topImageView1 < bottomRecyclerView));
    }


    /**
     * Forgets the playing card without touching the player; with playingPosition at -1, stopPlayer
     * skips its view work and the next playVisibleItem treats any found card as new.
     */
    public void reset() {
        playingCover = null;
        playingLayout = null;
        playingPosition = -1;
        playingViewHolder = null;
    }

    /**
     * Changes views only when a card position is held, the session reports playing and a holder is
     * stored. With reset true the stored card is forgotten afterwards; with false it is kept for
     * the caller to overwrite.
     */
    public void stopPlayer(boolean reset) {
        if (playingPosition > -1) {
            if (LivingMediaSessionManager.getInstance().isPlaying() && playingViewHolder != null) {
                playingCover.setVisibility(View.VISIBLE);
                if (playingLayout != null) {
                    playingLayout.removeAllViews();
                    playingLayout.setVisibility(View.GONE);
                }
                // The listener is removed before stopPlayback, so state changes reported from here
                // on no longer reach onPlayerStatusChanged.
                LivingMediaSessionManager.getInstance().setPlayerStatusListener((VideoPlayerStatusListener) null);
                LivingMediaSessionManager.getInstance().stopPlayback();
            }
        }

        if (reset) {
            reset();
        }
    }


    @Override
    public void onPlayerStatusChanged(NiMoPlayState state) {
        if (playingCover != null) {
            if (playingCover.getVisibility() == View.VISIBLE) {
                // 播放状态为101或114时隐藏封面
                if (state != null && (state.code == 101 || state.code == 114)) {
                    // The hide is posted to the cover view's queue, and playingCover is read again
                    // when it runs because reset may have cleared it in between.
                    playingCover.post(new Runnable() {
                        @Override
                        public void run() {
                            if (playingCover != null) {
                                playingCover.setVisibility(View.GONE);
                            }
                        }
                    });
                }
            }
        }
    }
}
