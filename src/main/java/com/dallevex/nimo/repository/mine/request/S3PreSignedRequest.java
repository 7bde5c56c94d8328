/*
 * Carries the object key for which a presigned upload address is requested. PersonalInfoService's
 * avatar and album address endpoints both take this type.
 */
package com.dallevex.nimo.repository.mine.request;

import com.dallevex.nimo.repository.common.request.AccountBaseRequest;

import java.util.Map;

public class S3PreSignedRequest extends AccountBaseRequest{

    private String objectKey;

    @Override
    protected void putParams(Map<String, Object> params) {
        super.putParams(params);
        // objectKey is null until setObjectKey is called, and it is put into the map as given.
        params.put("objectKey", objectKey);
    }

    public String getObjectKey() {
        return objectKey;
    }

    public void setObjectKey(String objectKey) {
        this.objectKey = objectKey;
    }
}
