/*
 * A public-field pair of a country code and its display name.
 */
package com.dallevex.nimo.repository.home.bean;

public class StarTabBean {
    public String countryCode;
    public String countryName;

}
