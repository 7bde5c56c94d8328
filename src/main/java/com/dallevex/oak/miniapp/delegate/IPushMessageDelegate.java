/*
 * Host hook that receives push messages, one non-null message per call.
 */
package com.dallevex.oak.miniapp.delegate;

import androidx.annotation.NonNull;

import com.duowan.DEV.Message;

public interface IPushMessageDelegate {
    void onPushMessage(@NonNull Message message);
}
