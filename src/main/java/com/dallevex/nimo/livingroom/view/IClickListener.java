/*
 * Callback contract for clicks and long clicks on InformationFeedVo feed items, each reporting the
 * item and its positions.
 */
package com.dallevex.nimo.livingroom.view;

import com.calnorel.wup.nimo_buss.InformationFeedVo;

import java.util.ArrayList;

public interface IClickListener {
        void onFeedClick(InformationFeedVo informationFeedVo, int groupPostion, int pos);

        void onFeedActionClick(InformationFeedVo informationFeedVo, int groupPostion, int pos, int actionType);

        void onFeedSubActionClick(InformationFeedVo informationFeedVo, int groupPostion, int pos, int actionType, int subType);

        void onFeedTagsClick(InformationFeedVo informationFeedVo, ArrayList<String> tags, int pos);

        /**
         * Here actionType comes before childPos, the reverse of the pos-then-actionType order in
         * the other methods.
         */
        void onFeedItemLongClick(InformationFeedVo informationFeedVo, int groupPostion, int actionType, int childPos);
    }
