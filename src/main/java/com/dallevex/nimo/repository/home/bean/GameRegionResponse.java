package com.dallevex.nimo.repository.home.bean;

import java.util.List;

/**
 * The recommended content of a game's region page (zone): its videos and its articles.
 */
public class GameRegionResponse {
    private int code;
    private Data data;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<LiveVideoViewBean> videoList;
        private List<Article> articleList;

        public List<LiveVideoViewBean> getVideoList() {
            return videoList;
        }

        public List<Article> getArticleList() {
            return articleList;
        }
    }
}
