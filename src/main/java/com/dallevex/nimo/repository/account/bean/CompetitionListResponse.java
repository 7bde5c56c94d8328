package com.dallevex.nimo.repository.account.bean;

import java.util.List;

public class CompetitionListResponse {
    public String data;

    public static class Content {
        public long anchorId;
        public String endDate;
        public String eventLogo;
        public String eventTitle;
        public String lcid;
        public long roomId;
        public long scheduleId;
        public String scheduleName;
        public int scheduleStatus;
        public String startDate;
        public List<Object> teamList;
        public long videoId;

    }
}
