package com.dallevex.mtp.hyns;

/**
 * The long links of the signal channel.
 */
public enum LinkType {
    /** The default link that the servers push messages on. */
    DEF_PUSH_LONG_LINK(0, "def_push_long_link");

    private final int typeId;
    private final String name;

    LinkType(int typeId, String name) {
        this.typeId = typeId;
        this.name = name;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getName() {
        return name;
    }

    /** The link with the id, or null. */
    public static LinkType fromTypeId(int typeId) {
        for (LinkType type : values()) {
            if (type.typeId == typeId) {
                return type;
            }
        }
        return null;
    }
}
