/*
 * Coordinates push registration with the server through one process-wide instance. It tracks three
 * results: whether the device token is bound, whether the current user is bound, and whether the
 * recommended-subscription switch has been sent. Entry points such as syncPushState,
 * checkPushBindState, onUdbUserChanged and the language-change event all lead into three Retrofit
 * requests: device bind, user bind and official switch. Each request reads the current token from
 * PushMessageHelper and sets its flag from the response on the main thread. Failures go to the
 * registered OnNimoPushListener with a stage code (1 user bind, 2 device bind, 3 switch, 4
 * unbind), and notification callbacks pass through to the same listener.
 */
package com.dallevex.nimo.push;

import android.annotation.SuppressLint;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.messaging.FirebaseMessaging;
import com.huawei.hms.aaid.HmsInstanceId;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.event.OnLanguageChangedEvent;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.push.model.OnNimoPushListener;
import com.dallevex.nimo.push.model.PushConstant;
import com.dallevex.nimo.push.model.PushFailedInfo;
import com.dallevex.nimo.push.model.PushNotificationInfo;
import com.dallevex.nimo.push.server.BindPushRequestPush;
import com.dallevex.nimo.push.server.DeviceBindRequest;
import com.dallevex.nimo.push.server.DeviceBindResponse;
import com.dallevex.nimo.push.server.OfficialPushSwitchStateResponse;
import com.dallevex.nimo.push.server.OfficialSwitchStatusRequest;
import com.dallevex.nimo.push.server.PushBindResponse;
import com.dallevex.nimo.push.server.PushMessageBindService;
import com.dallevex.nimo.push.server.PushUnBindResponse;
import com.dallevex.nimo.push.server.UnBindPushRequest;
import com.dallevex.nimo.push.utils.PushMessageHelper;
import com.dallevex.nimo.push.utils.TopSubscriptionConfig;
import com.dallevex.nimo.storage.JsonPreference;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.RomUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.nimo.utils.ThreadUtils;
import com.dallevex.nimo.utils.ToastUtil;
import com.xiaomi.mipush.sdk.MiPushClient;

import huya.com.network.manager.RetrofitManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.Subscribe;

/**
 * 推送管理入口
 */
public class MessagePushManager {

    private static final String TAG = "dq-push";

