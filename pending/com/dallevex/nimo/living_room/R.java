package com.dallevex.nimo.living_room;

public final class R {

    public static final class layout {

        public static final int activity_web_fragment = 0x75030000;

        public static final int activity_web_full_fragment = 0x75030001;

        public static final int anchor_union_view_layout = 0x75030002;

        public static final int audience_list_item_title_layout = 0x75030003;

        public static final int audience_list_item_view_hor_layout = 0x75030004;

        public static final int audience_list_item_view_layout = 0x75030005;

        public static final int audience_list_item_view_ver_layout = 0x75030006;

        public static final int audio_gif_emoji_dialog_layout = 0x75030007;

        public static final int audio_gift_record_dialog = 0x75030008;

        public static final int audio_gift_record_item = 0x75030009;

        public static final int audio_invite_dialog = 0x7503000A;

        public static final int audio_more_dialog_layout = 0x7503000B;

        public static final int audio_user_item_layout = 0x7503000C;

        public static final int audio_waiting_room_dialog = 0x7503000D;

        public static final int audio_waiting_room_item = 0x7503000E;

        public static final int badge_barrage_view = 0x7503000F;

        public static final int badge_list_item = 0x75030010;

        public static final int barrage_effects_view = 0x75030011;

        public static final int box_gift_floating_view = 0x75030012;

        public static final int box_gift_in_the_draw_layout = 0x75030013;

        public static final int channelpage_gift_item_for_barrage = 0x75030014;

        public static final int combine_entrance_dialog = 0x75030015;

        public static final int combine_entrance_layout = 0x75030016;

        public static final int daily_reward_item_layout_1 = 0x75030017;

        public static final int daily_reward_item_layout_2 = 0x75030018;

        public static final int daily_reward_item_layout_3 = 0x75030019;

        public static final int daily_reward_item_layout_4 = 0x7503001A;

        public static final int daily_reward_item_layout_5 = 0x7503001B;

        public static final int daily_reward_item_layout_6 = 0x7503001C;

        public static final int daily_reward_land_layout = 0x7503001D;

        public static final int daily_reward_layout = 0x7503001E;

        public static final int daily_reward_share_land_layout = 0x7503001F;

        public static final int daily_reward_share_layout = 0x75030020;

        public static final int default_ring_float_view = 0x75030021;

        public static final int dialog_enter_fan_group = 0x75030022;

        public static final int dialog_first_pay_horizontal_a = 0x75030023;

        public static final int dialog_first_pay_layout = 0x75030024;

        public static final int dialog_first_pay_vertical_a = 0x75030025;

        public static final int dialog_first_pay_vertical_b = 0x75030026;

        public static final int dialog_full_transparent = 0x75030027;

        public static final int dialog_pk_result = 0x75030028;

        public static final int dialog_quiz_bet = 0x75030029;

        public static final int dialog_quiz_content = 0x7503002A;

        public static final int dialog_quiz_content_panel = 0x7503002B;

        public static final int dialog_quiz_main = 0x7503002C;

        public static final int dialog_quiz_record = 0x7503002D;

        public static final int dialog_quiz_record_list = 0x7503002E;

        public static final int dialog_quiz_result = 0x7503002F;

        public static final int dialog_union_detail_info = 0x75030030;

        public static final int dialog_user_fans = 0x75030031;

        public static final int dialog_user_gift_click = 0x75030032;

        public static final int dialog_user_info = 0x75030033;

        public static final int dialog_user_info_more = 0x75030034;

        public static final int dialog_user_medal_click = 0x75030035;

        public static final int dialog_winning = 0x75030036;

        public static final int empty_video_view = 0x75030037;

        public static final int enter_game_room_horization_rank = 0x75030038;

        public static final int enter_room_item_for_barrage = 0x75030039;

        public static final int enter_room_new_vertical_item = 0x7503003A;

        public static final int enter_room_rank_item = 0x7503003B;

        public static final int enter_room_vertical_rank_item = 0x7503003C;

        public static final int exit_recommend_banner = 0x7503003D;

        public static final int exit_recommend_room_dialog = 0x7503003E;

        public static final int exit_recommend_room_item_layout = 0x7503003F;

        public static final int expand_web_fragment = 0x75030040;

        public static final int expression_fragment = 0x75030041;

        public static final int expression_item = 0x75030042;

        public static final int expression_land_fragment = 0x75030043;

        public static final int expression_page_fragment = 0x75030044;

        public static final int expression_recharge_item_tips = 0x75030045;

        public static final int fan_card_list_fragment = 0x75030046;

        public static final int fan_card_list_item = 0x75030047;

        public static final int fan_group_anchor_rank_footer = 0x75030048;

        public static final int fan_group_anchor_rank_fragment = 0x75030049;

        public static final int fan_group_anchor_rank_item = 0x7503004A;

        public static final int fan_group_badge = 0x7503004B;

        public static final int fan_group_rank_normal = 0x7503004C;

        public static final int fan_group_rank_top3 = 0x7503004D;

        public static final int fan_group_task_fragment = 0x7503004E;

        public static final int fan_group_task_rank_normal = 0x7503004F;

        public static final int fan_group_task_rank_top3 = 0x75030050;

        public static final int fan_group_upgrade_effect_view = 0x75030051;

        public static final int fan_group_user_rank_fragment = 0x75030052;

        public static final int fan_join_group_dialog = 0x75030053;

        public static final int fan_privilege_fragment = 0x75030054;

        public static final int fans_badge_dialog = 0x75030055;

        public static final int fans_badge_view = 0x75030056;

        public static final int fans_daily_gift_dialog = 0x75030057;

        public static final int fans_get_badge_dialog = 0x75030058;

        public static final int fans_level_improv_dialog = 0x75030059;

        public static final int follow_tips_dialog = 0x7503005A;

        public static final int fortune_floating_layout = 0x7503005B;

        public static final int fragment_airborne_arrive = 0x7503005C;

        public static final int fragment_airborne_arrive_land = 0x7503005D;

        public static final int fragment_airborne_launch = 0x7503005E;

        public static final int fragment_airborne_launch_land = 0x7503005F;

        public static final int fragment_airborne_main = 0x75030060;

        public static final int fragment_game_horization_rank_fan = 0x75030061;

        public static final int fragment_game_land_chat_mode_switch = 0x75030062;

        public static final int fragment_game_land_guide_chat = 0x75030063;

        public static final int fragment_game_rank_fan = 0x75030064;

        public static final int fragment_gift_dialog = 0x75030065;

        public static final int fragment_gift_public_banner_layout = 0x75030066;

        public static final int fragment_incentive_giftbag = 0x75030067;

        public static final int fragment_land_live_end_recommend_layout = 0x75030068;

        public static final int fragment_land_live_recommend_layout = 0x75030069;

        public static final int fragment_living_room_daily_reward_layout = 0x7503006A;

        public static final int fragment_lottery_info = 0x7503006B;

        public static final int fragment_lottery_info_land = 0x7503006C;

        public static final int fragment_lottery_main = 0x7503006D;

        public static final int fragment_lottery_main_land = 0x7503006E;

        public static final int fragment_lottery_record_detail = 0x7503006F;

        public static final int fragment_lottery_record_detail_land = 0x75030070;

        public static final int fragment_lottery_result = 0x75030071;

        public static final int fragment_lottery_result_land = 0x75030072;

        public static final int fragment_lottery_rule = 0x75030073;

        public static final int fragment_one_diamond_recharge = 0x75030074;

        public static final int fragment_one_diamond_recharge_package = 0x75030075;

        public static final int fragment_operation_activitys = 0x75030076;

        public static final int fragment_operation_activitys_land = 0x75030077;

        public static final int fragment_operation_web = 0x75030078;

        public static final int fragment_package_dialog = 0x75030079;

        public static final int fragment_show_live_recommend_layout = 0x7503007A;

        public static final int fragment_show_rank_fan = 0x7503007B;

        public static final int game_fan_rank_hor_layout = 0x7503007C;

        public static final int game_fan_rank_layout = 0x7503007D;

        public static final int game_rank_fan_tab = 0x7503007E;

        public static final int game_rank_hor_fan_tab = 0x7503007F;

        public static final int game_show_fan_rank_normal = 0x75030080;

        public static final int game_show_fan_rank_top3 = 0x75030081;

        public static final int gift_combo_num_layout = 0x75030082;

        public static final int gift_count_dialog = 0x75030083;

        public static final int gift_count_dialog_item = 0x75030084;

        public static final int gift_dialog_bottom_layout = 0x75030085;

        public static final int gift_dialog_grid_view_layout = 0x75030086;

        public static final int gift_effect_info_view = 0x75030087;

        public static final int gift_effect_view = 0x75030088;

        public static final int gift_other_count_dialog = 0x75030089;

        public static final int gift_package_dailog_grid_view_layout = 0x7503008A;

        public static final int gift_pannal_land_layout = 0x7503008B;

        public static final int gift_pannal_layout = 0x7503008C;

        public static final int gift_view_item_layout = 0x7503008D;

        public static final int guide_anim_dialog = 0x7503008E;

        public static final int guide_link_view = 0x7503008F;

        public static final int layou_vote_progress_bar = 0x75030090;

        public static final int layout_follow_guide = 0x75030091;

        public static final int layout_send_gift_guide = 0x75030092;

        public static final int layout_starting_pk = 0x75030093;

        public static final int layout_user_details_child = 0x75030094;

        public static final int layout_user_info_bottom = 0x75030095;

        public static final int layout_user_info_medal = 0x75030096;

        public static final int layout_user_info_top = 0x75030097;

        public static final int laytout_user_info_details = 0x75030098;

        public static final int link_invite_dialog = 0x75030099;

        public static final int link_wait_item = 0x7503009A;

        public static final int link_wait_list_view = 0x7503009B;

        public static final int live_show_anchorinfo_detail = 0x7503009C;

        public static final int living_anchor_recommend_item = 0x7503009D;

        public static final int living_audio_bottom_info = 0x7503009E;

        public static final int living_audio_mc_fragment = 0x7503009F;

        public static final int living_audio_mc_view = 0x750300A0;

        public static final int living_audio_my_mc_dialog = 0x750300A1;

        public static final int living_br_year_door = 0x750300A2;

        public static final int living_fan_rank_head = 0x750300A3;

        public static final int living_float_ad = 0x750300A4;

        public static final int living_game_float_view_area = 0x750300A5;

        public static final int living_game_pay_chat_item = 0x750300A6;

        public static final int living_game_vip_chat_item = 0x750300A7;

        public static final int living_gift_anim_fragment = 0x750300A8;

        public static final int living_guide_to_show_layout = 0x750300A9;

        public static final int living_item_quick_chat = 0x750300AA;

        public static final int living_item_report_barrage = 0x750300AB;

        public static final int living_item_report_reason = 0x750300AC;

        public static final int living_land_controller = 0x750300AD;

        public static final int living_land_input_dialog = 0x750300AE;

        public static final int living_left_tool_layout = 0x750300AF;

        public static final int living_media_player_bottom = 0x750300B0;

        public static final int living_media_player_info = 0x750300B1;

        public static final int living_media_player_land_bottom = 0x750300B2;

        public static final int living_media_player_land_title = 0x750300B3;

        public static final int living_media_player_title = 0x750300B4;

        public static final int living_multi_link_info_item_horizontal = 0x750300B5;

        public static final int living_multi_link_info_item_vertical = 0x750300B6;

        public static final int living_multi_link_info_view = 0x750300B7;

        public static final int living_next_notice_land_view = 0x750300B8;

        public static final int living_pk_rule_view = 0x750300B9;

        public static final int living_playback_controller = 0x750300BA;

        public static final int living_playback_item = 0x750300BB;

        public static final int living_portrait_controller = 0x750300BC;

        public static final int living_public_anchor_level_up_item = 0x750300BD;

        public static final int living_public_anchor_res_rankup = 0x750300BE;

        public static final int living_public_auth_item = 0x750300BF;

        public static final int living_public_box_gift_winner = 0x750300C0;

        public static final int living_public_chat_item = 0x750300C1;

        public static final int living_public_chat_layout = 0x750300C2;

        public static final int living_public_decoration_view = 0x750300C3;

        public static final int living_public_follow_anchor_item = 0x750300C4;

        public static final int living_public_follow_anchor_item_show = 0x750300C5;

        public static final int living_public_follow_anchor_item_voice = 0x750300C6;

        public static final int living_public_gift_item = 0x750300C7;

        public static final int living_public_greeting_card_item = 0x750300C8;

        public static final int living_public_group_up_item = 0x750300C9;

        public static final int living_public_inter_gift_item = 0x750300CA;

        public static final int living_public_lucky_gift_winner = 0x750300CB;

        public static final int living_public_marquee_item = 0x750300CC;

        public static final int living_public_pick_me_item = 0x750300CD;

        public static final int living_public_quiz_record = 0x750300CE;

        public static final int living_public_quiz_winner = 0x750300CF;

        public static final int living_public_rank_up_item = 0x750300D0;

        public static final int living_public_rank_up_msg_item = 0x750300D1;

        public static final int living_public_room_manager_msg_item = 0x750300D2;

