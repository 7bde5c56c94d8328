package com.dallevex.nimo.repository.account.bean;

/** Json body a post detail page hands over for sharing: the post text, the author's avatar and name. */
public class PostJsBean {
    private String body;
    private String image_2nd_url;
    private String author;

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getImage_2nd_url() {
        return image_2nd_url;
    }

    public void setImage_2nd_url(String image_2nd_url) {
        this.image_2nd_url = image_2nd_url;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }
}
