/*
 * Reads display fields from a Card that holds either a live room (card type 1, first entry of
 * getLiveRoomView) or a recorded video (card type 2, first entry of getLiveVideoView). Each getter
 * checks for a null card, branches on the type, checks the list for null and reads index 0. A null
 * card, a null list or any other type gives 0 or "". getAnchorId and getSuperscriptText handle
 * only type 1, so a video card returns their defaults.
 */
package com.dallevex.nimo.living_room.ui.utils;

import com.dallevex.nimo.livingroom.utils.GameRoomUtils;
import com.calnorel.wup.nimo_buss.Card;

/**
 * 获取视频和直播的数据
 */
public class VideoAndLiveUtil {

    /**
     * A type 2 card returns 0 here even though it has a video entry.
     */
    public static long getAnchorId(Card nCard) {
        long anchorId = 0;
        if (nCard != null) {
            if (nCard.getCardType() == 1) {
                if (nCard.getLiveRoomView() != null) {
                    // Only a null list is guarded; the list must hold at least one entry for
                    // get(0), and only that first entry is read.
                    anchorId = nCard.getLiveRoomView().get(0).getAnchorId();
                }
            }
        }
        return anchorId;
    }

    /**
     * Returns "" for video cards and for anything not a live room.
     */
    public static String getSuperscriptText(Card nCard) {
        String superText = "";
        if (nCard != null) {
            if (nCard.getCardType() == 1) {
                if (nCard.getLiveRoomView() != null) {
                    superText = nCard.getLiveRoomView().get(0).getSuperscriptText();
                }
            }
        }
        return superText;
    }

    public static String getShowScreenshots(Card nCard) {
        String showScreenshots = "";
        if (nCard != null) {
            if (nCard.getCardType() == 1) {
                if (nCard.getLiveRoomView() != null) {
                    // The cover URL comes from GameRoomUtils working on the whole room entry, not
                    // from a single field as in the video branch.
                    showScreenshots = GameRoomUtils.getRoomCoverUrl(nCard.getLiveRoomView().get(0));
                }

            } else if (nCard.getCardType() == 2) {
                if (nCard.getLiveVideoView() != null) {
                    showScreenshots = nCard.getLiveVideoView().get(0).getShowScreenshots();
                }
            }
        }
        return showScreenshots;
    }

    /**
     * Live rooms give the anchor name and videos give the author, so callers get one "creator"
     * string for both kinds.
     */
    public static String getAuthorName(Card nCard) {
        String name = "";
        if (nCard != null) {
            if (nCard.getCardType() == 1) {
                if (nCard.getLiveRoomView() != null) {
                    name = nCard.getLiveRoomView().get(0).getAnchorName();
                }
            } else if (nCard.getCardType() == 2) {
                if (nCard.getLiveVideoView() != null) {
                    name = nCard.getLiveVideoView().get(0).getAuthor();
                }

            }
        }
        return name;
    }

    /**
     * Live rooms give the room theme and videos give the video title.
     */
    public static String getTitle(Card nCard) {
        String title = "";
        if (nCard != null) {
            if (nCard.getCardType() == 1) {
                if (nCard.getLiveRoomView() != null) {
                    title = nCard.getLiveRoomView().get(0).getRoomTheme();
                }
            } else if (nCard.getCardType() == 2) {
                if (nCard.getLiveVideoView() != null) {
                    title = nCard.getLiveVideoView().get(0).getTitle();
                }
            }
        }
        return title;
    }

    /**
     * Live rooms give the room type name and videos give the game name.
     */
    public static String getCategoryName(Card nCard) {
        String categoryName = "";
        if (nCard != null) {
            if (nCard.getCardType() == 1) {
                if (nCard.getLiveRoomView() != null) {
                    categoryName = nCard.getLiveRoomView().get(0).getRoomTypeName();
                }
            } else if (nCard.getCardType() == 2) {
                if (nCard.getLiveVideoView() != null) {
                    categoryName = nCard.getLiveVideoView().get(0).getGameName();
                }
            }
        }
        return categoryName;
    }

    /**
     * Live rooms report current viewers and videos report total plays; both go into the same long,
     * so callers cannot tell them apart.
     */
    public static long getViewerCount(Card nCard) {
        long playCount = 0;
        if (nCard != null) {
            if (nCard.getCardType() == 1) {
                if (nCard.getLiveRoomView() != null) {
                    playCount = nCard.getLiveRoomView().get(0).getViewerNum();
                }
            } else if (nCard.getCardType() == 2) {
                if (nCard.getLiveVideoView() != null) {
                    playCount = nCard.getLiveVideoView().get(0).getPlayNum();
                }
            }
        }
        return playCount;
    }
}
