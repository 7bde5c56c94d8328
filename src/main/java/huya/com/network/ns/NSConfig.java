/*
 * Builds a configuration that connects network-service protocol instances to a base URL, a
 * transporter and a Retrofit instance. The Builder collects (baseUrl, protocol class) pairs plus
 * the Retrofit and transporter, and build() hands them to the private constructor, which registers
 * each pair in the order it was added. Registration gets the protocol instance from NS, configures
 * it by its runtime type, and records the class so isProtocolSupport can answer later.
 * createHalConfig is a separate static helper that assembles a signal config from current app,
 * region and user values.
 */
package huya.com.network.ns;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSProtocol;
import com.dallevex.mtp.hyns.NSTransporter;
import com.dallevex.mtp.hyns.api.NSUserInfoApi;
import com.dallevex.mtp.hyns.hysignal.HalConfigWrapper;
import com.dallevex.mtp.hyns.retrofit.RetrofitProtocol;
import com.dallevex.mtp.hyns.rx.NSRxCallAdapterFactory;
import com.dallevex.mtp.hyns.wup.UnipacketProtocol;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.VersionUtil;

import huya.com.network.api.SpecialServerCode;
import huya.com.network.manager.RetrofitManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import retrofit2.Retrofit;

public class NSConfig {
    /**
     * Classes in registration order. Nothing checks for duplicates, so a class added twice appears
     * twice. getSupportProtocol returns this list itself, so callers can change it.
     */
    private final List<Class<? extends NSProtocol>> mSupportProtocol = new ArrayList<>();

    private final Retrofit mRetrofit;

    private final NSTransporter mTransporter;

    /**
     * Both fields must be set before initNSProtocol runs, because registration reads mTransporter
     * directly and hands out mRetrofit to protocols.
     */
    private NSConfig(Builder builder) {
        mRetrofit = builder.retrofit;
        mTransporter = builder.transporter;

        initNSProtocol(builder.supportProtocol);
    }

    public List<Class<? extends NSProtocol>> getSupportProtocol() {
        return mSupportProtocol;
    }

    /**
     * Membership uses Class equality, so only classes passed to addSupportProtocol match.
     */
    public boolean isProtocolSupport(Class<? extends NSProtocol> protocolValue) {
        return mSupportProtocol.contains(protocolValue);

    }

    private void initNSProtocol(List<SupportProtocol> supportProtocol) {
        for (SupportProtocol sp : supportProtocol) {
            registerNSProtocol(sp.baseUrl, sp.protocolCls);
        }
    }

    /**
     * The branch depends on the runtime type of the instance NS returns. An instance of none of
     * the three types gets no configuration but is still recorded as supported below.
     */
    private void registerNSProtocol(final String baseUrl, Class<? extends NSProtocol> protocolValue) {
        NSProtocol protocol = NS.getProtocol(protocolValue);
        if (protocol instanceof WupProtocol) {
            ((WupProtocol) protocol).setUrlGetter(new WupProtocol.UrlGetter() {
                @Override
                public String getUrl(String module, String function) {
                    return baseUrl;
                }
            });
            ((WupProtocol) protocol).setTransporter(mTransporter);
            ((WupProtocol) protocol).setCallAdapterFactory(new NSRxCallAdapterFactory());
            // The special code maps are loaded here, before the parser below that reads them is
            // installed.
            SpecialServerCode.loadCode();
            ((WupProtocol) protocol).setOnWupCodeParse((module, function, wupcode) -> {
                if (module != null && function != null) {
                    if ("nimoui".equals(module)) {
                        Integer code = SpecialServerCode.nimouiMap.get(function);
                        if (code != null && wupcode == code)
                            return true;
                        return false;
                    } else if ("nimojavaui".equals(module)) {
                        Integer code = SpecialServerCode.nimojavaui.get(function);
                        if (code != null && wupcode == code)
                            return true;
                        return false;
                    } else {
                        if ("xyzui".equals(module)) {
                            return wupcode >= 0;
                        }
                    }
                }
                return false;
            });
        } else if (protocol instanceof UnipacketProtocol) {
            ((UnipacketProtocol) protocol).setUrlGetter(new UnipacketProtocol.UrlGetter() {
                @Override
                public String getUrl(String module, String function) {
                    return baseUrl;
                }
            });
            ((UnipacketProtocol) protocol).setTransporter(mTransporter);
        } else if (protocol instanceof RetrofitProtocol) {
            ((RetrofitProtocol) protocol).setOnRetrofitLoader(new RetrofitProtocol.OnRetrofitLoader() {
                @Override
                public Retrofit onLoad(String baseUrlKey) {
                    return mRetrofit;
                }
            });
        }

        // The class is recorded whatever its type, including types with no branch above.
        mSupportProtocol.add(protocolValue);
    }

    public static HalConfigWrapper createHalConfig(NSUserInfoApi.NSUserInfo userInfo,
                                                   Map<String, String> extend, Map<String, String> tokenInfo){
        // The tag joins the node id and the user id with '&'. For node "n1" and user 42 it becomes
        // "nimo&n1&42".
        String sessionTag = "nimo&" + RegionProvider.getNodeId() + "&" + AppProvider.getUserId();

        return new HalConfigWrapper.Builder(AppProvider.getContext())
                .setAppEnv(AppProvider.isSpecialChannel(), true)
                .setAppId(4434)
                .setProxy(false, null, 0)
                .setExtendInfo(extend)
                .setHeaders((Map<String,String>)null)
                .setGroups((Set<String>)null)
                .setConnectTimeout(1500L)
                .setSessionTag(sessionTag)
                .setGuid(RetrofitManager.getSGUID())
                .setAppVersion(VersionUtil.getAppVersion(AppProvider.getContext()))
                .setClientVersion(VersionUtil.getAppVersion(AppProvider.getContext()))
                .setHeartbeatInterval(36000L)
                .setUserInfo(userInfo)
                .setDebugMode(false, false)
                .setTestServer(false, null)
                .setChannel("")
                .setCookies((Map<String,String>)null)
                .setServerIps((String[])null)
                .setTokenInfo(tokenInfo)
                .setAutoReconnect(true)
                .build();

    }

    /**
     * Holds one (baseUrl, protocol class) pair until the constructor registers it.
     */
    private static class SupportProtocol {
        private String baseUrl;
        private Class<? extends NSProtocol> protocolCls;

        public SupportProtocol(String baseUrl, Class<? extends NSProtocol> protocolCls) {
            this.baseUrl = baseUrl;
            this.protocolCls = protocolCls;
        }
    }

    public static final class Builder {
        /**
         * Kept in call order, which is the order the protocols are registered in.
         */
        private final List<SupportProtocol> supportProtocol = new ArrayList<>();
        private Retrofit retrofit;
        private NSTransporter transporter;

        public Builder() {
        }

        public Builder retrofit(Retrofit retrofit) {
            this.retrofit = retrofit;
            return this;
        }

        public Builder addSupportProtocol(String baseUrl, Class<? extends NSProtocol> protocol) {
            supportProtocol.add(new SupportProtocol(baseUrl, protocol));
            return this;
        }

        /**
         * WupProtocol和UnipacketProtocol需要手动注入transporter
         */
        public Builder transporter(NSTransporter transporter) {
            // If this is never called, Wup and Unipacket protocols are given a null transporter
            // during registration.
            this.transporter = transporter;
            return this;
        }

        /**
         * Protocols are registered and configured as a side effect of this call.
         */
        public NSConfig build() {
            return new NSConfig(this);
        }
    }
}
