/*
 * A public-field record of one competition entry. It holds the anchor, competition and room ids, a
 * name, a status, dates, event art, an item type, an lcid and a video id.
 */
package com.dallevex.nimo.repository.mine.bean;

import java.util.ArrayList;
import java.util.List;

public class CompetitionBean {
    public long anchorId;
    public long competitionId;
    public String competitionName;
    public int competitionStatus;
    /**
     * endDate is a long, while startDate and startTime are strings.
     */
    public long endDate;
    public String eventLogo;
    public String eventTitle;
    public int itemType;
    public String lcid;
    public long roomId;
    public String startDate;
    public String startTime;
    /**
     * Starts as an empty list rather than null.
     */
    public List<Object> teamList = new ArrayList<>();
    public String videoId;

}
