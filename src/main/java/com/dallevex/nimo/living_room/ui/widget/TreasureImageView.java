/*
 * Image view whose picture and visibility are chosen in setState from three stored values: type
 * (item, locked or gift), pos (1–6) and giftUrl. The setters for those only store values, so they
 * must be called before setState for the new image to appear. State 2 and every other state take
 * separate branches.
 */
package com.dallevex.nimo.living_room.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.utils.LogUtil;

import huya.com.image.manager.ImageLoadManager;

/**
 * @Description 定制ImageView类，按类型、位置和状态展示图片
 */
public class TreasureImageView extends AppCompatImageView {
    private final static String TAG = "TreasureImageView";

    /**
     * Starts at 1, and any value other than 2 takes the second branch of setState.
     */
    private int state = 1;  //状态
    private int pos;        //位置
    private int type;       //类型
    private String giftUrl;

    /**
     * The type field starts at 0, which equals TYPE_UNKNOWN. An unknown type changes nothing in
     * state 2 and shows the pos image in every other state.
     */
    public static int TYPE_UNKNOWN = 0;

    /***************类型************/
    public static int TYPE_ITEM = 1003;
    public static int TYPE_LOCKED = 1004;
    public static int TYPE_GIFT = 1005;

    public TreasureImageView(Context context) {
        super(context);
        init();
    }

    public TreasureImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TreasureImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    public int getState() {
        return state;
    }

    /**
     * 设置状态，并按类型和位置更新图片
     */
    public void setState(int state) {
        this.state = state;

        // In state 2, items stay visible with a pos-specific image, while gifts and locked entries
        // are hidden (GONE) but still given an image.
        if (state == 2) {
            if (type == TYPE_ITEM) {
                setVisibility(View.VISIBLE);
                // A pos outside 1–6 leaves the previous image in place, but the visibility change
                // above still applies.
                if (pos == 1) {
                    setImageResource(2131232029);
                } else if (pos == 2) {
                    setImageResource(2131232030);
                } else if (pos == 3) {
                    setImageResource(2131232031);
                } else if (pos == 4) {
                    setImageResource(2131232032);
                } else if (pos == 5) {
                    setImageResource(2131232033);
                } else if (pos == 6) {
                    setImageResource(2131232034);
                }
            } else if (type == TYPE_GIFT) {
                setVisibility(View.GONE);
                LogUtil.d(TAG, giftUrl);
                // The gift image loads from giftUrl into this view while it is GONE; nothing here
                // makes it visible again.
                ImageLoadManager.getInstance().with(NiMoApplication.getContext())
                                .url(getGiftUrl()).into(this);
            } else if (type == TYPE_LOCKED) {
                setVisibility(View.GONE);
                setImageResource(2131232572);
            }
        } else {
            // In any state other than 2, locked entries show one fixed image, and every other
            // type, gift included, shows the image for its pos.
            if (type == TYPE_LOCKED) {
                setVisibility(View.VISIBLE);
                setImageResource(2131233230);
            } else {
                setVisibility(View.VISIBLE);
                if (pos == 1) {
                    setImageResource(2131233224);
                } else if (pos == 2) {
                    setImageResource(2131233225);
                } else if (pos == 3) {
                    setImageResource(2131233226);
                } else if (pos == 4) {
                    setImageResource(2131233227);
                } else if (pos == 5) {
                    setImageResource(2131233228);
                } else if (pos == 6) {
                    setImageResource(2131233229);
                }
            }
        }

    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getGiftUrl() {
        return giftUrl;
    }

    public void setGiftUrl(String giftUrl) {
        LogUtil.d(TAG, "---" + giftUrl);
        this.giftUrl = giftUrl;
    }
}
