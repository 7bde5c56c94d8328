/*
 * Converts a server response envelope into the target type. The body is read whole as a string. If
 * it is a JSON object, data.result is normalized to a string, then either used as-is (keyType 0)
 * or AES-decrypted (keyType 1 or 2). combineJson then rebuilds a flat object with code, message
 * and the raw result under data. The rebuilt code decides the outcome: listed codes throw specific
 * exceptions, while accepted codes or a missing code go on to Gson parsing.
 */
package huya.com.network.converter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.dallevex.nimo.utils.AESUtil;
import com.dallevex.nimo.utils.CommonUtil;

import huya.com.network.ApiTracker;
import com.dallevex.nimo.network.base.response.OriginResponseModel;
import huya.com.network.exception.CommentFrequencyException;
import huya.com.network.exception.ServerException;
import huya.com.network.exception.TokenException;
import huya.com.network.exception.TokenNotExistException;
import huya.com.network.exception.UserExpiredException;
import huya.com.network.exception.UserNoPermissionException;

import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import okhttp3.ResponseBody;

import org.json.JSONObject;

final class GsonResponseBodyConverter<T> extends ResponseMonitorConverter<T> {

    private static final String TAG = "GsonResponseBodyConverter";

    /**
     * The target type Retrofit requested. The final fromJson calls parse into it.
     */
    private final Type type;
    private Gson mGson;

    public GsonResponseBodyConverter(Type type, ApiTracker apiTracker) {
        super(apiTracker);
        this.type = type;
        mGson = new Gson();
    }

