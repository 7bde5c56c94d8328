/*
 * Collects analytics events from any thread and handles them on one background HandlerThread,
 * where each message code is routed to Facebook's AppEventsLogger, Firebase Analytics, AppsFlyer
 * and/or the LiveStaticsicsSdk statistics SDK. Public track methods wrap the event id and
 * parameters in a DataTrackBean and post it with an MSG_ code, and handleMessage switches on that
 * code. A static commonFields map is shared with the statistics SDK through a provider that init
 * installs. setCommonParams, setCommonParamsNoRef and market events rewrite that map unless it is
 * locked. init must run before any message is handled; until then the handler re-posts each
 * message every 200 ms.
 */
package com.dallevex.nimo.data_track.datastats;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Trace;

import com.appsflyer.AppsFlyerLib;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.config.AppConfig;
import com.dallevex.nimo.config.BuildChannel;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.VersionUtil;
import com.dallevex.statistics.LiveCommonFieldProvider;
import com.dallevex.statistics.LiveStaticsicsSdk;
import com.dallevex.statistics.core.StatisticsContent;
import com.dallevex.statistics.core.StatisticsOption;
import com.dallevex.statistics.core.StatisticsUidProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class DataTrackerManager {
    private static final String TAG = "DataTrackerManager";
    /**
     * Written by init on one thread and read on the handler thread, hence volatile. It becomes
     * true once init finishes, whether or not the setup inside it threw.
     */
    private static volatile boolean initialized;
    private static final String MODE_OUTLIVE = "outlive";
    private static final String REPORT_URL = "https://log.example/m.gif";
    private static final String PLATFORM = "mobile/android";
    private static Context appContext;

    private static final String appKey = AppConfig.pasPro.getValue();

    private static final String channel = BuildChannel.getChannel();

    /**
     * Evaluated when the class loads, so AppProvider.getContext() is read at that moment rather
     * than when init runs.
     */
    private static final String appVersion = VersionUtil.getVersionName(AppProvider.getContext());

    public static final String VALUE_UNKNOWN = "unknown";

    private static volatile DataTrackerManager instance;
    /**
     * Static and volatile because the SDK's common-field provider reads it, and saveCommonFields
     * swaps in a whole new map. The other setters change the current map in place. As a
     * ConcurrentHashMap it accepts no null keys or values.
     */
    private static volatile Map<String, String> commonFields = new ConcurrentHashMap<>();

    private static final int MSG_EVENT = 1;
    private static final int MSG_APP_EVENT = 2;
    private static final int MSG_DURATION = 3;
    private static final int MSG_INSTANT_EVENT = 4;
    private static final int MSG_MARKET_EVENT = 5;
    private static final int MSG_MULTI_PARAM = 6;

    private Gson gson;
    private Handler handler;
    /**
     * Parsed out of each market event's params; both are reset at the start of every
     * MSG_MARKET_EVENT before being set again.
     */
    private volatile boolean marketUpload;
    private volatile boolean marketUploadParams;
    /**
     * The single worker thread: messages are handled one at a time, in the order they were posted,
     * off the caller's thread.
     */
    private HandlerThread handlerThread = new HandlerThread(TAG);
    /**
     * When true, trackMarketEvent leaves commonFields unchanged. lockCommonFields sets it;
     * unlockCommonFields and both setCommonParams methods clear it.
     */
    private boolean commonFieldsLocked = false;

    /**
     * The referral keys: saveCommonFields keeps only these four from market-event params, and
     * trackMarketEvent snapshots them into the message's data Bundle.
     */
    public static final String KEY_CREFID = "crefid";
    public static final String KEY_CREF = "cref";
    public static final String KEY_REF = "ref";
    public static final String KEY_REFID = "refid";

    public static boolean isNullOrEmpty(String str) {
        // True for null or a zero-length string; a string of spaces counts as non-empty.
        return (null == str || 0 == str.length()) ? true : false;
    }

    /**
     * Builds the SDK options from the static app key, channel and version, installs the uid and
     * common-field providers, sets the country when one is known, and calls start() last so all of
     * these are already set.
     */
    private static void initReport() {
        LogUtil.info("ABLog", "init Acme Report start");
        String pro = appKey;
        LogUtil.info(TAG, "pro-------" + pro);
        StatisticsOption option = new StatisticsOption(pro, channel, appVersion, MODE_OUTLIVE, PLATFORM, REPORT_URL);
        option.setDebug(true);

        Context context = AppProvider.getContext();
        LiveStaticsicsSdk.setDebugMode(true);
        LiveStaticsicsSdk.init(context, option, new StatisticsUidProvider() {
            @Override
            public long getUid() {
                // Called each time the SDK asks, so it returns the current user's id rather than
                // the one present at init.
                return AppProvider.getUserInfo().getUserId();
            }
        });
        LiveStaticsicsSdk.setCommonFieldProvider(new LiveCommonFieldProvider() {
            @Override
            public Map<String, String> getCommonFields() {
                // Each call returns a new copy of the shared map, so the SDK gets a map that later
                // clears and refills of commonFields do not change.
                Map<String, String> commonParams = new HashMap<String, String>();
                if (commonFields != null) {
                    commonParams.putAll(commonFields);
                }
                return commonParams;
            }
        });
        if (!CommonUtil.isNullOrEmpty(RegionProvider.getCountry())) {
            LiveStaticsicsSdk.setCountry(RegionProvider.getCountry());
        }
        LogUtil.info("ABLog", "init Acme Report end");
        LiveStaticsicsSdk.start();
    }

    /**
     * Stores the context that the handler later uses for Facebook and Firebase, sets up reporting
     * and Firebase, then marks the manager initialized. Any exception is logged and swallowed, and
     * initialized still becomes true, so queued messages stop waiting and are processed.
     */
    public static void init(final Context context) {
        Trace.beginSection("DataTracker.init");
        try {
            appContext = context;
            initReport();
            FirebaseAnalytics.getInstance(context);

        } catch (Exception e) {

            e.printStackTrace();
            LogUtil.errorFormatted(TAG, "fail to init:%s", e.getMessage());
        }
        initialized = true;
        Trace.endSection();
    }

    public static void setUserId(String uid) {
        LiveStaticsicsSdk.setUserId(uid);
    }

    /**
     * Double-checked locking: because instance is volatile, a thread that sees it non-null also
     * sees a fully constructed object. The first call starts the worker thread.
     */
    public static DataTrackerManager getInstance() {
        if (instance == null) {
            synchronized (DataTrackerManager.class) {
                if (instance == null) {
                    instance = new DataTrackerManager();
                }
            }
        }
        return instance;
    }

    private DataTrackerManager() {
        // The thread must be started before getLooper(), which waits until the thread's looper
        // exists.
        handlerThread.start();
        gson = new Gson();
        handler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Before init, each message is copied and posted again after 200 ms. A copy is
                // needed because the Looper recycles the original once handleMessage returns.
                // Message.obtain(msg) carries over what, obj and the data Bundle, so nothing is
                // lost across retries.
                if (!initialized) {
                    LogUtil.error(TAG, "not initialed wait 200ms");
                    Message clone = Message.obtain(msg);
                    sendMessageDelayed(clone, 200);
                    return;
                }
                try {
                    // Every track method posts a DataTrackBean, so any other obj is dropped
                    // without a log entry.
                    if (!(msg.obj instanceof DataTrackBean))
                        return;

                    DataTrackBean dataTrackBean = (DataTrackBean) msg.obj;
                    String event = dataTrackBean.getEventId();
                    Map<String, String> params = dataTrackBean.getParam();

                    switch (msg.what) {
                        case MSG_EVENT:

                            // Sends the same event to Facebook, Firebase and AppsFlyer. Params are
                            // copied into a Bundle for the first two and into an Object map for
                            // AppsFlyer. With null params, Firebase gets an empty Bundle and
                            // AppsFlyer an empty map.
                            AppsFlyerLib appsFlyerLib = null;
                            FirebaseAnalytics firebaseAnalytics;
                            AppEventsLogger appEventsLogger = AppEventsLogger.newLogger(appContext);
                            Bundle bundle = new Bundle();
                            Map<String, Object> afParams = new HashMap<String, Object>();

                            if (params != null) {
                                for (String key : params.keySet()) {
                                    bundle.putString(key, params.get(key));
                                    afParams.put(key, params.get(key));
                                }

                                appEventsLogger.logEvent(event, bundle);

                            } else {
                                appEventsLogger.logEvent(event);
                            }

                            // Asks the Facebook SDK to send its queued events now instead of
                            // waiting for its own batching.
                            appEventsLogger.flush();
                            firebaseAnalytics = FirebaseAnalytics.getInstance(appContext);

                            firebaseAnalytics.logEvent(event, bundle);

                            appsFlyerLib = AppsFlyerLib.getInstance();
                            appsFlyerLib.logEvent(AppProvider.getContext(),event,afParams);

                            break;

                        case MSG_APP_EVENT:

                            // Facebook only: this path, which trackBundleEvent feeds, reaches
                            // neither Firebase nor AppsFlyer.
                            AppEventsLogger logger = AppEventsLogger.newLogger(appContext);
                            if (params != null) {

                                Bundle param = new Bundle();

                                for (String key : params.keySet()) {
                                    param.putString(key, params.get(key));
                                }
                                logger.logEvent(event, param);
                            } else {
                                logger.logEvent(event);
                            }

                            logger.flush();
                            break;

                        case MSG_INSTANT_EVENT:

                            break;

                        case MSG_MARKET_EVENT:
                            // A market event with no id is dropped before any flag or common field
                            // is touched.
                            if (CommonUtil.isNullOrEmpty(event)) {
                                return;
                            }
                            // The ref values that trackMarketEvent captured when it queued this
                            // event.
                            Bundle refs = msg.getData();
                            Bundle firebaseParams = new Bundle();
                            firebaseAnalytics = null;
                            // Reset for each message so that flags from an earlier market event
                            // cannot carry over.
                            marketUpload = false;
                            marketUploadParams = false;
                            String extra = dataTrackBean.getExtra();
                            String remarketEvent = "marketEventId";
                            if (null != params) {
                                Set<String> keySet = params.keySet();
                                Iterator<String> iterator = keySet.iterator();
                                // Removes the two control keys so they are not reported, and
                                // copies every other non-empty key into the Firebase bundle.
                                // Example: {marketUpload="buy", a="1"} sets marketUpload, makes
                                // remarketEvent "buy", and leaves firebaseParams {a=1} and params
                                // {a=1}.
                                while (iterator.hasNext()) {
                                    String key = iterator.next();

                                    if (!CommonUtil.isNullOrEmpty(key)) {
                                        if ("marketUpload".equals(key)) {
                                            marketUpload = true;
                                            remarketEvent = params.get(key);
                                            iterator.remove();
                                        } else if ("marketUploadParams".equals(key)) {
                                            marketUploadParams = true;
                                            iterator.remove();
                                        } else {
                                            firebaseParams.putString(key, params.get(key));
                                        }
                                    }
                                }

                                // marketUpload sends the event again under the name taken from its
                                // value, both through trackEvent, which queues an MSG_EVENT behind
                                // this message, and straight to Firebase. With marketUploadParams
                                // the remaining params go along; trackEvent copies them now,
                                // before the loop below empties params.
                                if (marketUpload) {
                                    if (marketUploadParams) {
                                        trackEvent(remarketEvent, params);
                                        firebaseAnalytics = FirebaseAnalytics.getInstance(appContext);
                                        firebaseAnalytics.logEvent(remarketEvent, firebaseParams);
                                    } else {
                                        trackEvent(remarketEvent, (Map<String, String>) null);
                                        firebaseAnalytics = FirebaseAnalytics.getInstance(appContext);
                                        firebaseAnalytics.logEvent(remarketEvent, null);
                                    }
                                }

                                //统一事件
                                Map<String, String> huyaParams = new ConcurrentHashMap<>();
                                // Moves each remaining entry into a new map with "_" appended to
                                // its key, dropping empty keys and null values, and removes it
                                // from params as it goes. Example: {a="1", b=null} becomes
                                // {"a_":"1"}, which Gson writes as {"a_":"1"}.
                                if (params.size() > 0) {
                                    Set<Map.Entry<String, String>> entryseSet = params.entrySet();
                                    Iterator<Map.Entry<String, String>> entryit = entryseSet.iterator();
                                    while (entryit.hasNext()) {
                                        Map.Entry<String, String> entry = entryit.next();
                                        String key = entry.getKey();
                                        String value = entry.getValue();
                                        // key 加 _ 后缀上报
                                        String suffixedKey = key + "_";
                                        entryit.remove();
                                        if (!isNullOrEmpty(key) && value != null) {
                                            huyaParams.put(suffixedKey, value);
                                        }
                                    }

                                }
                                // The same JSON is passed to reportEvent both as an argument of
                                // its own and inside the content as "prop".
                                String dataValue = gson.toJson(huyaParams);

                                // The ref fields are those captured when the event was queued, so
                                // a later trackMarketEvent or setCommonParams does not change them.
                                LiveStaticsicsSdk.reportEvent(event, null, event, refs.getString(KEY_CREF), refs.getString(KEY_REF), refs.getString(KEY_CREFID), refs.getString(KEY_REFID), dataValue, buildContent(event, dataValue, extra));
                            } else {
                                // Without params the event is still reported, with null data and
                                // no "prop" in the content.
                                LiveStaticsicsSdk.reportEvent(event, null, event, refs.getString(KEY_CREF), refs.getString(KEY_REF), refs.getString(KEY_CREFID), refs.getString(KEY_REFID), null, buildContent(event, (String) null, extra));
                            }
                            break;

                        case MSG_DURATION:

                            break;

                        case MSG_MULTI_PARAM:
                            // Each map in the list gets the same "_" key suffix, but here entries
                            // whose value is empty, as well as null, are dropped. The list is
                            // turned into JSON, and that string becomes the value of "list_" and
                            // is turned into JSON again, so the array arrives as an escaped
                            // string. Example: [{a="1"}] gives {"list_":"[{\"a_\":\"1\"}]"}.
                            List<Map<String, String>> multiParams = dataTrackBean.getMultiParam();
                            List<Map<String, String>> multiOut = new ArrayList<>();
                            String multiExtra = dataTrackBean.getExtra();
                            if (null != multiParams) {
                                for (Map<String, String> multiParam : multiParams) {
                                    Map<String, String> multiOutSon = new ConcurrentHashMap<>();
                                    // Iterates over a copy, so removing entries here leaves the
                                    // caller's maps unchanged; trackMultiParamEvent queues the
                                    // caller's list as passed.
                                    Set<Map.Entry<String, String>> entryseSet = new HashMap<>(multiParam).entrySet();
                                    Iterator<Map.Entry<String, String>> entryit = entryseSet.iterator();
                                    while (entryit.hasNext()) {
                                        Map.Entry<String, String> entry = entryit.next();
                                        String key = entry.getKey();
                                        String value = entry.getValue();
                                        // key 加 _ 后缀上报
                                        String suffixedKey = key + "_";
                                        entryit.remove();
                                        if (!isNullOrEmpty(key) && !isNullOrEmpty(value)) {
                                            multiOutSon.put(suffixedKey, value);
                                        }
                                    }
                                    multiOut.add(multiOutSon);
                                }
                            }

                            String multiJsonvalue = gson.toJson(multiOut);
                            Map<String, String> multiParamJson = new HashMap<>();
                            multiParamJson.put("list_", multiJsonvalue);
                            String multiValue = gson.toJson(multiParamJson);

                            // Reported as a value event with a value of 0.
                            LiveStaticsicsSdk.reportValueEvent(event, null, 0L, buildContent(event, multiValue, multiExtra));
                            break;
                    }
                } catch (Throwable t) {
                    // Any failure drops only this message: it is logged and not retried. On
                    // OutOfMemoryError a garbage collection is requested first.
                    if (t instanceof OutOfMemoryError) {
                        System.gc();
                    }
                    LogUtil.errorFormatted(TAG, "upload param fail:%s", t.getMessage());
                }
            }
        };
    }

    /**
     * Copies params so that later changes by the caller do not reach the queued event, then posts
     * MSG_EVENT. If there is no handler, the call does nothing.
     */
    public void trackEvent(String event, Map<String, String> params) {
        if (handler == null)
            return;
        DataTrackBean dataTrackBean = new DataTrackBean();
        dataTrackBean.setEventId(event);
        if (params != null) {
            dataTrackBean.setParam(new HashMap<>(params));
        }
        Message msgEvent = Message.obtain();
        msgEvent.what = MSG_EVENT;
        msgEvent.obj = dataTrackBean;
        handler.sendMessage(msgEvent);//添加到handleMessage
    }

    /**
     * Turns each Bundle value into a string with String.valueOf, so a null value becomes "null"
     * and other types use their toString. The map is never null here, even for a null Bundle.
     */
    public void trackBundleEvent(String event, Bundle params) {
        if (handler == null)
            return;
        DataTrackBean dataTrackBean = new DataTrackBean();
        dataTrackBean.setEventId(event);
        Map<String, String> paramsTemp = new HashMap();
        if (params != null) {
            for (String key : params.keySet()) {
                paramsTemp.put(key, String.valueOf(params.get(key)));
            }
        }
        dataTrackBean.setParam(paramsTemp);

        Message msgEvent = Message.obtain();
        msgEvent.what = MSG_APP_EVENT;
        msgEvent.obj = dataTrackBean;
        handler.sendMessage(msgEvent);
    }

    /**
     * Unlike trackEvent, this does not copy params before queueing them; it also stores the
     * duration on the bean.
     */
    public void trackTimedEvent(String event, Map<String, String> params, int duration) {
        if (handler == null)
            return;
        DataTrackBean dataTrackBean = new DataTrackBean();
        dataTrackBean.setEventId(event);
        dataTrackBean.setDuration(duration);
        dataTrackBean.setParam(params);
        Message durationEvent = Message.obtain();
        durationEvent.what = MSG_DURATION;
        durationEvent.obj = dataTrackBean;
        handler.sendMessage(durationEvent);
    }

    public void trackInstantEvent(String event, Map<String, String> params) {
        if (handler == null)
            return;
        DataTrackBean dataTrackBean = new DataTrackBean();
        dataTrackBean.setEventId(event);
        if (params != null) {
            dataTrackBean.setParam(new HashMap<>(params));
        }

        Message instantEvent = Message.obtain();
        instantEvent.what = MSG_INSTANT_EVENT;
        instantEvent.obj = dataTrackBean;
        handler.sendMessage(instantEvent);
    }

    /**
     * Runs on the caller's thread. It first updates commonFields from params unless they are
     * locked, then copies the four ref values into the message's data Bundle, so the handler
     * reports the refs as they were at this call. With null params the bean carries no params, and
     * the refs become "not_fill" unless locked.
     */
    public void trackMarketEvent(String event, Map<String, String> params, String extra) {
        if (handler == null)
            return;
        DataTrackBean dataTrackBean = new DataTrackBean();
        dataTrackBean.setEventId(event);
        dataTrackBean.setExtra(extra);
        if (params != null) {
            dataTrackBean.setParam(new HashMap<>(params));
        }
        saveCommonFields(params);

        Message marketEvent = Message.obtain();
        marketEvent.what = MSG_MARKET_EVENT;
        marketEvent.obj = dataTrackBean;
        // The field is read once so that all four values come from the same map, even if another
        // thread swaps it in between.
        Map<String, String> fields = commonFields;
        Bundle refs = new Bundle();
        refs.putString(KEY_CREF, fields.get(KEY_CREF));
        refs.putString(KEY_REF, fields.get(KEY_REF));
        refs.putString(KEY_CREFID, fields.get(KEY_CREFID));
        refs.putString(KEY_REFID, fields.get(KEY_REFID));
        marketEvent.setData(refs);
        handler.sendMessage(marketEvent);

    }

    /**
     * Unless locked, this clears every common field, including those from setCommonParams, and
     * keeps only the four ref keys. A ref key that maps to null is stored as "not_fill".
     */
    private void saveCommonFields(Map<String, String> params) {
        if (commonFieldsLocked) {
            return;
        }
        if (commonFields == null) {
            commonFields = new ConcurrentHashMap<>();
        }
        // Example: params {cref="home", refid="7"} give {cref=home, refid=7, crefid=not_fill,
        // ref=not_fill}.
        Map<String, String> fresh = new ConcurrentHashMap<>();
        if (params != null) {
            if (params.get(KEY_CREFID) != null) {
                fresh.put(KEY_CREFID, params.get(KEY_CREFID));
            } else {
                fresh.put(KEY_CREFID, "not_fill");
            }
            if (params.get(KEY_CREF) != null) {
                fresh.put(KEY_CREF, params.get(KEY_CREF));
            } else {
                fresh.put(KEY_CREF, "not_fill");
            }
            if (params.get(KEY_REF) != null) {
                fresh.put(KEY_REF, params.get(KEY_REF));
            } else {
                fresh.put(KEY_REF, "not_fill");
            }
            if (params.get(KEY_REFID) != null) {
                fresh.put(KEY_REFID, params.get(KEY_REFID));
            } else {
                fresh.put(KEY_REFID, "not_fill");
            }
        } else {
            fresh.put(KEY_CREFID, "not_fill");
            fresh.put(KEY_CREF, "not_fill");
            fresh.put(KEY_REF, "not_fill");
            fresh.put(KEY_REFID, "not_fill");
        }
        // The map is fully built before it is assigned, so readers see either the old map or the
        // complete new one.
        commonFields = fresh;
    }

    public void trackMultiParamEvent(String event, List<Map<String, String>> multiParam, String extra) {
        if (handler == null)
            return;
        DataTrackBean dataTrackBean = new DataTrackBean();
        dataTrackBean.setEventId(event);
        dataTrackBean.setExtra(extra);
        dataTrackBean.setMultiParam(multiParam);
        Message msgEvent = Message.obtain();
        msgEvent.what = MSG_MULTI_PARAM;
        msgEvent.obj = dataTrackBean;
        handler.sendMessage(msgEvent);
    }

    public void trackEventWithoutExtra(String event, Map<String, String> params) {
        trackMarketEvent(event, params, null);
    }

    /**
     * Adds "prop" and "extra" only when they are non-empty, so a null or empty value leaves that
     * key out.
     */
    private StatisticsContent buildContent(String event, String propValue, String extraValue) {
        StatisticsContent sc = new StatisticsContent();
        if (!CommonUtil.isNullOrEmpty(propValue)) {
            LogUtil.debugFormatted(TAG, "eventId:%s propValue:%s", event, propValue);
            sc.put("prop", propValue);
        }
        if (!CommonUtil.isNullOrEmpty(extraValue)) {
            sc.put("extra", extraValue);
        }
        return sc;
    }

    /**
     * Replaces all common fields with this set and clears the local lock flag, so the next
     * trackMarketEvent overwrites them again; the SDK's own lock is not changed. Numbers become
     * strings through "" +, so a null traceId is stored as "null". cref and ref must be non-null,
     * since ConcurrentHashMap throws NullPointerException on a null value.
     */
    public void setCommonParams(long anchor, long gameId, long scid, long cid, long fansNumber, long onlineNumber, String cref, String ref, int crefid, int refId, int reasonId, String traceId) {
        if (commonFields == null) {
            commonFields = new ConcurrentHashMap<>();
        }
        clearCommonFields();
        commonFields.put("ayyuid", "" + anchor);
        commonFields.put("gameid", "" + gameId);
        commonFields.put("cid", "" + cid);
        commonFields.put("scid", "" + scid);
        commonFields.put("follow_cnt", "" + fansNumber);
        commonFields.put("online_cnt", "" + onlineNumber);
        commonFields.put("scp", "2");
        commonFields.put("scpsub", "2");
        commonFields.put("sth", "1");
        commonFields.put(KEY_CREF, cref);
        commonFields.put(KEY_REF, ref);
        commonFields.put(KEY_CREFID, "" + crefid);
        commonFields.put(KEY_REFID, "" + refId);
        commonFields.put("reasonid", "" + reasonId);
        commonFields.put("traceid", "" + traceId);
        commonFieldsLocked = false;
    }

    /**
     * Same fields and fixed scp, scpsub and sth values as setCommonParams, but the four ref keys
     * are "not_fill" and reasonid and traceid are not set.
     */
    public void setCommonParamsNoRef(long anchor, long gameId, long scid, long cid, long fansNumber, long onlineNumber) {
        if (commonFields == null) {
            commonFields = new ConcurrentHashMap<>();
        }
        clearCommonFields();
        commonFields.put("ayyuid", "" + anchor);
        commonFields.put("gameid", "" + gameId);
        commonFields.put("cid", "" + cid);
        commonFields.put("scid", "" + scid);
        commonFields.put("follow_cnt", "" + fansNumber);
        commonFields.put("online_cnt", "" + onlineNumber);
        commonFields.put("scp", "2");
        commonFields.put("scpsub", "2");
        commonFields.put("sth", "1");
        commonFields.put(KEY_CREF, "not_fill");
        commonFields.put(KEY_REF, "not_fill");
        commonFields.put(KEY_CREFID, "not_fill");
        commonFields.put(KEY_REFID, "not_fill");
        commonFieldsLocked = false;
    }

    private void clearCommonFields() {
        if (commonFields != null)
            commonFields.clear();
    }

    /**
     * 使用这个方法锁定公参 锁定过后调用trackMarketEvent将不会修改公参
     */
    public void lockCommonFields() {
        // The flag only stops trackMarketEvent from rewriting the fields; setCommonParams still
        // overwrites them and clears the flag.
        if (!commonFieldsLocked) {
            commonFieldsLocked = true;
        }
        LiveStaticsicsSdk.lockCommonFields();
    }

    /**
     * 使用这个方法解除锁定公参
     */
    public void unlockCommonFields() {
        if (commonFieldsLocked) {
            commonFieldsLocked = false;
        }
        LiveStaticsicsSdk.unlockCommonFields();
        // Also empties commonFields, so reports made after this carry no common fields until a
        // setter or a market event refills them.
        clearCommonFields();
    }

    /**
     * 上报国家码
     *
     * @param country
     */
    public void setRegion(String country) {
        // A null or empty code is ignored, and the country set earlier stays.
        if (!CommonUtil.isNullOrEmpty(country)) {
            LiveStaticsicsSdk.setCountry(country);
        }
    }

    /**
     * The form most callers use of {@link #trackEvent(String, Map)}.
     */
    public void onEvent(String event, Map<String, String> params) {
        trackEvent(event, params);
    }
}
