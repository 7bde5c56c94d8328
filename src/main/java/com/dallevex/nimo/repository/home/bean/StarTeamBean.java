/*
 * A public-field record of a team: its country, logo, id string and title.
 */
package com.dallevex.nimo.repository.home.bean;

public class StarTeamBean {
    public String countryCode;
    public String countryName;
    public String logo;
    public String teamId;
    public String title;

}
