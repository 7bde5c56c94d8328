package com.dallevex.nimo.initializer.tasks;

import android.content.Context;

import com.duowan.ark.ArkUtils;
import com.dallevex.mtp.dynamicconfig.DynamicConfigManager;
import com.dallevex.nimo.common.config.model.impl.SwitchModel;
import com.dallevex.nimo.initializer.InitializerTask;
import com.dallevex.nimo.react.DynamicConfigResult;
import com.dallevex.nimo.utils.LogUtil;
import com.calnorel.wup.nimo_buss.ConfigListView;

import java.util.HashMap;

/**
 * Loads the dynamic config once the network services are up: the key/value configs the server
 * hands out for this client, country and language (the config list), kept in
 * DynamicConfigManager, where the A/B switches, the update notice and the other readers look them
 * up by key. Until the answer arrives, readers get their defaults; a failed load keeps them.
 */
public class DynamicConfigInitialTask extends InitializerTask {
    public static final String TAG = "DynamicConfigInitialTask";

    public DynamicConfigInitialTask(Context context) {
        super(context, TAG);
    }

    @Override
    protected void execute(Context context) {
        new SwitchModel().getSwitchConfig().subscribe(this::applyConfig,
                throwable -> LogUtil.error(TAG, "dynamic config not loaded: " + throwable));
    }

    private void applyConfig(ConfigListView configListView) {
        if (configListView == null || configListView.getConfigList() == null) {
            return;
        }
        // A copy, so the response object may be dropped; the manager keeps the map it is given.
        DynamicConfigManager.getInstance().setAll(new HashMap<>(configListView.getConfigList()));
        LogUtil.debug(TAG, "dynamic config loaded: " + configListView.getConfigList().size() + " keys");
        ArkUtils.send(new DynamicConfigResult());
    }
}
