/*
 * A record with public fields for one star anchor; roomId and udbUserId are strings, not numbers.
 */
package com.dallevex.nimo.repository.home.bean;

public class StarAnchorBean {
    public String anchordDescription;
    public boolean follow;
    public String logo;
    public boolean onLive;
    public String roomId;
    public String title;
    public String udbUserId;

}
