/*
 * Times tagged OkHttp calls across their lifecycle and reports each one to an ApiTrackListener.
 * Hooks are expected in the order onRequestBody (only for calls with a body), onRequest,
 * onResponse, onResponseBodyEnd, and then onResponseSuccess or onResponseError. Three maps link
 * the stages: request body to recorder, an MD5 key of URL plus tag time to recorder, and response
 * body to request. Only requests carrying a RequestTag are tracked, and each map is locked on
 * itself for every access.
 */
package com.dallevex.nimo.network;

import com.dallevex.nimo.common_utils.Md5Util;
import com.dallevex.nimo.common_utils.ReflectUtil;
import huya.com.network.base.request.RequestTag;
import com.dallevex.nimo.network.listener.ApiTrackListener;
import com.dallevex.nimo.network.log.NetworkLog;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ApiTracker {

    private static final String TAG = "TimeCostTracker";
    /**
     * Each map keeps at most 128 entries and evicts the least recently accessed one, so calls that
     * never reach a final hook cannot grow memory without bound.
     */
    private static final int MAX_ENTRIES = 128;

    private final Map<String, ApiRecorder> recordersByKey = new GroupMap<>();
    private final Map<ResponseBody, Request> requestsByBody = new GroupMap<>();
    private final Map<RequestBody, ApiRecorder> recordersByRequestBody = new GroupMap<>();

    private ApiTrackListener listener;


    /**
     * Reuses the recorder that onRequestBody made for this body, so its convert time carries over;
     * otherwise it starts a fresh one.
     */
    public void onRequest(Request request) {
        ApiRecorder recorder = removeFromMap(request.body(), recordersByRequestBody);
        if (recorder == null) {
            recorder = createRecorder();
        } else {
            synchronized (recordersByRequestBody) {
                recordersByRequestBody.remove(request.body());
            }
        }

        // Untagged requests are dropped here, after their request-body entry has already been
        // consumed.
        if (!hasRequestTag(request)) {
            return;
        }

        recorder.setUrl(request.url().toString());
        recorder.setRequestTag(request.tag(RequestTag.class));
        recorder.setRequestTime(System.currentTimeMillis());
        synchronized (recordersByKey) {
            // The same key must be rebuilt from response.request() in the later hooks to find this
            // recorder.
            recordersByKey.put(buildKey(request), recorder);
        }
    }

    public void onRequestBody(RequestBody body) {
        ApiRecorder recorder = createRecorder();
        recorder.setRequestConvertTime(System.currentTimeMillis());
        synchronized (recordersByRequestBody) {
            recordersByRequestBody.put(body, recorder);
        }
    }

    public void onResponse(Response response) {
        Request request = response.request();
        if (!hasRequestTag(request)) {
            return;
        }

        String key = buildKey(request);
        ApiRecorder recorder = getFromMap(key, recordersByKey);
        if (recorder == null) {
            recorder = getFromMap(key, recordersByKey);
        }
        if (recorder != null) {
            recorder.setStatusCode(response.code());
            // For example, sent at 1000 and received at 1250 gives a cost of 250, which is within
            // (0, 60000], so both OkHttp times are used. A cost outside that range keeps the
            // onRequest time and uses now as the response time.
            long cost = response.receivedResponseAtMillis() - response.sentRequestAtMillis();
            if (cost > 0 && cost <= 60 * 1000) {
                recorder.setRequestTime(response.sentRequestAtMillis());
                recorder.setResponseTime(response.receivedResponseAtMillis());
            } else {
                recorder.setResponseTime(System.currentTimeMillis());
            }

            // Links the body to its request so the body hooks can rebuild the recorder key.
            ResponseBody body = response.body();
            if (body != null) {
                synchronized (requestsByBody) {
                    requestsByBody.put(body, request);
                }
            }
            int tafResult = response.code();
            // Codes outside 200–299, and the empty-body codes 204 and 205, are reported here with
            // empty text. The two conditions never both hold, so a response is reported at most
            // once at this point. The recorder stays mapped either way.
            if (tafResult < 200 || tafResult >= 300)
                notifyListener(tafResult, "", response.isSuccessful(), "", recorder);
            if (tafResult == 204 || tafResult == 205)
                notifyListener(tafResult, "", response.isSuccessful(), "", recorder);
        }
    }

    /**
     * The body passed in may wrap the one stored in onResponse. Unwrapping recovers it so the
     * lookup matches. Entries are only read here and stay in place for the final hook.
     */
    public void onResponseBodyEnd(ResponseBody body) {
        body = unwrapBody(body);
        Request request = getFromMap(body, requestsByBody);
        if (request == null) {
            request = getFromMap(body, requestsByBody);
        }
        if (request != null) {
            if (!hasRequestTag(request)) {
                return;
            }
            String key = buildKey(request);
            ApiRecorder recorder = getFromMap(key, recordersByKey);
            if (recorder == null) {
                recorder = getFromMap(key, recordersByKey);
            }
            if (recorder != null) {
                recorder.setStartResponseConvertTime(System.currentTimeMillis());
            }
        }
    }

    public void onResponseSuccess(String rspStr, ResponseBody body) {
        // Removing both entries ends tracking for this call.
        Request request = removeFromMap(unwrapBody(body), requestsByBody);
        if (request != null) {
            if (!hasRequestTag(request)) {
                return;
            }
            ApiRecorder recorder = removeFromMap(buildKey(request), recordersByKey);
            if (recorder != null) {
                recorder.setEndResponseConvertTime(System.currentTimeMillis());
                notifyListener(200, rspStr, true, "", recorder);
                NetworkLog.debug(TAG, recorder.toString());
            }
        }
    }

    public void onResponseError(String rspStr, String errorStr, ResponseBody body) {
        Request request = removeFromMap(unwrapBody(body), requestsByBody);
        if (request != null) {
            if (!hasRequestTag(request)) {
                return;
            }
            ApiRecorder recorder = removeFromMap(buildKey(request), recordersByKey);
            if (recorder != null) {
                recorder.setEndResponseConvertTime(System.currentTimeMillis());
                // Passes 200 with dataSuccess false; the HTTP code itself stays in
                // recorder.getStatusCode().
                notifyListener(200, rspStr, false, errorStr, recorder);
                NetworkLog.debug(TAG, recorder.toString());
            }
        }
    }

    private void notifyListener(int statusCode, String rspStr, boolean dataSuccess, String errorMsg, ApiRecorder recorder) {
        // Reads the field once, so a concurrent setListener(null) between the check and the call
        // cannot cause a null dereference.
        ApiTrackListener listener = this.listener;
        if (listener != null) {
            listener.onApiRecorded(statusCode, rspStr, dataSuccess, errorMsg, recorder);
        }
    }

    public void setListener(ApiTrackListener listener) {
        this.listener = listener;
    }

    public boolean hasRequestTag(Request request) {
        return request.tag(RequestTag.class) != null;
    }

    private ApiRecorder createRecorder() {
        return new ApiRecorder();
    }

    private String buildKey(Request request) {
        RequestTag tag = request.tag(RequestTag.class);
        // Key is the MD5 of the URL followed by the tag's request time, or by "0" when untagged.
        // Two calls to the same URL with the same tag time share one entry.
        String key = request.url().toString() + (tag != null ? tag.getRequestTime() : "0");
        return Md5Util.getMd5(key);
    }

    private ResponseBody unwrapBody(ResponseBody body) {
        // Reads a field named "delegate"; if the result is not a ResponseBody, the body is
        // returned as passed.
        Object origin = ReflectUtil.getFieldValue(body, "delegate");
        if (origin instanceof ResponseBody) {
            return (ResponseBody) origin;
        }
        return body;
    }

    private <T, K> T getFromMap(K key, Map<K, T> map) {
        // get reorders an access-ordered map, so even reads need the lock.
        synchronized (map) {
            return map.get(key);
        }
    }

    private <T, K> T removeFromMap(K key, Map<K, T> map) {
        synchronized (map) {
            return map.remove(key);
        }
    }


    private static class GroupMap<K, V> extends LinkedHashMap<K, V> {

        public GroupMap() {
            // accessOrder true makes iteration order least-recently-used first, which is the order
            // removeEldestEntry evicts from.
            super(MAX_ENTRIES, 0.75F, true);
        }

        @Override
        protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
            // Runs after each insert; for example, the 129th put drops the least recently accessed
            // entry.
            return size() > MAX_ENTRIES;
        }
    }
}
