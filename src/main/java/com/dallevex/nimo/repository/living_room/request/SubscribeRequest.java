/*
 * A subscribe request that carries an anchor id and has its own encoding. putParams adds the id
 * after the base parameters. encode AES-encrypts toString() with a key chosen for key type 2.
 */
package com.dallevex.nimo.repository.living_room.request;

import com.dallevex.nimo.repository.common.request.AccountBaseRequest;
import com.dallevex.nimo.utils.AESUtil;
import com.dallevex.nimo.utils.CommonUtil;

import java.util.Map;

public class SubscribeRequest extends AccountBaseRequest{

    public long anchorId;

    public long getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    @Override
    protected void putParams(Map<String, Object> bodyParams) {
        super.putParams(bodyParams);

        // Concatenating an empty string sends the id as text, so 12345 becomes "12345" rather than
        // a number.
        bodyParams.put("anchorId", anchorId + "");

    }

    @Override
    public String encode() {
        // The key comes from CommonUtil.getEncodedValue for whatever getKeyType returns, so
        // changing that override changes the encryption key.
        return AESUtil.encrypt(CommonUtil.getEncodedValue(getKeyType()), this.toString());
    }

    @Override
    public int getKeyType() {
        return 2;
    }
}
