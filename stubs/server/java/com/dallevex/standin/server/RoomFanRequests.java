/*
 * Server stand-in (see README, "Stand-ins" and "Servers"): the fan club requests of a room that
 * the stand-in of the app's servers answers. Not the app's code; it runs on this machine only.
 */
package com.dallevex.standin.server;

import com.calnorel.wup.nimo_buss.BadgeBaseInfoView;
import com.calnorel.wup.nimo_buss.FollowBadgeParam;
import com.calnorel.wup.nimo_buss.FollowBadgeView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * The anchors' fan clubs of fanclubs.json (anchorId, badgeName, badgeIcon, ticketGiftId: the gift
 * that joins, levels: the intimacy each level starts at, members: uid and intimacy), answered for
 * the user of the request:
 * <ul>
 * <li>WUP nimojavaui.followBadgeInfo: the club's badge, its member count and first members'
 * avatars, and the user's level, intimacy and what the next level needs (no badge for one who
 * is not a member);</li>
 * <li>WUP nimojavaui.badgeBaseInfo: the user's badge in the club (status 1 and its level) or
 * status 0.</li>
 * </ul>
 * An anchor without a club gets a view without a badge (status 0).
 */
final class RoomFanRequests {

    /** A fan club of fanclubs.json. */
    static final class FanClub {
        long anchorId;
        String badgeName = "";
        String badgeIcon = "";
        int ticketGiftId;
        List<Long> levels = new ArrayList<>();
        List<Member> members = new ArrayList<>();
    }

    static final class Member {
        long uid;
        long intimate;
    }

    /** How many member avatars a badge view carries. */
    static final int AVATARS = 3;

    private final DataStore data;
    private final List<FanClub> clubs;

    private RoomFanRequests(DataStore data, List<FanClub> clubs) {
        this.data = data;
        this.clubs = clubs;
    }

    static void register(DataStore data, WupServants servants) throws IOException {
        RoomFanRequests requests = new RoomFanRequests(data, read(new File(data.folder(), "fanclubs.json")));
        servants.register(Requests.HOME_SERVANT, "followBadgeInfo", FollowBadgeParam.class, requests::followBadge);
        servants.register(Requests.HOME_SERVANT, "badgeBaseInfo", FollowBadgeParam.class, requests::badgeBase);
    }

    private static List<FanClub> read(File file) throws IOException {
        if (!file.isFile()) {
            return new ArrayList<>();
        }
        try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            List<FanClub> list = new Gson().fromJson(reader, new TypeToken<List<FanClub>>() { }.getType());
            return list == null ? new ArrayList<>() : list;
        } catch (RuntimeException e) {
            throw new IOException(file + ": " + e.getMessage(), e);
        }
    }

    private synchronized FanClub club(long anchorId) {
        for (FanClub club : clubs) {
            if (club.anchorId == anchorId) {
                return club;
            }
        }
        return null;
    }

    private static Member member(FanClub club, long uid) {
        for (Member member : club.members) {
            if (uid != 0 && member.uid == uid) {
                return member;
            }
        }
        return null;
    }

    /** The level of an intimacy: the number of level starts it has reached (1 for the first). */
    private static int level(FanClub club, long intimate) {
        int level = 0;
        for (long start : club.levels) {
            if (intimate >= start) {
                level++;
            }
        }
        return Math.max(level, 1);
    }

    private static long uid(FollowBadgeParam param) {
        return param.baseParam == null || param.baseParam.userId == null ? 0 : param.baseParam.userId.lUid;
    }

    private FollowBadgeView followBadge(FollowBadgeParam param) {
        FollowBadgeView view = new FollowBadgeView();
        view.fanAvatar = new ArrayList<>();
        FanClub club = club(param.anchorId);
        if (club == null) {
            return view;
        }
        DataStore.Streamer streamer = data.streamer(club.anchorId);
        view.avatarUrl = streamer == null ? "" : streamer.avatar;
        view.nickName = streamer == null ? "" : streamer.nick;
        view.badgeName = club.badgeName;
        view.badgeIcon = club.badgeIcon;
        view.fanTicketGiftId = club.ticketGiftId;
        view.memberCount = club.members.size();
        for (Member fan : club.members) {
            DataStore.User user = data.user(fan.uid);
            if (user != null && view.fanAvatar.size() < AVATARS) {
                view.fanAvatar.add(user.avatar);
            }
        }
        Member member = member(club, uid(param));
        if (member != null) {
            int level = level(club, member.intimate);
            view.haveBadge = true;
            view.status = 1;
            view.level = level;
            view.nowIntimate = member.intimate;
            boolean max = level >= club.levels.size();
            view.nextLevel = max ? level : level + 1;
            view.nextNeedIntimate = max ? 0 : club.levels.get(level) - member.intimate;
        }
        return view;
    }

    private BadgeBaseInfoView badgeBase(FollowBadgeParam param) {
        BadgeBaseInfoView view = new BadgeBaseInfoView();
        FanClub club = club(param.anchorId);
        Member member = club == null ? null : member(club, uid(param));
        if (member != null) {
            int level = level(club, member.intimate);
            view.status = 1;
            view.level = level;
            view.badgeName = club.badgeName;
            view.badgeIcon = club.badgeIcon;
            view.max = club.levels.size();
            view.levelIsMax = level >= club.levels.size() ? 1 : 0;
        }
        return view;
    }
}
