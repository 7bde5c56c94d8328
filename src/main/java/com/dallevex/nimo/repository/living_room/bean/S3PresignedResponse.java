package com.dallevex.nimo.repository.living_room.bean;

public class S3PresignedResponse {
}
