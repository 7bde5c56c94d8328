/*
 * Carries an anchor invitation code and adds it, together with the device's Android ID, to the
 * parameters that AccountBaseRequest collects.
 */
package com.dallevex.nimo.repository.mine.request;

import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.repository.common.request.AccountBaseRequest;
import com.dallevex.nimo.utils.CommonUtil;

import java.util.Map;

/**
 * 主播邀请码请求对象
 *
 */
public class AnchorInviteCodeRequest extends AccountBaseRequest {

    /**
     * Public and set directly by callers; it stays null until assigned, and that null is what gets
     * put into the map.
     */
    public String invitationCode;


    @Override
    protected void putParams(Map<String, Object> params) {
        super.putParams(params);
        params.put("invitationCode", invitationCode);
        // The Android ID is read from the app context each time putParams runs, not stored on the
        // object.
        params.put("mid", CommonUtil.getAndroidIdFromContext(AppProvider.getContext()));

    }
}
