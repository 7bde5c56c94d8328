/*
 * Reply that exposes only its result code, as a public field.
 */
package com.dallevex.nimo.repository.home.bean;

public class AbTestNewUserResponse {
    public int code;

}
