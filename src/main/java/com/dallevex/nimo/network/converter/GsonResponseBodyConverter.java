/*
 * Unwraps the server envelope {code, message, data:{keyType, result}} into the caller's type. The
 * body is read as text, and normalizeJson turns an object-valued result into a string before the
 * envelope is bound to OriginResponseModel. With keyType 0, result is taken as is; with 1 or 2 it
 * is AES-decrypted. mapToJson then rebuilds {code, message, data} with result as data. The rebuilt
 * code picks the path: no code binds the text directly, error codes throw typed exceptions, and
 * accepted codes bind the rebuilt object.
 */
package com.dallevex.nimo.network.converter;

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
import com.dallevex.nimo.network.util.NetworkUtil;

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
     * A plain Gson instance, used both for the envelope and for the final target type.
     */
    private Gson gson;
    /**
     * The type Retrofit asked for; it is bound only at the very end, after decryption and the code
     * checks.
     */
    private final Type type;

    public GsonResponseBodyConverter(Type type, ApiTracker tracker) {
        super(tracker);
        this.type = type;
        gson = new Gson();
    }

    /**
     * Turns an object-valued result into a string so OriginResponseModel can bind it as String.
     * Example: data {"keyType":0,"result":{"a":1}} becomes result "{\"a\":1}". A result that is not
     * an object is kept as its string; any other failure returns the input unchanged.
     */
    private String normalizeJson(String json) {
        JSONObject data = null;
        JSONObject object = null;
        try {
            object = new JSONObject(json);
            // 获取data的值
            data = object.getJSONObject("data");
            // keyType为0时result是JSON对象，转为字符串保存
            int keyType = data.getInt("keyType");
            if (keyType == 0) {
                JSONObject result = data.getJSONObject("result");
                data.put("result", result.toString());
            }
            return object.toString();
        } catch (Exception e) {
            // data is null when the text has no data object, and the input is then returned
            // unchanged; a missing keyType also lands here with data set, so result is rewritten
            // as a string.
            if (data != null) {
                try {
                    data.put("result", data.getString("result"));
                    return object.toString();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }
        return json;
    }

    @Override
    public T convert(ResponseBody responseBody) throws IOException {
        return parseResponse(responseBody);
    }
    public T parseResponse(ResponseBody value) throws IOException {
        onResponseBody(1,value);
        return readResponse(value);
    }

    private T readResponse(ResponseBody value) throws IOException {
        return decodeResponse(value);
    }

    /**
     * The code is read from the rebuilt JSON rather than the raw body, so an encrypted response is
     * judged after decryption.
     */
    private T decodeResponse(ResponseBody value) throws IOException {
        String json = "";
        String code = null;
        try {
            // bytes() reads the whole body into memory, and new String decodes it with the
            // platform default charset.
            json = new String(value.bytes());
            //条件判断，避免gson解析错误
            if (CommonUtil.isJsonObject(json)) {
                json = this.normalizeJson(json);
                //以下为加密解密处理
                boolean decrypting = false;
                try {
                    OriginResponseModel model = gson.fromJson(json, OriginResponseModel.class);
                    // Without a data object nothing is rebuilt, and the normalized envelope, still
                    // carrying its own code, goes on unchanged.
                    if(model.getData()!=null){
                        int keyType = model.getData().getKeyType();
                        String decrypted;
                        // Key types other than 0, 1 and 2 match no case, and json stays the
                        // normalized envelope.
                        switch (keyType) {
                            case 0:
                                //代表接口不加密，keyType为0，直接用后台返回值，result替换到data里面
                                Map<String, String> map = new HashMap<>();
                                map.put("code",model.getCode());
                                map.put("message",model.getMessage());
                                map.put("data",model.getData().getResult());
                                // Example: code 200, message ok, result {"a":1} becomes
                                // {"code":"200","message":"ok","data":{"a":1}}, with key order
                                // following the HashMap.
                                json = mapToJson(map);
                                break;
                            case 1:
                                // A decryption error jumps to the catch below and is thrown as
                                // an IOException.
                                decrypting = true;
                                // Key types 1 and 2 differ only in the key NetworkUtil returns;
                                // the rebuild is the same.
                                String aesValue = NetworkUtil.getEncodedByType(keyType);
                                //空的result按"null"处理
                                decrypted = CommonUtil.isNullOrEmpty(model.getData().getResult()) ? "null" : AESUtil.decrypt(aesValue, model.getData().getResult());
                                // The decrypted text goes back as data unquoted, so it must be
                                // JSON text; an empty result became the literal null, giving
                                // data:null.
                                model.getData().setResult(decrypted);
                                Map<String,String> map1  = new HashMap<>();
                                map1.put("code",model.code);
                                map1.put("message",model.message);
                                map1.put("data",model.data.getResult());
                                json = mapToJson(map1);
                                break;
                            // Same steps as case 1, using the key for type 2.
                            case 2:
                                decrypting = true;
                                String secretValue = NetworkUtil.getEncodedByType(keyType);
                                //空的result按"null"处理
                                decrypted = CommonUtil.isNullOrEmpty(model.getData().getResult()) ? "null" : AESUtil.decrypt(secretValue, model.getData().getResult());
                                model.getData().setResult(decrypted);
                                Map<String,String> map2  = new HashMap<>();
                                map2.put("code",model.code);
                                map2.put("message",model.message);
                                map2.put("data",model.data.getResult());
                                json = mapToJson(map2);
                                break;
                        }
                    }

                } catch (Exception e) {
                    // Envelope failures are swallowed; the normalized JSON still goes on to the
                    // code checks. Decryption failures are thrown.
                    e.printStackTrace();
                    // Wrapping the failure as an IOException makes Retrofit report it as a failed
                    // call.
                    if (decrypting) throw new IOException(e);
                }
            }


            // Only an empty body leaves json empty, and it returns null instead of failing to
            // parse.
            if (TextUtils.isEmpty(json)) {
                value.close();
                return null;
            }

            // The reader is built once and used by whichever branch binds the result.
            StringReader reader = new StringReader(json);
            try {

                // Text that is not a JSON object fails here: the tracker gets unpack_err, code
                // stays null, and Gson then tries the text directly.
                JSONObject jsonObject = new JSONObject(json);

                if (jsonObject.has("code")) {
                    code = jsonObject.getString("code");
                }
            } catch (Exception e) {
                onResponseError(1,"unpack_err",e.getMessage(),value);
                e.printStackTrace();
            }

            // A missing or empty code skips every status check, and the text is bound to the
            // target type as is.
            if (TextUtils.isEmpty(code)){
                T result = gson.fromJson(reader,type);
                reader.close();
                value.close();
                return result;
            }else{
                // A non-numeric code throws NumberFormatException here, which leaves the converter
                // unchanged.
                int codeInt = Integer.parseInt(code);
                // Every coded response reports its code as a success event before the checks,
                // including those that then throw.
                onResponseEvent(1, code, value);

                // Codes 200, 201, 300, 417, 601, 604 and 10000 through 20000 inclusive go on to
                // binding; the listed codes and any other code throw. For example, 403 throws
                // ServerException(403), while 15000 is bound.
                if (codeInt == 304)
                    throw new TokenNotExistException(304);

                else if (codeInt == 305)
                    throw new TokenException(305);

                else if (codeInt == 405)
                    throw new UserNoPermissionException(405);

                else if (codeInt == 401)
                    throw new UserExpiredException(codeInt);

                else if(codeInt == 409)
                    throw new CommentFrequencyException(codeInt);

                else if (codeInt == 500)
                    throw new ServerException(codeInt);

                else if(codeInt != 200
                        && codeInt != 201
                        && codeInt != 300
                        && codeInt != 417
                        && codeInt != 604
                        && codeInt != 601
                        && (codeInt < 10000 || codeInt > 20000)) {
                    throw new ServerException(codeInt);
                }

                // Accepted codes bind the whole envelope JSON, so the target type must model code,
                // message and data.
                T result = gson.fromJson(reader,type);
                reader.close();
                value.close();
                return result;
            }
        } catch (Throwable e) {
            // Rethrows unchanged, typed exceptions included, and the finally still closes the
            // body.
            throw e;
        }finally {
            value.close();
        }
    }


    /**
     * Values are inserted as they are: code and message are quoted and escaped, data is written raw and so
     * must already be JSON text. An empty or null code becomes "200", message becomes "No data",
     * and data becomes null.
     */
    private String mapToJson(Map<String, String> map) {
        StringBuilder sb = new StringBuilder();
        Set<Map.Entry<String, String>> entries = map.entrySet();
        sb.append("{");
        for (Iterator<Map.Entry<String, String>> it = entries.iterator(); it.hasNext(); ) {
            Map.Entry<String, String> entry = it.next();
            String key = entry.getKey().toString();
            String value;
            if(entry.getValue() != null){
                value = !CommonUtil.isNullOrEmpty(entry.getValue().toString()) ? entry.getValue().toString() : key.equals("code") ? "200" : key.equals("message") ? "No data" : null;
            }else{
                value  = key.equals("code") ? "200" : key.equals("message") ? "No data" : null;
            }
            // data is appended unquoted, so a null value is written as the JSON literal null.
            if (key.equals("data")){
                sb.append("\"" + key + "\"");
                sb.append(":");
                sb.append(value);
                sb.append(",");
            }else{
                sb.append("\"" + key + "\"");
                sb.append(":");
                // JSONObject.quote wraps the value in quotes and escapes characters such as quotes
                // and backslashes.
                sb.append(JSONObject.quote(value));
                sb.append(",");
            }
        }
        // Drops the trailing comma before closing the brace; each caller passes three entries, so
        // there is one to drop.
        String result = sb.toString().substring(0, sb.toString().length() - 1);
        result +="}";
        return result;
    }

}
