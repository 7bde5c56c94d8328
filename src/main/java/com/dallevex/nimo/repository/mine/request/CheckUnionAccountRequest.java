/*
 * An empty request type with no fields, so its instances carry no data.
 */
package com.dallevex.nimo.repository.mine.request;

public class CheckUnionAccountRequest {
}