    /**
     * 当 keyType 为 0 时，把 data.result 的 JSON 对象转换成字符串
     */
    private String preProcessResponse(String json) {
        JSONObject subjectJson = null;
        JSONObject jsonObject = null;
        // A result that is not an object is kept as its string; on any other error the input
        // json is returned unchanged.
        try {
            jsonObject = new JSONObject(json);
            subjectJson = jsonObject.getJSONObject("data");
            // getInt throws when keyType is missing. Control then reaches the catch below, which
            // writes result back as a string. For example, {"data":{"result":"abc"}} comes back
            // re-serialized with result "abc".
            Integer keyType = subjectJson.getInt("keyType");
            if (keyType == 0) {// result 返回类型是json对象不是字符串
                subjectJson.put("result", subjectJson.getJSONObject("result").toString());
            }

            // For keyType 1 or 2, the object is re-serialized with result untouched. If data is
            // missing, subjectJson stays null and the original json is returned.
            return jsonObject.toString();
        } catch (Exception e) {
            try {
                if (subjectJson != null) {
                    subjectJson.put("result", subjectJson.getString("result"));
                    return jsonObject.toString();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return json;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        onResponseConvertStart(1, value);
        return processResponse(value);
    }

    private T processResponse(ResponseBody value) throws IOException {
        return parseResponse(value);
    }

    private T parseResponse(ResponseBody value) throws IOException {
        String response = null;
        StringReader reader = null;
        try {

            // The body can be read only once. It is decoded with the platform default charset, and
            // after this value is used only for tracker reports and closing.
            response = new String(value.bytes());

            // Bodies that are not JSON objects, such as arrays or plain text, skip envelope
            // handling and go straight to the code check.
            if(CommonUtil.isJsonObject(response)){
                // Errors before decryption starts are logged, and parsing continues with the
                // response as it stands. Errors after decryption starts become an IOException that
                // fails the call.
                boolean decrypting = false;
                try {
                    response = preProcessResponse(response);

                    //处理业务逻辑code
                    OriginResponseModel originResponseModel = mGson.fromJson(response, OriginResponseModel.class);
                    // When data is null, the preprocessed envelope is kept and its top-level code
                    // is checked below.
                    if(originResponseModel.getData() != null) {
                        int keyType = originResponseModel.getData().getKeyType();
                        // Example:
                        // {"code":"200","message":"ok","data":{"keyType":0,"result":{"a":1}}} has
                        // result stringified by preprocessing. combineJson then gives code "200",
                        // message "ok" and data {"a":1}, with key order following HashMap
                        // iteration.
                        if(keyType == 0) {
                            Map<String, String> data = new HashMap<>();
                            data.put("code", originResponseModel.code);
                            data.put("message", originResponseModel.message);
                            data.put("data", originResponseModel.data.getResult());

                            response = combineJson(data);
                        }else if (keyType == 1 || keyType == 2){

                            decrypting = true;
                            String keySecret = CommonUtil.getEncodedValue(keyType);

                            String decryptContent = originResponseModel.getData().getResult();
                            // A null or empty result becomes the literal "null", so data is
                            // written as JSON null.
                            if (!CommonUtil.isNullOrEmpty(originResponseModel.getData().getResult())) {
                                decryptContent = AESUtil.decrypt(keySecret, originResponseModel.getData().getResult());
                            } else {
                                decryptContent = "null";
                            }
                            originResponseModel.getData().setResult(decryptContent);

                            Map<String, String> data = new HashMap<>();
                            data.put("code", originResponseModel.code);
                            data.put("message", originResponseModel.message);
                            data.put("data", originResponseModel.data.getResult());

                            response = combineJson(data);
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    if (decrypting) throw new IOException(e);
                }
            }


            // An empty response returns null without any success or failure report. The finally
            // block still closes the body.
            if (TextUtils.isEmpty(response)) {
                return null;
            }

            reader = new StringReader(response);
            String code = null;
            JSONObject jsonObject = null;
            try {
                // If the string does not parse as an object, unpack_err is reported and code stays
                // null. The Gson parse below is still attempted and may throw.
                jsonObject = new JSONObject(response);
                if (jsonObject.has("code")) {
                    code = jsonObject.getString("code");
                }
            } catch (Exception e) {
                onResponseConvertFailed(1, "unpack_err", e.getMessage(), value);
                e.printStackTrace();
            }

            // A non-numeric code makes parseInt throw a NumberFormatException out of the
            // converter. Success is reported with the code before any code exception is thrown.
            // Accepted codes are 200, 201, 300, 417, 601, 604 and 10000 to 20000 inclusive. For
            // example, 10500 passes, while 9999 throws ServerException.
            if (!TextUtils.isEmpty(code)) {
                int codeValue = Integer.parseInt(code);
                onResponseConvertSuccess(1, code, value);
                //系统级错误
                if (codeValue == 304) {
                    throw new TokenNotExistException(304);
                } else if (codeValue == 305) {
                    throw new TokenException(305);
                } else if(codeValue == 405) {
                    throw new UserNoPermissionException(405);
                } else if(codeValue == 401) {
                    throw new UserExpiredException(codeValue);
                } else if (codeValue == 409) {
                    throw new CommentFrequencyException(codeValue);
                } else if (codeValue == 500){
                    throw new ServerException(codeValue);
                } else if (codeValue != 200 && codeValue != 201 && codeValue != 300 && codeValue != 417
                        && codeValue != 604 && codeValue != 601 && (codeValue < 10000 || codeValue > 20000)) {
                    // 抛出未定义的错误码
                    throw new ServerException(codeValue);
                }
            } else {
                T result = mGson.fromJson(reader, type);
                return result;
            }

            T result = mGson.fromJson(reader, type);
            return result;
        } finally {
            // Runs on every path, including thrown exceptions, so both the reader and the body are
            // always closed.
            if (reader != null) {
                reader.close();
            }
            value.close();
        }
    }

    /**
     * Builds JSON by hand. code and message are quoted and escaped, and data is written raw,
     * so it must already be valid JSON. An empty code becomes 200, an empty message becomes No
     * data, and empty data is written as null.
     */
    private String combineJson(Map<String, String> data) {
        StringBuilder stringBuilder = new StringBuilder();
        Set<Map.Entry<String, String>> entryset = data.entrySet();
        String keyname = null;

        stringBuilder.append("{");
        for (Iterator<Map.Entry<String, String>> iterator = entryset.iterator(); iterator.hasNext(); ) {
            Map.Entry<String, String> entry = (Map.Entry<String, String>) iterator.next();
            keyname = entry.getKey().toString();
            String keyvalue = null;
            if (entry.getValue() == null || CommonUtil.isNullOrEmpty(entry.getValue().toString())){
                if(keyname.equals("code")){
                   keyvalue = "200";
                }
                if(keyname.equals("message")){
                   keyvalue = "No data";
                }
            }else {
                keyvalue = entry.getValue().toString();
            }

            //如果data是JSON,不给他加引号
            if(keyname.equals("data")){
                stringBuilder.append("\"" + keyname + "\"");
                stringBuilder.append(":");
                stringBuilder.append(keyvalue);
                stringBuilder.append(",");
            }else {
                stringBuilder.append("\"" + keyname + "\"");
                stringBuilder.append(":");
                stringBuilder.append(JSONObject.quote(keyvalue));
                stringBuilder.append(",");
            }

        }
        // Drops the trailing comma. Both callers pass three entries, so there is always one to
        // remove.
        String json = stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1) + "}";
        return json;
    }
}
