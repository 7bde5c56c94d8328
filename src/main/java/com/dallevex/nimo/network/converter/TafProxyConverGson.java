/*
 * Turns a proxy JSON response into an object of the requested class, first rewriting its data
 * section and then mapping its code field to exceptions. fromJson parses the body into
 * OriginResponseModel and, depending on data.keyType, rebuilds a flat code/message/data JSON
 * through buildJson. For keyType 0, data.result is used as is; for 1 and 2, it is first
 * AES-decrypted with a key from NetworkUtil. unwrapData runs beforehand so that an object-valued
 * result is held as a string the model can read. Gson deserializes the body only when the code is
 * missing or in the accepted set; other codes become typed exceptions.
 */
package com.dallevex.nimo.network.converter;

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
import com.dallevex.nimo.network.util.NetworkUtil;

import java.io.IOException;
import java.io.StringReader;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class TafProxyConverGson {
    /**
     * A single Gson instance is shared by all calls and is used only for parsing.
     */
    private static Gson gson = new Gson();

    public TafProxyConverGson() {
    }

    public static <T> T fromJson(String json, Class<T> classOfT) throws IOException {
        StringReader jsonReader = null;

        try {
            // JSON 对象时按 keyType 处理 data 后重组
            if (CommonUtil.isJsonObject(json)) {
                try {
                    json = unwrapData(json);

                    OriginResponseModel bodyModel = gson.fromJson(json, OriginResponseModel.class);
                    // With no data section, the unwrapped JSON is deserialized as it stands.
                    if (bodyModel.getData() != null) {
                        int keyType = bodyModel.getData().getKeyType();
                        switch (keyType) {
                            case 0:
                                Map<String, String> map0 = new HashMap<>();
                                map0.put("code", bodyModel.code);
                                map0.put("message", bodyModel.message);
                                // buildJson inserts the result text unquoted, so it must itself be
                                // JSON text, e.g. {"uid":1}.
                                map0.put("data", bodyModel.data.getResult());
                                json = TafProxyConverGson.buildJson(map0);
                                break;
                            case 1:
                            case 2:
                                // Any other keyType value matches no case and leaves json in its
                                // unwrapped form.
                                String p = NetworkUtil.getEncodedByType(keyType);
                                String decodeResult;
                                if (!CommonUtil.isNullOrEmpty(bodyModel.getData().getResult())) {
                                    decodeResult = AESUtil.decrypt(p, bodyModel.getData().getResult());
                                } else {
                                    // An empty or null result becomes the literal null, so the
                                    // rebuilt data field is JSON null.
                                    decodeResult = "null";
                                }
                                // 替换到data对象的result
                                bodyModel.getData().setResult(decodeResult);

                                Map<String, String> map = new HashMap<>();
                                map.put("code", bodyModel.code);
                                map.put("message", bodyModel.message);
                                map.put("data", bodyModel.data.getResult());
                                json = TafProxyConverGson.buildJson(map);
                                break;
                        }
                    }

                } catch (Exception e) {
                    // A failure anywhere in the rewrite is only printed; json keeps whatever value
                    // it last had, either unwrapped or original.
                    e.printStackTrace();
                }
            }

            // Empty input yields null instead of an object.
            if (TextUtils.isEmpty(json)) {
                return null;
            }

            jsonReader = new StringReader(json);
            String errorCode = null;

            // A missing code, or a body JSONObject can't parse, leaves errorCode null and sends
            // the body straight to Gson.
            try {
                JSONObject jsonObject = new JSONObject(json);
                if (jsonObject.has("code")) {
                    errorCode = jsonObject.getString("code");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (TextUtils.isEmpty(errorCode)) {
                return gson.fromJson(jsonReader, classOfT);
            }

            // A code that is not an integer makes parseInt throw NumberFormatException, which is
            // not caught here.
            int eCode = Integer.parseInt(errorCode);
            // Each of the codes below maps to its own exception type, and nothing is deserialized
            // for them.
            if (eCode == 304) {
                throw new TokenNotExistException(eCode);
            }

            if (eCode == 305) {
                throw new TokenException(eCode);
            }

            if (eCode == 405) {
                throw new UserNoPermissionException(eCode);
            }

            if (eCode == 401) {
                throw new UserExpiredException(eCode);
            }

            if (eCode == 409) {
                throw new CommentFrequencyException(eCode);
            }

            if (eCode == 500) {
                throw new ServerException(eCode);
            } else {
                // Taken together, the nested checks accept 200, 201, 300, 417, 601, 604 and every
                // code from 10000 to 20000 inclusive; e.g. 15000 is parsed, while 600 reaches the
                // inner throw as a ServerException.
                if (eCode != 200) {
                    if (eCode != 201) {
                        if (eCode != 300) {
                            if (eCode != 417) {
                                if (eCode != 604) {
                                    if (eCode != 601 && (eCode < 10000 || eCode > 20000)) {
                                        throw new ServerException(eCode);
                                    }
                                    return gson.fromJson(jsonReader, classOfT);
                                }
                                return gson.fromJson(jsonReader, classOfT);
                            }
                        }
                    }
                    return gson.fromJson(jsonReader, classOfT);
                }

                return gson.fromJson(jsonReader, classOfT);
            }
        } finally {
            // The reader is closed on every path out of the method, including thrown exceptions.
            if (jsonReader != null) {
                jsonReader.close();
            }

        }
    }

    // keyType 为 0 时把 data.result 转成字符串
    private static String unwrapData(String json) {
        // Returns a re-serialized JSONObject string, so key order and spacing may differ from the
        // input.
        JSONObject jsonData = null;
        JSONObject root = null;
        try {
            root = new JSONObject(json);
            jsonData = root.getJSONObject("data");
            int keyType = jsonData.getInt("keyType");
            // Only keyType 0 converts an object result; e.g. result {"a":1} is replaced by its
            // JSON text held as a string.
            if (keyType == 0) {
                jsonData.put("result", jsonData.getJSONObject("result").toString());
            }
            return root.toString();

        } catch (Exception e) {
            // Reached when data, keyType or an object result is missing. If data was found, result
            // is put back through getString, which turns a non-string value into its text, and the
            // rewritten root is returned.
            if (jsonData != null) {
                try {
                    jsonData.put("result", jsonData.getString("result"));
                    return root.toString();

                } catch (Exception e1) {
                    e1.printStackTrace();
                }

            }
        }
        // If data itself is absent or the fallback fails, the input string is returned untouched.
        return json;
    }


    /**
     * Builds a one-level JSON object from the map; code and message are quoted with
     * JSONObject.quote, while data is written unquoted.
     */
    private static String buildJson(Map<String, String> map) {
        StringBuilder jsonBuilder = new StringBuilder();
        Set<Map.Entry<String, String>> entrys = map.entrySet();
        jsonBuilder.append("{");
        for (Iterator<Map.Entry<String, String>> iterator = entrys.iterator(); iterator.hasNext(); ) {
            Map.Entry<String, String> en = iterator.next();
            String key = en.getKey().toString();
            String value = null;
            if (en.getValue() != null) {
                // An empty or null code becomes 200, and an empty or null message becomes No data;
                // any other key without a value, such as data, is written as null.
                if (CommonUtil.isNullOrEmpty(en.getValue().toString())) {
                    if (key.equals("code")) {
                        value = "200";
                    } else if (key.equals("message")) {
                        value = "No data";
                    }
                } else {
                    value = en.getValue().toString();
                }
            } else {
                if (key.equals("code")) {
                    value = "200";
                } else if (key.equals("message")) {
                    value = "No data";
                }
            }

            if (key.equals("data")) {
                jsonBuilder.append("\"" + key + "\"");
                jsonBuilder.append(":");
                jsonBuilder.append(value);
                jsonBuilder.append(",");
            } else {
                jsonBuilder.append("\"" + key + "\"");
                jsonBuilder.append(":");
                jsonBuilder.append(JSONObject.quote(value));
                jsonBuilder.append(",");
            }

        }
        // Drops the trailing comma before closing the object; e.g. code 0, message ok and data [1]
        // give {"code":"0","message":"ok","data":[1]}, with key order set by the HashMap.
        return jsonBuilder.toString().substring(0, jsonBuilder.toString().length() - 1) + "}";
    }

}
