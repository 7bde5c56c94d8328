/*
 * Wraps one Data holder with config and statistics string lists. Those two lists have setters and
 * no getters, and the public data field stays null until assigned.
 */
package com.dallevex.nimo.repository.search.bean;

import java.util.ArrayList;

public class SearchHotBean {
    public SearchHotBean.Data data;

    public static class Data {
        private ArrayList<String> config;
        private ArrayList<String> statistics;

        public void setConfig(ArrayList<String> config) {
            this.config = config;
        }

        public void setStatistics(ArrayList<String> statistics) {
            this.statistics = statistics;
        }

    }
}
