/*
 * Holds string keys and names for the messaging area: request parameter names, event names for the
 * message center, chat window, direct and group messaging and the My Messages page, field names
 * for message structures, and three integer group join modes. Every field is a public static final
 * constant with a literal value, so the Java compiler copies the value into each class that reads
 * it. After changing a value, classes that use it must be recompiled, or they keep the old one.
 */
package com.dallevex.nimo.usersystem.util;

/**
 * Declares no methods and no constructor, so the implicit public constructor remains; an instance
 * would carry no state, and all access goes through the static fields.
 */
public class IMessageConstance {

    /**
     * Six parameter names, all lowercase letters; PARAM_MSG_ID and PARAM_CONTENT_ID drop the
     * underscore their constant names carry, so matching must use the value as written.
     */
    public static final String  PARAM_UID = "uid";
    public static final String  PARAM_TYPE = "type";
    public static final String  PARAM_FROM = "from";
    public static final String  PARAM_MSG_ID = "msgid";
    public static final String  PARAM_CONTENT_ID = "contentid";
    public static final String  PARAM_RESULT = "result";
    //        消息中心

    public static final String  NEWS_NIMONEWS_CLICK    = "news_nimonews_click";
    public static final String  NEWS_NIMONEWS_SLIDE    = "news_nimonews_slide";
    public static final String  NEWS_SYSTEMFEEDBACK_CLICK    = "news_systemfeedback_click";
    public static final String  NEWS_SYSTEMNEWS_SLIDE    = "news_systemnews_slide";
    public static final String ME_MESSAGE_MYFOLLOW = "me_message_myfollow";
    public static final String ME_MESSAGE_STRANGER = "me_message_stranger";
    public static final String ME_MESSAGE_ENTER = "me_message_enter";
    public static final String MESSAGE_MYFOLLOW_CLICK = "message_myfollow_click";
    public static final String MESSAGE_PAGE_ENTER = "message_page_enter";
    public static final String MESSAGE_PAGE_SEND = "message_page_send";
    public static final String MESSAGE_PAGE_GIFT = "message_page_gift";
    public static final String MESSAGE_PAGE_SENDGIFT = "message_page_sendgift";
    public static final String MESSAGE_PAGE_THANKS = "message_page_thanks";
    public static final String MESSAGE_PAGE_SENDAGAIN = "message_page_sendagain";
    //    聊天窗口
    public static final String  SYS_SHOW_MYMESSAGES    = "sys/show/mymessages";
    public static final String  USR_CLICK_SEND_CHATSESSION_MYMESSAGES    = "usr/click/send/chatsession_mymessages";
    public static final String  USR_SHOW_CHATSESSION_MYMESSAGES   = "usr/show/chatsession/mymessages";
    public static final String  SYS_SHOW_SYS_MSG   = "sys/show/sys-msg";
    public static final String  USR_CLICK_SYS_MSG   = "usr/click/sys-msg";
    public static final String  SYS_SHOW_SYS_MSG_CONTENT   = "sys/show/sys-msg/content";
    public static final String  USR_CLICK_SYS_MSG_CONTENT   = "usr/click/sys-msg/content";


