/*
 * Keeps one process-wide registry of React Native bundle configs drawn from two sources. The first
 * is the packaged config (an assets entry or a file path), read once into a map keyed by module
 * name. The second is downloaded configs, persisted as one JSON string in SharedPreferences as
 * module name → md5 → config. Construction loads the packaged configs, linking each ordinary
 * module to the base or ext base config, then loads the persisted map and drops entries whose base
 * major version is unsupported. Lookups prefer the packaged config and fall back to the downloaded
 * ones. downloadBundle fetches base before business bundle, verifies md5, persists the config,
 * then posts an event and a statistics report.
 */
package com.dallevex.hybrid.react.pkg;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallevex.hybrid.react.HYReact;
import com.dallevex.hybrid.react.ReactConstants;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.core.IReactStatisticsReport;
import com.dallevex.hybrid.react.event.BundleDownloadEvent;
import com.dallevex.hybrid.react.utils.BundleDownloadManagerWithRetry;
import com.dallevex.hybrid.react.utils.ReactCommon;
import com.dallevex.hybrid.react.utils.ReactIoUtils;
import com.dallevex.hybrid.react.utils.SimpleDownloadListener;
import com.dallevex.hybrid.react.utils.VersionUtils;

import de.greenrobot.event.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Singleton holding all bundle state; most methods lock on the instance, and the pref helpers lock
 * on the class object instead.
 */
public final class HYRNBundleManager {
    private static final String TAG = "HYRNBundleManager";

    private static final String SANDBOX_PREFS_NAME = "sp_rn_config";
    private static final String DOWNLOAD_CONFIG_KEY = "rn_download_config";


    /**
     * Set only by loadAssetsConfig from the packaged config; stays null if the base module is
     * absent or the config file could not be read.
     */
    private HYRNAppBundleConfig baseConfig = null;
    /**
     * Same as baseConfig but for the ext base module, which ext apps are linked to instead of the
     * base module.
     */
    private HYRNAppBundleConfig extConfig = null;


    /**
     * Keys of downloads currently in flight; only presence matters, the value is always true.
     * Entries are added before a download starts and removed in both callbacks.
     */
    private final Map<DownloadKey, Boolean> downloadingKeys;


    /**
     * Packaged configs keyed by moduleName; if the file lists a module twice, the later entry
     * wins.
     */
    private Map<String, HYRNAppBundleConfig> assetsConfigs;
    /**
     * {
     * "moduleName": {
     * "md5"  : {
     * config
     * }
     * }
     */
    private Map<String, Map<String, HYRNAppBundleConfig>> sandboxConfigs;


    /**
     * The holder idiom builds the instance on the first call, so that call does the config file
     * read and the preferences read on the calling thread. HYReact's application and config path
     * must already be set.
     */
    public static HYRNBundleManager getInstance() {
        return Holder.INSTANCE;
    }
    public void prepare(){

    }
    /**
     * Class initialisation of the holder guarantees the constructor runs exactly once, even with
     * concurrent first calls.
     */
    static class Holder {
        static final HYRNBundleManager INSTANCE = new HYRNBundleManager();
    }

    /**
     * Loads packaged configs, then persisted ones. A failure in either is only logged, leaving
     * that map empty or partly filled.
     */
    private HYRNBundleManager() {
        downloadingKeys = Collections.synchronizedMap(new HashMap<>());
        assetsConfigs = new HashMap<>();
        sandboxConfigs = new HashMap<>();


        loadAssetsConfig();
        loadSandboxConfig();
    }

    private InputStream openBundleConfigStream() throws Exception {
        InputStream is = null;
        String path = HYReact.getConfigPath();
        if (path.startsWith("assets://")) {
            String assetsPath = path.substring("assets://".length());
            is = HYReact.getApplication().getAssets().open(assetsPath);
        } else {
            File file = new File(path);
            if (file.exists() && file.canRead()) {
                is = new FileInputStream(file);
            } else {
                throw new IllegalStateException("getAssetsBundleConfigStream not ready");
            }
        }
        return is;
    }

