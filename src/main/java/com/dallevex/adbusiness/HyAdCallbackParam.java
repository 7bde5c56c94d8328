/*
 * Holds the result handed to an ad click callback, built by one of two factories. create fills the
 * interaction type, url and texts and leaves code and errorType at 0. createError fills only code
 * and errorType and leaves the url and texts null.
 */
package com.dallevex.adbusiness;

/**
 * What an ad click resolved to: the interaction type and url to open with the ad's texts, or an
 * error code with its type (1: no network, 2: the click request failed).
 */
public class HyAdCallbackParam {

    private int code;
    private int errorType;
    private int interactionType;
    private String clickUrl;
    private String title;
    private String description;
    private String appName;

    public static HyAdCallbackParam create(int interactionType, String clickUrl, String title,
                                           String description, String appName) {
        HyAdCallbackParam param = new HyAdCallbackParam();
        param.interactionType = interactionType;
        param.clickUrl = clickUrl;
        param.title = title;
        param.description = description;
        param.appName = appName;
        return param;
    }

    public static HyAdCallbackParam createError(int code, int errorType) {
        // setCode returns this so it can chain off the constructor, but setErrorType returns void,
        // so it needs its own statement.
        HyAdCallbackParam param = new HyAdCallbackParam().setCode(code);
        param.setErrorType(errorType);
        return param;
    }

    public HyAdCallbackParam setCode(int code) {
        this.code = code;
        return this;
    }

    /**
     * No chaining here, unlike setCode.
     */
    public void setErrorType(int errorType) {
        this.errorType = errorType;
    }

    public int getCode() {
        return code;
    }

    public int getErrorType() {
        return errorType;
    }

    public int getInteractionType() {
        return interactionType;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getAppName() {
        return appName;
    }
}
