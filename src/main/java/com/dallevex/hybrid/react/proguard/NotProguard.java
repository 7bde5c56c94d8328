package com.dallevex.hybrid.react.proguard;

/**
 * Marks a class whose names must survive obfuscation (it is read and written by name, e.g. by
 * Gson from the bundle config json).
 */
public interface NotProguard {
}
