package com.dallevex.nimo.react;

import android.app.Activity;
import android.app.Application;

import androidx.fragment.app.DialogFragment;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.ThreadUtils;
import com.horcrux.svg.SvgPackage;
import com.dallevex.hybrid.react.HYReact;
import com.dallevex.hybrid.react.HYReactBasicPackage;
import com.dallevex.hybrid.react.HYReactCommonPackage;
import com.dallevex.hybrid.react.monitor.ReactMonitor;
import com.dallevex.hybrid.react.oak.OAKReactConfig;
import com.dallevex.hybrid.react.oak.OAKReactSDK;
import com.dallevex.hybrid.react.publish.ReactPublishCenter;
import com.dallevex.nimo.react.events.ReactEventRegistry;
import com.dallevex.nimo.react.server.JceRequestHandler;
import com.dallevex.nimo.react.ui.IReactPageCreator;
import com.dallevex.nimo.react.ui.NimoReactActivity;
import com.dallevex.oak.miniapp.inner.MiniAppInnerPackage;

import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * One-time setup of the React SDK. Repeat calls return immediately.
 */
public final class ReactInitializer {

    /**
     * Set only after every setup step, so an exception during setup leaves it false and a later
     * call runs setup again.
     */
    private static boolean initialized;

    /**
     * Default creator: opens NimoReactActivity and offers no dialog fragment (returns null).
     */
    private static IReactPageCreator pageCreator = new IReactPageCreator() {
        @Override
        public Class<? extends Activity> getActivityClass() {
            return NimoReactActivity.class;
        }

        @Override
        public DialogFragment createShareDialog(String content, String link, String imageUrl, String shareActionType, String originId) {
            return null;
        }
    };

    public static void initialize(Application application, ReactConfig config) {
        if (initialized) return;

        // Packages are resolved per page through collectPackages. The bundle index and base names
        // come from the app's assets.
        OAKReactConfig reactConfig = OAKReactConfig.builder().
                setLogHandler(new ReactLogHandler()).
                setFatalErrorHandler(new ReactErrorHandler()).
                setSdkEventHandler(config::reportEvent).
                setEventRegistry(new ReactEventRegistry()).
                setModuleRegistry((pageType, extraProps) -> collectPackages(config, pageType, extraProps)).
                setRequestHandler(new JceRequestHandler()).
                setModuleFetcher(new ReactModuleFetcher()).
                setStateViewCreator(config.stateViewCreator).
                setBundleInfo("assets://react/hyrnbundle.json", "assets://react", "huya-Base", "nimo-ext", null, false).
                build();

        // A config without a creator keeps the default.
        if (config.pageCreator != null) {
            pageCreator = config.pageCreator;
        }

        // The monitor is set first: the SDK's event handler passes each report on to the report
        // sink it finds, then to the config's event reporter.
        HYReact.setStatisticsReport(ReactMonitor.create("nimorn"));
        OAKReactSDK.initialize(application, reactConfig);

        ArkUtils.register(new PublishCenterRefresher());
        // A dynamic config that came before React started is not sent again: its list is read now.
        ReactPublishCenter.getInstance().refresh();

        initialized = true;
    }

    /**
     * Always starts with the basic, common, SVG and mini-app packages, then appends the config's packages
     * for this page type and bundle.
     */
    private static List collectPackages(ReactConfig config, int pageType, String bundleName) {
        List packages = new ArrayList();
        packages.add(HYReactBasicPackage.class);
        packages.add(HYReactCommonPackage.class);
        packages.add(SvgPackage.class);
        packages.add(MiniAppInnerPackage.class);

        // The provider is called twice: once for the null check and once for the result.
        if (config.moduleRegistry != null && config.moduleRegistry.packages(pageType, bundleName) != null) {
            packages.addAll(config.moduleRegistry.packages(pageType, bundleName));
        }

        return packages;
    }

    public static IReactPageCreator getPageCreator() {
        return pageCreator;
    }

    /**
     * Each dynamic config result schedules a publish center refresh 3 s later. A public class: the
     * event bus calls its method by reflection, which a JVM refuses on an anonymous class.
     */
    public static class PublishCenterRefresher {
        @Subscribe
        public void onDynamicConfigResult(DynamicConfigResult result) {
            ThreadUtils.runDelayed(() -> refreshPublishCenter(), 3_000L);
        }

        private void refreshPublishCenter() {
            ReactPublishCenter.getInstance().refresh();
        }
    }
}
