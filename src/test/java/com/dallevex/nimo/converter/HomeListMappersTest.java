/*
 * Encodes a JCE struct, decodes it into a fresh instance, maps the result with WupGameDataMapper
 * or WupHomeAdsDataMapper, and checks the bean's fields. overTheWire is the shared round trip, so
 * the mappers see only what survives encoding and decoding. Both mappers are also checked to
 * return null for null input.
 */
package com.dallevex.nimo.converter;

import com.calnorel.wup.nimo_buss.AdsEntity;
import com.calnorel.wup.nimo_buss.RecommendGameEntity;
import com.dallevex.nimo.repository.home.bean.HomeAdsBean;
import com.dallevex.nimo.repository.home.bean.RecommendGameBean;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * The home list's wire structs, after a trip through the JCE codec, land in the beans whose
 * fields the home adapter reads (game row: name, category id, business type, logo; ad slots).
 */
public class HomeListMappersTest {

    /**
     * Writes sent to bytes and reads those bytes into received, then returns received. received
     * should be an empty instance of the same struct type as sent.
     */
    private static <T extends JceStruct> T overTheWire(JceStruct sent, T received) {
        JceOutputStream out = new JceOutputStream();
        sent.writeTo(out);
        received.readFrom(new JceInputStream(out.toByteArray()));
        return received;
    }

    @Test
    public void recommendedGameReachesTheFieldsTheHomeRowReads() {
        // Positional arguments. The test checks that 1001 comes back as the game id, "Arena" as
        // the name, 1 as the business type, and the logo URL. The other values are not asserted.
        RecommendGameEntity sent = new RecommendGameEntity(7, "Shooters", 3, 2, 1001, "Arena", 1,
                "https://img.example/arena.png", 1700000000L, 5, "android", "en", 2);

        RecommendGameBean bean = new WupGameDataMapper().map(overTheWire(sent, new RecommendGameEntity()));

        assertEquals(1001, bean.getGameId());
        assertEquals("Arena", bean.getGameName());
        assertEquals(1, bean.getBusinessType());
        assertEquals("https://img.example/arena.png", bean.getLogo());
    }

    @Test
    public void adSlotKeepsItsPositionsAndNullMapsToNull() {
        // Positions 2 and 9 are given in a mutable list and must come back in the same order after
        // the round trip.
        AdsEntity sent = new AdsEntity(4, "slot-home-1", new ArrayList<>(Arrays.asList(2, 9)));

        HomeAdsBean bean = new WupHomeAdsDataMapper().map(overTheWire(sent, new AdsEntity()));

        assertEquals(4, bean.getAdsSpaceType());
        assertEquals("slot-home-1", bean.getAdsSoltId());
        assertEquals(Arrays.asList(2, 9), bean.getAdsPosition());
        assertNull(new WupHomeAdsDataMapper().map(null));
        assertNull(new WupGameDataMapper().map(null));
    }
}
