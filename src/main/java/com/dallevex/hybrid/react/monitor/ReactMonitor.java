/*
 * Turns React Native page-load and bundle-download report entries into MonitorSDK metrics under
 * the app key given at creation. Each of the two IReactStatisticsReport callbacks hands its entry
 * to a private builder. The builder collects string dimensions (device, OS level, entry
 * attributes) and numeric fields (timings or cost), asks MonitorSDK for a MetricDetail and submits
 * it. The app version used for download metrics is computed once in a static block from MTPApi
 * when the class loads. Creating an instance registers it with MonitorSDK as a status listener,
 * whose callbacks here do nothing.
 */
package com.dallevex.hybrid.react.monitor;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.core.OnStatusChangeListener;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.Field;
import com.duowan.monitor.jce.MetricDetail;
import com.duowan.monitor.utility.StringUtil;
import com.dallevex.hybrid.react.core.IReactStatisticsReport;
import com.dallevex.mtp.api.MTPApi;

import java.util.ArrayList;

import org.json.JSONObject;

public class ReactMonitor implements OnStatusChangeListener, IReactStatisticsReport {
    private static final String DEVICE_TYPE_KEY = "device_type";
    private static final String OS_VERSION_KEY = "os_version";

    private static final String RN_LOAD_TIME_METRIC = "rn_load_time";
    private static final String BUNDLE_DOWNLOAD_METRIC = "bundle_download";

    private static final String appVersion;
    static {
        String version = MTPApi.appInfo.getVersion();
        if (!TextUtils.isEmpty(version)) {
            int index = version.indexOf('-');
            if (index != -1) {
                version = version.substring(0, index);
            }
        } else {
            version = "0.0.0";
        }
        //添加MTP编译号
        appVersion = String.format("%s.%s",version,MTPApi.appInfo.getBuildNumber());

    }

    @NonNull
    private final String appKey;

    @NonNull
    public static ReactMonitor create(@NonNull String override_monitor_appKey) {
        return new ReactMonitor(override_monitor_appKey);
    }

    /**
     * The constructor is private, so instances come only through create. Because registration with
     * MonitorSDK under the "reactCollector" key happens here, every instance is registered as soon
     * as it exists.
     */
    private ReactMonitor(@NonNull String override_monitor_appKey) {
        appKey = override_monitor_appKey;
        MonitorSDK.addListener("reactCollector", this);
    }

    @Override
    public void onReactReport(ReactReportEntry reportEntry) {
        reportLoadTime(reportEntry);
    }

    @Override
    public void onDownloadReport(DownloadReportEntry entry) {
        reportDownload(entry);
    }

    private void reportDownload(@NonNull DownloadReportEntry entry) {
        if (!isEnabled()) {
            return;
        }

        // Device type is BRAND and MODEL joined by an underscore and passed through
        // StringUtil.sanitize. OS version is the numeric API level as text. Both lead the
        // dimension list, in the same order as for load-time metrics.
        ArrayList<Dimension> vDimension = new ArrayList<>();
        final String deviceType = StringUtil.sanitize((Build.BRAND
                + "_" + Build.MODEL));
        vDimension.add(new Dimension(DEVICE_TYPE_KEY, deviceType));
        final String osVersion = intToString(Build.VERSION.SDK_INT);
        vDimension.add(new Dimension(OS_VERSION_KEY, osVersion));

        vDimension.add(new Dimension("url", entry.url));
        vDimension.add(new Dimension("module_name", entry.moduleName));
        vDimension.add(new Dimension("success", intToString(entry.success)));
        vDimension.add(new Dimension("error_code", intToString(entry.errorCode)));
        vDimension.add(new Dimension("app_version", appVersion));
        vDimension.add(new Dimension("retry_count", intToString(1)));


        // The only numeric field for a download is its cost.
        ArrayList<Field> vFiled = new ArrayList<>();
        vFiled.add(new Field("cost", entry.cost));

        MetricDetail metricDetail = MonitorSDK.createMetricDetail(appKey, BUNDLE_DOWNLOAD_METRIC);
        // With no MetricDetail from MonitorSDK, the download is dropped without a report or an
        // error.
        if (metricDetail == null) {
            return;
        }
        metricDetail.vDimension = vDimension;
        metricDetail.vFiled = vFiled;
        MonitorSDK.reportMetric(metricDetail);
    }

    private void reportLoadTime(@NonNull ReactReportEntry entry) {
        if (!isEnabled()) {
            return;
        }

        ArrayList<Dimension> vDimension = new ArrayList<>();
        final String deviceType = StringUtil.sanitize((Build.BRAND
                + "_" + Build.MODEL));
        vDimension.add(new Dimension(DEVICE_TYPE_KEY, deviceType));
        final String osVersion = intToString(Build.VERSION.SDK_INT);
        vDimension.add(new Dimension(OS_VERSION_KEY, osVersion));

        vDimension.add(new Dimension("module_name", entry.moduleName));
        vDimension.add(new Dimension("bundlesource_type", intToString(entry.bundleSourceType)));
        vDimension.add(new Dimension("base_version", entry.baseVersion));
        vDimension.add(new Dimension("busi_version", entry.busiVersion));
        // Unlike the download metric, app_version here is taken from the entry rather than from
        // the static appVersion.
        vDimension.add(new Dimension("app_version", entry.appVersion));
        vDimension.add(new Dimension("url", entry.url));
        vDimension.add(new Dimension("base_preload", intToString(entry.basePreload)));
        vDimension.add(new Dimension("busi_preload", intToString(entry.busiPreload)));
        vDimension.add(new Dimension("isext", intToString(entry.isExt)));
        vDimension.add(new Dimension("success", intToString(entry.success)));
        vDimension.add(new Dimension("error_code", intToString(entry.errorCode)));

        // One timing field per load stage, from bridge creation through the two bundle loads and
        // view creation to the view appearing, each copied from the entry as given.
        ArrayList<Field> vFiled = new ArrayList<>();
        vFiled.add(new Field("bridge_create", entry.bridgeCreate));
        vFiled.add(new Field("basebundle_load_begin", entry.baseBundleLoadBegin));
        vFiled.add(new Field("basebundle_load_end", entry.baseBundleLoadEnd));
        vFiled.add(new Field("busibundle_load_begin", entry.busiBundleLoadBegin));
        vFiled.add(new Field("busibundle_load_end", entry.busiBundleLoadEnd));
        vFiled.add(new Field("vc_create", entry.vcCreate));
        vFiled.add(new Field("root_view_create", entry.rootViewCreate));
        vFiled.add(new Field("view_appear", entry.viewAppear));

        // A null MetricDetail drops this load-time report silently.
        MetricDetail metricDetail = MonitorSDK.createMetricDetail(appKey, RN_LOAD_TIME_METRIC);
        if (metricDetail == null) {
            return;
        }
        metricDetail.vDimension = vDimension;
        metricDetail.vFiled = vFiled;
        MonitorSDK.reportMetric(metricDetail);
    }

    /**
     * Produces the decimal text that dimensions need for integer flags and codes; for example 1
     * becomes "1".
     */
    private static String intToString(int value) {
        return Integer.toString(value);
    }

    private static boolean isEnabled() {
        return true;
    }

    @Override
    public void onConfig(JSONObject json) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }
}
