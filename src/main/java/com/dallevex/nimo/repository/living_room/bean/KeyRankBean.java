/*
 * Represents one row of a key rank list as used by FanGroupKeyRankResult: user ids, rank,
 * nickname, avatar, nextLevel and nextNeedIntimate values, a FanCard and a country code.
 */
package com.dallevex.nimo.repository.living_room.bean;

import com.calnorel.wup.nimorank.FanCard;

public class KeyRankBean {
    public String  avatarUrl;
    public int rank;
    public long udbUserId;
    public long userId;
    public int nextLevel;
    public int nextNeedIntimate;
    public String nickName;
    public FanCard fanCard;
    public String countryCode; // 国家码
}
