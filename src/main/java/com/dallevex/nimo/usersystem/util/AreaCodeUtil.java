/*
 * Works out the user's phone country code and provides related helpers for the country list asset,
 * number formatting and flag drawables. The lookup is a chain tried in order: a saved choice in
 * preferences, the SIM country ISO, a geocoded device location, then the saved system country.
 * Each later step runs only when the earlier one yields nothing. Results go to every listener in a
 * static list, so callers register with addListener before notifyAreaCode and remove themselves
 * afterwards; observeAreaCode wraps that sequence. Matching is done against the comma-separated
 * entries of R.array.CountryCodes.
 */
package com.dallevex.nimo.usersystem.util;

import android.app.Service;
import android.content.Context;
import android.location.Address;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.repository.common.model.RegionLocalModel;
import com.dallevex.nimo.repository.home.bean.AreaCode;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.FileUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;

import huya.com.libcommon.CommonApplication;
import huya.com.libdatabase.bean.Region;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 国家区号工具类
 */
public class AreaCodeUtil {

    private static final String TAG = "AreaCodeUtil";
    /**
     * CopyOnWriteArrayList lets a listener remove itself while notifyAreaCode is iterating, as the
     * listener in observeAreaCode does.
     */
    private static CopyOnWriteArrayList<OnGetCountryCodeListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * Used without any lookup: LCID "1028" gives "886", "1033" gives "1", and any other value,
     * including null, gives "62".
     */
    public static String getDefaultAreaCode() {
        String lcid = LanguageUtil.getSystemLcid();
        if ("1028".equals(lcid)) {
            return "886";
        } else if ("1033".equals(lcid)) {
            return "1";
        }
        return "62";
    }

    public static void loadAreaCodes(final OnLoadListener listener) {
        // No scheduler is set, so the asset is read and parsed on the calling thread, and the
        // listener is called before this method returns.
        Observable.create(new ObservableOnSubscribe<AreaCode>() {
            @Override
            public void subscribe(ObservableEmitter<AreaCode> emitter) throws Exception {
                Gson gson = new Gson();
                try {
                    emitter.onNext(
                            gson.fromJson(
                                    FileUtil.readStream(CommonApplication.getContext().getAssets().open("country_area.json")),
                                    AreaCode.class));
                } catch (IOException e) {
                    // Wrapping the IOException lets Observable.create route it to onError, which
                    // passes the message to onAreaCodesError.
                    throw new RuntimeException(e);
                }
                emitter.onComplete();
            }
        }).subscribe(
                new Consumer<AreaCode>() {
                    @Override
                    public void accept(AreaCode areaCodes) throws Exception {
                        listener.onAreaCodesLoaded(areaCodes);
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        listener.onAreaCodesError(throwable.getMessage());
                    }
                }
        );
    }

    /**
     * For example, "86" becomes "086" and "62" becomes "0062".
     */
    public static String toDialPrefix(String countryCode) {
        if ("86".equals(countryCode)) {
            return "0".concat(countryCode);
        }
        return "00".concat(countryCode);
    }


    public interface OnLoadListener {
        void onAreaCodesLoaded(AreaCode areaCodes);
        void onAreaCodesError(String error);
    }


    /**
     * 国码结果回调接口
     */
    public interface OnGetCountryCodeListener {
        void onCountryCodeResult(String areaCode, String country);
    }

