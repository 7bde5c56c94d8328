/*
 * Shows a confirmation dialog for installing one dynamic feature and, once the user agrees, asks
 * FeatureManager to start the install. The feature name and dialog text arrive as intent extras
 * read in onCreate, and onStart then shows the dialog or finishes at once when no feature name was
 * passed. While resumed, the activity listens to install session updates: a status requiring user
 * confirmation launches the Play confirmation flow with request code 1005, and the other listed
 * statuses close the activity. finish is overridden to suppress the exit animation.
 */
package com.dallevex.nimo.common.dynamicFeature;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.play.core.splitinstall.SplitInstallException;
import com.google.android.play.core.splitinstall.SplitInstallSessionState;
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.Feature;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.commons.ui.dialog.base.BaseDialog;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;

/**
 * @Description: 组件下载确认弹窗页面
 */
public class FeatureDownloadConfirmActivity extends AppCompatActivity {
    public static final String TAG = "ConfirmActivity";

    /**
     * Intent extra keys, both filled by FeatureManager.startConfirmActivity.
     */
    public static final String EXTRA_FEATURE = "feature";
    public static final String EXTRA_CONFIRM_TEXT = "confirmText";

    private String featureName;
    private String confirmText;

    /**
     * Closes the activity on every status from 0 to 9 except 8, and launches the Play confirmation
     * dialog for 8; statuses outside that range are ignored.
     */
    private final SplitInstallStateUpdatedListener installStateListener = new SplitInstallStateUpdatedListener() {
        @Override
        public void onStateUpdate(SplitInstallSessionState state) {
            switch (state.status()) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 9:
                    finish();
                    break;
                // 需要用户确认
                case 8:
                    try {
                        LogUtil.e(TAG, "REQUIRES_USER_CONFIRMATION");
                        // The request code 1005 must match the check in onActivityResult, and
                        // because the dialog is started from this activity its result returns
                        // here.
                        FeatureManager.getInstance().getSplitInstallManager().startConfirmationDialogForResult(state, FeatureDownloadConfirmActivity.this, 1005);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            featureName = intent.getStringExtra(EXTRA_FEATURE);
            confirmText = intent.getStringExtra(EXTRA_CONFIRM_TEXT);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so the dialog is shown again whenever the activity comes back to
        // the foreground.
        if (!TextUtils.isEmpty(featureName)) {
            showConfirmDialog(featureName, confirmText);
        } else {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered in onResume and removed in onPause, so session updates are only handled while
        // the activity is in the foreground.
        FeatureManager.getInstance().getSplitInstallManager().registerListener(installStateListener);
    }

    @Override
    protected void onPause() {
        super.onPause();
        FeatureManager.getInstance().getSplitInstallManager().unregisterListener(installStateListener);
    }

    /**
     * The dialog is built non-cancelable, which leaves its two buttons as the way out, and both
     * buttons dismiss it before acting.
     */
    private void showConfirmDialog(final String feature, String confirmText) {
        new CommonTextDialog(this)
                .setMessage(confirmText)
                .setPositiveText((CharSequence) ResourceUtils.getString5(R.string.stream_tool2))
                .setNegativeText(ResourceUtils.getString5(R.string.cancel))
                .setDialogButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                    @Override
                    public void onNegativeClick(BaseCommonDialog dialog, View view) {
                        dialog.dismiss();
                        finish();
                    }

                    @Override
                    public void onPositiveClick(BaseCommonDialog dialog, View view) {
                        dialog.dismiss();
                        if (Feature.streamer_assist.name().equals(feature)) {
                            DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/streamtool_install", null);
                        }
                        // The activity is not finished here: it stays open until the session
                        // listener reports a status or the failure callback closes it. If the
                        // feature is already installed or pending, requestInstall returns without
                        // calling either listener.
                        FeatureManager.getInstance().requestInstall(feature, new OnSuccessListener<Integer>() {
                            @Override
                            public void onSuccess(Integer sessionId) {
                                LogUtil.e(TAG, feature + "onSuccess:" + sessionId);
                            }
                        }, new OnFailureListener() {
                            @Override
                            public void onFailure(Exception e) {
                                LogUtil.e(TAG, "onFailure:" + e.getMessage());
                                // The failure can arrive after the activity is gone, so the toast
                                // and finish are skipped in that case, while the error code is
                                // still logged.
                                if (!CommonViewUtil.isActivityDestroyed(FeatureDownloadConfirmActivity.this)) {
                                    ToastUtil.showShortResource2(R.string.common_show_exception);
                                    finish();
                                }
                                if (e instanceof SplitInstallException) {
                                    SplitInstallException splitInstallException = (SplitInstallException) e;
                                    LogUtil.e(TAG, "SplitInstallException:" + splitInstallException.getErrorCode());
                                    splitInstallException.getErrorCode();
                                }
                            }
                        });
                    }
                }).setShowStateListener(new BaseDialog.DialogShowStateListener() {
            @Override
            public void onDialogShown() {
                // Page-show tracking, like the install click tracking, is limited to the streamer
                // assist feature.
                if (Feature.streamer_assist.name().equals(feature)) {
                    DataTrackerManager.getInstance().trackEventWithoutExtra("sys/pageshow/streamtool_windows", null);
                }
            }

            @Override
            public void onDialogDismissed() {

            }
        }).setCancelable(false).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only logs the outcome of the confirmation; the install itself is followed through
        // session updates.
        if (requestCode == 1005) {
            if (resultCode == Activity.RESULT_OK) {
                LogUtil.e(TAG, "onActivityResult: ok");
            } else {
                LogUtil.e(TAG, "onActivityResult: fail");
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Zero animation resources turn off the exit transition, so the dialog host closes without
        // one.
        overridePendingTransition(0, 0);
    }
}
