/*
 * Draws a rank-up announcement into a bitmap and posts it as a GiftEffectEvent. While attached,
 * the view listens for RankBarrageEvent. When enabled, showRank builds the text from the event,
 * and takeSnapshot then measures, lays out and draws the view into a cached or new bitmap that is
 * posted for that event.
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
import com.dallevex.nimo.entity.common.TransDownRankUpRsp;
import com.dallevex.nimo.event.RankBarrageEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.widget.glbarrage.event.GiftEffectEvent;
import com.dallevex.nimo.utils.ResourceUtils;

import org.greenrobot.eventbus.Subscribe;

public class RankBarrageViewItem extends RelativeLayout {

    private TextView rankText;

    /**
     * Time of the last snapshot, compared in takeSnapshot to choose between a new bitmap and
     * redrawing the cached one.
     */
    private long lastDrawTime = 0;
    private boolean enabled = true;
    /**
     * Can be the same instance as a bitmap posted earlier, since takeSnapshot may redraw it in
     * place.
     */
    private Bitmap cachedBitmap = null;

    public RankBarrageViewItem(Context context) {
        super(context);
        initView(context);
    }

    public RankBarrageViewItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RankBarrageViewItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with the unregister on detach, so rank events are handled only while attached.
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

        View view = inflater.inflate(R.layout.rank_item_for_barrage, this, true);
        rankText = view.findViewById(R.id.tv_rank_msg);
        // The initial snapshot gives the view a size and a bitmap before the first rank event.
        takeSnapshot();
        setVisibility(View.INVISIBLE);
    }

    @Subscribe
    public void onRankBarrage(RankBarrageEvent evt) {
        if (!enabled) {
            return;
        }

        showRank(evt);
        // Taken after showRank so the bitmap carries the new text.
        Bitmap snapshot = takeSnapshot();
        if (snapshot != null) {
            GiftEffectEvent effect = new GiftEffectEvent();
            effect.bitmap = snapshot;
            EventBusManager.post(effect);
        }
    }

    private void showRank(RankBarrageEvent evt) {
        // Starts empty, so an event of any type other than 11 clears the text and still posts a
        // snapshot.
        String message = "";
        if (evt.type == 11) {
            // upRsp is read only for type 11 and must be non-null in that case.
            TransDownRankUpRsp data = evt.upRsp;
            String rank = "";
            // Rank 3 or lower, including zero and negatives, uses the first template with "No."
            // plus the rank; for example, rank 2 gives "No.2". Ranks 4 to 10 give "Top 10" and
            // ranks above 10 give "Top 20", both with the other template.
            if (data.getRank() <= 3) {
                message = ResourceUtils.getString(R.string.living_msg_rank_first_ten);
                rank = "No." + data.getRank();
            } else {
                message = ResourceUtils.getString(R.string.living_msg_rank_others);
                if (data.getRank() > 10) {
                    rank = "Top 20";
                } else {
                    rank = "Top 10";
                }
            }
            // The nickname fills the template's first argument and the rank text its second.
            message = String.format(message, data.getNickName(), rank);
        }

        rankText.setText(message);
    }


    private Bitmap takeSnapshot() {
        long currentDrawTime = System.currentTimeMillis();
        long costTime = currentDrawTime - lastDrawTime;
        int widthMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        measure(widthMeasureSpec, heightMeasureSpec);
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
        // A new bitmap is allocated when none exists, its size no longer matches the view, or the
        // last snapshot fell within the SECONDS.toMillis(200) window. Otherwise the previously
        // posted bitmap is erased and redrawn.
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
}
