package com.dallevex.oak.miniapp.delegate;

import androidx.annotation.NonNull;

import com.dallevex.oak.miniapp.MiniAppInfo;

public interface IReportDelegate {
    /**
     * Report miniapp event with event id.
     *
     * @param miniAppInfo miniapp info
     * @param eventId     event id
     */
    void reportEvent(@NonNull String eventId, MiniAppInfo miniAppInfo);
}
