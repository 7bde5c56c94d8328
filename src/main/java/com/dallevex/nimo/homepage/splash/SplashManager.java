/*
 * Keeps a small on-device cache of server-provided splash images and picks one to show at launch.
 * fetchSplashConfig asks the splash service for the current list. It first prunes stored entries
 * that the server no longer lists, or that have expired or stopped matching the device region and
 * language. It then picks one listed entry at random and hands it to downloadSplashImage. A
 * finished download is moved to a per-id file under the app files dir, its config is appended to a
 * list kept in a JsonPreference, and a SplashDownloadSuccessEvent is posted. At launch
 * hasUsableSplashResource, getSplashConfigBean and getSplashResourceFileById read that same list,
 * and getSplashConfigBean counts each pick against a show limit.
 */
package com.dallevex.nimo.homepage.splash;

import android.graphics.drawable.Drawable;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.common.utils.ImageUtil;
import com.dallevex.nimo.event.SplashDownloadSuccessEvent;
import com.dallevex.nimo.homepage.util.ScoreUtils;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.repository.home.api.SplashService;
import com.dallevex.nimo.repository.home.api.SplashServiceNs;
import com.dallevex.nimo.repository.home.bean.AbTestNewUserResponse;
import com.dallevex.nimo.repository.home.bean.LocalSplashConfigList;
import com.dallevex.nimo.repository.home.bean.SplashConfigBean;
import com.dallevex.nimo.repository.home.request.AbTestNewUserReportRequest;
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
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class SplashManager {

    public static final String TAG = "SplashManager";

    //默认图片
    private static final String DEFAULT_IMAGE_URL = "https://article.example/1080x1680.jpg";
    /**
     * Each cached image is stored at this path string with the flash id appended directly, e.g. id
     * 42 gives <files dir>/splashResource42. downloadSplashImage, getSplashResourceFileById and
     * deleteSplashFiles all build the name this same way, so they must stay in step.
     */
    private static final String resourceDirPath = NiMoApplication.getContext().getFilesDir().getAbsolutePath() + File.separator + "splashResource";
    /**
     * Public, so other classes can read the file that downloadDefaultSplash writes here.
     */
    public static final String defaultSplashPath = NiMoApplication.getContext().getFilesDir().getAbsolutePath() + File.separator + "DefaultSplash.jpg";

    private static final String LOCAL_CONFIG_KEY = "LocalSplashConfigList";

    private static final String RESOURCE_DIR_NAME = "splashResource";

    //每个闪屏图最大展示次数
    private static final int MAX_SHOW_TIMES = 6;
    //本地最多缓存数量
    private static final int MAX_CACHE_COUNT = 10;

    //所有国家代码
    private static final String ALL_COUNTRY_CODE = "ABC";

    /**
     * Created lazily by getInstance with double-checked locking; volatile makes the fully built
     * object visible to other threads that skip the lock.
     */
    private static volatile SplashManager instance = null;
    /**
     * Set when an image download starts and cleared on every completion path: the move result
     * handled, an error in that handling, or a load failure. While it is set, downloadSplashImage
     * drops new configs rather than queueing them, so at most one splash image downloads at a
     * time.
     */
    private volatile boolean isDownloading = false;
    /**
     * Turns true as soon as a fetch returns a non-empty list, before and regardless of whether the
     * picked image is then downloaded; nothing in this class sets it back to false.
     */
    private volatile boolean hasServerSplash = false;


    //广告资源状态本地数据
    private JsonPreference<LocalSplashConfigList> localConfigPreference;

    //屏幕高宽比大于16:9
    private final boolean isTallScreen = CommonUtil.getScreenHeight(NiMoApplication.getContext()) * 9 > CommonUtil.getScreenWidth(NiMoApplication.getContext()) * 16;

    /**
     * 构造方法
     */
    private SplashManager() {
        // If building the preference throws, localConfigPreference stays null. hasLocalConfig then
        // returns false and saveLocalConfig does nothing, so the manager behaves as if no splash
        // was ever cached.
        try {
            localConfigPreference = new JsonPreference<LocalSplashConfigList>(null, LOCAL_CONFIG_KEY, LocalSplashConfigList.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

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
     * 首次安装的时候才为true
     *
     * @return
     */
    public synchronized boolean isScoreAvailable() {
        return ScoreUtils.isFirstInstall();
    }

    /**
     * 是否有拉服务器结果但未下载资源
     *
     * @return
     */
    public synchronized boolean hasServerSplashFlag() {
        return hasServerSplash;
    }

    /**
     * 是否有意本地可用资源
     *
     * @return
     */
    public synchronized boolean hasUsableSplashResource(String from) {
        // An entry is usable when the current time is before its end time, its country code equals
        // the device region or ALL_COUNTRY_CODE, and its language equals the system lcid, all
        // compared ignoring case. Start time and show count are not checked, and the first match
        // returns true.
        if (hasLocalConfig()) {
            List<SplashConfigBean> splashConfigBeans = localConfigPreference.getValue().getLocalSplashConfigLists();
            LogUtil.info(TAG, "splashlog SplashActivity : hasUsableSplashResource from : " + from);
            for (SplashConfigBean splashConfigBean : splashConfigBeans) {
                if (splashConfigBean != null && System.currentTimeMillis() < splashConfigBean.getEndTime() && !CommonUtil.isNullOrEmpty(splashConfigBean.getCountryCode()) && (splashConfigBean.getCountryCode().equalsIgnoreCase(RegionProvider.getCountry()) || splashConfigBean.getCountryCode().equalsIgnoreCase(ALL_COUNTRY_CODE)) && !CommonUtil.isNullOrEmpty(splashConfigBean.getLanguage()) && splashConfigBean.getLanguage().equalsIgnoreCase(LanguageUtil.getSystemLcid())) {
                    LogUtil.info(TAG, "splashlog SplashActivity : hasUsableSplashResource result : " + false);
                    return true;
                }
            }
        }
        return false;
    }

    private synchronized boolean hasLocalConfig() {
        // Guards every read of the stored list, since the preference, its value and the inner list
        // can each be null.
        return localConfigPreference != null && localConfigPreference.getValue() != null && localConfigPreference.getValue().getLocalSplashConfigLists() != null;
    }

    /**
     * 有本地可用资源时，根据闪屏id获取本地资源文件
     *
     * @return
     */
    public synchronized File getSplashResourceFileById(int flashId) {
        // The usability check covers any stored entry, not only this id, so null means either
        // nothing usable is cached or no file exists under this id.
        if (hasUsableSplashResource("getSplashResourceFileById")) {
            File resourceFile = new File(resourceDirPath + flashId);
            if (resourceFile.exists()) {
                return resourceFile;
            }
            return null;
        }
        return null;
    }

    /**
     * /是否有本地可用资源，有则获取可用资源对应的闪屏配置
     *
     * @return
     */
    public synchronized SplashConfigBean getSplashConfigBean() {
        if (hasUsableSplashResource("getSplashConfigBean")) {
            // Same filter as hasUsableSplashResource plus showTimes below MAX_SHOW_TIMES. Because
            // that pre-check ignores show counts, this method can still return null when every
            // matching entry has already been shown six times.
            List<SplashConfigBean> usableList = new ArrayList<>();
            for (SplashConfigBean config : localConfigPreference.getValue().getLocalSplashConfigLists()) {
                if (config != null && System.currentTimeMillis() < config.getEndTime() && !CommonUtil.isNullOrEmpty(config.getCountryCode()) && (config.getCountryCode().equalsIgnoreCase(RegionProvider.getCountry()) || config.getCountryCode().equalsIgnoreCase(ALL_COUNTRY_CODE)) && !CommonUtil.isNullOrEmpty(config.getLanguage()) && config.getLanguage().equalsIgnoreCase(LanguageUtil.getSystemLcid()) && config.getShowTimes() < MAX_SHOW_TIMES
                )
                    usableList.add(config);
            }
            if (usableList.size() > 0) {
                // One eligible entry is chosen at random, its show count is raised and the
                // preference's current value is written back. After six picks (counts 0 through 5)
                // the entry reaches 6 and drops out of the candidates.
                SplashConfigBean showConfig = usableList.get(new Random().nextInt(usableList.size()));
                LogUtil.info(TAG, "getSplashConfigBean id: " + showConfig.getFlashId());
                showConfig.setShowTimes(showConfig.getShowTimes() + 1);
                saveLocalConfig(localConfigPreference.getValue());
                return showConfig;
            }
        }
        return null;
    }

    /**
     * 拉取服务器闪屏配置
     */
    public synchronized void fetchSplashConfig(String from) {
        LogUtil.info(TAG, "SplashAdDownLoadHelper SplashActivity : accept flashListView request from : " + from);
        // The request carries the user id, system lcid and region, the same language and region
        // that later decide whether a cached entry is usable.
        FlashParam param = new FlashParam();
        param.setUserId(RepositoryUtil.buildUserId());
        param.setLanguage(LanguageUtil.getSystemLcid());
        param.setCountryCode(RegionProvider.getCountry());
        param.setDeviceType(1);

        // Subscribed on the io scheduler with no observeOn. Failures are only logged, so a failed
        // fetch leaves the stored list untouched.
        NS.get(SplashServiceNs.class)
                .getSplashConfig(param)
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<FlashListView>() {
                    @Override
                    public void accept(FlashListView flashListView) throws Exception {
                        // Pruning runs before the emptiness check, so a non-null reply with an
                        // empty list still removes every stored entry, since none of their ids are
                        // on the server.
                        LogUtil.info(TAG, "SplashAdDownLoadHelper SplashActivity : accept flashListView size : " + (flashListView != null && flashListView.getFlashList() != null ? flashListView.getFlashList().size() : "null"));
                        //对比本地配置 清除本地及本地配置（包含服务器不存在的及过期的）
                        compareAndClearUnusable(flashListView);
                        if (flashListView != null && flashListView.getFlashList() != null && flashListView.getFlashList().size() > 0) {

                            hasServerSplash = true;
                            //获取随机一个
                            List<FlashView> flashViewList = flashListView.getFlashList();
                            // Only one randomly chosen entry is considered per fetch; with three
                            // entries each has a one-in-three chance, and others can come on later
                            // fetches.
                            FlashView toDownLoadFlashView = flashViewList.get(new Random().nextInt(flashViewList.size()));
                            SplashConfigBean splashConfigBean = new SplashConfigBean();
                            splashConfigBean.setAndroidFullPicture(toDownLoadFlashView.androidFullPicture);
                            splashConfigBean.setAndroidPicture(toDownLoadFlashView.androidPicture);
                            splashConfigBean.setContent(toDownLoadFlashView.content);
                            splashConfigBean.setCountryCode(toDownLoadFlashView.countryCode);
                            splashConfigBean.setEndTime(toDownLoadFlashView.endTime);
                            splashConfigBean.setFlashId(toDownLoadFlashView.flashId);
                            splashConfigBean.setIosFullPicture(toDownLoadFlashView.iosFullPicture);
                            splashConfigBean.setIosPicture(toDownLoadFlashView.iosPicture);
                            splashConfigBean.setLanguage(toDownLoadFlashView.language);
                            // A new entry starts at 0 shows; getSplashConfigBean raises the count
                            // on each pick.
                            splashConfigBean.setShowTimes(0);
                            splashConfigBean.setSkipType(toDownLoadFlashView.skipType);
                            splashConfigBean.setStartTime(toDownLoadFlashView.startTime);
                            splashConfigBean.setStatus(toDownLoadFlashView.status);
                            splashConfigBean.setTerminalType(toDownLoadFlashView.terminalType);
                            splashConfigBean.setTitle(toDownLoadFlashView.title);
                            splashConfigBean.setUrl(toDownLoadFlashView.url);
                            downloadSplashImage(splashConfigBean);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtil.error(TAG, "SplashAdDownLoadHelper SplashActivity : fetchSplashConfig throwable");
                    }
                });
    }

    //下载默认闪屏图片
    public void downloadDefaultSplash() {
        // Not synchronized and independent of isDownloading. On success the file at
        // defaultSplashPath is passed to ImageUtil.compressFileToSize with a size target of 800 *
        // 1024 = 819200 bytes.
        DownloadManager.INSTANCE.startDownload(DEFAULT_IMAGE_URL, defaultSplashPath, false, new DownloadListener() {
            @Override
            public void onSuccess() {
                LogUtil.debug("splash-image", "download splash img onSuccess");
                //压缩图片
                ImageUtil.compressFileToSize(new File(defaultSplashPath),
                        800 * 1024,
                        1.2f,
                        90);
            }

            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onError(int errorCode) {
                // Errors are only logged; there is no retry here.
                LogUtil.debugFormatted("splash-image", "onError:%s", errorCode);
            }
        });
    }

    /**
     * @param config
     */
    private synchronized void downloadSplashImage(SplashConfigBean config) {
        LogUtil.info(TAG, "splashlog SplashActivity : downloadImage config : " + (config != null) + "     !HasCacheSameResource : " + (!hasCachedSameResource(config)) + "     !alreadyCacheMaxCount() : " + (!alreadyCacheMaxCount()) + "     !isDownloading : " + (!isDownloading));
        // Each guard drops the config without retry: a null config, an entry already stored with
        // the same id, language and country, a full cache, or a download already running.
        if (config == null || hasCachedSameResource(config) || alreadyCacheMaxCount() || isDownloading) {
            return;
        }
        final String imagePath = resourceDirPath + config.getFlashId();

        String resourceUrl;
        // The full-screen picture is used only on screens taller than 16:9 that have a non-empty
        // full URL. For example, 1080x2340 gives 2340*9 = 21060 > 1080*16 = 17280, while 1080x1920
        // gives 17280 on both sides and falls back to androidPicture.
        if (isTallScreen && !CommonUtil.isNullOrEmpty(config.getAndroidFullPicture())) {
            resourceUrl = config.getAndroidFullPicture();
        } else {
            resourceUrl = config.getAndroidPicture();
        }
        LogUtil.info(TAG, "splashlog SplashActivity : downloadImage resourceUrl : " + resourceUrl);
        // With an empty URL nothing starts and isDownloading stays false, so a later fetch can try
        // again.
        if (!CommonUtil.isNullOrEmpty(resourceUrl)) {
            isDownloading = true;
            ImageLoadManager.getInstance().with(NiMoApplication.getContext()).url(resourceUrl).downloadOnly(true).asBitmap(new RequestConfig.BitmapListener<File>() {
                @Override
                public void onSuccess(File resource) {
                    onDownloaded(resource);
                }

                public void onDownloaded(final File resource) {
                    // No subscribeOn is set, so the move in map runs on the thread that delivers
                    // onSuccess; only the result handling switches to the main thread.
                    Observable.just(true).map(new Function<Boolean, Boolean>() {
                        @Override
                        public Boolean apply(Boolean aBoolean) throws Exception {
                            try {
                                if (resource != null && resource.exists()) {
                                    File file = new File(imagePath);
                                    // An older file for the same id is deleted first. The result
                                    // is that of renameTo, which is false if the move fails; a
                                    // missing resource or an exception also yields false.
                                    if (file.exists()) {
                                        file.delete();
                                    }
                                    return resource.renameTo(file);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return false;
                        }
                    }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean success) throws Exception {
                            LogUtil.info(TAG, "splashlog SplashActivity : downloadImage success : " + success);
                            // Only a successful move records the config. The stored list is
                            // reused, or a new empty one is created; the entry is appended and
                            // saved, and the posted event carries whether a usable entry now
                            // exists.
                            if (success) {
                                LocalSplashConfigList localConfig;
                                if (hasLocalConfig()) {
                                    localConfig = localConfigPreference.getValue();
                                } else {
                                    localConfig = new LocalSplashConfigList();
                                    localConfig.setLocalSplashConfigLists(new ArrayList<SplashConfigBean>());
                                }
                                if (localConfig.getLocalSplashConfigLists() != null) {
                                    localConfig.getLocalSplashConfigLists().add(config);
                                    LogUtil.info(TAG, "saveSplashConfigBean id:" + config.getFlashId());
                                }
                                saveLocalConfig(localConfig);
                                EventBusManager.postIfSubscribed(new SplashDownloadSuccessEvent(15, hasUsableSplashResource("onSuccess")));
                            }
                            // Reset whether or not the move succeeded, so a failed move does not
                            // block later downloads.
                            isDownloading = false;
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            isDownloading = false;
                            LogUtil.error(TAG, "splashlog SplashActivity : downloadImage throwable");
                        }
                    });
                }

                @Override
                public void onFail(String errorMsg, Drawable errorDrawable) {
                    // Cleared on load failure as well, so the next fetch may download again.
                    isDownloading = false;
                    LogUtil.error(TAG, "splashlog SplashActivity : downloadImage onFail");
                }
            });
        }
    }

    /**
     * 保存本地配置方法
     *
     * @param config
     */
    private synchronized void saveLocalConfig(LocalSplashConfigList config) {
        // Does nothing when the constructor could not create the preference.
        if (localConfigPreference != null) {
            localConfigPreference.updateValue(config, true);
        }
    }

    /**
     * 是否有重复的缓存
     *
     * @param config
     * @return
     */
    private synchronized boolean hasCachedSameResource(SplashConfigBean config) {
        // A duplicate needs the same flash id and the same non-empty language and country,
        // compared ignoring case. An entry with id 5 stored for another language does not count as
        // a duplicate.
        if (hasLocalConfig() && config != null) {
            for (SplashConfigBean configLocal : localConfigPreference.getValue().getLocalSplashConfigLists()) {
                if (configLocal != null && configLocal.getFlashId() == config.getFlashId()
                        && !CommonUtil.isNullOrEmpty(configLocal.getLanguage())
                        && !CommonUtil.isNullOrEmpty(config.getLanguage())
                        && configLocal.getLanguage().equalsIgnoreCase(config.getLanguage())
                        && !CommonUtil.isNullOrEmpty(configLocal.getCountryCode())
                        && !CommonUtil.isNullOrEmpty(config.getCountryCode())
                        && configLocal.getCountryCode().equalsIgnoreCase(config.getCountryCode()))
                    return true;
            }
        }
        return false;
    }

    /**
     * 缓存大于阈值
     *
     * @return
     */
    private synchronized boolean alreadyCacheMaxCount() {
        // The cache counts as full only with at least MAX_CACHE_COUNT (10) entries and at least
        // one of them usable. Ten entries that are all expired do not block a download, so the
        // list can grow to eleven until the next prune.
        if (hasLocalConfig() && localConfigPreference.getValue().getLocalSplashConfigLists().size() >= MAX_CACHE_COUNT && hasUsableSplashResource("alreadyCacheMaxCount")) {
            return true;
        }
        return false;
    }

    /**
     * 对比有效期，对比是否在服务器存在,清除无用的资源
     */
    private synchronized void compareAndClearUnusable(FlashListView serverConfigs) {
        LogUtil.info(TAG, "compareAndClearUnusable");
        // Without a stored list or a server list nothing is deleted.
        if (hasLocalConfig() && serverConfigs != null && serverConfigs.getFlashList() != null) {
            long curTime = System.currentTimeMillis();

            List<SplashConfigBean> needDeleteConfigs = new ArrayList<>();
            List<Integer> serverSplashIds = new ArrayList<>();
            //遍历服务器存在的id
            if (serverConfigs.getFlashList() != null) {
                for (FlashView view : serverConfigs.getFlashList()) {
                    LogUtil.debug(TAG, "compare server id:" + view.getFlashId());
                    serverSplashIds.add(view.getFlashId());
                }
            }
            // An entry is removed when its id is missing from the server list, or when it is
            // listed but expired or no longer matches the device region (or ALL_COUNTRY_CODE) and
            // language. As a result, changing the system language drops entries cached for the old
            // one on the next fetch.
            for (SplashConfigBean config : localConfigPreference.getValue().getLocalSplashConfigLists()) {
                LogUtil.debug(TAG, "compare local id:" + config.getFlashId());
                //已经删除等
                if (!serverSplashIds.contains(config.getFlashId())) {
                    LogUtil.info(TAG, "compareAndClearUnusable not inServer needDeleteId: " + config.getFlashId());
                    needDeleteConfigs.add(config);
                } else if (curTime >= config.getEndTime() || CommonUtil.isNullOrEmpty(config.getCountryCode()) || (!config.getCountryCode().equalsIgnoreCase(RegionProvider.getCountry()) && !config.getCountryCode().equalsIgnoreCase(ALL_COUNTRY_CODE)) || CommonUtil.isNullOrEmpty(config.getLanguage()) || !config.getLanguage().equalsIgnoreCase(LanguageUtil.getSystemLcid())
                ) {//已过期或地区、语言不匹配
                    LogUtil.info(TAG, "compareAndClearUnusable expired needDeleteId:" + config.getFlashId());
                    needDeleteConfigs.add(config);
                }
            }

            // Files are deleted first, using the ids in the collected list; then the same entries
            // leave the stored list. The value is saved even when nothing was removed.
            deleteSplashFiles(needDeleteConfigs);

            removeConfigEntries(needDeleteConfigs);

            saveLocalConfig(localConfigPreference.getValue());
        }
    }

    /**
     * 清理对应的资源文件
     *
     * @param configs
     */
    private synchronized void deleteSplashFiles(List<SplashConfigBean> configs) {
        // Each file is deleted inside its own try block, so one failure does not stop the rest;
        // missing files are skipped.
        if (configs != null && configs.size() > 0) {
            for (SplashConfigBean config : configs) {
                if (config != null) {
                    try {
                        File resourceFile = new File(resourceDirPath + config.getFlashId());
                        if (resourceFile.exists()) {
                            resourceFile.delete();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * 清理本地配置
     *
     * @param configs
     */
    private synchronized void removeConfigEntries(List<SplashConfigBean> configs) {
        if (configs != null && configs.size() > 0 && hasLocalConfig()) {
            // Removal goes through the iterator, so the list is not changed behind the loop and no
            // ConcurrentModificationException is thrown. Matching relies on List.contains, and so
            // on SplashConfigBean.equals.
            Iterator<SplashConfigBean> iterator = localConfigPreference.getValue().getLocalSplashConfigLists().iterator();
            while (iterator.hasNext()) {
                SplashConfigBean config = iterator.next();
                if (config != null && configs.contains(config)) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Reports the A/B test labels together with region, lcid and the Android ID. The user id is
     * sent only when logged in and is null otherwise. The shared-preference flag is set only on
     * response code 200; other codes and errors are just logged.
     */
    public void reportAbTestNewUser2() {
        AbTestNewUserReportRequest abTestNewUserReportRequest = new AbTestNewUserReportRequest();
        abTestNewUserReportRequest.setGroups(ABTestUtil.getAbTestLabel());
        abTestNewUserReportRequest.setCountryCode(RegionProvider.getCountry());
        abTestNewUserReportRequest.setLcid(LanguageUtil.getSystemLcid());
        String androidId = CommonUtil.getAndroidIdFromContext(CommonApplication.getContext());
        abTestNewUserReportRequest.setUnLabelId(androidId);
        if(UserMgr.getInstance().isLoggedIn()) {
            abTestNewUserReportRequest.setUid(String.valueOf(UserMgr.getInstance().getUdbUserId()));
        } else {
            abTestNewUserReportRequest.setUid(null);
        }
        RetrofitManager.get(SplashService.class).reportAbTestNewUser(abTestNewUserReportRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<AbTestNewUserResponse>() {
            @Override
            public void accept(AbTestNewUserResponse abTestNewUserResponse) throws Exception {
                LogUtil.debugFormatted("abtestlog", "abTestNewUserResponse.code == %s", abTestNewUserResponse.code);
                if (abTestNewUserResponse.code == 200) {
                    SharedPreferenceManager.putBoolean("ab_new_test_record", "ab_new_test_label_bool", true);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtil.debug("abtestlog", "throwable");
            }
        });
    }
}
