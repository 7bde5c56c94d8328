/*
 * Holds a request's content string and integer type in public fields, with matching getters and
 * setters.
 */
package com.dallevex.nimo.network.base.response;

public class ApiRequestModel {
    public String content;
    public int type;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
