/*
 * Carries the fields for updating an uploaded video's details and writes all eight of them after
 * the base account parameters. Each String starts as an empty string and each long starts at 0, so
 * an unset field is sent as "" or 0 rather than null.
 */
package com.dallevex.nimo.repository.mine.request;

import com.dallevex.nimo.repository.common.request.AccountBaseRequest;

import java.util.Map;

public class PostUploadUpdateVideoRequest extends AccountBaseRequest {

    /**
     * Sent under the key "id", not "videoId".
     */
    private String videoId = "";
    private String gameId = "";
    /**
     * customTagIds and hashTagIds are single Strings that are passed through as is; any joining of
     * several IDs must be done by the caller before the setter is called.
     */
    private String customTagIds = "";
    private String hashTagIds = "";
    private long lcid = 0;
    private String title = "";
    private String showScreenshots = "";
    private long ownerId = 0;


    /**
     * The setters accept null, which then replaces the empty-string default and is put into the
     * map as null.
     */
    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setCustomTagIds(String customTagIds) {
        this.customTagIds = customTagIds;
    }

    public void setLcid(long lcid) {
        this.lcid = lcid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(long ownerId) {
        this.ownerId = ownerId;
    }

    public String getHashTagIds() {
        return hashTagIds;
    }

    public void setHashTagIds(String hashTagIds) {
        this.hashTagIds = hashTagIds;
    }

    @Override
    protected void putParams(Map<String, Object> params) {
        super.putParams(params);
        params.put("id", videoId);
        params.put("gameId", gameId);
        params.put("customTagIds", customTagIds);
        params.put("hashTagIds", hashTagIds);
        params.put("lcid", lcid);
        params.put("title", title);
        params.put("showScreenshots", showScreenshots);
        // ownerId is added last, after title and showScreenshots; the insertion order does not
        // matter for the map.
        params.put("ownerId",ownerId);

    }


}
