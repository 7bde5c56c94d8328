/*
 * Configures the network-service protocols before use: a Builder collects URL and protocol-class
 * pairs plus a shared Retrofit instance and transporter, and building the config wires each pair
 * into the protocol instance that NS returns for that class. Wup and Unipacket protocols get a URL
 * getter that ignores module and interface names and returns the registered URL, plus the shared
 * transporter. Retrofit protocols get a loader that returns the shared Retrofit for any service
 * name. Registered classes are recorded so supports can answer lookups, and a static helper
 * separately assembles the HAL long-connection configuration from the current network info.
 */
package com.dallevex.nimo.network.ns;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSProtocol;
import com.dallevex.mtp.hyns.NSTransporter;
import com.dallevex.mtp.hyns.api.NSUserInfoApi;
import com.dallevex.mtp.hyns.hysignal.HalConfigWrapper;
import com.dallevex.mtp.hyns.retrofit.RetrofitProtocol;
import com.dallevex.mtp.hyns.rx.NSRxCallAdapterFactory;
import com.dallevex.mtp.hyns.wup.UnipacketProtocol;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.nimo.baseapi.manager.CommonManager;
import com.dallevex.nimo.utils.CommonUtil;
import huya.com.network.api.SpecialServerCode;
import com.dallevex.nimo.network.info.NetworkInfo;
import com.dallevex.nimo.network.manager.NetworkCoreManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import retrofit2.Retrofit;

public class NSConfig {

    /**
     * Protocol classes in registration order; a class registered twice appears twice, and a class
     * matching none of the three protocol types is still recorded though nothing is configured on
     * it.
     */
    private final List<Class<? extends NSProtocol>> protocols = new ArrayList<>();

    private final Retrofit retrofit;

    private final NSTransporter transporter;

    /**
     * Retrofit and transporter are copied before registering because registration reads them: the
     * transporter is passed straight to the protocols, and the Retrofit loader reads the field
     * when it is called; a builder that never set them leaves null here.
     */
    private NSConfig(Builder builder) {
        this.retrofit = builder.retrofit;
        this.transporter = builder.transporter;
        registerProtocols(builder.protocols);
    }

    /**
     * Returns the internal list itself, so changes made by a caller also change what supports
     * reports.
     */
    public List<Class<? extends NSProtocol>> getProtocols() {
        return protocols;
    }

    public boolean supports(Class<? extends NSProtocol> protocol) {
        return protocols.contains(protocol);
    }

    private void registerProtocols(List<SupportProtocol> protocols) {
        for (SupportProtocol protocol : protocols) {
            registerProtocol(protocol.url, protocol.protocolClass);
        }
    }

    /**
     * The setters act on the instance NS returns for the class, so the URL captured here is what
     * every module and interface of that protocol resolves to.
     */
    private void registerProtocol(final String url, Class<? extends NSProtocol> cls) {
        NSProtocol protocol = NS.getProtocol(cls);
        // Wup setup order is URL getter, transporter and Rx call adapter, then the special codes
        // are loaded before the return-code callback that reads them is installed.
        if (protocol instanceof WupProtocol) {
            ((WupProtocol) protocol).setUrlGetter(new WupProtocol.UrlGetter() {
                @Override
                public String getUrl(String moduleName, String interfaceName) {
                    return url;
                }
            });
            ((WupProtocol) protocol).setTransporter(transporter);
            ((WupProtocol) protocol).setCallAdapterFactory(new NSRxCallAdapterFactory());

            //两种返回码处理逻辑
            SpecialServerCode.loadCode();
            ((WupProtocol) protocol).setOnWupCodeParse(new WupProtocol.OnWupCodeParse() {
                // Returns true only when the response code equals the one special code stored for
                // that method under one of the two recognised class names; a null name, any other
                // class name or a method missing from its map gives false. Example: if the map
                // holds 1001 for a method, code 1001 yields true and 0 yields false.
                @Override
                public boolean isReturnOnResponse(String className, String wupMethodName, int responseCode) {
                    if (className == null || wupMethodName == null) {
                        return false;
                    }
                    if ("nimoui".equals(className)) {
                        Integer integer = SpecialServerCode.nimouiMap.get(wupMethodName);
                        if (integer == null) {
                            return false;
                        }
                        return responseCode == integer ? true : false;
                    } else if ("nimojavaui".equals(className)) {
                        Integer integer = SpecialServerCode.nimojavaui.get(wupMethodName);
                        if (integer == null) {
                            return false;
                        }
                        return responseCode == integer ? true : false;
                    }
                    return false;
                }
            });
            
        } else if (protocol instanceof UnipacketProtocol) {
            ((UnipacketProtocol) protocol).setUrlGetter(new UnipacketProtocol.UrlGetter() {
                // Unipacket gets the same fixed-URL getter and the shared transporter, but no call
                // adapter and no return-code callback.
                @Override
                public String getUrl(String moduleName, String interfaceName) {
                    return url;
                }
            });
            ((UnipacketProtocol) protocol).setTransporter(transporter);
        } else if (protocol instanceof RetrofitProtocol) {
            ((RetrofitProtocol) protocol).setOnRetrofitLoader(new RetrofitProtocol.OnRetrofitLoader() {
                // The registered URL is not used here; every service name resolves to the one
                // shared Retrofit.
                @Override
                public Retrofit onLoad(String serviceName) {
                    return retrofit;
                }
            });
        }
        // Recorded whichever branch matched, including none.
        this.protocols.add(cls);
    }

