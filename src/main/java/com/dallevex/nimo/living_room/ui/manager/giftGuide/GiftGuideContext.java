/*
 * Picks a gift guide strategy from the test variant assigned to the current user, then runs it on
 * request. Variant a gets the conditional guide and c the unconditional one; b or any other value
 * gets none.
 */
package com.dallevex.nimo.living_room.ui.manager.giftGuide;

import com.dallevex.nimo.login.manager.UserMgr;

import huya.com.libcommon.utils.VariantGenerator;

public class GiftGuideContext {
    public static final String GIFT_GUIDE_KEY = "gift_guide_var";
    BaseGiftGuide guide;
    String variant;

    public GiftGuideContext(){
        initGuide();
    }

    public void initGuide(){
        // Uses the same preference file and key that GiftTestingDataTrackUtil reads to tag events
        // with the group.
        variant = VariantGenerator.genVar("ab_testing_file_preference", GIFT_GUIDE_KEY , UserMgr.getInstance().getUserId() , 2);
        if(variant.equals("a")){
            guide = new ConditionGiftGuide();
        }
        else if(variant.equals("b")){
            // b组不展现引导
            return;
        }
        else if(variant.equals("c")){
            guide = new ShowGiftGuide();
        }
    }

    public void triggerGuide(){
        // guide stays null for variant b or any unrecognised variant, so triggering does nothing.
        if(guide == null){
            return;
        }
        guide.showGuide();
    }

    public void triggerGuideForGroupC(){
        // Unlike triggerGuide, this runs only for variant c, so callers can trigger at a point
        // meant only for that group.
        if(!variant.equals("c")){
            return;
        }
        if(guide == null){
            return;
        }
        guide.showGuide();
    }

}
