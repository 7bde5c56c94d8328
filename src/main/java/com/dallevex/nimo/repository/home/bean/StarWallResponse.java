package com.dallevex.nimo.repository.home.bean;

import java.util.List;

public class StarWallResponse {
    public Data data;

    /** The teams and anchors of one country's star wall. */
    public static class Data {
        public List<StarTeamBean> teamList;
        public List<StarAnchorBean> anchorList;
    }
}
