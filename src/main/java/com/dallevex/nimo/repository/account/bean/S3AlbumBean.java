package com.dallevex.nimo.repository.account.bean;

public class S3AlbumBean {
}
