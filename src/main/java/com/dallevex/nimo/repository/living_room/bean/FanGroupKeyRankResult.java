/*
 * Forms the data part of FanGroupKeyRankResponse: a page of KeyRankBean rows, a separate
 * personalRank row and a more flag.
 */
package com.dallevex.nimo.repository.living_room.bean;

import java.util.List;

public class FanGroupKeyRankResult {
    public boolean more;
    public KeyRankBean personalRank;
    public List<KeyRankBean> ranks;
}
