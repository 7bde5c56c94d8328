/*
 * Shows an error overlay on top of the player, with a reason text, a retry or back text and a back
 * icon. It picks what to show from three inputs: the network state, player failures, and integer
 * codes pushed into the shared group value under "error_show". onConsumerBind binds the views and
 * registers the group listener, and onConsumerUnbind undoes both, so unbind must follow a bind.
 * errorState records which kind of error is on screen and decides what a click does.
 * setErrorVisible is the one place that toggles the overlay, updates errorShown, resets errorState
 * on hide and mirrors visibility back into "error_show".
 */
package com.dallevex.nimo.demand.consumer;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dallevex.nimo.R;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.DataSource;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.NiMoBundlePool;
import com.dallevex.nimo.libnimoplayer.nimoplayer.consumer.BaseUiConsumer;
import com.dallevex.nimo.libnimoplayer.nimoplayer.consumer.IOnGroupValueUpdateListener;
import com.dallevex.nimo.libnimoplayer.nimoplayer.utils.NetworkUtils;
import com.dallevex.nimo.utils.ResourceUtils;

import huya.com.libcommon.utils.SystemUI;

/**
 * 错误ui事件消费者.
 */
public class ErrorUiConsumer extends BaseUiConsumer {
    /**
     * STATE_UNSET marks a player failure from onErrorEvent. Together with STATE_NETWORK_ERROR, it
     * is one of the two states that retry() acts on. States 2 to 5 are content errors, where a
     * click on the text reports the back event instead of retrying.
     */
    private static final int STATE_UNSET = -1;
    private static final int STATE_NORMAL = 0;
    private static final int STATE_NETWORK_ERROR = 1;
    private static final int STATE_NO_VIDEO = 2;//视频不存在
    private static final int STATE_UNPUBLISHED = 3;//视频未发布
    private static final int STATE_VERIFYING = 4;//视频转码中
    private static final int STATE_VERIFY_FAILED = 5;//视频审核失败

    /**
     * Starts at STATE_NORMAL and returns to it whenever setErrorVisible(false) runs.
     */
    private int errorState = STATE_NORMAL;
    /**
     * Captured from "int_arg1" on player event -99019 and reset to 0 on -99001. It is sent as
     * "int_data" with every retry request.
     */
    private int intArg;

    private Unbinder unbinder;
    /**
     * Mirrors the last setErrorVisible call. It stops onErrorEvent from replacing an overlay that
     * is already up, and it lets onValueEvent detect that the network came back while an error was
     * showing.
     */
    private boolean errorShown;

    @BindView(R.id.error_reason)
    TextView mErrorReason;
    @BindView(R.id.error_retry)
    TextView mRetry;
    @BindView(R.id.error_back_icon)
    ImageView mBackIcon;

    private IOnGroupValueUpdateListener groupListener = new IOnGroupValueUpdateListener() {

        @Override
        public String[] filterKeys() {
            return new String[]{"error_show"};
        }

        @Override
        public void onValueUpdate(String key, Object value) {
            switch (key) {
                case "error_show":
                    if (value instanceof Integer) {
                        showErrorForCode((Integer) value);
                    }
                    break;
            }
        }
    };

    public ErrorUiConsumer(Context context) {
        super(context);
    }

    @Override
    public void onConsumerBind() {
        super.onConsumerBind();
        // Views are bound before the listener is registered, because the listener can call
        // showErrorForCode, which writes to mErrorReason.
        unbinder = ButterKnife.bind(this, getView());
        getGroupValue().registerOnGroupValueUpdateListener(groupListener);
    }

    @Override
    protected void onConsumerAttached() {
        super.onConsumerAttached();
        // Reads the current network state on attach, so a device that is already offline shows the
        // network error at once.
        updateErrorByNetwork(NetworkUtils.getNetworkState(getContext()));
    }

    @Override
    public void onConsumerUnbind() {
        super.onConsumerUnbind();
        // A second unbind without a new bind throws IllegalStateException from the binding class.
        unbinder.unbind();
        getGroupValue().unregisterOnGroupValueUpdateListener(groupListener);
    }

