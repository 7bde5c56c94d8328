/*
 * Builds the two fixed tables DefaultSmile reads once at class load: each emoticon code mapped to
 * an image file name, and the same fifty codes, in the same order, mapped to bracketed Chinese
 * display text. Each call returns a new HashMap, so callers share nothing between calls.
 */
package com.dallevex.nimo.living_room.ui.widget.glbarrage.smile;

import android.content.res.XmlResourceParser;

import java.util.HashMap;
import java.util.Map;

/**
 * 表情数据Loader
 *
 */
class SmileLoader implements SmileConst {

    private static boolean isFaceTag(XmlResourceParser xrp, int eventType) {
        return eventType == XmlResourceParser.START_TAG && xrp.getName().equals("face");
    }

    /**
     * File names are relative; DefaultSmile prefixes them with image/smile/ when it opens the
     * asset.
     */
    static Map<String, String> loadSmileFiles() {
        Map<String, String> smileFiles = new HashMap<>(50);

        // Every key is "/{" plus two or three characters, and no four-character key is the start
        // of a five-character one, so DefaultSmile's shorter-first matching never takes part of a
        // longer code.
        smileFiles.put("/{mg", "41.png");
        smileFiles.put("/{ot", "10.png");
        smileFiles.put("/{zd", "48.png");
        smileFiles.put("/{yb", "33.png");
        smileFiles.put("/{lh", "18.png");
        smileFiles.put("/{dx", "2.png");
        smileFiles.put("/{xu", "24.png");
        smileFiles.put("/{kz", "9.png");
        smileFiles.put("/{by", "14.png");
        smileFiles.put("/{am", "15.png");
        smileFiles.put("/{xd", "44.png");
        smileFiles.put("/{fd", "22.png");
        smileFiles.put("/{tp", "3.png");
        smileFiles.put("/{zs", "26.png");
        smileFiles.put("/{se", "11.png");
        smileFiles.put("/{cc", "50.png");
        smileFiles.put("/{88", "29.png");
        smileFiles.put("/{kx", "19.png");
        // Five-character codes such as this one match on the second try at a "/{", after the
        // four-character lookup fails.
        smileFiles.put("/{wen", "43.png");
        smileFiles.put("/{ll", "21.png");
        smileFiles.put("/{hx", "36.png");
        smileFiles.put("/{yw", "23.png");
        smileFiles.put("/{kl", "27.png");
        smileFiles.put("/{tx", "12.png");
        smileFiles.put("/{bz", "32.png");
        smileFiles.put("/{wx", "1.png");
        smileFiles.put("/{ka", "13.png");
        smileFiles.put("/{ng", "7.png");
        smileFiles.put("/{zt", "31.png");
        smileFiles.put("/{ws", "39.png");
        smileFiles.put("/{hp", "17.png");
        smileFiles.put("/{ruo", "38.png");
        smileFiles.put("/{yun", "25.png");
        smileFiles.put("/{kw", "42.png");
        smileFiles.put("/{xs", "45.png");
        smileFiles.put("/{cy", "20.png");
        smileFiles.put("/{jy", "4.png");
        smileFiles.put("/{kun", "16.png");
        smileFiles.put("/{lw", "46.png");
        smileFiles.put("/{zan", "37.png");
        smileFiles.put("/{sj", "35.png");
        smileFiles.put("/{fn", "6.png");
        smileFiles.put("/{sd", "47.png");
        smileFiles.put("/{qd", "28.png");
        smileFiles.put("/{hk", "8.png");
        smileFiles.put("/{dao", "49.png");
        smileFiles.put("/{sl", "40.png");
        smileFiles.put("/{pz", "5.png");
        smileFiles.put("/{dai", "34.png");
        smileFiles.put("/{dy", "30.png");

        return smileFiles;
    }

    /**
     * Display text is what replaceSmileCodes inserts; its length, three or four characters,
     * decides how far DefaultSmile.replaceCodeAt steps after a replacement.
     */
    static Map<String, String> loadSmileTexts() {
        Map<String, String> smileTexts = new HashMap<>(50);

        // Same keys as loadSmileFiles, so every code that has an image file also has a text form.
        smileTexts.put("/{mg", "[玫瑰]");
        smileTexts.put("/{ot", "[呕吐]");
        smileTexts.put("/{zd", "[炸弹]");
        smileTexts.put("/{yb", "[拥抱]");
        smileTexts.put("/{lh", "[流汗]");
        smileTexts.put("/{dx", "[大笑]");
        // A three-character text like this makes replaceCodeAt step 2 for a four-character code (4
        // - 3 + 1).
        smileTexts.put("/{xu", "[嘘]");
        smileTexts.put("/{kz", "[口罩]");
        smileTexts.put("/{by", "[白眼]");
        smileTexts.put("/{am", "[傲慢]");
        smileTexts.put("/{xd", "[心动]");
        smileTexts.put("/{fd", "[奋斗]");
        smileTexts.put("/{tp", "[调皮]");
        smileTexts.put("/{zs", "[衰]");
        smileTexts.put("/{se", "[色]");
        smileTexts.put("/{cc", "[臭臭]");
        smileTexts.put("/{88", "[拜拜]");
        smileTexts.put("/{kx", "[开心]");
        smileTexts.put("/{wen", "[吻]");
        smileTexts.put("/{ll", "[流泪]");
        smileTexts.put("/{hx", "[害羞]");
        smileTexts.put("/{yw", "[疑问]");
        smileTexts.put("/{kl", "[骷髅]");
        smileTexts.put("/{tx", "[偷笑]");
        smileTexts.put("/{bz", "[闭嘴]");
        smileTexts.put("/{wx", "[微笑]");
        smileTexts.put("/{ka", "[可爱]");
        smileTexts.put("/{ng", "[难过]");
        smileTexts.put("/{zt", "[猪头]");
        smileTexts.put("/{ws", "[握手]");
        smileTexts.put("/{hp", "[害怕]");
        smileTexts.put("/{ruo", "[弱]");
        smileTexts.put("/{yun", "[晕]");
        smileTexts.put("/{kw", "[枯萎]");
        smileTexts.put("/{xs", "[心碎]");
        smileTexts.put("/{cy", "[抽烟]");
        smileTexts.put("/{jy", "[惊讶]");
        smileTexts.put("/{kun", "[困]");
        smileTexts.put("/{lw", "[礼物]");
        smileTexts.put("/{zan", "[赞]");
        smileTexts.put("/{sj", "[睡觉]");
        smileTexts.put("/{fn", "[发怒]");
        smileTexts.put("/{sd", "[闪电]");
        smileTexts.put("/{qd", "[敲打]");
        smileTexts.put("/{hk", "[很酷]");
        smileTexts.put("/{dao", "[刀]");
        smileTexts.put("/{sl", "[胜利]");
        smileTexts.put("/{pz", "[撇嘴]");
        // The only five-character code with a four-character text, so replaceCodeAt returns 5 - 4
        // + 1 = 2 here.
        smileTexts.put("/{dai", "[发呆]");
        smileTexts.put("/{dy", "[得意]");

        return smileTexts;
    }
}
