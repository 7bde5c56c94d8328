/*
 * Shows a recharge progress dialog that moves through four states (recharging, success, failure,
 * pending review) and reports the stored state to a listener when it is dismissed. The
 * constructor's type picks the success icon. createContentView caches the views and draws the
 * current state. setState redraws at once only while the dialog is showing; otherwise the state is
 * just stored, and createContentView applies it when it runs. The dialog registers itself as its
 * own show-state listener so that dismissal can forward the state.
 */
package com.dallevex.nimo.common.widget.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.commons.ui.dialog.base.BaseDialog;

/**
 * 监听支付验二级弹窗
 */
public class PaymentDialog extends BaseDialog implements View.OnClickListener, BaseDialog.DialogShowStateListener {

    /**充值中*/
    public static final int STATUS_RECHARGING = 1;

    /**充值成功*/
    public static final int STATUS_SUCCESS = 2;

    /**充值失败*/
    public static final int STATUS_FAIL = 3;

    /**充值等待审核*/
    public static final int STATUS_REVIEW = 4;

    private View contentView;
    /**
     * Picks the success icon in createContentView: 2 and 3 each select their own drawable, and any
     * other value uses the default diamond icon.
     */
    private int type;
    /**
     * Starts as STATUS_RECHARGING, so a dialog built without calling setState shows the spinning
     * progress UI.
     */
    private int state = STATUS_RECHARGING;
    private PayDialogListener listener;

    /**
     * These view references stay null until createContentView runs. updateState depends on them,
     * which is why setState only calls it while the dialog is showing.
     */
    private ImageView icon;
    private ImageView iconProgress;
    private ImageView iconShadow;
    private ImageView iconSuccess;
    private ImageView iconPending;
    private TextView statusText;
    private TextView tipsText;
    private TextView closeView;

    public PaymentDialog(Activity context, int type) {
        super(context);
        this.type = type;
    }

    @Override
    protected View createContentView(Activity context, LayoutInflater inflater) {
        contentView = inflater.inflate(R.layout.dialog_recharge_content, null);
        icon = contentView.findViewById(R.id.iv_icon);
        iconProgress = contentView.findViewById(R.id.iv_icon_progress);
        iconShadow = contentView.findViewById(R.id.iv_icon_shadow);
        iconSuccess = contentView.findViewById(R.id.iv_icon_success);
        iconPending = contentView.findViewById(R.id.iv_icon_pending);
        if (type == 2) {
            iconSuccess.setImageResource(R.drawable.ic_coin_recharge_success);
        } else if (type == 3) {
            iconSuccess.setImageResource(R.drawable.ic_r_diamond_recharge_success);
        } else {
            iconSuccess.setImageResource(R.drawable.ic_diamond_recharge_success);
        }

        statusText = contentView.findViewById(R.id.tv_recharge_status);
        tipsText = contentView.findViewById(R.id.tv_recharge_tips);

        closeView = contentView.findViewById(R.id.tv_close);
        closeView.setOnClickListener(this);

        // Registering itself means onDialogDismissed runs on close, so the listener receives the
        // final state.
        setShowStateListener(this);

        // Draws any state that was set before the views existed.
        updateState(state);

        return contentView;
    }

    /**
     * 设置充值状态{@link PaymentDialog#STATUS_RECHARGING}
     * {@link PaymentDialog#STATUS_SUCCESS}
     * {@link PaymentDialog#STATUS_FAIL}
     * {@link PaymentDialog#STATUS_REVIEW}
     **/
    public PaymentDialog setState(int state) {
        // The state is stored even when the dialog is not showing, so createContentView can draw
        // it and onDialogDismissed can report it.
        this.state = state;
        if (isShowing()) {
            updateState(state);
        }
        return this;
    }

