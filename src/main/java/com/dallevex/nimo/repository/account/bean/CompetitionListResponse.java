/*
 * Schedule list response: data holds one page of Content entries plus flags saying whether further
 * pages exist above and below.
 */
package com.dallevex.nimo.repository.account.bean;

import java.util.List;

public class CompetitionListResponse {
    public DataBean data;

    /**
     * One page of the schedule, with whether earlier (up) and later (down) pages exist.
     */
    public static class DataBean {
        public List<Content> scheduleList;
        public boolean canScrollDown;
        public boolean canScrollUp;
    }

    public static class Content {
        public long anchorId;
        /**
         * endDate is a long while startDate is a String, so comparing the two requires converting
         * one of them first.
         */
        public long endDate;
        public String eventLogo;
        public String eventTitle;
        public String lcid;
        public long roomId;
        public long scheduleId;
        public String scheduleName;
        public int scheduleStatus;
        public String startDate;
        public List<TeamBean> teamList;
        public String videoId;

    }
}
