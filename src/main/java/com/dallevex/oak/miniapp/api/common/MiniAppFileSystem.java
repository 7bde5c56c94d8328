/*
 * Gives mini-app JavaScript an image upload and an offline-file readiness check through the native
 * module MiniAppFs. uploadImg opens a system image picker and parks its promise in mPromise.
 * onActivityResult receives the pick, checks the file's size, asks NetService for an upload policy
 * and hands it to postImageToOSS, which posts the file with OkHttp and settles the parked promise.
 * Only one upload promise is held at a time, and the synchronized resolve and reject helpers clear
 * mPromise after settling it. checkOfflineFileReady resolves at once with the resource manager's
 * answer and later reports through a kOfflineFileReady device event.
 */
package com.dallevex.oak.miniapp.api.common;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.duowan.MidExtCapability.GetPicUploadPolicyReq;
import com.duowan.MidExtCapability.GetPicUploadPolicyResp;
import com.duowan.MidExtQuery.ExtComEndpoint;
import com.duowan.MidExtQuery.ExtMain;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.utils.ActivityResultHelper;
import com.dallevex.hybrid.react.utils.ReactHelper;
import com.dallevex.hybrid.react.utils.ReactIoUtils;
import com.dallevex.hybrid.react.utils.ReactPromiseUtils;
import com.dallevex.mtp.utils.MediaUtility;
import com.dallevex.oak.miniapp.Singleton;
import com.dallevex.oak.miniapp.core.BaseMiniAppJavaModule;
import com.dallevex.oak.miniapp.logger.HyExtLogger;
import com.dallevex.oak.miniapp.net.NetService;
import com.dallevex.oak.miniapp.net.RequestCallback;
import com.dallevex.oak.miniapp.proxy.MiniAppProxy;
import com.velvator.android.comet.manager.FileReadyCallback;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class MiniAppFileSystem extends BaseMiniAppJavaModule implements ActivityEventListener {

    private static final String REACT_CLASS = "MiniAppFs";
    private static final String TAG = "MiniAppFs";
    /**
     * Sent with the same {url} payload whether the offline download completes or fails.
     */
    private static final String EVENT_FILE_READY = "kOfflineFileReady";

    /**
     * Maximum size of a file uploaded.
     */
    private static final long MAX_IMAGE_FILE_SIZE = 6 * 1024 * 1024; // 6M

    /**
     * request code for image.
     */
    private static final int REQUEST_CODE_IMAGE = 760;

    /**
     * promise for image request.
     */
    @Nullable
    private Promise mPromise = null;

    /**
     * http client.
     */
    private OkHttpClient mOkHttpClient = new OkHttpClient.Builder().build();

    /**
     * reactInstanceManager get fragment
     */
    private final ReactInstanceManager mReactInstanceManager;

    /**
     * Keeps its own reference to the instance manager because uploadImg needs it to find the
     * fragment that launches the picker.
     */
    public MiniAppFileSystem(ReactApplicationContext reactContext, ReactInstanceManager reactInstanceManager) {
        super(reactContext, reactInstanceManager);
        mReactInstanceManager = reactInstanceManager;
    }

    @Override
    public void initialize() {
        super.initialize();
        // Registering here is what lets picker results arrive in onActivityResult; without it a
        // parked upload promise would not be settled by a pick.
        getReactApplicationContext().addActivityEventListener(this);
    }

    @Override
    public void onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy();
        getReactApplicationContext().removeActivityEventListener(this);
        // A still-pending upload promise is rejected with "timeout" on bridge teardown, so JS is
        // not left waiting on it.
        rejectImagePromise("timeout");
    }

    @NonNull
    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @Override
    public void onActivityResult(final Activity activity, int requestCode, int resultCode, Intent data) {
        ReactLog.logDebug(TAG, "onActivityResult requestCode=%d,resultCode=%s", requestCode, resultCode);
        // Results carrying any other request code are ignored and leave mPromise untouched.
        if (REQUEST_CODE_IMAGE == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                // Only RESULT_OK with a data URI proceeds. A cancelled picker takes the else
                // branch below and rejects with the result code, e.g. "request failed, resultCode
                // = 0".
                if (data == null || data.getData() == null) {
                    HyExtLogger.error(TAG, "can not find file data");
                    rejectImagePromise("not exists");
                    return;
                }

                // get path
                String filePath;
                try {
                    // MediaUtility turns the picked content URI into a filesystem path; if it
                    // throws, the rejection uses code 9014 with the exception attached.
                    filePath = MediaUtility.getPath(getReactApplicationContext(), data.getData());
                } catch (Exception e) {
                    rejectImagePromise(9014, e.getMessage(), e);
                    return;
                }
                if (filePath == null) {
                    rejectImagePromise("file path is null");
                    return;
                }
                HyExtLogger.debug(TAG, "get file uri %s", filePath);
                // check file size
                try {
                    File file = new File(filePath);
                    long size = file.length();
                    HyExtLogger.debug(TAG, "file size=%d", size);
                    // MAX_IMAGE_FILE_SIZE is 6 * 1024 * 1024 = 6,291,456 bytes, and
                    // getMaxPackageSize supplies the per-API limit for uploadImg, so the file must
                    // fit under both. A 7,000,000-byte file is rejected here whatever the per-API
                    // limit is.
                    if (size > MAX_IMAGE_FILE_SIZE || size > getMaxPackageSize("extsdk.fs.uploadImg")) {
                        rejectImagePromise("file too large");
                        return;
                    }
                } catch (Exception e) {
                    HyExtLogger.error(TAG, "%s", e);
                    rejectImagePromise("file may too large");
                    return;
                }
                // request upload info to get oss token.
                requestPolicy(new OnPolicyListener() {
                    @Override
                    public void onPolicySuccess(GetPicUploadPolicyResp resp) {
                        HyExtLogger.debug(TAG, "requestPolicy success \n%s", resp);
                        // The upload starts only when the policy's inner response has res 0.
                        // Otherwise its msg becomes the rejection message, or "unknown" when the
                        // response or its inner part is null.
                        if (resp != null && resp.response != null && resp.response.res == 0) {
                            postImageToOSS(resp, filePath);
                        } else {
                            String error = "unknown";
                            if (resp != null && resp.response != null) {
                                error = resp.response.msg;
                            }
                            rejectImagePromise(error);
                        }
                    }

                    @Override
                    public void onPolicyFailure(Throwable throwable) {
                        HyExtLogger.error(TAG, "requestPolicy failed %s", throwable);
                        // Covers both a failed policy request and the missing-ext-info case raised
                        // synchronously by requestPolicy.
                        rejectImagePromise(9014, "request policy failed", throwable);
                    }
                });
            } else {
                HyExtLogger.error(TAG, "resultCode is not ok");
                rejectImagePromise("request failed, resultCode = " + resultCode);
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    /**
     * Builds the policy request from the ext record's author app id and uuid plus the live
     * presenter uid and room id, then forwards NetService's outcome to the listener. With no ext
     * record the failure is reported at once and no request is sent; a null listener simply
     * receives nothing.
     */
    private void requestPolicy(final OnPolicyListener policyListener) {
        ExtMain main = getExtMain();
        if (main == null) {
            if (policyListener != null) {
                policyListener.onPolicyFailure(new IllegalStateException("ext info is null"));
            }
            return;
        }
        GetPicUploadPolicyReq req = new GetPicUploadPolicyReq();
        req.setAppId(main.authorAppId);
        req.setExtUuid(main.extUuid);
        req.setPid(MiniAppProxy.getLiveInfoDelegate().getPresenterUid());
        req.setRoomId(MiniAppProxy.getLiveInfoDelegate().getRoomId());

        NetService.fetchPicUploadPolicy(req, new RequestCallback<GetPicUploadPolicyReq, GetPicUploadPolicyResp>() {

            @Override
            public void onSuccess(@NonNull GetPicUploadPolicyReq request, @NonNull GetPicUploadPolicyResp rsp) {
                if (policyListener != null) {
                    policyListener.onPolicySuccess(rsp);
                }
            }

            @Override
            public void onError(@NonNull GetPicUploadPolicyReq request, @Nullable Exception e) {
                if (policyListener != null) {
                    policyListener.onPolicyFailure(e);
                }
            }
        });
    }

    /**
     * Prepare to upload image by {@link #mOkHttpClient}.
     * @param resp          policy info
     * @param filePath      filePath
     */
    private void postImageToOSS(GetPicUploadPolicyResp resp, final String filePath) {
        // resolve suffix
        String suffix;
        // The suffix comes from the last dot in the whole path, e.g. "/sdcard/DCIM/a.jpg" gives
        // ".jpg". A path with no dot at all falls back to ".png".
        int index = filePath.lastIndexOf(".");
        if (index != -1) {
            suffix = filePath.substring(index);
        } else {
            HyExtLogger.error(TAG, "file path is illegal");
            suffix = ".png";
        }
        // resolve file name
        String fileName = "temp" + System.currentTimeMillis();
        // With an MD5, the name is its first 16 characters plus the suffix, so identical content
        // yields the same name. Without one, the "temp" + current millis name is kept, and it
        // carries no suffix.
        String fileMd5 = ReactIoUtils.getFileMd5(new File(filePath));
        if (!TextUtils.isEmpty(fileMd5)) {
            fileName = fileMd5.substring(0, 16) + suffix;
        } else {
            HyExtLogger.error(TAG, "file md5 is null");
        }
        // resolve dir
        String key = String.format(Locale.US, "%s%s", resp.uploadDir, fileName);
        // uploadDir and fileName are joined with no separator, so any slash must already end
        // uploadDir, e.g. "img/" + "0123456789abcdef.jpg".
        HyExtLogger.debug(TAG, "key=%s", key);

        HyExtLogger.debug(TAG, "prepare to upload file %s", filePath);
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), new File(filePath));

        // The form carries the key built above plus the policy, access id, callback and signature
        // returned by the policy service. The file goes last, named with fileName.
        MultipartBody multipartBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("key", key)
                .addFormDataPart("policy", resp.policy)
                .addFormDataPart("OSSAccessKeyId", resp.accessId)
                .addFormDataPart("success_action_status", "200")
                .addFormDataPart("callback", resp.callback)
                .addFormDataPart("signature", resp.signature)
                .addFormDataPart("file", fileName, requestBody)
                .build();

        Request request = new Request.Builder()
                .url(resp.uploadHost)
                .post(multipartBody)
                .build();

        // enqueue runs the callbacks below on an OkHttp thread, and the promise helpers they call
        // are synchronized against uploadImg.
        Call call = mOkHttpClient.newCall(request);
        HyExtLogger.debug(TAG, "start to upload file %s", filePath);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                HyExtLogger.error(TAG, "upload onFailure %s", filePath);
                // Network-level failures reject with code 100201.
                rejectImagePromise(100201, "upload failed", e);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                HyExtLogger.debug(TAG, "upload onResponse %s", filePath);
                // Success needs a 2xx status, a body and a JSON data object. For example
                // {"status":1,"data":{"fileUrl":"u"}} resolves {url:"u", status:1, msg:""},
                // because optString returns "" for a missing msg.
                if (response.isSuccessful() && response.body() != null) {
                    try {
                        String responseStr = response.body().string();
                        HyExtLogger.debug(TAG, "path=%s,response=%s", filePath, responseStr);
                        JSONObject json = new JSONObject(responseStr);
                        int status = json.optInt("status");
                        JSONObject data = json.optJSONObject("data");
                        String msg = json.optString("msg");
                        if (data != null) {
                            String fileUrl = data.optString("fileUrl");
                            WritableMap writableMap = Arguments.createMap();
                            writableMap.putString("url", fileUrl);
                            writableMap.putInt("status", status);
                            writableMap.putString("msg", msg);
                            HyExtLogger.debug(TAG, "get file url %s", fileUrl);
                            resolveImagePromise(writableMap);
                            return;
                        } else {
                            // A JSON reply without data rejects with status and msg run together,
                            // e.g. "status: 0msg: denied".
                            rejectImagePromise("status: " + status + "msg: " + msg);
                            return;
                        }
                    } catch (Exception e) {
                        // A read or parse error is only logged, and control falls through to the
                        // generic rejection below.
                        HyExtLogger.error(TAG, "upload %s failed %s", filePath, e);
                    }
                }
                HyExtLogger.error(TAG, "upload file %s failed", filePath);
                // The body is closed on this failure path before rejecting with the HTTP code and
                // the response description.
                if (response.body() != null) {
                    response.body().close();
                }
                rejectImagePromise("code: " + response.code() + "; " + response.toString());
            }
        });
    }

    /**
     * A new call first rejects any still-pending upload with "image request replaced". Each early
     * failure stores the new promise before rejecting, because the reject helpers act only on
     * mPromise. Once the picker is launched, the promise stays parked until onActivityResult, a
     * later replacement or bridge teardown settles it.
     */
    @ReactMethod
    public synchronized void uploadImg(Promise promise) {
        if (!tryCall("extsdk.fs.uploadImg", promise)) {
            return;
        }
        if (mPromise != null) {
            rejectImagePromise("image request replaced");
        }

        // A caller that is not logged in is rejected with code 10010.
        if (!MiniAppProxy.getLoginDelegate().isLoggedIn()) {
            HyExtLogger.error(TAG, "not login");
            mPromise = promise;
            rejectImagePromise(10010, "not login");
            return;
        }

        Activity activity = getCurrentActivity();
        if (activity == null) {
            mPromise = promise;
            rejectImagePromise(-1, "activity is null");
            return;
        }

        // Without READ_EXTERNAL_STORAGE this method rejects with -2; it does not ask for the
        // permission itself.
        int readPermissionCheck = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (readPermissionCheck != PackageManager.PERMISSION_GRANTED) {
            mPromise = promise;
            rejectImagePromise(-2, "system READ_EXTERNAL_STORAGE permission denied");
            return;
        }

        // The picker is started from this fragment with REQUEST_CODE_IMAGE (760), which is the
        // code onActivityResult looks for.
        Fragment fragment = ActivityResultHelper.getFragment(mReactInstanceManager);
        if (fragment != null) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
            fragment.startActivityForResult(Intent.createChooser(intent, "Choose Image"), REQUEST_CODE_IMAGE);
            mPromise = promise;
            return;
        }
        HyExtLogger.error(TAG, "can not get fragment");
        mPromise = promise;
        rejectImagePromise("can not get fragment");
    }

    /**
     * Each helper settles mPromise and then clears it, so a later settle call no longer refers to
     * the same promise.
     */
    private synchronized void resolveImagePromise(Object object) {
        ReactPromiseUtils.resolve(mPromise, object);
        mPromise = null;
    }

    /**
     * Rejections without an explicit code use 9014.
     */
    private synchronized void rejectImagePromise(String message) {
        ReactPromiseUtils.reject(mPromise, 9014, message);
        mPromise = null;
    }

    private synchronized void rejectImagePromise(int code, String message) {
        ReactPromiseUtils.reject(mPromise, code, message);
        mPromise = null;
    }

    private synchronized void rejectImagePromise(int code, String message, Throwable error) {
        ReactPromiseUtils.reject(mPromise, code, message, error);
        mPromise = null;
    }

    /**
     * Sends the event to JS through RCTDeviceEventEmitter. When the context or the emitter is
     * null, the event is logged and dropped.
     */
    public void dispatchEvent(String eventName, Object params) {
        ReactContext context = getReactApplicationContext();
        if (context == null) {
            ReactLog.logError(TAG, "context is null");
            return;
        }
        DeviceEventManagerModule.RCTDeviceEventEmitter emitter = context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class);
        if (emitter == null) {
            ReactLog.logError(TAG, "emitter is null");
            return;
        }
        emitter.emit(eventName, params);
    }

    /**
     * 检查离线包文件是否准备好.
     */
    @ReactMethod
    public void checkOfflineFileReady(ReadableMap readableMap, final Promise promise) {
        if (!tryCall("extsdk.fs.offlineFileReady", promise)) {
            return;
        }

        final String url = ReactHelper.getString(readableMap, "url", null);
        ExtMain extMain = getExtMain();
        ExtComEndpoint comEndpoint = getExtComEndpoint();
        // An empty url, a missing ext record or a missing endpoint rejects with -1 before any
        // resource is requested.
        if (TextUtils.isEmpty(url) || extMain == null || comEndpoint == null) {
            ReactPromiseUtils.reject(promise, -1, "url or ext info is null");
            return;
        }
        // The promise resolves at once with requestResource's boolean. Readiness arrives later as
        // a kOfflineFileReady event carrying {url}, and that event is sent the same way on
        // completion and on failure.
        boolean result = Singleton.getResourceManager().requestResource(extMain, comEndpoint, url, new FileReadyCallback() {
            @Override
            public void onCompleted() {
                HyExtLogger.debug(TAG, "onCompleted %s", url);
                WritableMap writableMap = Arguments.createMap();
                writableMap.putString("url", url);
                dispatchEvent(EVENT_FILE_READY, writableMap);
            }

            @Override
            public void onFailure() {
                HyExtLogger.debug(TAG, "onFailure %s", url);
                WritableMap writableMap = Arguments.createMap();
                writableMap.putString("url", url);
                dispatchEvent(EVENT_FILE_READY, writableMap);
            }
        });
        ReactPromiseUtils.resolve(promise, result);
    }

    /**
     * Adapts NetService's typed request callback into the two outcomes the upload flow in
     * onActivityResult handles.
     */
    interface OnPolicyListener {

        void onPolicySuccess(GetPicUploadPolicyResp policy);

        void onPolicyFailure(Throwable throwable);
    }
}
