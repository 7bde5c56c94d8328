package com.dallevex.nimo.living_room.ui.widget.glbarrage.event;

import android.graphics.Bitmap;

/**
 * Posted by the offscreen barrage items: bitmap is the snapshot of one rendered barrage (gift, badge,
 * rank, enter-room or winning notice), ready to be drawn as a barrage texture.
 */
public class GiftEffectEvent {
    public Bitmap bitmap;
}
