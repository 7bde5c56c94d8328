package com.dallevex.nimo.repository.room_list.request;

public class TagRequest {
}
