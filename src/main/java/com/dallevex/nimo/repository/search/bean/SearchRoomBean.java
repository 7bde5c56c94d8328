/*
 * Describes one live room in search results: room and anchor ids, theme, anchor name and avatar,
 * game, fan and popularity counts, screenshots, anchor and cover labels, corner-badge fields and a
 * template type. Most methods are plain accessors, and three getters derive values:
 * getScreenShowUrl picks one screenshot, while isLottery and isPk turn int flags into booleans.
 * The lists start empty, and setters store whatever list reference they are given, null included.
 */
package com.dallevex.nimo.repository.search.bean;

import com.dallevex.nimo.repository.home.bean.AnchorLabelBean;
import com.dallevex.nimo.repository.home.bean.CoverLabelBean;

import java.util.ArrayList;
import java.util.List;

public class SearchRoomBean extends BaseSearchBean {

    private long roomType;
    private int businessType;
    private String lcidText;
    private long anchorId;
    private long roomId;
    private String roomTheme;
    private String anchorName;
    private String avatarUrl;
    private long gameId;
    private long fanCount;
    private int popularity;
    private String roomTypeStr;
    private long lcid;
    /**
     * Starts empty; getScreenShowUrl reads it and treats null the same as an empty list.
     */
    private List<String> roomScreenshotsArray = new ArrayList<>();
    private String mStreamPkg;
    /**
     * Raw int kept as passed to setLottery; no getter returns it directly, only the boolean from
     * isLottery.
     */
    private int isLottery;
    /**
     * Both label lists start empty rather than null, so callers can iterate them without a check
     * until a setter replaces them.
     */
    private List<AnchorLabelBean> anchorLabels = new ArrayList<>();
    private List<CoverLabelBean> coverLabels = new ArrayList<>();

    /**
     * 角标类型
     */
    private int superscriptType;

    /**
     * 角标文字
     */
    private String superscriptText;

    /**
     * Has a setter but no raw getter; isPk is its only reader.
     */
    private int microPKStatus;

    //模板类型
    private int templateType;

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public long getRoomType() {
        return roomType;
    }

    public void setRoomType(long roomType) {
        this.roomType = roomType;
    }

    public String getLcidText() {
        return lcidText;
    }

    public void setLcidText(String lcidText) {
        this.lcidText = lcidText;
    }

    public long getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public String getRoomTheme() {
        return roomTheme;
    }

    public void setRoomTheme(String roomTheme) {
        this.roomTheme = roomTheme;
    }

    public String getAnchorName() {
        return anchorName;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public int getPopularity() {
        return popularity;
    }

    public void setPopularity(int popularity) {
        this.popularity = popularity;
    }

    public String getRoomTypeStr() {
        return roomTypeStr;
    }

    public void setRoomTypeStr(String roomTypeStr) {
        this.roomTypeStr = roomTypeStr;
    }

    /**
     * Prefers the second screenshot over the first: with ["a","b","c"] it returns "b", with ["a"]
     * it returns "a", and with null or an empty list it returns "". A null entry stored in the
     * list is returned as it is.
     */
    public String getScreenShowUrl() {
        if (roomScreenshotsArray == null) {
            return "";
        } else if (roomScreenshotsArray.size() >= 2) {
            return roomScreenshotsArray.get(1);
        } else if (roomScreenshotsArray.size() >= 1) {
            return roomScreenshotsArray.get(0);
        }
        return "";
    }

    public List<String> getRoomScreenshotsArray() {
        return roomScreenshotsArray;
    }

    /**
     * Null is accepted here; getScreenShowUrl then returns an empty string instead of failing.
     */
    public void setRoomScreenshotsArray(List<String> roomScreenshotsArray) {
        this.roomScreenshotsArray = roomScreenshotsArray;
    }

    public long getLcid() {
        return lcid;
    }

    public void setLcid(long lcid) {
        this.lcid = lcid;
    }

    /**
     * Only the stored value 1 yields true; 0, 2 or any other int yields false.
     */
    public boolean isLottery() {
        return isLottery == 1;
    }

    public void setLottery(int isLottery) {
        this.isLottery = isLottery;
    }

    /**
     * True only when the stored status is 1; every other value, including 0, gives false.
     */
    public boolean isPk() {
        return microPKStatus == 1;
    }

    public void setMicroPKStatus(int microPKStatus) {
        this.microPKStatus = microPKStatus;
    }

    public List<AnchorLabelBean> getAnchorLabels() {
        return anchorLabels;
    }

    public void setAnchorLabels(List<AnchorLabelBean> anchorLabels) {
        this.anchorLabels = anchorLabels;
    }

    public List<CoverLabelBean> getCoverLabels() {
        return coverLabels;
    }

    public void setCoverLabels(List<CoverLabelBean> coverLabels) {
        this.coverLabels = coverLabels;
    }

    public int getSuperscriptType() {
        return superscriptType;
    }

    public void setSuperscriptType(int superscriptType) {
        this.superscriptType = superscriptType;
    }

    public String getSuperscriptText() {
        return superscriptText;
    }

    public void setSuperscriptText(String superscriptText) {
        this.superscriptText = superscriptText;
    }

    public int getTemplateType() {
        return templateType;
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }

    public String getmStreamPkg() {
        return mStreamPkg;
    }

    public void setmStreamPkg(String mStreamPkg) {
        this.mStreamPkg = mStreamPkg;
    }

    public long getFanCount() {
        return fanCount;
    }

    public void setFanCount(long fanCount) {
        this.fanCount = fanCount;
    }

    public long getGameId() {
        return gameId;
    }

    public void setGameId(long gameId) {
        this.gameId = gameId;
    }
}
