package com.dallevex.nimo.repository.home.bean;

public class StarWallResponse {
    public String data;

}
