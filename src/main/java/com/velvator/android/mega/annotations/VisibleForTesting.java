/*
 * Marker annotation with no members; with no Retention given, it defaults to class-file retention.
 */
package com.velvator.android.mega.annotations;

@GwtCompatible
public @interface VisibleForTesting {
}