        public static final int living_public_sensitive_word_item = 0x750300D3;

        public static final int living_public_share_combo_item = 0x750300D4;

        public static final int living_public_show_chat_item = 0x750300D5;

        public static final int living_public_show_favor_item = 0x750300D6;

        public static final int living_public_show_normal_msg_item = 0x750300D7;

        public static final int living_public_show_pick_me_item = 0x750300D8;

        public static final int living_public_show_system_msg_item = 0x750300D9;

        public static final int living_public_system_forbid_item = 0x750300DA;

        public static final int living_public_system_msg_item = 0x750300DB;

        public static final int living_public_voice_chat_item = 0x750300DC;

        public static final int living_public_voice_favor_item = 0x750300DD;

        public static final int living_public_voice_normal_msg_item = 0x750300DE;

        public static final int living_public_voice_pick_me_item = 0x750300DF;

        public static final int living_public_voice_system_msg_item = 0x750300E0;

        public static final int living_public_winning_msg_item = 0x750300E1;

        public static final int living_rank_head = 0x750300E2;

        public static final int living_report_barrage_container = 0x750300E3;

        public static final int living_report_main_layout = 0x750300E4;

        public static final int living_report_room_container = 0x750300E5;

        public static final int living_room_activity_gift = 0x750300E6;

        public static final int living_room_anchor_info_block_layout = 0x750300E7;

        public static final int living_room_anchor_layout = 0x750300E8;

        public static final int living_room_anchor_tab_header = 0x750300E9;

        public static final int living_room_audience_layout = 0x750300EA;

        public static final int living_room_audio_info = 0x750300EB;

        public static final int living_room_audio_list = 0x750300EC;

        public static final int living_room_barrage = 0x750300ED;

        public static final int living_room_bean_gift = 0x750300EE;

        public static final int living_room_bottom_input_layout = 0x750300EF;

        public static final int living_room_bottom_report_layout = 0x750300F0;

        public static final int living_room_caton_view = 0x750300F1;

        public static final int living_room_chat_land = 0x750300F2;

        public static final int living_room_diamond_gift = 0x750300F3;

        public static final int living_room_fan_day_tips_layout = 0x750300F4;

        public static final int living_room_fan_tips_layout = 0x750300F5;

        public static final int living_room_fan_upgrade_tips_layout = 0x750300F6;

        public static final int living_room_fans_progress = 0x750300F7;

        public static final int living_room_fragment_layout = 0x750300F8;

        public static final int living_room_fragment_tab_layout = 0x750300F9;

        public static final int living_room_game_audience_layout = 0x750300FA;

        public static final int living_room_game_gift_throw_layout = 0x750300FB;

        public static final int living_room_game_rank_vertical_dialog_layout = 0x750300FC;

        public static final int living_room_gift_dialog_item_view_layout = 0x750300FD;

        public static final int living_room_gift_dialog_land_layout = 0x750300FE;

        public static final int living_room_gift_dialog_layout = 0x750300FF;

        public static final int living_room_gift_item = 0x75030100;

        public static final int living_room_gift_tips_dialog_layout = 0x75030101;

        public static final int living_room_gift_tips_layout = 0x75030102;

        public static final int living_room_gift_treasure = 0x75030103;

        public static final int living_room_inter_gift_tips = 0x75030104;

        public static final int living_room_land_multiline = 0x75030105;

        public static final int living_room_land_root = 0x75030106;

        public static final int living_room_lottery_history_item = 0x75030107;

        public static final int living_room_lottery_history_layout = 0x75030108;

        public static final int living_room_lucky_gift = 0x75030109;

        public static final int living_room_main_layout = 0x7503010A;

        public static final int living_room_multiline_item = 0x7503010B;

        public static final int living_room_multiline_title = 0x7503010C;

        public static final int living_room_port_multiline = 0x7503010D;

        public static final int living_room_public_fragment = 0x7503010E;

        public static final int living_room_rank_layout = 0x7503010F;

        public static final int living_room_royal_progress = 0x75030110;

        public static final int living_room_setting_land = 0x75030111;

        public static final int living_room_setting_land_report = 0x75030112;

        public static final int living_room_show_audience_layout = 0x75030113;

        public static final int living_room_show_rank_dialog_layout = 0x75030114;

        public static final int living_room_star_gift_icon = 0x75030115;

        public static final int living_room_star_gift_tips = 0x75030116;

        public static final int living_room_star_rank_dialog = 0x75030117;

        public static final int living_room_touch = 0x75030118;

        public static final int living_room_treashure_introduction = 0x75030119;

        public static final int living_room_treashure_introduction_land = 0x7503011A;

        public static final int living_room_voting_window = 0x7503011B;

        public static final int living_room_world_gift_banner = 0x7503011C;

        public static final int living_room_world_marquee = 0x7503011D;

        public static final int living_show_anchor_item_report_reason = 0x7503011E;

        public static final int living_show_anchor_level_up_item = 0x7503011F;

        public static final int living_show_auth_item = 0x75030120;

        public static final int living_show_bottom_info = 0x75030121;

        public static final int living_show_chat_room = 0x75030122;

        public static final int living_show_content_info = 0x75030123;

        public static final int living_show_content_media = 0x75030124;

        public static final int living_show_content_touch = 0x75030125;

        public static final int living_show_float_view_area = 0x75030126;

        public static final int living_show_follow_guide_item = 0x75030127;

        public static final int living_show_input_dialog = 0x75030128;

        public static final int living_show_inter_gift_item = 0x75030129;

        public static final int living_show_linker_media = 0x7503012A;

        public static final int living_show_linking_dialog_layout = 0x7503012B;

        public static final int living_show_main = 0x7503012C;

        public static final int living_show_main_content = 0x7503012D;

        public static final int living_show_main_cover = 0x7503012E;

        public static final int living_show_main_item = 0x7503012F;

        public static final int living_show_more_dialog_layout = 0x75030130;

        public static final int living_show_more_dialog_new_layout = 0x75030131;

        public static final int living_show_multi_dialog_layout = 0x75030132;

        public static final int living_show_multi_item = 0x75030133;

        public static final int living_show_pk_follow_view = 0x75030134;

        public static final int living_show_pk_progress_layout = 0x75030135;

        public static final int living_show_pk_rank_fragment = 0x75030136;

        public static final int living_show_pk_tip = 0x75030137;

        public static final int living_show_playback_portrait_controller = 0x75030138;

        public static final int living_show_rank_fragment = 0x75030139;

        public static final int living_show_rank_list_layout = 0x7503013A;

        public static final int living_show_rank_pk_list_layout = 0x7503013B;

        public static final int living_show_rank_up_item = 0x7503013C;

        public static final int living_show_royal_audience_head = 0x7503013D;

        public static final int living_show_share_combo_item = 0x7503013E;

        public static final int living_show_speak_guide_item = 0x7503013F;

        public static final int living_top_message_guide_layout = 0x75030140;

        public static final int living_top_tips_layout = 0x75030141;

        public static final int living_video_loading = 0x75030142;

        public static final int living_voice_content_media = 0x75030143;

        public static final int living_voice_float_view_area = 0x75030144;

        public static final int livingroom_rank_empty = 0x75030145;

        public static final int livingroom_rank_normal = 0x75030146;

        public static final int livingroom_rank_pk_normal = 0x75030147;

        public static final int livingroom_rank_top3 = 0x75030148;

        public static final int local_video_view = 0x75030149;

        public static final int lottery_award_item = 0x7503014A;

        public static final int lottery_floating_layout = 0x7503014B;

        public static final int lucky_floating_layout = 0x7503014C;

        public static final int more_function_dialog_grid_view_layout = 0x7503014D;

        public static final int more_function_view_item_layout = 0x7503014E;

        public static final int nimo_live_show_anchor_report = 0x7503014F;

        public static final int nimo_show_top_view_layout = 0x75030150;

        public static final int nimo_top_list_item_view = 0x75030151;

        public static final int nimo_voice_top_view_layout = 0x75030152;

        public static final int nm_room_chat_block_view = 0x75030153;

        public static final int nm_room_gift_banner_item = 0x75030154;

        public static final int nm_room_group_up_end_result_dialog = 0x75030155;

        public static final int nm_room_group_up_floating_view = 0x75030156;

        public static final int nm_room_group_up_task_failed_dialog = 0x75030157;

        public static final int nm_room_group_up_winner_item_layout = 0x75030158;

        public static final int nm_room_pick_me_end_result_dialog = 0x75030159;

        public static final int nm_room_pick_me_floating_view = 0x7503015A;

        public static final int nm_room_pick_me_task_failed_dialog = 0x7503015B;

        public static final int nm_room_pick_me_winner_item_layout = 0x7503015C;

        public static final int pk_rank_top = 0x7503015D;

        public static final int popupwindow_guide = 0x7503015E;

        public static final int push_recommend_room_dialog = 0x7503015F;

        public static final int quiz_entrance = 0x75030160;

        public static final int quiz_item_layout = 0x75030161;

        public static final int quiz_record_item = 0x75030162;

        public static final int quiz_result_item_layout = 0x75030163;

        public static final int rank_item_for_barrage = 0x75030164;

        public static final int recommend_show_offline_item = 0x75030165;

        public static final int resource_hor_layout = 0x75030166;

        public static final int resource_vertical_layout = 0x75030167;

        public static final int revenu_resource_vertical_layout = 0x75030168;

        public static final int room_land_live_recommend_rv_item_layout = 0x75030169;

        public static final int royal_banner_view_land_layout = 0x7503016A;

        public static final int royal_banner_view_layout = 0x7503016B;

        public static final int royal_entrance_audience_layout = 0x7503016C;

        public static final int royal_entrance_gift_layout = 0x7503016D;

        public static final int royal_toast_layout = 0x7503016E;

        public static final int screenshot_dialog = 0x7503016F;

        public static final int screenshot_dialog_land = 0x75030170;

        public static final int show_follow_guide = 0x75030171;

        public static final int show_pk_layout = 0x75030172;

        public static final int show_rank_fan_tab = 0x75030173;

        public static final int show_rank_royal_tab = 0x75030174;

        public static final int subscribe_guide = 0x75030175;

        public static final int subscribe_tip_guide = 0x75030176;

        public static final int tab_gift_dialog = 0x75030177;

        public static final int toast_fans_level_up = 0x75030178;

        public static final int treasure_chest_layout = 0x75030179;

        public static final int treasure_new_user_tips = 0x7503017A;

        public static final int treasure_remind_layout = 0x7503017B;

        public static final int view_gift_count_level_layout = 0x7503017C;

        public static final int viewstub_follow_guide = 0x7503017D;

        public static final int vip_upgrade_effect_info_view = 0x7503017E;

        public static final int vote_dialog_content_layout = 0x7503017F;

        public static final int vote_dialog_content_layout_land = 0x75030180;

        public static final int vote_dialog_option_item = 0x75030181;

        public static final int vote_floating_layout = 0x75030182;

        public static final int world_banner_effect_view_item = 0x75030183;
    }

    public static final class id {

        public static final int activity_web = 0x75020000;

        public static final int ad_close_btn = 0x75020001;

        public static final int ad_image = 0x75020002;

        public static final int amv_game = 0x75020003;

        public static final int amv_gift = 0x75020004;

        public static final int amv_sound = 0x75020005;

        public static final int anchor = 0x75020006;

        public static final int anchor_avatar = 0x75020007;

        public static final int anchor_pk_panel = 0x75020008;

        public static final int anim_arrow = 0x75020009;

        public static final int anim_box = 0x7502000A;

        public static final int anim_down_click = 0x7502000B;

        public static final int anim_granule = 0x7502000C;

        public static final int anim_living = 0x7502000D;

        public static final int anim_progress_failed = 0x7502000E;

        public static final int anim_progress_finish = 0x7502000F;

        public static final int anim_progress_loading = 0x75020010;

        public static final int anim_right_click = 0x75020011;

        public static final int anim_sub = 0x75020012;

        public static final int anim_updown_guide = 0x75020013;

        public static final int audience_list = 0x75020014;

        public static final int audio_list_view = 0x75020015;

        public static final int av_arrived = 0x75020016;

        public static final int av_float = 0x75020017;

        public static final int av_from = 0x75020018;

        public static final int av_to = 0x75020019;

        public static final int avatar = 0x7502001A;

        public static final int avatar_rel = 0x7502001B;

        public static final int avt_mc = 0x7502001C;

        public static final int banner_desc = 0x7502001D;

        public static final int banner_icon = 0x7502001E;

        public static final int banner_title = 0x7502001F;

        public static final int barrier = 0x75020020;

        public static final int bg_royal = 0x75020021;

        public static final int blank_area = 0x75020022;

        public static final int box_gift_container = 0x75020023;

        public static final int brazil_year_door = 0x75020024;

        public static final int bt_action = 0x75020025;

        public static final int bt_share_to_friend = 0x75020026;

        public static final int btn_bet100 = 0x75020027;

        public static final int btn_bet1000 = 0x75020028;

        public static final int btn_bet50 = 0x75020029;

        public static final int btn_bet500 = 0x7502002A;

        public static final int btn_bet_all = 0x7502002B;

        public static final int btn_charge = 0x7502002C;

