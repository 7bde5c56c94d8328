/*
 * Measures the stages of OkHttp calls that carry a RequestTag and reports each finished call to
 * one ApiTrackListener. The callbacks build on each other in order: onRequestConvert parks a
 * recorder under the RequestBody, onRequestSend moves it into costMap under an MD5 key of URL plus
 * tag time, onResponseReturn records the status and links the ResponseBody back to its Request,
 * and the convert callbacks close the record. The three maps are shared between threads and every
 * access locks the map itself; each map holds at most 128 entries, so calls that never finish are
 * eventually evicted.
 */
package huya.com.network;

import android.text.format.DateUtils;

import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.common_utils.Md5Util;
import com.dallevex.nimo.common_utils.ReflectUtil;

import huya.com.network.base.request.RequestTag;
import huya.com.network.listener.ApiTrackListener;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ApiTracker {

    private static final String TAG = "TimeCostTracker";

    /**
     * Capacity of each GroupMap and its initial table size; adding the 129th entry evicts the
     * least recently accessed one.
     */
    private static final int DEFAULT = 128;

    private ApiTrackListener mTrackListener;

    /**
     * Keyed by generateKey, so two requests with the same URL and the same tag time share one
     * entry.
     */
    private final Map<String, ApiRecorder> costMap = new GroupMap<>();

    private final Map<ResponseBody, Request> responseMap = new GroupMap<>();

    private final Map<RequestBody, ApiRecorder> requestMap = new GroupMap<>();

    public void onRequestSend(Request request){
        // A recorder parked by onRequestConvert for this body keeps its convert time; a request
        // whose body was never converted starts with a fresh recorder.
        ApiRecorder recorder = syncRemove(request.body(), requestMap);
        if(recorder == null){
            recorder = obtainTimeTrackerBean();
        }else{
            synchronized (requestMap){
                requestMap.remove(request.body());
            }
        }
        // Untagged requests stop here, after any parked recorder has already been taken out of
        // requestMap.
        if(!needTrack(request)){
            return;
        }
        recorder.setUrl(request.url().toString());
        recorder.setTag(request.tag(RequestTag.class));
        recorder.setRequestTime(System.currentTimeMillis());
        synchronized (costMap){
            costMap.put(generateKey(request), recorder);
        }
    }

    public void onRequestConvert(RequestBody body){
        ApiRecorder bean = obtainTimeTrackerBean();
        bean.setRequestConvertTime(System.currentTimeMillis());
        synchronized (requestMap){
            requestMap.put(body, bean);
        }
    }

    public void onResponseReturn(Response response){
        Request request = response.request();
        if(!needTrack(request)){
            return;
        }
        String key = generateKey(request);
        ApiRecorder bean = syncGet(key, costMap);
        if(bean == null){
            bean = syncGet(key, costMap);
        }
        if(bean == null){
            return;
        }
        bean.setResponseCode(response.code());

        // OkHttp's own send and receive times are used when their span is in (0, 60000] ms; e.g.
        // sent 1000 and received 1350 overwrite requestTime with 1000 and set responseTime to
        // 1350, while a zero, negative or over-a-minute span keeps the earlier requestTime and
        // stamps the current time.
        long duration = response.receivedResponseAtMillis() - response.sentRequestAtMillis();
        if(duration > 0 && duration <= DateUtils.MINUTE_IN_MILLIS){
            bean.setRequestTime(response.sentRequestAtMillis());
            bean.setResponseTime(response.receivedResponseAtMillis());
        }else{
            bean.setResponseTime(System.currentTimeMillis());
        }
        // Linked so the convert callbacks, which only receive the body, can find the request and
        // through it the recorder.
        ResponseBody body = response.body();
        if(body != null){
            synchronized (responseMap){
                responseMap.put(body, request);
            }
        }
        int code = response.code();
        // Non-2xx responses and 204 or 205 are reported at once with empty data; e.g. 404 reports
        // isSuccessful false, 204 reports true. Their map entries stay until a convert callback
        // removes them or they are evicted.
        if(code < 200 || code >= 300) {
            onTrack(code, "", response.isSuccessful(), "", bean);
        }
        if(code == 204 || code == 205) {
            onTrack(code, "", response.isSuccessful(), "", bean);
        }
    }

    /**
     * Does nothing when no listener has been set.
     */
    private void onTrack(int code, String data, boolean isSuccessful, String failureMsg, ApiRecorder recorder){
        if(mTrackListener != null){
            mTrackListener.onTrack(code, data, isSuccessful, failureMsg, recorder);
        }
    }

    public void onResponseConvertStart(ResponseBody body){
        // Unwrapped first so the lookup uses the same body object that onResponseReturn stored.
        body = findOriginalResponseBody(body);
        Request request = syncGet(body, responseMap);
        if(request == null){
            request = syncGet(body, responseMap);
        }
        if(request == null){
            return;
        }
        if(!needTrack(request)){
            return;
        }
        String key = generateKey(request);
        ApiRecorder bean = syncGet(key, costMap);
        if(bean == null){
            bean = syncGet(key, costMap);
        }
        if(bean == null){
            return;
        }
        // Only stamps the time; the entries stay in both maps for the success or failure callback.
        bean.setStartResponseConvertTime(System.currentTimeMillis());
    }

    public void onResponseConvertSuccess(String data, ResponseBody body){
        body = findOriginalResponseBody(body);
        Request request = syncRemove(body, responseMap);
        if(request == null){
            return;
        }
        if(!needTrack(request)){
            return;
        }
        // Both entries are removed here, so a second convert callback for the same body finds
        // nothing and returns.
        ApiRecorder recorder = syncRemove(generateKey(request), costMap);
        if(recorder == null){
            return;
        }
        recorder.setEndResponseConvertTime(System.currentTimeMillis());
        // Code 200 is reported whatever the HTTP status was, together with the converted data.
        onTrack(200, data, true, "", recorder);
        LogUtil.debug(TAG, recorder.toString());
    }

    public void onResponseConvertFailed(String data, String msg, ResponseBody body){
        body = findOriginalResponseBody(body);
        Request request = syncRemove(body, responseMap);
        if(request == null){
            return;
        }
        if(!needTrack(request)){
            return;
        }
        ApiRecorder recorder = syncRemove(generateKey(request), costMap);
        if(recorder == null){
            return;
        }
        recorder.setEndResponseConvertTime(System.currentTimeMillis());
        // Reported as for success, but with isSuccessful false and the failure message.
        onTrack(200, data, false, msg, recorder);
        LogUtil.debug(TAG, recorder.toString());
    }

    public void setTimeTrackListener(ApiTrackListener listener) {
        mTrackListener = listener;
    }

    public boolean needTrack(Request request) {
        return request.tag(RequestTag.class) != null;
    }

    private ApiRecorder obtainTimeTrackerBean(){
        return new ApiRecorder();
    }

    private String generateKey(Request request){
        RequestTag tag = request.tag(RequestTag.class);
        // A missing tag contributes "0"; the request time from the tag keeps two calls to the same
        // URL apart.
        return Md5Util.getMd5(request.url().toString() + (tag != null ? tag.getRequestTime() : "0"));
    }

    /**
     * 处理后的 wrapResponseBody 放到 map 中对找不上，需要找到 wrapResponseBody 中的
     * 原始 responseBody，这里通过反射【delegate】获取到。
     */
    private ResponseBody findOriginalResponseBody(ResponseBody body){
        // Reads a field named delegate by reflection; if it is absent or not a ResponseBody, the
        // body itself is used.
        Object delegate = ReflectUtil.getFieldValue(body, "delegate");
        return (delegate instanceof ResponseBody) ? (ResponseBody) delegate : body;
    }

    private <T, K> T syncGet(K k, Map<K, T> map){
        synchronized (map){
            return map.get(k);
        }
    }

    private <T, K> T syncRemove(K k, Map<K, T> map){
        synchronized (map){
            return map.remove(k);
        }
    }

    /**
     * Access-ordered LinkedHashMap (third constructor argument true) that drops its least recently
     * read or written entry once size exceeds DEFAULT; it has no locking of its own, hence syncGet
     * and syncRemove.
     */
    private static class GroupMap<K, V> extends LinkedHashMap<K, V> {

        public GroupMap() {
            super(DEFAULT, 0.75f, true);
        }

        @Override
        protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
            return this.size() > DEFAULT;
        }

    }

}
