/*
 * Carries one public refresh flag, copied from the constructor's refreshBg argument.
 */
package com.dallevex.nimo.event;

public class LoadStarWallDataEvent {
    public LoadStarWallDataEvent(boolean refreshBg) {
        this.refresh = refreshBg;
    }

    public boolean refresh;
}
