/*
 * Static helpers that read or write one slot of an array without throwing. A null array, or a
 * position at or past the end, makes a setter do nothing and a getter return the caller's default.
 * Every method wraps its access in a try block that prints any exception's stack trace and then
 * falls through to the default, so callers never see an error. The two-dimensional readers also
 * return the default for negative indices, because their scans never match them.
 */
package com.dallevex.nimo.living_room.ui.widget.giftsend;

import android.graphics.Bitmap;
import android.view.View;

/**
 * 数组操作
 */

public class ArrayEx {

    /**
     * A negative position passes the bounds check and throws inside the try, so the write is
     * skipped and only a stack trace is printed; the other one-dimensional helpers behave the same
     * way.
     */
    public static void setObjectAt(Object[] list, int postion, Object object) {
        try {
            if (list != null && postion < list.length) {
                list[postion] = object;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setIntegerAt(int[] list, int postion, Integer value) {
        try {
            // A null boxed value is skipped, leaving the slot unchanged, since unboxing it would
            // throw.
            if (list != null && postion < list.length && value != null) {
                list[postion] = value;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setBooleanAt(boolean[] list, int postion, boolean value) {
        try {
            if (list != null && postion < list.length) {
                list[postion] = value;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The default comes back only when the slot can't be read; a slot that holds null returns
     * null.
     */
    public static Object getObjectAt(Object[] list, int postion, Object defValue) {
        Object obj = defValue;
        try {
            if (list != null && postion < list.length) {
                obj = list[postion];
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    public static char getCharAt(char[] list, int postion, char defValue) {
        char value = defValue;
        try {
            if (list != null && postion < list.length) {
                value = list[postion];
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    public static Bitmap getBitmapAt(Bitmap[] list, int postion, Bitmap defValue) {
        Bitmap value = defValue;
        try {
            if (list != null && postion < list.length) {
                value = list[postion];
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    public static int getIntAt(int[] list, int postion, int defValue) {
        int value = defValue;
        try {
            if (list != null && postion < list.length) {
                value = list[postion];
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    public static View getViewAt(View[] list, int position, View defValue) {
        try {
            if (list != null && position < list.length) {
                return list[position];
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return defValue;
    }

    public static boolean getBooleanAt(boolean[] list, int position,boolean defValue){
        try {
            if (list != null && position < list.length) {
                return list[position];
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return defValue;
    }


    /**
     * 获取int类型二维数组的某一行
     */
    public static int[] getIntRowAt(int[][] array,int position,int[] defValue){
        // The scan stops at i == position, so the result equals array[position], which may itself
        // be null.
        try {
            if(array != null && position < array.length){
                for(int i = 0; i < array.length; i ++){
                    if(i == position){
                        return array[i];
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return defValue;
    }

    /**
     * 获取int类型二维数组的某一值
     */
    public static int getIntAt2D(int[][] array,int x,int y,int defValue){
        // A null row, or a column y at or past the row's end, gives defValue. For example, a 2×3
        // array with x=1 and y=3 returns defValue without an exception.
        try {
            if(array != null && x < array.length){
                for(int i = 0; i < array.length; i ++){
                    if(i == x){
                        if(array[i] == null){
                            return defValue;
                        }else{
                            for(int j = 0; j < array[i].length; j ++){
                                if(j == y){
                                    return array[i][j];
                                }
                            }
                        }
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return defValue;
    }

    /**
     * 获取view类型二维数组的某一行
     */
    public static View[] getViewRowAt(View[][] array,int position,View[] defValue){
        // Same lookup as getIntRowAt, for View rows; a null row is returned as it is.
        try {
            if(array != null && position < array.length){
                for(int i = 0; i < array.length; i ++) {
                    if (i == position) {
                        return array[i];
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return defValue;
    }
}