        public static final int btn_fan_update_close = 0x7502002D;

        public static final int btn_fan_update_ok = 0x7502002E;

        public static final int btn_first_charge = 0x7502002F;

        public static final int btn_follow = 0x75020030;

        public static final int btn_gift = 0x75020031;

        public static final int btn_got_it = 0x75020032;

        public static final int btn_link_anchor = 0x75020033;

        public static final int btn_op1 = 0x75020034;

        public static final int btn_op2 = 0x75020035;

        public static final int btn_open_box = 0x75020036;

        public static final int btn_quick_gift = 0x75020037;

        public static final int btn_recharge = 0x75020038;

        public static final int btn_scroll_bottom = 0x75020039;

        public static final int btn_share = 0x7502003A;

        public static final int btn_vote = 0x7502003B;

        public static final int buy_text = 0x7502003C;

        public static final int cb_check = 0x7502003D;

        public static final int cb_top_msg = 0x7502003E;

        public static final int chat_room_panel = 0x7502003F;

        public static final int chest = 0x75020040;

        public static final int chest_root = 0x75020041;

        public static final int cl_bg = 0x75020042;

        public static final int cl_ft_tab = 0x75020043;

        public static final int cl_gift = 0x75020044;

        public static final int cl_medal = 0x75020045;

        public static final int cl_root = 0x75020046;

        public static final int clan_country = 0x75020047;

        public static final int close = 0x75020048;

        public static final int close_icon = 0x75020049;

        public static final int common_loading = 0x7502004A;

        public static final int container = 0x7502004B;

        public static final int content_tag = 0x7502004C;

        public static final int contribution_stars = 0x7502004D;

        public static final int count = 0x7502004E;

        public static final int count_down = 0x7502004F;

        public static final int count_down_close = 0x75020050;

        public static final int count_down_icon = 0x75020051;

        public static final int count_down_remind = 0x75020052;

        public static final int count_down_time = 0x75020053;

        public static final int count_num = 0x75020054;

        public static final int cover = 0x75020055;

        public static final int ctl_content = 0x75020056;

        public static final int ctl_root = 0x75020057;

        public static final int daily_reward = 0x75020058;

        public static final int daily_reward_des = 0x75020059;

        public static final int daily_reward_des_rel = 0x7502005A;

        public static final int daily_reward_share = 0x7502005B;

        public static final int date_tv = 0x7502005C;

        public static final int des = 0x7502005D;

        public static final int desc_tv = 0x7502005E;

        public static final int detail_tv = 0x7502005F;

        public static final int dialog_description = 0x75020060;

        public static final int dialog_first_pay_layout = 0x75020061;

        public static final int dialog_tips = 0x75020062;

        public static final int dialog_title = 0x75020063;

        public static final int diamond_img = 0x75020064;

        public static final int diamond_num = 0x75020065;

        public static final int diamond_text = 0x75020066;

        public static final int discount_lottie = 0x75020067;

        public static final int div_charge_incentive = 0x75020068;

        public static final int divider = 0x75020069;

        public static final int divider_line = 0x7502006A;

        public static final int double_image_view = 0x7502006B;

        public static final int double_view = 0x7502006C;

        public static final int drag_root = 0x7502006D;

        public static final int edt_goldCoins = 0x7502006E;

        public static final int empty_icon = 0x7502006F;

        public static final int empty_pic = 0x75020070;

        public static final int empty_rel = 0x75020071;

        public static final int empty_text = 0x75020072;

        public static final int enter_effect_view = 0x75020073;

        public static final int enter_room_root = 0x75020074;

        public static final int et_count = 0x75020075;

        public static final int et_input = 0x75020076;

        public static final int et_msg = 0x75020077;

        public static final int expand_web = 0x75020078;

        public static final int expression_tips = 0x75020079;

        public static final int expression_tips_frame = 0x7502007A;

        public static final int expression_tips_icon = 0x7502007B;

        public static final int expression_tips_image = 0x7502007C;

        public static final int expression_tips_layout = 0x7502007D;

        public static final int fading_edge_layout = 0x7502007E;

        public static final int fan_rank_list_view = 0x7502007F;

        public static final int fan_red_point_new = 0x75020080;

        public static final int fan_tips_layout = 0x75020081;

        public static final int fan_tips_ok = 0x75020082;

        public static final int fan_tips_outside = 0x75020083;

        public static final int fan_tips_view_stub = 0x75020084;

        public static final int fan_upgrade_tips_view_stub = 0x75020085;

        public static final int fans_badge = 0x75020086;

        public static final int favor_count = 0x75020087;

        public static final int favor_status = 0x75020088;

        public static final int fblt_root = 0x75020089;

        public static final int fbv = 0x7502008A;

        public static final int fbv_current = 0x7502008B;

        public static final int fbv_fans = 0x7502008C;

        public static final int fbv_update_to = 0x7502008D;

        public static final int figure = 0x7502008E;

        public static final int first_rel = 0x7502008F;

        public static final int fl_ad_layout = 0x75020090;

        public static final int fl_benefits_gift = 0x75020091;

        public static final int fl_bg = 0x75020092;

        public static final int fl_content = 0x75020093;

        public static final int fl_content_panel = 0x75020094;

        public static final int fl_fan_guide = 0x75020095;

        public static final int fl_fan_rank = 0x75020096;

        public static final int fl_fans_dialog = 0x75020097;

        public static final int fl_get_time = 0x75020098;

        public static final int fl_gift_item_root = 0x75020099;

        public static final int fl_holder = 0x7502009A;

        public static final int fl_info_panel = 0x7502009B;

        public static final int fl_info_vip_upgrade = 0x7502009C;

        public static final int fl_join_fans = 0x7502009D;

        public static final int fl_living = 0x7502009E;

        public static final int fl_livingRoom_report_root = 0x7502009F;

        public static final int fl_mic_up = 0x750200A0;

        public static final int fl_multi_link_vertical = 0x750200A1;

        public static final int fl_quick_gift = 0x750200A2;

        public static final int fl_rank_empty = 0x750200A3;

        public static final int fl_root = 0x750200A4;

        public static final int fl_show_room_head = 0x750200A5;

        public static final int flex_content = 0x750200A6;

        public static final int float_ad_area = 0x750200A7;

        public static final int float_area = 0x750200A8;

        public static final int float_view = 0x750200A9;

        public static final int float_view_area = 0x750200AA;

        public static final int flt_activity_web = 0x750200AB;

        public static final int flt_aer = 0x750200AC;

        public static final int flt_airborne = 0x750200AD;

        public static final int flt_airborne_main = 0x750200AE;

        public static final int flt_anchor_union = 0x750200AF;

        public static final int flt_anim_arrived = 0x750200B0;

        public static final int flt_apply = 0x750200B1;

        public static final int flt_arrive = 0x750200B2;

        public static final int flt_avatar = 0x750200B3;

        public static final int flt_avatar1 = 0x750200B4;

        public static final int flt_avatar2 = 0x750200B5;

        public static final int flt_avatar_root = 0x750200B6;

        public static final int flt_box_gift = 0x750200B7;

        public static final int flt_chat = 0x750200B8;

        public static final int flt_child = 0x750200B9;

        public static final int flt_click = 0x750200BA;

        public static final int flt_clip = 0x750200BB;

        public static final int flt_collection = 0x750200BC;

        public static final int flt_container = 0x750200BD;

        public static final int flt_content = 0x750200BE;

        public static final int flt_diamond_gift = 0x750200BF;

        public static final int flt_gif_emoji = 0x750200C0;

        public static final int flt_gift = 0x750200C1;

        public static final int flt_gift_effect = 0x750200C2;

        public static final int flt_gift_icon = 0x750200C3;

        public static final int flt_holder = 0x750200C4;

        public static final int flt_horizontal_rank_enter = 0x750200C5;

        public static final int flt_info = 0x750200C6;

        public static final int flt_left_top1 = 0x750200C7;

        public static final int flt_left_top2 = 0x750200C8;

        public static final int flt_left_top3 = 0x750200C9;

        public static final int flt_level_data = 0x750200CA;

        public static final int flt_livingRoom_report_root = 0x750200CB;

        public static final int flt_living_airborne = 0x750200CC;

        public static final int flt_living_show_empty_root = 0x750200CD;

        public static final int flt_living_web = 0x750200CE;

        public static final int flt_lock = 0x750200CF;

        public static final int flt_lottery_progress = 0x750200D0;

        public static final int flt_lottery_progress_anim = 0x750200D1;

        public static final int flt_lucky_gifit_web = 0x750200D2;

        public static final int flt_mc = 0x750200D3;

        public static final int flt_mc_item = 0x750200D4;

        public static final int flt_mc_root = 0x750200D5;

        public static final int flt_more = 0x750200D6;

        public static final int flt_multi = 0x750200D7;

        public static final int flt_not_fan = 0x750200D8;

        public static final int flt_not_rank = 0x750200D9;

        public static final int flt_out_side = 0x750200DA;

        public static final int flt_pk_close = 0x750200DB;

        public static final int flt_playback = 0x750200DC;

        public static final int flt_rank_fan = 0x750200DD;

        public static final int flt_right_top1 = 0x750200DE;

        public static final int flt_right_top2 = 0x750200DF;

        public static final int flt_right_top3 = 0x750200E0;

        public static final int flt_root = 0x750200E1;

        public static final int flt_top_contributor = 0x750200E2;

        public static final int flt_web = 0x750200E3;

        public static final int flv_menu = 0x750200E4;

        public static final int follow_content = 0x750200E5;

        public static final int follow_follow_end = 0x750200E6;

        public static final int follow_follow_text = 0x750200E7;

        public static final int follow_guide = 0x750200E8;

        public static final int follow_guide_view_stub = 0x750200E9;

        public static final int follow_head = 0x750200EA;

        public static final int follow_head_star = 0x750200EB;

        public static final int follow_new_lin = 0x750200EC;

        public static final int fragment_activity_full_webview = 0x750200ED;

        public static final int fragment_container = 0x750200EE;

        public static final int fragment_fan_day_tips = 0x750200EF;

        public static final int fragment_full_webview = 0x750200F0;

        public static final int fragment_holder = 0x750200F1;

        public static final int fragment_pick_me_webview = 0x750200F2;

        public static final int fragment_task_webview = 0x750200F3;

        public static final int fragment_vertical_holder = 0x750200F4;

        public static final int frame_layout = 0x750200F5;

        public static final int frame_subscribe = 0x750200F6;

        public static final int full_activity_fragment = 0x750200F7;

        public static final int full_transparent_layout = 0x750200F8;

        public static final int full_transparent_loading = 0x750200F9;

        public static final int full_transparent_loading_layout = 0x750200FA;

        public static final int full_transparent_web = 0x750200FB;

        public static final int function_item_container = 0x750200FC;

        public static final int function_item_desc = 0x750200FD;

        public static final int function_item_image = 0x750200FE;

        public static final int function_item_notice_count = 0x750200FF;

        public static final int function_item_red_point = 0x75020100;

        public static final int game_chat_flb_layout = 0x75020101;

        public static final int game_chat_item_root = 0x75020102;

        public static final int game_fan_rank_root = 0x75020103;

        public static final int game_name = 0x75020104;

        public static final int game_rank_fan_tab_item = 0x75020105;

        public static final int game_vip_chat_item_root = 0x75020106;

        public static final int get_time = 0x75020107;

        public static final int gift_area = 0x75020108;

        public static final int gift_banner = 0x75020109;

        public static final int gift_banner_effect_view = 0x7502010A;

        public static final int gift_effect_view = 0x7502010B;

        public static final int gift_grid_view = 0x7502010C;

        public static final int gift_icon = 0x7502010D;

        public static final int gift_icon_new = 0x7502010E;

        public static final int gift_layout = 0x7502010F;

        public static final int gift_public_banner = 0x75020110;

        public static final int gift_public_banner_effect_view = 0x75020111;

        public static final int gift_root = 0x75020112;

        public static final int gift_throw_layout = 0x75020113;

        public static final int gift_view_background = 0x75020114;

        public static final int give_gift_button = 0x75020115;

        public static final int gl_barrage_view = 0x75020116;

        public static final int grid_mc = 0x75020117;

        public static final int group_badge = 0x75020118;

        public static final int group_lighted = 0x75020119;

        public static final int group_up_root_view = 0x7502011A;

        public static final int guide_angle = 0x7502011B;

        public static final int guide_box = 0x7502011C;

        public static final int guide_line = 0x7502011D;

        public static final int guide_to_show_layout = 0x7502011E;

        public static final int guide_to_show_view_stub = 0x7502011F;

        public static final int guildId = 0x75020120;

        public static final int head_bg = 0x75020121;

        public static final int hear_like_view = 0x75020122;

        public static final int horizontal_line = 0x75020123;

        public static final int horizontal_scroll_view = 0x75020124;

        public static final int hsv_wmv = 0x75020125;

        public static final int ic_like = 0x75020126;

        public static final int icon_bg = 0x75020127;

        public static final int icon_mvp = 0x75020128;

        public static final int img_1 = 0x75020129;

        public static final int img_2 = 0x7502012A;

