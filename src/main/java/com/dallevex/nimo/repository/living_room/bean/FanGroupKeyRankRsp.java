/*
 * Maps a key-rank response envelope whose data is a FanGroupKeyRankResult, with an int keyType
 * beside code and message.
 */
package com.dallevex.nimo.repository.living_room.bean;

public class FanGroupKeyRankRsp {

    /**
     * code : 0
     * message :
     * data : {"ranks":[{"avatarUrl":"1","rank":1,"udbUserId":"2","userId":"3","nextLevel":"4","nextNeedIntimate":"5","nickName":"6","fanCard":{"badgeName":"acs","badgeLevel":"5","nobleLevel":"6","lastName":"last","badgeIcon":"7","badgeBgIcon":"8","nobleDisplay":9,"fanLamp ":{"picUrl":"wewe","words":"666"}}}],"more":true,"personalRank":{"avatarUrl":"7","rank":1,"udbUserId":"7","userId":"7","nextLevel":"7","nextNeedIntimate":"7","nickName":"7","fanCard":{"badgeName":"acs","badgeLevel":"5","nobleLevel":"6","lastName":"last","badgeIcon":"7","badgeBgIcon":"8","nobleDisplay":9,"fanLamp ":{"picUrl":"wewe","words":"666"}}}}
     */

    public FanGroupKeyRankResult data;
    public int code;
    public String message;
    /**
     * keyType has no key in the sample JSON; as an int it defaults to 0, which by the note beside
     * it is the fan-intimacy value.
     */
    public int keyType; // 0:粉丝亲密度，1：用户亲密度
}
