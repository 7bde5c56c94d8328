// Stand-in for part of the live media SDK (com.dallevex.sdk), outside code that no registry serves:
// the answer of a stream-management request (resCode 0 and its SMObject, or an error code).
package com.dallevex.sdk.live.streamManage;

public interface ISMCallback {
    void onResponse(int resCode, Object object);
}
