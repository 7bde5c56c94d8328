/*
 * Holds the url of an uploaded image, which can be read and set.
 */
package com.dallevex.nimo.repository.living_room.bean;

public class UploadResultBean {
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

}
