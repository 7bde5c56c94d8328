/*
 * Draws a new-user enter-room announcement into a bitmap and posts it as a GiftEffectEvent. While
 * attached, the view listens for GameEnterBarrageEvent. It handles only events that arrive while
 * enabled is true and whose userCount is 1037. For those, it formats the notice's rank and
 * nickname into the layout's text view, and takeSnapshot then renders the laid-out view into a
 * cached or newly allocated bitmap for the event.
 */
package com.dallevex.nimo.living_room.ui.widget.glbarrage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.common.utils.TimeUtils;
import com.dallevex.nimo.event.GameEnterBarrageEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.widget.glbarrage.event.GiftEffectEvent;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimobase.NewUserEnterRoomNotice;

import org.greenrobot.eventbus.Subscribe;

public class EnterRoomBarrageViewItem extends RelativeLayout {
    private TextView messageText;

    /**
     * Time of the last snapshot. takeSnapshot compares it with now to decide whether to allocate a
     * new bitmap.
     */
    private long lastDrawTime = 0;
    private boolean enabled = true;
    /**
     * May be the same instance as a bitmap already posted, because takeSnapshot can redraw it in
     * place.
     */
    private Bitmap cachedBitmap = null;

    public EnterRoomBarrageViewItem(Context context) {
        super(context);
        initView(context);
    }

    public EnterRoomBarrageViewItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public EnterRoomBarrageViewItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with the unregister in onDetachedFromWindow, so enter-room events are handled
        // only while attached.
        EventBusManager.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBusManager.unregister(this);
    }

    private void initView(Context context) {
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LayoutInflater inflater = LayoutInflater.from(context);

        View view = inflater.inflate(R.layout.enter_room_item_for_barrage, this, true);
        messageText = view.findViewById(R.id.tv_horizontal_enter_room);
        // The first snapshot gives the view a measured size and a bitmap before any announcement
        // arrives.
        takeSnapshot();
        setVisibility(View.INVISIBLE);
    }

    @Subscribe
    public void onGameEnterBarrage(GameEnterBarrageEvent evt){
        if(!enabled){
            return;
        }

        // Only this exact userCount value is rendered; any other value returns before the text
        // changes or anything is posted.
        if(evt.userCount != 1037){
            return;
        }

        NewUserEnterRoomNotice data = evt.getNotice();
        // The living_msg_enter template gets "No." plus the rank as its first argument and the
        // nickname as its second; for example, rank 3 becomes "No.3".
        String message = String.format(ResourceUtils.getString(R.string.living_msg_enter), "No." + data.getIRank(),data.getSNick());
        messageText.setText(message);
        // Taken after setText so the bitmap shows the new announcement.
        Bitmap snapshot = takeSnapshot();
        if(snapshot != null){
            GiftEffectEvent effect = new GiftEffectEvent();
            effect.bitmap = snapshot;
            LogUtil.log("EnterRoomBarrageViewItems-jdoe", "onEnterRoomBroadcast-call");
            EventBusManager.post(effect);
        }
    }



    private Bitmap takeSnapshot() {
        long currentDrawTime = System.currentTimeMillis();
        long costTime = currentDrawTime - lastDrawTime;
        int widthMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        // UNSPECIFIED specs size the view to its content, and the layout at the origin makes
        // getWidth and getHeight match it before the bitmap is sized.
        measure(widthMeasureSpec, heightMeasureSpec);
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
        // A new bitmap is allocated when none exists, its size differs from the view, or the last
        // snapshot fell within the SECONDS.toMillis(200) window. Otherwise the previously posted
        // bitmap is erased and redrawn.
        if (cachedBitmap == null || cachedBitmap.getWidth() != getWidth() || cachedBitmap.getHeight() != getHeight()
                || costTime < TimeUtils.SECONDS.toMillis(200)) {
            cachedBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        }
        cachedBitmap.eraseColor(Color.TRANSPARENT);
        Canvas c = new Canvas(cachedBitmap);
        draw(c);
        lastDrawTime = System.currentTimeMillis();
        return cachedBitmap;
    }

}
