// Stand-in for com.mcxiaoke.packer.helper.PackerNg (packer-ng helper, not served by any registry):
// reads the channel written into the installed APK's signing block. An APK run here carries none.
package com.mcxiaoke.packer.helper;

import android.content.Context;

public final class PackerNg {

    private PackerNg() {
    }

    /**
     * The channel packed into the APK, or null when none was packed.
     */
    public static String getChannel(Context context) {
        return null;
    }
}
