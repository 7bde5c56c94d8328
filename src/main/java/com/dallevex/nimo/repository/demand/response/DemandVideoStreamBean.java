/*
 * One playable video stream: a resolution, a url, a resource id and a view type, plus selected and
 * shouldChangeDefinition flags that the caller sets.
 */
package com.dallevex.nimo.repository.demand.response;

public class DemandVideoStreamBean {
    private String resolution;
    /**
     * Its getter is getsRscID, built from the field name sRscID, and the field has no setter here.
     */
    private String sRscID;
    private boolean selected;
    private boolean shouldChangeDefinition;
    private String videoUrl;
    /**
     * viewType has only a getter, so it reads 0 unless something fills the field directly.
     */
    private int viewType;

    public String getResolution() {
        return resolution;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getViewType() {
        return viewType;
    }

    public String getsRscID() {
        return sRscID;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isShouldChangeDefinition() {
        return shouldChangeDefinition;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setShouldChangeDefinition(boolean shouldChangeDefinition) {
        this.shouldChangeDefinition = shouldChangeDefinition;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

}
