/*
 * One schedule entry, holding its id, status, anchor and room ids, room type, cover, name and
 * teams. Only the id and status have setters; every other field is read-only after creation.
 */
package com.dallevex.nimo.repository.search.bean;

import com.dallevex.nimo.repository.account.bean.TeamBean;

import java.util.ArrayList;
import java.util.List;

public class ScheduleBean {

    private long scheduleId;
    private int scheduleStatus;
    private long anchorId;
    private long roomId;
    /**
     * Stored as a long, unlike the int status.
     */
    private long gameType;
    private String eventCover;
    private String scheduleName;
    /**
     * Starts as an empty list, so getTeamList returns null only if this field is overwritten with
     * null.
     */
    private List<TeamBean> teamList = new ArrayList<>();

    public long getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(long scheduleId) {
        this.scheduleId = scheduleId;
    }

    /**
     * 1 reservable, 2 live, 4 reserved (others: no action).
     */
    public int getScheduleStatus() {
        return scheduleStatus;
    }

    public void setScheduleStatus(int scheduleStatus) {
        this.scheduleStatus = scheduleStatus;
    }

    public long getAnchorId() {
        return anchorId;
    }

    public long getRoomId() {
        return roomId;
    }

    /**
     * The room type the schedule's room is opened with.
     */
    public long getGameType() {
        return gameType;
    }

    public String getEventCover() {
        return eventCover;
    }

    public String getScheduleName() {
        return scheduleName;
    }

    public List<TeamBean> getTeamList() {
        return teamList;
    }
}
