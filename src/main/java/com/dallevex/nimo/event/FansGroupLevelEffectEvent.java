package com.dallevex.nimo.event;

import android.text.SpannableStringBuilder;

import com.calnorel.wup.nimobase.AnimationContent;

/**
 * A fan-club level-up effect to play in a room (pushed room animation of type 6): its animation,
 * its text and the badge reached. Shown in the gift effect view like the other effect events.
 */
public class FansGroupLevelEffectEvent extends EffectEvent {

    public int iType;
    public long roomId;
    public AnimationContent tAdrAnimContent;
    public String textBgColor;
    public SpannableStringBuilder spannableString;
    public Badge badge;

    /**
     * The fan badge reached, as the notice's JSON data gives it.
     */
    public static class Badge {
        public int level;
        public String badgeName;
        public String badgeIcon;
    }
}
