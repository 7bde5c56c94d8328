/*
 * A mutable recommendation section holding ids, ordering numbers, a hot flag, a jump type, a logo,
 * a title, a list of live rooms and a list of SubGameItem entries. The setters store lists by
 * reference without copying, so a caller's later changes to a passed list show through the getter.
 */
package com.dallevex.nimo.repository.home.bean;

import com.calnorel.wup.nimo_buss.SubGameItem;
import java.util.ArrayList;
import java.util.List;

public class RecommendDataBean {
    private int businessType;
    /**
     * hot and sort have getters but no setters in this class, so they read false and 0 unless
     * something fills the fields directly.
     */
    private boolean hot;
    private int id;
    private String jumpType;
    /**
     * A plain List, while subGameItemList below is declared as ArrayList.
     */
    private List<RoomBean> liveRoomList;
    private String logo;
    private int position;
    private int sort;
    /**
     * Declared as ArrayList rather than List, so setSubGameItemList accepts only an ArrayList
     * argument.
     */
    private ArrayList<SubGameItem> subGameItemList;
    /**
     * templateType and businessType are raw ints with no checked range.
     */
    private int templateType;
    private String title;

    public int getBusinessType() {
        return businessType;
    }

    public int getId() {
        return id;
    }

    public String getJumpType() {
        return jumpType;
    }

    public List<RoomBean> getLiveRoomList() {
        return liveRoomList;
    }

    public int getPosition() {
        return position;
    }

    public int getSort() {
        return sort;
    }

    public ArrayList<SubGameItem> getSubGameItemList() {
        return subGameItemList;
    }

    public int getTemplateType() {
        return templateType;
    }

    public String getTitle() {
        return title;
    }

    public boolean isHot() {
        return hot;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setJumpType(String jumpType) {
        this.jumpType = jumpType;
    }

    public void setLiveRoomList(List<RoomBean> liveRoomList) {
        this.liveRoomList = liveRoomList;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSubGameItemList(ArrayList<SubGameItem> subGameItemList) {
        this.subGameItemList = subGameItemList;
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
