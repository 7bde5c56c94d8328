/*
 * Names the string keys for update data (the update file, the name and code of the version shown
 * in a forced-update dialog, the upgrade source, content, flags, remark, jump URLs and a download
 * id) and gives int codes for two of the upgrade sources. Only constants are declared; nothing
 * here reads or writes the entries.
 */
package com.dallevex.nimo.repository;

public class UpdateConstant {
    public static final String UPDATE_FILE_KEY = "update_file";
    public static final String CURRENT_VERSION_NAME_KEY = "current_version_name";  //forceDialog版本的名称
    public static final String CURRENT_VERSION_CODE_KEY = "current_version_code";  //forceDialog版本的编码
    public static final String OPERATE_CODE_KEY = "operateCode"; //升级来源 1 push 2.IDC 3.apk
    public static final String UPDATE_CONTENT_KEY = "update_content";
    public static final String SHOULD_UPDATE_KEY = "should_update";
    public static final String HAS_SHOW_KEY = "hasShow"; //是否显示鼠标提升
    public static final String REMARK_KEY = "remark";


    //升级来源类型 1 push 2.IDC 3.apk补全
    public static final int UPDATE_TYPE_TWO = 2;
    public static final int UPDATE_TYPE_THREE = 3;
    public static final String HOME_URL_KEY = "home_url";//会客厅跳转地址
    public static final String HOME_URL_ALT_KEY = "home_url";  //全屏跳转的地址
    public static final String PROTOCOL_URL_KEY = "protocol_url";
    public static final String DOWNLOAD_ID_KEY = "downloadId";
}
