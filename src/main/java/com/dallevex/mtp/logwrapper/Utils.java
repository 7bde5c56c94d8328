/*
 * Provides two package-private helpers: the current process's name, found by matching its pid
 * among the running app processes, and the local time of day as a zero-padded
 * hours:minutes:seconds.millis string.
 */
package com.dallevex.mtp.logwrapper;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Process;

import java.util.Calendar;
import java.util.List;

class Utils {
  @TargetApi(Build.VERSION_CODES.CUPCAKE)
  static String getProcessName(Context context) {
    // Any thrown error, a missing ActivityManager or process list, no pid match, or a null or
    // empty name on the match all end in the literal "null_name", so callers never get null.
    try {
      int pid = Process.myPid();
      ActivityManager manager = (ActivityManager) context
          .getSystemService(Context.ACTIVITY_SERVICE);

      if (manager == null) {
        return "null_name";
      }

      List<ActivityManager.RunningAppProcessInfo> list = manager
          .getRunningAppProcesses();

      if (list == null) {
        return "null_name";
      }

      for (ActivityManager.RunningAppProcessInfo info : list) {
        if (info.pid == pid) {
          if (info.processName != null && !info.processName.isEmpty()) {
            return info.processName;
          }
          // A matching pid with no usable name stops the loop and falls through to "null_name".
          break;
        }
      }
    } catch (Throwable ignore) {
    }
    return "null_name";
  }

  static String getTimeString() {
    final Calendar calendar = Calendar.getInstance();
    final int hour = calendar.get(Calendar.HOUR_OF_DAY);
    final int minute = calendar.get(Calendar.MINUTE);
    final int second = calendar.get(Calendar.SECOND);
    final int millis = calendar.get(Calendar.MILLISECOND);

    StringBuilder timeStringBuilder = new StringBuilder();

    // Hours, minutes and seconds are padded to two digits, so 9:5:3 becomes 09:05:03.
    if (hour < 10) {
      timeStringBuilder.append(0).append(hour);
    } else {
      timeStringBuilder.append(hour);
    }
    timeStringBuilder.append(':');

    if (minute < 10) {
      timeStringBuilder.append(0).append(minute);
    } else {
      timeStringBuilder.append(minute);
    }
    timeStringBuilder.append(':');

    if (second < 10) {
      timeStringBuilder.append(0).append(second);
    } else {
      timeStringBuilder.append(second);
    }
    timeStringBuilder.append('.');

    // Milliseconds are padded to three digits: 7 gives 007, 45 gives 045, and 123 stays 123.
    if (millis < 10) {
      timeStringBuilder.append(0).append(0).append(millis);
    } else if (millis < 100) {
      timeStringBuilder.append(0).append(millis);
    } else {
      timeStringBuilder.append(millis);
    }

    return timeStringBuilder.toString();
  }
}
