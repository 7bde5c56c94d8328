/*
 * Declares a source-retained annotation with no members, dropped after compilation.
 */
package com.dallevex.nimo.player.ui

@Retention(AnnotationRetention.SOURCE)
annotation class LayoutPos
