package com.calnorel.wup.msgcenterstruct;

public final class EMsgDataType {

    public static final int cardCode = 9;
    public static final int commCode = 0;
    public static final int groupNoticeCode = 3;
    public static final int noticeCode = 4;
    public static final int pictureCode = 1;
    public static final int richTextCode = 2;
    public static final int shareCode = 5;
    public static final int shareLiveCode = 6;
    public static final int sharePostCode = 8;
    public static final int shareVideoCode = 7;
    private static final boolean assertionsDisabled = true;
    /**
     * Declared before the constants, because their constructors fill it as static initialization
     * runs in order. Its 10 slots cover indices 0 to 9, each used once. A gap would break the
     * scans below.
     */
    private static EMsgDataType[] allValues = new EMsgDataType[10];
    public static final EMsgDataType card = new EMsgDataType(9, 9, "EMSGDATATYPE_CARD");
    public static final EMsgDataType comm = new EMsgDataType(0, 0, "EMSGDATATYPE_COMM");
    public static final EMsgDataType groupNotice = new EMsgDataType(3, 3, "EMSGDATATYPE_GROUPNOTICE");
    public static final EMsgDataType notice = new EMsgDataType(4, 4, "EMSGDATATYPE_NOTICE");
    public static final EMsgDataType picture = new EMsgDataType(1, 1, "EMSGDATATYPE_PICTURE");
    public static final EMsgDataType richText = new EMsgDataType(2, 2, "EMSGDATATYPE_RICHTEXT");
    public static final EMsgDataType share = new EMsgDataType(5, 5, "EMSGDATATYPE_SHARE");
    public static final EMsgDataType shareLive = new EMsgDataType(6, 6, "EMSGDATATYPE_SHARE_LIVE");
    public static final EMsgDataType sharePost = new EMsgDataType(8, 8, "EMSGDATATYPE_SHARE_POST");
    public static final EMsgDataType shareVideo = new EMsgDataType(7, 7, "EMSGDATATYPE_SHARE_VIDEO");
    private String label = new String();
    private int code = 0;

    /**
     * slot picks the index in allValues and code is the value. They are equal for every constant here.
     */
    private EMsgDataType(int slot, int code, String label) {
        this.label = label;
        this.code = code;
        allValues[slot] = this;
    }

    public int getCode() {
        return this.code;
    }

    @Override
    public String toString() {
        return this.label;
    }

    /**
     * Unknown codes, such as 10 or -1, return null rather than throwing, because
     * assertionsDisabled is always true.
     */
    public static EMsgDataType fromCode(int code) {
        for (int index = 0; index < allValues.length; index++) {
            if (allValues[index].getCode() == code) {
                return allValues[index];
            }
        }
        if (assertionsDisabled) {
            return null;
        }
        throw new AssertionError();
    }

    /**
     * Exact, case-sensitive match against labels such as "EMSGDATATYPE_CARD". A null argument or
     * no match returns null.
     */
    public static EMsgDataType fromName(String name) {
        for (int i = 0; i < allValues.length; i++) {
            if (allValues[i].toString().equals(name)) {
                return allValues[i];
            }
        }
        if (assertionsDisabled) {
            return null;
        }
        throw new AssertionError();
    }
}
