package com.dallevex.hybrid.react.pkg;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallevex.hybrid.react.HYReact;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.proguard.NotProguard;
import com.dallevex.hybrid.react.utils.ReactUriHelper;
import com.dallevex.mtp.utils.IOUtils;

import java.io.File;
import java.io.InputStream;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

public final class HYRNAppBundleConfig implements NotProguard, Serializable {
    private static final String TAG = "HYRNAppBundleConfig";

    /**
     * Used both to split an assets path into directory and file name and to tell absolute file
     * paths apart in isJsBundleExists.
     */
    private static final String SEPARATOR = "/";

    /**
     * bundle的md5
     */
    public String md5;

    /**
     * 下载地址
     */
    public String downloadUrl;

    /**
     * Jsbundle文件路径（本地路径/assets路径）
     */
    public String filePath;

    public String version;

    public String moduleName;

    public String entry;

    /**
     * createWithUri sets this whenever the rnbaseassets query value is non-null, whatever its
     * content.
     */
    public boolean hasBaseAssets;

    public String origin;

    //外挂型或独立型标记：0 外挂型（默认）；1 独立型
    public int ext = 0;

    //独立型业务自定义标记
    public String busi = null;

    /**
     * 是否已经是基础bundle
     */
    public boolean isBaseBundle = false;

    /**
     * 是否是预加载的bundle
     */
    public boolean preload = false;

    /**
     * 是否强制使用这个的rn包
     */
    public boolean force = false;

    /**
     * 基础bundle包
     */
    public HYRNAppBundleConfig baseBundle;

    public static class FullConfig {
        public HYRNAppBundleConfig first;
        public HYRNAppBundleConfig second;

        public FullConfig(HYRNAppBundleConfig first, HYRNAppBundleConfig second) {
            this.first = first;
            this.second = second;
        }
    }

    public boolean isFromAssets() {
        return filePath != null && filePath.startsWith("assets://");
    }

    public boolean isExtApp() {
        return this.ext == 1;
    }

    public boolean isBaseModule() {
        // An empty or null moduleName is never a base module, so no name lookup is compared
        // against it.
        return !TextUtils.isEmpty(moduleName) && moduleName.equals(HYReact.getBaseModuleName());
    }

    public boolean isExtBaseModule() {
        return !TextUtils.isEmpty(moduleName) && moduleName.equals(HYReact.getExtBaseModuleName());
    }

    public boolean isBaseBundle() {
        // The explicit flag lets a bundle count as base even when its name matches neither base
        // name; createWithUri sets it on the base it builds.
        return isBaseModule() || isExtBaseModule() || isBaseBundle;
    }

    public boolean isForce() {
        return force;
    }

    public boolean isJsBundleExists() {
        if (filePath == null) {
            return false;
        }
        if (!filePath.startsWith(SEPARATOR)) {
            return isAssetsExistsOpt(filePath);
        } else {
            File file = new File(filePath);
            return file.exists() && file.canRead();
        }
    }

    /**
     * Only one level is checked: the base bundle's own baseBundle is not consulted.
     */
    public boolean isAllJsBundleExists() {
        if (!isJsBundleExists()) {
            return false;
        }
        HYRNAppBundleConfig baseBundleConfig = baseBundle;
        if (baseBundleConfig != null) {
            return baseBundleConfig.isJsBundleExists();
        }
        return true;
    }

    @Override
    public String toString() {
        // Null fields print as empty, and the base bundle is printed nested through its own
        // toString.
        return "{"
                + "md5="
                + (this.md5 == null ? "" : this.md5)
                + ",downloadUrl="
                + (this.downloadUrl == null ? "" : this.downloadUrl)
                + ",filePath="
                + (this.filePath == null ? "" : this.filePath)
                + ",version="
                + (this.version == null ? "" : this.version)
                + ",module="
                + (this.moduleName == null ? "" : this.moduleName)
                + ",entry="
                + (this.entry == null ? "" : this.entry)
                + ",preload="
                + this.preload
                + ",force="
                + this.force
                + ",ext="
                + this.ext
                + ",base="
                + (this.baseBundle == null ? "" : this.baseBundle.toString())
                + "}";
    }

    private static boolean isAssetsExists(String filePath) {
        if (!TextUtils.isEmpty(filePath) && filePath.startsWith("assets://")) {
            String dir =
                    filePath.substring(
                            "assets://".length(), filePath.lastIndexOf(SEPARATOR));
            String name = filePath.substring(filePath.lastIndexOf(SEPARATOR) + 1);
            try {
                String[] names = HYReact.getApplication().getAssets().list(dir);
                if (names != null && names.length > 0) {
                    for (String n : names) {
                        if (n.equals(name)) {
                            return true;
                        }
                    }
                }
            } catch (Exception e) {
                ReactLog.logError(TAG, "isAssetsExists error\n%s", e);
            }
        }
        return false;
    }

    // 直接尝试打开assets文件来判断是否存在
    private static synchronized boolean isAssetsExistsOpt(String filePath) {
        if (!TextUtils.isEmpty(filePath) && filePath.startsWith("assets://")) {
            String path = filePath.substring("assets://".length());
            InputStream asset = null;
            try {
                asset = HYReact.getApplication().getAssets().open(path);
                return asset != null;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                IOUtils.closeQuietly(asset);
            }
        }
        return false;
    }

