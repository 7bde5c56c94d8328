/*
 * Numeric result codes grouped by range: 101 to 105, then 904 to 906 plus 913, then parameter
 * errors 2300 to 2305 and system errors 10000 to 10003.
 */
package com.dallevex.link.common.session.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SessionServiceCode {
    int authFailed = 101;
    int sessionBusy = 102;
    int sessionClosed = 103;
    int userNotFound = 104;
    int userRejected = 105;

    int linkFull = 904;
    int linkTimeout = 905;
    int linkCancelled = 906;
    /**
     * linkKicked is 913, not 907, so the codes in this group are not contiguous.
     */
    int linkKicked = 913;

    // parameter errors
    int paramInvalid = 2300;
    int paramMissing = 2301;
    int paramTooLong = 2302;
    int paramOutOfRange = 2303;
    int paramDuplicate = 2304;
    int paramUnsupported = 2305;

    // system errors
    int serverError = 10000;
    int serverBusy = 10001;
    int serverTimeout = 10002;
    int serverUnavailable = 10003;
}
