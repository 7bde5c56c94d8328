/*
 * Renders a gift message into an off-screen bitmap and posts it as a GiftEffectEvent. While
 * attached, the view listens for GiftBarrageEvent. When it is enabled and the event carries a
 * gift, showGift sets the content text and the count, which is count times multiple. It also sets
 * a background image from the first bullet-effect resource and a separate background for the
 * signed-in sender's own gifts. takeSnapshot then renders the view. setActive switches handling on
 * and off, and line is a value kept for callers through setLine and getLine.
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
import com.dallevex.nimo.event.GiftBarrageEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.widget.glbarrage.event.GiftEffectEvent;
import com.dallevex.nimo.living_room.ui.widget.glbarrage.shell.ShellBuilder;
import com.dallevex.nimo.login.manager.UserMgr;
import com.calnorel.wup.nimobase.BulletMsgEffect;

import huya.com.image.manager.ImageLoadManager;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class GiftBarrageViewItem extends RelativeLayout {

    private TextView giftText;
    private TextView countText;
    private View giftBg;
    private View numberIcon;

    /**
     * Stored for callers through setLine; nothing in this class reads it.
     */
    private int line;
    /**
     * Changed through setActive. When false, onGiftBarrage returns before drawing or posting.
     */
    private boolean enabled = true;
    private Bitmap cachedBitmap = null;
    private long lastDrawTime = 0;


    public GiftBarrageViewItem(Context context) {
        super(context);
        initView(context);
    }

    public GiftBarrageViewItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GiftBarrageViewItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with the unregister on detach, so gift events are handled only while the view is
        // in a window.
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

        View view = inflater.inflate(R.layout.channelpage_gift_item_for_barrage, this, true);
        giftBg = view.findViewById(R.id.rl_gift_bg);
        giftText = view.findViewById(R.id.tv_gift_text);
        // Looked up from this view rather than the inflated view; with attachToRoot true both are
        // the same root.
        countText = findViewById(R.id.tv_count);
        numberIcon = view.findViewById(R.id.iv_number_x);
        // The initial snapshot measures and lays out the empty layout, so the view has a size and
        // a bitmap before the first gift.
        takeSnapshot();
        setVisibility(INVISIBLE);
    }

    public void setGiftIcon(Bitmap bitmap) {

    }

    private void resizeView(View view, float heightRate, float widthRate) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = (int) (ShellBuilder.getDefaultBarrageHeight() * heightRate);
        params.width = (int) (params.height * widthRate);
        view.setLayoutParams(params);
    }

    private void setCount(int count, int maxLength) {
        countText.setText(String.valueOf(count));
    }

    public void setLine(int line) {
        this.line = line;
    }

    public int getLine() {
        return line;
    }

    /**
     * Switches the enabled flag that onGiftBarrage checks first.
     */
    public void setActive(boolean active) {
        this.enabled = active;
    }

    @Subscribe
    public void onGiftBarrage(GiftBarrageEvent barrage) {
        if (!enabled) {
            return;
        }

        // A null gift ends handling here, because showGift reads barrage.gift.
        if (null == barrage.gift) {
            return;
        }
        showGift(barrage);
        // Taken after showGift, so the bitmap reflects the new text, count and sender background.
        Bitmap snapshot = takeSnapshot();
        if (snapshot != null) {
            GiftEffectEvent effect = new GiftEffectEvent();
            effect.bitmap = snapshot;
            EventBusManager.post(effect);
        }
    }

    private Bitmap takeSnapshot() {
        long currentDrawTime = System.currentTimeMillis();
        long costTime = currentDrawTime - lastDrawTime;
        int widthMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        measure(widthMeasureSpec, heightMeasureSpec);
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
        // A new bitmap is allocated when none exists or the last snapshot fell within the
        // SECONDS.toMillis(200) window, or the view size changed. Otherwise the previously posted
        // bitmap is erased and redrawn.
        if (cachedBitmap == null || costTime < TimeUtils.SECONDS.toMillis(200)
                || cachedBitmap.getWidth() != getWidth() || cachedBitmap.getHeight() != getHeight()) {
            cachedBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        }
        cachedBitmap.eraseColor(Color.TRANSPARENT);
        Canvas c = new Canvas(cachedBitmap);
        draw(c);
        lastDrawTime = System.currentTimeMillis();
        return cachedBitmap;
    }

    private void showGift(GiftBarrageEvent barrage) {
        giftText.setText(barrage.content);
        // The shown number is the product; for example, count 5 with multiple 2 shows "10".
        setCount(barrage.count * barrage.multiple, 0);
        // The background image comes from the first bullet effect's resource. If that chain is
        // missing or the list is empty, giftBg is left without a background image.
        giftBg.setBackgroundDrawable(null);
        if (barrage.gift.getTGiftResource() != null && barrage.gift.getTGiftResource().getTGiftEffect() != null
                && barrage.gift.getTGiftResource().getTGiftEffect().getVBulletMsgEffect() != null) {
            ArrayList<BulletMsgEffect> tmpList = barrage.gift.getTGiftResource().getTGiftEffect().getVBulletMsgEffect();
            if (tmpList.size() > 0) {
                BulletMsgEffect tmpEffect = tmpList.get(0);
                ImageLoadManager.getInstance().with(giftBg.getContext()).url(tmpEffect.sResource).into(giftBg);
            }
        }

        // A logged-in user whose id equals senderUid gets the own-gift background. Any other
        // sender clears it, so a reused view does not keep the previous gift's background.
        if (UserMgr.getInstance().isLogin() && UserMgr.getInstance().getUserId() == barrage.senderUid) {
            setBackgroundResource(R.drawable.shape_rectangle_corner_gift_msg_my);
        } else {
            setBackgroundDrawable(null);
        }

    }
}
