package com.dallevex.hybrid.react.base;

/**
 * Marks an activity that hosts React pages.
 */
public interface IReactActivity {
}