    @NonNull
    public static List<HYRNAppBundleConfig> parse(String assetsConfig) {
        // Gson fills the public fields by their names from a JSON array; malformed JSON or any
        // other exception is logged and gives an empty list, so callers never get null.
        try {
            Type type = new TypeToken<List<HYRNAppBundleConfig>>() {}.getType();
            List<HYRNAppBundleConfig> list = new Gson().fromJson(assetsConfig, type);
            for (HYRNAppBundleConfig config : list) {
                // Any filePath from the JSON is replaced; with bundle path "/data/rn" and module
                // "home" it becomes "/data/rn/home-android.jsbundle".
                config.filePath =
                        String.format(
                                "%s/%s-android.jsbundle", HYReact.getBundlePath(), config.moduleName);
            }
            return list;
        } catch (Exception e) {
            ReactLog.logError(TAG, "parse assets json error\n%s", e);
            return Collections.emptyList();
        }
    }

    /**
     * Each query parameter maps onto one field, and origin keeps the whole URI for logging and
     * later reference.
     */
    public static HYRNAppBundleConfig createWithUri(@NonNull Uri uri) {
        HYRNAppBundleConfig info = new HYRNAppBundleConfig();
        info.moduleName = ReactUriHelper.getQueryParam(uri, "rnmodule");
        info.md5 = ReactUriHelper.getQueryParam(uri, "rnmd5");
        info.downloadUrl = ReactUriHelper.getQueryParam(uri, "rnurl");
        info.version = ReactUriHelper.getQueryParam(uri, "rnversion");
        info.hasBaseAssets = ReactUriHelper.getQueryParam(uri, "rnbaseassets") != null;
        info.entry = ReactUriHelper.getQueryParam(uri, "rnentry");
        info.preload = ReactUriHelper.getQueryBoolean(uri, "rnpreload");
        info.force = ReactUriHelper.getQueryBoolean(uri, "rnforce");
        // A missing or unreadable rnext leaves the bundle as type 0.
        info.ext = ReactUriHelper.getQueryIntOrDefault(uri, "rnext", 0);
        info.origin = uri.toString();
        // 解析busi字段，用于独立型bundle的业务标记
        String busiParam = ReactUriHelper.getQueryParam(uri, "rnbusi");
        info.busi = busiParam;

        HYRNAppBundleConfig baseBundle = new HYRNAppBundleConfig();
        // 判断是否为独立型（ext=0 视为外挂型）
        boolean isExtType = (info.ext == 1);

        // 根据类型设置moduleName：优先使用busi参数，否则使用默认逻辑
        if (!TextUtils.isEmpty(busiParam)) {
            // 使用传入的busi参数作为moduleName
            baseBundle.moduleName = busiParam;
        } else {
            // 使用默认逻辑
            baseBundle.moduleName = isExtType ? HYReact.getExtBaseModuleName() : HYReact.getBaseModuleName();
        }
        baseBundle.md5 = ReactUriHelper.getQueryParam(uri, "rnbasemd5");
        baseBundle.downloadUrl = ReactUriHelper.getQueryParam(uri, "rnbaseurl");
        // The base takes the same rnversion value as the business bundle; there is no separate
        // base version parameter.
        baseBundle.version = ReactUriHelper.getQueryParam(uri, "rnversion");
        HYRNAppBundleConfig finalBase = baseBundle;
        // A local lookup only happens when rnbasemd5 is given, and the local copy replaces the one
        // built from the URI only if its file can actually be found.
        if (!TextUtils.isEmpty(finalBase.md5)) {
            HYRNAppBundleConfig localBase =
                    HYRNBundleManager.getInstance().findLocalConfig(finalBase.moduleName, baseBundle.md5);
            if (localBase != null && localBase.isJsBundleExists()) {
                finalBase = localBase;
            }
        }

        // The flag is set on whichever object was chosen, including one returned by
        // findLocalConfig.
        finalBase.isBaseBundle = true;
        // The chosen base is dropped unless it has both md5 and downloadUrl; for example a URI
        // with rnbasemd5 but no rnbaseurl gives a null base unless the local copy carries its own
        // URL.
        info.baseBundle =
                TextUtils.isEmpty(finalBase.md5) || TextUtils.isEmpty(finalBase.downloadUrl)
                        ? null
                        : finalBase;
        ReactLog.logInfo(TAG, "parse uri result:%s", info.toString());
        return info;
    }

    /**
     * Business module names must both be non-null and equal, so a null config or name always
     * fails; base names are compared only when both configs have a base with a name, and otherwise
     * count as matching.
     */
    public static boolean isConfigModuleMatch(
            HYRNAppBundleConfig first, HYRNAppBundleConfig second) {
        boolean excMatch = false;
        boolean baseMatch = false;
        // 业务模块名必须存在且相同
        if (first != null
                && second != null
                && first.moduleName != null
                && second.moduleName != null) {
            if (first.moduleName.equals(second.moduleName)) {
                excMatch = true;
            }
        }
        // 基础库名字缺失时视为匹配
        if (first != null
                && second != null
                && first.baseBundle != null
                && second.baseBundle != null
                && first.baseBundle.moduleName != null
                && second.baseBundle.moduleName != null) {
            if (first.baseBundle.moduleName.equals(second.baseBundle.moduleName)) {
                baseMatch = true;
            }
        } else {
            // If either config lacks a base bundle or base name, the pair is judged on business
            // module names alone.
            baseMatch = true;
        }
        return excMatch && baseMatch;
    }
}
