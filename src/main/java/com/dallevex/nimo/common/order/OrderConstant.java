/*
 * A table of localised penalty texts: every field is filled from string resources when an instance
 * is constructed. getValue then reads a field by its name through reflection. Callers build the
 * names from a prefix and a code, such as REASON_ with a reason code, TYPE_ with a type or LEVEL_
 * with a level. A new instance resolves all the strings each time it is created.
 */
package com.dallevex.nimo.common.order;

import com.dallevex.nimo.R;
import com.dallevex.nimo.utils.ResourceUtils;

import java.lang.reflect.Field;

/**
 * 责任单文案常量，按字段名通过反射获取
 */

public class OrderConstant {
    /**
     * REASON_TAG is a declared field itself, so getValue("REASON_TAG") returns "REASON_".
     */
    public String REASON_TAG = "REASON_";
    /**
     * R1 to R5 and 1 to 5 point at the same resources, so the codes "R3" and "3" give the same
     * text.
     */
    String REASON_R1 = ResourceUtils.getString5(R.string.convention_violation_type16);
    String REASON_R2 = ResourceUtils.getString5(R.string.convention_violation_type17);
    String REASON_R3 = ResourceUtils.getString5(R.string.convention_violation_type18);
    String REASON_R4 = ResourceUtils.getString5(R.string.convention_violation_type19);
    String REASON_R5 = ResourceUtils.getString5(R.string.convention_violation_type20);
     String REASON_1 = ResourceUtils.getString5(R.string.convention_violation_type16);
    String REASON_2 = ResourceUtils.getString5(R.string.convention_violation_type17);
    String REASON_3 = ResourceUtils.getString5(R.string.convention_violation_type18);
    String REASON_4 = ResourceUtils.getString5(R.string.convention_violation_type19);
    String REASON_5 = ResourceUtils.getString5(R.string.convention_violation_type20);
    /**
     * A codes map 8001 through 8015 to violation types 1 through 15; 8011 and 8012 have no field
     * here, so those lookups return "".
     */
    String REASON_A8001 = ResourceUtils.getString5(R.string.convention_violation_type1);
    String REASON_A8002 = ResourceUtils.getString5(R.string.convention_violation_type2);
    String REASON_A8003 = ResourceUtils.getString5(R.string.convention_violation_type3);
    String REASON_A8004 = ResourceUtils.getString5(R.string.convention_violation_type4);
    String REASON_A8005 = ResourceUtils.getString5(R.string.convention_violation_type5);
    String REASON_A8006 = ResourceUtils.getString5(R.string.convention_violation_type6);
    String REASON_A8007 = ResourceUtils.getString5(R.string.convention_violation_type7);
    String REASON_A8008 = ResourceUtils.getString5(R.string.convention_violation_type8);
    String REASON_A8009 = ResourceUtils.getString5(R.string.convention_violation_type9);
    String REASON_A8010 = ResourceUtils.getString5(R.string.convention_violation_type10);
    String REASON_A8013 = ResourceUtils.getString5(R.string.convention_violation_type13);
    String REASON_A8014 = ResourceUtils.getString5(R.string.convention_violation_type14);
    String REASON_A8015 = ResourceUtils.getString5(R.string.convention_violation_type15);

    /**
     * The B set includes 8011 and 8012, and both 8018 and 8019 reuse violation type 7.
     */
    String REASON_B8001 = ResourceUtils.getString5(R.string.convention_violation_type1);
    String REASON_B8002 = ResourceUtils.getString5(R.string.convention_violation_type2);
    String REASON_B8007 = ResourceUtils.getString5(R.string.convention_violation_type7);
    String REASON_B8008 = ResourceUtils.getString5(R.string.convention_violation_type8);
    String REASON_B8009 = ResourceUtils.getString5(R.string.convention_violation_type9);
    String REASON_B8010 = ResourceUtils.getString5(R.string.convention_violation_type10);
    String REASON_B8011 = ResourceUtils.getString5(R.string.convention_violation_type11);
    String REASON_B8012 = ResourceUtils.getString5(R.string.convention_violation_type12);
    String REASON_B8013 = ResourceUtils.getString5(R.string.convention_violation_type13);
    String REASON_B8014 = ResourceUtils.getString5(R.string.convention_violation_type14);
    String REASON_B8015 = ResourceUtils.getString5(R.string.convention_violation_type15);
    String REASON_B8018 = ResourceUtils.getString5(R.string.convention_violation_type7);
    String REASON_B8019 = ResourceUtils.getString5(R.string.convention_violation_type7);

    /**
     * Only three C codes are defined; any other C code gives "".
     */
    String REASON_C8002 = ResourceUtils.getString5(R.string.convention_violation_type2);
    String REASON_C8007 = ResourceUtils.getString5(R.string.convention_violation_type7);
    String REASON_C8015 = ResourceUtils.getString5(R.string.convention_violation_type15);
    /**
     * Type numbers do not follow the resource numbering: 1 maps to punish type 4, 2 to type 5 and
     * 3 to type 1.
     */
    String TYPE_1 = ResourceUtils.getString5(R.string.convention_punish_type4);
    String TYPE_2 = ResourceUtils.getString5(R.string.convention_punish_type5);
    String TYPE_3 = ResourceUtils.getString5(R.string.convention_punish_type1);

    /**
     * Levels A, B and C map to violation levels 1, 2 and 3.
     */
    String LEVEL_A = ResourceUtils.getString5(R.string.convention_violation_lv1);
    String LEVEL_B = ResourceUtils.getString5(R.string.convention_violation_lv2);
    String LEVEL_C = ResourceUtils.getString5(R.string.convention_violation_lv3);

    /**
     * 通过对象获取属性的方式(该属性下对应的String)
     */
    public String getValue(String name) {
        try {
            // getDeclaredField finds any declared field of the runtime class, whatever its
            // visibility. A missing name prints a stack trace and returns "", while a null name
            // throws NullPointerException, which is not caught here.
            Field field = this.getClass().getDeclaredField(name);
            field.setAccessible(true);
            // The cast holds for every field declared in this class, because each one is a String.
            return (String)field.get(this);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return "";
    }
}
