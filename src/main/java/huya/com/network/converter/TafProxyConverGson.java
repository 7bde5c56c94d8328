/*
 * Turns a JSON server reply into an object of the requested class with Gson, first unwrapping an
 * envelope whose data.result may be plain JSON or AES-encrypted text. parseResponse normalises the
 * envelope with preProcessResponse and reads data.keyType. It decrypts result for key types 1 and
 * 2, then rebuilds a flat code/message/data document with combineJson. The top-level code then
 * decides the outcome: known error codes throw dedicated exceptions, accepted codes are
 * deserialised, and any other code throws ServerException. A failure while unwrapping is printed,
 * and parsing continues with the text as last assigned.
 */
package huya.com.network.converter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.dallevex.nimo.utils.AESUtil;
import com.dallevex.nimo.utils.CommonUtil;

import com.dallevex.nimo.network.base.response.OriginResponseModel;
import huya.com.network.exception.CommentFrequencyException;
import huya.com.network.exception.ServerException;
import huya.com.network.exception.TokenException;
import huya.com.network.exception.TokenNotExistException;
import huya.com.network.exception.UserExpiredException;
import huya.com.network.exception.UserNoPermissionException;

import java.io.IOException;
import java.io.StringReader;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class TafProxyConverGson {

    /**
     * A single Gson instance is shared by every call.
     */
    private static Gson mGson = new Gson();

    public static <T> T parseResponse(String response, Class<T> type) throws IOException{
        StringReader stringReader = null;
        try {
            //从服务端回来的数据响应，数据可能加密，在转换的时候解密
            try {
                // Only JSON object text is unwrapped; any other text goes straight to the code
                // check.
                if (CommonUtil.isJsonObject(response)) {
                    // After this step a keyType 0 result is JSON text, so OriginResponseModel can
                    // hold it as a string.
                    response = preProcessResponse(response);
                    OriginResponseModel originResponseModel = mGson.fromJson(response, OriginResponseModel.class);
                    if (originResponseModel.getData() != null) {
                        int keyType = originResponseModel.getData().getKeyType();
                        // keyType 0 means result is plain JSON, and it becomes the raw data value
                        // of the rebuilt document.
                        if (keyType == 0) {
                            HashMap<String, String> stringHashMap = new HashMap<String, String>();
                            stringHashMap.put("code", originResponseModel.code);
                            stringHashMap.put("message", originResponseModel.message);
                            stringHashMap.put("data", originResponseModel.data.getResult());
                            response = combineJson(stringHashMap);
                        } else if (keyType == 1 || keyType == 2) {
                            // Key types 1 and 2 each select a key through CommonUtil. Any other
                            // key type leaves the preprocessed text unchanged.
                            String keyStr = CommonUtil.getEncodedValue(keyType);
                            String result;
                            if (!CommonUtil.isNullOrEmpty(originResponseModel.getData().getResult())) {
                                result = AESUtil.decrypt(keyStr, originResponseModel.getData().getResult());
                            } else {

                                // An empty result becomes the text null, which combineJson writes
                                // unquoted, so data reads as a JSON null.
                                result = "null";
                            }
                            originResponseModel.getData().setResult(result);
                            HashMap<String, String> stringHashMap = new HashMap<String, String>();
                            stringHashMap.put("code", originResponseModel.code);
                            stringHashMap.put("message", originResponseModel.message);
                            stringHashMap.put("data", originResponseModel.data.getResult());
                            response = combineJson(stringHashMap);
                        }
                    }
                }
            } catch (Exception e) {
                // Unwrapping errors are swallowed; response keeps whatever value it had when the
                // exception occurred.
                e.printStackTrace();
            }
            // Empty text returns null instead of throwing.
            if (TextUtils.isEmpty(response)) return null;
            stringReader = new StringReader(response);
            T t;
            String code = null;
            // code is read as text. If the body is not JSON or has no code, code stays null and
            // the body is deserialised without any code check.
            try {
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.has("code")) {
                    code = jsonObject.getString("code");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (TextUtils.isEmpty(code)) {
                t = mGson.fromJson(stringReader, type);
            } else {
                // A non-numeric code makes parseInt throw NumberFormatException, which is not
                // caught here.
                int codeInt = Integer.parseInt(code);
                // Each known error code maps to its own exception, which carries that code.
                if (codeInt == 304){
                    throw new TokenNotExistException(304);
                } else if (codeInt == 305){
                    throw new TokenException(305);
                } else if (codeInt == 405){
                    throw new UserNoPermissionException(405);
                } else if (codeInt == 401){
                    throw new UserExpiredException(401);
                } else if (codeInt == 409){
                    throw new CommentFrequencyException(409);
                } else if (codeInt == 500){
                    throw new ServerException(500);
                } else if (codeInt == 200 || codeInt == 201 || codeInt == 300 || codeInt == 417 || codeInt == 604 || codeInt == 601
                        || (codeInt >= 10000 && codeInt <= 20000)){
                    // Accepted codes are 200, 201, 300, 417, 601, 604 and 10000 to 20000
                    // inclusive. For example, 15000 is deserialised, while 20001 throws
                    // ServerException(20001).
                    t = mGson.fromJson(stringReader, type);
                } else {
                    throw new ServerException(codeInt);
                }
            }
            stringReader.close();
            return t;
        } finally {
            if (stringReader != null) {
                stringReader.close();
            }
        }
    }

    /**
     * Rewrites data.result as a string: for keyType 0 the result object is serialised to text, and
     * other key types come back with the same content. If anything throws, such as a missing
     * keyType or a result that is not an object, result is re-put through getString when data was
     * found. When that also fails, or data was missing, the original text is returned.
     */
    private static String preProcessResponse(String originStr) {
        JSONObject dataJO = null;
        JSONObject object = null;
        try {
            object = new JSONObject(originStr);
            dataJO = object.getJSONObject("data");

            int keyType = dataJO.getInt("keyType");
            //非加密情况,将result对象转为字符串
            if (keyType == 0) {
                dataJO.put("result", dataJO.getJSONObject("result").toString());
            }

            return object.toString();
        } catch (Exception e) {
            try {
                if (dataJO != null) {
                    dataJO.put("result", dataJO.getString("result"));
                    return object.toString();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        return originStr;
    }

    //合并字符串
    private static String combineJson(Map map) {
        // code and message are written as quoted strings, defaulting to 200 and No data when null
        // or empty. data is written raw, so it must already be JSON text. For example, code 0,
        // message ok and data {"a":1} give {"code":"0","message":"ok","data":{"a":1}}, with keys
        // in HashMap iteration order.
        StringBuilder builder = new StringBuilder();
        Set set = map.entrySet();
        Iterator iterator = set.iterator();
        builder.append("{");
        while (iterator.hasNext()) {
            String val = null;
            Map.Entry entry = (Map.Entry) iterator.next();
            String key = entry.getKey().toString();
            if (entry.getValue() != null) {
                if (!CommonUtil.isNullOrEmpty(entry.getValue().toString())) {
                    val = entry.getValue().toString();
                } else {
                    if (key.equals("code")) {
                        val = "200";
                    } else if (key.equals("message")) {
                        val = "No data";
                    }
                }
            } else {
                if (key.equals("code")) {
                    val = "200";
                } else if (key.equals("message")) {
                    val = "No data";
                }
            }

            if (key.equals("data")) {
                builder.append("\"" + key + "\"");
                builder.append(":");
                builder.append(val);
                builder.append(",");
            } else {
                builder.append("\"" + key + "\"");
                builder.append(":");
                builder.append(JSONObject.quote(val));
                builder.append(",");

            }
        }
        String json = builder.toString();
        // Drops the trailing comma left by the last entry; parseResponse always passes three
        // entries.
        json = json.substring(0, json.length() - 1);
        json += "}";
        return json;
    }


}
