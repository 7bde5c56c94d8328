/*
 * Carries an object key and an image type for a pre-signed S3 request. putParams writes both into
 * the body map under keys that match the field names.
 */
package com.dallevex.nimo.repository.living_room.request;

import com.dallevex.nimo.repository.common.request.AccountBaseRequest;

import java.util.Map;

public class S3PreSignedRequest extends AccountBaseRequest {

    private String imageType;
    private String objectKey;

    @Override
    protected void putParams(Map<String, Object> bodyParams) {
        // Nothing checks for null here, so an unset field reaches the map as null.
        bodyParams.put("objectKey", objectKey);
        bodyParams.put("imageType", imageType);
    }

    public String getObjectKey() {
        return objectKey;
    }

    public void setObjectKey(String objectKey) {
        this.objectKey = objectKey;
    }

    public String getImageType() {
        return imageType;
    }

    public void setImageType(String imageType) {
        this.imageType = imageType;
    }
}
