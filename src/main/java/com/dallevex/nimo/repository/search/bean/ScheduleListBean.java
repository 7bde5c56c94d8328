package com.dallevex.nimo.repository.search.bean;

public class ScheduleListBean {
}
