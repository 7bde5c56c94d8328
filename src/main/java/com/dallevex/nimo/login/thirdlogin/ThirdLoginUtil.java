/*
 * Routes third-party login requests to a single LoginChannelApi, chosen once when the class loads:
 * the class named by the flavor's third-login config, or LoginChannelImpl as the fallback. The
 * static helpers read that shared channel directly. The instance methods are reached through the
 * lazily created singleton and forward activity lifecycle events and login calls to the channel.
 * loginWithType wraps a channel-supplied BaseThirdLogin in an RxJava Observable, so callers get
 * one result or one error, delivered on the Android main thread.
 */
package com.dallevex.nimo.login.thirdlogin;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.dallevex.nimo.entity.OpenType;
import com.dallevex.nimo.entity.common.PlatformInfo;
import com.dallevex.nimo.flavorapi.api.IThirdLoginConfig;
import com.dallevex.nimo.flavorapi.manager.FlavorManager;
import com.dallevex.nimo.login.impl.LoginChannelApi;
import com.dallevex.nimo.login.impl.LoginChannelImpl;
import com.dallevex.nimo.login.thirdlogin.base.BaseThirdLogin;
import com.dallevex.nimo.login.thirdlogin.bean.ThirdLoginResult;
import com.dallevex.nimo.utils.Singleton;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ThirdLoginUtil {

    public static final int TYPE_NONE = 0;

    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;
    public static final int TYPE_TWENTY_FOUR = 24;
    public static final int TYPE_TWENTY = 20;
    public static final int TYPE_FOURTEEN = 14;

    /**
     * Public and non-final, so every method still checks for null even though the static block
     * leaves it set.
     */
    public static LoginChannelApi channelApi = null;
    static {
        IThirdLoginConfig config = FlavorManager.getThirdLoginConfig();
        if (config != null) {
            Class<?> clazz = config.getLoginChannelClass();
            if (clazz != null) {
                // The configured class is built through its no-arg constructor. Any exception,
                // including a ClassCastException when the class does not implement
                // LoginChannelApi, is only printed and leaves the field null for the fallback
                // below.
                try {
                    channelApi = (LoginChannelApi) clazz.newInstance();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        if (channelApi == null) {
            channelApi = new LoginChannelImpl();
        }
    }

    /**
     * Whether the given channel name is the current channel
     */
    public static boolean isCurrentChannel(String channelName) {
        // The comparison is exact and case-sensitive, and a null name always yields false.
        return channelApi != null && channelName != null && channelName.equals(channelApi.getChannelName());
    }

    /**
     * Whether supports the specified OpenType
     */
    public static boolean supportsType(OpenType openType) {
        return channelApi != null && channelApi.isEnabled(openType);
    }

    public static String getChannelName() {
        // "google" is returned only when there is no channel; otherwise the channel's own name is
        // returned.
        return channelApi != null ? channelApi.getChannelName() : "google";
    }

    public static List<PlatformInfo> filterPlatforms(List<PlatformInfo> list) {
        // With no channel the input list is returned as is, so no platform is filtered out.
        return channelApi != null ? channelApi.filterAvailable(list) : list;
    }

    public void startLogin(FragmentActivity activity, int type) {
        if (channelApi != null) {
            // The int code is passed through unchanged; this class never interprets it.
            channelApi.loginByCode(activity, type);
        }
    }

    public void onDestroy() {
        if (channelApi != null) {
            channelApi.destroyAll();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (channelApi != null) {
            channelApi.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void logout() {
        if (channelApi != null) {
            // Always logs out the APPLE open type, whichever provider was used to sign in.
            channelApi.logout(OpenType.APPLE);
        }
    }

    public Observable<ThirdLoginResult> loginWithType(final OpenType type) {
        return Observable.create(new ObservableOnSubscribe<ThirdLoginResult>() {
            @Override
            public void subscribe(ObservableEmitter<ThirdLoginResult> emitter) throws Exception {
                // Because of subscribeOn below, this runs on an io scheduler thread, so login and
                // doLogin on the BaseThirdLogin start there; only downstream callbacks move to the
                // main thread.
                if (channelApi != null) {
                    BaseThirdLogin baseLogin = channelApi.getLogin(type);
                    if (baseLogin != null) {
                        bindLoginEmitter(emitter, baseLogin);
                    } else {
                        emitter.onError(new RuntimeException("Unsupported type!"));
                    }
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private void bindLoginEmitter(final ObservableEmitter<ThirdLoginResult> emitter, BaseThirdLogin baseLogin){
        baseLogin.login(new BaseThirdLogin.OnLoginListener() {
            @Override
            public void onSuccess(ThirdLoginResult loginResult) {
                // Once the subscriber disposes, late provider callbacks are dropped. A success
                // emits exactly one item and then completes.
                if(!emitter.isDisposed()) {
                    emitter.onNext(loginResult);
                    emitter.onComplete();
                }
            }

            @Override
            public void onError(Throwable t) {
                if(!emitter.isDisposed()) {
                    emitter.onError(t);
                }
            }
        });
    }

    public void release() {
        if (channelApi != null) {
            channelApi.logoutAll();
        }
    }

    private static Singleton<ThirdLoginUtil, Void> instanceHolder = new Singleton<ThirdLoginUtil, Void>() {
        @Override
        protected ThirdLoginUtil newInstance(Void aVoid) {
            return new ThirdLoginUtil();
        }
    };

    private ThirdLoginUtil() {
    }

    public static ThirdLoginUtil getInstance() {
        return instanceHolder.getInstance(null);
    }
}
