package com.dallevex.nimo.react;

/**
 * Sent on the ark bus once the dynamic config has arrived (DynamicConfigInitialTask), so the
 * React layer can refresh what it reads from it.
 */
public class DynamicConfigResult {
}
