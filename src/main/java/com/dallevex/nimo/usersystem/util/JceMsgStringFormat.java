/*
 * Builds display text for message items. formatTemplate fills {$key} placeholders from a map whose
 * keys include the braces, and turns {$$key} values holding millisecond timestamps into local
 * date-time text. groupNoticeText decodes a group notice from a message's JCE bytes and hands it
 * to describeGroupNotice, which joins member nicknames and picks a localized template by notice
 * type.
 */
package com.dallevex.nimo.usersystem.util;

import android.text.TextUtils;

import com.duowan.taf.jce.JceInputStream;
import com.dallevex.nimo.R;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.msgcenterstruct.MsgGroupNoticeType;
import com.calnorel.wup.msgcenterstruct.MsgItem;

import com.dallevex.nimo.network.exception.MsgContextException;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class JceMsgStringFormat {
    /**
     * Returns the template unchanged when p_args is null. The matcher scans the original template
     * while replacements go into v_result, so inserted values are never rescanned, and replace
     * swaps every copy of a placeholder. For example, "Hi {$name}" with "{$name}" mapped to "Ann"
     * gives "Hi Ann"; a placeholder with no map entry stays as written.
     */
    public static String formatTemplate(String p_template, Map<String, String> p_args) {
        String v_result = p_template;
        if (null != p_args) {
            String v_text = null;
            String v_object = null;
            // Lazy match of non-whitespace up to the first closing brace, so a placeholder
            // containing a space is not matched.
            String v_pattern = "\\{\\$\\S*?\\}";
            Pattern v_p = Pattern.compile(v_pattern);
            Matcher v_m = v_p.matcher(p_template);
            while(v_m.find()) {
                // 循环
                v_text = v_m.group();
                if(v_text.startsWith("{$$$")) {
                    // {$$$ } not support
                    throw new MsgContextException();
                }
                if(v_text.startsWith("{$$")) {
                    // 提取描述，替换
                    v_object = p_args.get(v_text);
                    if(null != v_object) {
                        try {
                            // A non-numeric value makes parseLong throw; the trace is printed and
                            // the placeholder stays in the text.
                            v_result = v_result.replace(v_text, formatTime(Long.parseLong(v_object)));
                        }
                        catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    continue;
                }
                else {
                    v_object = p_args.get(v_text);
                    // {$ }
                    if (null != v_object) {
                        v_result = v_result.replace(v_text, v_object);
                    }
                    continue;
                }
            }
        }
        return v_result;
    }


    private static String formatTime(long time) {
        Date date=new Date(time);
        // A new formatter on each call, using the default time zone, so the same timestamp can
        // print differently on different devices.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    public static String groupNoticeText(MsgItem item) {
        MsgGroupNoticeType type = new MsgGroupNoticeType();
        try {
            // Any Throwable while reading vData yields an empty string instead of an error.
            JceInputStream inputStream = new JceInputStream(item.vData);
            type.readFrom(inputStream);

        } catch (Throwable throwable) {
            return "";
        }

        return describeGroupNotice(type);
    }

    public static String describeGroupNotice(MsgGroupNoticeType type) {
        if (type == null) return "";

        StringBuilder name = new StringBuilder();
        if (type.vUserNick != null)
            for (String p : type.vUserNick) {
                if (!TextUtils.isEmpty(p)) {
                    // Null and empty nicknames are skipped and the separator goes only between
                    // names, so ["A", "", "B"] becomes "A, B".
                    if (name.length() != 0) name.append(", ");
                    name.append(p);
                }
            }

        // iType: 1 join, 2 quit, 3 removed, 4 invite, 5 custom text
        if(type.iType == 1) {
            // Join and quit fall back to the operator nickname when no names remain; removed and
            // invite pass the operator first and the joined names second.
            return String.format(ResourceUtils.getString(R.string.groupchat_notice_join), name.length() == 0 ? type.sOpNick : name);
        }else if(type.iType == 2) {
            return String.format(ResourceUtils.getString(R.string.groupchat_notice_quit), name.length() == 0 ? type.sOpNick : name);
        }else if(type.iType == 3) {
            return String.format(ResourceUtils.getString(R.string.groupchat_notice_removed), type.sOpNick, name);
        }else if(type.iType == 4) {
            return String.format(ResourceUtils.getString(R.string.groupchat_notice_invite), type.sOpNick, name);
        }else if(type.iType == 5 && !TextUtils.isEmpty(type.sText)) {
            return type.sText;
        }
        // Reached for unknown types and for type 5 with empty text.
        return ResourceUtils.getString(R.string.not_support_upgrade);
    }

}
