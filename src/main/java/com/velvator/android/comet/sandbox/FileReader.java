/*
 * Sandbox reader type that declares nothing beyond Closeable's close method.
 */
package com.velvator.android.comet.sandbox;

import java.io.Closeable;

public interface FileReader extends Closeable {
}
