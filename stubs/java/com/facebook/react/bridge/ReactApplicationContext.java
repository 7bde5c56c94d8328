// Stand-in for React Native's com.facebook.react.bridge.ReactApplicationContext: the ReactContext
// of one instance, made on the application context.
package com.facebook.react.bridge;

import android.content.Context;

public class ReactApplicationContext extends ReactContext {

    public ReactApplicationContext(Context context) {
        super(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }
}
