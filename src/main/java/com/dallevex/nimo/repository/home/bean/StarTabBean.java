package com.dallevex.nimo.repository.home.bean;

public class StarTabBean {
    public int countryCode;
    public String countryName;

}
