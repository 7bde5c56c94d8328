package com.dallevex.nimo.repository.home.bean;

import java.util.List;

public class StarWallTabResponse {
    public Data data;

    /** The countries that have a star wall, one tab each. */
    public static class Data {
        public List<StarTabBean> countryList;
    }
}
