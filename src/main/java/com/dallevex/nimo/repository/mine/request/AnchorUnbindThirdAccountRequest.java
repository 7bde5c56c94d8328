/*
 * Unbinds a third-party account of a given type by adding bindAccountType to the base account
 * parameters.
 */
package com.dallevex.nimo.repository.mine.request;

import com.dallevex.nimo.repository.common.request.AccountBaseRequest;

import java.util.Map;

public class AnchorUnbindThirdAccountRequest extends AccountBaseRequest {

    /**
     * Defaults to 0 if setBindAccountType is never called; putParams sends that value as is.
     */
    private int  bindAccountType;   //绑定账号类型

    @Override
    protected void putParams(Map<String, Object> params) {
        super.putParams(params);

        params.put("bindAccountType",bindAccountType);

    }

    public int getBindAccountType() {
        return bindAccountType;
    }

    public void setBindAccountType(int bindAccountType) {
        this.bindAccountType = bindAccountType;
    }
}
