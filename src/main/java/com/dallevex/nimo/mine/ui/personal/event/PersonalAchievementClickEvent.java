/*
 * A mutable event object that carries an achievement's int type code, its title, and a progress
 * value with its target. The constructor sets all four, and the setters can change them later.
 * Nothing here checks that progress stays within target or that target is non-zero.
 */
package com.dallevex.nimo.mine.ui.personal.event;

public class PersonalAchievementClickEvent {
    private int type;
    private String title;

    private long progress;
    private long target;

    public PersonalAchievementClickEvent(int type, String title, long progress, long target) {
        this.type = type;
        this.title = title;
        this.progress = progress;
        this.target = target;
    }

    public long getProgress() {
        return progress;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    public long getTarget() {
        return target;
    }

    public void setTarget(long target) {
        this.target = target;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