    /**
     * Reads the whole config into memory, parses it into module configs, then wires baseBundle
     * links. os.toString() decodes with the platform default charset. Any exception stops
     * processing at that point and keeps whatever was already added to assetsConfigs.
     */
    private synchronized void loadAssetsConfig() {
        try {
            String config;
            InputStream is = openBundleConfigStream();
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int hasRead;
            while ((hasRead = is.read(buffer)) != -1) {
                os.write(buffer, 0, hasRead);
            }
            config = os.toString();
            is.close();
            os.close();
            // parse module configs
            List<HYRNAppBundleConfig> configs = HYRNAppBundleConfig.parse(config);
            // Fills the map before the link loop below, so the base and ext lookups see every
            // parsed module.
            for (HYRNAppBundleConfig moduleConfig : configs) {
                assetsConfigs.put(moduleConfig.moduleName, moduleConfig);
            }
            // Both lookups return null when the file lacks that module; dependents then get a null
            // baseBundle.
            baseConfig = assetsConfigs.get(HYReact.getBaseModuleName());
            extConfig = assetsConfigs.get(HYReact.getExtBaseModuleName());
            // The two base modules themselves are skipped, so they keep whatever baseBundle the
            // parser gave them.
            for (Map.Entry<String, HYRNAppBundleConfig> configEntry : assetsConfigs.entrySet()) {
                //跳过基础模块
                if (!HYReact.getBaseModuleName().equals(configEntry.getKey()) && !HYReact.getExtBaseModuleName().equals(configEntry.getKey())) {
                    if (configEntry.getValue().isExtApp()){
                        // ext apps depend on the ext base module
                        configEntry.getValue().baseBundle = extConfig;
                    }else {
                        configEntry.getValue().baseBundle = baseConfig;
                    }
                }
            }
        } catch (Exception e) {
            ReactLog.logError(TAG, "can not read hyrnbundle.json \n%s", e);
        }
    }

    /**
     * Restores the downloaded-config map from preferences. Missing prefs, JSON Gson cannot parse,
     * or JSON that parses to null all leave the existing empty map in place.
     */
    private synchronized void loadSandboxConfig() {
        Gson gson = new Gson();
        final String configPrefs = readPref(DOWNLOAD_CONFIG_KEY);
        Map<String, Map<String, HYRNAppBundleConfig>> map = null;
        if (configPrefs != null) {
            try {
                map = gson.fromJson(configPrefs, new TypeToken<Map<String, Map<String, HYRNAppBundleConfig>>>() {
                }.getType());
            } catch (Exception e) {
                ReactLog.logError(TAG, "parse sandbox json error\n%s", e);
            }
        }
        // Gson returns null for an empty string or the JSON literal null, so only a real map
        // replaces the current one.
        if (map != null) {
            //可能为null,过滤后判null
            sandboxConfigs = map;
        }
        if (sandboxConfigs == null) {
            sandboxConfigs = new HashMap<>(3);
        }

        // filter out configs whose base module version is incompatible
        filterInvalidConfigs(sandboxConfigs);

        ReactLog.logInfo(TAG, "filtered config\n%s", sandboxConfigs);
    }