        public static final int img_bg = 0x7502012B;

        public static final int img_certification = 0x7502012C;

        public static final int img_country = 0x7502012D;

        public static final int img_discount_subs = 0x7502012E;

        public static final int img_fans_gift_icon = 0x7502012F;

        public static final int img_fans_light_bg = 0x75020130;

        public static final int img_follow = 0x75020131;

        public static final int img_follow_guide_close = 0x75020132;

        public static final int img_follow_guide_heart = 0x75020133;

        public static final int img_gift_1 = 0x75020134;

        public static final int img_gift_2 = 0x75020135;

        public static final int img_gift_3 = 0x75020136;

        public static final int img_gift_guide = 0x75020137;

        public static final int img_gift_item_bg = 0x75020138;

        public static final int img_home = 0x75020139;

        public static final int img_icon = 0x7502013A;

        public static final int img_medal = 0x7502013B;

        public static final int img_medal_1 = 0x7502013C;

        public static final int img_medal_2 = 0x7502013D;

        public static final int img_medal_3 = 0x7502013E;

        public static final int img_medal_guide = 0x7502013F;

        public static final int img_more = 0x75020140;

        public static final int img_official = 0x75020141;

        public static final int img_report = 0x75020142;

        public static final int img_room_hor_vip = 0x75020143;

        public static final int img_royal_decoration = 0x75020144;

        public static final int img_sex = 0x75020145;

        public static final int img_show_close_top = 0x75020146;

        public static final int img_show_rank_top = 0x75020147;

        public static final int img_tip = 0x75020148;

        public static final int img_union = 0x75020149;

        public static final int imv_activity_gift = 0x7502014A;

        public static final int imv_anchor_greeting = 0x7502014B;

        public static final int imv_anchor_head = 0x7502014C;

        public static final int imv_anchor_title = 0x7502014D;

        public static final int imv_avatar = 0x7502014E;

        public static final int imv_barrage_default = 0x7502014F;

        public static final int imv_barrage_team_logo = 0x75020150;

        public static final int imv_bean_gift = 0x75020151;

        public static final int imv_boxing = 0x75020152;

        public static final int imv_caton = 0x75020153;

        public static final int imv_chat = 0x75020154;

        public static final int imv_click_redpoint = 0x75020155;

        public static final int imv_clip = 0x75020156;

        public static final int imv_close = 0x75020157;

        public static final int imv_close_follow = 0x75020158;

        public static final int imv_country = 0x75020159;

        public static final int imv_diamond_gift = 0x7502015A;

        public static final int imv_dice = 0x7502015B;

        public static final int imv_empty_mc = 0x7502015C;

        public static final int imv_expression = 0x7502015D;

        public static final int imv_face = 0x7502015E;

        public static final int imv_fans_improve = 0x7502015F;

        public static final int imv_float = 0x75020160;

        public static final int imv_follow = 0x75020161;

        public static final int imv_follow_both = 0x75020162;

        public static final int imv_gif_emoji = 0x75020163;

        public static final int imv_gif_redpoint = 0x75020164;

        public static final int imv_gift_record = 0x75020165;

        public static final int imv_guest1 = 0x75020166;

        public static final int imv_guest2 = 0x75020167;

        public static final int imv_guide_click = 0x75020168;

        public static final int imv_ic_result = 0x75020169;

        public static final int imv_icon = 0x7502016A;

        public static final int imv_inter_gift = 0x7502016B;

        public static final int imv_left_parachute = 0x7502016C;

        public static final int imv_left_result = 0x7502016D;

        public static final int imv_left_top1 = 0x7502016E;

        public static final int imv_left_top1_crown = 0x7502016F;

        public static final int imv_left_top2 = 0x75020170;

        public static final int imv_left_top2_crown = 0x75020171;

        public static final int imv_left_top3 = 0x75020172;

        public static final int imv_left_top3_crown = 0x75020173;

        public static final int imv_link = 0x75020174;

        public static final int imv_lock = 0x75020175;

        public static final int imv_lock_mc = 0x75020176;

        public static final int imv_lottery_tips = 0x75020177;

        public static final int imv_me_greeting = 0x75020178;

        public static final int imv_more = 0x75020179;

        public static final int imv_more_redpoint = 0x7502017A;

        public static final int imv_multi = 0x7502017B;

        public static final int imv_multi_link_avatar = 0x7502017C;

        public static final int imv_off_voice = 0x7502017D;

        public static final int imv_over = 0x7502017E;

        public static final int imv_parachute = 0x7502017F;

        public static final int imv_pk_result = 0x75020180;

        public static final int imv_progress_bg = 0x75020181;

        public static final int imv_rank = 0x75020182;

        public static final int imv_recrument = 0x75020183;

        public static final int imv_report = 0x75020184;

        public static final int imv_right = 0x75020185;

        public static final int imv_right_parachute = 0x75020186;

        public static final int imv_right_result = 0x75020187;

        public static final int imv_right_top1 = 0x75020188;

        public static final int imv_right_top1_crown = 0x75020189;

        public static final int imv_right_top2 = 0x7502018A;

        public static final int imv_right_top2_crown = 0x7502018B;

        public static final int imv_right_top3 = 0x7502018C;

        public static final int imv_right_top3_crown = 0x7502018D;

        public static final int imv_room_head = 0x7502018E;

        public static final int imv_royal_decoration = 0x7502018F;

        public static final int imv_sayhi = 0x75020190;

        public static final int imv_share = 0x75020191;

        public static final int imv_top_crown = 0x75020192;

        public static final int imv_union = 0x75020193;

        public static final int imv_video_close = 0x75020194;

        public static final int imv_viewer_count = 0x75020195;

        public static final int imv_vip_decoration = 0x75020196;

        public static final int imv_voice = 0x75020197;

        public static final int imv_wait_user_head = 0x75020198;

        public static final int imv_watermark = 0x75020199;

        public static final int imv_web_icon = 0x7502019A;

        public static final int inter_gift_bg = 0x7502019B;

        public static final int invite_view = 0x7502019C;

        public static final int iv_audience = 0x7502019D;

        public static final int iv_audience_avatar = 0x7502019E;

        public static final int iv_avatar = 0x7502019F;

        public static final int iv_avatar1 = 0x750201A0;

        public static final int iv_avatar2 = 0x750201A1;

        public static final int iv_avatar_1 = 0x750201A2;

        public static final int iv_avatar_2 = 0x750201A3;

        public static final int iv_avatar_3 = 0x750201A4;

        public static final int iv_avatar_border = 0x750201A5;

        public static final int iv_avatar_certifation = 0x750201A6;

        public static final int iv_avatar_ring = 0x750201A7;

        public static final int iv_award = 0x750201A8;

        public static final int iv_award_unit = 0x750201A9;

        public static final int iv_back = 0x750201AA;

        public static final int iv_barrage_chat_bubble_setting = 0x750201AB;

        public static final int iv_benefits_gift = 0x750201AC;

        public static final int iv_box = 0x750201AD;

        public static final int iv_change_player_loading = 0x750201AE;

        public static final int iv_charge_activity = 0x750201AF;

        public static final int iv_charge_incentive_close = 0x750201B0;

        public static final int iv_chat_mode_barrage = 0x750201B1;

        public static final int iv_chat_mode_bubble = 0x750201B2;

        public static final int iv_chat_mode_chatroom = 0x750201B3;

        public static final int iv_chat_tips = 0x750201B4;

        public static final int iv_clear_text = 0x750201B5;

        public static final int iv_close = 0x750201B6;

        public static final int iv_clover = 0x750201B7;

        public static final int iv_coin = 0x750201B8;

        public static final int iv_combo_fire = 0x750201B9;

        public static final int iv_cover = 0x750201BA;

        public static final int iv_cover_lottie = 0x750201BB;

        public static final int iv_currency = 0x750201BC;

        public static final int iv_diamond = 0x750201BD;

        public static final int iv_diamond_more = 0x750201BE;

        public static final int iv_discount = 0x750201BF;

        public static final int iv_display = 0x750201C0;

        public static final int iv_entrance = 0x750201C1;

        public static final int iv_fan_arrow = 0x750201C2;

        public static final int iv_fan_rank_close = 0x750201C3;

        public static final int iv_fan_selected = 0x750201C4;

        public static final int iv_fan_tips_close = 0x750201C5;

        public static final int iv_fan_upgrade_down_arrow = 0x750201C6;

        public static final int iv_fans = 0x750201C7;

        public static final int iv_fans_group_badge = 0x750201C8;

        public static final int iv_fans_group_hand = 0x750201C9;

        public static final int iv_fans_more = 0x750201CA;

        public static final int iv_first_charge = 0x750201CB;

        public static final int iv_follow = 0x750201CC;

        public static final int iv_follow_anchor = 0x750201CD;

        public static final int iv_frame = 0x750201CE;

        public static final int iv_fullScreen = 0x750201CF;

        public static final int iv_game_living_title_back = 0x750201D0;

        public static final int iv_gender = 0x750201D1;

        public static final int iv_gift = 0x750201D2;

        public static final int iv_gift_combo0 = 0x750201D3;

        public static final int iv_gift_combo1 = 0x750201D4;

        public static final int iv_gift_combo2 = 0x750201D5;

        public static final int iv_gift_combo3 = 0x750201D6;

        public static final int iv_gift_count_num0 = 0x750201D7;

        public static final int iv_gift_count_num1 = 0x750201D8;

        public static final int iv_gift_count_num2 = 0x750201D9;

        public static final int iv_gift_count_num3 = 0x750201DA;

        public static final int iv_gift_icon = 0x750201DB;

        public static final int iv_gift_lottie = 0x750201DC;

        public static final int iv_gift_number_x = 0x750201DD;

        public static final int iv_golden_bean = 0x750201DE;

        public static final int iv_goods_logo = 0x750201DF;

        public static final int iv_group_up_icon = 0x750201E0;

        public static final int iv_guide_to_show_avatar = 0x750201E1;

        public static final int iv_guide_to_show_close = 0x750201E2;

        public static final int iv_guide_to_show_cover = 0x750201E3;

        public static final int iv_icon = 0x750201E4;

        public static final int iv_joinfans = 0x750201E5;

        public static final int iv_land_close_live_room = 0x750201E6;

        public static final int iv_land_setting_arrow_down = 0x750201E7;

        public static final int iv_large_currency = 0x750201E8;

        public static final int iv_left_diamond = 0x750201E9;

        public static final int iv_level = 0x750201EA;

        public static final int iv_level_badge = 0x750201EB;

        public static final int iv_level_num = 0x750201EC;

        public static final int iv_level_pic = 0x750201ED;

        public static final int iv_line = 0x750201EE;

        public static final int iv_live_cover = 0x750201EF;

        public static final int iv_living_land_toolbar_share = 0x750201F0;

        public static final int iv_living_report = 0x750201F1;

        public static final int iv_lottery = 0x750201F2;

        public static final int iv_lottery_finished = 0x750201F3;

        public static final int iv_notify = 0x750201F4;

        public static final int iv_number_x = 0x750201F5;

        public static final int iv_pick_me = 0x750201F6;

        public static final int iv_pick_me_failed = 0x750201F7;

        public static final int iv_pick_me_icon = 0x750201F8;

        public static final int iv_pk_empty = 0x750201F9;

        public static final int iv_pk_winner_streak_line = 0x750201FA;

        public static final int iv_pm_failed_close = 0x750201FB;

        public static final int iv_pm_failed_gift = 0x750201FC;

        public static final int iv_pm_win = 0x750201FD;

        public static final int iv_progress_bg = 0x750201FE;

        public static final int iv_question = 0x750201FF;

        public static final int iv_quiz = 0x75020200;

        public static final int iv_rank = 0x75020201;

        public static final int iv_right_diamond = 0x75020202;

        public static final int iv_royal = 0x75020203;

        public static final int iv_royal_current = 0x75020204;

        public static final int iv_royal_more = 0x75020205;

        public static final int iv_royal_next = 0x75020206;

        public static final int iv_screenshot = 0x75020207;

        public static final int iv_send = 0x75020208;

        public static final int iv_setting_land_report_back = 0x75020209;

        public static final int iv_show_recommend_entry = 0x7502020A;

        public static final int iv_show_recommend_entry_bg = 0x7502020B;

        public static final int iv_small_currency = 0x7502020C;

        public static final int iv_start_left = 0x7502020D;

        public static final int iv_start_right = 0x7502020E;

        public static final int iv_sub = 0x7502020F;

        public static final int iv_tips_bg = 0x75020210;

        public static final int iv_tips_star = 0x75020211;

        public static final int iv_title_end = 0x75020212;

        public static final int iv_title_start = 0x75020213;

        public static final int iv_unit_icon = 0x75020214;

        public static final int iv_update_arrow = 0x75020215;

        public static final int iv_video_scale_guide_anim = 0x75020216;

        public static final int iv_viewer = 0x75020217;

        public static final int iv_vote = 0x75020218;

        public static final int iv_vote_header = 0x75020219;

        public static final int iv_week_star = 0x7502021A;

        public static final int iv_winning_icon = 0x7502021B;

        public static final int know = 0x7502021C;

        public static final int land_guide_mask_bg = 0x7502021D;

