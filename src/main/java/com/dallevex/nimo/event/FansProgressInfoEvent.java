/*
 * Wraps one GetIntimacyProgressBarResponse given at construction; the reference is stored as
 * passed with no null check and has no setter, only a getter and package-level field access.
 */
package com.dallevex.nimo.event;

import com.calnorel.wup.nimotransdown.GetIntimacyProgressBarResponse;

public class FansProgressInfoEvent {


    GetIntimacyProgressBarResponse progressInfo;

    public FansProgressInfoEvent(GetIntimacyProgressBarResponse progressInfo) {
        this.progressInfo = progressInfo;
    }

    public GetIntimacyProgressBarResponse getProgressInfo() {
        return progressInfo;
    }
}
