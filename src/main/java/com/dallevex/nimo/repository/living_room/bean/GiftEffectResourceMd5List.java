package com.dallevex.nimo.repository.living_room.bean;

import java.util.List;

public class GiftEffectResourceMd5List {
    public List<Data> data;

    public static class Data {
        public String clientObject;
        public String filename;
        public String md5;

        public void convert2ClientObject() {
        }

    }
}
