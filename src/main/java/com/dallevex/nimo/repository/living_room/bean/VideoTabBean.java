/*
 * Describes one video tab: its selection state, dot type, id, name, video list, ordering column
 * and paging control, all as public fields.
 */
package com.dallevex.nimo.repository.living_room.bean;

import com.dallevex.nimo.repository.demand.response.DemandVideoInfoBean;
import com.calnorel.wup.nimo_buss.PageControlView;

import java.util.ArrayList;

public class VideoTabBean {

    /**
     * Starts unselected; dotType and tabId start at 0 until assigned.
     */
    public boolean isSelected = false;

    public int dotType ;

    public int tabId ;

    public String tabName;

    public ArrayList<DemandVideoInfoBean> liveVideoViewList;

    public String orderColumn;
    public PageControlView pageControlView;
}
