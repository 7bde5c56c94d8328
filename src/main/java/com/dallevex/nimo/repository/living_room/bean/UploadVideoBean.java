/*
 * Carries the settings for uploading one video file: file and bucket names, author id, identity
 * pool, region, upload path, server name and the full link. No field is computed from another, so
 * fullUrl must be set explicitly.
 */
package com.dallevex.nimo.repository.living_room.bean;

import java.io.Serializable;

public class UploadVideoBean implements Serializable {

    private String fileName;
    private String buckeyName;
    private long authorId;
    private String identityPool;
    private String region;
    private String uploadPath;
    private String serveName;
    private String fullUrl;

    public String getIdentityPool() {
        return identityPool;
    }

    public void setIdentityPool(String identityPool) {
        this.identityPool = identityPool;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getUploadPath() {
        return uploadPath;
    }

    public void setUploadPath(String uploadPath) {
        this.uploadPath = uploadPath;
    }

    public String getBuckeyName() {
        return buckeyName;
    }

    public void setBuckeyName(String buckeyName) {
        this.buckeyName = buckeyName;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getServeName() {
        return serveName;
    }

    public void setServeName(String serveName) {
        this.serveName = serveName;
    }

    public long getAuthorId() {
        return authorId;
    }

    public void setAuthorId(long authorId) {
        this.authorId = authorId;
    }

    public String getFullUrl() {
        return fullUrl;
    }

    public void setFullUrl(String fullUrl) {
        this.fullUrl = fullUrl;
    }
}
