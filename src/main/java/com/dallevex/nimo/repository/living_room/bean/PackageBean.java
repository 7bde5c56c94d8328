package com.dallevex.nimo.repository.living_room.bean;

import java.util.List;

public class PackageBean {
    private boolean data;

    public boolean getData() {
        return data;
    }

    public static class DataBean {
        public static class PackageGiftInfosViewsBean {
            private int amount;
            private String dynamicIcon;
            private long giftId;
            private String giftName;
            private String icon;
            private List<Object> subPackageGiftViews;

            public int getAmount() {
                return amount;
            }

            public String getDynamicIcon() {
                return dynamicIcon;
            }

            public long getGiftId() {
                return giftId;
            }

            public String getGiftName() {
                return giftName;
            }

            public String getIcon() {
                return icon;
            }

            public List<Object> getSubPackageGiftViews() {
                return subPackageGiftViews;
            }

            public void setAmount(int amount) {
                this.amount = amount;
            }

            public static class SubPackageGiftViewsBean {
                private long businessOrderId;
                private String leftDay;

                public long getBusinessOrderId() {
                    return businessOrderId;
                }

                public String getLeftDay() {
                    return leftDay;
                }

            }
        }
    }
}
