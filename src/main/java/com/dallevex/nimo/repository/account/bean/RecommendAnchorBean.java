/*
 * Reply wrapper whose data.content lists anchors; getData or getContent returns null when the
 * matching field was never set.
 */
package com.dallevex.nimo.repository.account.bean;

import java.util.List;

public class RecommendAnchorBean {
    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * The recommended anchors offered to follow.
     */
    public static class Data {
        private List<RecommendAnchorDataBean> content;

        public List<RecommendAnchorDataBean> getContent() {
            return content;
        }
    }
}
