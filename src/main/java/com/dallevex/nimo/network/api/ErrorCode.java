/*
 * Maps failures from network calls to integer error codes and holds the code constants that
 * callers compare against. getErrorCode checks the throwable's type in a fixed order. Depending on
 * the branch, it reads a code carried by the exception, parses one from the message, asks
 * WupParser for it, or picks a local network code. Anything that throws along the way ends as
 * DEFAULT_ERROR_CODE. getErrorMessage pulls text from the same UdbException shapes, and
 * isSessionError tests the result of getErrorCode against a fixed set of codes.
 */
package com.dallevex.nimo.network.api;

import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.wup.WupParser;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.NetworkManager;
import huya.com.network.exception.CommentFrequencyException;
import com.dallevex.nimo.network.exception.ProhibitionProfileException;
import huya.com.network.exception.ServerException;
import huya.com.network.exception.TafException;
import huya.com.network.exception.TokenException;
import huya.com.network.exception.TokenNotExistException;
import huya.com.network.exception.UdbException;
import huya.com.network.exception.UpdateFrequencyException;
import huya.com.network.exception.UserExpiredException;
import huya.com.network.exception.UserNoPermissionException;
import com.dallevex.nimo.network.manager.NetworkCoreManager;

import io.reactivex.exceptions.CompositeException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.List;

public class ErrorCode {

    public static final int LEGACY_ERROR_CODE = 1014;
    public static final int LOGIN_REQUIRED_CODE = 2005;
    public static final int PROFILE_LIMIT_CODE = 60006;
    public static final int VERIFY_FAILED_CODE = 2013;
    public static final int TOKEN_REFRESH_CODE = 2017;
    public static final int COMMENT_LIMIT_CODE = 60064;
    public static final int UPDATE_FREQUENCY_CODE = 10005;

    public static final int PAYMENT_ERROR_CODE = 210003;
    public static final int PAYMENT_LIMIT_CODE = 210004;
    public static final int PAYMENT_DUPLICATE_CODE = 210005;
    public static final int PAYMENT_CANCEL_CODE = 210007;
    public static final int PAYMENT_REFUND_CODE = 210008;
    public static final int PAYMENT_PENDING_CODE = 210009;

    public static final int GIFT_ERROR_CODE = 10411;
    public static final int ERROR_CODE_10412 = 10412;
    public static final int ROOM_ERROR_CODE = 16004;
    public static final int ROOM_CLOSED_CODE = 16003;
    public static final int ROOM_FULL_CODE = 16020;

    // Set by the WUP parse callback
    protected static int parsedWupCode;

    public static final int UDB_ERROR_CODE = 10306;

