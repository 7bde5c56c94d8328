/*
 * Gives the mix output its destination URL and codec settings; both are set-only and start as
 * null.
 */
package com.dallevex.wrapper.cloudmix;

public class OutStreamBean {

    private String outputUrl;
    private CodecBean codec;

    public void setCodec(CodecBean codec) {
        this.codec = codec;
    }

    public void setOutputUrl(String outputUrl) {
        this.outputUrl = outputUrl;
    }
}
