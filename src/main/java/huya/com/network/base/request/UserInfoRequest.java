/*
 * A BaseRequest whose parameters begin with the logged-in user's id, token and version from
 * AppProvider, followed by whatever the two subclass hooks add. It uses key type 1. encode returns
 * toString's JSON, AES-encrypted with the key that CommonUtil gives for that type.
 */
package huya.com.network.base.request;

import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.provider.Commons;
import com.dallevex.nimo.utils.AESUtil;
import com.dallevex.nimo.utils.CommonUtil;

import java.util.HashMap;
import java.util.Map;

public class UserInfoRequest extends BaseRequest {


    @Override
    public final Map<String, Object> toMap() {
        // toMap is final, so subclasses add parameters only through the hooks. extendUserInfoParam
        // runs only when user info exists. putParams always runs last, so it can overwrite the
        // user keys.
        Map<String, Object> params = new HashMap<>();
        Commons.UserInfo userInfo = AppProvider.getUserInfo();
        if (userInfo != null) {
            params.put("udbUserId", userInfo.getUdbUserId()+"");
            params.put("bizToken", userInfo.getBizToken());
            params.put("version", userInfo.getVersion());
            extendUserInfoParam(params, userInfo);
        }
        putParams(params);
        return params;
    }

    protected void extendUserInfoParam(Map<String, Object> params, Commons.UserInfo userInfo) {

    }

    protected void putParams(Map<String, Object> params) {

    }

    @Override
    public int getKeyType() {
        return 1;
    }

    public String encode() {
        return AESUtil.encrypt(CommonUtil.getEncodedValue(getKeyType()), toString());
    }
}
