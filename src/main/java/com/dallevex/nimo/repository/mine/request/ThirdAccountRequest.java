/*
 * A request holding one anchor id, set through its setter, with no getter.
 */
package com.dallevex.nimo.repository.mine.request;

public class ThirdAccountRequest {
    private long anchorId;

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

}
