// Stand-in for com.heytap.msp.push.callback.ICallBackResultService (Heytap push is not served by
// any registry): the register callbacks the app implements.
package com.heytap.msp.push.callback;

public interface ICallBackResultService {
    void onRegister(int code, String token);

    void onUnRegister(int code);

    void onSetPushTime(int code, String time);

    void onGetPushStatus(int code, int status);

    void onGetNotificationStatus(int code, int status);

    void onError(int code, String message);
}
