/*
 * Submits an entered invitation code with the device's Android ID, both added after the base
 * account parameters.
 */
package com.dallevex.nimo.repository.mine.request;

import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.repository.common.request.AccountBaseRequest;
import com.dallevex.nimo.utils.CommonUtil;

import java.util.Map;

/**
 * 输入邀请码请求对象
 *
 */
public class EnterInviteCodeRequest extends AccountBaseRequest {

    public String invitationCode;

    /**
     * Public and settable, but putParams puts only invitationCode and mid into the map, so this
     * value is not in the parameters.
     */
    public long inviteCodeId;

    @Override
    protected void putParams(Map<String, Object> params) {
        super.putParams(params);
        params.put("invitationCode", invitationCode);
        // The device ID is looked up from the application context at each putParams call.
        params.put("mid", CommonUtil.getAndroidIdFromContext(AppProvider.getContext()));
    }
}
