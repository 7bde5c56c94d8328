/*
 * Normalises phone number strings to digits only.
 */
package com.dallevex.nimo.usersystem.util;

import android.text.TextUtils;

/**
 * 手机号处理工具类
 * 
 */
public class MobileNumberUtil {
    
        
    /**
     * 从手机号码中提取纯数字部分
     * <p>截取出手机号码中的纯数字字符串，中间的非数字部分丢弃</p>
     * 
     * @param number 要提取数字的手机号码字符串
     * @return 提取出的纯数字字符串（如果含分隔符也移除去）
     */
    public static String extractDigits(String number){
        if(TextUtils.isEmpty(number)) return "";
        // Drops every non-digit, so "+86 138-0000" becomes "861380000"; null or empty input gives
        // "".
        return number.replaceAll("[^0-9]","");
    }
    
}