        public static final int land_live_end_recommend_container = 0x7502021E;

        public static final int land_live_recommend_container = 0x7502021F;

        public static final int land_live_recommend_touch_out_view = 0x75020220;

        public static final int layout_avatar_container = 0x75020221;

        public static final int layout_bottom = 0x75020222;

        public static final int layout_details = 0x75020223;

        public static final int layout_func = 0x75020224;

        public static final int layout_medal = 0x75020225;

        public static final int layout_top = 0x75020226;

        public static final int left_container = 0x75020227;

        public static final int left_count = 0x75020228;

        public static final int left_fire = 0x75020229;

        public static final int left_fire_1 = 0x7502022A;

        public static final int left_fire_2 = 0x7502022B;

        public static final int left_leading = 0x7502022C;

        public static final int left_mvp = 0x7502022D;

        public static final int left_package = 0x7502022E;

        public static final int left_progress = 0x7502022F;

        public static final int left_recycler = 0x75020230;

        public static final int left_recycler_frame = 0x75020231;

        public static final int left_star = 0x75020232;

        public static final int lighter = 0x75020233;

        public static final int list_fan_rank = 0x75020234;

        public static final int list_rank_empty = 0x75020235;

        public static final int list_view = 0x75020236;

        public static final int live_recommend_container = 0x75020237;

        public static final int living_adjust_container_root = 0x75020238;

        public static final int living_airborne_land = 0x75020239;

        public static final int living_alerts_container = 0x7502023A;

        public static final int living_barrage_area = 0x7502023B;

        public static final int living_bottom_container = 0x7502023C;

        public static final int living_bottom_content = 0x7502023D;

        public static final int living_bottom_land_root = 0x7502023E;

        public static final int living_bottom_root = 0x7502023F;

        public static final int living_bottom_viewer = 0x75020240;

        public static final int living_br_year_count = 0x75020241;

        public static final int living_br_year_door_layout = 0x75020242;

        public static final int living_caton_container = 0x75020243;

        public static final int living_chat_land = 0x75020244;

        public static final int living_cover = 0x75020245;

        public static final int living_expression_container = 0x75020246;

        public static final int living_first_pay_container = 0x75020247;

        public static final int living_fragment_root = 0x75020248;

        public static final int living_guide_line = 0x75020249;

        public static final int living_land_back = 0x7502024A;

        public static final int living_land_bottom_play = 0x7502024B;

        public static final int living_land_multiline = 0x7502024C;

        public static final int living_land_playback = 0x7502024D;

        public static final int living_land_setting = 0x7502024E;

        public static final int living_land_setting_container = 0x7502024F;

        public static final int living_land_toolbar_back = 0x75020250;

        public static final int living_landscape_container = 0x75020251;

        public static final int living_landscape_guide_container = 0x75020252;

        public static final int living_landscape_root = 0x75020253;

        public static final int living_left_container = 0x75020254;

        public static final int living_media_container = 0x75020255;

        public static final int living_media_info_container = 0x75020256;

        public static final int living_media_info_layout = 0x75020257;

        public static final int living_media_loading_area = 0x75020258;

        public static final int living_media_touch_container = 0x75020259;

        public static final int living_multiline = 0x7502025A;

        public static final int living_multiline_container = 0x7502025B;

        public static final int living_multiline_empty = 0x7502025C;

        public static final int living_multiline_item = 0x7502025D;

        public static final int living_multiline_portrait_title = 0x7502025E;

        public static final int living_multiline_title = 0x7502025F;

        public static final int living_playback = 0x75020260;

        public static final int living_playback_root_container = 0x75020261;

        public static final int living_player_image_view_switch_screen = 0x75020262;

        public static final int living_player_playback_play = 0x75020263;

        public static final int living_player_seek_bar = 0x75020264;

        public static final int living_player_text_view_curr_time = 0x75020265;

        public static final int living_player_text_view_total_time = 0x75020266;

        public static final int living_port_multiline = 0x75020267;

        public static final int living_public = 0x75020268;

        public static final int living_public_bottom = 0x75020269;

        public static final int living_public_chat_root = 0x7502026A;

        public static final int living_public_container = 0x7502026B;

        public static final int living_public_split_line = 0x7502026C;

        public static final int living_replay = 0x7502026D;

        public static final int living_report_container = 0x7502026E;

        public static final int living_room_anchor_info_block = 0x7502026F;

        public static final int living_room_notice_block = 0x75020270;

        public static final int living_show_agora_media = 0x75020271;

        public static final int living_show_agora_root = 0x75020272;

        public static final int living_show_bottom_root = 0x75020273;

        public static final int living_show_close_container = 0x75020274;

        public static final int living_show_content_media_area = 0x75020275;

        public static final int living_show_content_media_root = 0x75020276;

        public static final int living_show_live_recommend = 0x75020277;

        public static final int living_show_main_cover = 0x75020278;

        public static final int living_show_main_item_cover = 0x75020279;

        public static final int living_show_main_root = 0x7502027A;

        public static final int living_show_main_vp = 0x7502027B;

        public static final int living_show_media_container = 0x7502027C;

        public static final int living_show_pk_tips_tv = 0x7502027D;

        public static final int living_show_playback = 0x7502027E;

        public static final int living_show_room_close = 0x7502027F;

        public static final int living_show_room_container = 0x75020280;

        public static final int living_show_room_info = 0x75020281;

        public static final int living_show_room_info_root = 0x75020282;

        public static final int living_show_room_interaction = 0x75020283;

        public static final int living_show_room_media = 0x75020284;

        public static final int living_show_room_status = 0x75020285;

        public static final int living_sliding_tab = 0x75020286;

        public static final int living_sliding_tab_container = 0x75020287;

        public static final int living_star_gift_icon = 0x75020288;

        public static final int living_star_gift_tips = 0x75020289;

        public static final int living_title = 0x7502028A;

        public static final int living_title_container = 0x7502028B;

        public static final int living_title_land_viewer = 0x7502028C;

        public static final int living_title_share = 0x7502028D;

        public static final int living_touch_view = 0x7502028E;

        public static final int living_voice_content_media_root = 0x7502028F;

        public static final int ll_announcement = 0x75020290;

        public static final int ll_benefits = 0x75020291;

        public static final int ll_benefits_2 = 0x75020292;

        public static final int ll_chat_body = 0x75020293;

        public static final int ll_chat_mode_barrage = 0x75020294;

        public static final int ll_chat_mode_bubble = 0x75020295;

        public static final int ll_chat_mode_chat_room = 0x75020296;

        public static final int ll_coin_panel = 0x75020297;

        public static final int ll_decoration = 0x75020298;

        public static final int ll_discount = 0x75020299;

        public static final int ll_discount_lottie = 0x7502029A;

        public static final int ll_dot_container = 0x7502029B;

        public static final int ll_fg_root = 0x7502029C;

        public static final int ll_follow = 0x7502029D;

        public static final int ll_follow_lin = 0x7502029E;

        public static final int ll_follow_panel = 0x7502029F;

        public static final int ll_for_dismiss = 0x750202A0;

        public static final int ll_multi_link_horizontal = 0x750202A1;

        public static final int ll_multi_link_one = 0x750202A2;

        public static final int ll_name = 0x750202A3;

        public static final int ll_original = 0x750202A4;

        public static final int ll_right_panel = 0x750202A5;

        public static final int ll_room_hor_vip = 0x750202A6;

        public static final int ll_root = 0x750202A7;

        public static final int ll_royal_entrance = 0x750202A8;

        public static final int ll_scroll = 0x750202A9;

        public static final int ll_tag = 0x750202AA;

        public static final int ll_tip = 0x750202AB;

        public static final int ll_union = 0x750202AC;

        public static final int llt_activity = 0x750202AD;

        public static final int llt_anchor_pk_follow_panel = 0x750202AE;

        public static final int llt_anchor_title = 0x750202AF;

        public static final int llt_at = 0x750202B0;

        public static final int llt_audio_mode = 0x750202B1;

        public static final int llt_badge = 0x750202B2;

        public static final int llt_barrage = 0x750202B3;

        public static final int llt_bet_btn = 0x750202B4;

        public static final int llt_body_info = 0x750202B5;

        public static final int llt_bottom = 0x750202B6;

        public static final int llt_box_gift = 0x750202B7;

        public static final int llt_camera_mode = 0x750202B8;

        public static final int llt_cancel = 0x750202B9;

        public static final int llt_chest = 0x750202BA;

        public static final int llt_container = 0x750202BB;

        public static final int llt_content = 0x750202BC;

        public static final int llt_count = 0x750202BD;

        public static final int llt_dot_container = 0x750202BE;

        public static final int llt_end_link = 0x750202BF;

        public static final int llt_fans_root = 0x750202C0;

        public static final int llt_fbv = 0x750202C1;

        public static final int llt_follow_guide = 0x750202C2;

        public static final int llt_gift_count_root = 0x750202C3;

        public static final int llt_gift_treasure = 0x750202C4;

        public static final int llt_guest = 0x750202C5;

        public static final int llt_guide = 0x750202C6;

        public static final int llt_improv = 0x750202C7;

        public static final int llt_info = 0x750202C8;

        public static final int llt_left_top = 0x750202C9;

        public static final int llt_living_multiline = 0x750202CA;

        public static final int llt_more = 0x750202CB;

        public static final int llt_name = 0x750202CC;

        public static final int llt_new_fbv = 0x750202CD;

        public static final int llt_next_color = 0x750202CE;

        public static final int llt_next_expression = 0x750202CF;

        public static final int llt_next_live = 0x750202D0;

        public static final int llt_no_content = 0x750202D1;

        public static final int llt_no_create = 0x750202D2;

        public static final int llt_no_fan_group = 0x750202D3;

        public static final int llt_not_join = 0x750202D4;

        public static final int llt_now_color = 0x750202D5;

        public static final int llt_now_expression = 0x750202D6;

        public static final int llt_old_fbv = 0x750202D7;

        public static final int llt_pb_text_root = 0x750202D8;

        public static final int llt_pk_result = 0x750202D9;

        public static final int llt_pk_time = 0x750202DA;

        public static final int llt_point = 0x750202DB;

        public static final int llt_point2 = 0x750202DC;

        public static final int llt_pop_root = 0x750202DD;

        public static final int llt_reply_btn_greeting = 0x750202DE;

        public static final int llt_right_top = 0x750202DF;

        public static final int llt_root = 0x750202E0;

        public static final int llt_royal_root = 0x750202E1;

        public static final int llt_send_num = 0x750202E2;

        public static final int llt_share_root = 0x750202E3;

        public static final int llt_time_progress = 0x750202E4;

        public static final int llt_tips = 0x750202E5;

        public static final int llt_title = 0x750202E6;

        public static final int llt_toggle_camera = 0x750202E7;

        public static final int llt_top_tips = 0x750202E8;

        public static final int llt_value_root = 0x750202E9;

        public static final int llt_wait_list_empty = 0x750202EA;

        public static final int ln_action_panel = 0x750202EB;

        public static final int ln_award = 0x750202EC;

        public static final int ln_content = 0x750202ED;

        public static final int ln_fan_group_upgrade = 0x750202EE;

        public static final int ln_finished = 0x750202EF;

        public static final int ln_follow = 0x750202F0;

        public static final int ln_follow_old = 0x750202F1;

        public static final int ln_followed = 0x750202F2;

        public static final int ln_has_follow_panel = 0x750202F3;

        public static final int ln_header = 0x750202F4;

        public static final int ln_info = 0x750202F5;

        public static final int ln_root = 0x750202F6;

        public static final int ln_setting_land_report_root = 0x750202F7;

        public static final int ln_share = 0x750202F8;

        public static final int ln_subscribe = 0x750202F9;

        public static final int ln_time = 0x750202FA;

        public static final int lottery_anim = 0x750202FB;

        public static final int lottery_list = 0x750202FC;

        public static final int lottie_gift = 0x750202FD;

        public static final int main = 0x750202FE;

        public static final int mask = 0x750202FF;

        public static final int mine_layout = 0x75020300;

        public static final int more_function_grid_view = 0x75020301;

        public static final int msg = 0x75020302;

        public static final int msg_layout = 0x75020303;

        public static final int multi_link_info_view = 0x75020304;

        public static final int mvp_border = 0x75020305;

        public static final int mvp_border_icon = 0x75020306;

        public static final int name_mvp = 0x75020307;

        public static final int nav_fortune = 0x75020308;

        public static final int new_enter_room_lottie_view = 0x75020309;

        public static final int new_enter_room_shape = 0x7502030A;

        public static final int new_iv_avatar = 0x7502030B;

        public static final int new_llt_enter_room_info = 0x7502030C;

        public static final int new_tv_name_info = 0x7502030D;

        public static final int new_tv_rank_info = 0x7502030E;

        public static final int nickname_tv = 0x7502030F;

        public static final int nimo_aws_view = 0x75020310;

        public static final int no_visitor_layout = 0x75020311;

        public static final int operation_bg = 0x75020312;

        public static final int operation_text = 0x75020313;

        public static final int origin_enter_room_lottie_view = 0x75020314;

        public static final int origin_enter_room_shape = 0x75020315;

