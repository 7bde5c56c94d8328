/*
 * Shows or hides the soft keyboard for one EditText; a null EditText makes the call a no-op.
 */
package com.dallevex.nimo.common_utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyBoardUtil {

    public static void setKeyboardVisible(EditText editText, boolean isShow){
        if (editText != null) {
            // 输入键盘管理类
            InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            if (isShow) {
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                // The field is made focusable and focused before showing, since the input method
                // attaches to the focused view.
                editText.requestFocus();
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                // 强制显示输入法
                imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
            } else {
                // 有输入法开启则关闭
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                // Clearing focus after hiding stops the field from reopening the keyboard.
                editText.clearFocus();
            }
        }
    }
}
