/*
 * Keeps one shared device id helper that starts the MDID identifier SDK and a Qimei helper once,
 * then serves the OAID and a supplied or persisted device id. The instance comes from getInstance
 * or HuyaDidSdkBuilder.build, whichever runs first, and init must follow, since each getter
 * returns an empty value until it has run. The OAID arrives through identifierListener, which
 * stores it, persists it to shared preferences and reports it to the HuyaDidClient.
 */
package com.dallevex.mtp.deviceid;

import android.content.Context;

import com.bun.miitmdid.core.IIdentifierListener;
import com.bun.miitmdid.core.JLibrary;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.supplier.IdSupplier;
import com.dallevex.mtp.api.MTPApi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class HuyaDidSdk {
    private static final String TAG = "HuyaDidSdk";

    static HuyaDidSdk instance;

    private Context context;
    protected static String prefsName = "huyadid";

    private static String OAID_KEY = "oaid";
    /**
     * Device id for getDeviceId; null makes doInit load the OAID persisted under OAID_KEY, and
     * getInstance sets it to an empty string so that lookup is skipped.
     */
    String cachedDid;

    HuyaDidClient client;

    private int initResult = 0;
    IdSupplier idSupplier = null;

    /**
     * Volatile so an OAID written from the listener's thread is visible to the getters; stays null
     * until a non-null OAID is reported.
     */
    private volatile String oaid = null;
    private boolean initialized = false;

    private Object lock = new Object();
    private Map<String, String> extras = null;

    /**
     * First call creates an instance with an empty device id and a client that only logs; if
     * HuyaDidSdkBuilder.build ran first, its instance is returned.
     */
    public static HuyaDidSdk getInstance() {
        if (instance == null) {
            HuyaDidSdk sdk = new HuyaDidSdk();

            sdk.cachedDid = "";
            sdk.client = new HuyaDidClient() {
                @Override
                public void onOaidReceived(String oaid) {
                    MTPApi.LOGGER.debug(TAG, "onOaidReceived: " + oaid);
                }

                @Override
                public void onQimeiReceived(String qimei16, String qimei36) {
                    MTPApi.LOGGER.debug(TAG, "onQimeiReceived q16: " + qimei16 + " q36:" + qimei36);
                }
            };

            instance = sdk;
        }

        return instance;
    }

    /**
     * 初始化
     *
     * @param context
     */
    public void init(Context context) {
        doInit(context,null);
    }

    public void init(Context context, Map<String,String> extras) {
        // Stored even when init already ran, though doInit then returns early and does not pass
        // this map on.
        this.extras = extras;
        doInit(context,extras);
    }

    private void doInit(Context context, Map<String, String> extras) {
        synchronized (lock) {
            if (initialized) {
                return;
            }

            // Set before the SDK calls, so a failing MDID start still counts as initialized and is
            // not retried.
            initialized = true;

            // Must be set before InitSdk, because identifierListener writes preferences through
            // this context.
            this.context = context;

            if(cachedDid == null) {
                cachedDid = context.getSharedPreferences(prefsName, Context.MODE_MULTI_PROCESS)
                        .getString(OAID_KEY, null);
            }

            try {
                JLibrary.InitEntry(context);
                //can not not make sure every Android is support MDID SDK, so you should wrap this call
                initResult = MdidSdkHelper.InitSdk(context, true, identifierListener);
            } catch (Throwable ignored) {
            }

            MTPApi.LOGGER.debug(TAG, "init mdid sdk result: " + initResult);
            HuyaQimeiSdk.INSTANCE.init(context, extras);
        }
    }

    public String getDeviceId() {
        if (!initialized) {
            MTPApi.LOGGER.error(TAG, "HuyaDidSdk is not inited");
            return "";
        }

        // A supplied or cached id wins over the OAID; with neither, this returns oaid, which is
        // null until the listener reports one.
        if (cachedDid != null)
            return cachedDid;
        return oaid;
    }

    public List<String> fetchQimeiList() {
        if (!initialized) {
            MTPApi.LOGGER.error(TAG, "HuyaDidSdk is not inited");
            return new ArrayList<>();
        }

        // The callback forwards each Qimei pair to the client; the null return stands for Unit.
        return HuyaQimeiSdk.INSTANCE.getQimei(new Function2<String, String, Unit>() {
            @Override
            public Unit invoke(String qimei16, String qimei36) {
                if (client != null) {
                    client.onQimeiReceived(qimei16, qimei36);
                }
                return null;
            }
        });
    }

    public String getOaid() {
        if (!initialized) {
            MTPApi.LOGGER.error(TAG, "HuyaDidSdk is not inited");
            return "";
        }

        return oaid;
    }

    private void setQimeiCallback(Map<String,String> map, Function2<String,String,Unit> callback) {
    }

    /**
     * The OAID is stored and persisted only when non-null and different from the current value, so
     * a repeat skips the preference write, yet the client is still told the current oaid whenever
     * a supplier is present.
     */
    private IIdentifierListener identifierListener = new IIdentifierListener() {
        @Override
        public void OnSupport(boolean isSupport, IdSupplier _supplier) {
            idSupplier = _supplier;
            if (idSupplier != null) {
                String oaid = idSupplier.getOAID();
                MTPApi.LOGGER.debug(TAG, "IIdentifierListener.OnSupport: " + idSupplier.isSupported() + ", OAID: " + oaid);
                if (oaid != null && !oaid.equals(HuyaDidSdk.this.oaid)) {
                    HuyaDidSdk.this.oaid = oaid;

                    context.getSharedPreferences(prefsName, Context.MODE_MULTI_PROCESS)
                            .edit().putString(OAID_KEY, HuyaDidSdk.this.oaid).apply();
                }
                if (client != null) {
                    client.onOaidReceived(HuyaDidSdk.this.oaid);
                } else {
                    MTPApi.LOGGER.debug(TAG, "initUodis -- HuyaDidClient is null");
                }
            } else {
                MTPApi.LOGGER.debug(TAG, "IIdentifierListener.OnSupport: mIdSupplier is null");
            }
        }
    };

}
