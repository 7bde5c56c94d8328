/*
 * Shows queued heart animations for a show room's like display and batches the viewer's own likes
 * into delayed server reports. Own likes and pushed notices from other viewers add to
 * pendingLikeCount. One self-reposting runnable on the handler drains that count, showing one
 * heart every 200 ms, and drainScheduled stops a second chain from being posted beside it. Heart
 * images come from resource lists filled by the view model's LiveData observer and by
 * resource-change pushes, and unexpired special resources take precedence over regular ones.
 * Pushed notices are throttled per time window using remote config, and reports carry showId,
 * which stays 0 until bindShow sets it.
 */
package com.dallevex.nimo.living_room.ui.utils.show;

import android.os.Handler;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.common.SwitchConfig.SwitchManager;
import com.dallevex.nimo.common.SwitchConfig.bean.RoomLikeMsgConfig;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.living_room.ui.viewmodel.ShowLikeViewModel;
import com.dallevex.nimo.living_room.ui.widget.show.NiMoHeartLikeView;
import com.dallevex.nimo.login.manager.UserMgr;
import com.calnorel.wup.nimobase.FavorLiveNotice;
import com.calnorel.wup.nimobase.FavorRes;
import com.calnorel.wup.nimobase.FavorResChg;
import com.calnorel.wup.nimobase.GetFavorInfoRsp;
import com.calnorel.wup.nimobase.SpecialFavorRes;

