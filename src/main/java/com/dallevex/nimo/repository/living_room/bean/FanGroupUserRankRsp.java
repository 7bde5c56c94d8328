/*
 * Maps a paged fan-group user rank response whose data has a more flag, a size and a list of
 * FanGroupUserRankBean rows.
 */
package com.dallevex.nimo.repository.living_room.bean;

import java.util.ArrayList;

public class FanGroupUserRankRsp {

    public int code;
    public String message;
    public DataBean data;

    public static class DataBean {

        public boolean more;
        public int size;
        public ArrayList<FanGroupUserRankBean> ranks;
    }
}
