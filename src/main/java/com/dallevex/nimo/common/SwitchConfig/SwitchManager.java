/*
 * Fetches the server's switch configuration and turns each registered JSON entry into a typed bean
 * kept in a cache keyed by class. checkConfig starts the fetch through the switch model and parses
 * the list against ConfigRegister's key table. It also keeps a replaying observable so that later
 * subscribeConfig callers learn the outcome. getConfig serves parsed beans, or a
 * default-constructed one for registered classes the server has not yet supplied.
 */
package com.dallevex.nimo.common.SwitchConfig;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dallevex.nimo.common.SwitchConfig.gsonTypeAdapter.BooleanTypeAdapter;
import com.dallevex.nimo.common.config.model.ISwitchModel;
import com.dallevex.nimo.common.config.model.impl.SwitchModel;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.calnorel.wup.nimo_buss.ConfigListView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class SwitchManager {

    private static final String LOG_TAG = "SwitchManager";
    private ISwitchModel switchModel;
    /**
     * Maps each bean class to its latest parsed or default instance. A default put by getConfig
     * before the fetch finishes is replaced once parseConfigList parses that key.
     */
    private HashMap<Class, Object> configCache;
    /**
     * Stays null until checkConfig runs, which is how subscribeConfig tells whether a fetch has
     * started.
     */
    private Observable<Boolean> configObservable;

    private SwitchManager() {
        ConfigRegister.init();
        switchModel = new SwitchModel();
        configCache = new HashMap<>();
    }

    public static SwitchManager getInstance() {
        return SwitchManager.SingletonHolder.INSTANCE;
    }

    public void checkConfig() {
        // cache() runs the upstream once and replays its result to every later subscriber, so
        // subscribeConfig does not trigger a second fetch. That result is true, or the error after
        // doOnError has logged it. Each checkConfig call builds a new chain, fetches again and
        // replaces the field.
        configObservable = switchModel.getSwitchConfig()
                .map(this::applyConfigView)
                .doOnError(this::logError)
                .cache();
        configObservable.subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onNext(Boolean aBoolean) {
                handleResult(aBoolean);
            }

            public void handleResult(Boolean aBoolean) {
                LogUtil.debug(LOG_TAG, "checkConfig finish");
            }

            @Override
            public void onError(Throwable e) {
                LogUtil.debug(LOG_TAG, "checkConfig onError:" + e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });

    }

    private Boolean applyConfigView(ConfigListView configListView) throws Exception {
        parseConfigList(configListView);
        return true;
    }

    private void logError(Throwable throwable) throws Exception {
        LogUtil.debug(LOG_TAG, throwable.toString());
    }

    /**
     * Walks the registry rather than the server map, so unregistered server keys are ignored. A
     * key missing from the list, or whose value fails CommonUtil.isJsonObject, leaves any earlier
     * cached bean in place. The per-entry catch keeps one malformed value from stopping the rest.
     * A null list returns early, yet applyConfigView still emits true.
     */
    private void parseConfigList(final ConfigListView configListView) {
        if (configListView == null || configListView.getConfigList() == null) {
            return;
        }
        try {
            Map<String, String> configListMap = configListView.getConfigList();
            Iterator<Map.Entry<String, Class>> it = ConfigRegister.REGISTRY.entrySet().iterator();
            Gson gson = new GsonBuilder().registerTypeAdapter(boolean.class,new BooleanTypeAdapter() ).create();
            while (it.hasNext()) {
                Map.Entry<String, Class> entry = it.next();
                String key = entry.getKey();
                if (!configListMap.containsKey(key)) {
                    continue;
                }
                try {
                    String configDes = configListMap.get(key);
                    LogUtil.debug(LOG_TAG, "config, key:" + key + "," + configDes);
                    if (!CommonUtil.isJsonObject(configDes)) {
                        continue;
                    }
                    Class configCls = entry.getValue();
                    Object configObj = gson.fromJson(configDes, configCls);
                    configCache.put(configCls, configObj);
                } catch (Exception e) {
                    LogUtil.debug(LOG_TAG, "fromJson:" + e.toString());
                }
            }
        } catch (Exception e) {
            LogUtil.debug(LOG_TAG, e.toString());
        }
    }

    private static class SingletonHolder {
        private static final SwitchManager INSTANCE = new SwitchManager();
    }

    /**
     * Returns the cached bean if one exists. Otherwise a registered class is default-constructed
     * and cached, and later calls get that same instance until a parse replaces it. If
     * construction fails, null is returned and nothing is cached, so the next call tries again. An
     * unregistered class throws.
     */
    public <T> T getConfig(Class<T> configClass) {
        if (configCache == null) return null;
        if (configCache.containsKey(configClass)) {
            return (T) configCache.get(configClass);
        }
        Object defaultConfig = null;
        if (ConfigRegister.isRegistered(configClass)) {
            try {
                defaultConfig = configClass.newInstance();
                configCache.put(configClass, defaultConfig);
            } catch (InstantiationException e) {
                LogUtil.debug(LOG_TAG, e.toString());
            } catch (IllegalAccessException e) {
                LogUtil.debug(LOG_TAG, e.toString());
            }
        } else {
            throw new RuntimeException(String.format("No register of %s in ConfigRegister", configClass.getName()));
        }
        return (T) defaultConfig;
    }

    /**
     * Before checkConfig has run, this delivers false at once. Afterwards it receives the chain's
     * true, replayed immediately if the fetch has already finished.
     */
    public Disposable subscribeConfig(Consumer<Boolean> onNext) {
        if (configObservable != null) {
            return configObservable.subscribe(onNext);
        }
        return Observable.just(false).subscribe(onNext);
    }
}
