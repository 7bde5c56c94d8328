/*
 * Describes a shared video through public fields that callers assign directly. putParams first
 * lets AccountBaseRequest add its parameters, then writes the six fields under matching keys.
 */
package com.dallevex.nimo.repository.living_room.request;

import com.dallevex.nimo.repository.common.request.AccountBaseRequest;

import java.util.Map;

public class ShareVideoInfoRequest extends AccountBaseRequest {

    public long anchorId;
    public long authorId;
    public long playDuration;
    public int businessType;
    public String title;
    public String subTitle;

    @Override
    protected void putParams(Map<String, Object> bodyParams) {
        // Runs first, so a base key with the same name would be replaced by the values below.
        super.putParams(bodyParams);

        bodyParams.put("anchorId", anchorId);
        bodyParams.put("authorId", authorId);
        bodyParams.put("playDuration", playDuration);
        bodyParams.put("businessType", businessType);
        bodyParams.put("title", title);
        bodyParams.put("subTitle", subTitle);
    }
}
