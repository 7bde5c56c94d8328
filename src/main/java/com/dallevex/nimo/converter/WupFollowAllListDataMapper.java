/*
 * Turns a full follow-list response into a RefreshFollowListBean. The live, offline and total
 * counts are copied, and each follow entry is converted to an AnchorInfoBean by
 * WupFollowListMapper. The filter strategy gates the whole conversion: when the response or its
 * list is null, map returns null instead of an empty bean.
 */
package com.dallevex.nimo.converter;

import com.dallevex.nimo.repository.account.bean.RefreshFollowListBean;
import com.calnorel.wup.nimo_buss.FollowAllListView;

import java.util.ArrayList;
import java.util.List;

public class WupFollowAllListDataMapper implements Mapper<FollowAllListView, RefreshFollowListBean> {
    private final FollowAllListFilterStrategy filterStrategy;
    private final WupFollowListMapper followListMapper;

    public WupFollowAllListDataMapper() {
        filterStrategy = new FollowAllListFilterStrategy();
        followListMapper = new WupFollowListMapper();
    }

    @Override
    public RefreshFollowListBean map(FollowAllListView item) {
        FollowAllListView allListView = filterStrategy.filter(item);
        if (allListView==null) return null;

        RefreshFollowListBean followListBean = new RefreshFollowListBean();
        RefreshFollowListBean.Data data = new RefreshFollowListBean.Data();
        data.setOffLiveCount(allListView.offLiveCount);
        data.setOnLiveCount(allListView.onLiveCount);
        data.setTotalCount(allListView.totalCount);
        // Entries keep their order; any null result from the entry mapper is left out, so the list
        // can be shorter than the input.
        data.setList(mapList(allListView.getList(), followListMapper));
        followListBean.setData(data);
        return followListBean;
    }

    private <T,R> List<R> mapList(List<T> itemList, Mapper<T,R> mapper){
        List<R> resultList = new ArrayList<>();
        for (T item : itemList) {
            R resultItem = mapper.map(item);
            if (resultItem!=null) resultList.add(resultItem);
        }
        return resultList;
    }


    /**
     * Passes the response through unchanged only when both the response and its list are present,
     * so mapList always receives a non-null list.
     */
    class FollowAllListFilterStrategy implements FilterStrategy<FollowAllListView,FollowAllListView>{

        @Override
        public FollowAllListView filter(FollowAllListView data) {
            if (data==null || data.list==null) return null;
            return data;
        }
    }
}
