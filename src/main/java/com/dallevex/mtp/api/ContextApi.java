/*
 * Supplies the Application and a Context to code that holds neither.
 */
package com.dallevex.mtp.api;

import android.app.Application;
import android.content.Context;

public interface ContextApi {

    Application getApplication();

    Context getContext();
}
