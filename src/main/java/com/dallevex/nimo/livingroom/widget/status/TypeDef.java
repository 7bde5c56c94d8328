package com.dallevex.nimo.livingroom.widget.status;

/**
 * The kinds of status views the room shows over the player; LivingStatusManager keeps one view
 * per kind.
 */
public enum TypeDef {
    InValid,
    Progress,
    Progress_Slow,
    Progress_Network,
    TipsSimple,
    TipsPause,
    TipsRecommend,
    LivingShowAnchorOffine
}
