package com.dallevex.nimo.repository.common.bean;

public class BaseRsp {
}
