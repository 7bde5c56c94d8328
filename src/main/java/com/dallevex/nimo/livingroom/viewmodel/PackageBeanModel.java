/*
 * Holds the package gift list for the living room as one shared instance and splits it into pages
 * for a gift grid. The selected gift is not kept here but on the message bus channel
 * "messagebus_package_gift_select", which getSelectedGift, selectGift, paginateGifts and
 * matchSelectedGift read or write. setGiftList must run before findGiftById or updateGiftAmount
 * return anything, and it rebuilds the id-to-amount map each time. updateGiftAmount edits one gift
 * in place and then repaginates, and a pagination of a non-empty list either points the bus
 * selection at the matching list item or clears it.
 */
package com.dallevex.nimo.livingroom.viewmodel;

import android.util.SparseArray;

import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.living_room.bean.PackageBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PackageBeanModel {

    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    private volatile static PackageBeanModel instance;

    /**
     * The same list object passed to setGiftList; updateGiftAmount and clear4 change it in place,
     * so anyone holding that reference sees those edits.
     */
    private List<PackageBean.DataBean.PackageGiftInfosViewsBean> giftInfos;
    private int pageNo = 0;
    private int pageSize = 0;
    /**
     * Gift id to amount, rebuilt from giftInfos by setGiftList and null until its first call; when
     * ids repeat, the later entry's amount wins.
     */
    private HashMap<Integer, Integer> giftAmounts;

    private PackageBeanModel() {
    }

    protected static PackageBeanModel getInstance() {
        if (instance == null) {
            synchronized (PackageBeanModel.class) {
                if (instance == null) {
                    instance = new PackageBeanModel();
                }
            }
        }
        return instance;
    }

    /**
     * Never returns null: with no selection on the bus it returns a new empty bean, so a non-null
     * result does not mean a gift is selected.
     */
    public PackageBean.DataBean.PackageGiftInfosViewsBean getSelectedGift() {
        if (NiMoMessageBus.getInstance().with("messagebus_package_gift_select",
                PackageBean.DataBean.PackageGiftInfosViewsBean.class).getValue() == null) {
            return new PackageBean.DataBean.PackageGiftInfosViewsBean();
        }

        return NiMoMessageBus.getInstance()
                .with("messagebus_package_gift_select", PackageBean.DataBean.PackageGiftInfosViewsBean.class)
                .getValue();
    }

    /**
     * Linear search returning the first bean with this id, or null when no list is set or the id
     * is absent.
     */
    public PackageBean.DataBean.PackageGiftInfosViewsBean findGiftById(int id) {
        if(giftInfos!=null){
            for (PackageBean.DataBean.PackageGiftInfosViewsBean giftInfo : giftInfos) {
                if (id==giftInfo.getGiftId()){
                    return giftInfo;
                }
            }
        }
        return null;
    }

    /**
     * Publishes the choice on the shared bus channel, where paginateGifts later reads it back to
     * check it is still in the list.
     */
    protected void selectGift(PackageBean.DataBean.PackageGiftInfosViewsBean selectedGift) {
        NiMoMessageBus.getInstance()
                .with("messagebus_package_gift_select", PackageBean.DataBean.PackageGiftInfosViewsBean.class)
                .setValue(selectedGift);
    }

    private int selectedTab;

    public int getSelectedTab() {
        return selectedTab;
    }

    public void setSelectedTab(int selectedTab) {
        this.selectedTab = selectedTab;
    }

    public HashMap<Integer, Integer> getGiftAmounts() {
        return giftAmounts;
    }

    /**
     * Empties both collections in place but keeps them non-null, so findGiftById then returns null
     * and updateGiftAmount returns an empty page array.
     */
    public void clear4() {
        if (giftAmounts != null) {
            giftAmounts.clear();
        }
        if (giftInfos != null) {
            giftInfos.clear();
        }
    }

    /**
     * The list must be non-null, since the loop iterates it without a check.
     */
    protected void setGiftList(List<PackageBean.DataBean.PackageGiftInfosViewsBean> giftInfos) {
        this.giftInfos = giftInfos;
        if (giftAmounts == null) {
            giftAmounts = new HashMap<>();
        }
        giftAmounts.clear();
        for (PackageBean.DataBean.PackageGiftInfosViewsBean giftInfosP : giftInfos) {
            giftAmounts.put(giftInfosP.getGiftId(), giftInfosP.getAmount());
        }

    }

    /**
     * Returns null only when no list was set; otherwise it returns fresh pages whether or not
     * giftId was found.
     */
    protected SparseArray<List<PackageBean.DataBean.PackageGiftInfosViewsBean>> updateGiftAmount(int giftId, int amount, boolean vertical) {
        if (giftInfos == null)
            return null;

        int index = 0;
        while (index < giftInfos.size()) {
            PackageBean.DataBean.PackageGiftInfosViewsBean bean = giftInfos.get(index);
            if (bean.getGiftId() == giftId) {
                if (bean.getSubPackageGiftViews() != null) {
                    // Trims only when amount is non-negative and below both the sub-gift count and
                    // the current amount; with 5 sub gifts, amount 5 and a new amount of 2,
                    // dropLength is 3 and the last 2 remain.
                    if (amount >= 0 && bean.getSubPackageGiftViews().size() > amount
                            && bean.getAmount() > amount) {
                        // drop the oldest entries so that only "amount" sub gifts remain
                        int dropLength = bean.getSubPackageGiftViews().size() - amount;
                        bean.getSubPackageGiftViews().subList(0, dropLength).clear();
                    }
                }
                // A positive amount replaces the count, zero removes the gift, and a negative
                // amount leaves the count as it was.
                if (amount > 0) {
                    bean.setAmount(amount);
                } else if (amount == 0) {
                    giftInfos.remove(bean);
                }
                // Stops at the first matching id, which also keeps the loop from running on after
                // a removal.
                break;
            }
            ++index;
        }
        // Rebuilds giftAmounts so the map reflects the changed or removed gift.
        setGiftList(giftInfos);
        return paginateGifts(this.giftInfos, vertical);
    }

    protected SparseArray<List<PackageBean.DataBean.PackageGiftInfosViewsBean>> paginateGifts(List<PackageBean.DataBean.PackageGiftInfosViewsBean> srcList, boolean vertical) {
        // Nine gifts per page when vertical, eight otherwise.
        int countPerPage = vertical ? 9 : 8;
        SparseArray<List<PackageBean.DataBean.PackageGiftInfosViewsBean>> giftPages = new SparseArray<>();
        final int len = srcList.size();
        // An empty list yields no pages and leaves the bus selection as it was.
        if (len == 0) {
            return giftPages;
        }

        // Ceiling division: 20 gifts at 8 per page gives 2 full pages plus 1, so 3 pages.
        final int pageCount = len % countPerPage == 0 ? len / countPerPage : len / countPerPage + 1;
        boolean foundInList = false;
        int i = 0;
        int max;
        int min;
        PackageBean.DataBean.PackageGiftInfosViewsBean selectedGift = NiMoMessageBus.getInstance()
                .with("messagebus_package_gift_select", PackageBean.DataBean.PackageGiftInfosViewsBean.class)
                .getValue();

        while (i < pageCount) {
            min = i * countPerPage;
            max = min + countPerPage;
            // The last page is cut at len: with 20 gifts at 8 per page, page 2 covers indices 16
            // to 19.
            if (max >= len) {
                max = len;
            }
            List<PackageBean.DataBean.PackageGiftInfosViewsBean> pageList = new ArrayList<>();
            while (min < max) {
                pageList.add(srcList.get(min));
                if (selectedGift != null) {
                    // After the first match no further items are compared, so the bus ends up
                    // holding the first list item with the selected id.
                    if (!foundInList) {
                        foundInList = matchSelectedGift(selectedGift, srcList.get(min));
                    }
                }
                ++min;
            }
            giftPages.put(i, pageList);
            ++i;
        }
        // the selected gift is no longer in the package, so clear the selection
        if (!foundInList) {
            NiMoMessageBus.getInstance().with("messagebus_package_gift_select",
                    PackageBean.DataBean.PackageGiftInfosViewsBean.class).setValue(null);
        }

        return giftPages;
    }

    /**
     * On an id match, swaps the bus selection for the list's own bean so later reads see its
     * current amount and sub gifts; returns whether the ids matched.
     */
    private boolean matchSelectedGift(PackageBean.DataBean.PackageGiftInfosViewsBean selectedGift, PackageBean.DataBean.PackageGiftInfosViewsBean srcItem) {
        if (selectedGift.getGiftId() == srcItem.getGiftId()) {
            NiMoMessageBus.getInstance()
                    .with("messagebus_package_gift_select", PackageBean.DataBean.PackageGiftInfosViewsBean.class)
                    .setValue(srcItem);
        }
        return selectedGift.getGiftId() == srcItem.getGiftId();
    }

    public List<PackageBean.DataBean.PackageGiftInfosViewsBean> getGiftInfos() {
        return giftInfos;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
    /**
     * True only when status equals 64 exactly, not when that value is combined with other bits.
     */
    public boolean hasFlag(long status) {
        return 64 == status;
    }

    /**
     * Id of the gift whose pop-in animation ran last; a grid plays the animation only when the
     * selected gift differs from it. 0 before any gift was animated.
     */
    private int lastAnimatedGiftId;
    /**
     * How many of the selected package gift one send uses, as set on the gift's counter.
     */
    private int sendCount = 1;

    public int getLastAnimatedGiftId() {
        return lastAnimatedGiftId;
    }

    public void setLastAnimatedGiftId(int lastAnimatedGiftId) {
        this.lastAnimatedGiftId = lastAnimatedGiftId;
    }

    public int getSendCount() {
        return sendCount;
    }

    public void setSendCount(int sendCount) {
        this.sendCount = sendCount;
    }
}
