package com.dallevex.nimo.data_track.datastats;

import java.util.List;
import java.util.Map;

/**
 * One analytics event as DataTrackerManager queues it on its thread: the event id, its parameters
 * (or several parameter maps for one event), an extra string and the duration of a timed event.
 */
public class DataTrackBean {
    private String eventId;
    private Map<String, String> param;
    private List<Map<String, String>> multiParam;
    private String extra;
    private int duration;

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public Map<String, String> getParam() {
        return param;
    }

    public void setParam(Map<String, String> param) {
        this.param = param;
    }

    public List<Map<String, String>> getMultiParam() {
        return multiParam;
    }

    public void setMultiParam(List<Map<String, String>> multiParam) {
        this.multiParam = multiParam;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