    /**
     * The holder class is initialized only on the first call, so construction, EventBus
     * registration and the Play services check run once, lazily, for the life of the process.
     */
    public static MessagePushManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final MessagePushManager INSTANCE = new MessagePushManager();
    }

    /**
     * Only one listener is held, so a later call replaces the earlier one. Every dispatch checks
     * for null, so passing null silences all callbacks.
     */
    public void setOnNimoPushListener(OnNimoPushListener listener) {
        pushListener = listener;
        LogUtil.info("dq-push-report","setOnNimoPushListener:%s",listener);
    }

    private OnNimoPushListener pushListener;
    /**
     * Created lazily by the synchronized getPushMessageBindService and reused for every request.
     */
    private PushMessageBindService bindService;
    //sdk类型
    private int pushSdkType;
    //设备是否绑定
    private boolean devicePushBound;
    //当前用户是否绑定成功
    private boolean hasBindUser;
    //官方推荐的开关,true 表示开，false表示关
    private boolean officialSwitchOn;
    //语种id
    private String languageId;
    //push token
    private String registerToken;
    //用户udbuid
    private long userUdbId = -1;

    /**
     * Stays null until syncPushState first runs. Until then onUdbUserChanged skips its token
     * comparison, and a successful switch response does not save the token.
     */
    private JsonPreference<String> pushIdPreference;
    /**
     * Holds -1 until setUdbUserId runs, or until bindPushToServer is given a non-positive id and
     * fills this from AppProvider. The device and user bind paths read this field rather than
     * userUdbId.
     */
    private long udbUserId = -1;

    /**
     * Stays false if the availability check in the constructor throws. It is attached to every
     * failure message and to most notifications passed to the listener.
     */
    private boolean isSupportGPService;

    private MessagePushManager() {
        hasBindUser = false;
        // Registration makes onLanguageChanged receive events for as long as the singleton lives;
        // nothing here unregisters it.
        EventBusManager.register(this);
        officialSwitchOn = false;
        devicePushBound = false; // 默认false
        // pushSdkType is still 0 at this point, so getPushSdkType queries PushMessageHelper and
        // caches the result.
        pushSdkType = getPushSdkType();
        try {
            int googlePlayServicesAvailable = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(AppProvider.getContext());
            // The five listed status values count as "no Play services"; any other status,
            // including success, counts as supported. If the check throws, the flag keeps its
            // default false.
            isSupportGPService = googlePlayServicesAvailable !=3 && googlePlayServicesAvailable !=9 && googlePlayServicesAvailable != 1 && googlePlayServicesAvailable != 13 && googlePlayServicesAvailable != 2;
            Log.i(TAG,"pushSdkType="+pushSdkType+",isSupportGPService="+isSupportGPService);
            // Only SDK type 1 touches Firebase during construction. Auto-init is enabled when Play
            // services count as supported, and the user sees a toast otherwise.
            if (pushSdkType == 1) {
                if (isSupportGPService) {
                    FirebaseMessaging.getInstance().setAutoInitEnabled(true);
                } else {
                    ToastUtil.show("Please upgrade google service");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clearing hasBindUser makes the next syncPushState or checkPushBindState resend the user bind
     * for this id; this method sends nothing itself.
     */
    public void setUdbUserId(long userId) {
        udbUserId = userId;
        hasBindUser = false;
    }


    /**
     * 同步服务器上的推送开关、绑定状态等
     */
    public void syncPushState() {
        // The three requests below are asynchronous, and each flag changes only when its response
        // arrives. A second call made before the responses come back repeats the requests.
        if (!devicePushBound) {
            //如果设备未绑定设备，则绑定一次
            refreshDeviceBind();
        }
        syncTopSubscriptionIfChanged();
        if (!hasBindUser) { //没有绑定用户
            bindPushToServer(udbUserId);
        }

        if (pushIdPreference == null) {
            pushIdPreference = new JsonPreference<>(null, "pushIdFile", String.class);
        }
        // officialSwitchOn is set true only by a successful switch response and is never cleared
        // afterwards, so once a switch succeeds this block is skipped for the rest of the process.
        if (TopSubscriptionConfig.isPushOn() && !officialSwitchOn) {
            String oldToken = pushIdPreference.getValue();
            // If the stored token is "abc" and the current token is "abc", forceRefresh is 0. If
            // the stored token is empty, or the current token differs, forceRefresh is 1.
            int forceRefresh = (!CommonUtil.isEmpty(oldToken) && oldToken.equals(PushMessageHelper.getToken())) ? 0 : 1;
            //设备开启了推荐订阅，但本地还没有绑定推荐订阅，则请求绑定一次
            switchOfficialPush(true, null, null, forceRefresh);
        }
    }

    private JsonPreference<String> getPushIdPreference() {
        return pushIdPreference;
    }

    /**
     * 通知设备token
     */
    public void notifyPushToken(String registerToken, int type) {
        if (pushListener != null) {
            pushListener.onPushStatus(registerToken, 0);
        }
    }


    @Subscribe
    public void onLanguageChanged(OnLanguageChangedEvent event) {
        // On a language change the device bind is resent unconditionally. Then, if subscription is
        // on and the event is non-null, the switch is sent with the event's language id as the old
        // id. The user bind is resent last.
        refreshDeviceBind();
        boolean topEnable = TopSubscriptionConfig.isPushOn();
        LogUtil.e(TAG, "onLanguageChanged");
        if (topEnable && event != null) {
            switchOfficialPush(true, event.getLanguageId(), null, 0);
        }
        bindPushToServer(udbUserId);
    }


    /**
     * 已保存的国家码或语言与当前不同时，重新同步推荐订阅
     */
    private void syncTopSubscriptionIfChanged() {
        // Acts only when both stored values are non-empty, one of them differs from the current
        // value, and subscription is on.
        String oldCode = TopSubscriptionConfig.getCountryCode();
        String oldLcId = TopSubscriptionConfig.getOfficialLanguageLcid();

        String countryCode = RegionProvider.getCountryCode();
        String languageLcid = AppProvider.getAppInfo().getLanguage();
        if (!CommonUtil.isEmpty(oldCode) && !CommonUtil.isEmpty(oldLcId)
                && (!oldCode.equals(countryCode) || !oldLcId.equals(languageLcid))
                && TopSubscriptionConfig.isPushOn()) {
            // Example: stored country "ID" with LCID "1057", current "ID" with "1033", sends a
            // switch with old language 1057 and old country "ID". A non-numeric stored LCID is
            // sent as 0.
            int oldLcD = 0;
            try {
                oldLcD = Integer.parseInt(oldLcId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            switchOfficialPush(true, oldLcD, oldCode, 0);
        }
    }


    /**
     * 获取对应的MessagePush服务类
     */
    public synchronized PushMessageBindService getPushMessageBindService() {
        // Synchronized so that concurrent first calls create only one Retrofit service.
        if (bindService == null) {
            bindService = RetrofitManager.get(PushMessageBindService.class);
        }
        return bindService;
    }

    /**
     * 更换用户,重新执行绑定设备与用户
     */
    public void onUdbUserChanged(String pushId) {
        refreshDeviceBind();
        // The switch is resent with force refresh 1 when no token has been stored yet, or the
        // stored token differs from pushId. It sends the current isPushOn value, which may be
        // false.
        if (getPushIdPreference() != null) {
            JsonPreference<String> preference = getPushIdPreference();
            if (preference.getValue() == null || !preference.getValue().equals(pushId)) {
                switchOfficialPush(TopSubscriptionConfig.isPushOn(), null, null, 1);
            }
        }
        // Binds with the udbUserId field as it currently stands; this method does not read a new
        // id itself.
        bindPushToServer(udbUserId);
    }


    /**
     * Token snapshots: cachedToken is taken for unbinding and currentToken for user binding. Both
     * are re-read from PushMessageHelper on each call.
     */
    private String cachedToken;
    private String currentToken;

    /**
     * 解绑当前用户的推送ID
     */
    public void unbindCachedPush() {
        cachedToken = PushMessageHelper.getToken();
        // userUdbId is set only by bindPushToServer, so an unbind is sent only after a bind has
        // run with a positive id. An empty token also skips the unbind.
        if (userUdbId > 0 && !CommonUtil.isEmpty(cachedToken)) {
            languageId = AppProvider.getAppInfo().getLanguage();
            pushSdkType = getPushSdkType();
            unbindPushFromServer(cachedToken, pushSdkType, languageId, userUdbId);
        }
    }

    /**
     * 检查设备绑定与用户绑定,没有,则执行上报
     */
    public void checkPushBindState() {
        if (!devicePushBound) {
            refreshDeviceBind();
        }
        // Unlike syncPushState, this skips both the country/language check and the subscription
        // switch. The log shows the flags before any response has arrived.
        if (!hasBindUser) {
            bindPushToServer(udbUserId);
        }
        LogUtil.info(TAG, "devicePushBindState=%s,mHasBindUser=%s", devicePushBound, hasBindUser);
    }

    /**
     * 绑定当前设备
     */
    public void refreshDeviceBind() {
        //更新PUSH_TYPE参数
        pushSdkType = getPushSdkType();
        // The device bind always uses the udbUserId field, which can still be -1. An empty token
        // is reported as a stage 2 failure and no request is sent.
        registerToken = PushMessageHelper.getToken();
        devicePushBindCurrentUser(registerToken, pushSdkType);
    }

    /**
     * 获取pushType
     */
    private int getPushSdkType() {
        // The first positive value is cached for good. A result of 0 or a negative value is
        // queried again on the next call.
        if (pushSdkType <= 0) {
            pushSdkType = PushMessageHelper.getPushSdkType();
        }
        return pushSdkType;
    }

    /**
     * 把当前用户和推送ID上传给服务器
     *
     * @param udbUserId 用户UID
     */
    @SuppressLint("CheckResult")
    public synchronized void bindPushToServer(long udbUserId) {
        // A non-positive argument is replaced by AppProvider's id, and that id is also stored as
        // udbUserId. userUdbId always takes the final value, even when it is still non-positive.
        if (udbUserId <= 0) {
            udbUserId = AppProvider.getUdbUserId();
            this.udbUserId = udbUserId;
        }
        this.userUdbId = udbUserId;
        // Cleared before the request, so the flag stays false while a request is pending and after
        // any failure; only a 200 response sets it.
        hasBindUser = false;
        try {
            currentToken = PushMessageHelper.getToken();
            pushSdkType = getPushSdkType();
            languageId = AppProvider.getAppInfo().getLanguage();

            LogUtil.info(TAG, "registerToken=%s,userUdbId=%s,pushSdk=%s,languageId=%s", currentToken, udbUserId, pushSdkType, languageId);
            // An empty token with a positive id is reported as a failure. A non-positive id, for
            // example 0, takes the else branch below and is only logged.
            if (TextUtils.isEmpty(currentToken) && udbUserId > 0) {
                notifyPushFailed(new PushFailedInfo(1, "token=null"));
            }
            if (!TextUtils.isEmpty(currentToken) && udbUserId > 0) {
                String languageLcid = languageId;
                final String countryCode = RegionProvider.getCountryCode();
                String androidId = CommonUtil.getAndroidIdFromContext(AppProvider.getContext());
                final String registrationId = currentToken;
                //回传至服务端
                BindPushRequestPush request = new BindPushRequestPush();
                request.setRegistrationId(registrationId);
                request.setDeviceType(6);
                request.setCountryCode(countryCode);
                int languageIdInt = getLanguageIdInt();
                LogUtil.info(TAG, "messagePushToServerBind countryCode=%s,languageIdInt=%s,androidId=%s", countryCode, languageIdInt, androidId);
                request.setLanguageId(languageIdInt);
                request.setAndroidId(androidId);
                request.setOsVersion(Build.VERSION.SDK_INT); //OS版本号
                request.setPushType(pushSdkType);
                // The request runs on the io scheduler, and the result is handled on the main
                // thread. retry(2) resubscribes up to twice, so there are up to three attempts
                // before the error consumer runs.
                getPushMessageBindService().pushMessageBind(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).retry(2).subscribe(new Consumer<PushBindResponse>() {
                    @Override
                    @SuppressLint("DefaultLocale")
                    public void accept(PushBindResponse response) throws Exception {
                        int code = response.code;
                        hasBindUser = code == 200;
                        if (!hasBindUser) {
                            notifyPushFailed(new PushFailedInfo(1, "resp code=" + code + ",msg=" + response.message));
                        }
                        LogUtil.info(TAG, "messagePushToServerBind.code=%s,countryCode=%s,languageLcid=%s", code, countryCode, languageLcid);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtil.error(TAG, "throwable=%s,countryCode=%s,languageLcid=%s", throwable, countryCode, languageLcid);
                        notifyPushFailed(new PushFailedInfo(1, "failed=" + throwable));

                    }
                });
            } else {
                LogUtil.d(TAG, "MessagePushToServerBind failed:uid =" + udbUserId);
            }
        } catch (Exception e) {
            LogUtil.error(TAG, "MessagePushToServerBind:%s", e.getMessage());
            notifyPushFailed(new PushFailedInfo(1, "failed2=" + e));

        }
    }

    @SuppressLint("CheckResult")
    private void unbindPushFromServer(String registrationId, int pushType, String languageLcid, long userUdbId) {
        try {
            UnBindPushRequest request = new UnBindPushRequest();
            request.setRegistrationId(registrationId);
            request.setUdbUserId(userUdbId);
            request.setDeviceType(6);
            request.setCountryCode(RegionProvider.getCountryCode());
            request.setLanguageId(getLanguageIdInt());
            request.setAndroidId(CommonUtil.getAndroidIdFromContext(AppProvider.getContext()));
            request.setOsVersion(Build.VERSION.SDK_INT); //OS版本号
            request.setPushType(pushType);
            getPushMessageBindService().pushMessageUnBind(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .retry(2)
                    .subscribe(new Consumer<PushUnBindResponse>() {
                        @Override
                        public void accept(PushUnBindResponse response) throws Exception {
                            int code = response.code;
                            LogUtil.info(TAG, "UnBindResponse.code=%s,registrationId=%s,udbUserId=%s", code, registrationId, userUdbId);
                            if (code == 200) {
                                devicePushBound = false;
                            } else {
                                notifyPushFailed(new PushFailedInfo(4, "resp code=" + code + ",msg=" + response.message));

                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            LogUtil.info(TAG, "throwable=%s,registrationId=%s,udbUserId=%s", throwable, registrationId, userUdbId);
                            notifyPushFailed(new PushFailedInfo(4, "failed=" + throwable));

                        }
                    });
        } catch (Exception e) {
            LogUtil.error(TAG, "MessagePushToServerUnBind:%s", e.getMessage());
            notifyPushFailed(new PushFailedInfo(4, "failed2=" + e));
        }
    }

    /**
     * 同步设备绑定,使用当前登录的用户ID执行设备绑定
     *
     * @param registerId 设备推送ID
     */
    @SuppressLint("CheckResult")
    public void devicePushBindCurrentUser(String registerId, int pushType) {
        // Uses the udbUserId field, which may be -1 if no user id is known yet.
        devicePushBind(registerId, pushType, udbUserId);
    }

    /**
     * 同步设备绑定,使用当前指定的用户ID执行设备绑定
     *
     * @param registerId 设备推送ID
     */
    @SuppressLint("CheckResult")
    public void devicePushBind(String registerId, int pushType, long udbUserId) {
        LogUtil.e(TAG, "devicePushBind  mUserUdbId: " + udbUserId);
        try {
            // With no token, the failure is reported and no request is built, so devicePushBound
            // keeps its previous value.
            if (TextUtils.isEmpty(registerId)) {
                notifyPushFailed(new PushFailedInfo(2, "token=null"));
                LogUtil.e(TAG, "devicePushBind  return ,registrationId=null");
                return;
            }

            DeviceBindRequest request = new DeviceBindRequest();
            String deviceId = CommonUtil.getAndroidIdFromContext(AppProvider.getContext());
            request.setAndroidId(deviceId);
            request.setRegistrationId(registerId);
            int Langid = getLanguageIdInt();
            request.setLanguageId(Langid);
            final String countryCode = RegionProvider.getCountryCode();
            request.setCountryCode(countryCode);
            request.setOsVersion(Build.VERSION.SDK_INT); //OS版本号
            request.setDeviceType(6);
            request.setPushType(pushType);
            request.setUdbUserId(udbUserId);
            final int versionCode = AppProvider.getAppInfo().getVersionCode();
            final String languageLcid = AppProvider.getAppInfo().getLanguage();
            getPushMessageBindService().pushDeviceBind(request).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).retry(2).subscribe(new Consumer<DeviceBindResponse>() {
                @Override
                @SuppressLint("DefaultLocale")
                public void accept(DeviceBindResponse response) throws Exception {
                    int code = response.code;
                    // Set true only by a 200 response. Any other code leaves it false and reports
                    // stage 2, as does a network error after the retries.
                    devicePushBound = code == 200;
                    LogUtil.info(TAG, "devicePushBind()->code=%s,registerTokenId=%s,countryCode=%s,languageLcid=%s,version_code=%s", code, registerId, countryCode, languageLcid, versionCode);
                    if (!devicePushBound) {
                        notifyPushFailed(new PushFailedInfo(2, "resp code=" + code + ",msg=" + response.message));
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    devicePushBound = false;
                    notifyPushFailed(new PushFailedInfo(2, "failed=" + throwable));
                    LogUtil.info(TAG, "devicePushBind()-throwable=%s,countryCode=%s,languageLcid=%s,version_code=%s", throwable, countryCode, languageLcid, versionCode);
                }
            });
        } catch (Exception e) {
            LogUtil.info(TAG, "devicePushBind:%s", e.getMessage());
            notifyPushFailed(new PushFailedInfo(2, "failed2=" + e));

        }
    }

    /**
     * 切换推荐订阅开关到服务器，成功后保存开关的状态
     *
     * @param enable               是否开启推荐订阅
     * @param languageId           旧的语言id
     * @param countryCode          旧的国家码
     * @param oldLanguageSwitchOff 是否强制刷新
     */
    @SuppressLint({"CheckResult", "DefaultLocale"})
    public void switchOfficialPush(final boolean enable, Integer languageId, String countryCode, int oldLanguageSwitchOff) {
        // The last argument is sent as forceRefresh: syncPushState sends 1 when the token changed,
        // onUdbUserChanged always sends 1, and other callers send 0. Unlike the bind requests,
        // this one has no retry.
        final String registerId = PushMessageHelper.getToken();
        final int pushSdkType = getPushSdkType();
        int intValue = enable ? 1 : 0;
        OfficialSwitchStatusRequest request = new OfficialSwitchStatusRequest();
        request.setSwitchState(intValue);//推荐订阅状态
        long udbId = PushMessageHelper.getCurrentUserId();
        request.setUdbUserId(udbId);//用户ID
        String duid = CommonUtil.getAndroidIdFromContext(AppProvider.getContext());
        request.setDeviceId(duid);//设备
        // This check runs after part of the request is filled in; with no token, the request is
        // dropped and a stage 3 failure is reported.
        if (CommonUtil.isEmpty(registerId)) {
            notifyPushFailed(new PushFailedInfo(3, "token=null"));
            return;
        }
        request.setRegistrationId(registerId);
        request.setForceRefresh(Integer.valueOf(oldLanguageSwitchOff));
        request.setPushType(pushSdkType);
        request.setDeviceType(6);
        int languageIdInt = getLanguageIdInt();
        request.setLanguageId(languageIdInt);//语言id
        final String countryCodeNew = RegionProvider.getCountryCode();
        request.setCountryCode(countryCodeNew);//国家码
        // The old language and old country are sent only when a caller supplies them, which
        // happens on a language or region change.
        if (languageId != null) {//语言改变,旧的语言ID
            request.setOldLanguageId(languageId);
        }
        if (!CommonUtil.isEmpty(countryCode)) {//国家码改变，旧的国家码
            request.setOldCountryCode(countryCode);
        }
        final String registerTokenRequest = registerId;
        LogUtil.info(TAG, "officialSwitchStateChange registerId=%s,countryCode=%s,languageId=%s,oldCountryCode=%s,oldLanguageId=%s,UdbUserId=%s,forceRefresh=%s,", registerId, countryCodeNew, languageIdInt, countryCode, languageId, udbId, oldLanguageSwitchOff);
        getPushMessageBindService().officialPushSwitchState(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<OfficialPushSwitchStateResponse>() {
                    @Override
                    public void accept(OfficialPushSwitchStateResponse response) throws Exception {
                        final int code = response.code;
                        if (code == 200) {
                            // The saved language comes from the languageId field, which is set
                            // only by bindPushToServer and unbindCachedPush. It can be null if
                            // neither has run. officialSwitchOn becomes true even when enable is
                            // false.
                            TopSubscriptionConfig.setPushOn(enable);
                            if (pushIdPreference != null) {
                                pushIdPreference.updateIfChanged(registerTokenRequest);
                            }
                            SharedPreferenceManager.putString("device_bind_code_record", "country_code", countryCodeNew);
                            SharedPreferenceManager.putString("device_bind_code_record", "language_LCID", MessagePushManager.this.languageId);
                            officialSwitchOn = true;
                            LogUtil.e(TAG, "officialSwitchStateChange() 成功");

                        } else {
                            notifyPushFailed(new PushFailedInfo(3, "resp code=" + code + ",msg=" + response.message));

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        LogUtil.info(TAG, "officialSwitchStateChange()-Error=%s,registrationId=%s", e, registerTokenRequest);
                        notifyPushFailed(new PushFailedInfo(3, "e=" + e));

                    }
                });
    }

    /**
     * Parses the app language string as an integer. For example, "1033" gives 1033, while null,
     * empty or non-numeric text gives 0.
     */
    private int getLanguageIdInt() {
        String languageLcid = AppProvider.getAppInfo().getLanguage();
        int languageIdInt = 0;
        try {
            languageIdInt = Integer.parseInt(languageLcid);
        } catch (Exception e) {
        }
        return languageIdInt;
    }

    public void fetchHmsToken() {
        final HmsInstanceId instanceId = HmsInstanceId.getInstance(AppProvider.getContext());
        // HmsInstanceId.getToken is a blocking call, so it runs through ThreadUtils.runAsync.
        // syncPushState is then posted back to the main thread.
        ThreadUtils.startNewThread(new Runnable() {
            @Override
            public void run() {
                try {
                    String token = instanceId.getToken(PushConstant.huaweiPushAppId, "HCM");
                    LogUtil.info(TAG, "HMStoken=%s", token);
                    // An empty token, or an exception from getToken, leaves nothing stored and
                    // sync is not triggered.
                    if (!CommonUtil.isEmpty(token)) {
                        SharedPreferenceManager.putString("android_huaweipush_record", "android_huaweipush_reg_id", token);
                        // The token is stored before sync is posted, so syncPushState runs on the
                        // main thread and can read it through PushMessageHelper.
                        AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                            @Override
                            public void run() {
                                MessagePushManager.this.syncPushState();
                            }
                        });
                    }
                } catch (Exception e) {
                    LogUtil.info(TAG, "getHMStoken failed =%s", e);
                }
            }
        });
    }

    /**
     * MiPush registration happens only on MIUI; all other platforms rely on PushMessageHelper.init
     * alone.
     */
    public void initPush() {
        PushMessageHelper.init();
        if (RomUtil.isMiui())
            registerMiPush();
    }


    private void registerMiPush() {
        MiPushClient.registerPush(AppProvider.getContext(), PushConstant.miPushAppId, PushConstant.miPushAppKey);
    }

    public void onNotificationArrived(final PushNotificationInfo notification) {
        attachGpSupportFlag(notification);
        if (pushListener != null) {
            pushListener.onPushNotification(notification);
        }
    }

    /**
     * Null notifications are ignored. onNotificationCleared does not call this, so dismissed
     * notifications keep whatever flag they already had.
     */
    private void attachGpSupportFlag(PushNotificationInfo notification) {
        if (notification != null) {
            notification.setFlag(isSupportGPService);
        }
    }

    public void onNotificationClicked(PushNotificationInfo notification) {
        attachGpSupportFlag(notification);
        if (pushListener != null) {
            pushListener.onNotificationClicked(notification);
        }
    }

    /**
     * Mutates the given info in place. For example, "token=null" becomes
     * "token=null,pushSdkType=1,isSupportGPService=true". Nothing happens when there is no
     * listener or info is null.
     */
    private void notifyPushFailed(PushFailedInfo info) {
        if (pushListener != null && info != null) {
            info.setFailedMsg(info.getFailedMsg()+",pushSdkType="+pushSdkType+",isSupportGPService="+isSupportGPService);
            pushListener.onPushFailed(info);
        }
    }

    public void onNotificationOpened(PushNotificationInfo notification) {
        attachGpSupportFlag(notification);
        if (pushListener != null)
            pushListener.onNotificationShown(notification);
    }

    public void onNotificationCleared(PushNotificationInfo notification) {

        if (pushListener != null)
            pushListener.onNotificationDismissed(notification);
    }


}
