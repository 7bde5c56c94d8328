/*
 * Server stand-in (see README, "Stand-ins" and "Servers"): the effects of the gifts sent in a room
 * that the stand-in of the app's servers gives. Not the app's code; it runs on this machine only.
 */
package com.dallevex.standin.server;

import com.calnorel.wup.nimobase.BigAnimEffect;
import com.calnorel.wup.nimobase.ChatMsgEffect;
import com.calnorel.wup.nimobase.GiftEffect;
import com.calnorel.wup.nimobase.GiftItem;
import com.calnorel.wup.nimobase.SendItemSubBroadcastPacket;
import com.calnorel.wup.nimobase.StreamerEffect;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The effects of gifts.json's gifts, from gifteffects.json (giftId; banner: the public banner's
 * level, url and durationMs, played for a send of at least minCount; chat: the chat line's
 * resource; bigAnim, bigAnimMp4: the big animation's resources):
 * <ul>
 * <li>the gift list (getGiftListByRoom) carries each gift's chat line and big animation effects;</li>
 * <li>a gift's broadcast (uri 9000) carries its banner (streamer effect 1) when the count reaches
 * the banner's minCount, and the chat line's mark (upgrade effect 112);</li>
 * <li>a gift with a chat line is also pushed as the room's gift chat message (uri 9002).</li>
 * </ul>
 * A gift without an entry has no effect.
 */
final class RoomGiftRequests {

    /** The long-link message type of a gift's chat line (SendItemSubBroadcastPacket). */
    static final int URI_GIFT_CHAT = 9002;
    /** The key of the public banner among a broadcast's streamer effects. */
    static final int STREAMER_BANNER = 1;
    /** The key of the chat line among a broadcast's upgrade effects. */
    static final int UPGRADE_CHAT_LINE = 112;

    static final class Effects {
        int giftId;
        Banner banner;
        String chat;
        /** The big animation's resource (a lottie pack) and its MP4, played over the room. */
        String bigAnim;
        String bigAnimMp4;
    }

    static final class Banner {
        int level = 1;
        String url = "";
        int durationMs = 3000;
        int minCount = 1;
    }

    private static final Map<DataStore, List<Effects>> OF = new WeakHashMap<>();

    private static synchronized Effects of(DataStore data, int giftId) {
        List<Effects> all = OF.get(data);
        if (all == null) {
            try {
                all = data.readList("gifteffects.json", new TypeToken<List<Effects>>() { }.getType());
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            OF.put(data, all);
        }
        for (Effects effects : all) {
            if (effects.giftId == giftId) {
                return effects;
            }
        }
        return null;
    }

    /** The effects a gift of the gift list carries: its chat line. */
    static void effects(DataStore data, GiftItem item) {
        Effects effects = of(data, item.iGiftId);
        if (effects == null || item.tGiftResource == null) {
            return;
        }
        GiftEffect effect = new GiftEffect();
        effect.vChatMsgEffect = new ArrayList<>();
        if (effects.chat != null) {
            ChatMsgEffect chat = new ChatMsgEffect();
            chat.sResource = effects.chat;
            effect.vChatMsgEffect.add(chat);
        }
        effect.vBigAnimEffect = new ArrayList<>();
        if (effects.bigAnim != null || effects.bigAnimMp4 != null) {
            BigAnimEffect big = new BigAnimEffect();
            big.sResource = effects.bigAnim == null ? "" : effects.bigAnim;
            big.sMP4Resource = effects.bigAnimMp4 == null ? "" : effects.bigAnimMp4;
            effect.vBigAnimEffect.add(big);
        }
        item.tGiftResource.tGiftEffect = effect;
    }

    /** The effects of a sent gift's broadcast: its banner (from minCount up) and chat line mark. */
    static void effects(DataStore data, SendItemSubBroadcastPacket packet) {
        Effects effects = of(data, packet.iItemType);
        if (effects == null) {
            return;
        }
        if (effects.banner != null && packet.iItemCount >= effects.banner.minCount) {
            StreamerEffect banner = new StreamerEffect();
            banner.iLevel = effects.banner.level;
            banner.sUrl = effects.banner.url;
            banner.iDurationMS = effects.banner.durationMs;
            banner.iMin = effects.banner.minCount;
            banner.iShowLevel = effects.banner.level;
            banner.iComboCurrent = packet.iItemCount;
            packet.mStreamerEffect = new HashMap<>();
            packet.mStreamerEffect.put(STREAMER_BANNER, banner);
        }
        if (effects.chat != null) {
            packet.mUpgradeEffect = new HashMap<>();
            packet.mUpgradeEffect.put(UPGRADE_CHAT_LINE, 1L);
        }
    }

    /** Pushes a sent gift's chat line to the room's group when the gift has one. */
    static void chatLine(DataStore data, LongLinkServer link, SendItemSubBroadcastPacket packet, String group) {
        Effects effects = of(data, packet.iItemType);
        if (effects != null && effects.chat != null) {
            link.push(URI_GIFT_CHAT, packet, group);
        }
    }
}
