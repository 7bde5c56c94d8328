/*
 * Builds one ranked-user entrance banner inside a container and slides it across the screen. The
 * constructor inflates one of two layouts according to the notice's effect type, adds the view
 * hidden, and prepares a three-step slide animation. showEnterRoomEvent fills the avatar,
 * nickname, ordinal rank line, border colour and a Lottie or static badge. start runs the prepared
 * animation and cancel stops it. The animator listener shows the view when the run starts, and
 * hides it and stops the Lottie effect when the run ends or is cancelled. It reports show and
 * finish to the IEnterRoom listener, and effectFinished limits the finish report to one per run.
 */
package com.dallevex.nimo.living_room.ui.widget.enterRoom;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.nimo.common.widget.PathLottieView;
import com.dallevex.nimo.common.widget.shape.NiMoShapeView;
import com.dallevex.nimo.event.EnterRoomMessageEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.livingroom.bean.GiftAnimationEffectPath;
import com.dallevex.nimo.livingroom.manager.gift.GiftEffectResourceMgr;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimobase.NewUserEnterRoomNotice;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.utils.SystemUI;

import java.util.Map;

/**
 * Holds the views found in whichever layout initView inflated; every later method writes to these
 * fields.
 */
class RankItemView {

    private AnimatorSet animatorSet;
    private Context context;
    private int screenWidth;
    /**
     * 30dp converted to pixels; the stay step drifts the banner right by this amount, and the exit
     * step starts from that point.
     */
    private int overlapOffset;
    private View rootView;
    private PathLottieView lottieView;
    private ImageView avatarView;
    private TextView rankInfoView;
    private TextView nameInfoView;
    private NiMoShapeView shapeView;
    private String rankInfoString;
    private String countryName;
    /**
     * Reused across calls to showEnterRoomEvent: each call clears its text and spans instead of
     * allocating a new builder.
     */
    private SpannableStringBuilder nameText;
    private SpannableStringBuilder rankInfoText;
    private int effectType;
    /**
     * Distance the exit step moves the banner left of its rest position, read from a dimension
     * that differs per layout.
     */
    private int exitOffset;
    /**
     * Set once onEffectFinished has been called for the current run and reset when a run starts.
     * Android calls onAnimationEnd after onAnimationCancel when a running set is cancelled, so
     * without this flag the listener would hear finish twice.
     */
    private boolean effectFinished;
    IEnterRoom listener;

    RankItemView(ViewGroup container, NewUserEnterRoomNotice rankNotice, int position) {
        initView(container, rankNotice,position);
    }

