/*
 * Keeps a local cache of splash-screen images and their config records, fills it from a server,
 * and picks an entry to show at launch. loadSplashConfig fetches a list over one of two network
 * paths chosen by an A/B switch, picks one entry at random and passes it to cacheSplash.
 * cacheSplash downloads that entry's image, deletes files of entries that no longer match, renames
 * the download into a per-flashId file and appends the entry to the list persisted through
 * localConfigPreference. hasAvailableSplash, pickSplashToShow and getSplashFile read that same
 * list and file naming, filtering by end time, country and language. The downloading flag makes
 * cacheSplash return early while one download is still running. Separately it fetches a default
 * splash image and sends an A/B new-user report.
 */
package com.dallevex.nimo.homepage.util;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.utils.ImageUtil;
import com.dallevex.nimo.event.SplashDownloadSuccessEvent;
import com.dallevex.nimo.event.SplashServerNotNullEvent;
import com.dallevex.nimo.livingroom.manager.NimoThreadManager;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.repository.ApiTagConfig;
import com.dallevex.nimo.repository.home.api.SplashService;
import com.dallevex.nimo.repository.home.api.SplashServiceNs;
import com.dallevex.nimo.repository.home.bean.AbTestNewUserResponse;
import com.dallevex.nimo.repository.home.bean.LocalSplashConfigList;
import com.dallevex.nimo.repository.home.bean.SplashBean;
import com.dallevex.nimo.repository.home.bean.SplashConfigBean;
import com.dallevex.nimo.repository.home.request.AbTestNewUserReportRequest;
import com.dallevex.nimo.repository.home.request.SplashRequest;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.dallevex.nimo.storage.JsonPreference;
import com.dallevex.nimo.usersystem.util.ABTestUtil;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.calnorel.wup.nimo_buss.FlashListView;
import com.calnorel.wup.nimo_buss.FlashParam;
import com.calnorel.wup.nimo_buss.FlashView;

import huya.com.image.config.RequestConfig;
import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.CommonApplication;
import com.dallevex.nimo.network.download.DownloadListener;
import huya.com.network.download.DownloadManager;
import huya.com.network.manager.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * @Description : 闪屏资源数据/服务器拉取数据，下载数据下载更新数据
 */
public class SplashManager {
    /**
     * Set once in the constructor and true when CommonUtil.e(...) * 9 exceeds CommonUtil.f(...) *
     * 16; for example 2000 and 1000 give 18000 > 16000, so it is true. cacheSplash uses it to
     * choose which picture URL to download.
     */
    private boolean isWideScreen;
    /**
     * Holds the persisted list of cached splash configs. It stays null if construction throws, so
     * every reader goes through isLocalConfigLoaded or a null check first.
     */
    private JsonPreference<LocalSplashConfigList> localConfigPreference;
    /**
     * A country code equal to this value passes the region check in every filter, whatever the
     * current region is.
     */
    private static final String ALL_COUNTRY_CODE = "ABC";
    private static final String LOCAL_SPLASH_CONFIG_KEY = "LocalSplashConfigList";
    private static final String SPLASH_RESOURCE_DIR_NAME = "splashResource";
    /**
     * Per-splash files are named by appending flashId straight onto this path with no separator,
     * so flashId 42 gives a file named splashResource42 in the files directory, not a file inside
     * a splashResource folder.
     */
    private static final String SPLASH_RESOURCE_PATH = NiMoApplication.getContext().getFilesDir().getAbsolutePath() + File.separator + SPLASH_RESOURCE_DIR_NAME;
    /**
     * Target path for both downloadDefaultSplash and writeBitmapToFile, so each overwrites the
     * other's output.
     */
    public static final String DEFAULT_SPLASH_PATH = NiMoApplication.getContext().getFilesDir().getAbsolutePath() + File.separator + "DefaultSplash" + ".jpg";
    private static final String DEFAULT_SPLASH_URL = "https://article.splash.example/1080x1680.jpg";
    /**
     * isCacheFull compares the list size against this; a list of 10 or more entries with at least
     * one usable stops further caching.
     */
    private static final int MAX_CACHED_SPLASHES = 10;
    private static volatile SplashManager instance = null;
    /**
     * 24 * 3600 * 1000 = 86,400,000 fits in an int, so the product does not overflow before it is
     * widened to long.
     */
    private static final long DAY_MILLIS = 24 * 3600 * 1000;//一天的毫秒数
    private static final int STATE_NOT_RECENT = 0;//最近没有来过
    private static final int STATE_RECENT = 1;//最近来过
    /**
     * Computed only in the constructor, so it keeps its value for the life of the singleton even
     * after a day has passed.
     */
    private int firstLaunchState = STATE_NOT_RECENT;
    /**
     * pickSplashToShow skips entries whose stored showTimes has reached 6, so one cached entry can
     * be picked at most six times, and the count is persisted across launches.
     */
    private static final int MAX_SHOW_TIMES = 6;//最多展示次数为6次
    /**
     * Set just before an image download starts and cleared on every completion path (rename
     * result, rename error, image load failure).
     */
    private boolean downloading = false;//闪屏是否正在下载

