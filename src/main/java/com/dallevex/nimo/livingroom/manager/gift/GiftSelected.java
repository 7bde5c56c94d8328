/*
 * Holds the gift panel's current selection as a singleton: the chosen gift in an observable
 * property, a send quantity, a per-gift position in that gift's list of selectable counts, and the
 * set of selected recipient uids. select updates the property and posts the gift on the message
 * bus. stepNode builds and walks the count list, and getSelectedCount reads the current count for
 * the selected gift. reset clears all of these except quantity.
 */
package com.dallevex.nimo.livingroom.manager.gift;

import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.livingroom.bean.MultiUserSelectedSet;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.living_room.bean.GiftSetNode;
import com.calnorel.wup.nimobase.GiftItem;

import huya.com.libcommon.bind.DependencyProperty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class GiftSelected {
    private long selectedId = -1;
    private DependencyProperty<GiftItem> selectedItemProperty;

    /**
     * Current count node for each gift id, so each gift keeps its own count until reset.
     */
    private HashMap<Integer, GiftSetNode> nodesByGiftId;

    private int quantity;

    /**
     * Recipient uids chosen for sending.
     */
    private final MultiUserSelectedSet<Long> selectedUids = new MultiUserSelectedSet<>();

    public long getSelectedId() {
        return selectedId;
    }

    public void setSelectedId(long selectedId) {
        this.selectedId = selectedId;
    }

    private static class SingletonHolder {
        private static final GiftSelected INSTANCE = new GiftSelected();
    }

    public static GiftSelected getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private GiftSelected() {
        nodesByGiftId = new HashMap<>();
    }

    /**
     * Created lazily; after reset the next call creates a new property, so observers of the old
     * one see no later selections.
     */
    public DependencyProperty<GiftItem> getItemProperty() {
        if (selectedItemProperty == null)
            selectedItemProperty = DependencyProperty.create();
        return selectedItemProperty;
    }

    /**
     * Returns the selected gift's current count node value, or 1 when nothing is selected, no node
     * exists yet, or the value is not positive.
     */
    public int getSelectedCount() {
        if (selectedItemProperty != null && selectedItemProperty.getPropertiesValue() != null && nodesByGiftId != null) {
            GiftItem giftItem = selectedItemProperty.getPropertiesValue();
            GiftSetNode giftSetNode = nodesByGiftId.get(giftItem.getIGiftId());
            if (giftSetNode != null && giftSetNode.val > 0)
                return giftSetNode.val;
        }
        return 1;
    }

    /**
     * Sources 2 and 3 also log show_giftshop_gift_click; giftshop_gift_click is logged for every
     * source.
     */
    public void select(GiftItem item, int source, int quantity) {
        if (selectedItemProperty == null)
            selectedItemProperty = DependencyProperty.create();
        selectedItemProperty.setPropertiesValue(item);
        this.quantity = quantity;
        NiMoMessageBus.getInstance().with("living_room_select_coin_gift", GiftItem.class).setValue(item);

        HashMap<String, String> giftMap = new HashMap<>();
        giftMap.put("gift_name", item.sGiftName);
        if(source == 2 || source == 3) {
            DataTrackerManager.getInstance().trackEventWithoutExtra("show_giftshop_gift_click", giftMap);
        }
        DataTrackerManager.getInstance().trackEventWithoutExtra("giftshop_gift_click", giftMap);
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    /**
     * The first call for a gift builds its count list and returns the head; later calls move by
     * step, where 0 stays, -1 goes to the previous node and any other value goes to the next node.
     */
    public GiftSetNode stepNode(GiftItem giftItem, int step) {
        GiftSetNode giftSetNode = nodesByGiftId.get(giftItem.getIGiftId());
        if (giftSetNode == null) {
            // The head always holds count 1, and entries of 1 in vSelectNum are skipped so it is
            // not repeated; [1, 10, 66] gives 1, 10, 66.
            giftSetNode = new GiftSetNode(1);
            nodesByGiftId.put(giftItem.getIGiftId(), giftSetNode);
            GiftSetNode preNode=giftSetNode;
            if (giftItem.getVSelectNum() != null) {
                for (int i = 0; i < giftItem.getVSelectNum().size(); i++) {
                    if (giftItem.getVSelectNum().get(i) == 1)
                        continue;
                    else {
                        // For play type 14 a first entry other than 1 overwrites the head value
                        // instead of adding a node: [5, 10] gives 5, 10.
                        if (giftItem.tGiftPlay.iPlay == 14 && i == 0) {
                            preNode.val = giftItem.getVSelectNum().get(i);
                        } else {
                            GiftSetNode node = new GiftSetNode((giftItem.getVSelectNum().get(i)));
                            node.pre = preNode;
                            preNode.next = node;
                            preNode = node;
                        }
                    }
                }
            }
        } else {
            if (giftSetNode != null) {
                if (step == 0) {
                    return giftSetNode;
                } else if (step == -1) {
                    giftSetNode = giftSetNode.pre;
                } else {
                    giftSetNode = giftSetNode.next;
                }

                // At either end the stored node is kept, so stepping past the last count returns
                // the last count again.
                if (giftSetNode != null)
                    nodesByGiftId.put(giftItem.getIGiftId(), giftSetNode);
            }
        }

        return nodesByGiftId.get(giftItem.getIGiftId());
    }

    public void reset() {
        if (nodesByGiftId != null)
            nodesByGiftId.clear();
        selectedItemProperty = null;

        selectedId = -1;

        selectedUids.clear();
    }

    /**
     * Returns a copy, which is empty when no gift is selected; the call creates the property if it
     * does not exist yet.
     */
    public List<Integer> getSelectNumList() {
        List<Integer> list = new ArrayList<>();
        GiftItem giftItem = getItemProperty().getPropertiesValue();
        if (giftItem != null) {
            ArrayList<Integer> selectNumList = giftItem.vSelectNum;
            if (selectNumList != null)
                list.addAll(selectNumList);
        }
        return list;
    }

    /**
     * Returns the live set, so changes made by callers alter the selection.
     */
    public HashSet<Long> getSelectedUids() {
        return selectedUids;
    }

    public void addUid(long uid) {
        selectedUids.add(uid);
    }

    /**
     * A uid of 0 or less leaves the selection empty.
     */
    public void selectOnlyUid(long uid) {
        selectedUids.clear();
        if (uid > 0)
            selectedUids.add(uid);
    }

    /**
     * A selected uid is removed unless it is the only one, so toggling never empties a non-empty
     * selection; an unselected uid is added.
     */
    public void toggleUid(long uid) {
        if (selectedUids.contains(uid) && selectedUids.size() != 1)
            selectedUids.remove(uid);
        else {
            selectedUids.add(uid);
        }
    }

    public boolean isUidSelected(long uid) {
        return selectedUids.contains(uid);
    }

    public int getQuantity() {
        return this.quantity;
    }

    /**
     * Selects the gift from the given source and keeps the quantity chosen so far.
     */
    public void select(GiftItem item, int source) {
        select(item, source, quantity);
    }
}
