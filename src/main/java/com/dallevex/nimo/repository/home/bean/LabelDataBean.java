/*
 * A response for label data, made of an int code and a Data payload that carries a status number
 * and a list of LabelListBean entries. Each entry describes one label group: its name, type, level
 * and sort key, a hot-label flag, one main LabelBean, and two lists of LabelTwoListBean items,
 * returned by getLabelTwoList and getLabelThreeView. A reader walks from the response to data,
 * then to labelList, then into each entry's lists. Any unset reference along that path stays null,
 * so every step needs a null check.
 */
package com.dallevex.nimo.repository.home.bean;

import java.util.List;

public class LabelDataBean {
    private int code;
    private Data data;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * This status is separate from the outer code; neither value is interpreted in this class.
         */
        private int status;
        private List<LabelListBean> labelList;

        public int getStatus() {
            return status;
        }

        public List<LabelListBean> getLabelList() {
            return labelList;
        }

        public static class LabelListBean {
            /**
             * hasHotLabel has a getter but no setter, so this class offers no way to change it.
             */
            private boolean hasHotLabel;
            /**
             * The qualified name Data.LabelListBean.LabelBean resolves to the nested LabelBean
             * declared below; inside this class the plain name LabelBean refers to the same type.
             */
            private Data.LabelListBean.LabelBean label;
            private String labelName;
            /**
             * labelThreeView reuses LabelTwoListBean as its element type, so both lists carry the
             * same id, image and title fields.
             */
            private List<LabelTwoListBean> labelThreeView;
            private List<LabelTwoListBean> labelTwoList;
            private int labelType;
            /**
             * labelType and levelType are raw ints stored as given, with no range check.
             */
            private int levelType;
            private int sort;

            public Data.LabelListBean.LabelBean getLabel() {
                return label;
            }

            public String getLabelName() {
                return labelName;
            }

            public List<LabelTwoListBean> getLabelThreeView() {
                return labelThreeView;
            }

            public List<LabelTwoListBean> getLabelTwoList() {
                return labelTwoList;
            }

            public int getLabelType() {
                return labelType;
            }

            public int getLevelType() {
                return levelType;
            }

            public int getSort() {
                return sort;
            }

            public boolean isHasHotLabel() {
                return hasHotLabel;
            }

            public void setLabel(Data.LabelListBean.LabelBean label) {
                this.label = label;
            }

            public void setLabelName(String labelName) {
                this.labelName = labelName;
            }

            public void setLabelType(int labelType) {
                this.labelType = labelType;
            }

            public void setLevelType(int levelType) {
                this.levelType = levelType;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            /**
             * The main label of a group; its id is a String while its sort key is an int.
             */
            public static class LabelBean {
                private String id;
                private int sort;
                private String title;

                public String getId() {
                    return id;
                }

                public int getSort() {
                    return sort;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setSort(int sort) {
                    this.sort = sort;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

            }
            /**
             * An item with no setters, so its id, image string and title come only from whatever
             * fills the object.
             */
            public static class LabelTwoListBean {
                private String id;
                private String labelImg;
                private String title;

                public String getId() {
                    return id;
                }

                public String getLabelImg() {
                    return labelImg;
                }

                public String getTitle() {
                    return title;
                }

            }
        }
    }
}
