/*
 * Groups integer request codes for activity results by feature area, using annotation types only
 * as namespaces. Fields declared in an annotation type are implicitly public static final, so each
 * code is a compile-time constant, and SOURCE retention keeps the annotations themselves out of
 * compiled classes. Each area owns its own block of thousands, from 1001 for Home up to 13001 for
 * Video, so codes from different areas do not overlap. Every value stays below 65536.
 */
package com.dallevex.nimo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;


public class ActivityRequestCode {

    @Retention(RetentionPolicy.SOURCE)
    public @interface StarWall {
        int STAR_WALL_REQUEST_CODE_1 = 11001;
        int STAR_WALL_REQUEST_CODE_2 = 11002;
        int STAR_WALL_REQUEST_CODE_3 = 11003;
    }


    /**
     * ScanCode opens the five-digit blocks at 10001, just above Share's 9001.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ScanCode {
        int SCAN_CODE_REQUEST_CODE_1 = 10001;
        int SCAN_CODE_REQUEST_CODE_2 = 10002;
    }


    /**
     * Share holds a single code in the 9000s block.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Share {
        int SHARE_REQUEST_CODE = 9001;
    }


    /**
     * Payment continues the five-digit pattern with 12001 to 12003.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Payment {
        int PAYMENT_REQUEST_CODE_1 = 12001;
        int PAYMENT_REQUEST_CODE_2 = 12002;
        int PAYMENT_REQUEST_CODE_3 = 12003;
    }


    /**
     * Video, at 13001, is the highest code in the class.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Video {
        int VIDEO_REQUEST_CODE = 13001;
    }


    /**
     * AnchorCenter runs 8001 to 8004, following the x001 start that every block except LivingRoom
     * uses.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface AnchorCenter {
        int ANCHOR_CENTER_REQUEST_CODE_1 = 8001;
        int ANCHOR_CENTER_REQUEST_CODE_2 = 8002;
        int ANCHOR_CENTER_REQUEST_CODE_3 = 8003;
        int ANCHOR_CENTER_REQUEST_CODE_4 = 8004;
    }


    @Retention(RetentionPolicy.SOURCE)
    public @interface Web {
        int WEB_REQUEST_CODE_1 = 7001;
        int WEB_REQUEST_CODE_2 = 7002;
    }


    @Retention(RetentionPolicy.SOURCE)
    public @interface Account {
        int ACCOUNT_REQUEST_CODE_1 = 6001;
        int ACCOUNT_REQUEST_CODE_2 = 6002;
        int ACCOUNT_REQUEST_CODE_3 = 6003;
    }


    @Retention(RetentionPolicy.SOURCE)
    public @interface Search {
        int SEARCH_REQUEST_CODE_1 = 5001;
        int SEARCH_REQUEST_CODE_2 = 5002;
        int SEARCH_REQUEST_CODE_3 = 5003;
    }


    /**
     * Unlike the other blocks this one starts at 4000, so LIVING_ROOM_REQUEST_CODE_n equals 3999 +
     * n; for example code 12 is 4011.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface LivingRoom {
        int LIVING_ROOM_REQUEST_CODE_1 = 4000;
        int LIVING_ROOM_REQUEST_CODE_2 = 4001;
        int LIVING_ROOM_REQUEST_CODE_3 = 4002;
        int LIVING_ROOM_REQUEST_CODE_4 = 4003;
        int LIVING_ROOM_REQUEST_CODE_5 = 4004;
        int LIVING_ROOM_REQUEST_CODE_6 = 4005;
        int LIVING_ROOM_REQUEST_CODE_7 = 4006;
        int LIVING_ROOM_REQUEST_CODE_8 = 4007;
        int LIVING_ROOM_REQUEST_CODE_9 = 4008;
        int LIVING_ROOM_REQUEST_CODE_10 = 4009;
        int LIVING_ROOM_REQUEST_CODE_11 = 4010;
        int LIVING_ROOM_REQUEST_CODE_12 = 4011;
        int LIVING_ROOM_REQUEST_CODE_13 = 4012;
        int LIVING_ROOM_REQUEST_CODE_14 = 4013;
        int LIVING_ROOM_REQUEST_CODE_15 = 4014;
        int LIVING_ROOM_REQUEST_CODE_16 = 4015;
        int LIVING_ROOM_REQUEST_CODE_17 = 4016;
        int LIVING_ROOM_REQUEST_CODE_18 = 4017;
        int LIVING_ROOM_REQUEST_CODE_19 = 4018;
        int LIVING_ROOM_REQUEST_CODE_20 = 4019;
        int LIVING_ROOM_REQUEST_CODE_21 = 4020;
        int LIVING_ROOM_REQUEST_CODE_22 = 4021;
        int LIVING_ROOM_REQUEST_CODE_23 = 4022;
        int LIVING_ROOM_REQUEST_CODE_24 = 4023;
        int LIVING_ROOM_REQUEST_CODE_25 = 4024;
        int LIVING_ROOM_REQUEST_CODE_26 = 4025;
        int LIVING_ROOM_REQUEST_CODE_27 = 4026;
        int LIVING_ROOM_REQUEST_CODE_28 = 4027;
        int LIVING_ROOM_REQUEST_CODE_29 = 4028;
        int LIVING_ROOM_REQUEST_CODE_30 = 4029;
    }


    @Retention(RetentionPolicy.SOURCE)
    public @interface Login {
        int LOGIN_REQUEST_CODE_1 = 3001;
        int LOGIN_REQUEST_CODE_2 = 3002;
    }


    /**
     * Mine is the largest block here, 37 codes with MINE_REQUEST_CODE_n equal to 2000 + n, ending
     * at 2037 inside the 2000s.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Mine {
        int MINE_REQUEST_CODE_1 = 2001;
        int MINE_REQUEST_CODE_2 = 2002;
        int MINE_REQUEST_CODE_3 = 2003;
        int MINE_REQUEST_CODE_4 = 2004;
        int MINE_REQUEST_CODE_5 = 2005;
        int MINE_REQUEST_CODE_6 = 2006;
        int MINE_REQUEST_CODE_7 = 2007;
        int MINE_REQUEST_CODE_8 = 2008;
        int MINE_REQUEST_CODE_9 = 2009;
        int MINE_REQUEST_CODE_10 = 2010;
        int MINE_REQUEST_CODE_11 = 2011;
        int MINE_REQUEST_CODE_12 = 2012;
        int MINE_REQUEST_CODE_13 = 2013;
        int MINE_REQUEST_CODE_14 = 2014;
        int MINE_REQUEST_CODE_15 = 2015;
        int MINE_REQUEST_CODE_16 = 2016;
        int MINE_REQUEST_CODE_17 = 2017;
        int MINE_REQUEST_CODE_18 = 2018;
        int MINE_REQUEST_CODE_19 = 2019;
        int MINE_REQUEST_CODE_20 = 2020;
        int MINE_REQUEST_CODE_21 = 2021;
        int MINE_REQUEST_CODE_22 = 2022;
        int MINE_REQUEST_CODE_23 = 2023;
        int MINE_REQUEST_CODE_24 = 2024;
        int MINE_REQUEST_CODE_25 = 2025;
        int MINE_REQUEST_CODE_26 = 2026;
        int MINE_REQUEST_CODE_27 = 2027;
        int MINE_REQUEST_CODE_28 = 2028;
        int MINE_REQUEST_CODE_29 = 2029;
        int MINE_REQUEST_CODE_30 = 2030;
        int MINE_REQUEST_CODE_31 = 2031;
        int MINE_REQUEST_CODE_32 = 2032;
        int MINE_REQUEST_CODE_33 = 2033;
        int MINE_REQUEST_CODE_34 = 2034;
        int MINE_REQUEST_CODE_35 = 2035;
        int MINE_REQUEST_CODE_36 = 2036;
        int MINE_REQUEST_CODE_37 = 2037;
    }


    /**
     * Home starts the numbering at 1001, so HOME_REQUEST_CODE_n is 1000 + n.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Home {
        int HOME_REQUEST_CODE_1 = 1001;
        int HOME_REQUEST_CODE_2 = 1002;
        int HOME_REQUEST_CODE_3 = 1003;
        int HOME_REQUEST_CODE_4 = 1004;
        int HOME_REQUEST_CODE_5 = 1005;
    }


}
