// Stand-in for com.dallevex.nimo.push.firebaseMessage.pushIconBadger.PushIconBadgerHelper (P11,
// still in pending/), with only the member the start path calls: no launcher shows badges here, so
// clearing one succeeds at once. Delete when P11 brings the real class back.
package com.dallevex.nimo.push.firebaseMessage.pushIconBadger;

import android.content.Context;

public class PushIconBadgerHelper {

    public static boolean clearBadge(Context context) {
        return context != null;
    }
}
