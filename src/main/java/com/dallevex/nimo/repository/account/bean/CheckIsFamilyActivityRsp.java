/*
 * Empty response type; nothing from its body is stored.
 */
package com.dallevex.nimo.repository.account.bean;

public class CheckIsFamilyActivityRsp {
}
