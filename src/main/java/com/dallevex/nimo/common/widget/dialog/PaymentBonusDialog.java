/*
 * Shows a recharge-bonus dialog whose top icon and unit icon depend on a numeric bonus type and
 * whose text shows the bonus amount. The base dialog gets its content from createContentView,
 * which inflates the layout, caches the four views, fills them through updateBonusViews, wires the
 * close text to dismiss, and registers for show-state callbacks so that a dismissal is passed on
 * to the optional PayDialogListener.
 */
package com.dallevex.nimo.common.widget.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.commons.ui.dialog.base.BaseDialog;

public class PaymentBonusDialog extends BaseDialog implements View.OnClickListener, BaseDialog.DialogShowStateListener{

    private View dialogView;
    private PayDialogListener listener;
    private ImageView topIcon,unitIcon;
    private TextView amountText;
    private TextView closeText;
    /**
     * Picks the icon pair in updateBonusViews: 2 and 3 have their own icons, and every other value
     * gets the diamond pair.
     */
    private int bonusType;
    private int amount;

    @Override
    public void onDialogShown() {

    }

    @Override
    public void onDialogDismissed() {
        if (listener != null){
            listener.onDialogDismissed();
        }
    }

    /**
     * Gets the dismissal passed on from onDialogDismissed; if no listener is set, the callback is
     * dropped.
     */
    public interface PayDialogListener {
        void onDialogDismissed();
    }

    /**
     * Returns this so it can be chained after the constructor.
     */
    public PaymentBonusDialog setListener(PayDialogListener listener) {
        this.listener = listener;
        return this;
    }


    public PaymentBonusDialog(Activity context,int bonusType, int amount) {
        super(context);
        this.bonusType = bonusType;
        this.amount = amount;
    }

    /**
     * Only stores the value; views already on screen keep the old icons until updateBonusViews
     * runs again.
     */
    public void setBonusType(int bonusType){
        this.bonusType = bonusType;
    }

    public void setAmount(int amount){
        this.amount = amount;
    }

    @Override
    protected View createContentView(Activity context, LayoutInflater inflater) {

        dialogView = inflater.inflate(R.layout.dialog_recharge_bonus_content, null);

        topIcon = dialogView.findViewById(R.id.iv_top_icon);
        unitIcon = dialogView.findViewById(R.id.iv_unit);
        amountText = dialogView.findViewById(R.id.tv_amount);
        closeText = dialogView.findViewById(R.id.tv_close);

        updateBonusViews();

        closeText.setOnClickListener(this);
        // Without this registration onDialogDismissed never runs and the listener is not told.
        setShowStateListener(this);

        return dialogView;
    }

    /**
     * Uses the views cached by createContentView, so it can only be called after the content has
     * been created.
     */
    public void updateBonusViews(){
        // 2: coin, 3: R diamond, otherwise diamond
        if (bonusType == 2){
            topIcon.setImageResource(R.drawable.ic_coin_recharge_success);
            unitIcon.setImageResource(R.drawable.ic_account_unit_coin);
        } else if (bonusType == 3) {
            topIcon.setImageResource(R.drawable.ic_r_diamond_recharge_success);
            unitIcon.setImageResource(R.drawable.ic_account_unit_r_diamond);
        } else {
            topIcon.setImageResource(R.drawable.ic_diamond_recharge_success);
            unitIcon.setImageResource(R.drawable.ic_account_unit_diamond);
        }
        amountText.setText(String.valueOf(amount));
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_close:
                this.dismiss();
                break;
            default:
                break;
        }
    }
}