    /**
     * Removal goes through the iterator, so entries can be dropped mid-loop without a
     * ConcurrentModificationException. A base module entry is judged by its own version. Any other
     * entry is judged by its stored baseBundle version, but only when that baseBundle is itself
     * flagged as a base module; entries without one are kept. Removals affect memory only:
     * preferences still hold them until saveConfigInSandbox rewrites the whole map. Emptied inner
     * maps stay in place.
     */
    private void filterInvalidConfigs(@NonNull Map<String, Map<String, HYRNAppBundleConfig>> sandboxConfigs) {
        for (Map<String, HYRNAppBundleConfig> v : sandboxConfigs.values()) {
            final Iterator<Map.Entry<String, HYRNAppBundleConfig>> it = v.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, HYRNAppBundleConfig> entry = it.next();
                if (entry != null) {
                    HYRNAppBundleConfig config = entry.getValue();
                    if (config != null) {
                        if (config.isBaseModule()) {
                            if (!isCompatibleVersion(config.version)) {
                                it.remove();
                            }
                        } else {
                            if (config.baseBundle != null && config.baseBundle.isBaseModule()) {
                                if (!isCompatibleVersion(config.baseBundle.version)) {
                                    it.remove();
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Only the first parsed component is compared with the first element of
     * SUPPORTED_BASE_VERSION, so later components never affect the result. An empty parse result
     * counts as incompatible.
     */
    private static boolean isCompatibleVersion(String version) {
        int[] versions = VersionUtils.parseVersion(version);
        return versions.length > 0 && versions[0] == ReactConstants.SUPPORTED_BASE_VERSION[0];
    }


    private synchronized HYRNAppBundleConfig getAssetsConfig(String moduleName) {
        if (TextUtils.isEmpty(moduleName)) {
            return null;
        }

        return assetsConfigs.get(moduleName);
    }

    /**
     * Returns null for an empty name; otherwise returns a list that may be empty. It holds the
     * packaged config (if readApk) plus every non-null downloaded config for the module (if
     * readSandbox), sorted by VersionComparator. The sandbox values come from a HashMap in no
     * fixed order before the sort.
     */
    public List<HYRNAppBundleConfig> listConfigs(String moduleName, boolean readApk, boolean readSandbox) {
        synchronized (this) {
            if (TextUtils.isEmpty(moduleName)) {
                return null;
            }
            List<HYRNAppBundleConfig> results = new ArrayList<>();
            if (readApk) {
                HYRNAppBundleConfig apkBundleConfig = getAssetsConfig(moduleName);
                if (apkBundleConfig != null) {
                    ReactLog.logDebug(TAG, "apk bundle:\n%s", apkBundleConfig.toString());
                    results.add(apkBundleConfig);
                } else {
                    ReactLog.logInfo(TAG, "can not find %s in assets", moduleName);
                }
            }
            if (readSandbox) {
                Map<String, HYRNAppBundleConfig> sandboxBundleConfigs = sandboxConfigs.get(moduleName);
                if (sandboxBundleConfigs != null && sandboxBundleConfigs.size() > 0) {
                    ReactLog.logDebug(TAG, "found sandbox bundle config:");
                    for (String key : sandboxBundleConfigs.keySet()) {
                        final HYRNAppBundleConfig config = sandboxBundleConfigs.get(key);
                        if (config != null) {
                            ReactLog.logDebug(TAG, "=sandbox=> %s", config.toString());
                            results.add(config);
                        }
                    }
                } else {
                    ReactLog.logInfo(TAG, "can not find %s in sandbox", moduleName);
                }
            }

            Collections.sort(results, new VersionComparator());
            return results;
        }
    }


    /**
     * Both keys must be non-empty; a module with no downloads yields null.
     */
    private synchronized HYRNAppBundleConfig getSandboxConfig(String moduleName, String md5) {
        if (TextUtils.isEmpty(moduleName)
                || TextUtils.isEmpty(md5)) {
            return null;
        }

        Map<String, HYRNAppBundleConfig> bundleConfigMap = sandboxConfigs.get(moduleName);
        if (bundleConfigMap != null) {
            return bundleConfigMap.get(md5);
        }
        return null;
    }

    /**
     * Needs an exact, case-sensitive md5 match. The packaged config is tried first, so when both
     * sources hold the same md5 the packaged one is returned. For example, a packaged md5 "a1" and
     * a request for "b2" fall through to the downloaded map under that module, keyed by "b2".
     */
    public synchronized HYRNAppBundleConfig findLocalConfig(String moduleName, String md5) {
        if (TextUtils.isEmpty(moduleName) || TextUtils.isEmpty(md5)) {
            ReactLog.logInfo(TAG, "module[%s] or md5[%s] can not be null", moduleName, md5);
            return null;
        }
        // 优先考虑APP内的模块
        HYRNAppBundleConfig apkConfig = getAssetsConfig(moduleName);
        if (apkConfig != null && apkConfig.md5 != null && apkConfig.md5.equals(md5)) {
            return apkConfig;
        }
        // 匹配沙盒的模块
        HYRNAppBundleConfig sandboxConfig = getSandboxConfig(moduleName, md5);
        // The key and the md5 field agree for entries written by saveConfigInSandbox. Entries
        // restored from preferences are checked again here.
        if (sandboxConfig != null && sandboxConfig.md5 != null && sandboxConfig.md5.equals(md5)) {
            return sandboxConfig;
        }
        ReactLog.logInfo(TAG, "can not find local bundle, module=%s,md5=%s", moduleName, md5);
        return null;
    }

    /**
     * Resolves the given config and its base to local copies via findLocalConfig; either side of
     * the result may be null. A base entry with no moduleName is looked up under the ext base or
     * base module name, chosen by isExtApp. bundleConfig must be non-null.
     */
    public synchronized HYRNAppBundleConfig.FullConfig getFullConfig(HYRNAppBundleConfig bundleConfig) {
        HYRNAppBundleConfig busi = findLocalConfig(bundleConfig.moduleName, bundleConfig.md5);

        HYRNAppBundleConfig base = null;
        if (bundleConfig.baseBundle != null) {

            if (TextUtils.isEmpty(bundleConfig.baseBundle.moduleName)) {
                if (bundleConfig.isExtApp()) {
                    base = findLocalConfig(HYReact.getExtBaseModuleName(), bundleConfig.baseBundle.md5);
                } else {
                    base = findLocalConfig(HYReact.getBaseModuleName(), bundleConfig.baseBundle.md5);
                }
            } else {
                base = findLocalConfig(bundleConfig.baseBundle.moduleName, bundleConfig.baseBundle.md5);

            }
        }
        return new HYRNAppBundleConfig.FullConfig(base, busi);
    }

    /**
     * Mutates the passed config from its local match. baseBundle is copied only when the base file
     * exists, and filePath only when the business file exists. Returns the local match, or null
     * with config left untouched.
     */
    public synchronized HYRNAppBundleConfig fillLocalConfig(@NonNull HYRNAppBundleConfig config) {
        HYRNAppBundleConfig busi_config = findLocalConfig(config.moduleName, config.md5);
        if (busi_config == null) {
            return null;
        }
        if (busi_config.baseBundle != null && busi_config.baseBundle.isJsBundleExists()) {
            config.baseBundle = busi_config.baseBundle;
        }
        if (busi_config.isJsBundleExists()) {
            config.filePath = busi_config.filePath;
        }
        ReactLog.logDebug(TAG, "findLocalConfig busi=>%s", busi_config);
        return busi_config;
    }



    /**
     * The inner block locks the synchronizedMap on its own monitor, the same lock the map uses
     * internally, so the check sees a consistent state.
     */
    private synchronized boolean isDownloading(@NonNull DownloadKey type) {
        synchronized (downloadingKeys) {
            return downloadingKeys.containsKey(type);
        }
    }

    private synchronized void markDownloading(@NonNull DownloadKey type) {
        synchronized (downloadingKeys) {
            downloadingKeys.put(type, true);
        }
    }

    private synchronized void unmarkDownloading(@NonNull DownloadKey type) {
        synchronized (downloadingKeys) {
            downloadingKeys.remove(type);
        }
    }

    /**
     * Same checks as the guard at the top of downloadBundle, but without locking or starting
     * anything.
     */
    public boolean isConfigDownloadAvailable(HYRNAppBundleConfig bundleConfig) {
        if (bundleConfig == null
                || TextUtils.isEmpty(bundleConfig.downloadUrl)
                || TextUtils.isEmpty(bundleConfig.md5)
                || TextUtils.isEmpty(bundleConfig.moduleName)) {
            ReactLog.logInfo(TAG, "[isConfigDownloadAvailable]can not trigger download,config=%s", bundleConfig);
            return false;
        }
        return true;
    }

    /**
     * Downloads the bundle and, if missing, its base bundle.
     *
     * @param bundleConfig bundle配置
     */
    public synchronized void downloadBundle(HYRNAppBundleConfig bundleConfig) {
        // A download needs a URL, md5 and module name; a config lacking any of them is logged and
        // ignored.
        if (bundleConfig == null || TextUtils.isEmpty(bundleConfig.downloadUrl)
                || TextUtils.isEmpty(bundleConfig.md5)
                || TextUtils.isEmpty(bundleConfig.moduleName)) {
            ReactLog.logInfo(TAG, "[downloadBundleWithConfig]can not trigger download,config=%s", bundleConfig);
            return;
        }
        // 先下载依赖的基础包
        if (bundleConfig.baseBundle != null && !bundleConfig.baseBundle.isJsBundleExists()) {
            // Recurses down the baseBundle chain before the business bundle. The base download
            // runs asynchronously, so the business download starts without waiting for it to
            // finish.
            downloadBundle(bundleConfig.baseBundle);
        }
        // A bundle whose file already exists, or whose key is in flight, is skipped. Repeat calls
        // during a download are dropped, not queued.
        if (bundleConfig.isJsBundleExists() || isDownloading(DownloadKey.of(bundleConfig.moduleName, bundleConfig.md5, bundleConfig.downloadUrl))) {
            ReactLog.logDebug(TAG, "[downloadBundleWithConfig]isDownloading or exists,config=%s", bundleConfig);
            return;
        }
        ReactLog.logInfo(TAG, "prepare to download bundle:%s", bundleConfig.downloadUrl);
        // The download lands in a temp path; only the copy at destFile is ever assigned to
        // filePath, and only after its md5 passes.
        final File temp = new File(ReactCommon.getTempBundlePath(bundleConfig.moduleName, bundleConfig.md5));
        final String destFile = ReactCommon.getBundlePath(bundleConfig.moduleName, bundleConfig.md5);
        // Marked before the asynchronous download starts; both callbacks unmark it, so a later
        // call can retry.
        markDownloading(DownloadKey.of(bundleConfig.moduleName, bundleConfig.md5, bundleConfig.downloadUrl));
        final long startTime = SystemClock.elapsedRealtime();
        BundleDownloadManagerWithRetry.download(bundleConfig.downloadUrl, temp, new SimpleDownloadListener() {
            @Override
            public void onSuccess(File file) {
                ReactLog.logInfo(TAG, "download bundle success, %s", bundleConfig.downloadUrl);
                boolean success = false;
                int errCode = 0;
                // 复制到指定文件
                if (ReactIoUtils.copyFile(file.getAbsolutePath(), destFile)) {
                    ReactLog.logInfo(TAG, "copy file success, dst=%s", destFile);
                    errCode = 890;
                    success = true;
                    File destF = new File(destFile);
                    // 校验md5，不一致则删除文件
                    if (!checkMd5(destF, bundleConfig.md5)) {
                        errCode = 891;
                        success = false;
                        if (destF.exists() && !destF.delete()) {
                            ReactLog.logInfo(TAG, "delete file that md5 check failed %s", destFile);
                        }
                    } else {
                        ReactLog.logInfo(TAG, "check bundle md5 success, %s", destFile);
                        // filePath is set before saving, so the persisted JSON records where the
                        // verified file lives.
                        bundleConfig.filePath = destFile;
                        // 保存配置
                        saveConfigInSandbox(bundleConfig);
                    }
                } else {
                    errCode = 892;
                }
                // 删除临时文件
                if (file.exists() && !file.delete()) {
                    ReactLog.logInfo(TAG, "delete tmp file=%s", file.getAbsolutePath());
                }
                // Cleared before the event is posted, so a listener that calls downloadBundle
                // again is not blocked by a stale mark.
                unmarkDownloading(DownloadKey.of(bundleConfig.moduleName, bundleConfig.md5, bundleConfig.downloadUrl));

                long duration = SystemClock.elapsedRealtime() - startTime;
                if (success) {
                    EventBus.getDefault().post(new BundleDownloadEvent(true, bundleConfig));
                    HYReact.getStatisticsReport().onDownloadReport(new IReactStatisticsReport.DownloadReportEntry(bundleConfig.downloadUrl, 1, bundleConfig.moduleName, duration, 0));
                } else {
                    // The first argument 2 marks a download that arrived but failed copy or md5;
                    // onFailure posts 1 for a failed transfer.
                    EventBus.getDefault().post(new BundleDownloadEvent(2, false, bundleConfig));
                    HYReact.getStatisticsReport().onDownloadReport(new IReactStatisticsReport.DownloadReportEntry(bundleConfig.downloadUrl, 0, bundleConfig.moduleName, duration, errCode));
                }
            }

            @Override
            public void onFailure(int statusCode, File tempFile, int retry) {
                // The HTTP-level status code is reused as the report's error code.
                ReactLog.logError(TAG, "download bundle failure, status=%s,retry=%s,%s", statusCode, retry, bundleConfig.downloadUrl);
                unmarkDownloading(DownloadKey.of(bundleConfig.moduleName, bundleConfig.md5, bundleConfig.downloadUrl));
                EventBus.getDefault().post(new BundleDownloadEvent(1, false, bundleConfig));
                long duration = SystemClock.elapsedRealtime() - startTime;
                HYReact.getStatisticsReport().onDownloadReport(new IReactStatisticsReport.DownloadReportEntry(bundleConfig.downloadUrl, 0, bundleConfig.moduleName, duration, statusCode));
            }
        });
    }

    /**
     * Empty computed or expected md5 counts as failure. String.equals is case-sensitive, so "ABC"
     * and "abc" do not match.
     */
    private synchronized boolean checkMd5(File file, String md5) {
        final String _md5 = ReactIoUtils.getFileMd5(file);
        if (TextUtils.isEmpty(_md5)
                || TextUtils.isEmpty(md5)) {
            ReactLog.logError(TAG, "check md5 failed,_md5=%s,md5=%s",
                    _md5 == null ? "null" : _md5,
                    md5 == null ? "null" : md5);
            return false;
        }
        if (!md5.equals(_md5)) {
            ReactLog.logError(TAG, "check md5 failed,not equal,_md5=%s,md5=%s", _md5, md5);
            return false;
        }
        return true;
    }

    /**
     * Adds or replaces the entry under module then md5, keeping the module's other md5 entries, so
     * several versions can coexist. It then serialises the whole map and stores it with apply(),
     * which writes to disk asynchronously.
     */
    private synchronized void saveConfigInSandbox(HYRNAppBundleConfig config) {
        if (config == null
                || TextUtils.isEmpty(config.moduleName)
                || TextUtils.isEmpty(config.md5)) {
            ReactLog.logError(TAG, "config name or md5 can not be null,config=\n%s",
                    config == null ? "null" : config.toString());
            return;
        }
        ReactLog.logDebug(TAG, "saveConfigInSandbox\n%s", config);
        Map<String, HYRNAppBundleConfig> moduleConfigs = sandboxConfigs.get(config.moduleName);
        if (moduleConfigs == null) {
            moduleConfigs = new HashMap<>();
        }
        moduleConfigs.put(config.md5, config);

        sandboxConfigs.put(config.moduleName, moduleConfigs);

        final Gson gson = new Gson();
        try {
            String json = gson.toJson(sandboxConfigs, new TypeToken<Map<String, Map<String, HYRNAppBundleConfig>>>() {
            }.getType());
            writePref(DOWNLOAD_CONFIG_KEY, json);
        } catch (Exception e) {
            ReactLog.logError(TAG, "write json to sandbox error\n%s", e);
        }
    }

    /**
     * Returns only packaged configs, as a read-only snapshot that later map changes do not affect.
     */
    public synchronized List<HYRNAppBundleConfig> getAllConfigs() {
        return Collections.unmodifiableList(new ArrayList<>(assetsConfigs.values()));
    }

    /**
     * Static synchronized, so it locks the class object rather than the instance.
     */
    private synchronized static String readPref(String key) {
        final SharedPreferences pref = HYReact.getApplication().getSharedPreferences(SANDBOX_PREFS_NAME, Context.MODE_PRIVATE);
        if (pref != null) {
            return pref.getString(key, null);
        }
        return null;
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background.
     */
    private synchronized static void writePref(String key, String value) {
        final SharedPreferences pref = HYReact.getApplication().getSharedPreferences(SANDBOX_PREFS_NAME, Context.MODE_PRIVATE);
        if (pref != null) {
            final SharedPreferences.Editor editor = pref.edit();
            if (editor != null) {
                editor.putString(key, value);
                editor.apply();
            }
        }
    }

    /**
     * Clears every key in this preferences file, not only the download config key.
     */
    private synchronized static void clearPrefs() {
        final SharedPreferences pref = HYReact.getApplication().getSharedPreferences(SANDBOX_PREFS_NAME, Context.MODE_PRIVATE);
        if (pref != null) {
            final SharedPreferences.Editor editor = pref.edit();
            if (editor != null) {
                editor.clear();
                editor.apply();
            }
        }
    }

    /**
     * Reads the field once into a local without locking, so the null check and the read see the
     * same reference.
     */
    @Nullable
    public String getBaseVersion() {
        HYRNAppBundleConfig config = baseConfig;
        return config != null ? config.version : null;
    }

    @Nullable
    public String getExtVersion() {
        HYRNAppBundleConfig config = extConfig;
        return config != null ? config.version : null;
    }

    @Nullable
    public HYRNAppBundleConfig getBaseConfig() {
        return baseConfig;
    }

    @Nullable
    public HYRNAppBundleConfig getExtConfig() {
        return extConfig;
    }


    /**
     * Empties the in-memory and persisted download configs and returns the result of deleting the
     * downloaded bundle files. Packaged configs and the base and ext configs are untouched.
     */
    public synchronized boolean clearSandboxConfigs() {
        if (sandboxConfigs != null) {
            sandboxConfigs.clear();
        }
        clearPrefs();

        return ReactCommon.clearSandboxBundles();
    }
}
