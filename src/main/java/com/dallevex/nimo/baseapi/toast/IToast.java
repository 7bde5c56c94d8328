/*
 * Contract for a toast helper whose show methods take either literal text or a string resource id.
 * Variants add error, success, warning or info styling, explicit durations, tags and priorities.
 * makeToast and makeSpannableToast instead return a Toast object.
 */
package com.dallevex.nimo.baseapi.toast;

import android.content.Context;
import android.text.SpannableString;
import android.widget.Toast;

public interface IToast{
    long DEFAULT_DURATION = 3000L;

    int DEFAULT_PRIORITY = 233;

    /**
     * Show the view for the specified duration.
     */
    void showResourceWithDuration(int strResId, int duration);

    void showResource(int strResId);
    /**
     * Show the view for the specified duration.
     */
    void showTexWithDuration(String text, int duration);

    void showText(String text);

    void showError(String text);

    void showErrorResource(int strResId);

    void showSuccess(String text);

    void showSuccessResource(int strResId);

    void showWarning(String text);

    void showWarningResource(int strResId);

    void showInfo(String text);

    /**
     * Duration comes first here and in showTagged, unlike showTexWithDuration, where it follows
     * the text.
     */
    void showSpannable(int duration, SpannableString text);

    /**
     * Takes no Context, unlike showMessage, so any Context it uses has to come from the
     * implementation.
     */
    void showTagged(int duration, int priority, String tag, int strResId);

    /**
     * Show a custom Toast.
     */
    void showMessage(Context context, int duration, int priority, String tag, int strResId);

    /**
     * Show a custom Toast.
     */
    void showMessageWithFlag(Context context, int duration, int priority, String tag, boolean important, int strResId);

    Toast makeToast(Context context, int background_color_res, int duration, CharSequence message, int icon_res);

    Toast makeSpannableToast(int duration, SpannableString spannableString, int icon_res);
}
