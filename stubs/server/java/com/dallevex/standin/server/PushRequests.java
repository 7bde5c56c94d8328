/*
 * Server stand-in (see README, "Stand-ins" and "Servers"): the push settings that the stand-in of
 * the app's servers answers. Not the app's code; it runs on this machine only.
 */
package com.dallevex.standin.server;

import com.calnorel.wup.nimo_buss.BaseParam;
import com.calnorel.wup.nimo_buss.OnOrOffParam;
import com.calnorel.wup.nimo_buss.SwitchStatusParam;
import com.calnorel.wup.nimo_buss.SwitchStatusView;
import com.calnorel.wup.push_api.BindParam;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * WUP nimojavaui.getSwitchStatus and onOrOff: the push switches of the request's user, kept in its
 * profile settings (users.json "profile": "pushSwitch.{type}" is 1 on or -1 off, on while unset;
 * "pushOffAnchors" the streamers whose live alerts are off, comma separated). The types are the
 * app's: 1001 live recommendations, 1002 interactions, 1003 followed streamers live, 1005 video
 * recommendations, 1006 video likes, 1007 video comments, 1008 chat, 1009 followed messages, 1010
 * mentions; onOrOff with an anchorId turns that streamer's alerts on or off. A guest gets 1001 for
 * a change; its switches read as the defaults.
 * WUP nimojavaui.bindUserMap and unbindUserMap: a device's push token bound to its channel (sdk) and
 * to the request's user (0 for a guest), or taken away; both answer 0, an empty token 400.
 */
final class PushRequests {

    static final int ON = 1;
    static final int OFF = -1;
    static final String SWITCH_KEY = "pushSwitch.";
    static final String OFF_ANCHORS_KEY = "pushOffAnchors";

    private final DataStore data;

    private PushRequests(DataStore data) {
        this.data = data;
    }

    static void register(DataStore data, WupServants servants) {
        PushRequests requests = new PushRequests(data);
        servants.register(Requests.HOME_SERVANT, "getSwitchStatus", SwitchStatusParam.class,
                req -> requests.status(uid(req.baseParam)));
        servants.register(Requests.HOME_SERVANT, "onOrOff", OnOrOffParam.class, requests::onOrOff);
        servants.register(Requests.HOME_SERVANT, "bindUserMap", BindParam.class, requests::bind);
        servants.register(Requests.HOME_SERVANT, "unbindUserMap", BindParam.class, requests::unbind);
    }

    private static long uid(BaseParam baseParam) {
        return baseParam == null || baseParam.userId == null ? 0 : baseParam.userId.lUid;
    }

    private Integer bind(BindParam req) throws WupServants.Failure {
        if (req.registrationId == null || req.registrationId.isEmpty()) {
            throw new WupServants.Failure(Requests.CODE_BAD_REQUEST, "no token", null);
        }
        DataStore.PushBinding binding = new DataStore.PushBinding();
        binding.deviceId = req.deviceId;
        binding.sdk = req.sdk;
        binding.uid = uid(req.baseParam);
        binding.countryCode = req.countryCode;
        if (req.partialUpdateFields != null) {
            binding.updatedFields.addAll(req.partialUpdateFields);
        }
        data.bindPush(req.registrationId, binding);
        return 0;
    }

    private Integer unbind(BindParam req) throws WupServants.Failure {
        if (req.registrationId == null || req.registrationId.isEmpty()) {
            throw new WupServants.Failure(Requests.CODE_BAD_REQUEST, "no token", null);
        }
        data.unbindPush(req.registrationId);
        return 0;
    }

    private SwitchStatusView onOrOff(OnOrOffParam req) throws WupServants.Failure {
        long uid = uid(req.baseParam);
        if (uid == 0) {
            throw new WupServants.Failure(Requests.CODE_NO_LOGIN, "not logged in", null);
        }
        int state = req.status == OFF ? OFF : ON;
        if (req.anchorId > 0) {
            Set<Long> off = offAnchors(data.profile(uid));
            if (state == OFF) {
                off.add(req.anchorId);
            } else {
                off.remove(req.anchorId);
            }
            StringBuilder text = new StringBuilder();
            for (Long id : off) {
                text.append(text.length() == 0 ? "" : ",").append(id);
            }
            data.setProfile(uid, Collections.singletonMap(OFF_ANCHORS_KEY, text.toString()));
        } else {
            data.setProfile(uid, Collections.singletonMap(SWITCH_KEY + req.type, String.valueOf(state)));
        }
        return status(uid);
    }

    private SwitchStatusView status(long uid) {
        Map<String, String> profile = data.profile(uid);
        SwitchStatusView view = new SwitchStatusView();
        view.recommendPushSwitch = state(profile, 1001);
        view.interactivePushSwitch = state(profile, 1002);
        view.liveOnPushSwitch = state(profile, 1003);
        view.recommendVideoPushSwitch = state(profile, 1005);
        view.videoLikePushSwitch = state(profile, 1006);
        view.videoCommentPushSwitch = state(profile, 1007);
        view.chatPushSwitch = state(profile, 1008);
        view.followedMsgPushSwitch = state(profile, 1009);
        view.atMsgPushSwitch = state(profile, 1010);
        view.turnOffAnchorIds = new ArrayList<>(offAnchors(profile));
        return view;
    }

    private static int state(Map<String, String> profile, int type) {
        return String.valueOf(OFF).equals(profile.get(SWITCH_KEY + type)) ? OFF : ON;
    }

    private static Set<Long> offAnchors(Map<String, String> profile) {
        Set<Long> off = new LinkedHashSet<>();
        String text = profile.get(OFF_ANCHORS_KEY);
        if (text != null) {
            for (String id : text.split(",")) {
                if (!id.trim().isEmpty()) {
                    off.add(Long.parseLong(id.trim()));
                }
            }
        }
        return off;
    }
}
