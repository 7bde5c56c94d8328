/*
 * A response for top ranks: a public code and a ranksData payload whose ranks list holds
 * WrapConsumeRank groups. Each group is tagged with an int rankType and has its own list of
 * ConsumeRankBean entries, which expose an avatar URL and an avatar box URL.
 */
package com.dallevex.nimo.repository.home.bean;

import java.util.List;

public class Top3RankDataBean {
    public int code;
    private ranksData data;

    public ranksData getData() {
        return data;
    }

    public static class ranksData {
        public List<WrapConsumeRank> ranks;

        public static class WrapConsumeRank {
            public List<ConsumeRankBean> list;
            /**
             * rankType is a raw int kept as given, with no checked values.
             */
            public int rankType;

            public static class ConsumeRankBean {
                private String avatarUrl;
                private String dynamicAvatarBoxUrl;

                public String getAvatarUrl() {
                    return avatarUrl;
                }

                public String getDynamicAvatarBoxUrl() {
                    return dynamicAvatarBoxUrl;
                }

            }
        }
    }
}
