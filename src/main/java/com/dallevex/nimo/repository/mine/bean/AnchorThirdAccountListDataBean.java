/*
 * Holds the list of linked third-party accounts. Each ThirdAccountData entry carries an account
 * type, an avatar url, a direct url, a display flag and a nickname. All five fields have getters,
 * and every field except the avatar url also has a setter. The outer list is exposed only through
 * its getter.
 */
package com.dallevex.nimo.repository.mine.bean;

import java.util.List;

public class AnchorThirdAccountListDataBean {
    public static class ThirdAccountData {
        private int accountType;
        private String avatarUrl;
        private String directUrl;
        private int display;
        private String nickname;

        public int getAccountType() {
            return accountType;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getDirectUrl() {
            return directUrl;
        }

        public int getDisplay() {
            return display;
        }

        public String getNickname() {
            return nickname;
        }

        public void setAccountType(int accountType) {
            this.accountType = accountType;
        }

        public void setDirectUrl(String directUrl) {
            this.directUrl = directUrl;
        }

        public void setDisplay(int display) {
            this.display = display;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

    }

    /** 已绑定的第三方帐号 */
    private List<ThirdAccountData> accountDetail;

    /**
     * Returns the stored list itself, not a copy, so a caller's changes show up here. It is null
     * when nothing has filled it.
     */
    public List<ThirdAccountData> getAccountDetail() {
        return accountDetail;
    }
}
