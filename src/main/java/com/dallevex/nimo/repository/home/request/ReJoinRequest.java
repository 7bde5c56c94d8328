package com.dallevex.nimo.repository.home.request;

public class ReJoinRequest {
}
