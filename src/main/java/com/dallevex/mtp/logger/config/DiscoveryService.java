/*
 * Polls a fixed HTTP endpoint every five seconds with this device's Wi-Fi IP, device name, app
 * name and app version. A successful reply points the shared DroidDebug logger at the server IP
 * and port it returns. start creates the Volley queue and a Timer whose task calls queryService,
 * and the reply callback parses the JSON into a ServerInfoEntity for applyServerInfo. The static
 * querying flag keeps at most one request pending, and the static configured flag lets the logger
 * be connected only once.
 */
package com.dallevex.mtp.logger.config;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Message;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.android.volley.ExecutorDelivery;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpsSupportStack;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.dallevex.mtp.logger.DroidDebug;
import com.dallevex.mtp.utils.HandlerExecutor;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class DiscoveryService{

    /**
     * Created lazily by getInstance inside a block synchronized on the class.
     */
    private static DiscoveryService Instance = null;

    public static final String BASE_URL = "http://203.0.113.10:8818/logger_client/";

    public static final String TAG = "Logger";

    public static final HandlerExecutor HTTP_DISPATCHER = new HandlerExecutor("HttpDispatcherThread");
    /**
     * Set before a request is sent and cleared in the success, non-200, invalid-info and error
     * callbacks, so timer ticks that fire while a request is pending do nothing.
     */
    private static boolean querying = false;
    /**
     * Once true, applyServerInfo ignores any further server info, so the logger connects only to
     * the first server it receives; stop does not reset it.
     */
    public static boolean configured = false;
    private RequestQueue requestQueue;
    public static final int SUCCESS_CODE = 200;

    private Timer timer;
    private TimerTask timerTask;

    public static DiscoveryService getInstance() {
        if (Instance == null) {
            synchronized (DiscoveryService.class) {
                if (Instance == null) {
                    Instance = new DiscoveryService();
                }
            }
        }
        return Instance;
    }

    /**
     * 定时查询服务器地址
     *
     * @param context
     */
    public void start(final Context context) {
        // A second start while running does nothing; after stop, timer is null again, so start
        // builds a fresh queue and timer.
        if(timer != null){
            return;
        }
        // Volley's own queue (disk cache under cacheDir/volley, 4 network threads), with its
        // responses delivered on HTTP_DISPATCHER instead of the main thread.
        requestQueue = new RequestQueue(new DiskBasedCache(new File(context.getCacheDir(), "volley")),
                new BasicNetwork(new HttpsSupportStack()), 4,
                new ExecutorDelivery(HTTP_DISPATCHER));
        requestQueue.start();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                queryService(context);
            }
        };
        timer = new Timer();
        // The first query runs at once, then every 5000 ms on the Timer's own thread.
        timer.schedule(timerTask, 0, 5000);
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask = null;
        }
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
    }


    public static void applyServerInfo(Context context, ServerInfoEntity serverInfoEntity) {
        if(configured){
            return;
        }
        // Ensures the shared logger exists before connectServer is called on it.
        DroidDebug.init(context, true);
        int port = serverInfoEntity.getPort();
        String ip = serverInfoEntity.getIp();
        DroidDebug.logger.connectServer(ip, port, false);
        configured = true;
    }

    private void queryService(final Context context) {
        if(querying){
            return;
        }
        Log.d(TAG, "queryService");
        querying = true;
        String deviceIp = getWifiIp(context);
        String deviceName = getDeviceInfo();
        String appName = getAppName(context);

        // The device name holds slashes and names may hold spaces, so both are URL-encoded as
        // UTF-8; if encoding fails, the unencoded values read above are kept.
        try {
            deviceName = URLEncoder.encode(getDeviceInfo(), "UTF-8");
            appName = URLEncoder.encode(getAppName(context), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        String appVersion = getAppVersion(context);
        StringBuilder param = new StringBuilder();
        // getWifiIp and getAppVersion may return null, which StringBuilder appends as the text
        // null, e.g. device_ip=null when the device is not on Wi-Fi.
        param.append("device_ip=").append(deviceIp);
        param.append("&device_name=").append(deviceName);
        param.append("&app_name=").append(appName);
        param.append("&app_version=").append(appVersion);

        //请求地址
        String urlString = BASE_URL + "queryInfo?" + param;

        Log.d(TAG, "Request URL: " + urlString);

        Message msg = Message.obtain();

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET,
                urlString, null, new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                String rspString = response.toString();
                Log.d(TAG, "onResponse: " + rspString);
                com.alibaba.fastjson.JSONObject rspJson = JSON.parseObject(rspString);
                // getIntValue yields 0 when code is absent, so a reply without a code is treated
                // as a failure.
                int code = rspJson.getIntValue("code");
                if (SUCCESS_CODE != code) {
                    Log.d(TAG, "No data error");
                    querying = false;
                    return;
                }

                //把结果回传，并执行配置服务器地址
                try {
                    // A missing data object makes data.getJSONObject throw, and a non-numeric port
                    // makes parseInt throw; both are caught below as RuntimeException and only
                    // logged.
                    com.alibaba.fastjson.JSONObject data = rspJson.getJSONObject("data");
                    com.alibaba.fastjson.JSONObject serverInfoJson = data.getJSONObject("sever_info");
                    if (serverInfoJson != null) {
                        String ip = serverInfoJson.getString("sever_ip");
                        //端口
                        String port = serverInfoJson.getString("sever_port");

                        ServerInfoEntity serverInfoEntity = new ServerInfoEntity();
                        serverInfoEntity.setIp(ip);
                        serverInfoEntity.setPort(Integer.parseInt(port));
                        Log.d(TAG, "server_ip: " + ip + " server_port: " + port);

                        applyServerInfo(context, serverInfoEntity);
                    }
                } catch (RuntimeException e) {
                    Log.d(TAG, "Invalid server info: " + e);
                }
                // Reached on both the applied and the invalid-info paths, so the next tick can
                // query again.
                querying = false;
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(TAG, "onErrorResponse: " + error.toString());
                querying = false;
            }
        });

        // queryService runs only from the timer task made in start, which creates requestQueue
        // first.
        requestQueue.add(jsonObjectRequest);
    }

    public static String getWifiIp(Context ctx) {
        ConnectivityManager connManager = (ConnectivityManager) ctx
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
        // Returns null unless the active network exists, is connected and is Wi-Fi; only then is
        // WifiManager asked for the address.
        if (networkInfo == null) {
            return null;
        }
        if (!networkInfo.isConnected()) {
            return null;
        }
        // 判断WiFi是否连接状态
        if (networkInfo.getType() != ConnectivityManager.TYPE_WIFI) {
            return null;
        }

        WifiManager wifiManager = (WifiManager) ctx
                .getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        int ipAddress = wifiInfo.getIpAddress();
        return formatIpAddress(ipAddress);
    }

    public static String formatIpAddress(int ipAddress) {
        return (ipAddress & 0xFF) + "." + ((ipAddress >> 8) & 0xFF) + "."
                + ((ipAddress >> 16) & 0xFF) + "." + (ipAddress >> 24 & 0xFF);
    }

    public static String getDeviceInfo() {
        return Build.BRAND + "/" + Build.MODEL + "/"+ Build.DEVICE;
    }

    /**
     * Returns the app's display label, or null when ctx is null or the lookup throws.
     */
    public synchronized static String getAppName(Context ctx) {
        if (ctx == null) {
            return null;
        }
        try {
            PackageManager packageManager = ctx.getPackageManager();
            return String.valueOf(packageManager.getApplicationLabel(ctx
                    .getApplicationInfo()));
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns this package's versionName, or null if the package lookup throws.
     */
    public synchronized static String getAppVersion(Context ctx) {
        try {
            // 获取version
            PackageInfo packageInfo = ctx.getPackageManager().getPackageInfo(
                    ctx.getPackageName(), 0);
            String version = packageInfo.versionName;
            return version;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
