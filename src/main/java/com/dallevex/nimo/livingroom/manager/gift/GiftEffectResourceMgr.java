/*
 * Downloads gift animation resources and maps their urls to local paths. refresh runs on a
 * one-shot background HandlerThread. It scans the effects directory into localResourceFiles,
 * installs the bundled default resource if it is absent, and fetches the server list of file names
 * and digests. It then reuses, renames or downloads each entry, records url→path in resourcePaths,
 * deletes week-old unmatched files and drops both working lists. downloadResource and
 * preloadResource record paths for single urls, and getResourcePath falls back to a path built
 * from the url digest. Picture urls go to the image loader and are never recorded.
 */
package com.dallevex.nimo.livingroom.manager.gift;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.common.utils.Constant;
import com.dallevex.nimo.common.widget.PathLottieView;
import com.dallevex.nimo.livingroom.bean.GiftAnimationEffectPath;
import com.dallevex.nimo.livingroom.manager.gift.feedback.GiftFeedbackHelper;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.repository.living_room.bean.GiftEffectResourceMd5List;
import com.dallevex.nimo.repository.living_room.model.impl.GiftModelImpl;
import com.dallevex.nimo.utils.FileUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.common_utils.Md5Util;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.calnorel.wup.nimobase.GiftItem;

import huya.com.image.config.RequestConfig;
import huya.com.image.manager.ImageLoadManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import retrofit2.HttpException;

/**
 * 主要用来下载礼物资源的工具类，
 * 主要有 扫描目录，下载资源 ， 返回资源目录
 */

public class GiftEffectResourceMgr {

    private static final String TAG = "GiftResource";

    /**
     * Every non-picture download goes through this one downloader.
     */
    private final GiftResourceDownloader downloader = new GiftResourceDownloader();

    // localResourceFiles存放 ：key = 本地文件名（去掉后缀）  value = 文件的下载后目录
    // resourcePaths存放 ：key = 访问的url     value = 文件的下载后目录
    private Map<String, String> localResourceFiles;
    /**
     * The map is concurrent, but the check-then-download steps also lock on it, so two callers for
     * one url don't both start a download.
     */
    private Map<String, String> resourcePaths = new ConcurrentHashMap<>();
    /**
     * Server digest list, set by the fetch callbacks or the cache and cleared at the end of each
     * refresh.
     */
    private List<GiftEffectResourceMd5List.Data> resourceList;

    public Map<String, String> getLocalResourceFiles() {
        return localResourceFiles;
    }

    public Map<String, String> getResourcePaths() {
        return resourcePaths;
    }

    /**
     * Swaps in the given maps by reference, and a null argument keeps the current map. A replaced
     * resourcePaths also changes the object that later callers lock on.
     */
    public void updateResourceMaps(Map<String, String> map, Map<String, String> map2) {
        if (map != null) {
            this.resourcePaths = map;
        }

        if (map2 != null) {
            this.localResourceFiles = map2;
        }
    }


    private GiftEffectResourceMgr() {

    }

    private static class SingletonHolder {
        private static final GiftEffectResourceMgr INSTANCE = new GiftEffectResourceMgr();
    }

    public static GiftEffectResourceMgr getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 从网上拿资源 md5 然后更新本地的礼物资源
     *
     * @param syncLocalFiles 为 true 时图片资源交给图片加载库下载
     */
    public void refresh(final boolean syncLocalFiles) {
        HandlerThread thread = new HandlerThread("gift_handle", 10);
        thread.start();
        Handler handler = new Handler(thread.getLooper());
        handler.post(() -> {
            // Refreshes share localResourceFiles and resourceList, so each one runs its steps as a whole.
            synchronized (GiftEffectResourceMgr.this) {
                // Order matters. The scan must fill localResourceFiles before the sync removes
                // matched entries from it, and clearing runs last because it nulls both working
                // lists.
                loadLocalResources();
                syncResources(syncLocalFiles);
                clearExpiredResources();
            }
        });
        // quitSafely lets the queued task finish before the looper stops.
        thread.quitSafely();
    }

    private void syncResources(boolean syncLocalFiles) {
        if (syncLocalFiles) {
            syncLocalResources(true);
        } else {
            syncLocalResources(false);
        }
    }


    /**
     * 获取到资源
     * 优先获取已记录的资源路径
     */
    public String getResourcePath(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        // A recorded path wins even if no file exists there any more.
        synchronized (resourcePaths) {
            String value = resourcePaths.get(url);
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }


        // Unrecorded urls get the path startDownload would have recorded: the effects directory,
        // the url digest and FileUtil's extension, with a zip suffix stripped.
        String resourcePath = null;
        // 没有记录的路径，就用url重新组装拼接本地路径
        // 1.获取md5值
        String md5 = Md5Util.getMd5(url);
        // 2.获取url的后缀名
        String extension = FileUtil.getExtension(url);
        // 根据md5和后缀名重新组装拼接下，zip包返回去掉.zip后的路径
        resourcePath = getResourceFilePath(md5, extension);

        return resourcePath;
    }

