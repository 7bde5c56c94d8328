/*
 * A response for one team's detail: a public code and a DataBean holding the team's view and its
 * member list. Each member carries ids, names, images and live and follow flags. Only the follow
 * flag has a setter, so it is the one member value that can be updated in place. The team view is
 * read-only.
 */
package com.dallevex.nimo.repository.home.bean;

public class StarWallDetailBean {
    public int code;
    /**
     * data stays null unless filled, so check it before reading members or the team.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The fully qualified java.util.List is used because this file imports nothing.
         */
        private java.util.List<MemberListBean> memberList;
        private TeamViewBean teamView;

        public java.util.List<MemberListBean> getMemberList() {
            return memberList;
        }

        public TeamViewBean getTeamView() {
            return teamView;
        }

        public static class MemberListBean {
            private String appLogo;
            private boolean follow;
            private String headImage;
            /**
             * itemId is a long while roomId is a String, so the two ids need different handling.
             */
            private long itemId;
            private String memberDesc;
            private String memberName;
            private boolean onLive;
            private String roomId;
            /**
             * udbUserId is a long here but a String in StarAnchorBean, so matching the two needs a
             * conversion.
             */
            private long udbUserId;

            public String getAppLogo() {
                return appLogo;
            }

            public String getHeadImage() {
                return headImage;
            }

            public long getItemId() {
                return itemId;
            }

            public String getMemberDesc() {
                return memberDesc;
            }

            public String getMemberName() {
                return memberName;
            }

            public String getRoomId() {
                return roomId;
            }

            public long getUdbUserId() {
                return udbUserId;
            }

            public boolean isFollow() {
                return follow;
            }

            public boolean isOnLive() {
                return onLive;
            }

            /**
             * Changes only this member's flag; the list and the other members are untouched.
             */
            public void setFollow(boolean follow) {
                this.follow = follow;
            }

        }
        public static class TeamViewBean {
            private String horizontalImage;
            private String logo;
            private String teamDescription;
            /**
             * teamId is a long here while StarTeamBean keeps its teamId as a String.
             */
            private long teamId;
            private String name;

            public String getHorizontalImage() {
                return horizontalImage;
            }

            public String getLogo() {
                return logo;
            }

            public String getTeamDescription() {
                return teamDescription;
            }

            public long getTeamId() {
                return teamId;
            }

            public String getName() {
                return name;
            }

        }
    }
}
