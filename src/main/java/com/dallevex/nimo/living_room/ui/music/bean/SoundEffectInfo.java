/*
 * Mutable holder pairing a sound effect's display name with an integer value and an enabled flag.
 * The constructor sets name and value, and enabled stays false until setEnabled is called.
 */
package com.dallevex.nimo.living_room.ui.music.bean;

public class SoundEffectInfo {
    /*音效的名字*/
    private String name;
    /*音效的值*/
    private int value;
    /*所在的位置的enable*/
    private boolean enabled;

    public SoundEffectInfo(int value, String name) {
        this.value = value;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
