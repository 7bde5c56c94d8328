/*
 * A request holding one public anchor id, which defaults to 0.
 */
package com.dallevex.nimo.repository.mine.request;

public class AnchorCountRequest {
    public long anchorId;

}
