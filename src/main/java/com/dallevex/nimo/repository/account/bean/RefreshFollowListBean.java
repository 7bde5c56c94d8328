/*
 * Reply for a follow-list refresh: data holds the anchors as AnchorInfoBean entries, plus separate
 * counts of anchors live and offline and a total.
 */
package com.dallevex.nimo.repository.account.bean;

import com.dallevex.nimo.repository.mine.bean.AnchorInfoBean;
import java.util.List;

public class RefreshFollowListBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        private List<AnchorInfoBean> list;
        /**
         * The live and offline counts are stored as given; nothing here checks that they add up to
         * totalCount or to the size of list.
         */
        private int offLiveCount;
        private int onLiveCount;
        private int totalCount;

        public List<AnchorInfoBean> getList() {
            return list;
        }

        public int getOffLiveCount() {
            return offLiveCount;
        }

        public int getOnLiveCount() {
            return onLiveCount;
        }

        public void setList(List<AnchorInfoBean> list) {
            this.list = list;
        }

        public void setOffLiveCount(int offLiveCount) {
            this.offLiveCount = offLiveCount;
        }

        public void setOnLiveCount(int onLiveCount) {
            this.onLiveCount = onLiveCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

    }
}
