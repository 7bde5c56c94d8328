/*
 * Holds one fan emoticon's name, which can only be read here, through getName.
 */
package com.dallevex.nimo.repository.living_room.bean;

public class FansEmoticonView {
    private String name;

    public String getName() {
        return name;
    }

}