        public static final int origin_iv_avatar = 0x75020316;

        public static final int origin_llt_enter_room_info = 0x75020317;

        public static final int origin_tv_name_info = 0x75020318;

        public static final int origin_tv_rank_info = 0x75020319;

        public static final int pager = 0x7502031A;

        public static final int pager_record = 0x7502031B;

        public static final int panel_root = 0x7502031C;

        public static final int pay_content_layout = 0x7502031D;

        public static final int pay_image_layout = 0x7502031E;

        public static final int pay_layout = 0x7502031F;

        public static final int pay_send_text = 0x75020320;

        public static final int pay_text_1 = 0x75020321;

        public static final int pay_text_2 = 0x75020322;

        public static final int pb_fans = 0x75020323;

        public static final int pb_fans_view = 0x75020324;

        public static final int pb_royal = 0x75020325;

        public static final int pb_royal_view = 0x75020326;

        public static final int pgb_lottery = 0x75020327;

        public static final int pgb_time = 0x75020328;

        public static final int pick_content_text = 0x75020329;

        public static final int pick_img = 0x7502032A;

        public static final int pick_me_root_view = 0x7502032B;

        public static final int pick_name_text = 0x7502032C;

        public static final int pk_float_num_left = 0x7502032D;

        public static final int pk_float_num_right = 0x7502032E;

        public static final int pk_framelayout = 0x7502032F;

        public static final int pk_help = 0x75020330;

        public static final int pk_high_light = 0x75020331;

        public static final int pk_leading_bg = 0x75020332;

        public static final int pk_left_arrow = 0x75020333;

        public static final int pk_left_wave = 0x75020334;

        public static final int pk_middle_icon = 0x75020335;

        public static final int pk_right_arrow = 0x75020336;

        public static final int pk_right_wave = 0x75020337;

        public static final int pk_root_top2 = 0x75020338;

        public static final int pk_rule = 0x75020339;

        public static final int pk_status_icon = 0x7502033A;

        public static final int pk_time_progress = 0x7502033B;

        public static final int place_num_iv = 0x7502033C;

        public static final int place_num_tv = 0x7502033D;

        public static final int progress = 0x7502033E;

        public static final int progress_bar = 0x7502033F;

        public static final int progress_count = 0x75020340;

        public static final int progress_time = 0x75020341;

        public static final int pt_tips = 0x75020342;

        public static final int quiz_list = 0x75020343;

        public static final int rank_diamond = 0x75020344;

        public static final int rank_fragment = 0x75020345;

        public static final int rank_item_root = 0x75020346;

        public static final int rank_list_view = 0x75020347;

        public static final int rank_root = 0x75020348;

        public static final int rcl_record = 0x75020349;

        public static final int rcv_anchor_rank = 0x7502034A;

        public static final int rcv_award_users = 0x7502034B;

        public static final int rcv_barrage_list = 0x7502034C;

        public static final int rcv_gift_record = 0x7502034D;

        public static final int rcv_options = 0x7502034E;

        public static final int rcv_reason_list = 0x7502034F;

        public static final int rcv_result = 0x75020350;

        public static final int rcv_user_list = 0x75020351;

        public static final int recharge_icon = 0x75020352;

        public static final int recycle_view = 0x75020353;

        public static final int recycle_view_horizontal = 0x75020354;

        public static final int recycle_view_vertical = 0x75020355;

        public static final int recycler_view = 0x75020356;

        public static final int recycler_view_quick_chat = 0x75020357;

        public static final int red_point = 0x75020358;

        public static final int remind = 0x75020359;

        public static final int remind_frame = 0x7502035A;

        public static final int resource_container = 0x7502035B;

        public static final int resource_root = 0x7502035C;

        public static final int reward_bottom_rel = 0x7502035D;

        public static final int reward_down = 0x7502035E;

        public static final int reward_progress_view = 0x7502035F;

        public static final int reward_time = 0x75020360;

        public static final int reward_time_1 = 0x75020361;

        public static final int reward_title = 0x75020362;

        public static final int reward_treasure_item_1 = 0x75020363;

        public static final int reward_treasure_item_2 = 0x75020364;

        public static final int reward_treasure_item_3 = 0x75020365;

        public static final int reward_treasure_item_4 = 0x75020366;

        public static final int reward_treasure_item_5 = 0x75020367;

        public static final int reward_treasure_item_6 = 0x75020368;

        public static final int right_container = 0x75020369;

        public static final int right_count = 0x7502036A;

        public static final int right_fire = 0x7502036B;

        public static final int right_fire_1 = 0x7502036C;

        public static final int right_fire_2 = 0x7502036D;

        public static final int right_leading = 0x7502036E;

        public static final int right_mvp = 0x7502036F;

        public static final int right_package = 0x75020370;

        public static final int right_progress = 0x75020371;

        public static final int right_recycler = 0x75020372;

        public static final int right_recycler_frame = 0x75020373;

        public static final int right_star = 0x75020374;

        public static final int rl_charge_incentive = 0x75020375;

        public static final int rl_content_empty_view = 0x75020376;

        public static final int rl_content_panel = 0x75020377;

        public static final int rl_content_panel1 = 0x75020378;

        public static final int rl_gift_bg = 0x75020379;

        public static final int rl_home_item_root = 0x7502037A;

        public static final int rl_join_fans = 0x7502037B;

        public static final int rl_pk_top_info = 0x7502037C;

        public static final int rl_port_live_recommend_root = 0x7502037D;

        public static final int rl_root = 0x7502037E;

        public static final int rlt_anchor_info = 0x7502037F;

        public static final int rlt_arrived = 0x75020380;

        public static final int rlt_arriving = 0x75020381;

        public static final int rlt_bottom = 0x75020382;

        public static final int rlt_boxing = 0x75020383;

        public static final int rlt_card = 0x75020384;

        public static final int rlt_caton = 0x75020385;

        public static final int rlt_clip = 0x75020386;

        public static final int rlt_conent = 0x75020387;

        public static final int rlt_content = 0x75020388;

        public static final int rlt_dice = 0x75020389;

        public static final int rlt_empty_dialog = 0x7502038A;

        public static final int rlt_enter_game_rank_root = 0x7502038B;

        public static final int rlt_float = 0x7502038C;

        public static final int rlt_follow_action = 0x7502038D;

        public static final int rlt_game_rank_root = 0x7502038E;

        public static final int rlt_gif_emoji = 0x7502038F;

        public static final int rlt_gift_panel = 0x75020390;

        public static final int rlt_header_info = 0x75020391;

        public static final int rlt_link = 0x75020392;

        public static final int rlt_live_item = 0x75020393;

        public static final int rlt_lucky_gift = 0x75020394;

        public static final int rlt_multi = 0x75020395;

        public static final int rlt_multi_lottery = 0x75020396;

        public static final int rlt_next_live = 0x75020397;

        public static final int rlt_nick_name = 0x75020398;

        public static final int rlt_pk_top3 = 0x75020399;

        public static final int rlt_playback = 0x7502039A;

        public static final int rlt_playback_item = 0x7502039B;

        public static final int rlt_rcy = 0x7502039C;

        public static final int rlt_recrument = 0x7502039D;

        public static final int rlt_reply_greeting = 0x7502039E;

        public static final int rlt_root = 0x7502039F;

        public static final int rlt_root_horization_rank = 0x750203A0;

        public static final int rlt_share = 0x750203A1;

        public static final int rlt_show_recommend_room = 0x750203A2;

        public static final int rlt_water_friend = 0x750203A3;

        public static final int rlv_anchor_tab = 0x750203A4;

        public static final int rlv_badge = 0x750203A5;

        public static final int rlv_expression = 0x750203A6;

        public static final int rlv_multi = 0x750203A7;

        public static final int rlv_rank_top3 = 0x750203A8;

        public static final int rlv_report_reason = 0x750203A9;

        public static final int rlv_wait_mcuser = 0x750203AA;

        public static final int room_input_bar_container = 0x750203AB;

        public static final int room_name = 0x750203AC;

        public static final int room_tag = 0x750203AD;

        public static final int root = 0x750203AE;

        public static final int root_chat_mode_container = 0x750203AF;

        public static final int root_constraint = 0x750203B0;

        public static final int root_container = 0x750203B1;

        public static final int root_flt = 0x750203B2;

        public static final int root_land_live_end_recommend = 0x750203B3;

        public static final int root_land_live_recommend = 0x750203B4;

        public static final int root_pick_me = 0x750203B5;

        public static final int root_show_chat_container = 0x750203B6;

        public static final int root_show_live_recommend = 0x750203B7;

        public static final int root_show_touch_layout = 0x750203B8;

        public static final int root_web = 0x750203B9;

        public static final int rtl_activity_gift = 0x750203BA;

        public static final int rtl_bean_gift = 0x750203BB;

        public static final int rtl_inter_gift = 0x750203BC;

        public static final int rv_live_recommend = 0x750203BD;

        public static final int rv_playback = 0x750203BE;

        public static final int sb_barrage_brightness = 0x750203BF;

        public static final int sb_barrage_size = 0x750203C0;

        public static final int sb_barrage_speed = 0x750203C1;

        public static final int sb_barrage_trans = 0x750203C2;

        public static final int second_rel = 0x750203C3;

        public static final int see = 0x750203C4;

        public static final int send_gift = 0x750203C5;

        public static final int send_gift_remind = 0x750203C6;

        public static final int send_gifts = 0x750203C7;

        public static final int shadow = 0x750203C8;

        public static final int shape = 0x750203C9;

        public static final int shape_ad_icon = 0x750203CA;

        public static final int shape_avatar = 0x750203CB;

        public static final int share_discord = 0x750203CC;

        public static final int share_facebook = 0x750203CD;

        public static final int share_lin = 0x750203CE;

        public static final int share_message = 0x750203CF;

        public static final int share_tv = 0x750203D0;

        public static final int share_whatsapp = 0x750203D1;

        public static final int show_bottom_panel = 0x750203D2;

        public static final int show_live_recommend_container = 0x750203D3;

        public static final int show_pick_me_msg_root = 0x750203D4;

        public static final int show_pk_follow_view = 0x750203D5;

        public static final int show_rank_icon = 0x750203D6;

        public static final int show_rank_text = 0x750203D7;

        public static final int show_star_rank_layout = 0x750203D8;

        public static final int show_star_rank_text = 0x750203D9;

        public static final int show_top_view = 0x750203DA;

        public static final int slide_down = 0x750203DB;

        public static final int slide_up = 0x750203DC;

        public static final int sliding_tab = 0x750203DD;

        public static final int speed_line_left = 0x750203DE;

        public static final int speed_line_right = 0x750203DF;

        public static final int spv_viewers = 0x750203E0;

        public static final int star_head_name = 0x750203E1;

        public static final int star_head_title = 0x750203E2;

        public static final int star_layout = 0x750203E3;

        public static final int star_rank_close = 0x750203E4;

        public static final int star_rank_layout = 0x750203E5;

        public static final int star_tips_gift = 0x750203E6;

        public static final int star_tips_icon = 0x750203E7;

        public static final int sticky_flt = 0x750203E8;

        public static final int stub_gift_banner_effect = 0x750203E9;

        public static final int stub_gift_throw = 0x750203EA;

        public static final int stub_world_marquee = 0x750203EB;

        public static final int subscribe = 0x750203EC;

        public static final int sv_icon_text = 0x750203ED;

        public static final int tabView_rank_fan = 0x750203EE;

        public static final int tab_layout = 0x750203EF;

        public static final int tab_record = 0x750203F0;

        public static final int temp_media_container = 0x750203F1;

        public static final int ten_seconds_cd = 0x750203F2;

        public static final int textView = 0x750203F3;

        public static final int tips_combo = 0x750203F4;

        public static final int tips_text = 0x750203F5;

        public static final int tips_view = 0x750203F6;

        public static final int title_tv = 0x750203F7;

        public static final int title_tv_next = 0x750203F8;

        public static final int top_divider = 0x750203F9;

        public static final int treasure_image_view = 0x750203FA;

        public static final int treasure_image_view_back = 0x750203FB;

        public static final int treasure_image_view_gift = 0x750203FC;

        public static final int treasure_root = 0x750203FD;

        public static final int tv_add_admin = 0x750203FE;

        public static final int tv_admin = 0x750203FF;

        public static final int tv_agree = 0x75020400;

        public static final int tv_amount = 0x75020401;

        public static final int tv_anchor = 0x75020402;

        public static final int tv_anchor_name = 0x75020403;

        public static final int tv_anchor_record = 0x75020404;

        public static final int tv_anchor_title = 0x75020405;

        public static final int tv_announcement = 0x75020406;

        public static final int tv_apply = 0x75020407;

        public static final int tv_at = 0x75020408;

        public static final int tv_audience_count = 0x75020409;

        public static final int tv_audience_name = 0x7502040A;

        public static final int tv_auth = 0x7502040B;

        public static final int tv_avatar = 0x7502040C;

        public static final int tv_award = 0x7502040D;

        public static final int tv_award_amount = 0x7502040E;

        public static final int tv_award_people = 0x7502040F;

        public static final int tv_barrage_content = 0x75020410;

