/*
 * Describes where each link-mic stream sits in a layout, as a map from a mic-sequence enum to a
 * LinkMicPosRects. Each LinkMicPosRects holds a layout rect plus video and audio rects as x, y, w,
 * h floats. Two enums turn int codes into a mic sequence and a mic mode, falling back to a default
 * for unknown codes. The copy methods make deep copies, while the rect setters copy values into
 * rects already owned.
 */
package com.dallevex.nimo.repository.living_room.bean;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 顺序图上麦位的坐标，大小
 */
public class LinkMicPosRectsInfo
{

    /**
     * 每路流 对应 顺序图中，左上角的文字标记, 4路流
     * -2 主播自己的麦位, -1: 二麦的文字, 1:一麦的文字，2: 二麦的文字
     */
    public enum SHOW_MIC_SEQUENCE
    {
        /**
         * Each constant carries its own int code; the codes are distinct, so getSHOW_MIC_SEQUENCE
         * finds at most one match.
         */
        LIVING_ANCHOR_MY_MIC(-2), LIVING_ANCHOR_ORDER_MIC(-1), LIVING_FIRST_MIC(1), LIVING_SECOND_MIC(2);

        private int value;

        SHOW_MIC_SEQUENCE(int value)
        {
            this.value = value;
        }

        public int getValue()
        {
            return this.value;
        }

        /**
         * Enum constants are shared singletons, so setValue changes the code for every user and
         * changes what the lookup matches. For example, setting LIVING_SECOND_MIC to 3 makes id 2
         * fall back to LIVING_FIRST_MIC.
         */
        public void setValue(int value)
        {
            this.value = value;
        }

        /**
         * Scans all constants in order. Unknown ids such as 0 or 3 return LIVING_FIRST_MIC, the
         * same result as id 1, so a miss cannot be told apart from a real first mic.
         */
        public static SHOW_MIC_SEQUENCE getSHOW_MIC_SEQUENCE(int id)
        {
            for (SHOW_MIC_SEQUENCE status : SHOW_MIC_SEQUENCE.values())
            {
                if (status.getValue() == id)
                {
                    return status;
                }
            }

            return LIVING_FIRST_MIC;
        }
    }

    /**
     * 上麦模式：视频模式还是音频模式
     */
    public enum SHOW_LIVING_MIC_MODE
    {
        /**
         * Codes 1 and 2 are distinct, so the lookup below finds at most one constant.
         */
        LIVING_MIC_VIDEO_MODE(1), LIVING_MIC_AUDIO_MODE(2);

        private int value;

        SHOW_LIVING_MIC_MODE(int value)
        {
            this.value = value;
        }

        public int getValue()
        {
            return this.value;
        }

        /**
         * As with SHOW_MIC_SEQUENCE.setValue, the change applies globally to the constant and to
         * every lookup.
         */
        public void setValue(int value)
        {
            this.value = value;
        }

        /**
         * With the codes unchanged, any id other than 2 (for example 0 or 3) yields
         * LIVING_MIC_VIDEO_MODE, so video is the default.
         */
        public static SHOW_LIVING_MIC_MODE getSHOW_LIVING_MIC_MODE(int id)
        {
            for (SHOW_LIVING_MIC_MODE status : SHOW_LIVING_MIC_MODE.values())
            {
                if (status.getValue() == id)
                {
                    return status;
                }
            }
            return LIVING_MIC_VIDEO_MODE;
        }

    }


    /**
     * 上麦信息
     */
    public static class LinkMicPosRects
    {
        /**
         * layout时的初始大小
         */
        private LinkMicItemPosRect layoutRect = new LinkMicItemPosRect(0,0,0,0);
        /**
         * 视频时，image放大, 缩小，meta中获取的值
         */
        private LinkMicItemPosRect vRect = new LinkMicItemPosRect(0,0,1,1);
        /**
         * 音频时，image放大，缩小，meta中获取的值
         */
        private LinkMicItemPosRect aRect = new LinkMicItemPosRect(0,0,1,1);

        /**
         * Returns the owned rect itself, not a copy; the setters overwrite this same object, so a
         * caller holding it sees later updates.
         */
        public LinkMicItemPosRect getLayoutRect()
        {
            return layoutRect;
        }

        /**
         * Makes a deep copy: each non-null rect is replaced by a new LinkMicItemPosRect with the
         * same values, so changing the copy never touches this object.
         */
        public LinkMicPosRects createNewLinkMicPosRects(){
            LinkMicPosRects linkMicPosRects = new LinkMicPosRects();
            if(null != this.aRect)
                linkMicPosRects.aRect = this.aRect.copyNewLinkMicItemPosRect();

            if(null != this.layoutRect)
                linkMicPosRects.layoutRect = this.layoutRect.copyNewLinkMicItemPosRect();

            if(null != this.vRect)
                linkMicPosRects.vRect = this.vRect.copyNewLinkMicItemPosRect();

            return linkMicPosRects;
        }

        /**
         * Copies the four values into the existing rect instead of keeping the argument, so the
         * caller may reuse its object. A null argument is ignored and the old values stay.
         */
        public void setLayoutRect(LinkMicItemPosRect layoutRect)
        {
            if (null != layoutRect)
            {
                this.layoutRect.x = layoutRect.x;
                this.layoutRect.y = layoutRect.y;
                this.layoutRect.w = layoutRect.w;
                this.layoutRect.h = layoutRect.h;
            }
        }

        public LinkMicItemPosRect getvRect()
        {
            return vRect;
        }

        /**
         * Applies the same copy-in rule to the video rect, whose default is 0, 0, 1, 1.
         */
        public void setvRect(LinkMicItemPosRect vRect)
        {
            if (null != vRect)
            {
                this.vRect.x = vRect.x;
                this.vRect.y = vRect.y;
                this.vRect.w = vRect.w;
                this.vRect.h = vRect.h;
            }

        }