    /**
     * The first matching instanceof wins, so if one of these exception types extends another,
     * reordering the branches changes the result. A null throwable matches none of the tests and
     * ends in the final network check.
     */
    public static int getErrorCode(Throwable throwable) {
        // Stays 59999 when a matching branch finds a null or empty message, or when a
        // CompositeException does not end with a UdbException.
        int errorCode = DEFAULT_ERROR_CODE;
        try {
            if (throwable instanceof SocketTimeoutException) {
                errorCode = SOCKET_TIMEOUT_CODE;
            } else if (throwable instanceof ConnectException) {
                errorCode = CONNECT_FAILED_CODE;
            } else if (throwable instanceof TokenException) {
                errorCode = TOKEN_INVALID_CODE;
            } else if (throwable instanceof TokenNotExistException) {
                errorCode = TOKEN_NOT_EXIST_CODE;
            } else if (throwable instanceof ServerException) {
                // The message must be the decimal code itself, so "10005" gives 10005; a
                // non-numeric message throws NumberFormatException, which the catch turns into
                // 59999.
                String errorMessage = throwable.getMessage();
                if (!CommonUtil.isNullOrEmpty(errorMessage)) {
                    errorCode = Integer.parseInt(errorMessage);
                }
            } else if (throwable instanceof UpdateFrequencyException) {
                // Parsed the same way as ServerException; a message of "10005" yields
                // UPDATE_FREQUENCY_CODE, which isSessionError counts as a session error.
                String errorMessage = throwable.getMessage();
                if (!CommonUtil.isNullOrEmpty(errorMessage)) {
                    errorCode = Integer.parseInt(errorMessage);
                }
            } else if (throwable instanceof UserExpiredException) {
                String errorMessage = throwable.getMessage();
                if (!CommonUtil.isNullOrEmpty(errorMessage)) {
                    errorCode = Integer.parseInt(errorMessage);
                }
            } else if (throwable instanceof CommentFrequencyException) {
                String errorMessage = throwable.getMessage();
                if (!CommonUtil.isNullOrEmpty(errorMessage)) {
                    errorCode = Integer.parseInt(errorMessage);
                }
            } else if (throwable instanceof UserNoPermissionException) {
                String errorMessage = throwable.getMessage();
                if (!CommonUtil.isNullOrEmpty(errorMessage)) {
                    errorCode = Integer.parseInt(errorMessage);
                }
            } else if (throwable instanceof TafException) {
                String errorMessage = throwable.getMessage();
                if (!CommonUtil.isNullOrEmpty(errorMessage)) {
                    // With an underscore, only the text after the last one is parsed, so
                    // "svc_err_2017" gives 2017, while "svc_" leaves an empty string and ends at
                    // 59999 through the catch.
                    if (errorMessage.contains("_")) {
                        errorCode = Integer.parseInt(errorMessage.substring(errorMessage.lastIndexOf("_") + 1));
                    } else {
                        errorCode = Integer.parseInt(errorMessage);
                    }

                }
            } else if (throwable instanceof UdbException) {
                errorCode = ((UdbException) throwable).code;
            } else if (throwable instanceof ProhibitionProfileException) {
                errorCode = ((ProhibitionProfileException) throwable).getCode();
            } else if (throwable instanceof CompositeException) {
                // Only the last wrapped exception is examined; if it is anything other than a
                // UdbException, the code stays 59999 and the network check is not reached.
                List<Throwable> errors = ((CompositeException) throwable).getExceptions();
                if (errors != null && errors.size() > 0) {
                    final Throwable lastError = errors.get(errors.size() - 1);
                    if (lastError instanceof UdbException) {
                        return ((UdbException) lastError).code;
                    }

                }
            } else if (throwable instanceof NSException) {
                // A one-element array lets the anonymous listener hand the result back, since a
                // captured local must be effectively final.
                final int[] wupCode = {errorCode};
                WupParser.parseWupCode((NSException) throwable, new WupParser.OnWupCodeParseListener() {
                    @Override
                    public void onWupCodeParse(int code) {
                        // Also written to the shared static field, so that field holds the code
                        // from the most recent NSException parse by any caller.
                        parsedWupCode = code;
                        wupCode[0] = code;
                    }
                });
                // This returns the code seen by this call's callback, or 59999 if none arrived. If
                // parseWupCode throws, the catch below returns 59999 instead.
                return wupCode[0];
            } else {
                // Reached for every throwable type not listed above, and it needs the Context that
                // NimoNetworkSdk.init stores in NetworkCoreManager. With the network up, the
                // result is 50004; with it down, 50002.
                if (NetworkManager.isNetworkAvailable(NetworkCoreManager.getInstance().getContext())) {
                    errorCode = CONNECT_FAILED_CODE;
                } else {
                    errorCode = NETWORK_UNAVAILABLE_CODE;
                }
            }
        } catch (Exception e) {
            // Catches parse failures and anything thrown by WupParser or the network check, so
            // callers get a code rather than an exception.
            e.printStackTrace();
            errorCode = DEFAULT_ERROR_CODE;
        }
        return errorCode;
    }

