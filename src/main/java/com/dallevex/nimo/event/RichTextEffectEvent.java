/*
 * Effect event bundling an animation, timestamp, type and plain text, plus a styled
 * SpannableStringBuilder content.
 */
package com.dallevex.nimo.event;

import android.text.SpannableStringBuilder;

import com.calnorel.wup.nimobase.AnimationContent;

public class RichTextEffectEvent extends EffectEvent {
    public AnimationContent animation;
    public long timestamp;
    public int type;
    public String text;
    public SpannableStringBuilder content;
}
