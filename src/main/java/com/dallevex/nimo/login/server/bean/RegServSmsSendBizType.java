/*
 * Defines seven named integer codes, 0 to 6, both as int constants and as singleton objects of
 * this class. Each private constructor call registers its object in the shared __values array at
 * its index. convert looks an object up by its int value or by its exact name, and toString and
 * value give those back.
 */
package com.dallevex.nimo.login.server.bean;

// <Enum>
final public class RegServSmsSendBizType
{
    public static final int _REGISTER = 0;
    public static final int _CHANGE_PASSWORD = 1;
    public static final int _FIND_PASSWORD = 2;
    public static final int _BIND_LOGIN_MOBILE = 3;
    public static final int _UNBIND_LOGIN_MOBILE = 4;
    public static final int _CHANGE_BIND_LOGIN_MOBILE = 5;
    public static final int _RMBAN_BIND_LOGIN_MOBILE = 6;

    // Must be initialized before the constants below register themselves in it
    private static RegServSmsSendBizType[] __values = new RegServSmsSendBizType[7];

    /**
     * Index and value are equal for every constant here, so __values[n] holds the constant whose
     * value is n.
     */
    public static final RegServSmsSendBizType REGISTER = new RegServSmsSendBizType(0, _REGISTER, "REGISTER");
    public static final RegServSmsSendBizType CHANGE_PASSWORD = new RegServSmsSendBizType(1, _CHANGE_PASSWORD, "CHANGE_PASSWORD");
    public static final RegServSmsSendBizType FIND_PASSWORD = new RegServSmsSendBizType(2, _FIND_PASSWORD, "FIND_PASSWORD");
    public static final RegServSmsSendBizType BIND_LOGIN_MOBILE = new RegServSmsSendBizType(3, _BIND_LOGIN_MOBILE, "BIND_LOGIN_MOBILE");
    public static final RegServSmsSendBizType UNBIND_LOGIN_MOBILE = new RegServSmsSendBizType(4, _UNBIND_LOGIN_MOBILE, "UNBIND_LOGIN_MOBILE");
    public static final RegServSmsSendBizType CHANGE_BIND_LOGIN_MOBILE = new RegServSmsSendBizType(5, _CHANGE_BIND_LOGIN_MOBILE, "CHANGE_BIND_LOGIN_MOBILE");
    public static final RegServSmsSendBizType RMBAN_BIND_LOGIN_MOBILE = new RegServSmsSendBizType(6, _RMBAN_BIND_LOGIN_MOBILE, "RMBAN_BIND_LOGIN_MOBILE");
 
   
    public String toString() {
        return __T;
    }
    
    public int value() {
        return __value;
    }
    
    /**
     * Scans all seven entries in order. For example, convert(2) returns FIND_PASSWORD, while
     * convert(7) or convert(-1) finds nothing and returns null.
     */
    public static RegServSmsSendBizType convert(int value) {
        for (int i = 0; i < __values.length; ++i) {
            if (__values[i].value() == value) {
                return __values[i];
            }
        }
        return null;
    }

    /**
     * Matches by exact, case-sensitive name. convert("FIND_PASSWORD") returns FIND_PASSWORD, but
     * convert("find_password") and convert(null) return null, since String.equals(null) is false.
     */
    public static RegServSmsSendBizType convert(String str) {
        for (int i = 0; i < __values.length; ++i) {
            if (__values[i].toString().equals(str)) {
                return __values[i];
            }
        }
        return null;
    }

    /**
     * index must be below 7, the array length. An eighth constant would make class initialization
     * fail with ArrayIndexOutOfBoundsException.
     */
    private RegServSmsSendBizType(int index, int value, String str) {
        this.__T = str;
        this.__value = value;
        __values[index] = this;
    }

    /**
     * This initializer runs before the constructor body, which then replaces the value with the
     * constant's name.
     */
    private String __T = new String();

    private int __value;

}
