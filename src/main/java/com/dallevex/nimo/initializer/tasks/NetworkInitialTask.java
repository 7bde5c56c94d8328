package com.dallevex.nimo.initializer.tasks;

import android.content.Context;
import com.dallevex.mtp.hyns.LinkType;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSTransporter;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;
import com.dallevex.mtp.hyns.api.NSRegisterApi;
import com.dallevex.mtp.hyns.hysignal.HyLongLink;
import com.dallevex.mtp.hyns.hysignal.HyRegisterImpl;
import com.dallevex.mtp.hyns.hysignal.HyLaunchImpl;
import com.dallevex.mtp.hyns.api.NSLaunchApi;

import com.dallevex.nimo.config.BuildChannel;
import com.dallevex.nimo.initializer.InitializerTask;
import com.dallevex.nimo.network.api.NimoNetworkSdk;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.NetworkManager;

import huya.com.network.manager.RetrofitConfig;
import huya.com.network.manager.RetrofitManager;
import huya.com.network.ns.NSConfig;

/**
 * Sets up the network library: the HTTP client against the app's base address and the request
 * info (channel, device, network type) that every request carries.
 */
public class NetworkInitialTask extends InitializerTask {

    public NetworkInitialTask(Context context) {
        super(context, "NetworkInitialTask");
    }

    @Override
    protected void execute(Context context) {
        RetrofitManager.initRetrofit(new RetrofitConfig.Builder()
                .baseUrl(AppProvider.getBaseUrl())
                .build());
        NimoNetworkSdk.init(NimoNetworkSdk.Builder.create(context)
                .setChannel(BuildChannel.getChannel())
                .setDeviceId(CommonViewUtil.getDeviceId(context))
                .setNetType(NetworkManager.getNetworkType(context))
                .setHostUrl(AppProvider.getBaseUrl()));
    }

    /**
     * Sets up the network services (NS) of the request layer, once logging is set up.
     */
    public static class NSInitialTask extends InitializerTask {

        public NSInitialTask(Context context, InitializerTask logTask) {
            super(context, "NSInitialTask");
            addDependencies(logTask);
        }

        /**
         * The long link's services (its pushes and calls, the push groups) are registered with NS,
         * and the default link opens, so that a room can register its groups when it opens.
         */
        @Override
        protected void execute(Context context) {
            RetrofitManager.initNS(new NSConfig.Builder().build());
            NS.registerService(NSLongLinkApi.class, new HyLongLink(new NSTransporter()));
            NS.registerService(NSRegisterApi.class, new HyRegisterImpl());
            NS.registerService(NSLaunchApi.class, new HyLaunchImpl());
            NS.get(NSLongLinkApi.class).connectLongLink(LinkType.DEF_PUSH_LONG_LINK);
        }
    }
}
