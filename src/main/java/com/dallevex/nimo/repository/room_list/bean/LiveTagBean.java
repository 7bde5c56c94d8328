/*
 * A selectable tag item with a display name, a request name and a checked flag; the TYPE_
 * constants supply the three values 0, 1 and 2.
 */
package com.dallevex.nimo.repository.room_list.bean;

public class LiveTagBean extends BaseDiscoveryBean {
    public final static int TYPE_LCID = 0;
    //标签
    public final static int TYPE_LABEL = 1;
    public final static int TYPE_ALL = 2;

    private String tagName;

    private String reqName;

    private boolean isCheck = false;


    public LiveTagBean(){

    }

    /**
     * Copies the names, checked state, view type and span size from another bean; passing a null
     * bean throws a NullPointerException.
     */
    public LiveTagBean(LiveTagBean bean){
        this.tagName=bean.getTagName();
        this.reqName=bean.getReqName();
        this.isCheck=bean.isCheck;
        setViewType(bean.getViewType());
        setSpanSize(bean.getSpanSize());
    }

    public LiveTagBean(String tagName){
        this.tagName=tagName;
    }

    public LiveTagBean(String tagName,String reqName){
        this.tagName = tagName;
        this.reqName = reqName;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    /**
     * Sets both names exactly as the two-argument constructor does, whatever the method name
     * suggests.
     */
    public void setLanguage(String tagName,String reqName){
        this.tagName = tagName;
        this.reqName = reqName;
    }


    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getReqName() {
        return reqName;
    }

    public void setReqName(String reqName) {
        this.reqName = reqName;
    }
}
