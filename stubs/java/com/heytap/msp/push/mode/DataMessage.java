// Stand-in for com.heytap.msp.push.mode.DataMessage (Heytap push is not served by any registry):
// a message with its content.
package com.heytap.msp.push.mode;

public class DataMessage {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
