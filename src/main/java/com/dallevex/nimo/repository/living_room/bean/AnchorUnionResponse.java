package com.dallevex.nimo.repository.living_room.bean;

import java.io.Serializable;
import java.util.List;

public class AnchorUnionResponse {
    private String data;

    public String getData() {
        return data;
    }

    public static class UnionAnchor implements Serializable {
        public String logo;
        private List<String> guildContractCountry;
        private long guildId;
        private String guildName;

        public List<String> getGuildContractCountry() {
            return guildContractCountry;
        }

        public long getGuildId() {
            return guildId;
        }

        public String getGuildName() {
            return guildName;
        }

    }
}
