package com.dallevex.nimo.entity.common;

/**
 * Only code 0 means success; every failure listed below is negative.
 */
public class UpdateUserInfoResponse {
    public long uid;
    //错误码 0-成功  -1-昵称含有非法字符 -2-昵称不能含有特殊字符 -3-88字符上限 -4-badword -5-用户数据库异常 -6-失败
    //-7-nick过长 -8-nick中有badword -9-avc登陆态失败  -10-Avatar有badword -11-签名过长 -12 签名badword -13:未知错误
    public int code;

    public String message;  
}
