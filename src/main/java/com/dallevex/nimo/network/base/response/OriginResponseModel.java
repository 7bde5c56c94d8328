/*
 * Outer response envelope that GsonResponseBodyConverter binds with Gson: a string code, a message
 * and a data object. Because result in data is a String, an object-valued result has to be turned
 * into text before binding.
 */
package com.dallevex.nimo.network.base.response;

public class OriginResponseModel {
    public String code;
    public String message;
    public ApiResponseResultModel data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ApiResponseResultModel getData() {
        return data;
    }

    public void setData(ApiResponseResultModel data) {
        this.data = data;
    }
}
