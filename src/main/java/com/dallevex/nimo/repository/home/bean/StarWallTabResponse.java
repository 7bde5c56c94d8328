package com.dallevex.nimo.repository.home.bean;

public class StarWallTabResponse {
    public String data;

}
