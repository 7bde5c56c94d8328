/*
 * Shows a system marquee line for events of type 29. It takes the spannable text carried by the
 * event and puts a coloured system label and an icon in front of it. The result goes into a single
 * text view. The position-colour hook is empty, so the row keeps the text colour set in its
 * layout.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.commons.views.widget.VerticalImageSpan;
import com.dallevex.nimo.event.LivingRoomMessageEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.utils.BitmapUtils;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.ResourceUtils;

public class LivingRoomMarqueeViewHolder extends BaseLivingRoomViewHolder {
    private TextView messageView;

    public LivingRoomMarqueeViewHolder(Context context, View itemView, int viewType) {
        super(context, itemView, viewType);
        this.context = context;
        messageView = itemView.findViewById(R.id.tv_msg);
        applyTextShadow(messageView);
        // Text-direction setup is wrapped in a try block, so a failure is only logged and the
        // holder is still built.
        try {
            CommonUtil.setTextDirectionForLocale(messageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBindPosition(int colorRes) {

    }

    @Override
    public void bindMessage(LivingRoomMessageEvent event) {
        // Any other event type leaves the view untouched, and so does a null payload.
        if (event.type == 29) {
            SpannableStringBuilder temp = (SpannableStringBuilder) event.getData();
            if (temp != null) {
                String sysStr = ResourceUtils.getString(2131757799);
                // The positional placeholder is removed from the template, leaving only the label
                // text, which is then placed before the payload.
                sysStr = sysStr.replace("%1$s", "");
                SpannableStringBuilder sysSpannable = new SpannableStringBuilder(sysStr);
                int colorTemp = ResourceUtils.getColor(context, 2131100680);
                Bitmap bitmap = BitmapUtils.drawableToBitmap(ResourceUtils.getDrawable(2131233238));
                VerticalImageSpan span = new VerticalImageSpan(NiMoApplication.getContext(), bitmap, true);
                SpannableStringBuilder merged = sysSpannable.append(temp);
                // append returns the same builder, so merged.length() minus temp.length() is the
                // label length. For example, a 7-character label and a 20-character payload colour
                // only indexes 0 to 7, and the payload keeps its own spans.
                merged.setSpan(new ForegroundColorSpan(colorTemp), 0, merged.length() - temp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // the leading placeholder character carries the icon span
                SpannableStringBuilder builder = merged.insert(0, "0");
                // The colour span is exclusive at its start, so the insert pushes it to 1..8 in
                // that example, and the icon span covers only the inserted character.
                builder.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                messageView.setText(builder);
            }
        }
    }
}
