/*
 * Declares an empty interface with no methods or constants.
 */
package com.dallevex.nimo.impl;

public interface FeauturesImpl {
}
