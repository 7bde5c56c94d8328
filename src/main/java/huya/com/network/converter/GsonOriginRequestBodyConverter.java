/*
 * Builds a form body by parsing value.toString() as a flat JSON object of string values and adding
 * each entry as its own form field. For a BaseRequest, this means every shared and subclass
 * parameter is sent separately and unencrypted. Success is reported to the tracker with type 0.
 */
package huya.com.network.converter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import huya.com.network.ApiTracker;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.RequestBody;

public class GsonOriginRequestBodyConverter<T> extends RequestMonitorConverter<T> {


    private final Gson gson;

    GsonOriginRequestBodyConverter(Gson gson, ApiTracker apiTracker) {
        super(apiTracker);
        this.gson = gson;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        Type type = new TypeToken<Map<String, String>>(){}.getType();
        Map<String, String> params = gson.fromJson(value.toString(), type);
        FormBody.Builder builder = new FormBody.Builder();
        // A null parse result, such as from an empty string, yields a form body with no fields.
        if (params != null) {
            Set<String> keys = params.keySet();
            for (String key : keys) {
                builder.add(key, params.get(key));
            }
        }
        RequestBody requestBody = builder.build();
        onRequestConvertSuccess(0, requestBody);
        return requestBody;
    }
}