    private void initView(ViewGroup container, NewUserEnterRoomNotice rankNotice, int position) {
        context = container.getContext();
        screenWidth = SystemUI.getScreenWidth(context);
        overlapOffset = DensityUtil.dip2px(context, 30);
        //  判断是旧的排行榜还是新的
        if (rankNotice.iEffectType == 1) {
            rootView = LayoutInflater.from(context).inflate(R.layout.enter_room_vertical_rank_item, null, false);
            exitOffset = (int) context.getResources().getDimension(R.dimen.living_dp_451);
            lottieView = rootView.findViewById(R.id.origin_enter_room_lottie_view);
            avatarView = rootView.findViewById(R.id.origin_iv_avatar);
            rankInfoView = rootView.findViewById(R.id.origin_tv_rank_info);
            nameInfoView = rootView.findViewById(R.id.origin_tv_name_info);
            shapeView = rootView.findViewById(R.id.origin_enter_room_shape);
        } else if (rankNotice.iEffectType == 2) {
            rootView = LayoutInflater.from(context).inflate(R.layout.enter_room_new_vertical_item, null, false);
            exitOffset = (int) context.getResources().getDimension(R.dimen.living_dp_463);
            lottieView = rootView.findViewById(R.id.new_enter_room_lottie_view);
            avatarView = rootView.findViewById(R.id.new_iv_avatar);
            rankInfoView = rootView.findViewById(R.id.new_tv_rank_info);
            nameInfoView = rootView.findViewById(R.id.new_tv_name_info);
            shapeView = rootView.findViewById(R.id.new_enter_room_shape);
        }

        // Margins by slot: positions 1 and 3 push the banner 140dp down from the top, position 2
        // lifts it 85dp from the bottom, and any other position gets no margin.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (position == 1) {
            layoutParams.setMargins(0, DensityUtil.dip2px(context, 140F), 0, 0);
        }else if (position == 2) {
            layoutParams.setMargins(0, 0, 0, DensityUtil.dip2px(context, 85F));
        }else if (position == 3) {
            layoutParams.setMargins(0, DensityUtil.dip2px(context, 140F), 0, 0);
        }
        rootView.setLayoutParams(layoutParams);
        container.addView(rootView);
        // Added hidden; the animator's start callback makes it visible, so nothing shows before
        // start is called.
        rootView.setVisibility(View.GONE);
        lottieView.setFillAfter(true);
        // Only builds the animator set; it runs when start is called.
        playEnterAnimation(rankNotice);
    }

    /**
     * The enter step slides from the right screen edge to 0 in 500ms. After a pause, the banner
     * drifts right by overlapOffset in 250ms, then exits left to -exitOffset in 125ms.
     */
    public void playEnterAnimation(NewUserEnterRoomNotice rankNotice) {
        //入场动画
        ValueAnimator enterAnimator = ObjectAnimator.ofFloat(rootView, "translationX", screenWidth, 0).setDuration(500);
        //停留
        ValueAnimator stayAnimator = ObjectAnimator.ofFloat(rootView, "translationX", 0, overlapOffset).setDuration(250);
        // The pause is iEffectShowTime seconds; for example, 3 gives 500 + 3000 + 250 + 125 =
        // 3875ms for the whole run.
        stayAnimator.setStartDelay(rankNotice.iEffectShowTime * 1000);
        //离场动画
        ValueAnimator exitAnimator = ObjectAnimator.ofFloat(rootView, "translationX", overlapOffset, -exitOffset).setDuration(125);

        animatorSet = new AnimatorSet();
        animatorSet.playSequentially(enterAnimator, stayAnimator, exitAnimator);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Cleared here so a later run of the same set can report finish again.
                effectFinished = false;
                rootView.setVisibility(View.VISIBLE);
                if (listener != null) {
                    listener.show();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // End and cancel perform the same cleanup; the flag check lets only the first of
                // them notify the listener.
                rootView.setVisibility(View.GONE);
                lottieView.cancelAnimation();
                if (listener != null && !effectFinished) {
                    effectFinished = true;
                    listener.onEffectFinished();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                rootView.setVisibility(View.GONE);
                lottieView.cancelAnimation();
                if (listener != null && !effectFinished) {
                    effectFinished = true;
                    listener.onEffectFinished();
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }


    public void start() {
        // The context is cast to Activity, so the container must belong to an Activity; if that
        // Activity is finishing, the run is skipped entirely.
        if (CommonViewUtil.isActivityFinished((Activity) context)) {
            return;
        }
        animatorSet.start();
    }

    /**
     * Fills every view for one notice; the event's data must be a NewUserEnterRoomNotice. This
     * method does not start the animation.
     */
    public void showEnterRoomEvent(EnterRoomMessageEvent event) {
        NewUserEnterRoomNotice vEnterRank = (NewUserEnterRoomNotice) event.getData();
        int iRankType = vEnterRank.getIRankType();
        int iRank = vEnterRank.getIRank();
        String sAvatarUrl = vEnterRank.getSAvatarUrl();
        String sNick = vEnterRank.getSNick();
        effectType = vEnterRank.iEffectType;
        String rankZh = "";
        String rankEn = "";
        // Scans the localized rank names: the entry keyed "1033" is kept in rankEn as a fallback,
        // and the entry matching the app language goes into rankZh and ends the scan.
        if (vEnterRank.mRankName != null && !vEnterRank.mRankName.isEmpty()) {
            for (Map.Entry<String, String> entry : vEnterRank.mRankName.entrySet()) {
                String key = entry.getKey();
                String language = LanguageUtil.getAppLanguageId();
                if (key.equalsIgnoreCase("1033")) {
                    rankEn = entry.getValue();
                }

                if (key.equalsIgnoreCase(language)) {
                    rankZh = entry.getValue();
                    break;
                }
            }
        }
        String sVerticalUrlApp = vEnterRank.getSVerticalUrlApp();

        if (!CommonUtil.isNullOrEmpty(sAvatarUrl)) {
            ImageLoadManager.getInstance().with(context).placeHolder(R.drawable.face).url(sAvatarUrl).into(avatarView);
        }

        // Appends the suffix to the rank number; for example, iRank 2 gives "2nd" and iRank 12
        // gives "12th".
        String orderString = getOrdinalSuffix(iRank);
        StringBuilder contentBuilder = new StringBuilder("");
        contentBuilder.append(iRank).append(orderString);


        // 旧的排行榜
        if (effectType == 1) {


            // Empty for rank types outside 1–4, which makes rankInfoString empty as well.
            String template = getRankTypeTemplate(iRankType);


            // Types 2 and 3 use a template that takes a name and the ordinal, where the name is
            // the country or the official label. Every other type formats only the ordinal.
            if (iRankType == 2) {
                countryName = getCountryName(vEnterRank.getSCountry());
                rankInfoString = String.format(template, countryName, contentBuilder.toString());
            } else if (iRankType == 3) {
                countryName = ResourceUtils.getContextString(context, R.string.official_lable);
                rankInfoString = String.format(template, countryName, contentBuilder.toString());
            } else if (iRankType == 4) {
                countryName = "";
                rankInfoString = String.format(template, contentBuilder.toString());
            } else {
                countryName = "";
                rankInfoString = String.format(template, contentBuilder.toString());
            }

        } else if (effectType == 2) {
            // For the newer layout nothing is coloured. The line is new_top_rank filled with the
            // ordinal and the app-language rank name, or with rankEn when the localized name is
            // empty; it stays empty when both are empty.
            countryName = "";
            rankInfoString = "";
            if (!CommonUtil.isNullOrEmpty(rankZh)) {
                String formatString = ResourceUtils.getString(R.string.new_top_rank);
                rankInfoString = CommonUtil.formatString(formatString, contentBuilder.toString(), rankZh);
            }
            if (CommonUtil.isNullOrEmpty(rankZh) && !CommonUtil.isNullOrEmpty(rankEn)) {
                // 取英文的排行榜
                String formatString = ResourceUtils.getString(R.string.new_top_rank);
                rankInfoString = CommonUtil.formatString(formatString, contentBuilder.toString(), rankEn);
            }

        }

        if (nameText == null) {
            nameText = new SpannableStringBuilder();
        }

        if (rankInfoText == null) {
            rankInfoText = new SpannableStringBuilder();
        }
        // The nick is the prefix of the string, so nickStart is 0 for any non-null nick, and the
        // span below colours just the nick.
        String format = sNick + ResourceUtils.getString(R.string.enter_story);
        int nickStart = format.indexOf(sNick);
        nameText.clear();
        nameText.clearSpans();
        rankInfoText.clear();
        rankInfoText.clearSpans();
        nameText.append(format);
        rankInfoText.append(rankInfoString);
        // Colours the first occurrence of the country or the official label in the rank line; this
        // step is skipped for effect type 2 and rank type 4, where countryName is empty.
        if (!CommonUtil.isNullOrEmpty(countryName)) {
            int start = rankInfoString.indexOf(countryName);
            if (start >= 0) {
                rankInfoText.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color._fea131)), start, start + countryName.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }
        if(nickStart >=0){
            nameText.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color._00ceff)), nickStart, nickStart + sNick.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }

        nameInfoView.setText(nameText);
        rankInfoView.setText(rankInfoText);

        // Only the older layout gets a border colour that depends on rank.
        if(effectType == 1){
            shapeView.setBorderColor(getBorderColor(iRank,iRankType));
        }

        // A downloaded Lottie effect is preferred when its files exist; otherwise the static rank
        // drawable is shown.
        if (!CommonUtil.isNullOrEmpty(sVerticalUrlApp)) {
            final GiftAnimationEffectPath effectPath = GiftEffectResourceMgr.getInstance().getAnimationPath( sVerticalUrlApp);
            if (effectPath.isFileExist()) {
                lottieView.setBackgroundResource(0);
                lottieView.setResource(effectPath.json, effectPath.imagesFolder);
                LogUtil.log("EnterRoomRankVerticalEffectView", "isFileExist=true");
            } else {
                // In this branch the drawable is passed on even when getRankDrawable returns null,
                // whereas the branch below returns early and leaves the previous image in place.
                Drawable drawable = getRankDrawable(iRank, iRankType);
                lottieView.setImageDrawable(drawable);
            }
        } else {
            Drawable drawable = getRankDrawable(iRank, iRankType);
            if (drawable == null) {
                return;
            }
            lottieView.setImageDrawable(drawable);
        }
    }

    /**
     * Picks the static badge from layout, rank type and rank. For example, effect type 1 with rank
     * type 2 and rank 7 gives the 1–10 badge, while effect type 1 with rank type 4 and rank 5
     * gives null. Effect type 2 with rank type 5 gives the top-1 or top-2 badge for ranks 1 and 2,
     * and the top-3 badge for every other rank.
     */
    private Drawable getRankDrawable(int iRank,int iRankType) {

        if(effectType == 1){
            if(iRankType >= 1 && iRankType < 4){
                if(iRank == 1){
                    return ResourceUtils.getDrawable(context, R.drawable.beauty_enter_rank_1);

                }else if(iRank == 2){
                    return ResourceUtils.getDrawable(context, R.drawable.beauty_enter_rank_2);

                }else if(iRank == 3){
                    return ResourceUtils.getDrawable(context, R.drawable.beauty_enter_rank_3);
                }else{
                    return ResourceUtils.getDrawable(context, R.drawable.beauty_enter_rank_1_10);
                }
            }else if(iRankType == 4){
                if(iRank == 1){
                    return ResourceUtils.getDrawable(context, R.drawable.enter_effect_top_1);
                }else if(iRank == 2){
                    return ResourceUtils.getDrawable(context, R.drawable.enter_effect_top_2);
                }else if(iRank == 3){
                    return ResourceUtils.getDrawable(context, R.drawable.enter_effect_top_3);
                }
            }
        }else if(effectType == 2){
            if(iRankType == 5){
                if(iRank == 1){
                    return ResourceUtils.getDrawable(context, R.drawable.enter_room_vip_top_1);
                }else if(iRank == 2){
                    return ResourceUtils.getDrawable(context, R.drawable.enter_room_vip_top_2);
                }else {
                    return ResourceUtils.getDrawable(context, R.drawable.enter_room_vip_top_3);
                }
            }
        }



        return null;
    }

    /**
     * Rank types 2 and 3 share one template; any type outside 1–4 returns an empty string.
     */
    private String getRankTypeTemplate(int iRankType) {
        if (iRankType == 1) {
            return ResourceUtils.getString(R.string.top);
        } else if (iRankType == 2) {
            return ResourceUtils.getString(R.string.guard_rank);
        } else if(iRankType == 3){
            return ResourceUtils.getString(R.string.guard_rank);
        }else if(iRankType == 4){
            return ResourceUtils.getString(R.string.enter_story_level);
        }
        return "";
    }

    /**
     * Looks up a string resource by a name built from the code; for example, "US" becomes
     * "country_us". Null or empty codes give an empty name.
     */
    private String getCountryName(String countryCode) {
        if (CommonUtil.isNullOrEmpty(countryCode)) {
            return "";
        }

        return ResourceUtils.getStringByName(context, "country_" + countryCode.toLowerCase());
    }

    /**
     * Types 1–3 pick a colour by rank, with one colour shared by all ranks above 3; type 4 uses
     * white; any other type falls back to the ranks-above-3 colour.
     */
    public int getBorderColor(int iRank,int iRankType){
        if(iRankType >= 1 && iRankType < 4){
            if(iRank == 1){
                return Color.parseColor("#FFC000");

            }else if(iRank == 2){
                return Color.parseColor("#9DB4DC");
            }else if(iRank == 3){
                return Color.parseColor("#E6A984");
            }else{
               return Color.parseColor("#85D4F4");
            }
        }else if(iRankType == 4){
           return Color.parseColor("#ffffff");

        }
        return Color.parseColor("#85D4F4");
    }

    public void setListener(IEnterRoom listener) {
        this.listener = listener;
    }

    /**
     * Cancelling a running set triggers the listener's cancel and end callbacks, which hide the
     * view and report finish once.
     */
    public void cancel() {
        if(animatorSet != null && animatorSet.isRunning()){
            animatorSet.cancel();
        }
    }


    /**
     * Ranks ending in 11, 12 or 13 get "th" before the last-digit checks run, so 11 gives "11th"
     * but 21 gives "21st". Values below 1 match no branch, so 0 or -5 return an empty suffix.
     */
    private String getOrdinalSuffix(int iRank) {

        if (iRank % 100 >= 11 && iRank % 100 <= 13) {
            return "th";
        } else if (iRank % 10 == 1) {
            return "st";
        } else if (iRank % 10 == 2) {
            return "nd";
        } else if (iRank % 10 == 3) {
            return "rd";
        } else if (iRank >= 4) {
            return "th";
        }
        return "";
    }
}
