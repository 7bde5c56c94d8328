/*
 * Turns failures from network calls into integer error codes and user-facing text. fromThrowable
 * is the central step: it tests the throwable's type in a fixed order, takes a code from a field,
 * from the message text or from a WUP parse, and otherwise falls back on device network state.
 * isLoginError builds on it to decide whether a failure should log the user out, and it also
 * checks codes listed in dynamic config. showErrorMessage and getErrorMessage turn a code into
 * toast or string text. getUdbErrorMessage and getWupErrorResponse pull the message or the
 * response object out of the throwable. The static WUP_CODE is rewritten whenever the parser
 * reports a code for an NSException passed to fromThrowable.
 */
package huya.com.network.api;

import android.text.TextUtils;

import com.dallevex.mtp.dynamicconfig.DynamicConfigManager;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.wup.WupError;
import com.dallevex.mtp.hyns.wup.WupParser;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.NetworkManager;
import com.dallevex.nimo.utils.ToastUtil;

import huya.com.network.R;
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

import io.reactivex.exceptions.CompositeException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.List;

/**
 * Several groups of codes sit side by side. LOGIN_ERROR and COMMENT_FREQUENCY share 409, so a bare
 * code cannot tell those two cases apart. The 5xxxx values include the local codes fromThrowable
 * assigns for timeouts, failed connections, other IO failures and unknown errors.
 */
public class ErrorCode {


    //用户取消请求
    public static final int USER_CANCEL = -1;

    // UDB相关错误代码
    //UdbProxy未登录
    public static final int UDB_USER_NOT_LOGIN = 2005;

    //UdbProxy没有用户信息
    public static final int UDB_ACCOUNT_NOT_REGISTER  = 2017;
    //密码错误
    public static final int UDB_PASSWORD_ERROR = 10005; //密码错误
    //UDB账号不存在！
    public static final int UDB_ACCOUNT_NOT_EXIT = 2001;
    //账号关闭
    public static final int UDB_ACCOUNT_CLOSURE  = 2013;
    //账号已经存在
    public static final int UDB_ACCOUNT_HAS_EXIT  = 2002;
    //短信验证码正确性校验错误
    public static final int UDB_SMS_CODE_WRONG = 210009;
    //短信验证码过期
    public static final int UDB_SMS_CODE_VERIFY_EXPIRE = 210007;
    //短信验证码校验次数过多
    public static final int UDB_SMS_CODE_VERIFY_LIMIT = 210008;
    //短信验证码请求过于频繁
    public static final int UDB_SMS_CODE_FREQUENCY_REQ = 210003;
    //短信验证码发送限制（单个手机号发送条数超过限制）
    public static final int UDB_SMS_CODE_MOBILE_SEND_COUNT_LIMIT = 210004;
    //短信验证码发送限制（所有手机号发送总条数超过限制）
    public static final int UDB_SMS_CODE_TOTAL_SEND_COUNT_LIMIT = 210005;
    //手机号码重复
    public static final int UDB_MOBILE_HAS_REGISTER = 2003;
    //手机号与短信发送手机号不一致
    public static final int UDB_MOBILE_NOT_REGISTER = 2004;
    //国际携号码格式错误
    public static final int UDB_MOBILE_FORMAT_ERROR = 1014;
    //第三方账号登录但还未绑定手机号码
    public static final int UDB_USER_NOT_LOGIN_THRID = 60006;
    // 年龄验证错误
    public static final int UDB_USER_VERIFY_BIRTHDAY = 60064;

    public static final int USER_BLOCKED_ERROR_CODE=15070;//被封停账号

    //自定义UDB相关错误代码
    //UDB错误
    public static final int UDB_ERROR = 8000;

