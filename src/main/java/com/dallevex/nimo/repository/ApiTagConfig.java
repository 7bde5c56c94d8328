package com.dallevex.nimo.repository;

public class ApiTagConfig {
    public String FLASH_VIEWS;
    public static String FOLLOW_LIST;

}
