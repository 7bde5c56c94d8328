package com.dallevex.nimo.repository.account.bean;

import java.util.List;

/**
 * The answer of LanguageService.getResourceLanguageList: in data, the languages (lcid, name,
 * code) that the app offers.
 */
public class ResourceLanguageBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<ResourceLanguageDataBean> lcIds;

        public List<ResourceLanguageDataBean> getLcIds() {
            return lcIds;
        }
    }
}
