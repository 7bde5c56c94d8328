package com.dallevex.nimo.repository.home.bean;

/**
 * Answer of the game region check: whether the current country has a region page (zone) for the
 * game. Status 1 means it has one.
 */
public class GameRegionStatusResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private int status;

        public int getStatus() {
            return status;
        }
    }
}
