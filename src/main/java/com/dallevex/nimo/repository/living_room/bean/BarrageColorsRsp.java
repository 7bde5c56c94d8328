/*
 * Maps a barrage-color response envelope. Data says whether a fan group exists, which barrage is
 * in use, the badge name, a level and a ticket value. It also holds a list of color entries, each
 * with a type, an int color, an open flag and a fan level.
 */
package com.dallevex.nimo.repository.living_room.bean;

import java.util.List;

public class BarrageColorsRsp {

    /**
     * code : 0
     * message :
     * data : {"haveFanGroup":true,"usedBarrage":1,"badgeName":"lkj","barrageList":[{"barrageType":0,"color":255,"open":true,"fanLevel":0},{"barrageType":1001,"color":255,"open":false,"fanLevel":5},{"barrageType":1002,"color":255,"open":true,"fanLevel":10}],"level":4,"ticket":10000}
     */

    public int code;
    public String message;
    public DataBean data;

    public static class DataBean {
        /**
         * haveFanGroup : true
         * usedBarrage : 1
         * badgeName : lkj
         * barrageList : [{"barrageType":0,"color":255,"open":true,"fanLevel":0},{"barrageType":1001,"color":255,"open":false,"fanLevel":5},{"barrageType":1002,"color":255,"open":true,"fanLevel":10}]
         * level : 4
         * ticket : 10000
         */

        public boolean haveFanGroup;
        public int usedBarrage;
        public String badgeName;
        /**
         * Has no initializer, so it is null unless filled, and an empty list means no color
         * entries.
         */
        public List<BarrageColor> barrageList;
        public int level;
        public int ticket;
    }

    /**
     * Describes one color entry. In the sample, fanLevel rises 0, 5, 10 across barrageType 0, 1001
     * and 1002, and only the 1001 entry has open false.
     */
    public static class BarrageColor {
        /**
         * barrageType : 0
         * color : 255
         * open : true
         * fanLevel : 0
         */

        public int barrageType;
        /**
         * Keeps color as a plain int, as sent (255 in the sample); this class does no conversion.
         */
        public int color;
        public boolean open;
        public int fanLevel;
    }
}
