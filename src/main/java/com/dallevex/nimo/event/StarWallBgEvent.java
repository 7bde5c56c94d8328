/*
 * Holds a public image URL and title, both filled from the constructor arguments.
 */
package com.dallevex.nimo.event;

public class StarWallBgEvent {
    public StarWallBgEvent(String imgUrl, String title) {
        this.imageUrl = imgUrl;
        this.title = title;
    }

    public String imageUrl;
    public String title;
}