    //登录相关异常
    public static final int LOGIN_ERROR = 409;
    //上传相关异常
    public static final int UPDATE_FREQUENCY  = 604;
    //访问频率过高
    public static final int COMMENT_FREQUENCY = 409;
    //内容正审超时
    public static final int COMMENT_FREQUENTLY_ERROR_CODE = 15069;
    //账号过期
    public static final int ACCOUNT_EXPIRED  =10305;
    //用户操作错误
    public static final int USER_OPERATION_ERROR = 400;
    //无权操作或权限不足
    public static final int USER_NO_PERMISSION = 405;
    //无权操作或设备权限不足
    public static final int USER_DEVICE_NO_PERMISSION = 408;
    //暂无权限上传录像
    public static final int RELEASE_VIDEO_NO_PERMISSION = 15053;
    //操作频繁，请稍后再试
    public static final int FOLLOW_ANCHOR_REQUEST_FREQUENTLY = 16003;
    //您已经关注过该用户
    public static final int FOLLOW_ANCHOR_REPEAT = 16004;
    //您关注的用户数量已达上限
    public static final int FOLLOW_LIMIT_ERROR = 16020;
    //未登录，请引导登录后再操作
    public static final int NO_USER_LOGIN = 401;
    //用户不存在
    public static final int NO_USER = 404;
    // 账号处于冻结期
    public static final int GDPR_CANCEL_ACCOUNT_ERROR = 10306;
    //请求参数错误
    public static final int REQUEST_PARAM_ERROR = 301;
    //登录态不存在
    public static final int TOKEN_NOT_EXIST = 304;
    //登录态无效
    public static final int TOKEN_INVALID = 305;
    //昵称长度不符合限制
    public static final int ACCOUNT_NICKNAME_LENGTH_LIMITED = 10475;
    //昵称中存在非法字符
    public static final int ACCOUNT_NICKNAME_ILLEGAL_CHAR = 10476;
    // 头像或昵称被封禁
    public static final int AVATAR_CLOSURE = 10412;
    public static final int NICKNAME_CLOSURE = 10411;
    // 服务器内部错误
    public static final int SERVER_INTERNAL_ERROR = 500;

    //资源不足
    public static final int SERVER_RESOURCE_ERROR = 50000;


    //磁盘空间不足
    public static final int ERR_DISK_NOT_ENOUGH = 50001;
    //磁盘IO错误
    public static final int ERR_OTHER_IO_EXCEPTION = 50002;
    //连接超时
    public static final int SERVER_TIMEOUT = 50003;
    //连接异常
    public static final int SERVER_CONNECT_ERROR = 50004;

    //本地文件错误
    public static final int LOCAL_FILE_ERROR = 50005;

    //未知的错误码
    public static final int SERVER_UNKNOWN_ERROR = 59999;


