/*
 * A mutable record of a recommended game: two ids, two name strings, a logo, a position and type
 * numbers. Each value is stored through an unchecked setter.
 */
package com.dallevex.nimo.repository.home.bean;

public class RecommendGameBean {
    private int businessType;
    /**
     * gameId and id are separate ints, and setGameId does not touch id.
     */
    private int gameId;
    /**
     * gameName and name are separate strings; setting one leaves the other unchanged.
     */
    private String gameName;
    private int id;
    private String logo;
    private String name;
    private int pos;
    private int templateType;

    public int getBusinessType() {
        return businessType;
    }

    public int getGameId() {
        return gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public String getLogo() {
        return logo;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }

}
