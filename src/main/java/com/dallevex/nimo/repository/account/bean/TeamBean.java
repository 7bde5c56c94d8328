/*
 * One team's score, logo and name, held as public fields.
 */
package com.dallevex.nimo.repository.account.bean;

public class TeamBean {
    public int score;
    public String teamLogo;
    public String teamName;

}
