/*
 * Shows a box with an icon and a redeem code that the user can copy to the clipboard, plus a tip
 * text whose leading part is a link. createContentView builds the view and keeps the icon and code
 * views, which setCode and loadIcon fill afterwards, so those two must be called once the content
 * view exists. The copy button and the close button both put the current code on the clipboard and
 * show a toast; the close button also dismisses the dialog. Tapping the link opens the message
 * center through PageFly and records a tracking event.
 */
package com.dallevex.nimo.common.widget.dialog;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dallevex.nimo.R;
import com.dallevex.nimo.commons.ui.dialog.base.BaseDialog;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;

import huya.com.image.manager.ImageLoadManager;

public class SpecialBoxDialog extends BaseDialog {
    private static final String TAG = "SpecialBoxDialog";
    private TextView codeView;
    private ImageView iconView;
    private String code;

    public SpecialBoxDialog(Activity ac) {
        super(ac);
    }

    @Override
    protected View createContentView(Activity ac, LayoutInflater inflater) {
        // Looked up once and captured by both click handlers; when the service is missing, neither
        // handler copies or shows a toast, though close still dismisses.
        ClipboardManager clipboard = (ClipboardManager) ac.getSystemService(Context.CLIPBOARD_SERVICE);
        View view = inflater.inflate(R.layout.layout_special_box_dialog, null);
        ImageView closeView = view.findViewById(R.id.close_btn);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (clipboard != null) {
                    // Reads the code field at click time, so the value from the latest setCode is
                    // used; before any setCode it is null.
                    ClipData clip = ClipData.newPlainText("redeem code", code);
                    clipboard.setPrimaryClip(clip);
                    ToastUtil.showShortResource(R.string.live_specialcoin_guidecopytoast);
                }
            }
        });
        iconView = view.findViewById(R.id.icon);
        codeView = view.findViewById(R.id.code);
        TextView copyView = view.findViewById(R.id.copy);
        copyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clipboard != null) {
                    ClipData clip = ClipData.newPlainText("redeem code", code);
                    clipboard.setPrimaryClip(clip);
                    ToastUtil.showShortResource(R.string.live_specialcoin_guidecopytoast);
                }
                // Unlike close, the copy button logs a tracking event, even when there is no
                // clipboard.
                DataTrackerManager.getInstance().trackEventWithoutExtra("live_specialcoin_guidecopy", null);
            }
        });
        TextView descriptionView = view.findViewById(R.id.description);
        String tm = ResourceUtils.getString5(R.string.live_specialcoin_guidemessage);
        String tips = ResourceUtils.getString5(R.string.live_specialcoin_guidetips);
        SpannableString ss = new SpannableString(tips);
        // The span covers the first tm.length() characters of the tips text, so the message string
        // must be no longer than tips; setSpan throws for an end beyond the text.
        ss.setSpan(new TextSpan(), 0, tm.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        descriptionView.setText(ss);

        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        descriptionView.setMovementMethod(LinkMovementMethod.getInstance());


        return view;
    }

    public void setCode(String code) {
        LogUtil.error(TAG, "CODETEXT set");
        this.code = code;

        // codeView is assigned only in createContentView, so calling this earlier fails on a null
        // view.
        codeView.setText(code);
    }

    public void loadIcon(String url) {
        ImageLoadManager.getInstance().with(iconView.getContext()).placeHolder(R.drawable.ic_game_gift).url(url).into(iconView);
    }

    private static class TextSpan extends ClickableSpan {

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(true);

            ds.setColor(Color.parseColor("#ff884dff"));
        }

        @Override
        public void onClick(@NonNull View widget) {
            PageFly.startPage(widget.getContext(), "com.dallevex.nimo.imessage.ui.ImMessageCenterActivity");
            DataTrackerManager.getInstance().trackEventWithoutExtra("live_specialcoin_guidenews", null);
        }
    }
}
