/*
 * Fixed instances that pair a slot index with an integer code and a label for each account
 * provider. Each private constructor call records its instance in a static array by slot, and
 * getCode exposes only the code.
 */
package com.dallevex.nimo.entity;

public final class OpenType {


    public static final int GG_CODE = 0;
    public static final int FB_CODE = 1;
    public static final int TW_CODE = 2;
    public static final int INS_SLOT = 3;

    /**
     * Codes from INS onward do not follow the slots: INS sits in slot 3 (INS_SLOT) but has code
     * 13.
     */
    public static final int INS_CODE = 13;
    public static final int LINE_CODE = 14;
    public static final int ZALO_CODE = 15;
    public static final int APPLE_CODE = 24;
    public static final int HUAWEI_CODE = 25;

    private String label = new String();

    /**
     * Must stay declared above the constants: static initializers run in text order, and each
     * constructor call writes into this array.
     */
    private static OpenType[] typesByIndex = new OpenType[7];

    public static final OpenType GG = new OpenType(0, GG_CODE, "GG");
    public static final OpenType FB = new OpenType(1, FB_CODE, "FB");
    public static final OpenType TW = new OpenType(2, TW_CODE, "TW");
    public static final OpenType INS = new OpenType(INS_SLOT, INS_CODE, "INS");
    public static final OpenType LINE = new OpenType(4, LINE_CODE, "LINE");
    public static final OpenType ZALO = new OpenType(5, ZALO_CODE, "ZALO");
    public static final OpenType APPLE = new OpenType(6, APPLE_CODE, "APPLE");
    public static final OpenType HUAWEI = new OpenType(6, HUAWEI_CODE, "HUAWEI");
    /**
     * Returns the provider code, not the slot, so INS.getCode() gives 13 rather than 3.
     */
    public int getCode() {
        return code;
    }

    private int code;

    /**
     * Private, so the constants declared above are the only instances; the index must lie in 0 to
     * 6 or the array write throws.
     */
    private OpenType(int index, int code, String label) {
        this.label = label;
        this.code = code;
        OpenType.typesByIndex[index] = this;
    }




}
