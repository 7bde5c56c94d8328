/*
 * A mostly read-only description of an activity entry: its type, ids, jump and redirect settings,
 * picture and title. floatingId is the only field with a setter, so it is the one value that can
 * be changed after the object is filled.
 */
package com.dallevex.nimo.repository.living_room.bean;

public class ActivityBean {
    private String activityType;
    private int floatingId;
    /**
     * id is a long while floatingId is an int.
     */
    private long id;
    private int jump;
    private String picture;
    /**
     * redirectType and jump are raw ints read as given; no values are checked here.
     */
    private int redirectType;
    private String redirectUrl;
    private String title;

    public String getActivityType() {
        return activityType;
    }

    public int getFloatingId() {
        return floatingId;
    }

    public long getId() {
        return id;
    }

    public int getJump() {
        return jump;
    }

    public String getPicture() {
        return picture;
    }

    public int getRedirectType() {
        return redirectType;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setFloatingId(int floatingId) {
        this.floatingId = floatingId;
    }

}
