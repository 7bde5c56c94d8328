/*
 * Source-retained marker for classes and functions, with no effect at runtime.
 */
package com.dallevex.nimo.push.anotation

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
annotation class PushProcess
