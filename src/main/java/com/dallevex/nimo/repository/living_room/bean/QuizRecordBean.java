/*
 * Models one page of a user's quiz bet history: a code, pageInfo telling where the page starts,
 * and pageList with one entry per bet. Each value is read through getters only.
 */
package com.dallevex.nimo.repository.living_room.bean;

import java.util.List;

public class QuizRecordBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private PageInfoBean pageInfo;
        private List<PageListBean> pageList;

        public PageInfoBean getPageInfo() {
            return pageInfo;
        }

        public List<PageListBean> getPageList() {
            return pageList;
        }

        /**
         * Where this page starts in the whole record list.
         */
        public static class PageInfoBean {
            /**
             * With an offset of 20, the first item of pageList is the 21st record overall, so the
             * following page would start at 20 plus this list's size.
             */
            private int offset;

            public int getOffset() {
                return offset;
            }
        }

        public static class PageListBean {
            /**
             * Only betGain is numeric here; betNum and betTime come as strings.
             */
            private int betGain;
            private String betItem;
            private String betNum;
            private String betTime;
            private String title;

            public int getBetGain() {
                return betGain;
            }

            public String getBetItem() {
                return betItem;
            }

            public String getBetNum() {
                return betNum;
            }

            public String getBetTime() {
                return betTime;
            }

            public String getTitle() {
                return title;
            }

        }
    }
}