    /**
     * A stored value of 0 makes the difference equal to the whole current epoch time, far more
     * than a day, so the state stays STATE_NOT_RECENT.
     */
    private SplashManager() {
        //1.初始化首次进应用的状态
        long firstInTime = SharedPreferenceManager.b("home_preference", "first_in_time", 0L);
        // Inclusive one-day window: a first-in time 10 hours ago gives 36,000,000 ms, which is
        // within 86,400,000, so the state becomes STATE_RECENT.
        if ((System.currentTimeMillis() - firstInTime) <= DAY_MILLIS) {
            firstLaunchState = STATE_RECENT;
        }

        //2.初始化是否是全面屏
        isWideScreen = CommonUtil.e(NiMoApplication.getContext()) * 9 > CommonUtil.f(NiMoApplication.getContext()) * 16;

        //3.初始化本地预制缓存的闪屏数据配置文件
        try {
            // On failure the field is left null; saveLocalConfig then becomes a no-op and every
            // read reports no cached splash.
            localConfigPreference = new JsonPreference<LocalSplashConfigList>(null, LOCAL_SPLASH_CONFIG_KEY, LocalSplashConfigList.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The volatile field plus the second null check inside the lock mean threads racing on first
     * use still construct only one instance.
     */
    public static SplashManager getInstance() {
        if (instance == null) {
            synchronized (SplashManager.class) {
                if (instance == null) {
                    instance = new SplashManager();
                }
            }
        }
        return instance;
    }

    /**
     * 首次进入应用是否在一天以内
     */
    public boolean isFirstInToday() {
        // Reflects only the state computed when the singleton was created.
        return firstLaunchState == STATE_RECENT;
    }

    /**
     * 判断本地是否有可用的闪屏文件
     */
    public boolean hasAvailableSplash() {
        // Returns false at once when the preference, its stored object or its list is null.
        if (isLocalConfigLoaded()) {
            List<SplashConfigBean> splashConfigBeanList = localConfigPreference.c().getLocalSplashConfigLists();
            for (SplashConfigBean splashConfigBean : splashConfigBeanList) {

                // Keep this filter in step with pickSplashToShow, getInvalidSplashes and
                // removeInvalidConfigs. A country code equal to ALL_COUNTRY_CODE matches whatever
                // RegionProvider.getRegionCode() returns, and both comparisons ignore case. Show count is not
                // checked here, so this can return true while pickSplashToShow returns null.
                if (splashConfigBean == null //为空
                        || System.currentTimeMillis() >= splashConfigBean.getEndTime()//已过结束时间
                        || CommonUtil.a(splashConfigBean.getCountryCode()) //无国家信息
                        || (!splashConfigBean.getCountryCode().equalsIgnoreCase(RegionProvider.getRegionCode()) //国家信息不匹配
                        && !splashConfigBean.getCountryCode().equalsIgnoreCase(ALL_COUNTRY_CODE))
                        || CommonUtil.a(splashConfigBean.getLanguage())
                        || !splashConfigBean.getLanguage().equalsIgnoreCase(LanguageUtil.a())) {//语言信息不匹配
                    continue;
                }
                // Returns at the first entry that passes, so it does not count how many are
                // usable.
                return true;
            }
        }
        return false;
    }

    /**
     * Checks all three links in the chain; callers that pass it then iterate the list without
     * further null checks.
     */
    private boolean isLocalConfigLoaded() {
        return localConfigPreference != null && localConfigPreference.c() != null && localConfigPreference.c().getLocalSplashConfigLists() != null;
    }

    /**
     * 获取本地可用的闪屏文件
     */
    public File getSplashFile(int flashId) {
        // Returns null when no entry passes the shared filter or when no file exists for this
        // flashId. It does not check that the given flashId belongs to one of the passing entries.
        File file = null;
        if (hasAvailableSplash()) {
            file = new File(SPLASH_RESOURCE_PATH + flashId);
            if (!file.exists()) {
                file = null;
            }
        }
        return file;
    }

    /**
     * 抽取一条闪屏用于展示（进入主页面，展示后+1）
     */
    public SplashConfigBean pickSplashToShow() {
        SplashConfigBean splashConfigBean = null;
        // Also guards the list against null before it is iterated below.
        if (hasAvailableSplash()) {

            //获取可用的闪屏
            List<SplashConfigBean> availableConfigBeanList = new ArrayList<SplashConfigBean>();
            List<SplashConfigBean> splashConfigBeanList = localConfigPreference.c().getLocalSplashConfigLists();
            for (SplashConfigBean bean : splashConfigBeanList) {
                // Same filter as hasAvailableSplash, plus the show-count limit.
                if (bean == null //为空
                        || System.currentTimeMillis() >= bean.getEndTime()//已过结束时间
                        || CommonUtil.a(bean.getCountryCode()) //无国家信息
                        || (!bean.getCountryCode().equalsIgnoreCase(RegionProvider.getRegionCode()) //国家信息不匹配
                        && !bean.getCountryCode().equalsIgnoreCase(ALL_COUNTRY_CODE))
                        || CommonUtil.a(bean.getLanguage())
                        || !bean.getLanguage().equalsIgnoreCase(LanguageUtil.a())
                        || bean.getShowTimes() >= MAX_SHOW_TIMES) {
                    continue;
                }
                availableConfigBeanList.add(bean);
            }

            //抽取的闪屏
            if (availableConfigBeanList.size() > 0) {
                // Uniform pick among the usable entries; with 3 entries, nextInt(3) returns 0, 1
                // or 2.
                splashConfigBean = availableConfigBeanList.get(new Random().nextInt(availableConfigBeanList.size()));

                //增加展示次数
                splashConfigBean.setShowTimes(splashConfigBean.getShowTimes() + 1);
                // The count is bumped on a bean taken from the list returned by
                // localConfigPreference.c(), and that same list object is then passed to
                // saveLocalConfig, so the new count is what gets stored.
                saveLocalConfig(localConfigPreference.c());
            }
        }
        return splashConfigBean;
    }

    /**
     * 更新本地的闪屏文件
     */
    public void loadSplashConfig() {

        // The A/B value 1 selects the NS path and any other value selects the Retrofit path. Both
        // paths post the same event and end by passing one randomly chosen entry to cacheSplash.
        if(ABTestManager.a().b("splash_signal_gray_release") == 1){
            LogUtil.debug("SplashManager", "NS getSplashConfig");
            //1.从服务端拉取配置文件
            FlashParam param = new FlashParam();
            param.setUserId(RepositoryUtil.b());
            param.setLanguage(LanguageUtil.a());
            param.setCountryCode(RegionProvider.getRegionCode());
            param.setDeviceType(1);
            NS.a(SplashServiceNs.class).getSplashConfig(param)
                    .subscribeOn(Schedulers.b())
                    .observeOn(AndroidSchedulers.a())
                    .subscribe(new Consumer() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // The Consumer is raw, so the result arrives as Object and is cast
                            // here.
                            FlashListView flashListView = (FlashListView)o;
                            // An empty list does nothing. A non-empty list posts
                            // SplashServerNotNullEvent before caching, even if cacheSplash later
                            // skips the entry.
                            if( flashListView != null && flashListView.getFlashList().size() > 0){
                                EventBusManager.e(new SplashServerNotNullEvent(16, true));
                                List<FlashView> list = flashListView.getFlashList();
                                FlashView flashView = list.get(new Random().nextInt(list.size()));
                                // Each FlashView field is copied into a new SplashConfigBean so
                                // both paths hand cacheSplash the same type. showTimes starts at
                                // 0.
                                SplashConfigBean splashConfigBean = new SplashConfigBean();
                                splashConfigBean.setAndroidFullPicture(flashView.androidFullPicture);
                                splashConfigBean.setAndroidPicture(flashView.androidPicture);
                                splashConfigBean.setContent(flashView.content);
                                splashConfigBean.setCountryCode(flashView.countryCode);
                                splashConfigBean.setEndTime(flashView.endTime);
                                splashConfigBean.setFlashId(flashView.flashId);
                                splashConfigBean.setIosFullPicture(flashView.iosFullPicture);
                                splashConfigBean.setIosPicture(flashView.iosPicture);
                                splashConfigBean.setLanguage(flashView.language);
                                splashConfigBean.setShowTimes(0);
                                splashConfigBean.setSkipType(flashView.skipType);
                                splashConfigBean.setStartTime(flashView.startTime);
                                splashConfigBean.setStatus(flashView.status);
                                splashConfigBean.setTerminalType(flashView.terminalType);
                                splashConfigBean.setTitle(flashView.title);
                                splashConfigBean.setUrl(flashView.url);
                                // Only one entry is cached per call; with 5 entries on the server,
                                // one random entry is tried and the other four are ignored until a
                                // later call.
                                SplashManager.this.cacheSplash(splashConfigBean);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Failure is only logged; the local cache is left as it was.
                            LogUtil.debug("SplashManager", "NS getSplashConfig throwable");
                        }
                    });

        }else{

            LogUtil.debug("SplashManager", "getSplashConfig");
            //1.从服务端拉取配置文件
            SplashRequest request = new SplashRequest();
            // This endpoint already returns SplashConfigBean entries, so no field copying is
            // needed.
            RetrofitManager.get(SplashService.class).getSplashConfig(request, LanguageUtil.a(), RegionProvider.getRegionCode(), ApiTagConfig.FLASH_VIEWS)
                    .subscribeOn(Schedulers.b())
                    .observeOn(AndroidSchedulers.a())
                    .subscribe(new Consumer<SplashBean>() {

                        //配置文件获取成功
                        @Override
                        public void accept(SplashBean splashBean) throws Exception {
                            // Any missing link or an empty list ends the call without posting an
                            // event.
                            if (splashBean == null
                                    || splashBean.getData() == null
                                    || splashBean.getData().getFlashList() == null
                                    || splashBean.getData().getFlashList().size() <= 0) {
                                return;
                            }

                            // Posts the same event value, 16, as the NS path.
                            EventBusManager.e(new SplashServerNotNullEvent(16, true));

                            //可用的闪屏列表
                            List<SplashConfigBean> splashConfigBeanList = splashBean.getData().getFlashList();

                            //抽取包含的闪屏
                            SplashConfigBean splashConfigBean = splashConfigBeanList.get(new Random().nextInt(splashConfigBeanList.size()));

                            //下载闪屏数据
                            SplashManager.this.cacheSplash(splashConfigBean);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            LogUtil.debug("SplashManager", "getSplashConfig throwable");
                        }
                    });
        }
    }

    /**
     * 下载默认闪屏，App启动时无闪屏的时候会用到
     */
    public void downloadDefaultSplash() {
        // Progress is ignored, errors are only logged, and on success the written file is passed
        // to ImageUtil.a with fixed arguments.
        DownloadListener downloadListener = new DownloadListener() {
            @Override
            public void onProgress(int curPos) {

            }

            @Override
            public void onSuccess() {
                LogUtil.debug("dq-image", "download splash img onSuccess");
                File file = new File(DEFAULT_SPLASH_PATH);
                ImageUtil.a(file, 800 * 1024, 1.2f, 90);
            }

            @Override
            public void onError(int errorCode) {
                LogUtil.c("dq-image", "onError:%s", errorCode);
            }
        };
        // Downloads straight to DEFAULT_SPLASH_PATH, replacing whatever writeBitmapToFile may have
        // written there.
        DownloadManager.INSTANCE.startDownload(DEFAULT_SPLASH_URL, DEFAULT_SPLASH_PATH, false, downloadListener);
    }

    /**
     * Loads the default URL as a Bitmap through the image loader and saves it to
     * DEFAULT_SPLASH_PATH via saveBitmap; a load failure does nothing.
     */
    private void fetchDefaultSplashBitmap() {
        ImageLoadManager.getInstance().with(NiMoApplication.getContext()).url(DEFAULT_SPLASH_URL).asBitmap(new RequestConfig.BitmapListener() {
            @Override
            public <T> void onSuccess(T t) {
                handleBitmap((Bitmap) t);
            }

            private void handleBitmap(Bitmap resource) {
                SplashManager.this.saveBitmap(DEFAULT_SPLASH_PATH, resource);
            }

            @Override
            public void onFail(String msg, Drawable drawable) {

            }
        });
    }

    /**
     * The write runs inside the lambda handed to NimoThreadManager, so when it runs depends on
     * that manager, not on this call.
     */
    public void saveBitmap(String defaultSplashPath, Bitmap bitmap) {
        NimoThreadManager.b().a(() -> writeBitmapToFile(defaultSplashPath, bitmap));
    }

    /**
     * Any old file is deleted before the new stream opens. The bitmap is written as PNG, a
     * lossless format for which Android ignores the quality value 70. Exceptions are only printed,
     * and nothing is returned, so callers cannot tell whether the write succeeded.
     */
    private static void writeBitmapToFile(String defaultSplashPath, Bitmap bitmap) {
        File imageFile = new File(defaultSplashPath);
        if (imageFile.exists()) {
            imageFile.delete();
        }
        FileOutputStream out;
        try {
            out = new FileOutputStream(imageFile);
            bitmap.compress(Bitmap.CompressFormat.PNG, 70, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //缓存服务器下发的闪屏结构体
    private void cacheSplash(SplashConfigBean splashConfigBean) {

        //判断闪屏是否已经缓存
        if (splashConfigBean == null || isSplashCached(splashConfigBean) || isCacheFull() || downloading) {
            // Stops when the entry is null, already cached (same flashId, language and country),
            // the cache is full, or another download is still running.
            return;
        }

        //下载闪屏源文件路径
        String downUrl = null;
        // Wide screens prefer the full picture and fall back to the normal one when the full URL
        // fails CommonUtil.a; other screens always take the normal picture.
        if (isWideScreen) {//全面屏
            if (!CommonUtil.a(splashConfigBean.getAndroidFullPicture())) {
                downUrl = splashConfigBean.getAndroidFullPicture();
            } else {
                downUrl = splashConfigBean.getAndroidPicture();
            }
        } else {//非全面屏
            downUrl = splashConfigBean.getAndroidPicture();
        }

        //缓存闪屏
        if (!CommonUtil.a(downUrl)) {

            //闪屏目标存储路径
            final String targetPath = SPLASH_RESOURCE_PATH + splashConfigBean.getFlashId();

            //下载时不能容许再下载
            downloading = true;

            //闪屏过期列表
            final List<SplashConfigBean> invalidConfigBeanList = getInvalidSplashes();

            //下载闪屏
            ImageLoadManager.getInstance()
                    .with(NiMoApplication.getContext())
                    .url(downUrl)
                    .downloadOnly(true)
                    .asBitmap(new RequestConfig.BitmapListener() {
                        @Override
                        public <T> void onSuccess(final T t) {
                            // invalidConfigBeanList was computed before the download began, so the
                            // files deleted here are the ones that were invalid at that moment.
                            Observable.just(true)
                                    .map(new Function<Object, Object>() {
                                        // 重命名文件
                                        @Override
                                        public Object apply(Object o) throws Exception {
                                            try {
                                                // The downloadOnly result is treated as a File. A
                                                // null or missing file skips all deletion and yields
                                                // false, so the config is not updated.
                                                if (t != null && ((File) t).exists()) {
                                                    //删除过期的闪屏资源
                                                    SplashManager.this.deleteSplashFiles(invalidConfigBeanList);

                                                    //删除已经存在的闪屏目标文件
                                                    File file = new File(targetPath);
                                                    // The old target is removed before renaming because
                                                    // renameTo onto an existing file can fail on some
                                                    // platforms. A false result from renameTo skips the
                                                    // config update below.
                                                    if (file.exists()) {
                                                        file.delete();
                                                    }

                                                    //将新下载的闪屏文件重命名
                                                    return ((File) t).renameTo(new File(targetPath));
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            // Also reached when an exception is thrown, so the
                                            // consumer always receives a Boolean.
                                            return false;
                                        }
                                    })
                                    //整个动作在子线程
                                    .subscribeOn(Schedulers.b())
                                    //观察者消费结果在主线程
                                    .observeOn(AndroidSchedulers.a())
                                    .subscribe(new Consumer() {
                                        @Override
                                        public void accept(Object o) throws Exception {
                                            // Cleared before the result is checked, so a failed
                                            // rename also frees the next cacheSplash call.
                                            SplashManager.this.downloading = false;
                                            boolean result = (boolean) o; // 更新文件名称的结果，成功或者失败
                                            if (result) {
                                                LocalSplashConfigList localSplashConfigList;
                                                //对集合操作要防止空指针，一定要判空
                                                if (isLocalConfigLoaded()) {
                                                    // Reuses the stored config object when it is loaded;
                                                    // otherwise it starts a fresh list holding only the
                                                    // new entry.
                                                    localSplashConfigList = localSplashConfigList = SplashManager.this.localConfigPreference.c();
                                                } else {
                                                    localSplashConfigList = new LocalSplashConfigList();
                                                    localSplashConfigList.setLocalSplashConfigLists(new ArrayList<>());
                                                }

                                                //对集合操作要防止空指针，一定要判空
                                                if (localSplashConfigList.getLocalSplashConfigLists() != null) {
                                                    // The new entry is appended before pruning, so
                                                    // removeInvalidConfigs can drop it again if the
                                                    // region or language changed during the download;
                                                    // its file stays on disk.
                                                    localSplashConfigList.getLocalSplashConfigLists().add(splashConfigBean);
                                                }

                                                //去除无效配置文件，保存配置文件
                                                SplashManager.this.removeInvalidConfigs(localSplashConfigList);
                                                // The pruned list replaces the stored config as a
                                                // whole.
                                                SplashManager.this.saveLocalConfig(localSplashConfigList);

                                                // The event's flag is hasAvailableSplash evaluated
                                                // after saving, so it is false when pruning left no
                                                // usable entry.
                                                EventBusManager.e(new SplashDownloadSuccessEvent(15, SplashManager.this.hasAvailableSplash()));
                                            }
                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) throws Exception {
                                            //不下载时允许再进行下载
                                            SplashManager.this.downloading = false;
                                        }
                                    });
                        }

                        // Without this reset, a single load failure would block every later
                        // cacheSplash call.
                        @Override
                        public void onFail(String s, Drawable drawable) {
                            //不下载时允许再进行下载
                            SplashManager.this.downloading = false;
                        }
                    });
        }
    }

    /**
     * Does nothing when localConfigPreference failed to construct, so counts and new entries are
     * then kept only in memory, if at all.
     */
    private void saveLocalConfig(LocalSplashConfigList localSplashConfigList) {
        if (localConfigPreference != null) {
            localConfigPreference.a(localSplashConfigList, true);
        }
    }

    /**
     * An entry counts as cached when flashId matches and language and country match ignoring case.
     * An entry for which CommonUtil.a is true on either value never matches. With flashId 7
     * "en"/"US" stored, 7 "EN"/"us" is cached but 7 "es"/"US" is not.
     */
    private boolean isSplashCached(SplashConfigBean splashConfigBean) {
        if (isLocalConfigLoaded()) {
            if (splashConfigBean == null) {
                return false;
            }
            List<SplashConfigBean> configList = localConfigPreference.c().getLocalSplashConfigLists();
            for (SplashConfigBean bean : configList) {
                if (bean == null
                        || bean.getFlashId() != splashConfigBean.getFlashId()
                        || CommonUtil.a(bean.getLanguage())
                        || CommonUtil.a(splashConfigBean.getLanguage())
                        || !bean.getLanguage().equalsIgnoreCase(splashConfigBean.getLanguage())
                        || CommonUtil.a(bean.getCountryCode())
                        || CommonUtil.a(splashConfigBean.getCountryCode())
                        || !bean.getCountryCode().equalsIgnoreCase(splashConfigBean.getCountryCode())) {
                    continue;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Needs both conditions: 10 stored entries that are all expired do not count as full, so a new
     * download proceeds and pruning after it removes the stale entries.
     */
    private boolean isCacheFull() {
        return isLocalConfigLoaded()
                && localConfigPreference.c().getLocalSplashConfigLists().size() >= MAX_CACHED_SPLASHES
                && hasAvailableSplash();
    }

    /**
     * Returns null when the config is not loaded, which deleteSplashFiles accepts. Uses the shared
     * filter without the show count, so entries shown six times are not treated as invalid and
     * their files are kept.
     */
    private List<SplashConfigBean> getInvalidSplashes() {
        List<SplashConfigBean> invalidSplashList = null;

        if (isLocalConfigLoaded()) {
            invalidSplashList = new ArrayList<SplashConfigBean>();

            long curTime = System.currentTimeMillis();
            List<SplashConfigBean> splashConfigBeanList = localConfigPreference.c().getLocalSplashConfigLists();
            for (SplashConfigBean splashConfigBean : splashConfigBeanList) {

                //过期闪屏列表中添加以下闪屏
                if (splashConfigBean != null
                        && (curTime >= splashConfigBean.getEndTime()//已过结束时间
                        || CommonUtil.a(splashConfigBean.getCountryCode()) //无国家信息
                        || (!splashConfigBean.getCountryCode().equalsIgnoreCase(RegionProvider.getRegionCode()) //国家信息不匹配
                        && !splashConfigBean.getCountryCode().equalsIgnoreCase(ALL_COUNTRY_CODE))
                        || CommonUtil.a(splashConfigBean.getLanguage())
                        || !splashConfigBean.getLanguage().equalsIgnoreCase(LanguageUtil.a()))) {//语言信息不匹配
                    invalidSplashList.add(splashConfigBean);
                }

            }
        }
        return invalidSplashList;
    }

    //批量删除闪屏资源文件
    private void deleteSplashFiles(List<SplashConfigBean> list) {
        // Null or empty input does nothing; null entries are skipped.
        if (list != null && list.size() > 0) {
            for (SplashConfigBean splashConfigBean : list) {
                if (splashConfigBean != null) {
                    deleteSplashFile(splashConfigBean.getFlashId());
                }
            }
        }
    }

    //删除闪屏资源文件
    private boolean deleteSplashFile(int flashId) {
        // True only when the file existed and was deleted; deleteSplashFiles ignores the result.
        try {
            File file = new File(SPLASH_RESOURCE_PATH + flashId);
            if (file.exists()) {
                return file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Removes through the iterator, which allows changing the list while looping without a
     * ConcurrentModificationException. It uses the same criteria as getInvalidSplashes, keeps null
     * entries, and changes only the list, not files on disk.
     */
    private void removeInvalidConfigs(LocalSplashConfigList localSplashConfigList) {
        if (localSplashConfigList != null
                && localSplashConfigList.getLocalSplashConfigLists() != null
                && localSplashConfigList.getLocalSplashConfigLists().size() > 0) {

            long currentTime = System.currentTimeMillis();

            List<SplashConfigBean> splashConfigBeanList = localSplashConfigList.getLocalSplashConfigLists();
            Iterator<SplashConfigBean> splashConfigBeanIterator = splashConfigBeanList.iterator();
            while (splashConfigBeanIterator.hasNext()) {
                SplashConfigBean splashConfigBean = splashConfigBeanIterator.next();
                if (splashConfigBean != null
                        && (currentTime >= splashConfigBean.getEndTime()//已过结束时间
                        || CommonUtil.a(splashConfigBean.getCountryCode()) //无国家信息
                        || (!splashConfigBean.getCountryCode().equalsIgnoreCase(RegionProvider.getRegionCode()) //国家信息不匹配
                        && !splashConfigBean.getCountryCode().equalsIgnoreCase(ALL_COUNTRY_CODE))
                        || CommonUtil.a(splashConfigBean.getLanguage())
                        || !splashConfigBean.getLanguage().equalsIgnoreCase(LanguageUtil.a()))) {

                    splashConfigBeanIterator.remove();
                }

            }
        }
    }

    //分流上报
    public void reportAbTestNewUser2() {
        // The request is filled from ABTestUtil, the current region, the language and a value from
        // CommonUtil.g. Field a gets a value from UserMgr only when UserMgr.a().h() is true and is
        // null otherwise.
        AbTestNewUserReportRequest request = new AbTestNewUserReportRequest();
        request.c(ABTestUtil.b());
        request.d(RegionProvider.getRegionCode());
        request.e(LanguageUtil.a());
        request.b(CommonUtil.g(CommonApplication.getContext()));
        if (UserMgr.a().h()) {
            request.a(String.valueOf(UserMgr.a().j()));
        } else {
            request.a(null);
        }
        RetrofitManager.get(SplashService.class).reportAbTestNewUser(request)
                .subscribeOn(Schedulers.b())
                .observeOn(AndroidSchedulers.a())
                .subscribe(new Consumer<AbTestNewUserResponse>() {
                    @Override
                    public void accept(AbTestNewUserResponse abTestNewUserResponse) throws Exception {
                        LogUtil.c("pzy101","abTestNewUserResponse.code == %s",abTestNewUserResponse.code);
                        // Only a response code of 200 stores the flag as true; other codes and
                        // failures store nothing.
                        if(abTestNewUserResponse.code == 200){
                            SharedPreferenceManager.a("ab_new_test_record", "ab_new_test_label_bool", true);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtil.debug("pzy101", "throwable");
                    }
                });
    }
}
