/*
 * Carries one page of discovery results along with paging, refresh, error, empty and test-group
 * flags and a response kind. Its list getter creates an empty list on demand, so readers get a
 * non-null list even when none was set.
 */
package com.dallevex.nimo.repository.room_list.bean;

import java.util.ArrayList;
import java.util.List;

public class DiscoveryDataRsp extends BaseDiscoveryBean {

    /**
     * Response kinds -1, 1, 2, 3 and 4, with 0 left out; rspType starts at 0, so it matches none
     * of them until setRspType is called.
     */
    public static final int RSP_ERROR = -1;
    public static final int RSP_LOAD_ALL = 1;
    public static final int RSP_SUCCESS = 2;
    public static final int RSP_LOAD_RECOMMEND = 3;
    public static final int RSP_EMPTY = 4;

    private boolean isLastDate;
    private String traceid;
    /**
     * Reached only through getDiscoveryBeanList and setDiscoveryBeanList, whose names differ from
     * the field's own name.
     */
    private List<DiscoveryBean> FindRecommendedInfoList;

    private boolean isRefresh;
    private boolean isError = false;
    private boolean isEmpty = false;
    private int group;
    private int underABTest;

    // 是否在加载推荐页
    private int isLoadRecommend=0;
    // 返回请求类型
    private int rspType;


    public boolean isIsLastDate() {
        return isLastDate;
    }

    public void setIsLastDate(boolean isLastDate) {
        this.isLastDate = isLastDate;
    }

    public String getTraceid() {
        return traceid;
    }

    public void setTraceid(String traceid) {
        this.traceid = traceid;
    }

    /**
     * Replaces a null list with a new ArrayList and stores it, so items added to the returned list
     * stay in this response; after setDiscoveryBeanList(null), the next call creates a fresh empty
     * list.
     */
    public List<DiscoveryBean> getDiscoveryBeanList() {
        if(FindRecommendedInfoList==null){
            FindRecommendedInfoList=new ArrayList<>();
        }
        return FindRecommendedInfoList;
    }

    public void setDiscoveryBeanList(List<DiscoveryBean> discoveryBeanList) {
        FindRecommendedInfoList = discoveryBeanList;
    }


    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean isRequest) {
        this.isRefresh = isRequest;
    }

    public boolean isError() {
        return isError;
    }

    public void setError(boolean error) {
        isError = error;
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    public void setEmpty(boolean empty) {
        isEmpty = empty;
    }

    public int getGroup() {
        return group;
    }

    public void setGroup(int group) {
        this.group = group;
    }

    public int getUnderABTest() {
        return underABTest;
    }

    public void setUnderABTest(int underABTest) {
        this.underABTest = underABTest;
    }

    /**
     * Returns the int isLoadRecommend, which defaults to 0, even though the name reads like a
     * boolean check.
     */
    public int isLoadRecommend() {
        return isLoadRecommend;
    }

    public void setLoadRecommend(int loadRecommend) {
        isLoadRecommend = loadRecommend;
    }

    public int getRspType() {
        return rspType;
    }

    public void setRspType(int rspType) {
        this.rspType = rspType;
    }
}