    @OnClick({R.id.error_back_icon, R.id.error_retry, R.id.error_reason})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.error_back_icon:
                // report the back click
                notifyConsumerEvent(-1000, null);
                break;
            case R.id.error_reason:
            case R.id.error_retry:
                // Retrying cannot fix a content error, so these states send the same -1000 event
                // as the back icon. Every other state retries, but only while the network is
                // available; offline, the click does nothing.
                switch (errorState) {
                    case STATE_NO_VIDEO://视频不存在
                    case STATE_UNPUBLISHED://视频未发布
                    case STATE_VERIFYING://视频转码中
                    case STATE_VERIFY_FAILED://视频审核失败
                        notifyConsumerEvent(-1000, null);
                        break;
                    default:
                        if (NetworkUtils.isNetworkAvailable(getContext())) {
                            retry();
                        }
                        break;
                }

                break;
        }

    }

    /**
     * Only a player failure (STATE_UNSET) or a network error hides the overlay and requests a
     * retry. For STATE_NORMAL the pooled bundle is obtained but nothing is sent. Hiding first also
     * resets errorState to NORMAL before the request goes out.
     */
    private void retry() {
        Bundle bundle = NiMoBundlePool.obtain();
        bundle.putInt("int_data", intArg);

        switch (errorState) {
            case STATE_UNSET:
            case STATE_NETWORK_ERROR:
                setErrorVisible(false);
                requestRetry(bundle);
                break;


        }
    }

    @Override
    public void onValueEvent(String key, Object value) {
        super.onValueEvent(key, value);
        if ("network_state".equals(key)) {
            DataSource dataSource = (DataSource) getGroupValue().get("data_source");
            // Unboxing requires an Integer value for "network_state"; a null value throws.
            int state = (int) value;
            // State 1 while an error is showing and a data source exists counts as recovery. Two
            // private events go to "upload_data_consumer": -205 carrying false, then -204. A retry
            // request carrying intArg follows. updateErrorByNetwork still runs afterwards, in
            // every case.
            if (state == 1 && errorShown && dataSource != null) {//原来是无网，回到有网
                Bundle bundle = NiMoBundlePool.obtain();
                bundle.putInt("int_data", intArg);

                Bundle uploadOff = NiMoBundlePool.obtain();
                uploadOff.putBoolean("bool_data", false);
                sendPrivateEvent("upload_data_consumer", -205, uploadOff);
                sendPrivateEvent("upload_data_consumer", -204, null);
                requestRetry(bundle);
            }

            updateErrorByNetwork(state);
        }
    }

    private void updateErrorByNetwork(int state) {
        // The whole update is skipped when the group boolean "network_resource" is false; a
        // missing value counts as true.
        if (!getGroupValue().getBoolean("network_resource", true)) {
            return;
        }
        // A negative state shows the network error, a positive one reapplies or clears, and zero
        // changes nothing. Example: after a player failure (STATE_UNSET), state 1 reaches the
        // default branch, which hides the overlay and sets errorState to NORMAL.
        if (state < 0) {
            errorState = STATE_NETWORK_ERROR;
            setErrorReason(ResourceUtils.getString5(R.string.video_page_update8));

            setRetryText(ResourceUtils.getString5(R.string.alert_refresh), true);
            setErrorVisible(true);
        } else if (state > 0) {
            // Content errors are shown again with their own text, so they survive a network change
            // rather than being cleared by it.
            switch (errorState) {
                case STATE_NO_VIDEO://视频不存在
                    setErrorReason(ResourceUtils.getString5(R.string.videopage_nothing));
                    setRetryText(ResourceUtils.getString5(R.string.alert_back_homepage), false);
                    setErrorVisible(true);
                    break;
                case STATE_UNPUBLISHED://视频未发布
                    setErrorReason(ResourceUtils.getString5(R.string.videopage_unpublished));
                    setRetryText(ResourceUtils.getString5(R.string.alert_back_homepage), false);
                    setErrorVisible(true);
                    break;
                case STATE_VERIFYING://视频转码中
                    setErrorReason(ResourceUtils.getString5(R.string.video_verifying));
                    setRetryText(ResourceUtils.getString5(R.string.alert_back_homepage), false);
                    setErrorVisible(true);
                    break;
                case STATE_VERIFY_FAILED://视频审核失败
                    setErrorReason(ResourceUtils.getString5(R.string.video_verifyfail));
                    setRetryText(ResourceUtils.getString5(R.string.alert_back_homepage), false);
                    setErrorVisible(true);
                    break;
                default:
                    if (errorShown) {
                        setErrorVisible(false);
                    }
                    break;

            }


        }
    }

    private void setErrorReason(String reason) {
        mErrorReason.setText(reason);
    }

    private void setRetryText(String text, boolean blue) {
        mRetry.setText(text);
    }

    /**
     * 设置错误是否可见
     */
    public void setErrorVisible(boolean visible) {
        errorShown = visible;
        // GONE rather than INVISIBLE, so the hidden overlay takes no layout space.
        this.setConsumerVisibility(visible ? View.VISIBLE : View.GONE);
        // Showing fires consumer event -1003. Callers must therefore set errorState before calling
        // with true, as showErrorForCode does, because only a call with false touches errorState.
        if (!visible) {
            errorState = STATE_NORMAL;
        } else {
            notifyConsumerEvent(-1003, null);
        }
        getGroupValue().putBoolean("error_show", visible);
    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        switch (eventCode) {
            case -99019:
                // The bundle must be non-null for this event.
                intArg = bundle.getInt("int_arg1");
                break;
            case -99001:
                intArg = 0;
                // Clears intArg, then re-evaluates the overlay against the current network state.
                updateErrorByNetwork(NetworkUtils.getNetworkState(getContext()));
                break;
        }
    }

    /**
     * 播放器失败
     */
    @Override
    public void onErrorEvent(int code, Bundle bundle) {
        // errorState becomes UNSET even when an overlay is already up. A later click on the text
        // then takes the retry path, while the text shown is only replaced when nothing was
        // visible.
        errorState = STATE_UNSET;
        if (!errorShown) {
            setErrorReason(ResourceUtils.getString5(R.string.video_page_update7));
            setRetryText(ResourceUtils.getString5(R.string.alert_refresh), true);
            setErrorVisible(true);
        }
    }

    @Override
    public void onConsumerEvent(int eventCode, Bundle bundle) {
        switch (eventCode) {
            case 1004:
                // The top padding is applied only in landscape. There, "bool_data" true pads by
                // the status bar height, and false removes the padding. The bundle must be
                // non-null.
                if (!getGroupValue().getBoolean("isLandscape")) {
                    return;
                }
                boolean isFull = bundle.getBoolean("bool_data");

                View view = getView();
                if (view != null) {
                    view.setPadding(0, isFull ? SystemUI.getStatusBarHeight() : 0, 0, 0);
                }
                break;
        }

    }

    @Override

    public View onCreateConsumerView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.demand_error_ui_consumer, parent, false);
    }

    @Override
    public int getConsumerLevel() {
        return levelLow(0);
    }

    /**
     * Maps a code to a state and a reason. An unlisted code keeps the generic video_page_update7
     * reason and leaves errorState as it was, yet still shows the back-homepage text. Example:
     * code 4 sets STATE_UNPUBLISHED with the videopage_unpublished text.
     */
    private void showErrorForCode(int code) {
        String reason = ResourceUtils.getString5(R.string.video_page_update7);
        switch (code) {
            case 11086://视频不存在
                errorState = STATE_NO_VIDEO;
                reason = ResourceUtils.getString5(R.string.videopage_nothing);
                break;
            case 4://视频未发布
                errorState = STATE_UNPUBLISHED;
                reason = ResourceUtils.getString5(R.string.videopage_unpublished);
                break;
            case 2://视频转码中
                errorState = STATE_VERIFYING;
                reason = ResourceUtils.getString5(R.string.video_verifying);
                break;
            case 3://视频审核失败
                errorState = STATE_VERIFY_FAILED;
                reason = ResourceUtils.getString5(R.string.video_verifyfail);
                break;
        }
        setErrorReason(reason);
        setRetryText(ResourceUtils.getString5(R.string.alert_back_homepage), false);
        setErrorVisible(true);
    }
}