    /**
     * 根据 md5 和后缀名得到资源的本地地址
     */
    public String getResourceFilePath(String md5, String extension) {
        return stripZipSuffix(buildLocalPath(md5, extension));
    }

    /**
     * 下载资源
     * 如果本地有就不去下载
     */
    public void downloadResource(String url) {
        // Passes forceDownload true to the downloader; both variants skip urls that are already
        // recorded with an existing path.
        startDownload(url, true);
    }


    /**
     * 预加载资源
     * 如果本地有就不去下载
     */
    public void preloadResource(String url) {
        startDownload(url, false);
    }


    private void startDownload(String url, boolean forceDownload) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // Picture urls go to the image loader and return before any path is recorded, so
        // getResourcePath only ever builds a path for them.
        if (downloadPictureIfUrl(url)) {
            return;
        }

        synchronized (resourcePaths) {
            // 看看本地是否有已经下载过的数据
            boolean download = true;
            String value = resourcePaths.get(url);
            if (value != null) {
                File file = new File(value);
                if (file.exists()) {
                    // A zip url whose recorded path is a plain file rather than an unpacked
                    // directory is deleted and fetched again; any other existing path counts as
                    // done.
                    if (FileUtil.isZipFile(url) && file.isFile()) {
                        FileUtil.deleteFile(file);
                    } else {
                        download = false;
                        LogUtil.info(TAG, "gift resource downloading or exists : " + value);
                    }
                }
            }

            if (download) {
                String md5 = Md5Util.getMd5(url);
                String extension = FileUtil.getExtension(url);
                String zipFileName = buildLocalPath(md5, extension);

                downloader.download(url, zipFileName, forceDownload);
                String filePath = stripZipSuffix(zipFileName);
                // The path is recorded right after the downloader is called, so a later request
                // for the same url whose path exists is skipped.
                resourcePaths.put(url, filePath);
            }
        }
    }

    /**
     * 获取 bodymovin 需要的 imagesFolder 和 json 的地址
     */
    public GiftAnimationEffectPath getAnimationPath(String url) {
        GiftAnimationEffectPath result = new GiftAnimationEffectPath();
        if (TextUtils.isEmpty(url)) {
            return result;
        }

        // Appends the images folder and data.json to the resource path, so a url recorded as
        // /dir/abc gives /dir/abc/images and /dir/abc/data.json.
        String resourcePath = getResourcePath(url);
        result.imagesFolder = resourcePath + File.separator + "images";
        result.json = resourcePath + File.separator + "data.json";
        return result;
    }

    /**
     * 加载下载下来的文件
     */
    private void loadLocalResources() {
        // A fresh map for each refresh. The scan fills it, then the default resource is added,
        // then syncLocalResources consumes it.
        localResourceFiles = new ConcurrentHashMap<>();
        File dir = new File(Constant.GIFT_EFFECT_ANIMATIONS_DIR);
        // mkdirs creates a missing directory; if that fails the scan is skipped, but the default
        // resource is still attempted.
        if (dir.exists() || dir.mkdirs()) {
            scanResourceDir(dir, localResourceFiles);
        }
        loadDefaultResource();
    }

    /**
     * 将文件快照时候的状态放到传入的map里面
     */
    private void scanResourceDir(File currentDir, Map<String, String> currentFiles) {
        File[] currentFileList = currentDir.listFiles();
        if (currentFileList != null && currentFileList.length > 0) {
            for (File file : currentFileList) {
                String fileName = file.getName();
                //zip包的本地目录，使用处理过的目录
                if (FileUtil.isZipFile(fileName) || FileUtil.isPicture(fileName)) {
                    // Zip files and pictures are not indexed, so only unpacked directories and
                    // other files can be matched or aged out.
                    continue;
                }

                // Keys drop only the last extension. abc.json and a directory named abc both map
                // to key abc, and whichever is listed later replaces the other.
                int index = fileName.lastIndexOf(".");
                if (index > -1) {
                    fileName = fileName.substring(0, index);
                }
                currentFiles.put(fileName, file.getAbsolutePath());
            }
        }
    }

    /**
     * 本地没有默认资源时，从assets目录将gift_effect_default.zip复制到礼物动效目录并解压
     */
    private void loadDefaultResource() {
        // 获取到了 gift_effect_default.zip 的md5
        String defaultKey = Md5Util.getMd5("gift_effect_default.zip");
        // Keyed by the digest of the asset name, the same key clearExpiredResources exempts from
        // deletion.
        if (localResourceFiles.get(defaultKey) == null) {
            try {
                // 读取 gift_effect_default.zip
                InputStream inputStream = NiMoApplication.getContext().getAssets().open("gift_effect_default.zip");
                String zipName = buildLocalPath(defaultKey, FileUtil.getExtension("gift_effect_default.zip"));
                // 将inputStream写入到zip文件
                if (FileUtil.saveStream(inputStream, zipName)) {
                    // 将zip 解压到指定目录
                    FileUtil.unzip(zipName);
                    // 删除掉zip文件
                    FileUtil.deleteFileByPath(zipName);
                }
                // 以 gift_effect_default.zip 的md5作为key
                // zipName 去掉.zip后作为value
                localResourceFiles.put(defaultKey, stripZipSuffix(zipName));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 网络请求 获取新的 MD5 List
     */
    private void fetchMd5List() {
        // Success stores the list and caches it as JSON, and a 304 reloads the cached JSON; other
        // errors leave resourceList as it was.
        GiftModelImpl model = new GiftModelImpl();
        // 发送请求 获取 MD5 List
        model.getGiftEffectResourceMd5List()
                // 获取到数据的回调
                .doOnNext(giftEffectResourceMd5List -> {
                    onMd5ListFetched(giftEffectResourceMd5List);
                })
                // 错误的回调
                .doOnError(throwable -> {
                    onFetchError(throwable);
                })
                .subscribe();
    }

    /**
     * 当获取到新的 MD5 list 之后，将这些新的数据保存本地
     */
    private void onMd5ListFetched(GiftEffectResourceMd5List md5List) throws Exception {
        // A null response leaves both resourceList and the cached JSON unchanged.
        if (md5List != null) {
            // 新的获取到的列表的额数据
            resourceList = md5List.data;
            // 将获取到的新的数据转换为String，保存在本地
            String json = new Gson().toJson(md5List);
            SharedPreferenceManager.putString("preference_name_gift_effect_resource", "local_md5_json", json);
        }
    }

    /**
     * 服务端返回304时，从本地获取数据
     */
    private void onFetchError(Throwable throwable) throws Exception {
        if (throwable instanceof HttpException) {
            HttpException exception = (HttpException) throwable;
            // Only 304 is handled. The JSON cached by the last successful fetch becomes
            // resourceList, and GiftFeedbackHelper is enabled.
            if (exception.code() == 304) {
                String errorInfo = exception.response() == null ? "nimo.json http code:304" : exception.response() + "";
                LogUtil.info(TAG, errorInfo);
                loadMd5ListFromCache();
                GiftFeedbackHelper.INSTANCE.setEnabled(true);
            }
        }
    }

    // 从本地缓存的 json 读取 MD5 列表
    private void loadMd5ListFromCache() {
        String md5JsonCache = SharedPreferenceManager.getString("preference_name_gift_effect_resource", "local_md5_json", "");
        if (!TextUtils.isEmpty(md5JsonCache)) {
            GiftEffectResourceMd5List md5List = new Gson().fromJson(md5JsonCache, GiftEffectResourceMd5List.class);
            // An empty cache, a null parse result or missing data leaves resourceList unchanged.
            if (md5List != null && md5List.data != null) {
                resourceList = md5List.data;
            }
        }
    }

    /**
     * 更新 所有的礼物
     * md5List 通过网络获取的
     * localResourceFiles 本地已经下好的资源
     */
    private void syncLocalResources(boolean isPreload) {
        // 更新 md5 List
        fetchMd5List();
        // With no list from the server or the cache, nothing is reconciled and every scanned entry
        // stays eligible for expiry.
        if (resourceList != null) {
            for (GiftEffectResourceMd5List.Data data : resourceList) {
                // In preload mode pictures go to the image loader; otherwise a picture entry goes
                // through the same file logic as the rest.
                if (isPreload && downloadPictureIfUrl(data.filename)) {
                    LogUtil.debug(TAG, "picture:" + data.filename);
                } else {
                    LogUtil.debug(TAG, "MD5:" + data.md5 + " data.filename:" + data.filename);
                    // 先用新的md5在本地查找，找不到再用文件名的md5查找，找到的需要重命名
                    String filePath = localResourceFiles.remove(data.md5);
                    boolean needRename = false;
                    if (filePath == null) {
                        filePath = localResourceFiles.remove(Md5Util.getMd5(data.filename));
                        if (filePath != null) {
                            needRename = true;
                        }
                    }

                    // The target is named by the server digest. Digest d with a zip filename gives
                    // d.zip for the download and the unpacked path d in the effects directory.
                    String zipName = buildLocalPath(data.md5, FileUtil.getExtension(data.filename));
                    String path = stripZipSuffix(zipName);
                    if (filePath != null) {
                        File currentFile = new File(filePath);
                        if (currentFile.exists()) {
                            // A zip entry found as a plain file was never unpacked, so it is
                            // deleted and downloaded again. A file found under the filename digest
                            // is renamed to the server digest path, and if renameTo fails the old
                            // path is kept.
                            if (FileUtil.isZipFile(zipName) && currentFile.isFile()) {
                                FileUtil.deleteFile(currentFile);
                                downloader.download(data.filename, zipName);
                                filePath = path;
                            } else {
                                if (needRename) {
                                    if (currentFile.renameTo(new File(path))) {
                                        filePath = path;
                                    }
                                }
                            }
                        } else {
                            downloader.download(data.filename, zipName);
                            filePath = path;
                        }
                    } else {
                        // 本地没有对应的资源，重新下载
                        downloader.download(data.filename, zipName);
                        filePath = path;
                    }
                    LogUtil.debug(TAG, "need rename:" + needRename + "==file path:" + filePath);
                    synchronized (resourcePaths) {
                        // Every non-picture entry ends up recorded by filename, whether it was
                        // reused, renamed or sent to the downloader.
                        resourcePaths.put(data.filename, filePath);
                    }
                }
            }
        }
    }

    private String buildLocalPath(String md5, String extension) {
        return Constant.GIFT_EFFECT_ANIMATIONS_DIR + File.separator + md5 + extension;
    }

    private String stripZipSuffix(String path) {
        if (FileUtil.isZipFile(path)) {
            // Drops the last four characters, the .zip suffix, so /dir/abc.zip becomes /dir/abc.
            return path.substring(0, path.length() - 4);
        } else {
            return path;
        }
    }

    private boolean downloadPictureIfUrl(final String url) {
        // Returns true for picture urls after starting a download-only image load whose result is
        // only logged.
        if (FileUtil.isPicture(url)) {
            ImageLoadManager
                    .getInstance()
                    .with(AppProvider.getContext())
                    .url(url)
                    .downloadOnly(true)
                    .asBitmap(new RequestConfig.BitmapListener() {
                        @Override
                        public void onSuccess(Object obj) {
                            File file = (File) obj;
                            onPictureSaved(file);
                        }

                        @Override
                        public void onFail(String msg, Drawable failed) {
                            LogUtil.debug(TAG, "gift resource picture download failed");
                            LogUtil.debug(TAG, "url:" + url);
                            LogUtil.debug(TAG, "failure msg: " + msg);
                        }

                        private void onPictureSaved(File file) {
                            LogUtil.debug(TAG, "gift resource picture download success");
                            LogUtil.debug(TAG, "url:" + url);
                            LogUtil.debug(TAG, "saved path:" + file.getAbsolutePath());
                        }
                    });
            return true;
        }
        return false;
    }

    // 1.删除 localResourceFiles 当中修改时间早于一周前的文件或目录（默认资源除外）
    // 2.删除 GIFT_EFFECT_IMAGES_DIR 目录
    // 3.清空缓存的表
    private void clearExpiredResources() {
        long now = System.currentTimeMillis();
        if (localResourceFiles != null) {
            String defaultResKey = Md5Util.getMd5("gift_effect_default.zip");
            // The default resource never expires. Other leftover entries older than 604,800,000 ms
            // (seven days) are deleted as directories or files.
            for (String key : localResourceFiles.keySet()) {
                if (!key.equals(defaultResKey)) {
                    String path = localResourceFiles.get(key);
                    File file = new File(path);
                    if (file.exists() && (now - file.lastModified()) >= (7 * 24 * 60 * 60L * 1000L)) {
                        LogUtil.info(TAG, "clear " + path);
                        if (file.isDirectory()) {
                            FileUtil.deleteDirectory(path);
                        } else {
                            FileUtil.deleteFile(file);
                        }
                    }
                }
            }
        }
        // After the sweep the images directory is removed outright, and both working lists are
        // released until the next refresh.
        FileUtil.deleteDirectory(Constant.GIFT_EFFECT_IMAGES_DIR);
        localResourceFiles.clear();
        localResourceFiles = null;

        if (resourceList != null) {
            resourceList.clear();
            resourceList = null;
        }
    }

    public void playDynamicAnimation(final PathLottieView lottie, final GiftItem item) {

        GiftAnimationEffectPath path = GiftEffectResourceMgr.getInstance().getAnimationPath(item.getTGiftResource().getSDynamicResource());
        if (path.isFileExist()) {
            // Clears the static image before handing the animation json and images folder to the
            // view. A missing file instead reports onAnimationFailed to any listener set on the
            // view.
            lottie.setImageResource(0);
            lottie.setResource(path.json, path.imagesFolder);
        } else {
            if (lottie.getOnAnimationListener() != null) {
                lottie.getOnAnimationListener().onAnimationFailed();
            }
        }
    }
}
