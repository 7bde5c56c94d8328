/*
 * Server stand-in (see README, "Stand-ins" and "Servers"): the wealth families that the stand-in
 * of the app's servers answers. Not the app's code; it runs on this machine only.
 */
package com.dallevex.standin.server;

import com.calnorel.wup.wealthfamilystruct.GetWealthFamilyListReq;
import com.calnorel.wup.wealthfamilystruct.GetWealthFamilyListRsp;
import com.calnorel.wup.wealthfamilystruct.WealthFamilyInfo;
import com.calnorel.wup.wealthfamilystruct.WealthFamilyUserInfo;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * WUP nimoui.getWealthFamilyList: from the data folder's families.json, the family the user of the
 * request belongs to (one whose members hold the uid) and a page (iPage from 0, iPageSize) of the
 * other families of the request's content country; "more" 1 when further families follow; the
 * create right (iCreateFamilyAuth 1) for a uid of "creators" that belongs to no family.
 */
final class FamilyRequests {

    /** A family of families.json. */
    static final class Family {
        String id = "";
        String name = "";
        String avatar = "";
        String country = "";
        long owner;
        List<Long> members = new ArrayList<>();
        int maxMembers;
    }

    /** families.json. */
    static final class Families {
        List<Family> families = new ArrayList<>();
        List<Long> creators = new ArrayList<>();
    }

    private final DataStore data;
    private final Families families;

    private FamilyRequests(DataStore data, Families families) {
        this.data = data;
        this.families = families;
    }

    static void register(DataStore data, WupServants servants) throws IOException {
        FamilyRequests requests = new FamilyRequests(data, read(data.file("families.json")));
        servants.register(Requests.ROOM_SERVANT, "getWealthFamilyList", GetWealthFamilyListReq.class,
                requests::list);
    }

    private static Families read(File file) throws IOException {
        if (!file.isFile()) {
            return new Families();
        }
        try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            Families read = DataStore.GSON.fromJson(reader, Families.class);
            return read == null ? new Families() : read;
        } catch (RuntimeException e) {
            throw new IOException(file + ": " + e.getMessage(), e);
        }
    }

    private GetWealthFamilyListRsp list(GetWealthFamilyListReq req) {
        long uid = req.tUserId == null ? 0 : req.tUserId.lUid;
        GetWealthFamilyListRsp rsp = new GetWealthFamilyListRsp();
        rsp.vWealthFamily = new ArrayList<>();
        List<Family> others = new ArrayList<>();
        for (Family family : families.families) {
            if (uid != 0 && family.members.contains(uid)) {
                rsp.tBelongedFamily = info(family);
            } else if (req.sContentCountryCode == null || req.sContentCountryCode.isEmpty()
                    || req.sContentCountryCode.equalsIgnoreCase(family.country)) {
                others.add(family);
            }
        }
        int size = req.iPageSize > 0 ? req.iPageSize : 20;
        int from = Math.max(0, req.iPage) * size;
        for (int i = from; i < others.size() && i < from + size; i++) {
            rsp.vWealthFamily.add(info(others.get(i)));
        }
        rsp.more = from + size < others.size() ? 1 : 0;
        rsp.iCreateFamilyAuth = rsp.tBelongedFamily == null && families.creators.contains(uid) ? 1 : 0;
        return rsp;
    }

    private WealthFamilyInfo info(Family family) {
        WealthFamilyInfo info = new WealthFamilyInfo();
        info.sFamilyId = family.id;
        info.sFamilyName = family.name;
        info.sFamilyAvatar = family.avatar;
        info.sFamilyCountry = family.country;
        info.lFamilyOwnerUid = family.owner;
        info.iMaxMemberNum = family.maxMembers;
        info.iCurrentMemberNum = family.members.size();
        info.vFamilyUserInfo = new ArrayList<>();
        for (Long member : family.members) {
            WealthFamilyUserInfo user = new WealthFamilyUserInfo();
            user.lUid = member;
            DataStore.User known = data.user(member);
            if (known != null) {
                user.sUserNick = known.nick;
                user.sUserAvatar = known.avatar;
            }
            user.iMemberType = member == family.owner ? 1 : 0;
            info.vFamilyUserInfo.add(user);
        }
        return info;
    }
}
