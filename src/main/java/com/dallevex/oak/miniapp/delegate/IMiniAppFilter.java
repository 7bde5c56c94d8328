package com.dallevex.oak.miniapp.delegate;

import com.dallevex.oak.miniapp.MiniAppInfo;

/**
 * Decides which mini apps of the requested list the app keeps (accept) or drops.
 */
public interface IMiniAppFilter {

    boolean accept(MiniAppInfo miniAppInfo);
}