        public LinkMicItemPosRect getaRect()
        {
            return aRect;
        }

        /**
         * Applies the same copy-in rule to the audio rect, which also defaults to 0, 0, 1, 1.
         */
        public void setaRect(LinkMicItemPosRect aRect)
        {
            if (null != aRect)
            {
                this.aRect.x = aRect.x;
                this.aRect.y = aRect.y;
                this.aRect.w = aRect.w;
                this.aRect.h = aRect.h;
            }
        }

        /**
         * Produces {layoutRect:{x=0.0,y=0.0,w=0.0,h=0.0},vRect:{...},aRect:{...}} for a fresh
         * object, with each part formatted by LinkMicItemPosRect.toString.
         */
        @Override
        public String toString()
        {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("{");
            stringBuilder.append("layoutRect:").append(this.layoutRect).append(",");
            stringBuilder.append("vRect:").append(this.vRect).append(",");
            stringBuilder.append("aRect:").append(this.aRect).append("}");
            return stringBuilder.toString();
        }
    }


    /**
     * Represents a rectangle as four floats. The fields are package-private with getters only, so
     * only code in this package, such as LinkMicPosRects, writes them.
     */
    public static class LinkMicItemPosRect
    {
        float x;
        float y;
        float w;
        float h;

        public LinkMicItemPosRect(float x, float y, float w, float h)
        {
            this.x = x;
            this.y = y;
            this.w = w;
            this.h = h;
        }

        /**
         * Returns a new rect with the same four values; both deep-copy paths rely on it.
         */
        public LinkMicItemPosRect copyNewLinkMicItemPosRect(){
            LinkMicItemPosRect itemPosRect = new LinkMicItemPosRect(this.x, this.y, this.w, this.h);
            return  itemPosRect;
        }

        public float getX()
        {
            return x;
        }

        public float getY()
        {
            return y;
        }

        public float getW()
        {
            return w;
        }

        public float getH()
        {
            return h;
        }

        /**
         * Formats a rect as {x=..,y=..,w=..,h=..} using float text, for example
         * {x=0.0,y=0.0,w=1.0,h=1.0} for a default video rect.
         */
        @Override
        public String toString()
        {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("{");
            stringBuilder.append("x=").append(this.x).append(",");
            stringBuilder.append("y=").append(this.y).append(",");
            stringBuilder.append("w=").append(this.w).append(",");
            stringBuilder.append("h=").append(this.h).append("}");
            return stringBuilder.toString();
        }

    }



    /**
     * The map is a HashMap keyed by mic sequence: null values are allowed, and iteration order
     * does not follow enum order.
     */
    private Map<SHOW_MIC_SEQUENCE, LinkMicPosRects> micRectsMap = new HashMap<SHOW_MIC_SEQUENCE, LinkMicPosRects>();

    public LinkMicPosRectsInfo(){

    }

    /**
     * 拷贝新对象
     */
    public LinkMicPosRectsInfo copyLinkMicPosRectsInfo(){
        // Builds a fresh map through putLinkMicPosRects, deep-copying each entry. Entries whose
        // value is null are copied as null, so the key set matches the source.
        LinkMicPosRectsInfo linkMicPosRectsInfo = new LinkMicPosRectsInfo();
        Iterator<SHOW_MIC_SEQUENCE> iterator = this.micRectsMap.keySet().iterator();
        while (iterator.hasNext()){
            SHOW_MIC_SEQUENCE show_mic_sequence = iterator.next();
            LinkMicPosRectsInfo.LinkMicPosRects sourceRects = this.micRectsMap.get(show_mic_sequence);
            if(null != sourceRects){
                LinkMicPosRectsInfo.LinkMicPosRects linkMicPosRects = sourceRects.createNewLinkMicPosRects();
                linkMicPosRectsInfo.putLinkMicPosRects(show_mic_sequence, linkMicPosRects);
            }else{
                linkMicPosRectsInfo.putLinkMicPosRects(show_mic_sequence, sourceRects);
            }
        }

        return linkMicPosRectsInfo;
    }

    public Map<SHOW_MIC_SEQUENCE, LinkMicPosRects> getMicRectsMap()
    {
        return micRectsMap;
    }

    /**
     * Stores the given map itself, not a copy, so changes through either reference affect both;
     * getMicRectsMap likewise returns the live map.
     */
    public void setMicRectsMap(Map<SHOW_MIC_SEQUENCE, LinkMicPosRects> micRectsMap)
    {
        this.micRectsMap = micRectsMap;
    }

    /**
     * Replaces any existing entry for the same sequence.
     */
    public void putLinkMicPosRects(SHOW_MIC_SEQUENCE show_mic_sequence, LinkMicPosRects linkMicPosRects){
        this.micRectsMap.put(show_mic_sequence, linkMicPosRects);
    }

    /**
     * Returns null both when nothing was put for that sequence and when null was put.
     */
    public LinkMicPosRects getLinkMicPosRects(SHOW_MIC_SEQUENCE show_mic_sequence)
    {
        return this.micRectsMap.get(show_mic_sequence);
    }

    /**
     * Keeps a comma after the last entry, for example {LIVING_FIRST_MIC:{...},}; an empty map
     * gives {}.
     */
    @Override
    public String toString()
    {

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("{");
        Iterator<SHOW_MIC_SEQUENCE> iterator = this.micRectsMap.keySet().iterator();
        while (iterator.hasNext()){
            SHOW_MIC_SEQUENCE show_mic_sequence = iterator.next();
            stringBuilder.append(show_mic_sequence.toString()).append(":");
            stringBuilder.append(this.micRectsMap.get(show_mic_sequence)).append(",");
        }
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
