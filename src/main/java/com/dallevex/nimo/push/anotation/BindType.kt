/*
 * Source-retained marker annotation without members, absent from compiled classes.
 */
package com.dallevex.nimo.push.anotation

@Retention(AnnotationRetention.SOURCE)
annotation class BindType
