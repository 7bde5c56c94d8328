/*
 * Holds the login session that the register and login answers embed: the uid under tag 0, then the
 * cookie, credential bytes, masked phone, nickname and avatar link under tags 1 to 5. The uid is
 * written on every call, and each reference field is skipped when null. readFrom decodes the tags
 * as optional, and static prototypes tell the stream which types tags 1 and 2 hold.
 */
package com.dallevex.nimo.login.server.bean;

import com.calnorel.wup.udbgateway.Cookie;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

/**
 * A UDB login session: the account id, the cookie (biztoken, version) that the app's own servers
 * take, the credential that logs in again, and what the account shows of itself.
 */
public final class AppLoginData extends JceStruct implements Cloneable {

    public long uid = 0L;
    public Cookie cookie = null;
    /**
     * Decoded through the shared one-byte prototype cache_cred. It stays null until set, and
     * writeTo then leaves tag 2 out.
     */
    public byte[] cred = null;
    public String mobileMask = "";
    public String nickname = "";
    public String avatarUrl = "";

    static Cookie cache_cookie;
    static byte[] cache_cred;

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(uid, 0);
        if (cookie != null) {
            os.write(cookie, 1);
        }
        if (cred != null) {
            os.write(cred, 2);
        }
        if (mobileMask != null) {
            os.write(mobileMask, 3);
        }
        if (nickname != null) {
            os.write(nickname, 4);
        }
        if (avatarUrl != null) {
            os.write(avatarUrl, 5);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        // The reads follow the tag order 0 to 5, the same order writeTo uses.
        uid = is.read(uid, 0, false);
        if (cache_cookie == null) {
            cache_cookie = new Cookie();
        }
        cookie = (Cookie) is.read(cache_cookie, 1, false);
        if (cache_cred == null) {
            cache_cred = new byte[] {0};
        }
        cred = is.read(cache_cred, 2, false);
        mobileMask = is.readString(3, false);
        nickname = is.readString(4, false);
        avatarUrl = is.readString(5, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.a(uid, "uid");
        ds.a(cookie, "cookie");
        ds.a(cred, "cred");
        ds.a(mobileMask, "mobileMask");
        ds.a(nickname, "nickname");
        ds.a(avatarUrl, "avatarUrl");
    }

    public String className() {
        return "wup.AppLoginData";
    }
}
