/*
 * Keeps the text entered on the login, register and forgot-password screens, plus flags for which
 * screen is showing. shouldRestoreInfo decides whether anything from the register or
 * forgot-password screens is worth restoring.
 */
package com.dallevex.nimo.repository.living_room.bean;

public class UserLoginInfoBean {

    private String userPhone;
    private String userPwd;
    private String registerPhone;
    private String forgetPwd;
    private String verifyCode;
    private boolean isRegisterPage;
    private boolean isForgetPwdPage;

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getUserPwd() {
        return userPwd;
    }

    public void setUserPwd(String userPwd) {
        this.userPwd = userPwd;
    }

    public String getRegisterPhone() {
        return registerPhone;
    }

    public void setRegisterPhone(String registerPhone) {
        this.registerPhone = registerPhone;
    }

    public String getForgetPwd() {
        return forgetPwd;
    }

    public void setForgetPwd(String forgetPwd) {
        this.forgetPwd = forgetPwd;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public boolean shouldRestoreInfo() {
        // True when either forgetPwd or registerPhone holds real text. For example, registerPhone
        // "NULL" with forgetPwd null gives false, while registerPhone "123" gives true.
        return !isEmpty(forgetPwd) || !isEmpty(registerPhone);
    }

    public boolean isRegisterPage() {
        return isRegisterPage;
    }

    public void setRegisterPage(boolean registerPage) {
        isRegisterPage = registerPage;
    }

    public boolean isForgetPwdPage() {
        return isForgetPwdPage;
    }

    public void setForgetPwdPage(boolean forgetPwdPage) {
        isForgetPwdPage = forgetPwdPage;
    }

    /**
     * 检查字符串是否为空
     * */
    private boolean isEmpty(String info) {
        // Treats null, the empty string and the literal text null in any letter case as empty. A
        // blank string such as " " counts as non-empty.
        return info == null || info.length() == 0 || "null".equalsIgnoreCase(info) || info.isEmpty() || info.equals("");
    }
}
