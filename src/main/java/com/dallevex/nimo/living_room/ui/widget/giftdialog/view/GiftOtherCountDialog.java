/*
 * Shows a popup at the bottom of the window where the user types a custom gift count, and passes
 * the number to an OnCountListener. show opens the popup and raises the keyboard; confirming
 * reports any non-empty input, clears it, hides the keyboard and dismisses. The text watcher
 * clears any text that starts with "0", so a reported count never has a leading zero.
 */
package com.dallevex.nimo.living_room.ui.widget.giftdialog.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.utils.CommonUtil;

public class GiftOtherCountDialog {

    private PopupWindow popup;
    private Context context;
    private EditText countInput;
    private TextView confirmButton;
    private OnCountListener listener;

    public GiftOtherCountDialog(Context context, OnCountListener listener) {
        this.context = context;
        this.listener = listener;
        View popupContainer = LayoutInflater.from(this.context).inflate(R.layout.gift_other_count_dialog, null);
        countInput = (EditText) popupContainer.findViewById(R.id.et_count);
        confirmButton = (TextView) popupContainer.findViewById(R.id.tv_confirm);

        // Full screen width with a focusable popup, so the EditText can take keyboard input; a
        // transparent background and outside touches let a tap outside dismiss it.
        popup = new PopupWindow(popupContainer, CommonUtil.getScreenWidth(context), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(true);//设置外面点击消失
        popup.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        popup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String countStr = countInput.getText().toString();
                // Empty input is not reported, but the field is still cleared and the popup still
                // closes.
                if (!TextUtils.isEmpty(countStr)) {
                    int count = Integer.parseInt(countStr);
                    listener.onCountSelected(count);
                }
                countInput.setText("");
                setInputFocus(countInput, false);
                popup.dismiss();
            }
        });

        countInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = s.toString();
                // Clearing input that starts with 0 keeps counts such as "05" or a lone "0" from
                // being entered.
                if (text.startsWith("0")) {
                    countInput.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Focus and the soft keyboard are switched together; disabling makes the field unfocusable so
     * the keyboard does not come back.
     */
    private void setInputFocus(EditText editText, boolean enable) {
        if (editText == null) {
            return;
        }

        editText.setFocusable(enable);
        editText.setFocusableInTouchMode(enable);
        InputMethodManager imm = (InputMethodManager) NiMoApplication.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (enable) {
            editText.requestFocus();
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        } else {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    public void show() {
        if (!popup.isShowing()) {
            // Expects an Activity context, as the popup is anchored to its decor view; calling
            // show while the popup is open does nothing.
            popup.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            setInputFocus(countInput, true);
        }
    }

    public interface OnCountListener {
        void onCountSelected(int count);
    }
}
