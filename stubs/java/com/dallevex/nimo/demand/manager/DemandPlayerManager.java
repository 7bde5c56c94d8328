// Stand-in for com.dallevex.nimo.demand.manager.DemandPlayerManager (P14, still in pending/: it
// waits for its DemandPlayer), with only the member the application calls when memory runs low:
// the replay player's play records are dropped. Delete when P14 brings the real class back.
package com.dallevex.nimo.demand.manager;

import com.dallevex.nimo.libnimoplayer.nimoplayer.playcallback.PlayCallBackManager;

public class DemandPlayerManager {

    private static final DemandPlayerManager INSTANCE = new DemandPlayerManager();

    public static DemandPlayerManager getInstance() {
        return INSTANCE;
    }

    public void clearPlayCallBack() {
        PlayCallBackManager.clear();
    }
}