    /**
     * Checks run top to bottom and the first matching type wins, so order decides the result
     * whenever one tested type extends another. Anything thrown inside the checks is caught and
     * printed, and the method still returns a code.
     */
    public static int fromThrowable(Throwable throwable) {
        // Stays 59999 whenever no branch assigns a code or a branch throws before assigning, for
        // example Integer.parseInt failing on a message such as "timeout".
        int code = SERVER_UNKNOWN_ERROR;
        try {
            if (throwable instanceof SocketTimeoutException) {
                code = SERVER_TIMEOUT;
            } else if (throwable instanceof ConnectException) {
                code = SERVER_CONNECT_ERROR;
            } else if (throwable instanceof TokenException) {
                code = TOKEN_INVALID;
            } else if (throwable instanceof TokenNotExistException) {
                code = TOKEN_NOT_EXIST;
            } else if (throwable instanceof ServerException) {
                // These exception types carry their code as decimal message text. A message of
                // "405" yields 405, and a message that CommonUtil.isNullOrEmpty flags yields
                // SERVER_UNKNOWN_ERROR.
                String strCode = throwable.getMessage();
                if (CommonUtil.isNullOrEmpty(strCode)) {
                    code = SERVER_UNKNOWN_ERROR;
                } else {
                    code = Integer.parseInt(strCode);
                }
            } else if (throwable instanceof UpdateFrequencyException) {
                String strCode = throwable.getMessage();
                if (CommonUtil.isNullOrEmpty(strCode)) {
                    code = SERVER_UNKNOWN_ERROR;
                } else {
                    code = Integer.parseInt(strCode);
                }
            } else if (throwable instanceof UserExpiredException) {
                String strCode = throwable.getMessage();
                if (CommonUtil.isNullOrEmpty(strCode)) {
                    code = SERVER_UNKNOWN_ERROR;
                } else {
                    code = Integer.parseInt(strCode);
                }
            } else if (throwable instanceof CommentFrequencyException) {
                String strCode = throwable.getMessage();
                if (CommonUtil.isNullOrEmpty(strCode)) {
                    code = SERVER_UNKNOWN_ERROR;
                } else {
                    code = Integer.parseInt(strCode);
                }
            } else if (throwable instanceof UserNoPermissionException) {
                String strCode = throwable.getMessage();
                if (CommonUtil.isNullOrEmpty(strCode)) {
                    code = SERVER_UNKNOWN_ERROR;
                } else {
                    code = Integer.parseInt(strCode);
                }
            } else if (throwable instanceof TafException) {
                String strCode = throwable.getMessage();
                if (CommonUtil.isNullOrEmpty(strCode)) {
                    code = SERVER_UNKNOWN_ERROR;
                } else {
                    // 消息可能带前缀，取最后一个"_"之后的部分
                    if (strCode.contains("_")) {
                        // For "err_1024" the last underscore is at index 3, so substring(4) is
                        // "1024" and the code is 1024. A message ending in "_" leaves an empty
                        // string, so parseInt throws and the code stays 59999.
                        code = Integer.parseInt(strCode.substring(strCode.lastIndexOf("_") + 1));
                    } else {
                        code = Integer.parseInt(strCode);
                    }
                }
            } else if (throwable instanceof UdbException) {
                // UdbException and ProhibitionProfileException hold the code in the object itself,
                // so their message text is not parsed.
                code = ((UdbException) throwable).code;
            } else if (throwable instanceof ProhibitionProfileException) {
                code = ((ProhibitionProfileException) throwable).getCode();
            } else if (throwable instanceof CompositeException) {
                CompositeException compositeException = (CompositeException) throwable;
                List<Throwable> throwableList = compositeException.getExceptions();
                if (throwableList != null && throwableList.size() > 0) {
                    // Only the last wrapped exception is inspected. If it is not a UdbException,
                    // the code stays 59999 even when an earlier element is one.
                    Throwable realThrowable = throwableList.get(throwableList.size() - 1);
                    if (realThrowable instanceof UdbException) {
                        code = ((UdbException) realThrowable).code;
                    }
                }
            } else if (throwable instanceof NSException) {
                NSException e = (NSException) throwable;
                // The listener writes the static WUP_CODE and this call's own copy, which is read
                // right after this call. If no callback arrives, the code stays SERVER_UNKNOWN_ERROR.
                final int[] wupCode = {code};
                WupParser.parseWupCode(e, new WupParser.OnWupCodeParseListener() {
                    @Override
                    public void onWupCodeParse(int parsedCode) {
                        WUP_CODE = parsedCode;
                        wupCode[0] = parsedCode;
                    }
                });
                code = wupCode[0];
            } else if (NetworkManager.isNetworkAvailable(AppProvider.getAppContext())) {
                code = ERR_OTHER_IO_EXCEPTION;
            } else {
                code = SERVER_CONNECT_ERROR;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return code;
    }

    /**
     * Holds the last code the WUP parser reported inside fromThrowable. It starts at 0, is shared
     * by all callers, and is protected, so subclasses and classes in this package can read it.
     */
    protected static int WUP_CODE = 0;

    /**
     * The three login-state codes get the fixed login-expired text. Any other code, including 0 or
     * a negative one, is put into the common format string.
     */
    public static void showErrorMessage(int code) {
        if (code == UDB_USER_NOT_LOGIN || code == ACCOUNT_EXPIRED || code == UDB_USER_NOT_LOGIN_THRID) {
            ToastUtil.showShortToast(R.string.nm_error_login_expired);
        } else {
            ToastUtil.showToast(String.format(AppProvider.getAppContext().getResources().getString(R.string.nm_error_common_format), code));
        }
    }

    /**
     * 获取UDB错误信息
     */
    public static String getUdbErrorMessage(Throwable throwable) {
        // Returned unchanged when the throwable is neither a UdbException nor a CompositeException
        // whose last element is one. This follows the same last-element rule as fromThrowable.
        String errorMsg = "Login Failed";
        if (throwable instanceof UdbException) {
            errorMsg = ((UdbException)throwable).getMessage();
        } else if (throwable instanceof CompositeException) {
            CompositeException compositeException = (CompositeException) throwable;
            List<Throwable> throwableList = compositeException.getExceptions();
            if (throwableList != null && throwableList.size() > 0) {
                Throwable realThrowable = throwableList.get(throwableList.size() - 1);
                if (realThrowable instanceof UdbException) {
                    errorMsg = ((UdbException) realThrowable).getMessage();
                }
            }
        }

        return errorMsg;
    }

    /*
    获取Wup Error response
     */
    public static Object getWupErrorResponse(Throwable throwable) {
        // Walks the cause chain, starting with the exception itself, and returns the mResponse of
        // the first WupError it meets. Null comes back for a non-NSException, including null, or
        // when no WupError is in the chain.
        if (throwable instanceof NSException) {
            NSException nsException = (NSException) throwable;
            Throwable inner = nsException;
            while (inner != null) {
                if (inner instanceof WupError) {
                    return ((WupError) inner).mResponse;
                }

                inner = inner.getCause();
            }
        }
        return null;
    }

    /**
     * Unlike showErrorMessage, only ACCOUNT_EXPIRED maps to the login-expired text here.
     * UDB_USER_NOT_LOGIN and UDB_USER_NOT_LOGIN_THRID get the common format with their number.
     */
    public static String getErrorMessage(int code) {
        if (code == ACCOUNT_EXPIRED) {
            return  AppProvider.getAppContext().getResources().getString(R.string
                    .nm_error_login_expired);
        } else {
            return  String.format(AppProvider.getAppContext().getResources().getString(R.string
                    .nm_error_common_format), code);
        }
    }

    /**
     * Runs fromThrowable and logs the code, so a call also updates WUP_CODE for an NSException. A
     * fixed set of codes returns true. Any other code is looked up in the comma-separated
     * need_logout_error_codes config value, and the result is false when that value is empty.
     */
    public static boolean isLoginError(Throwable throwable) {
        boolean isLogout = false;
        int errorCode = fromThrowable(throwable);
        LogUtil.e("ErrorCode", "isLoginError " + errorCode);
        if (errorCode == 40001 || errorCode == 40179
                || errorCode == 40180 || errorCode == 40161
                || errorCode == 40168 || errorCode == 40152
                || errorCode == UDB_PASSWORD_ERROR
                || errorCode == UDB_ACCOUNT_NOT_REGISTER) {
            isLogout = true;
        } else {
            // 支持动态后台配，可以无限追加error code，如果不是上面定义的几种错误码，默认不需要登出
            String dynamicCodes = DynamicConfigManager.getInstance().getString("need_logout_error_codes","");
            if (!TextUtils.isEmpty(dynamicCodes)) {
                try {
                    // Items are compared as exact strings. A config value of "40001, 40002"
                    // matches 40001 but not 40002, because that item is " 40002" with a leading
                    // space.
                    String[] split = dynamicCodes.split(",");
                    if (split != null) {
                        for(String splitItem : split) {
                            if (String.valueOf(errorCode).equals(splitItem)) {
                                isLogout = true;
                                break;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return isLogout;
    }
}
