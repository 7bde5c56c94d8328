/*
 * Pay-type codes that BaseGiftDialog matches against a gift response's iPayType.
 */
package com.dallevex.nimo.living_room.ui.widget.giftdialog;

/**
 * 送礼物弹窗  付费相关
 */
public class GiftPayType {
    public static final int payTypeFirst = 1002;
    public static final int payTypeSecond = 1003;
}
