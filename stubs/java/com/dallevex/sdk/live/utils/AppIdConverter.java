// Stand-in for part of the live media SDK (com.dallevex.sdk), outside code that no registry serves;
// the media engine (network, decoders, renderers) can't run here. It lets the app's code run:
// turns an app id given as text into the engine's numeric app id (0 when it is not a number).
package com.dallevex.sdk.live.utils;

public final class AppIdConverter {

    private AppIdConverter() {
    }

    public static int convert(String strAppId) {
        if (strAppId == null) {
            return 0;
        }
        try {
            return Integer.parseInt(strAppId.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
