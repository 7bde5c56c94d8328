package com.dallevex.nimo.repository.home.bean;

import com.calnorel.wup.nimo_buss.RegionListView;

/**
 * The areas answer of the HTTP config API: the same hot regions and area groups as the
 * RegionListView struct, which AreaViewDataTransform turns into the picker rows.
 */
public class AreaData extends RegionListView {
}
