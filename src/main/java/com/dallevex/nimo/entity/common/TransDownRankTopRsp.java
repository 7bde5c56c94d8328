/*
 * A serializable response entity that extends the down-packet base with a user id, a nickname and
 * a rank, all held as boxed values. toString prints all three.
 */
package com.dallevex.nimo.entity.common;

import java.io.Serializable;

public class TransDownRankTopRsp extends BaseTransDownPacketRsp implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized forms compatible across builds; changing it makes
     * earlier serialized data fail to deserialize.
     */
    private static final long serialVersionUID = 3386330315434235837L;

    /**
     * The boxed types let each field be null when it has not been set, which plain primitives
     * could not express.
     */
    private Long udbUserId;
    private String nickName;
    private Integer rank;  //'1 第一，2 第二，3 第三，4 优秀贡献'

    /**
     * Leaves all three fields null, so getRank() unboxed to int would throw a
     * NullPointerException.
     */
    public TransDownRankTopRsp() {
    }

    public TransDownRankTopRsp(Long udbUserId, String nickName, Integer rank) {
        this.udbUserId = udbUserId;
        this.nickName = nickName;
        this.rank = rank;
    }

    public Long getUdbUserId() {
        return udbUserId;
    }

    public void setUdbUserId(Long udbUserId) {
        this.udbUserId = udbUserId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public Integer getRank() {
        return rank;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }

    @Override
    public String toString() {
        // The nickname is wrapped in single quotes, so a null nickname prints as 'null'.
        return "TransDownRankTopRsp{" +
                "udbUserId=" + udbUserId +
                ", nickName='" + nickName + '\'' +
                ", rank=" + rank +
                '}';
    }
}