        public static final int tv_barrage_report = 0x75020411;

        public static final int tv_barrage_size = 0x75020412;

        public static final int tv_barrage_speed = 0x75020413;

        public static final int tv_barrage_trans = 0x75020414;

        public static final int tv_benefits = 0x75020415;

        public static final int tv_benefits_gift = 0x75020416;

        public static final int tv_benefits_gift_title = 0x75020417;

        public static final int tv_bet = 0x75020418;

        public static final int tv_border = 0x75020419;

        public static final int tv_bottom_tips = 0x7502041A;

        public static final int tv_box_icon = 0x7502041B;

        public static final int tv_c1 = 0x7502041C;

        public static final int tv_c2 = 0x7502041D;

        public static final int tv_cancel = 0x7502041E;

        public static final int tv_charge_incentive = 0x7502041F;

        public static final int tv_chat = 0x75020420;

        public static final int tv_chat_mode_barrage = 0x75020421;

        public static final int tv_chat_mode_bubble = 0x75020422;

        public static final int tv_chat_mode_chatroom = 0x75020423;

        public static final int tv_chat_tips = 0x75020424;

        public static final int tv_chest_cd_time = 0x75020425;

        public static final int tv_chips = 0x75020426;

        public static final int tv_click = 0x75020427;

        public static final int tv_close = 0x75020428;

        public static final int tv_clover = 0x75020429;

        public static final int tv_clover_count = 0x7502042A;

        public static final int tv_coin = 0x7502042B;

        public static final int tv_coin_result = 0x7502042C;

        public static final int tv_combo = 0x7502042D;

        public static final int tv_comment_count = 0x7502042E;

        public static final int tv_confirm = 0x7502042F;

        public static final int tv_congratulate = 0x75020430;

        public static final int tv_content = 0x75020431;

        public static final int tv_copy_content = 0x75020432;

        public static final int tv_count = 0x75020433;

        public static final int tv_count_down = 0x75020434;

        public static final int tv_countdown = 0x75020435;

        public static final int tv_crown = 0x75020436;

        public static final int tv_custom_msg_hint = 0x75020437;

        public static final int tv_date = 0x75020438;

        public static final int tv_dec2 = 0x75020439;

        public static final int tv_desc = 0x7502043A;

        public static final int tv_describe = 0x7502043B;

        public static final int tv_diamond = 0x7502043C;

        public static final int tv_diamond_count = 0x7502043D;

        public static final int tv_discount = 0x7502043E;

        public static final int tv_discount_sure = 0x7502043F;

        public static final int tv_discount_time = 0x75020440;

        public static final int tv_empty = 0x75020441;

        public static final int tv_empty_fan_group_desc = 0x75020442;

        public static final int tv_empty_tip = 0x75020443;

        public static final int tv_enter_show_live = 0x75020444;

        public static final int tv_enter_show_live2 = 0x75020445;

        public static final int tv_example = 0x75020446;

        public static final int tv_fan_count = 0x75020447;

        public static final int tv_fan_day_tips_desc = 0x75020448;

        public static final int tv_fan_day_tips_title = 0x75020449;

        public static final int tv_fan_day_tips_view_button = 0x7502044A;

        public static final int tv_fan_empty_tips = 0x7502044B;

        public static final int tv_fan_gift = 0x7502044C;

        public static final int tv_fan_gift_get = 0x7502044D;

        public static final int tv_fan_group_desc = 0x7502044E;

        public static final int tv_fan_info = 0x7502044F;

        public static final int tv_fan_intimate = 0x75020450;

        public static final int tv_fan_link = 0x75020451;

        public static final int tv_fan_rank_title = 0x75020452;

        public static final int tv_fan_tips = 0x75020453;

        public static final int tv_fans = 0x75020454;

        public static final int tv_fans_count = 0x75020455;

        public static final int tv_fans_description = 0x75020456;

        public static final int tv_fans_gift_pb = 0x75020457;

        public static final int tv_fans_group_upgrade = 0x75020458;

        public static final int tv_fans_pb = 0x75020459;

        public static final int tv_fans_title = 0x7502045A;

        public static final int tv_fans_total_pb = 0x7502045B;

        public static final int tv_finished = 0x7502045C;

        public static final int tv_first_place = 0x7502045D;

        public static final int tv_follow = 0x7502045E;

        public static final int tv_follow_count = 0x7502045F;

        public static final int tv_follow_old = 0x75020460;

        public static final int tv_follow_tip = 0x75020461;

        public static final int tv_followed = 0x75020462;

        public static final int tv_follower = 0x75020463;

        public static final int tv_follower_count = 0x75020464;

        public static final int tv_game_type = 0x75020465;

        public static final int tv_game_type_tips = 0x75020466;

        public static final int tv_get_time = 0x75020467;

        public static final int tv_gift = 0x75020468;

        public static final int tv_gift_count = 0x75020469;

        public static final int tv_gift_info = 0x7502046A;

        public static final int tv_gift_name = 0x7502046B;

        public static final int tv_gift_text = 0x7502046C;

        public static final int tv_give = 0x7502046D;

        public static final int tv_give_package = 0x7502046E;

        public static final int tv_golden_bean_result = 0x7502046F;

        public static final int tv_goods_info = 0x75020470;

        public static final int tv_goods_tips = 0x75020471;

        public static final int tv_group_up_count_down = 0x75020472;

        public static final int tv_group_up_icon = 0x75020473;

        public static final int tv_group_up_msg = 0x75020474;

        public static final int tv_guide = 0x75020475;

        public static final int tv_guide_tip = 0x75020476;

        public static final int tv_guide_to_show_nick = 0x75020477;

        public static final int tv_guide_to_show_tag = 0x75020478;

        public static final int tv_guildName = 0x75020479;

        public static final int tv_has_favor_count = 0x7502047A;

        public static final int tv_has_follow = 0x7502047B;

        public static final int tv_head = 0x7502047C;

        public static final int tv_header_tips = 0x7502047D;

        public static final int tv_hint = 0x7502047E;

        public static final int tv_horizontal_enter_room = 0x7502047F;

        public static final int tv_i_know = 0x75020480;

        public static final int tv_icon = 0x75020481;

        public static final int tv_info = 0x75020482;

        public static final int tv_input = 0x75020483;

        public static final int tv_inter_gift_msg = 0x75020484;

        public static final int tv_intimate = 0x75020485;

        public static final int tv_intimate_info = 0x75020486;

        public static final int tv_intimate_total = 0x75020487;

        public static final int tv_invite_text = 0x75020488;

        public static final int tv_join_club = 0x75020489;

        public static final int tv_join_fans = 0x7502048A;

        public static final int tv_jump = 0x7502048B;

        public static final int tv_jump_divider = 0x7502048C;

        public static final int tv_leader_board = 0x7502048D;

        public static final int tv_left_bonus = 0x7502048E;

        public static final int tv_left_diamond = 0x7502048F;

        public static final int tv_left_price = 0x75020490;

        public static final int tv_left_tips = 0x75020491;

        public static final int tv_less = 0x75020492;

        public static final int tv_level = 0x75020493;

        public static final int tv_level_name = 0x75020494;

        public static final int tv_light = 0x75020495;

        public static final int tv_lighter_name = 0x75020496;

        public static final int tv_link_waiting_count = 0x75020497;

        public static final int tv_live_recommend_title = 0x75020498;

        public static final int tv_live_scale_tips = 0x75020499;

        public static final int tv_live_title = 0x7502049A;

        public static final int tv_live_type_name = 0x7502049B;

        public static final int tv_lottery = 0x7502049C;

        public static final int tv_lottery_back = 0x7502049D;

        public static final int tv_lottery_title = 0x7502049E;

        public static final int tv_medal = 0x7502049F;

        public static final int tv_medal_count = 0x750204A0;

        public static final int tv_medal_describe = 0x750204A1;

        public static final int tv_medal_name = 0x750204A2;

        public static final int tv_message = 0x750204A3;

        public static final int tv_more = 0x750204A4;

        public static final int tv_msg = 0x750204A5;

        public static final int tv_msg_fans = 0x750204A6;

        public static final int tv_multi_link_nick = 0x750204A7;

        public static final int tv_multi_link_vertical = 0x750204A8;

        public static final int tv_mute = 0x750204A9;

        public static final int tv_name = 0x750204AA;

        public static final int tv_name1 = 0x750204AB;

        public static final int tv_next_level = 0x750204AC;

        public static final int tv_nick = 0x750204AD;

        public static final int tv_nick_id = 0x750204AE;

        public static final int tv_nick_name = 0x750204AF;

        public static final int tv_nickname = 0x750204B0;

        public static final int tv_no_barrage = 0x750204B1;

        public static final int tv_no_content = 0x750204B2;

        public static final int tv_no_reason = 0x750204B3;

        public static final int tv_normal_msg = 0x750204B4;

        public static final int tv_notice = 0x750204B5;

        public static final int tv_number = 0x750204B6;

        public static final int tv_op1 = 0x750204B7;

        public static final int tv_op2 = 0x750204B8;

        public static final int tv_option = 0x750204B9;

        public static final int tv_option_name = 0x750204BA;

        public static final int tv_origin_price = 0x750204BB;

        public static final int tv_other_count = 0x750204BC;

        public static final int tv_participate_count = 0x750204BD;

        public static final int tv_participate_tips = 0x750204BE;

        public static final int tv_passwd = 0x750204BF;

        public static final int tv_passwd_title = 0x750204C0;

        public static final int tv_pb_limit = 0x750204C1;

        public static final int tv_pick_me = 0x750204C2;

        public static final int tv_pick_me_count_down = 0x750204C3;

        public static final int tv_pick_me_icon = 0x750204C4;

        public static final int tv_pick_me_msg = 0x750204C5;

        public static final int tv_pk_dialog_close = 0x750204C6;

        public static final int tv_pk_nickname = 0x750204C7;

        public static final int tv_pk_rank_empty = 0x750204C8;

        public static final int tv_pk_winner_streak_left_tips = 0x750204C9;

        public static final int tv_pk_winner_streak_right_tips = 0x750204CA;

        public static final int tv_pk_wins_left_red = 0x750204CB;

        public static final int tv_pk_wins_right_blue = 0x750204CC;

        public static final int tv_place1 = 0x750204CD;

        public static final int tv_place1_shadow = 0x750204CE;

        public static final int tv_place2 = 0x750204CF;

        public static final int tv_place2_shadow = 0x750204D0;

        public static final int tv_plus_one = 0x750204D1;

        public static final int tv_pm_failed_gift_num = 0x750204D2;

        public static final int tv_pool = 0x750204D3;

        public static final int tv_pool_q = 0x750204D4;

        public static final int tv_pool_title = 0x750204D5;

        public static final int tv_price = 0x750204D6;

        public static final int tv_progress = 0x750204D7;

        public static final int tv_quick_chat = 0x750204D8;

        public static final int tv_quiz = 0x750204D9;

        public static final int tv_r_diamond = 0x750204DA;

        public static final int tv_rank = 0x750204DB;

        public static final int tv_rank_desc = 0x750204DC;

        public static final int tv_rank_msg = 0x750204DD;

        public static final int tv_rebound = 0x750204DE;

        public static final int tv_recipient_nick = 0x750204DF;

        public static final int tv_recommend_footer = 0x750204E0;

        public static final int tv_recommend_title = 0x750204E1;

        public static final int tv_record = 0x750204E2;

        public static final int tv_refuse = 0x750204E3;

        public static final int tv_remind_content = 0x750204E4;

        public static final int tv_report_reason = 0x750204E5;

        public static final int tv_res_rank_msg = 0x750204E6;

        public static final int tv_result = 0x750204E7;

        public static final int tv_result1 = 0x750204E8;

        public static final int tv_result2 = 0x750204E9;

        public static final int tv_result_award = 0x750204EA;

        public static final int tv_result_desc = 0x750204EB;

        public static final int tv_rich_text = 0x750204EC;

        public static final int tv_right_bonus = 0x750204ED;

        public static final int tv_right_diamond = 0x750204EE;

        public static final int tv_right_price = 0x750204EF;

        public static final int tv_room = 0x750204F0;

        public static final int tv_room_hor_vip = 0x750204F1;

        public static final int tv_room_manager_msg = 0x750204F2;

        public static final int tv_room_rank_tab_vip = 0x750204F3;

        public static final int tv_room_title = 0x750204F4;

        public static final int tv_room_top_tab_vip = 0x750204F5;

        public static final int tv_royal = 0x750204F6;

        public static final int tv_royal_count = 0x750204F7;

        public static final int tv_royal_current = 0x750204F8;

        public static final int tv_royal_gift_pb = 0x750204F9;

        public static final int tv_royal_next = 0x750204FA;

        public static final int tv_royal_pb = 0x750204FB;

        public static final int tv_royal_title = 0x750204FC;

        public static final int tv_royal_total_pb = 0x750204FD;

        public static final int tv_score = 0x750204FE;

        public static final int tv_screen_brightness = 0x750204FF;

        public static final int tv_screen_display = 0x75020500;

        public static final int tv_screen_display_auto = 0x75020501;

        public static final int tv_screen_display_stretch = 0x75020502;

