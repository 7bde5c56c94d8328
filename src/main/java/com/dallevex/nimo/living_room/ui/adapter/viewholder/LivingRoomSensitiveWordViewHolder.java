/*
 * Shows a system notice for events of type 2. A replacement-word string is formatted into the
 * system template, and the result is passed with the template's first placeholder offset to
 * handleSysMsg before it is shown. The holder keeps its own copy of the constructor context, which
 * it uses for the position text colour.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import com.dallevex.nimo.event.LivingRoomMessageEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.utils.ResourceUtils;

public class LivingRoomSensitiveWordViewHolder extends BaseLivingRoomViewHolder{
    
    private TextView messageView;
    private Context holderContext;

    public LivingRoomSensitiveWordViewHolder(Context context, View itemView, int viewType) {
        super(context, itemView, viewType);
        holderContext = context;
        messageView = itemView.findViewById(R.id.tv_notice);
        applyTextShadow(messageView);
    }

    @Override
    public void onBindPosition(int colorRes) {
        if (messageView != null) {
            // Both views and colours are checked for null so that a layout without tv_notice binds
            // without error.
            messageView.setTextColor(ResourceUtils.getColor(holderContext, colorRes));
        }
    }

    @Override
    public void bindMessage(LivingRoomMessageEvent event) {
        if (event.type == 2) {
            String replaceWord = ResourceUtils.getString(2131757460);
            String template = ResourceUtils.getString(2131757799);
            // After formatting, the replacement word starts where the first % was in the template,
            // which is why titleStart is read from the template rather than from the formatted
            // text.
            replaceWord = String.format(template, replaceWord);
            SpannableStringBuilder ssb =  new SpannableStringBuilder(replaceWord);
            int titleStart = template.indexOf("%");
            // handleSysMsg changes ssb in place, so it must run before setText for its spans to
            // appear.
            handleSysMsg(titleStart, ssb);
            if (messageView != null) {
                messageView.setText(ssb);
            }
        }
    }

    private void showIconText(String text) {
        SpannableString ss1=new SpannableString("[icon]" + text);
        Drawable drawable = ResourceUtils.getDrawable(holderContext, 2131232359);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        ImageSpan span = new ImageSpan(drawable, -100);
        ss1.setSpan(span, 0, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        if (messageView != null) {
            messageView.setText(ss1);
        }
    }
}
