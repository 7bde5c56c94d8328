package com.dallevex.nimo.repository.home.bean;

/**
 * The game (category) that an id names: code 200 with data on success.
 */
public class GameByIdResponse {
    public int code;
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