        public static final int tv_screenshot_share = 0x75020503;

        public static final int tv_self_join = 0x75020504;

        public static final int tv_send = 0x75020505;

        public static final int tv_sender = 0x75020506;

        public static final int tv_setting_caton = 0x75020507;

        public static final int tv_setting_comment_type = 0x75020508;

        public static final int tv_setting_report = 0x75020509;

        public static final int tv_setting_report_barrage = 0x7502050A;

        public static final int tv_setting_report_room = 0x7502050B;

        public static final int tv_share = 0x7502050C;

        public static final int tv_share_count = 0x7502050D;

        public static final int tv_share_msg = 0x7502050E;

        public static final int tv_show_chat_msg = 0x7502050F;

        public static final int tv_speak = 0x75020510;

        public static final int tv_splash = 0x75020511;

        public static final int tv_star = 0x75020512;

        public static final int tv_statement = 0x75020513;

        public static final int tv_subscribe = 0x75020514;

        public static final int tv_subtitle = 0x75020515;

        public static final int tv_t1 = 0x75020516;

        public static final int tv_t2 = 0x75020517;

        public static final int tv_tag = 0x75020518;

        public static final int tv_text = 0x75020519;

        public static final int tv_timer = 0x7502051A;

        public static final int tv_tip = 0x7502051B;

        public static final int tv_tips = 0x7502051C;

        public static final int tv_tips_ic = 0x7502051D;

        public static final int tv_title = 0x7502051E;

        public static final int tv_title1 = 0x7502051F;

        public static final int tv_title2 = 0x75020520;

        public static final int tv_title_sub = 0x75020521;

        public static final int tv_title_tips = 0x75020522;

        public static final int tv_to_room = 0x75020523;

        public static final int tv_top_bar = 0x75020524;

        public static final int tv_total_count = 0x75020525;

        public static final int tv_total_text = 0x75020526;

        public static final int tv_treasure_detail = 0x75020527;

        public static final int tv_union = 0x75020528;

        public static final int tv_update_content = 0x75020529;

        public static final int tv_user_count = 0x7502052A;

        public static final int tv_validity = 0x7502052B;

        public static final int tv_vertical_report_reason = 0x7502052C;

        public static final int tv_video_scale_guide_tips = 0x7502052D;

        public static final int tv_viewer_count = 0x7502052E;

        public static final int tv_vip_avatar = 0x7502052F;

        public static final int tv_vip_name = 0x75020530;

        public static final int tv_visitors = 0x75020531;

        public static final int tv_vote = 0x75020532;

        public static final int tv_vote_header_tips = 0x75020533;

        public static final int tv_vote_header_title = 0x75020534;

        public static final int tv_vs = 0x75020535;

        public static final int tv_winner_count = 0x75020536;

        public static final int tv_winning_msg = 0x75020537;

        public static final int tv_world_info = 0x75020538;

        public static final int txt_accept = 0x75020539;

        public static final int txt_activity_detail = 0x7502053A;

        public static final int txt_activity_tips = 0x7502053B;

        public static final int txt_anchor_name = 0x7502053C;

        public static final int txt_anchor_name_greeting = 0x7502053D;

        public static final int txt_anchor_title = 0x7502053E;

        public static final int txt_apply_link = 0x7502053F;

        public static final int txt_arrive_tips = 0x75020540;

        public static final int txt_arrived_name = 0x75020541;

        public static final int txt_arrived_tips = 0x75020542;

        public static final int txt_at_nickname = 0x75020543;

        public static final int txt_back_title = 0x75020544;

        public static final int txt_badge_title = 0x75020545;

        public static final int txt_bean_detail = 0x75020546;

        public static final int txt_cancel = 0x75020547;

        public static final int txt_caton = 0x75020548;

        public static final int txt_clip = 0x75020549;

        public static final int txt_content = 0x7502054A;

        public static final int txt_copy = 0x7502054B;

        public static final int txt_current_point = 0x7502054C;

        public static final int txt_date = 0x7502054D;

        public static final int txt_diamond_pool = 0x7502054E;

        public static final int txt_diamond_pool_num = 0x7502054F;

        public static final int txt_diamond_tips = 0x75020550;

        public static final int txt_dice = 0x75020551;

        public static final int txt_down = 0x75020552;

        public static final int txt_fans_description = 0x75020553;

        public static final int txt_fans_detail = 0x75020554;

        public static final int txt_float_name = 0x75020555;

        public static final int txt_float_time = 0x75020556;

        public static final int txt_fortune_diam_num = 0x75020557;

        public static final int txt_from_name = 0x75020558;

        public static final int txt_gif_emoji = 0x75020559;

        public static final int txt_gift = 0x7502055A;

        public static final int txt_go = 0x7502055B;

        public static final int txt_greeting_1 = 0x7502055C;

        public static final int txt_greeting_2 = 0x7502055D;

        public static final int txt_greeting_guide = 0x7502055E;

        public static final int txt_guest1_lab = 0x7502055F;

        public static final int txt_guest1_name = 0x75020560;

        public static final int txt_guest2_lab = 0x75020561;

        public static final int txt_guest2_name = 0x75020562;

        public static final int txt_guide_down = 0x75020563;

        public static final int txt_icon = 0x75020564;

        public static final int txt_ignore = 0x75020565;

        public static final int txt_in_comment = 0x75020566;

        public static final int txt_index = 0x75020567;

        public static final int txt_inter_gift_detail = 0x75020568;

        public static final int txt_invite_content = 0x75020569;

        public static final int txt_join_fans = 0x7502056A;

        public static final int txt_last_time = 0x7502056B;

        public static final int txt_leave = 0x7502056C;

        public static final int txt_level_name_new = 0x7502056D;

        public static final int txt_limit_point = 0x7502056E;

        public static final int txt_link = 0x7502056F;

        public static final int txt_lottery_description = 0x75020570;

        public static final int txt_lottery_progress = 0x75020571;

        public static final int txt_lottery_timer = 0x75020572;

        public static final int txt_me_name_greeting = 0x75020573;

        public static final int txt_mora = 0x75020574;

        public static final int txt_msg = 0x75020575;

        public static final int txt_multi = 0x75020576;

        public static final int txt_multiline = 0x75020577;

        public static final int txt_name = 0x75020578;

        public static final int txt_need_point = 0x75020579;

        public static final int txt_next_color = 0x7502057A;

        public static final int txt_next_expression = 0x7502057B;

        public static final int txt_next_time = 0x7502057C;

        public static final int txt_next_tips = 0x7502057D;

        public static final int txt_no_next = 0x7502057E;

        public static final int txt_no_tip = 0x7502057F;

        public static final int txt_now_color = 0x75020580;

        public static final int txt_now_expression = 0x75020581;

        public static final int txt_open_push = 0x75020582;

        public static final int txt_play_times = 0x75020583;

        public static final int txt_playback_more = 0x75020584;

        public static final int txt_playback_title = 0x75020585;

        public static final int txt_punishment = 0x75020586;

        public static final int txt_rank = 0x75020587;

        public static final int txt_recommend_title = 0x75020588;

        public static final int txt_reply_greeting = 0x75020589;

        public static final int txt_reward = 0x7502058A;

        public static final int txt_reward_num = 0x7502058B;

        public static final int txt_right_anchor_name = 0x7502058C;

        public static final int txt_right_follow = 0x7502058D;

        public static final int txt_room_name = 0x7502058E;

        public static final int txt_room_type = 0x7502058F;

        public static final int txt_room_type_name = 0x75020590;

        public static final int txt_share = 0x75020591;

        public static final int txt_slogan = 0x75020592;

        public static final int txt_tab_name = 0x75020593;

        public static final int txt_time = 0x75020594;

        public static final int txt_time_dur = 0x75020595;

        public static final int txt_tips = 0x75020596;

        public static final int txt_to_name = 0x75020597;

        public static final int txt_today_point = 0x75020598;

        public static final int txt_today_point_lab = 0x75020599;

        public static final int txt_view_package = 0x7502059A;

        public static final int txt_viewer_count = 0x7502059B;

        public static final int txt_voice_off = 0x7502059C;

        public static final int txt_voice_on = 0x7502059D;

        public static final int txt_wait_count = 0x7502059E;

        public static final int txt_wait_user_name = 0x7502059F;

        public static final int txt_wear = 0x750205A0;

        public static final int user_icon = 0x750205A1;

        public static final int v_less_touch = 0x750205A2;

        public static final int v_more_touch = 0x750205A3;

        public static final int view1 = 0x750205A4;

        public static final int view2 = 0x750205A5;

        public static final int view_2 = 0x750205A6;

        public static final int view_3 = 0x750205A7;

        public static final int view_background = 0x750205A8;

        public static final int view_bg = 0x750205A9;

        public static final int view_border = 0x750205AA;

        public static final int view_bottom_margin = 0x750205AB;

        public static final int view_container_bg = 0x750205AC;

        public static final int view_div = 0x750205AD;

        public static final int view_divider = 0x750205AE;

        public static final int view_divider_line = 0x750205AF;

        public static final int view_fg = 0x750205B0;

        public static final int view_float_line = 0x750205B1;

        public static final int view_gift_btn_send = 0x750205B2;

        public static final int view_gift_effect = 0x750205B3;

        public static final int view_gift_effect_iv = 0x750205B4;

        public static final int view_gift_iv_prop = 0x750205B5;

        public static final int view_gift_level_hint = 0x750205B6;

        public static final int view_gift_optimize = 0x750205B7;

        public static final int view_gift_press_hint_iv = 0x750205B8;

        public static final int view_gift_send_count = 0x750205B9;

        public static final int view_gift_send_iv_level = 0x750205BA;

        public static final int view_gift_tv_prop = 0x750205BB;

        public static final int view_holder = 0x750205BC;

        public static final int view_line = 0x750205BD;

        public static final int view_loading = 0x750205BE;

        public static final int view_mask = 0x750205BF;

        public static final int view_outsize = 0x750205C0;

        public static final int view_pager = 0x750205C1;

        public static final int view_price_bg = 0x750205C2;

        public static final int view_progress = 0x750205C3;

        public static final int view_send_gift_circle = 0x750205C4;

        public static final int view_throw_gift_container = 0x750205C5;

        public static final int view_throw_position = 0x750205C6;

        public static final int viewer_count = 0x750205C7;

        public static final int viewer_count_icon = 0x750205C8;

        public static final int viewpager = 0x750205C9;

        public static final int vip_aws_anim_view = 0x750205CA;

        public static final int vip_enter_room_lottie_view = 0x750205CB;

        public static final int vip_enter_room_root = 0x750205CC;

        public static final int vip_iv_avatar = 0x750205CD;

        public static final int vip_iv_badge = 0x750205CE;

        public static final int vip_num_text = 0x750205CF;

        public static final int vip_tv_content = 0x750205D0;

        public static final int vip_tv_name_info = 0x750205D1;

        public static final int vote_pb1 = 0x750205D2;

        public static final int vote_pb2 = 0x750205D3;

        public static final int vote_pb3 = 0x750205D4;

        public static final int vp_setting_report = 0x750205D5;

        public static final int web_question = 0x750205D6;

        public static final int web_view = 0x750205D7;

        public static final int world_lottie_view = 0x750205D8;

        public static final int wrap_audience_count_layout = 0x750205D9;

        public static final int wrap_chat_limit_tips = 0x750205DA;

        public static final int wrap_chat_mode = 0x750205DB;

        public static final int wrap_chat_mode_setting = 0x750205DC;

        public static final int wrap_combo_container = 0x750205DD;

        public static final int wrap_empty_pk_rank = 0x750205DE;

        public static final int wrap_gift_combo = 0x750205DF;

        public static final int wrap_gift_content = 0x750205E0;

        public static final int wrap_gift_count = 0x750205E1;

        public static final int wrap_group_up_msg = 0x750205E2;

        public static final int wrap_host_data_root_view = 0x750205E3;

        public static final int wrap_inter_gift_msg = 0x750205E4;

        public static final int wrap_pick_me_msg = 0x750205E5;

        public static final int wrap_pk_float_num = 0x750205E6;

        public static final int wrap_pk_wins = 0x750205E7;

        public static final int wrap_pm_failed_gift = 0x750205E8;

        public static final int wrap_reward_content = 0x750205E9;

        public static final int wrap_reward_main_body = 0x750205EA;

        public static final int wrap_screen_display_setting = 0x750205EB;

        public static final int wrap_show_recommend_entry = 0x750205EC;

        public static final int wrap_video_scale_guide = 0x750205ED;

        public static final int wrap_view_count = 0x750205EE;
    }

    public static final class drawable {

        public static final int icon_groupup = 0x75010000;

        public static final int pk_arrow = 0x75010001;

        public static final int pk_fire = 0x75010002;

        public static final int pk_icon_cry = 0x75010003;

        public static final int pk_icon_proud = 0x75010004;

        public static final int pk_icon_sad = 0x75010005;

        public static final int pk_icon_smile = 0x75010006;

        public static final int pk_left_wave = 0x75010007;

        public static final int pk_right_wave = 0x75010008;

        public static final int pk_status = 0x75010009;
    }
}
