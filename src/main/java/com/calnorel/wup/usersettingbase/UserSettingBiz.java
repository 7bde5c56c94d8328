/*
 * Defines a fixed set of twelve setting-category constants, each pairing a numeric id with a
 * string key. Each instance registers itself in a shared array as it is built. fromId and fromKey
 * scan that array in declaration order to map a raw id or key back to its instance, and return
 * null when nothing matches.
 */
package com.calnorel.wup.usersettingbase;

public final class UserSettingBiz {
    static final public int _ALERT_BOX = 1;
    static final public int _AIR_RAID = 2;
    static final public int _MSGCENTER_SESSION_MUTE = 3;
    static final public int _STREAM_CAMP = 4;
    static final public int _CHATBOT = 5;
    static final public int _MSGCENTER = 6;
    static final public int _EXTERNAL_RESTREAM = 7;
    static final public int _AD_WATCH_TOGETHER = 8;
    static final public int _VIRTUAL_PROPS = 9;
    static final public int _ITEM_TALLY = 10;
    static final public int _RANDOM_LINKMIC = 11;
    static final public int _USER_INFO_CARD = 12;

    // Always true, so lookups that find nothing return null instead of throwing.
    static private final boolean assertionsDisabled = true;
    /**
     * This array must be declared before the constants below. Static fields initialize in text
     * order, and each constructor writes into this array, so moving the declaration later would
     * leave it null when the first constant is built. Indexes 0 to 11 fill exactly the twelve
     * slots.
     */
    static private UserSettingBiz[] __values = new UserSettingBiz[12];
    static public final UserSettingBiz ALERT_BOX = new UserSettingBiz(0, _ALERT_BOX, "kALERT_BOX");
    static public final UserSettingBiz AIR_RAID = new UserSettingBiz(1, _AIR_RAID, "kAIR_RAID");
    static public final UserSettingBiz MSGCENTER_SESSION_MUTE = new UserSettingBiz(2, _MSGCENTER_SESSION_MUTE, "kMSGCENTER_SESSION_MUTE");
    static public final UserSettingBiz STREAM_CAMP = new UserSettingBiz(3, _STREAM_CAMP, "kSTREAM_CAMP");
    static public final UserSettingBiz CHATBOT = new UserSettingBiz(4, _CHATBOT, "kCHATBOT");
    static public final UserSettingBiz MSGCENTER = new UserSettingBiz(5, _MSGCENTER, "kMSGCENTER");
    static public final UserSettingBiz EXTERNAL_RESTREAM = new UserSettingBiz(6, _EXTERNAL_RESTREAM, "kEXTERNAL_RESTREAM");
    static public final UserSettingBiz AD_WATCH_TOGETHER = new UserSettingBiz(7, _AD_WATCH_TOGETHER, "kAD_WATCH_TOGETHER");
    static public final UserSettingBiz VIRTUAL_PROPS = new UserSettingBiz(8, _VIRTUAL_PROPS, "kVIRTUAL_PROPS");
    static public final UserSettingBiz ITEM_TALLY = new UserSettingBiz(9, _ITEM_TALLY, "KITEM_TALLY");
    static public final UserSettingBiz RANDOM_LINKMIC = new UserSettingBiz(10, _RANDOM_LINKMIC, "kRANDOM_LINKMIC");
    static public final UserSettingBiz USER_INFO_CARD = new UserSettingBiz(11, _USER_INFO_CARD, "kUSER_INFO_CARD");
    private int id;
    private String key = new String();

    /**
     * The index is the instance's slot in __values and is always the id minus one; for example,
     * ALERT_BOX has index 0 and id 1.
     */
    private UserSettingBiz(int index, int id, String key) {
        this.key = key;
        this.id = id;
        __values[index] = this;
    }

    /**
     * Linear scan by id: fromId(12) walks all twelve entries and returns USER_INFO_CARD, while
     * fromId(0) matches nothing and returns null.
     */
    static public UserSettingBiz fromId(int id) {
        for (int i = 0; i < __values.length; ++i) {
            if (__values[i].getId() == id) {
                return __values[i];
            }
        }

        if (assertionsDisabled) {
            return null;
        } else {
            throw new AssertionError();
        }
    }

    /**
     * Matches the stored key exactly and case-sensitively, as toString returns it. A null argument
     * never equals any key, so it also yields null.
     */
    static public UserSettingBiz fromKey(String v) {
        for (int i = 0; i < __values.length; ++i) {
            if (__values[i].toString().equals(v)) {
                return __values[i];
            }
        }

        if (assertionsDisabled) {
            return null;
        } else {
            throw new AssertionError();
        }
    }

    public int getId() {
        return this.id;
    }

    public String toString() {
        return this.key;
    }
}
