package com.dallevex.nimo.repository.star_wall.request;

public class StarWallRequest {
}