    /**
     * 设置状态变更监听器
     */
    public PaymentDialog setListener(PayDialogListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Every branch sets the visibility of all eight views, so moving from any state to another
     * leaves nothing stale. A value that matches none of the constants changes nothing. While
     * recharging, the close button is hidden.
     */
    private void updateState(int state) {
        if (state == STATUS_RECHARGING) {
            // 充值中ui
            closeView.setVisibility(View.GONE);
            icon.setVisibility(View.VISIBLE);
            icon.setImageResource(R.drawable.ic_recharging);
            iconProgress.setVisibility(View.VISIBLE);
            iconProgress.setImageResource(R.drawable.ic_recharging_progress);
            iconShadow.setVisibility(View.VISIBLE);
            iconShadow.setImageResource(R.drawable.ic_recharging_shadow);
            iconSuccess.setVisibility(View.GONE);
            iconPending.setVisibility(View.GONE);
            statusText.setVisibility(View.VISIBLE);
            statusText.setText(R.string.dialog_recharging);
            tipsText.setVisibility(View.INVISIBLE);
            // Rotates from 360 to 0 degrees around the view's center, which is counter-clockwise,
            // one full turn every 2000 ms. It repeats until a later state cancels it.
            RotateAnimation rotate = new RotateAnimation(360f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotate.setDuration(2000);
            rotate.setRepeatCount(Animation.INFINITE);
            iconProgress.startAnimation(rotate);
        } else if (state == STATUS_SUCCESS) {
            // 充值成功ui
            closeView.setVisibility(View.VISIBLE);
            icon.setVisibility(View.GONE);
            iconProgress.setVisibility(View.GONE);
            // Stops the spinner started by the recharging state. The null check covers reaching
            // this state without ever having been in the recharging state.
            if (iconProgress.getAnimation() != null) {
                iconProgress.getAnimation().cancel();
            }
            iconShadow.setVisibility(View.GONE);
            iconSuccess.setVisibility(View.VISIBLE);
            iconPending.setVisibility(View.GONE);
            statusText.setVisibility(View.VISIBLE);
            statusText.setText(R.string.dialog_recharge_success);
            tipsText.setVisibility(View.VISIBLE);
            tipsText.setText(R.string.recharge_window_tips1);
        } else if (state == STATUS_FAIL) {
            // 充值失败ui
            closeView.setVisibility(View.VISIBLE);
            icon.setVisibility(View.VISIBLE);
            icon.setImageResource(R.drawable.ic_recharge_fail);
            iconProgress.setVisibility(View.GONE);
            if (iconProgress.getAnimation() != null) {
                iconProgress.getAnimation().cancel();
            }
            iconShadow.setVisibility(View.VISIBLE);
            iconShadow.setImageResource(R.drawable.ic_recharge_fail_shadow);
            iconSuccess.setVisibility(View.GONE);
            iconPending.setVisibility(View.GONE);
            statusText.setVisibility(View.VISIBLE);
            statusText.setText(R.string.dialog_recharge_fail);
            tipsText.setVisibility(View.VISIBLE);
            tipsText.setText(R.string.recharge_window_tips1);

        } else if (state == STATUS_REVIEW) {
            // 充值待审核ui
            closeView.setVisibility(View.VISIBLE);
            icon.setVisibility(View.GONE);
            iconProgress.setVisibility(View.GONE);
            if (iconProgress.getAnimation() != null) {
                iconProgress.getAnimation().cancel();
            }
            iconShadow.setVisibility(View.GONE);
            iconSuccess.setVisibility(View.GONE);
            iconPending.setVisibility(View.VISIBLE);
            statusText.setVisibility(View.VISIBLE);
            statusText.setText(R.string.fans_emoji_review);
            tipsText.setVisibility(View.VISIBLE);
            tipsText.setText(R.string.recharge_window_tips2);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Close only dismisses the dialog; the listener is notified afterwards through
        // onDialogDismissed.
        if (id == R.id.tv_close) {
            dismiss();
        }
    }

    /**
     * Nothing is needed on show; the method exists only to satisfy DialogShowStateListener.
     */
    @Override
    public void onDialogShown() {

    }

    @Override
    public void onDialogDismissed() {
        // Reports whatever state is stored at dismissal. For example, after
        // setState(STATUS_SUCCESS) and a tap on close, the listener receives 2.
        if (listener != null) {
            this.listener.onStateChanged(state);
        }
    }

    /**
     * Receives the stored state value once the dialog has been dismissed.
     */
    public interface PayDialogListener {
        void onStateChanged(int state);
    }
}