            //私信
    public static final String USR_CLICK_IM_DIRECT_MESSAGE             = "usr/click/im_direct_message";
    public static final String SYS_SHOW_IM_DIRECT_MESSAGE             = "sys/show/im_direct_message";
    public static final String USR_CLICK_IM_GROUP_MESSAGE             = "usr/click/im_group_message";
    public static final String SYS_SHOW_IM_GROUP_MESSAGE             = "sys/show/im_group_message";
    public static final String USR_CLICK_IM_LIKEBOX             = "usr/click/im_likebox";
    public static final String SYS_SHOW_IM_LIKEBOX             = "sys/show/im_likebox";
    public static final String USR_CLICK_IM_STRANGERBOX             = "usr/click/im_strangerbox";
    public static final String SYS_SHOW_IM_STRANGERBOX             = "sys/show/im_strangerbox";
    public static final String USR_CLICK_CONVERSION_MODIFY_SETTING_REMINDER             = "usr/click/conversion_modify_setting_reminder";
    public static final String SYS_SHOW_CONVERSION_MODIFY_SETTING_REMINDER             = "sys/show/conversion_modify_setting_reminder";
    public static final String USR_CLICK_STRANGERBOX_MODIFY_SETTING_REMINDER             = "usr/click/strangerbox_modify_setting_reminder";
    public static final String SYS_SHOW_STRANGERBOX_MODIFY_SETTING_REMINDER             = "sys/show/strangerbox_modify_setting_reminder";
    public static final String USR_CLICK_IM_SETTING_CLEAR_STRANGER_MESSAGE             = "usr/click/im_setting_clear_stranger_message";
    public static final String USR_CLICK_IM_SETTING_MARK_ALL_AS_READ             = "usr/click/im_setting_mark_all_as_read";
    public static final String USR_CLICK_IM_SETTING_USER_LEVEL             = "usr/click/im_setting_user_level";
    public static final String  USR_CLICK_IM_SETTING_STRANGER_BUTTON             = "usr/click/im_setting_stranger_button";
    public static final String  USR_CLICK_IM_SETTING_ENTRANCE             = "usr/click/im_setting_entrance";
    public static final String  SYS_SHOW_IM_SETTING_ENTRANCE             = "sys/show/im_setting_entrance";
    public static final String  USR_CLICK_IM_USER_PROFILE_FOLLOW_SUCCESS             = "usr/click/im_user_profile_follow_success";
    public static final String  USR_CLICK_IM_USER_PROFILE_FOLLOW             = "usr/click/im_user_profile_follow";
    public static final String  USR_CLICK_IM_USER_PROFILE_VIEWPROFILE             = "usr/click/im_user_profile_viewprofile";
    public static final String  SYS_SHOW_IM_USER_PROFILE_CARD             = "sys/show/im_user_profile_card";
    public static final String USR_CLICK_IM_QUICK_RESPONSE = "usr/click/im_quick_response";
    public static final String SYS_SHOW_IM_QUICK_RESPONSE = "sys/show/im_quick_response";
    public static final String USR_CLICK_IM_EMOTE_ENTRANCE = "usr/click/im_emote_entrance";
    public static final String SYS_SHOW_IM_EMOTE_ENTRANCE = "sys/show/im_emote_entrance";
    /**
     * These two push clicks nest push as its own path segment after the target instead of joining
     * it with an underscore.
     */
    public static final String USR_CLICK_MYMESSAGECOMMENT_PUSH = "usr/click/mymessagecomment/push";
    public static final String USR_CLICK_MYMESSAGELIKE_PUSH = "usr/click/mymessagelike/push";
    public static final String USR_CLICK_INCHATTING_SPECIALREMINDER_MODIFY_ENTRANCE ="usr/click/inchatting_specialreminder_modify_entrance";
    public static final String SYS_SHOW_INCHATTING_SPECIALREMINDER_MODIFY_ENTRANCE ="sys/show/inchatting_specialreminder_modify_entrance";
    /**
     * Several values here differ in spelling from their constant names (the user id and switch
     * entries read remider), so searches and matches must use the value as written.
     */
    public static final String USR_CLICK_IM_SPECIAL_REMINDER_GREETING_CONFIRM ="usr/click/im_special_reminder_greeting_comfirm";
    public static final String USR_CLICK_IM_SPECIAL_REMINDER_USERLEVEL ="usr/click/im_special_reminder_userlever";
    public static final String USR_CLICK_IM_SPECIAL_REMINDER_USERID ="usr/click/im_special_remider_userid";
    public static final String USR_CLICK_IM_SPECIAL_REMINDER_SWITCH ="usr/click/im_special_remider_switch";
    public static final String SYS_SHOW_IM_SPECIAL_REMINDER_SETTING = "sys/show/im_special_reminder_setting";
    public static final String SYS_SHOW_IM_PUSH_SETTING = "sys/show/im_push_setting";
    /**
     * The first_open entry adds a segment between click and the target, setting it apart from the
     * next entry, which has the same target.
     */
    public static final String USR_CLICK_FIRST_OPEN_IM_RELATED_PUSH = "usr/click/first_open/im_related_push";
    public static final String USR_CLICK_IM_RELATED_PUSH = "usr/click/im_related_push";
    public static final String SYS_SHOW_IM_RELATED_PUSH = "sys/show/im_related_push";
    public static final String USR_CLICK_IM_SETTING_NOTIFICATION_SETTING = "usr/click/im_setting/notification_setting";
    //    消息中心“我的消息”页面
    public static final String USR_CLICK_MESSAGE_AT_REPLYBUTTON = "usr/click/message_at_replybutton";//回复的点击
    public static final String USR_CLICK_MESSAGE_AT_DETAIL = "usr/click/message_at_detail";//@列表内容的点击
    public static final String USR_CLICK_MESSAGE_LIKE_CHATBUTTON = "usr/click/message_like_chatbutton";//赞列表聊天的点击
    public static final String USR_CLICK_MESSAGE_LIKE_DETAIL = "usr/click/message_like_detail";//赞列表内容的点击
    public static final String USR_CLICK_MESSAGE_COMMENT_REPLYBUTTON = "usr/click/message_comment_replybutton";//评论列表回复的点击
    public static final String USR_CLICK_MESSAGE_COMMENT_DETAIL = "usr/click/message_comment_detail";//评论列表内容的点击
    public static final String USR_CLICK_MESSAGE_FOLLOWERS_FOLLOWBUTTON = "usr/click/message_followers_followbutton";//粉丝，关注按钮的点击
    /**
     * List-level clicks with no action suffix, the counterparts of the per-button and detail
     * clicks above.
     */
    public static final String USR_CLICK_MESSAGE_MENTION = "usr/click/message_metion";
    public static final String USR_CLICK_MESSAGE_COMMENT = "usr/click/message_comment";
    public static final String USR_CLICK_MESSAGE_LIKE = "usr/click/message_like";
    public static final String USR_CLICK_MESSAGE_FOLLOWER = "usr/click/message_follower";
    //    Wup msgStruct KeyName
    public static final String KEY_MSG_SESSION = "msgSession";
    public static final String KEY_MSG_SESSION_GROUP_INFO = "msgSessionGroupInfo";
    public static final String KEY_MSG_SESSION_LID = "msgSessionLId";
    public static final String KEY_SRC_MSG_ID = "lSrcMsgId";
    public static final String KEY_MSG_ID = "msgId";
    public static final String KEY_MEMBER_LIST = "memberList";
    public static final String KEY_MSG_GROUP_TYPE = "msgGroupType";
    public static final String KEY_MSG_GROUP_NAME = "msgGroupName";
    public static final String KEY_MSG_GROUP_DESC = "msgGroupDesc";
    public static final String KEY_MEMBER_LIST_DELETE = "memberListDelete";
    public static final String KEY_GROUP_JOIN_TYPE = "groupJoinType";
    /**
     * Integer modes rather than strings, with the distinct values 0, 1 and 2, placed beside
     * KEY_GROUP_JOIN_TYPE; code that compares against them depends on these exact numbers.
     */
    public static final int GROUP_JOIN_NEED_APPROVAL = 0;//需要审批
    public static final int GROUP_JOIN_NO_APPROVAL = 1;//无需审批
    public static final int GROUP_JOIN_FORBIDDEN = 2;//不可加入

    /**
     * More underscore-style event names for the me page, news tabs and IM settings, in the same
     * format as the message center block above.
     */
    public static final String ME_MYNEWS_CLICK = "me_mynews_click";
    public static final String NEWS_NIMO_CLICK = "news_nimo_click";
    public static final String NEWS_SYSTEM_CLICK = "news_system_click";
    public static final String CLICK_IM_EXPRESSION = "click_im_expression";
    public static final String IM_SETTING_STRANGER_SWITCH = "im_setting_stranger_switch";
    public static final String IM_SETTING_USER_PROFILE = "im_setting_user_profile";
    public static final String IM_SETTING_PUSH_SWITCH = "im_setting_push_switch";

}
