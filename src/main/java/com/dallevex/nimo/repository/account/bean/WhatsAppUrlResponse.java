package com.dallevex.nimo.repository.account.bean;

public class WhatsAppUrlResponse {
    public int code;
    public String data;

}
