/*
 * Specializes Filter to String values and adds no members of its own.
 */
package com.dallevex.oak.miniapp.utils.filter;

public interface StringFilter extends Filter<String> {
}
