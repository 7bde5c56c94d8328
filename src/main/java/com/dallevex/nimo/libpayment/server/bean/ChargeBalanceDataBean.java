/*
 * Groups a user's balances by currency as Gson parses one JSON object, where each key ("coin",
 * "diamond", "r_diamond", "gem", "bonus", "chips", "f_coin") maps to its own bean. The coin,
 * diamond, r_diamond and chips entries share the plain account shape, gem and bonus use the richer
 * shapes that carry USD data, and f_coin uses FCoinBean. A key missing from the response leaves
 * its field null, so callers must check for null before they read a balance.
 */
package com.dallevex.nimo.libpayment.server.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChargeBalanceDataBean implements Serializable {

    @SerializedName("coin")
    private BalanceAccountBean coinBalance;// 金币信息
    @SerializedName("diamond")
    private BalanceAccountBean diamondBalance;
    /**
     * Same account shape as the diamond entry, but read from the separate key "r_diamond"; its
     * accessors are getRDiamondBalance and setRDiamondBalance.
     */
    @SerializedName("r_diamond")
    private BalanceAccountBean rDiamondBalance;
    @SerializedName("gem")
    private BalanceGemstoneV3Bean gemBalance;// 宝石信息
    @SerializedName("bonus")
    private BalanceOperativeV3Bean bonusBalance;// 奖励币信息
    @SerializedName("chips")
    private BalanceAccountBean chipsBalance;// 筹码
    /**
     * The accessors for this field are named getfCoinBean and setfCoinBean, with a lowercase f.
     */
    @SerializedName("f_coin")
    private FCoinBean fCoinBean;
    /**
     * Changing this value makes earlier serialized instances fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -2802053147743273010L;


    public BalanceAccountBean getCoinBalance() {
        return coinBalance;
    }

    public void setCoinBalance(BalanceAccountBean coinBalance) {
        this.coinBalance = coinBalance;
    }

    public BalanceAccountBean getDiamondBalance() {
        return diamondBalance;
    }

    public void setDiamondBalance(BalanceAccountBean diamondBalance) {
        this.diamondBalance = diamondBalance;
    }

    public BalanceAccountBean getRDiamondBalance() {
        return rDiamondBalance;
    }

    public void setRDiamondBalance(BalanceAccountBean rDiamondBalance) {
        this.rDiamondBalance = rDiamondBalance;
    }

    public BalanceGemstoneV3Bean getGemBalance() {
        return gemBalance;
    }

    public void setGemBalance(BalanceGemstoneV3Bean gemBalance) {
        this.gemBalance = gemBalance;
    }

    public BalanceOperativeV3Bean getBonusBalance() {
        return bonusBalance;
    }

    public void setBonusBalance(BalanceOperativeV3Bean bonusBalance) {
        this.bonusBalance = bonusBalance;
    }

    public BalanceAccountBean getChipsBalance() {
        return chipsBalance;
    }

    public void setChipsBalance(BalanceAccountBean chipsBalance) {
        this.chipsBalance = chipsBalance;
    }

    public FCoinBean getfCoinBean() {
        return fCoinBean;
    }

    public void setfCoinBean(FCoinBean fCoinBean) {
        this.fCoinBean = fCoinBean;
    }
}
