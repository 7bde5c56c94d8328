/*
 * Describes one input to a cloud mix: its id, name, source kind and URL, its size, where it is
 * placed and cropped, its display properties and its layer. All fields are set-only, and values
 * are stored without checks.
 */
package com.dallevex.wrapper.cloudmix;

public class InputStreamListBean {

    private String streamId;
    private String streamName;
    private String sourceType;
    private PutRectBean putRect;
    private PropertyBean property;
    private String streamUrl;
    private int width;
    private int height;
    private CropRectBean cropRect;
    /**
     * Stays 0 when never set, as do width and height.
     */
    private int layer;

    public void setStreamName(String streamName) {
        this.streamName = streamName;
    }

    public void setStreamUrl(String streamUrl) {
        this.streamUrl = streamUrl;
    }

    public void setPutRect(PutRectBean putRect) {
        this.putRect = putRect;
    }

    public void setStreamId(String streamId) {
        this.streamId = streamId;
    }

    public void setLayer(int layer) {
        this.layer = layer;
    }

    public void setCropRect(CropRectBean cropRect) {
        this.cropRect = cropRect;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setProperty(PropertyBean property) {
        this.property = property;
    }
}
