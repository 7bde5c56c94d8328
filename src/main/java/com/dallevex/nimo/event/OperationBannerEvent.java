package com.dallevex.nimo.event;

import android.text.SpannableStringBuilder;

import com.calnorel.wup.nimobase.AvatarBanner;

import java.util.Map;

/**
 * An operation banner of the room, filled from a RoomMsgBannerNotice by PushRichTextUtil and
 * shown by OperationBannerViewHelper in the order of OperationBannerQueue (higher weight first).
 */
public class OperationBannerEvent {
    /** Banner name. */
    public String a;
    /** Plain content in the current language (or the "1033" one). */
    public String b;
    /** Vertical background image. */
    public String c;
    /** Horizontal background image. */
    public String d;
    /** Vertical image of the new app, used when there is no horizontal one. */
    public String e;
    /** Jump type: 1 opens the room h, 2 opens the page g, 3 is tracked as an opening banner. */
    public int f;
    /** Jump url. */
    public String g;
    /** Room id to open. */
    public long h;
    /** Anchor id of that room. */
    public long i;
    /** Business type. */
    public int j;
    /** Seconds the banner stays; 0 or less means 5 seconds. */
    public int k;
    /** Banner type: 3 is the avatar banner that carries p. */
    public int l;
    /** Weight in the queue. */
    public int m;
    /** Rich text content, shown instead of b when present. */
    public SpannableStringBuilder n;
    /** Avatar banner data of type 3. */
    public AvatarBanner p;
    /** Margins in landscape. */
    public Map<String, String> q;
    /** Margins in portrait. */
    public Map<String, String> r;
}