    /**
     * 添加监听器
     */
    public static void addListener(OnGetCountryCodeListener listener) {
        // Duplicates are skipped so the same listener is not notified twice per lookup.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * 移除监听器
     */
    public static void removeListener(OnGetCountryCodeListener listener) {
        listeners.remove(listener);
    }

    /**
     * 触发国码获取流程
     */
    public static void notifyAreaCode(Context context) {
        if (context == null) {
            throw new RuntimeException("The context null!");
        }
        if (listeners == null) {
            LogUtil.debug(TAG, "OnGetCountryCodeListener is null");
            return;
        }
        // 优先使用缓存
        if (!CommonUtil.isNullOrEmpty(getSavedAreaCode())) {
            // A non-empty saved code ends the chain here and goes to every listener at once.
            for (OnGetCountryCodeListener listener : listeners) {
                listener.onCountryCodeResult(getSavedAreaCode(), getSavedCountryCode());
            }
            return;
        }
        // 尝试SIM方式获取
        for (OnGetCountryCodeListener listener : listeners) {
            WeakReference<OnGetCountryCodeListener> weakListener = new WeakReference(listener);
            OnGetCountryCodeListener realListener = weakListener.get();
            if (realListener != null) {
                // Without a saved code, each registered listener starts its own SIM lookup, and
                // location lookup if needed, so two listeners mean two separate resolutions.
                resolveFromSim(context.getApplicationContext(), realListener);
            } else {
                LogUtil.debug(TAG, "fail to getAreaCode");
            }
        }
    }

    /**
     * 从SIM卡获取国家ISO码
     */
    private static void resolveFromSim(Context context, OnGetCountryCodeListener listener) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Service.TELEPHONY_SERVICE);
        // A missing TelephonyManager or a null SIM ISO moves straight to the location step.
        if (manager == null || manager.getSimCountryIso() == null) {
            resolveFromLocation(context, listener);
        } else {
            // Upper-casing is needed because findCountryCodeByIso compares case-sensitively.
            String country = manager.getSimCountryIso().toUpperCase();
            final String areaCode = findCountryCodeByIso(context, country);
            // The saved code is checked again and still takes priority over the SIM result.
            if (!CommonUtil.isNullOrEmpty(getSavedAreaCode()) && listener != null) {
                listener.onCountryCodeResult(getSavedAreaCode(), getSavedCountryCode());
            } else if (!TextUtils.isEmpty(areaCode) && listener != null) {
                listener.onCountryCodeResult(areaCode, country);
            } else {
                resolveFromLocation(context, listener);
            }
        }
    }

    /**
     * 从地理位置获取国家信息
     */
    private static void resolveFromLocation(Context context, OnGetCountryCodeListener listener) {
        // The constructor of the location listener starts the request, so no reference is kept.
        // Its callbacks fall back to the language step whenever the country or its area code
        // cannot be found, including when Address.getCountryCode is null.
        new AreaCodeLocationListener(context, new AreaCodeLocationListener.OnLocationListener() {
            @Override
            public void onAddressResolved(Address address) {
                String country = address.getCountryCode();
                final String areaCode = country == null ? null : findCountryCodeByIso(context, country);
                if (!CommonUtil.isNullOrEmpty(getSavedAreaCode()) && listener != null) {
                    listener.onCountryCodeResult(getSavedAreaCode(), getSavedCountryCode());
                } else if (CommonUtil.isNullOrEmpty(country) || CommonUtil.isNullOrEmpty(areaCode)) {
                    fallbackToLanguage(context, listener);
                } else if (listener != null) {
                    listener.onCountryCodeResult(areaCode, address.getCountryCode());
                }
            }
            @Override
            public void onLocationFailed() {
                fallbackToLanguage(context, listener);
            }
        });
    }
    /**
     * 根据系统语言回退获取国家码
     */
    private static void fallbackToLanguage(Context context, OnGetCountryCodeListener listener) {
        // This is the last step, so the listener is called even when areaCode is null; no further
        // fallback exists.
        String country = LanguageUtil.getSavedSystemCountry();
        String areaCode = findCountryCodeByIso(context, country);
        if (!CommonUtil.isNullOrEmpty(getSavedAreaCode())) {
            if (listener != null) {
                listener.onCountryCodeResult(getSavedAreaCode(), getSavedCountryCode());
            }
        } else if (listener != null) {
            listener.onCountryCodeResult(areaCode, country);
        }
    }

    /**
     * 根据ISO代码查找国家码
     */
    private static String findCountryCodeByIso(Context context, String isoCode) {
        String[] codes = context.getResources().getStringArray(R.array.CountryCodes);
        for (int i = 0; i < codes.length; i++) {
            // Field 0 of each entry is the area code and field 1 the ISO code, both trimmed before
            // comparing. For an entry "62,ID", the ISO "ID" yields "62"; null is returned when no
            // entry matches.
            String[] codeArray = codes[i].split(",");
            if (codeArray[1].trim().equals(isoCode.trim())) {
                return codeArray[0];
            }
        }
        return null;
    }

    /**
     * 获取保存的国家码
     */
    private static String getSavedAreaCode() {
        // An empty string means not set; callers test it with CommonUtil.isNullOrEmpty.
        return SharedPreferenceManager.getString(
                "preference_setting",
                "choose_area_code",
                ""
        );
    }

    private static String getSavedCountryCode() {
        return SharedPreferenceManager.getString(
                "preference_setting",
                "choose_country_code",
                ""
        );
    }


    /**
     * 格式化手机号码，添加国家码前缀
     */
    public static String formatPhoneNumber(String phone) {
        // Leading zeros are stripped first, so "0062812" becomes "62812".
        while (true) {
            if (CommonUtil.isNullOrEmpty(phone)) {
                break;
            }
            if (!phone.startsWith("0")) {
                break;
            }
            phone = phone.substring(1);
        }
        if (!CommonUtil.isNullOrEmpty(phone)) {
            // 从4位到1位尝试匹配国家码
            for (int len = Math.min(4, phone.length()); len > 0; len--) {
                // Prefixes are tried from four digits down to one, so the longest listed code
                // wins. For "62812", "6281" and "628" are tried before "62", giving "+62 812" when
                // only "62" is listed.
                if (isValidCountryCode(phone.substring(0, len))) {
                    return "+" + phone.substring(0, len) + " " + phone.substring(len);
                }
            }
        }
        // Reached when no prefix matches or when stripping leaves nothing; the result is "+"
        // followed by the digits with no space, or just "+".
        return "+" + phone;
    }

    /**
     * RTL语言反转字符串
     */
    private static String reverseIfRtl(String text) {
        // Reverses the characters only when CommonUtil reports a right-to-left layout; otherwise
        // the text is returned as is.
        if (CommonUtil.isRtlLayout()) {
            return new StringBuffer(text).reverse().toString();
        }
        return text;
    }

    public static void clearListeners() {
        listeners.clear();
    }

    /**
     * 验证是否在区号列表中
     */
    public static boolean isValidCountryCode(String code) {
        if (CommonUtil.isNullOrEmpty(code)) {
            return false;
        }
        // Only field 0 of each CountryCodes entry is compared, exactly, with the trimmed code.
        String[] codes = NiMoApplication.getContext().getResources().getStringArray(R.array.CountryCodes);
        for (int i = 0; i < codes.length; i++) {
            String[] codeArray = codes[i].split(",");
            if (codeArray[0].equals(code.trim())) {
                return true;
            }
        }
        return false;
    }

    // 根据区号获取国旗图标
    public static int getFlagResId(String areaCode, String countryCode) {
        // Returns 0 for an empty code; other codes also give 0 when no flag_<code> drawable
        // exists, because Resources.getIdentifier returns 0 for a missing name.
        if (CommonUtil.isNullOrEmpty(areaCode)) {
            return 0;
        }
        // Area code 1 is shared, so the country code chooses the flag: "CA" gets Canada and any
        // other value gets America.
        if ("1".equals(areaCode)) {
            if ("CA".equals(countryCode)) {
                return R.drawable.flag_1_canada;
            } else {
                return R.drawable.flag_1_america;
            }
        }
        // These three codes share one flag drawable.
        if ("1809".equals(areaCode) || "1829".equals(areaCode) || "1849".equals(areaCode)) {
            return R.drawable.flag_1809;
        }
        // 根据区号动态查找国旗资源
        return CommonApplication.getContext()
                .getResources()
                .getIdentifier(
                        "flag_" + areaCode,
                        "drawable",
                        CommonApplication.getContext().getPackageName()
                );
    }

    // 根据国家码获取对应的国旗资源ID
    public static int getFlagResIdOrDefault(String areaCode, String countryCode) {
        // Works like getFlagResId but never returns 0: "ABC" gets the global icon, and an empty
        // code, "-" or a code without a drawable gets flag_other.
        if ("ABC".equals(countryCode)) {
            // 全球图标
            return R.drawable.ic_language_global;
        }
        boolean isNullOrEmptyAreaCode = CommonUtil.isNullOrEmpty(areaCode);
        // null地区码或"-"为默认国旗
        boolean condition = isNullOrEmptyAreaCode || "-".equals(areaCode);
        if (condition) {
            return R.drawable.flag_other;
        }
        if ("1".equals(areaCode)) {
            if ("CA".equals(countryCode)) {
                return R.drawable.flag_1_canada;
            } else {
                return R.drawable.flag_1_america;
            }
        }
        if ("1809".equals(areaCode) || "1829".equals(areaCode) || "1849".equals(areaCode)) {
            return R.drawable.flag_1809;
        }

        // 根据区号动态查找国旗资源
        int flagId = CommonApplication.getContext()
                .getResources()
                .getIdentifier(
                        "flag_" + areaCode,
                        "drawable",
                        CommonApplication.getContext().getPackageName()
                );
        return flagId > 0 ? flagId : R.drawable.flag_other;
    }


    /**
     * 通过国家码查找国旗ID
     */
    public static int getFlagResIdByRegion(String nationCode) {
        // Returns -1 when no Region matches nationCode, and 0 when a region is found but no
        // matching drawable exists.
        int flagId = -1;
        Region region = new RegionLocalModel().findRegion(AppProvider.getContext(), nationCode);
        if (region != null) {
            String flagIdCode = region.getMobileCode();

            // Mobile code "1" is split by nation as in getFlagResId, "886" reuses the flag_86
            // drawable, and nation "CO" uses flag_57 whatever its mobile code.
            if (flagIdCode.equals("1")) {
                if ("CA".equals(nationCode)) {
                    flagIdCode = "1_canada";
                } else {
                    flagIdCode = "1_america";
                }
            } else if ("886".equals(flagIdCode)) {
                flagIdCode = "86";
            }
            if ("CO".equals(nationCode)) {
                flagIdCode = "57";
            }
            flagId = CommonApplication.getContext().getResources().getIdentifier("flag_" + flagIdCode, "drawable", CommonApplication.getContext().getPackageName());
        }
        return flagId;

    }

    /**
     * 加载地区移动码
     * @return 返回一个Observable，在订阅线程加载地区移动码，并在UI线程返回结果
     */
    public static Observable<String> loadRegionsAsync() {
        // The query runs on the Schedulers.io() scheduler and results arrive on the main thread. A
        // null mobile code ends in onError, since fromCallable rejects null.
        return Observable.fromCallable(() -> queryRegions())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());     // 在主线程中处理结果
    }

    /**
     * 查询当前地区的移动码
     * @return 地区移动码字符串
     * @throws Exception 如果查询过程中发生错误
     */
    private static String queryRegions() throws Exception {
        // Reads the mobile code for the region RegionProvider reports; loadRegionsAsync runs this
        // on the io scheduler.
        return new RegionLocalModel().getMobileCode(AppProvider.getContext(), RegionProvider.getRegion());
    }

    /**
     * The user's area code as an Observable: starts the lookup (cache, SIM, location) and emits
     * the code once it is known, then completes. Disposing stops listening.
     */
    public static io.reactivex.Observable<String> observeAreaCode() {
        return io.reactivex.Observable.create(new io.reactivex.ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final io.reactivex.ObservableEmitter<String> emitter) {
                final OnGetCountryCodeListener listener = new OnGetCountryCodeListener() {
                    @Override
                    public void onCountryCodeResult(String areaCode, String country) {
                        // Because the listener removes itself on the first result, it emits at
                        // most once even if notifyAreaCode runs again for other listeners.
                        removeListener(this);
                        if (!emitter.isDisposed() && areaCode != null) {
                            emitter.onNext(areaCode);
                        }
                        // The stream completes even when areaCode is null, so a failed lookup ends
                        // with no value instead of an error.
                        emitter.onComplete();
                    }
                };
                emitter.setCancellable(new io.reactivex.functions.Cancellable() {
                    @Override
                    public void cancel() {
                        removeListener(listener);
                    }
                });
                // The listener is registered before notifyAreaCode so that a saved code, delivered
                // synchronously, still reaches it.
                addListener(listener);
                notifyAreaCode(com.dallevex.nimo.provider.AppProvider.getContext());
            }
        });
    }
}
