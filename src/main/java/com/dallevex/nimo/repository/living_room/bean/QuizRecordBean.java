package com.dallevex.nimo.repository.living_room.bean;

public class QuizRecordBean {
    private int code;
    private boolean data;

    public int getCode() {
        return code;
    }

    public boolean getData() {
        return data;
    }

    public static class DataBean {
        private String pageInfo;
        private boolean pageList;

        public String getPageInfo() {
            return pageInfo;
        }

        public boolean getPageList() {
            return pageList;
        }

        public static class PageListBean {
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
