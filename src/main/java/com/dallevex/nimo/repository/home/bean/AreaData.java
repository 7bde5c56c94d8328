package com.dallevex.nimo.repository.home.bean;

public class AreaData {
}
