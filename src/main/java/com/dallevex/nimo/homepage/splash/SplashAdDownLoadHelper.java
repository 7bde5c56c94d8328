/*
 * Takes the splash slot ads and turns each ad image into a local file. A file downloaded earlier
 * is reused when a JSON preference keyed by image URL records it; otherwise the image is
 * downloaded into splashDir. Each outcome is reported as a SplashAdDownloadSuccess event whose
 * type code is 1 cached file, 2 downloaded, 3 download error, 4 no usable ad, 5 null or empty
 * list, or 6 timeout. List handling and saving run on RxJava io threads, while every event passes
 * through a main-looper Handler that also fires the timeout. Callers start the timeout, call
 * loadAds, and call release when finished.
 */
package com.dallevex.nimo.homepage.splash;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.event.SplashAdDownloadSuccess;
import com.dallevex.nimo.homepage.splash.model.LocalAdConfig;
import com.dallevex.nimo.homepage.splash.model.LocalAdConfigList;
import com.dallevex.nimo.storage.JsonPreference;
import com.dallevex.nimo.utils.LogUtil;
import com.calnorel.wup.adxserver.Ad;
import com.calnorel.wup.adxserver.SlotAd;

import com.dallevex.nimo.network.download.DownloadListener;
import huya.com.network.download.DownloadManager;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SplashAdDownLoadHelper {
    public static final String logTag = "SplashAdDownLoadHelper";
    public static final String configListKey = "LocalSplashAdConfigList";
    public static final String adResourcePrefix = "adResource";
    public static final String splashDirName = "splashAdResource";
    public static final int defaultValue = 100;
    /**
     * Computed when the class loads, so NiMoApplication's context must be ready before this class
     * is first used.
     */
    public static final String splashDir = NiMoApplication.getContext().getFilesDir().getAbsolutePath() + File.separator + splashDirName;
    /**
     * 100 + 3, so the timeout message code is 103.
     */
    private static final int MSG_WHAT_AD_TIME_OUT = defaultValue + 3;
    private JsonPreference<LocalAdConfigList> configPreference;
    /**
     * Set by loadAds so that release can cancel list handling still pending.
     */
    private Disposable downloadDisposable;

    /**
     * Points at a shallow copy of the last list given to handleAdList; clearState sets it back to
     * null.
     */
    private WeakReference<ArrayList<SlotAd>> adListRef = null;
    /**
     * Set by startTimeout and read only by the elapsed-time logs.
     */
    private long startTime = 0;
    private final SplashAdTimeOutHandler timeOutHandler = new SplashAdTimeOutHandler(Looper.getMainLooper());
    /**
     * Written by the timeout handler on the main thread and read by posted runnables on that same
     * thread; the class itself never clears it.
     */
    private boolean timedOut = false;

    public SplashAdDownLoadHelper() {
        //如果目录不存在创建目录
        ensureSplashDir();
    }

    private void ensureSplashDir() {
        try {
            //如果目录不存在创建目录
            File file = new File(splashDir);
            if (!file.exists()) {
                file.mkdirs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void clearState() {
        configPreference = null;
        adListRef = null;
    }

    public void loadAds(ArrayList<SlotAd> slotAdList, final boolean downloadFirstAdLimit) {
        // Dropping the preference makes the io task below reopen it before handleAdList reads the
        // cached records.
        clearState();
        downloadDisposable = Observable.just(slotAdList)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<ArrayList<SlotAd>>() {
                    @Override
                    public void accept(ArrayList<SlotAd> arrayList) throws Exception {
                        if (configPreference == null) {
                            configPreference = new JsonPreference<>(null, configListKey, LocalAdConfigList.class);
                        }
                        handleAdList(arrayList,downloadFirstAdLimit);
                    }
                }, new Consumer<Throwable>() {
                    // Errors from the list handling are swallowed, so no event is posted for them
                    // and only the timeout reports an outcome.
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    private void handleAdList(ArrayList<SlotAd> slotAdList,boolean downloadFirstOnly) {
        if(slotAdList != null){
            // A shallow copy, so the caller can change its own list without disturbing this pass;
            // the ads themselves are shared.
            ArrayList<SlotAd> slotAdListCache = (ArrayList<SlotAd>) slotAdList.clone();
            adListRef = new WeakReference<>(slotAdListCache);
        }

        ArrayList<SlotAd> adList = adListRef == null ? null : adListRef.get();
        if (adList == null) {
            // Type 5 means no list at all; an empty list below gets the same code.
            postEvent(new SplashAdDownloadSuccess(67, 5, null, null));
            return;
        }

        if(adList.size() <= 0){
            postEvent(new SplashAdDownloadSuccess(67, 5, null, null));
            LogUtil.info("AdViewModel", "AdTime all Spend : " + (System.currentTimeMillis() - startTime) + "ms, slotAdList size 0");
            return;
        }

        boolean canShowAD = true;
        for (SlotAd slotAd : adList) {
            if (slotAd == null) {
                continue;
            }

            List<Ad> ads = slotAd.getAds();
            if (ads == null
                    || ads.size() <= 0) {
                continue;
            }

            for (Ad ad : ads) {
                if (ad == null) {
                    continue;
                }
                // Any non-null ad clears canShowAD, even one whose imageUrl is empty; downloadAd
                // posts nothing for an empty URL, so such an ad leaves the outcome to other ads or
                // to the timeout.
                canShowAD = false;
                downloadAd(ad, ad.imageUrl, ad.id);
                // With the limit on, only the first non-null ad across all slots is handled,
                // whatever its result.
                if (downloadFirstOnly) {
                    return;
                }
            }
        }

        if (canShowAD) {
            // Type 4 means slots existed but none held a non-null ad.
            postEvent(new SplashAdDownloadSuccess(67, 4, null, null));
            LogUtil.info("AdViewModel", "SplashAdDownLoadHelper AdTime all Spend : " + (System.currentTimeMillis() - startTime) + "ms, ads size 0");
        }

    }

    private void downloadAd(final Ad ad, final String imageUrl, final String adId) {
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }

        // The timestamp suffix keeps repeat downloads of the same ad apart; ad id 7 gives
        // adResource7- followed by the current millis.
        final String fileName = adResourcePrefix + adId + "-" + System.currentTimeMillis();
        final String pathName = splashDir + File.separator + fileName;

        // Cache hits match on image URL only; a record whose file has gone missing falls through
        // to a fresh download.
        String localPath = findLocalFile(imageUrl, adId);
        if (!TextUtils.isEmpty(localPath)) {
            File file = new File(localPath);
            if (file.exists()) {
                LogUtil.info(logTag, "SplashAdDownLoadHelper : download has local AdTime localFileSpend : " + (System.currentTimeMillis() - SplashAdHelper.getInstance().getLastCacheTime()) + "ms,     AdTime all Spend : " + (System.currentTimeMillis() - startTime) + "ms");
                // Type 1 means the image is served from a file downloaded earlier.
                postEvent(new SplashAdDownloadSuccess(67, 1, localPath, ad));
                return;
            }
        }

        DownloadManager.INSTANCE.startDownload(imageUrl, pathName, false, new DownloadListener() {
            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onError(int errorCode) {
                LogUtil.info(logTag, "SplashAdDownLoadHelper AdTime downloadFileErrorSpend : " + (System.currentTimeMillis() - SplashAdHelper.getInstance().getLastCacheTime()) + "ms,url : "+imageUrl+",     AdTime all Spend : " + (System.currentTimeMillis() - startTime) + "ms, onFail s " + errorCode);
                // Type 3 means the download failed; no path or ad is attached.
                postEvent(new SplashAdDownloadSuccess(67, 3, null, null));
            }

            @Override
            public void onSuccess() {
                // The record is saved on an io thread while the type 2 event is posted at once, so
                // the receiver does not wait for the save.
                Observable.just(true)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                saveConfig(imageUrl, adId, pathName);
                            }
                        });
                LogUtil.info(logTag, "SplashAdDownLoadHelper : down load onSuccess AdTime downloadFileSpend : " + (System.currentTimeMillis() - SplashAdHelper.getInstance().getLastCacheTime()) + "ms,     AdTime all Spend : " + (System.currentTimeMillis() - startTime) + "ms");
                postEvent(new SplashAdDownloadSuccess(67, 2, pathName, ad));
            }
        });
    }

    /**
     * Synchronized so that overlapping download successes on io threads read, append and write the
     * record list one at a time, rather than overwriting each other's entries.
     */
    private synchronized void saveConfig(String imageUrl, String id, String pathName) {
        try {
            LocalAdConfig config = new LocalAdConfig(id, imageUrl, pathName);
            LocalAdConfigList localAdConfigList;
            // A later loadAds drops the preference until its own work rebuilds it, and release()
            // can cancel that work while this download still finishes.
            if (configPreference == null) {
                configPreference = new JsonPreference<>(null, configListKey, LocalAdConfigList.class);
            }
            if (!hasConfig()) {
                // No stored list exists yet, so an empty one is started.
                localAdConfigList = new LocalAdConfigList();
                localAdConfigList.setLocalAdConfigList(new ArrayList<LocalAdConfig>());
            } else {
                localAdConfigList = configPreference.getValue();
            }

            if (localAdConfigList.getLocalAdConfigList() != null) {
                localAdConfigList.getLocalAdConfigList().add(config);
            }

            configPreference.updateValue(localAdConfigList, true);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.info(logTag, "SplashAdDownLoadHelper saveAndClearConfig catch");
        }
    }

    private String findLocalFile(String imageUrl, String id) {
        if (TextUtils.isEmpty(imageUrl)) {
            return "";
        }

        if (hasConfig()) {
            // hasConfig has just checked that this list is non-null.
            List<LocalAdConfig> configList = configPreference.getValue().getLocalAdConfigList();
            for (LocalAdConfig config : configList) {
                if (config == null) {
                    continue;
                }

                String imgUrl = config.imageUrl;
                if (TextUtils.isEmpty(imgUrl)) {
                    continue;
                }

                // The first record with the same URL wins, and its path is returned even if the
                // file is gone; downloadAd checks that the file exists.
                if (imageUrl.equals(imgUrl)) {
                    return config.filePath;
                }

            }
        }
        return "";
    }

    private boolean hasConfig() {
        return configPreference != null && configPreference.getValue() != null && configPreference.getValue().getLocalAdConfigList() != null;
    }

    public void startTimeout(long timeout) {
        try {
            if (timeOutHandler != null) {
                // startTime marks the start of the whole load for the elapsed-time logs.
                startTime = System.currentTimeMillis();
                // A second call before the first message fires queues a second timeout message;
                // cancelTimeout removes both.
                timeOutHandler.sendEmptyMessageDelayed(MSG_WHAT_AD_TIME_OUT, timeout);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void cancelTimeout() {
        try {
            if (timeOutHandler != null) {
                timeOutHandler.removeMessages(MSG_WHAT_AD_TIME_OUT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void postEvent(final Object event) {
        try {
            if (timeOutHandler != null) {
                // Every event moves to the main looper, so the timedOut check and the EventBus
                // post run on the same thread as the timeout handler.
                timeOutHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // After a timeout, no further result reaches the receiver.
                        if (isTimedOut()) {
                            LogUtil.debug(logTag, "SplashAdDownLoadHelper : TimeOut quit event");
                            return;
                        }

                        if (event instanceof SplashAdDownloadSuccess) {
                            LogUtil.info(logTag, "SplashAdDownLoadHelper : postMessage run : " + ((SplashAdDownloadSuccess) event).type);
                            // The first delivered result stops the timeout; later results from
                            // other ads still go through.
                            cancelTimeout();
                            ((SplashAdDownloadSuccess) event).setDuration(System.currentTimeMillis());
                        }

                        EventBusManager.postIfSubscribed(event);
                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isTimedOut() {
        return timedOut;
    }

    public void setTimedOut(boolean timedOut) {
        this.timedOut = timedOut;
    }

    public void release() {
        try {
            if (timeOutHandler != null) {
                // Removes the queued timeout and any event runnables that have not run yet.
                timeOutHandler.removeCallbacksAndMessages(null);
            }

            if (downloadDisposable != null) {
                // Cancels list handling that has not finished; downloads already handed to
                // DownloadManager are not cancelled here, and their callbacks can still post
                // events.
                downloadDisposable.dispose();
            }
            LogUtil.info(logTag, "SplashAdDownLoadHelper : removeCallbacks success");
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.info(logTag, "SplashAdDownLoadHelper : removeCallbacks error");
        }
    }

    /**
     * An inner class so it can reach the helper's state, which keeps the helper reachable while
     * messages are queued.
     */
    class SplashAdTimeOutHandler extends Handler {
        public SplashAdTimeOutHandler(Looper mainLooper) {
            super(mainLooper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == MSG_WHAT_AD_TIME_OUT) {
                LogUtil.info("SplashAdTimeOutHandler", "SplashAdDownLoadHelper SplashAdTimeOutHandler : handleMessage in");
                // The flag is set first, so postEvent runnables that run afterwards drop their
                // results.
                setTimedOut(true);
                SplashAdDownloadSuccess event = new SplashAdDownloadSuccess(67, 6, null, null);
                event.setDuration(System.currentTimeMillis());
                LogUtil.info("SplashAdTimeOutHandler", "SplashAdDownLoadHelper sendEventBus MSG_WHAT_AD_TIME_OUT spendTime ："+(System.currentTimeMillis() - startTime)+"ms");
                // Posted directly rather than through postEvent, which would drop it now that
                // timedOut is set.
                EventBusManager.postIfSubscribed(event);
            }
        }
    }
}
