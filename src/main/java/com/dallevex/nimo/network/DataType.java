/*
 * Source-only constants classifying returned data for ApiRecorder's dataType field, from unknown
 * error (0) up to valid data (4).
 */
package com.dallevex.nimo.network;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface DataType {

    /**
     * 未知错误
     */
    int TYPE_UNKNOWN_ERROR = 0;
    /**
     * 数据不是wup
     */
    int TYPE_NOT_WUP = 1;
    /**
     * 数据异常
     */
    int TYPE_DATA_ERROR = 2;
    /**
     * 数据无效
     */
    int TYPE_DATA_INVALID = 3;
    /**
     * 数据有效
     */
    int TYPE_DATA_VALID = 4;
}