import huya.com.image.manager.ImageLoadManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class NiMoLikeProxy {
    /**
     * Own clicks made within this delay are merged into one report.
     */
    private static final int REPORT_DELAY_MS = 5000;
    /**
     * Gap between two consecutive hearts while the queue drains.
     */
    private static final int LIKE_INTERVAL_MS = 200;
    public final MutableLiveData<GetFavorInfoRsp> favorInfoLiveData = new MutableLiveData<>();
    private NiMoHeartLikeView heartLikeView;
    private ShowLikeViewModel viewModel;
    /**
     * pendingReportCount holds own likes not yet sent to the server; pendingLikeCount holds hearts
     * still waiting to be shown.
     */
    private AtomicInteger pendingReportCount, pendingLikeCount;
    private ArrayList<FavorRes> favorResList;
    private ArrayList<SpecialFavorRes> specialFavorResList;
    private long showId, anchorId;
    private Random random;
    private Handler handler;
    /**
     * True while likeDrainTask is posted or rescheduling itself; a second parallel chain would
     * double the heart rate.
     */
    private final AtomicBoolean drainScheduled = new AtomicBoolean();

    // 点赞限流
    private long throttleIntervalMs = 1000;
    private int throttleMaxCount = RoomLikeMsgConfig.DEFAULT_LIKE_COUNT;
    /**
     * Wall-clock start of the current throttle window; 0 makes the first notice open a new window.
     */
    private long throttleWindowStart = 0;
    private long throttleCount = 0;

    public NiMoLikeProxy(NiMoHeartLikeView heartLikeView) {
        this.heartLikeView = heartLikeView;
        random = new Random();
        // The view's context must be a FragmentActivity or this cast throws; the view model is
        // shared at activity scope.
        FragmentActivity context = (FragmentActivity) (heartLikeView.getContext());
        viewModel = ViewModelProviders.of(context).get(ShowLikeViewModel.class);
        favorResList = new ArrayList<>();
        specialFavorResList = new ArrayList<>();
        viewModel.getFavorInfo().observe(context, new Observer<GetFavorInfoRsp>() {
            @Override
            public void onChanged(@Nullable GetFavorInfoRsp resInfoList) {
                onFavorInfoRsp(resInfoList);
            }

            public void onFavorInfoRsp(@Nullable GetFavorInfoRsp resInfoList) {
                if (resInfoList == null) {
                    return;
                }
                // A missing or empty list keeps the previous resources instead of clearing them.
                if (favorResList != null && resInfoList.vResInfo != null && resInfoList.vResInfo.size() > 0) {
                    favorResList.clear();
                    favorResList.addAll(resInfoList.vResInfo);
                }

                if (specialFavorResList != null && resInfoList.getVSpecialRes() != null && resInfoList.getVSpecialRes().size() > 0) {
                    specialFavorResList.clear();
                    specialFavorResList.addAll(resInfoList.getVSpecialRes());

                }
            }
        });
        // Handler() binds to the calling thread's Looper, so construction needs a looper thread
        // (normally the main one), where the drain and report runnables then run.
        handler = new Handler();
        pendingReportCount = new AtomicInteger();
        pendingLikeCount = new AtomicInteger();

        // With nothing queued, the first run only clears drainScheduled.
        postLikeDrain();
        loadLikeConfig();
    }

    private void loadLikeConfig() {
        RoomLikeMsgConfig config = SwitchManager.getInstance().getConfig(RoomLikeMsgConfig.class);
        if (config != null) {
            float interval = config.getInterval();
            int count = config.getCount();
            if (interval > 0) {
                // The config interval is in seconds, so 0.5 gives a 500 ms window; non-positive
                // values keep the defaults.
                throttleIntervalMs = (long) (interval * 1000);
            }
            if (count > 0) {
                throttleMaxCount = count;
            }
        }
    }

    private Runnable likeDrainTask = new Runnable() {
        @Override
        public void run() {
            // With 3 pending, hearts appear at 0, 200 and 400 ms, then remaining reaches 0 and the
            // chain stops rescheduling.
            if (pendingLikeCount.get() > 0) {
                int remaining = pendingLikeCount.decrementAndGet();
                showRandomHeart();
                if (remaining > 0) {
                    handler.postDelayed(this, LIKE_INTERVAL_MS);
                    return;
                }
            }
            // Clearing the flag and then rechecking catches likes added just before the reset,
            // whose postLikeDrain saw the flag still set and posted nothing.
            drainScheduled.set(false);
            if (pendingLikeCount.get() > 0 && drainScheduled.compareAndSet(false, true)) {
                handler.post(this);
            }
        }
    };

    private void postLikeDrain() {
        if (drainScheduled.compareAndSet(false, true)) {
            handler.post(likeDrainTask);
        }
    }

    /**
     * Removes only the heart drain; a scheduled report still runs.
     */
    public void stopLikeDrain() {
        // Queued hearts stay counted, so the next postLikeDrain resumes them.
        handler.removeCallbacks(likeDrainTask);
        drainScheduled.set(false);
    }

    /**
     * 用户自己点赞 — 立即展示，后台上报
     * 放入1或5个点赞到队列，同时安排上报
     */
    public void sendOwnLike() {
        if (heartLikeView == null) {
            return;
        }
        // Pruning first keeps an expired special resource from triggering the five-heart burst.
        removeExpiredSpecial();
        if (specialFavorResList != null && specialFavorResList.size() > 0) {
            pendingLikeCount.addAndGet(5);
        } else {
            pendingLikeCount.addAndGet(1);
        }
        postLikeDrain();
        scheduleReport();
        trackLikeClick("byown");
    }

    /**
     * 其他用户点赞（push通知） — 限流
     */
    public void onFavorNotice(FavorLiveNotice notice) {
        if (isThrottled()) {
            return;
        }
        addNotifiedLikes(notice);
    }

    private boolean isThrottled() {
        long now = System.currentTimeMillis();
        // Fixed-window limit counting notices, not likes. With a 1000 ms window and a max of 3, a
        // fourth notice in the same window is dropped for good, and the first notice after the
        // window resets the count.
        if (now - throttleWindowStart < throttleIntervalMs) {
            if (throttleCount >= throttleMaxCount) {
                return true;
            }
        } else {
            throttleWindowStart = now;
            throttleCount = 0;
        }
        throttleCount++;
        return false;
    }

    /** 其他用户点赞队列处理通知 */
    private void addNotifiedLikes(FavorLiveNotice favorLiveNotice) {
        if (favorLiveNotice == null) {
            return;
        }
        // The notice's full like count is queued even though it used only one throttle slot.
        int count = favorLiveNotice.getIFavorNum();
        // 将传入的点赞数增加到待展示队列
        pendingLikeCount.addAndGet(count);
        trackLikeClick("others");
        // 触发队列处理
        postLikeDrain();
    }


    public void showRandomHeart() {
        removeExpiredSpecial();
        // Special resources are shown with the flag true; if neither list has entries, an empty
        // URL is passed with false.
        if (specialFavorResList != null && !specialFavorResList.isEmpty()) {
            heartLikeView.showHeart(specialFavorResList.get(random.nextInt(specialFavorResList.size())).getSUrl(), true);
        } else {
            heartLikeView.showHeart(favorResList != null && !favorResList.isEmpty() ? favorResList.get(random.nextInt(favorResList.size())).getSUrl() : "", false);
        }
    }

    private void trackLikeClick(String showtype) {
        Map<String, String> stream = new HashMap<>();
        stream.put("type", UserMgr.getInstance().isLogin() ? "logined" : "no_login");
        stream.put("show", showtype);
        DataTrackerManager.getInstance().trackEvent("starshow_awesome_click", stream);
    }

    public void bindShow(long showId, long anchorId) {
        // Drops hearts still queued for the previous show. Likes not yet reported are sent now
        // under the previous show's id.
        pendingLikeCount.set(0);
        // Taking the count here leaves zero for an already-scheduled report, which then fires and
        // sends nothing.
        int pending = pendingReportCount.getAndSet(0);
        if (pending > 0) {
            viewModel.updateFavor(pending, this.showId, UserMgr.getInstance().getUserId());
        }
        this.showId = showId;
        this.anchorId = anchorId;
        // The loaded resources arrive through the observer registered in the constructor.
        viewModel.loadFavorInfo(showId, anchorId);
    }

    public void scheduleReport() {
        // Only the click that finds the count at 0 posts a report; later clicks only raise it.
        // Three clicks within 5 s send one updateFavor(3), and after the runnable resets the
        // count, the next click schedules a new report.
        int counts = pendingReportCount.getAndIncrement();
        if (counts == 0) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    int count = pendingReportCount.getAndSet(0);
                    if (count > 0) {
                        viewModel.updateFavor(count, showId, UserMgr.getInstance().getUserId());
                    }
                }
            }, REPORT_DELAY_MS);
        }
    }

    public void removeExpiredSpecial() {
        if(specialFavorResList != null && specialFavorResList.size() > 0) {
            Iterator<SpecialFavorRes> iter = specialFavorResList.iterator();
            long now = System.currentTimeMillis();
            while(iter.hasNext()) {
                SpecialFavorRes specialFavorRes = iter.next();
                // lValidDate is compared with current epoch milliseconds; the list is pruned only
                // when hearts are shown or sent.
                if(specialFavorRes.lValidDate < now) {
                    iter.remove();
                }
            }
        }
    }

    public void onFavorResChanged(FavorResChg favorResChg){
        // An empty change keeps the current special resources.
        if(favorResChg != null && favorResChg.getVSpecialRes() != null && favorResChg.getVSpecialRes().size()>0){
            if(specialFavorResList != null) {
                specialFavorResList.clear();
                for (int i = 0 ; i< favorResChg.getVSpecialRes().size();i++){
                    String url = favorResChg.getVSpecialRes().get(i).getSUrl();
                    // Downloads each image into the disk cache ahead of time so its heart can be
                    // drawn without waiting on the network.
                    ImageLoadManager.getInstance().with(NiMoApplication.getContext()).asCircle().downloadOnly(true).diskCacheStrategy(DiskCacheStrategy.DATA).url(url);
                }
                specialFavorResList.addAll(favorResChg.getVSpecialRes());
            }
        }
    }
}
