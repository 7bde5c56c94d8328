/*
 * Image span base holding a comma-separated key string that callers use to match and replace
 * spans; subclasses supply the IWebp attach and release hooks.
 */
package com.dallevex.nimo.living_room.ui.widget.webp;

import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

public abstract class AbsImageSpan extends ImageSpan implements IWebp {

    String keys;

    public AbsImageSpan(@NonNull Drawable b) {
        super(b);
    }

    public AbsImageSpan(@NonNull Drawable b, int verticalAlignment) {
        super(b, verticalAlignment);
    }

    public void setKeys(String keys) {
        this.keys = keys;
    }

    public boolean matchesKey(String key) {
        // Matches the whole stored string, not its comma parts; key must be non-null.
        return key.equals(keys);
    }

    public String getFirstKey() {
        // E.g. "a,b" gives "a"; null keys give an empty string.
        if (keys != null) {
            String[] keyArr = keys.split(",");
            if (keyArr.length > 0) {
                return keyArr[0];
            }
        }
        return "";
    }

}
