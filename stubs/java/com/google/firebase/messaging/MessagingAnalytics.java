// Stand-in for com.google.firebase.messaging.MessagingAnalytics (Firebase is not served by any
// registry): no analytics are sent.
package com.google.firebase.messaging;

import android.content.Intent;

public final class MessagingAnalytics {

    private MessagingAnalytics() {
    }

    public static void logNotificationReceived(Intent intent) {
    }
}
