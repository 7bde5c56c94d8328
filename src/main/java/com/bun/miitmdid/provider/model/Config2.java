/*
 * Empty model class with no members, used as the type of DeviceInfo2.config.
 */
package com.bun.miitmdid.provider.model;

public class Config2 {
}
