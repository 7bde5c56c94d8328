package com.dallevex.nimo.livingroom.widget.share;

/**
 * One target in the share grid: its id (1 WhatsApp, 2 Facebook, 3 Instagram, 4 Snapchat,
 * 5 Messenger, 6 Discord, 7 Twitter, 8 copy link, 9 more, 10 Line, 13 TikTok, 14 Zalo, 15 Reels,
 * 100 messages), the platform name that tracking reports, the title shown and its icon.
 */
public class ShareItem {

    public int shareId;
    public String platform;
    public String title;
    public int iconResId;

    public ShareItem(int shareId, String platform, String title, int iconResId) {
        this.shareId = shareId;
        this.platform = platform;
        this.title = title;
        this.iconResId = iconResId;
    }
}
