/*
 * Uploads one room cover screenshot for an anchor, sending it as a single-entry list of key and
 * URL pairs, and adds the game type only when it is not 0; it uses key type 1.
 */
package com.dallevex.nimo.repository.living_room.request;

import com.dallevex.nimo.repository.common.request.AccountBaseRequest;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RoomCoverUpLoadRequest extends AccountBaseRequest {
    private int screenshotKey;
    private String screenshotUrl;
    private long anchorId;
    private long gameType;
    private String reservedText;
    private int reserved;
    /**
     * All four sent values come from this constructor, so a request cannot be built without them.
     */
    public  RoomCoverUpLoadRequest(int screenshotKey, String screenshotUrl, long anchorId, long gameType) {
        this.screenshotKey = screenshotKey;
        this.screenshotUrl = screenshotUrl;
        this.anchorId = anchorId;
        this.gameType = gameType;
    }

    @Override
    protected void putParams(Map<String, Object> params) {

        // super.putParams is not called here; the screenshot list is built fresh each time params
        // are made.
        params.put("roomScreenshots", buildScreenshots());
        params.put("anchorId", anchorId);
        // Only 0 is left out, so a negative game type is still sent.
        if (gameType != 0) {
            params.put("gameType", gameType);
        }
    }

    /**
     * Returns a new list holding one DataBean made from the screenshot key and URL.
     */
    private List<DataBean> buildScreenshots() {
        List<DataBean> list = new ArrayList<>();
        try {
            DataBean mDataBean = new DataBean(screenshotKey,screenshotUrl);
            list.add(mDataBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    @Override
    public int getKeyType() {
        return 1;
    }


    /**
     * Serializable key and URL pair, one per screenshot in the roomScreenshots list.
     */
    public static class DataBean implements Serializable {
        public int key;
        public String url;

        public DataBean(int key, String url) {
            this.key = key;
            this.url = url;
        }

        public int getKey() {
            return key;
        }

        public void setKey(int key) {
            this.key = key;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
