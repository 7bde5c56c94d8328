/*
 * Plain holder for a single content timestamp in a public field.
 */
package com.dallevex.link.common.player;

public class SeiContentBean {

    public long contentTimestamp;

}
