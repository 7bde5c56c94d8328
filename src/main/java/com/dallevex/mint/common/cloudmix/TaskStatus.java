/*
 * Interprets a mix task's status reply and holds the code ranges for it. isSuccess accepts the
 * literal "Success" in any letter case, or a JSON object whose task_status is 0. Empty input, any
 * other code, a missing key (read as -1) and unparseable text all give false.
 */
package com.dallevex.mint.common.cloudmix;

import android.text.TextUtils;

import org.json.JSONObject;

/**
 * Task_status 成功
 * 0    Success  表示任务开始无错误
 * 任务错误
 * 1001 任务提交上游组件(linkmic_core)超时
 * 1002 任务队列已满
 * 1003-1999 预留
 * 提示
 * 2001 任务内部超时
 * 2002-2999 预留
 */
public class TaskStatus {
    public static final String KEY_TASK_STATUS = "task_status";

    public static final int CODE_SUCCESS = 0;


    /**
     * The START and MAX pairs bound the error range 1001 to 1999 and the warning range 2001 to
     * 2999; each range's first named code equals its START.
     */
    public static final int CODE_ERROR_START = 1001;
    public static final int CODE_ERROR_SUBMIT = 1001;
    public static final int CODE_ERROR_QUEUE = 1002;
    public static final int CODE_ERROR_MAX = 1999;

    public static final int CODE_WARN_START = 2001;
    public static final int CODE_WARN_TIMEOUT = 2001;
    public static final int CODE_WARN_MAX = 2999;

    public static boolean isSuccess(String json) {
        if(TextUtils.isEmpty(json)) {
            return false;
        }
        if("Success".equalsIgnoreCase(json)) {
            return true;
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            return CODE_SUCCESS ==  jsonObject.optInt(KEY_TASK_STATUS, -1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
