/*
 * Holds client-side state for a treasure-chest panel: a list of box task records, chest and
 * opening counters, and a countdown index into that list. The countdown index starts at -1,
 * meaning unset. The first setCountDownIndex call fixes it, and only resetCountDownIndex clears
 * it. getCurrentCountDownBox reads the list through this index. setRecordEnterFloatingTime also
 * copies the index into recordCurrentTreasurePosition.
 */
package com.dallevex.nimo.repository.living_room.bean;

import com.calnorel.wup.nimobase.BoxTaskUserInfo;

import java.util.ArrayList;

public class LivingTreasureBean {

    private long recordEnterFloatingTime;
    private int recordCurrentTreasurePosition;
    public boolean hasSpecialBox;
    public String mSpecialBoxItemName;

    private ArrayList<BoxTaskUserInfo> boxTaskUserInfoList;

    private long lUid = 0;
    private int iBoxListSize = 0;

    public int chestCount = 0;
    public int unFinishedCount = 0;
    public int openedCount = 0;

    private int currentCountdownPosition = -1;

    /** 点击打开宝箱的位置 */
    private int clickPos;
    /** 价格类型 */
    private int priceType;

    public long getRecordEnterFloatingTime() {
        return recordEnterFloatingTime;
    }

    public void setRecordEnterFloatingTime(long recordEnterFloatingTime) {
        this.recordEnterFloatingTime = recordEnterFloatingTime;
        // Copies the countdown index at the moment the time is recorded, so the recorded position
        // is -1 if no countdown box has been chosen yet.
        setRecordCurrentTreasurePosition(this.currentCountdownPosition);
    }

    public int getRecordCurrentTreasurePosition() {
        return recordCurrentTreasurePosition;
    }

    public void setRecordCurrentTreasurePosition(int recordCurrentTreasurePosition) {
        this.recordCurrentTreasurePosition = recordCurrentTreasurePosition;
    }

    public ArrayList<BoxTaskUserInfo> getBoxTaskUserInfoList() {
        return boxTaskUserInfoList;
    }

    public void setBoxTaskUserInfoList(ArrayList<BoxTaskUserInfo> boxTaskUserInfoList) {
        this.boxTaskUserInfoList = boxTaskUserInfoList;
    }

    public long getlUid() {
        return lUid;
    }

    public void setlUid(long lUid) {
        this.lUid = lUid;
    }

    public int getiBoxListSize() {
        return iBoxListSize;
    }

    public void setiBoxListSize(int iBoxListSize) {
        this.iBoxListSize = iBoxListSize;
    }

    /** 宝箱是否全部打开 */
    public boolean isAllChestOpened() {
        // True only when openedCount is exactly 6. The count is a public field kept up to date by
        // callers.
        return openedCount == 6;
    }

    /** 任务是否全部完成 */
    public boolean isAllTaskCompleted(){
        // True only when chestCount is exactly 6.
        return chestCount == 6;
    }
    
    public int getCurrentCountDownIndex() {
        return currentCountdownPosition;
    }

    public void resetCountDownIndex() {
        currentCountdownPosition = -1;
    }

    public void setCountDownIndex(int position) {
        // The first call wins. After a reset to -1, setCountDownIndex(2) stores 2, and a later
        // setCountDownIndex(4) leaves it at 2.
        if (currentCountdownPosition == -1) {
            currentCountdownPosition = position;
        }
    }

    public BoxTaskUserInfo getCurrentCountDownBox() {
        // Returns null while the index is -1 or the list is unset. Otherwise it returns the list
        // element at the stored index.
        if (currentCountdownPosition >= 0 && boxTaskUserInfoList != null) {
            return boxTaskUserInfoList.get(currentCountdownPosition);
        }
        return null;
    }

    public BoxTaskUserInfo getCurrentCountDownBoxByZero() {
        // Ignores the countdown index and returns the first list element, or null for a null or
        // empty list.
        if (boxTaskUserInfoList != null && boxTaskUserInfoList.size() > 0) {
            return boxTaskUserInfoList.get(0);
        }
        return null;
    }

    public int getClickPos() {
        return clickPos;
    }

    public void setClickPos(int clickPos) {
        this.clickPos = clickPos;
    }

    public int getPriceType() {
        return priceType;
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }
}