    /**
     * Returns the UdbException message, either direct or as the last element of a
     * CompositeException. Everything else gets "Login Failed", including null and an empty
     * composite.
     */
    public static String getErrorMessage(Throwable throwable) {
        String errorMessage = "Login Failed";
        if (throwable instanceof UdbException) {
            errorMessage = ((UdbException) throwable).getMessage();
        } else if (throwable instanceof CompositeException) {
            List<Throwable> errors = ((CompositeException) throwable).getExceptions();
            if (errors != null && errors.size() > 0) {
                final Throwable lastError = errors.get(errors.size() - 1);
                if (lastError instanceof UdbException) {
                    return ((UdbException) lastError).getMessage();
                }
            }
        }
        return errorMessage;
    }

    /**
     * Whether the error code of the throwable is one of the session error codes.
     */
    public static boolean isSessionError(Throwable throwable) {
        // An unrecognized throwable becomes 50004 or 50002 and a parse failure becomes 59999, and
        // none of these is in the set below.
        int errorCode = getErrorCode(throwable);
        // For example, a TafException with message "x_40001" gives 40001 and returns true.
        if (errorCode == 40001 ||
                errorCode == 40179 ||
                errorCode == 40180 ||
                errorCode == 40161 ||
                errorCode == 40168 ||
                errorCode == 40152 ||
                errorCode == UPDATE_FREQUENCY_CODE ||
                errorCode == TOKEN_REFRESH_CODE) {
            return true;
        }
        return false;
    }

    /**************************** TOKEN ****************************/
    public static final int TOKEN_NOT_EXIST_CODE = 304;
    public static final int TOKEN_INVALID_CODE = 305;

    public static final int SERVER_ERROR_CODE = 500;
    /**
     * getErrorCode itself produces 50002, 50003, 50004 and 59999 from this group.
     */
    public static final int GENERIC_FAILURE_CODE = 50000;
    public static final int PARSE_FAILURE_CODE = 50001;
    public static final int NETWORK_UNAVAILABLE_CODE = 50002;
    public static final int SOCKET_TIMEOUT_CODE = 50003;
    public static final int CONNECT_FAILED_CODE = 50004;
    public static final int NETWORK_ERROR_CODE = 50005;
    public static final int DEFAULT_ERROR_CODE = 59999;
    public static final int UNKNOWN_ERROR_CODE = -1;

    /**************************** HTTP ****************************/
    public static final int GATEWAY_ERROR_CODE = 8000;
    public static final int BAD_REQUEST_CODE = 400;

    /**
     * 拒绝请求到的资源，需要登录
     */
    public static final int UNAUTHORIZED_CODE = 401;

    /**
     * 资源不存在
     */
    public static final int NOT_FOUND_CODE = 404;

    /**
     * 请求方法不运行
     */
    public static final int METHOD_NOT_ALLOWED_CODE = 405;
    public static final int HTTP_TIMEOUT_CODE = 408;
    /**
     * Same value as STATE_CONFLICT_CODE, so a comparison against either name matches the same
     * code.
     */
    public static final int CONFLICT_CODE = 409;
    public static final int MOVED_PERMANENTLY_CODE = 301;
    public static final int SPECIAL_SERVER_CODE = 15053;
    /**
     * Equals the value SpecialServerCode maps for getBoxTaskPrize.
     */
    public static final int BOX_TASK_PRIZE_CODE = 604;

    public static final int INVALID_PARAM_CODE = 2001;
    public static final int SESSION_EXPIRED_CODE = 2002;
    public static final int USER_BANNED_CODE = 2003;
    public static final int ACCOUNT_LOCKED_CODE = 2004;

    public static final int CHANNEL_ERROR_CODE = 10305;
    public static final int CHANNEL_LIMIT_CODE = 10475;
    public static final int CHANNEL_CLOSED_CODE = 10476;

    public static final int STATE_CONFLICT_CODE = 409;
}
