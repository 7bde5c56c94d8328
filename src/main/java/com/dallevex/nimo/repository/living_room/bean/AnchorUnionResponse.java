/*
 * A response carrying an anchor's union: its logo, guild id, guild name and list of contract
 * country strings.
 */
package com.dallevex.nimo.repository.living_room.bean;

import java.io.Serializable;
import java.util.List;

public class AnchorUnionResponse {
    /**
     * 200 when the answer carries the anchor's union.
     */
    public int code;
    private UnionAnchor data;

    public UnionAnchor getData() {
        return data;
    }

    /**
     * Only this inner type implements Serializable, not the outer response. logo is a public
     * field, while the other values are reached through getters.
     */
    public static class UnionAnchor implements Serializable {
        public String logo;
        /**
         * guildContractCountry is returned as stored, and it is null until filled.
         */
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