    /**
     * Each protocol call appends, so call order sets registration order and duplicates are kept;
     * every build re-registers all collected protocols.
     */
    public static final class Builder {

        private final List<SupportProtocol> protocols = new ArrayList<>();

        private Retrofit retrofit;

        private NSTransporter transporter;

        public Builder() {
        }


        public Builder retrofit(Retrofit retrofit) {
            this.retrofit = retrofit;
            return this;
        }

        public Builder protocol(String url, Class<? extends NSProtocol> protocolClass) {
            protocols.add(new SupportProtocol(url, protocolClass));
            return this;
        }

        public Builder transporter(NSTransporter transporter) {
            this.transporter = transporter;
            return this;
        }

        public NSConfig build() {
            return new NSConfig(this);
        }

    }

    private static class SupportProtocol {

        private String url;

        private Class<? extends NSProtocol> protocolClass;

        public SupportProtocol(String url, Class<? extends NSProtocol> protocolClass) {
            this.url = url;
            this.protocolClass = protocolClass;
        }
    }

    /**
     * 创建hal config 配置.
     *
     * @return wrapper 实例
     */
    public static HalConfigWrapper createHalConfig(NSUserInfoApi.NSUserInfo userInfo, Map<String, String> publicAppParams, Map<String, String> urlBase) {
        // The session tag is a fixed prefix, the app key and the base URL joined with "&", all
        // read from the current network info.
        NetworkInfo networkInfo = NetworkCoreManager.getInstance().getNetworkInfo();
        String signatureKey = "nimo" + "&" + networkInfo.getAppKey() + "&" + networkInfo.getBaseUrl();
        HalConfigWrapper.Builder builder = new HalConfigWrapper.Builder(CommonManager.getAppContext());
        // Proxy, headers, groups, cookies, server IPs and test server are left unset, debug mode
        // is off while the first app-env argument follows the common debug flag, auto-reconnect is
        // on, and urlBase is passed as the token info.
        builder.setAppEnv(CommonManager.getDebugEnabled(), true)
                .setAppId(4434)
                .setProxy(false, null, 0)
                .setExtendInfo(publicAppParams)
                .setHeaders((Map) null)
                .setGroups((Set) null)
                .setConnectTimeout(1500L)
                .setSessionTag(signatureKey)
                .setGuid(networkInfo.getDeviceId())
                .setAppVersion(CommonUtil.getAndroidIdFromContext(CommonManager.getAppContext()))
                .setClientVersion(CommonUtil.getAndroidIdFromContext(CommonManager.getAppContext()))
                .setHeartbeatInterval(36000)
                .setUserInfo(userInfo)
                .setDebugMode(false, false)
                .setTestServer(false, null)
                .setChannel("")
                .setCookies((Map) null)
                .setServerIps((String[]) null)
                .setTokenInfo(urlBase)
                .setAutoReconnect(true);
        return builder.build();
    }

}
