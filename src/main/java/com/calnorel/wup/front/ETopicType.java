/*
 * Defines twenty topic types as singleton instances, each pairing a code from 1 to 20 with a name,
 * and resolves them by code or by name through a shared values array. The int constants TYPE_ROOM
 * to TYPE_ANCHOR_COUNTRY_LANG_PLAT repeat the same codes as plain ints, with no link between the
 * two sets.
 */
package com.calnorel.wup.front;

/**
 * topic类型定义
 */
public final class ETopicType {
    public static final int TYPE_ROOM = 1;
    public static final int TYPE_COUNTRY = 2;
    public static final int TYPE_PLATFORM = 3;
    public static final int TYPE_LANG = 4;
    public static final int TYPE_COUNTRY_LANG = 5;
    public static final int TYPE_COUNTRY_LANG_PLAT = 6;
    public static final int TYPE_LANG_PLAT = 7;
    public static final int TYPE_ROOM_LANG = 8;
    public static final int TYPE_ROOM_TYPE_LANG = 9;
    public static final int TYPE_ROOM_TYPE = 10;
    public static final int TYPE_ANCHOR_COUNTRY = 11;
    public static final int TYPE_ANCHOR_COUNTRY_TYPE = 12;
    public static final int TYPE_ROOM_PLAT = 13;
    public static final int TYPE_ROOM_USER_LANG = 14;
    public static final int TYPE_ROOM_COUNTRY_LANG_PLAT = 15;
    public static final int TYPE_APP_ID = 16;
    public static final int TYPE_ANCHOR_LANG = 17;
    public static final int TYPE_ANCHOR_LANG_PLAT = 18;
    public static final int TYPE_ANCHOR_COUNTRY_LANG = 19;
    public static final int TYPE_ANCHOR_COUNTRY_LANG_PLAT = 20;
    /**
     * Holds the instances in index order; static initialization runs in textual order, so this
     * array must be declared before the instances or the constructors would find it null.
     */
    private static ETopicType[] values = new ETopicType[20];
    private String name = new String();
    private int code;

    /**
     * Here each index is one less than its code, but lookups do not rely on that: fromCode
     * compares stored codes, so index and code may differ.
     */
    public static final ETopicType roomTopic = new ETopicType(0, 1, "kRoom");
    public static final ETopicType countryTopic = new ETopicType(1, 2, "kCountry");
    public static final ETopicType platformTopic = new ETopicType(2, 3, "kPlatform");
    public static final ETopicType langTopic = new ETopicType(3, 4, "kLang");
    public static final ETopicType countryLangTopic = new ETopicType(4, 5, "kCountryLang");
    public static final ETopicType countryLangPlatTopic = new ETopicType(5, 6, "kCountryLangPlat");
    public static final ETopicType langPlatTopic = new ETopicType(6, 7, "kLangPlat");
    public static final ETopicType roomLangTopic = new ETopicType(7, 8, "kRoomLang");
    public static final ETopicType roomTypeLangTopic = new ETopicType(8, 9, "kRoomTypeLang");
    public static final ETopicType roomTypeTopic = new ETopicType(9, 10, "kRoomType");
    public static final ETopicType anchorCountryTopic = new ETopicType(10, 11, "kAnchorCountry");
    public static final ETopicType anchorCountryTypeTopic = new ETopicType(11, 12, "kAnchorCountryType");
    public static final ETopicType roomPlatTopic = new ETopicType(12, 13, "kRoomPlat");
    public static final ETopicType roomUserLangTopic = new ETopicType(13, 14, "kRoomUserLang");
    public static final ETopicType roomCountryLangPlatTopic = new ETopicType(14, 15, "kRoomCountryLangPlat");
    public static final ETopicType appIdTopic = new ETopicType(15, 16, "kAppId");
    public static final ETopicType anchorLangTopic = new ETopicType(16, 17, "kAnchorLang");
    public static final ETopicType anchorLangPlatTopic = new ETopicType(17, 18, "kAnchorLangPlat");
    public static final ETopicType anchorCountryLangTopic = new ETopicType(18, 19, "kAnchorCountryLang");
    public static final ETopicType anchorCountryLangPlatTopic = new ETopicType(19, 20, "kAnchorCountryLangPlat");

    /**
     * Returns the first instance with a matching code by scanning indices 0 to 19; fromCode(15)
     * returns roomCountryLangPlatTopic at index 14. A code outside 1 to 20 reaches the assert,
     * which fires only when assertions are enabled; otherwise null is returned.
     */
    public static ETopicType fromCode(int code) {
        for (int i = 0; i < values.length; i++) {
            if (values[i].getCode() == code) {
                return values[i];
            }
        }
        assert false;
        return null;
    }

    /**
     * Compares against the stored names such as kRoomLang, exactly and case-sensitively; a null or
     * unknown name ends in null when assertions are off.
     */
    public static ETopicType fromName(String name) {
        for (int i = 0; i < values.length; i++) {
            if (values[i].toString().equals(name)) {
                return values[i];
            }
        }
        assert false;
        return null;
    }

    public int getCode() {
        return this.code;
    }

    public String toString() {
        return this.name;
    }

    /**
     * Each call registers the new instance at its index; a repeated index would overwrite an
     * earlier entry and leave it unreachable by lookup, and an index of 20 or more would throw
     * ArrayIndexOutOfBoundsException during class initialization.
     */
    private ETopicType(int index, int code, String name) {
        this.name = name;
        this.code = code;
        ETopicType.values[index] = this;
    }
}
