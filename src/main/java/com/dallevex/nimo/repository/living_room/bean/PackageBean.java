/*
 * Models the backpack gift list. data holds packageGiftInfosViews, one entry per gift with its
 * amount, static and dynamic icons, id and name. Each entry holds subPackageGiftViews, and each of
 * those has a business order id and a days-left text.
 */
package com.dallevex.nimo.repository.living_room.bean;

import java.util.List;

public class PackageBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<PackageGiftInfosViewsBean> packageGiftInfosViews;

        public List<PackageGiftInfosViewsBean> getPackageGiftInfosViews() {
            return packageGiftInfosViews;
        }

        public static class PackageGiftInfosViewsBean {
            private int amount;
            private String dynamicIcon;
            private int giftId;
            private String giftName;
            private String icon;
            /**
             * A nested list may be null when nothing filled it, because no field here has an
             * initial value.
             */
            private List<SubPackageGiftViewsBean> subPackageGiftViews;

            public int getAmount() {
                return amount;
            }

            public String getDynamicIcon() {
                return dynamicIcon;
            }

            public int getGiftId() {
                return giftId;
            }

            public String getGiftName() {
                return giftName;
            }

            public String getIcon() {
                return icon;
            }

            public List<SubPackageGiftViewsBean> getSubPackageGiftViews() {
                return subPackageGiftViews;
            }

            /**
             * amount is the only field with a setter, so it is the one value a caller can change
             * after the bean is built.
             */
            public void setAmount(int amount) {
                this.amount = amount;
            }

            public static class SubPackageGiftViewsBean {
                private String businessOrderId;
                private String leftDay;

                public String getBusinessOrderId() {
                    return businessOrderId;
                }

                public String getLeftDay() {
                    return leftDay;
                }

            }
        }
    }
}
