/*
 * Reads the response JSON directly into the target type with the adapter chosen by
 * GsonOriginConvertFactory, without unwrapping any envelope. Start, success ("origin_success") and
 * failure ("origin_unpack_err") are reported to the tracker with type 0.
 */
package huya.com.network.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import huya.com.network.ApiTracker;

import java.io.IOException;

import okhttp3.ResponseBody;

public class GsonOriginResponseBodyConverter<T> extends ResponseMonitorConverter<T> {

    private final Gson gson;
    private final TypeAdapter<T> adapter;

    GsonOriginResponseBodyConverter(Gson gson, TypeAdapter<T> adapter, ApiTracker apiTracker) {
        super(apiTracker);
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        onResponseConvertStart(0, value);
        JsonReader jsonReader = gson.newJsonReader(value.charStream());
        T result = null;
        // Any read error is reported and the method returns null instead of throwing. The body is
        // closed on both paths.
        try {
            result = adapter.read(jsonReader);
        } catch (Exception e) {
            onResponseConvertFailed(0, "origin_unpack_err", e.getMessage(), value);
            value.close();
            return result;
        }
        onResponseConvertSuccess(0, "origin_success", value);
        value.close();
        return result;
    }


}
