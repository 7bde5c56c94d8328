/*
 * Builds LiveChannelListView pages of LiveRoomView rooms, passes them through the JCE codec, and
 * maps them with WupRoomListDataMapper. The room helper fills every field the assertions read,
 * deriving the theme from the anchor name and the screenshot URL from the id. The page helper
 * wraps the rooms with a PageControlView whose second argument is the room count, then encodes and
 * decodes the list. A mapper instance remembers rooms already mapped across calls. The last test
 * therefore reuses one mapper across pages and calls clearFilter before its final page.
 */
package com.dallevex.nimo.converter;

import com.calnorel.wup.nimo_buss.AnchorLabelView;
import com.calnorel.wup.nimo_buss.LiveChannelListView;
import com.calnorel.wup.nimo_buss.LiveRoomPKInfo;
import com.calnorel.wup.nimo_buss.LiveRoomView;
import com.calnorel.wup.nimo_buss.PageControlView;
import com.calnorel.wup.nimo_buss.RoomScreenshotsView;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.home.bean.RoomListBean;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A category's room list from the wire: each room lands in the RoomBean fields the room list reads
 * (id, anchor, theme, viewers, cover screenshot, labels); PK rooms go to the top row and are not
 * repeated below; a room already shown on an earlier page is dropped until the filter is cleared.
 */
public class RoomListMapperTest {

    /**
     * Each room gets the theme "<anchor> plays", one screenshot with key 2 and a URL built from
     * the id, and one "Pro" label whose sixth constructor argument, 3, is read back as the label
     * type.
     */
    private static LiveRoomView room(long id, String anchor, long viewers) {
        LiveRoomView view = new LiveRoomView();
        view.setId(id);
        view.setAnchorName(anchor);
        view.setRoomTheme(anchor + " plays");
        view.setViewerNum(viewers);
        view.setRoomScreenshots(new ArrayList<>(Arrays.asList(new RoomScreenshotsView(2, "https://img.example/" + id + ".jpg"))));
        view.setAnchorLabels(new ArrayList<>(Arrays.asList(new AnchorLabelView(5, 1, "Pro", "", 0, 3, 0L))));
        return view;
    }

    private static LiveChannelListView page(LiveRoomView... rooms) {
        LiveChannelListView list = new LiveChannelListView();
        list.setGameName("Arena");
        list.setLiveRoomViewList(new ArrayList<>(Arrays.asList(rooms)));
        // Of these arguments, the test reads rooms.length back as the page size, 4 as the page
        // count and 1 as the page index.
        list.setPageControlView(new PageControlView(40, rooms.length, 4, 1, 1));
        JceOutputStream out = new JceOutputStream();
        list.writeTo(out);
        LiveChannelListView received = new LiveChannelListView();
        // Decodes into a new instance so the mapper receives only the encoded fields.
        received.readFrom(new JceInputStream(out.toByteArray()));
        return received;
    }

    @Test
    public void roomsLandInTheFieldsTheListReads() {
        RoomListBean bean = new WupRoomListDataMapper().map(page(room(11, "Ana", 1200), room(12, "Bo", 30)));

        assertEquals(2, bean.getLiveRoomViewList().size());
        RoomBean first = bean.getLiveRoomViewList().get(0);
        assertEquals(11, first.getId());
        assertEquals("Ana", first.getAnchorName());
        assertEquals("Ana plays", first.getRoomTheme());
        assertEquals(1200, first.getViewerNum());
        assertEquals(2, first.getRoomScreenshots().get(0).getKey());
        assertEquals("https://img.example/11.jpg", first.getRoomScreenshots().get(0).getUrl());
        assertEquals("Pro", first.getAnchorLabels().get(0).getLabelName());
        assertEquals(3, first.getAnchorLabels().get(0).getAnchorLabelType());
        // The page size equals the number of rooms in the mapped list, 2 here.
        assertEquals(2, bean.getPageControlView().getPageSize());
        assertEquals(1, bean.getPageControlView().getPageIndex());
        assertEquals(4, bean.getPageControlView().getPageCount());
    }

    @Test
    public void aPageWithOnlyPkRoomsGivesTheTopRowAndNoListRooms() {
        LiveChannelListView sent = new LiveChannelListView();
        sent.setGameName("Arena");
        // One PK pair: room 13 as side A and room 14 as side B, with scores 70 and 30.
        sent.setLiveRoomPKInfos(new ArrayList<>(Arrays.asList(new LiveRoomPKInfo(room(13, "Cy", 3), room(14, "Di", 4), 70, 30))));
        // Page size 0, and no room list is set at all.
        sent.setPageControlView(new PageControlView(40, 0, 4, 1, 1));
        JceOutputStream out = new JceOutputStream();
        sent.writeTo(out);
        LiveChannelListView received = new LiveChannelListView();
        received.readFrom(new JceInputStream(out.toByteArray()));

        RoomListBean bean = new WupRoomListDataMapper().map(received);

        assertEquals(1, bean.getTopPkRoomBeanList().size());
        assertEquals(13, bean.getTopPkRoomBeanList().get(0).roomBeanA.getId());
        // With no rooms sent, the list comes back empty rather than null.
        assertTrue(bean.getLiveRoomViewList().isEmpty());
    }

    @Test
    public void pkRoomsGoOnTopAndRepeatsAreDroppedAcrossPagesUntilCleared() {
        WupRoomListDataMapper mapper = new WupRoomListDataMapper();
        // Room 11 twice, plus room 12, which is also side B of the PK pair added on the next line.
        LiveChannelListView first = page(room(11, "Ana", 1), room(12, "Bo", 2), room(11, "Ana", 1));
        first.setLiveRoomPKInfos(new ArrayList<>(Arrays.asList(new LiveRoomPKInfo(room(13, "Cy", 3), room(12, "Bo", 2), 70, 30))));

        RoomListBean bean = mapper.map(first);
        assertEquals(1, bean.getTopPkRoomBeanList().size());
        assertEquals(13, bean.getTopPkRoomBeanList().get(0).roomBeanA.getId());
        assertEquals(70, bean.getTopPkRoomBeanList().get(0).pkScoreA);
        // Only room 11 is left: room 12 is already in the PK row, and the second room 11 repeats
        // the first.
        assertEquals(1, bean.getLiveRoomViewList().size());
        assertEquals(11, bean.getLiveRoomViewList().get(0).getId());
        // 3 rooms sent, 2 dropped (one shown in the PK row, one repeated)
        assertEquals(1, bean.getPageControlView().getPageSize());

        // Same mapper, next page: room 11 was shown on the first page, so it is dropped, and only
        // room 14 is kept.
        RoomListBean next = mapper.map(page(room(11, "Ana", 1), room(14, "Di", 4)));
        assertEquals(1, next.getLiveRoomViewList().size());
        assertEquals(14, next.getLiveRoomViewList().get(0).getId());

        // After clearFilter, room 11 is no longer remembered, so it maps again as the page's only
        // room.
        mapper.clearFilter();
        RoomListBean again = mapper.map(page(room(11, "Ana", 1)));
        assertTrue(again.getLiveRoomViewList().size() == 1 && again.getLiveRoomViewList().get(0).getId() == 11);
    }
}
