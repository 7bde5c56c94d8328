package com.dallevex.nimo.repository.living_room.bean;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.List;

public class GiftEffectResourceMd5List {
    public List<Data> data;

    public static class Data {
        /**
         * The clients an entry is meant for, as the config writes it: JSON text such as
         * {"Android":1,"iOS":0}. convert2ClientObject reads it into clientObject.
         */
        public String client;
        public String filename;
        public String md5;
        public transient ClientObject clientObject;

        /**
         * Reads client into clientObject; an empty or unreadable client gives flags of 0, so the
         * entry counts as meant for no client.
         */
        public void convert2ClientObject() {
            ClientObject parsed = null;
            if (!TextUtils.isEmpty(client)) {
                try {
                    parsed = new Gson().fromJson(client, ClientObject.class);
                } catch (JsonSyntaxException e) {
                    parsed = null;
                }
            }
            clientObject = parsed != null ? parsed : new ClientObject();
        }
    }

    public static class ClientObject {
        public int Android;
        public int iOS;
    }
}
