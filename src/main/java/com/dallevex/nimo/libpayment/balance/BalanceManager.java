/*
 * Caches the user's wallet balances in one lazily created shared instance, refreshes them from the
 * server through BalanceHelper, and pushes every change to registered BalanceUpdateListeners.
 * Server data enters through loadBalance and loadCommission and goes into the update methods,
 * which skip null, negative or unchanged values. The cost and add methods change the cached
 * numbers locally. Each balance has its own lock for writes. The listener list's lock guards both
 * registration and every notification loop, so listener callbacks run while that lock is held.
 */
package com.dallevex.nimo.libpayment.balance;

import com.dallevex.nimo.libpayment.listener.BalanceUpdateListener;
import com.dallevex.nimo.libpayment.listener.ResponseListener;
import com.dallevex.nimo.libpayment.server.bean.BalanceGemstoneV3Bean;
import com.dallevex.nimo.libpayment.server.bean.BalanceOperativeV3Bean;
import com.dallevex.nimo.libpayment.server.bean.ChargeBalanceDataBean;
import com.dallevex.nimo.libpayment.server.bean.CommissionBalanceDataBean;
import com.dallevex.nimo.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public final class BalanceManager {

    /**
     * Created on the first getInstance call and shared from then on.
     */
    private static BalanceManager mInstance;

    private long mDiamond;                              //钻石
    private long mRDiamond;                             //R钻钻
    private long mChips;
    private long mGemStore;                             //宝石
    private long mCoin;                                 //星币
    private long mFCoin;
    /**
     * loadBalance fills this from the response's bonus balance, through updateOperative.
     */
    private long mOperativeBalance;                                    //返点佣金余额
    private BalanceGemstoneV3Bean mBalanceGemstoneV3Bean;

    private BalanceOperativeV3Bean mBalanceOperativeV3Bean;
    /**
     * Held as the string the commission response carries. It starts at "0", so clearBalance sends
     * no commission notice when no commission was ever loaded.
     */
    private String mCommissionBalance = "0";                    //公会主播返点佣金余额

    /**
     * One lock per balance, so writes to different balances do not block each other. The getters
     * read the fields without taking any lock.
     */
    private final Object DIAMOND_LOCK = new Object();
    private final Object R_DIAMOND_LOCK = new Object();
    private final Object GEM_LOCK = new Object();
    private final Object COIN_LOCK = new Object();
    private final Object FCOIN_LOCK = new Object();
    private final Object CHIPS_LOCK = new Object();
    private final Object COMMISSION_LOCK = new Object();
    private final Object OPERATIVE_LOCK = new Object();
    private final Object GESMSTION_RESPONSE_LOCK = new Object();
    private final Object OPERATIVE_RESPONSE_LOCK = new Object();

    /**
     * Guarded by its own monitor. Each notify method loops over it while holding that monitor, so
     * a callback must not add or remove listeners during the loop.
     */
    private final List<BalanceUpdateListener> mBalanceListeners = new ArrayList<>();

    private BalanceManager() {
    }

    /**
     * The null check runs once outside and once inside the class lock, so only one instance is
     * created even when the first calls race.
     */
    public static BalanceManager getInstance() {
        if (mInstance == null) {
            synchronized (BalanceManager.class) {
                if (mInstance == null) {
                    mInstance = new BalanceManager();
                }
            }
        }
        return mInstance;
    }

    public long getDiamond() {
        return mDiamond;
    }

    public long getRDiamond() {
        return mRDiamond;
    }

    public long getChips(){ return mChips;}

    public long getGemStore() {
        return mGemStore;
    }

    public long getCoin() {
        return mCoin;
    }

    public long getFCoin(){return mFCoin;}

    public String getCommissionBalance() {
        return mCommissionBalance;
    }

    public long getmOperativeBalance() {
        return mOperativeBalance;
    }

    /**
     * Null is ignored. A listener already present (by equals) is not added a second time, so it
     * gets each notification only once.
     */
    public void addOnBalanceUpdateListener(BalanceUpdateListener listener) {
        if (listener != null) {

            synchronized (mBalanceListeners) {
                if (!mBalanceListeners.contains(listener)) {
                    mBalanceListeners.add(listener);
                }
            }
        }
    }

    public void removeOnBalanceUpdateListener(BalanceUpdateListener listener) {
        if (listener != null) {
            synchronized (mBalanceListeners) {
                mBalanceListeners.remove(listener);
            }
        }
    }

    /**
     * Treats the response as usable only when the code is 200 and the diamond, coin, R-diamond,
     * gem and bonus parts are all present. If any of those is missing, listeners get a failure
     * message, and the missing parts are logged.
     */
    public void loadBalance() {
        BalanceHelper.loadBalance(new ResponseListener<ChargeBalanceDataBean>() {
            @Override
            public void onResponse(int responseCode, ChargeBalanceDataBean response) {
                LogUtil.e("BalanceManager", "Balance BalanceManager : onResponse responseCode : "+responseCode);
                if (responseCode == 200 && response != null && response.getDiamondBalance() != null
                        && response.getCoinBalance() != null && response.getRDiamondBalance() != null
                        && response.getGemBalance() != null && response.getBonusBalance() != null) {

                    updateBalance(
                            response.getDiamondBalance().getUsableBalance(),
                            response.getRDiamondBalance().getUsableBalance(),
                            response.getGemBalance().getUsableBalance(),
                            response.getCoinBalance().getUsableBalance(),
                            response.getBonusBalance().getUsableBalance(),
                            response.getChipsBalance() != null ? response.getChipsBalance().getUsableBalance() : mChips,
                            response.getfCoinBean() != null ? response.getfCoinBean().getUsableBalance() : mFCoin
                    );
                    // The gem and bonus parts are stored as the gemstone and operative beans.
                    updateBalanceBean(response.getGemBalance(), response.getBonusBalance());
                } else {
                    notifyBalanceUpdateFailed("load balance from network failed!");
                    printLog(response);

                }
            }
        });
    }

    /**
     * Logs each missing required part on its own line. Chips and f-coin are not checked, because
     * loadBalance does not require them.
     */
    private void printLog(ChargeBalanceDataBean response){
        if(response == null){
            LogUtil.e("BalanceManager", "Balance BalanceManager : onResponse null");
        } else {
            if(response.getDiamondBalance() == null){
                LogUtil.e("BalanceManager", "Balance BalanceManager : getDiamondBalance null");
            }
            if(response.getCoinBalance() == null) {
                LogUtil.e("BalanceManager", "Balance BalanceManager : getCoinBalance null");
            }
            if( response.getRDiamondBalance() == null) {
                LogUtil.e("BalanceManager", "Balance BalanceManager : getRDiamondBalance null");
            }
            if(response.getGemBalance() == null) {
                LogUtil.e("BalanceManager", "Balance BalanceManager : getGemBalance null");
            }
            if(response.getBonusBalance() == null) {
                LogUtil.e("BalanceManager", "Balance BalanceManager : getBonusBalance null");
            }
        }
    }

    /**
     * Listeners hear the changes in argument order: diamond, R-diamond, gem, coin, operative,
     * chips, f-coin. Only values that actually changed fire. For example, if diamond stays 10 and
     * coin goes from 5 to 8, only onCoinUpdated(8) fires.
     */
    public void updateBalance(long diamond, long rDiamond, long gemStore, long coin, long commission, long chips, long fcoin) {
        updateDiamond(diamond);
        updateRDiamond(rDiamond);
        updateGemStore(gemStore);
        updateCoin(coin);
        updateOperative(commission);
        updateChips(chips);
        updateFCoin(fcoin);
    }

    public void updateBalanceBean(BalanceGemstoneV3Bean balanceGemstoneV3Bean, BalanceOperativeV3Bean balanceOperativeV3Bean) {
        updateBalanceGemstoneBean(balanceGemstoneV3Bean);
        updateBalanceOperativeBean(balanceOperativeV3Bean);
    }

    /**
     * Reads mDiamond for the change check outside the lock. With mDiamond at 50: updateDiamond(50)
     * and updateDiamond(-1) do nothing, while updateDiamond(30) stores 30 and notifies with 30.
     */
    public void updateDiamond(long diamond) {
        if (diamond >= 0 && diamond != mDiamond) {
            synchronized (DIAMOND_LOCK) {
                mDiamond = diamond;
            }
            notifyDiamondChange();
        }
    }

    public void updateRDiamond(long rDiamond) {
        if (rDiamond >= 0 && rDiamond != mRDiamond) {
            synchronized (R_DIAMOND_LOCK) {
                mRDiamond = rDiamond;
            }
            notifyRDiamondChange();
        }
    }

    public void updateCoin(long coin) {
        if (coin >= 0 && coin != mCoin) {
            synchronized (COIN_LOCK) {
                mCoin = coin;
            }
            notifyCoinChange();
        }
    }

    /**
     * Private, so chips change only through updateBalance, clearBalance or costChips.
     */
    private void updateChips(long chips){
        if (chips >= 0 && chips != mChips) {
            synchronized (CHIPS_LOCK) {
                mChips = chips;
            }
            notifyChipsChange();
        }
    }

    /**
     * Unlike the other update methods, this one notifies while still holding FCOIN_LOCK, so f-coin
     * listeners run under both that lock and the listener-list lock.
     */
    private void updateFCoin(long fcoin) {
        if (fcoin >= 0 && fcoin != mFCoin) {
            synchronized (FCOIN_LOCK) {
                mFCoin = fcoin;
                notifyFCoinChange();
            }
        }
    }

    public void updateGemStore(long gemStore) {
        if (gemStore >= 0 && gemStore != mGemStore) {
            synchronized (GEM_LOCK) {
                mGemStore = gemStore;
            }
            notifyGemStoreChange();
        }
    }

    public void updateOperative(long operative) {
        if (operative >= 0 && operative != mOperativeBalance) {
            synchronized (OPERATIVE_LOCK) {
                mOperativeBalance = operative;
            }
            notifyOperativeChange();
        }
    }

    /**
     * Compares by string content, so "100" replacing "100" sends no notice. Null is ignored.
     */
    public void updateCommission(String commission) {
        if (commission != null && !commission.equals(mCommissionBalance)) {
            synchronized (COMMISSION_LOCK) {
                mCommissionBalance = commission;
            }
            notifyCommissionChange();
        }
    }

    /**
     * Stores the bean even when it is null but notifies only for a non-null one, so clearBalance
     * drops the bean without telling anyone.
     */
    public void updateBalanceGemstoneBean(BalanceGemstoneV3Bean rsp){
        synchronized (GESMSTION_RESPONSE_LOCK) {
            mBalanceGemstoneV3Bean = rsp;
        }

        if(rsp != null){
            notifyBalanceGemstoneRsp();
        }
    }

    public void updateBalanceOperativeBean(BalanceOperativeV3Bean rsp){
        synchronized (OPERATIVE_RESPONSE_LOCK) {
            mBalanceOperativeV3Bean = rsp;
        }

        if(rsp != null){
            notifyBalanceOperativeRsp();
        }
    }

    /**
     * Subtracts but never goes below zero. With 30 in the balance, a cost of 20 leaves 10, and a
     * cost of 50 leaves 0. Unlike updateDiamond, it notifies even when the value did not change,
     * for example for a cost of 0.
     */
    public void costDiamond(long diamond) {
        synchronized (DIAMOND_LOCK) {
            if (mDiamond < diamond) {
                mDiamond = 0;
            } else {
                mDiamond -= diamond;
            }
        }
        notifyDiamondChange();
    }

    /**
     * Clamps at zero and always notifies, the same as costDiamond.
     */
    public void costRDiamond(long rDiamond) {
        synchronized (R_DIAMOND_LOCK) {
            if (mRDiamond < rDiamond) {
                mRDiamond = 0;
            } else {
                mRDiamond -= rDiamond;
            }
        }
        notifyRDiamondChange();
    }

    /**
     * Clamps at zero and always notifies, the same as costDiamond.
     */
    public void costCoin(long coin) {
        synchronized (COIN_LOCK) {
            if (mCoin < coin) {
                mCoin = 0;
            } else {
                mCoin -= coin;
            }
        }
        notifyCoinChange();
    }

    /**
     * Clamps at zero and always notifies, the same as costDiamond. Here the notice is sent after
     * FCOIN_LOCK is released.
     */
    public void costFCoin(long fcoin) {
        synchronized (FCOIN_LOCK) {
            if (mFCoin < fcoin) {
                mFCoin = 0;
            } else {
                mFCoin -= fcoin;
            }
        }
        notifyFCoinChange();
    }

    /**
     * Clamps at zero and always notifies, the same as costDiamond.
     */
    public void costChips(long chips){
        synchronized (CHIPS_LOCK) {
            if (mChips < chips) {
                mChips = 0;
            } else {
                mChips -= chips;
            }
        }
        notifyChipsChange();
    }

    /**
     * Zero and negative amounts are ignored. Otherwise the coin balance grows, and listeners get
     * the new total.
     */
    public void addCoin(long coin) {
        if (coin > 0) {
            synchronized (COIN_LOCK) {
                mCoin += coin;
            }
            notifyCoinChange();
        }
    }

    /**
     * Each listener gets the field as it reads during the loop, not a value captured when the
     * update happened.
     */
    private void notifyDiamondChange() {
        synchronized (mBalanceListeners) {
            for (BalanceUpdateListener listener : mBalanceListeners) {
                listener.onDiamondUpdated(mDiamond);
            }
        }
    }

    private void notifyRDiamondChange() {
        synchronized (mBalanceListeners) {
            for (BalanceUpdateListener listener : mBalanceListeners) {
                listener.onRDiamondUpdated(mRDiamond);
            }
        }
    }

    private void notifyCoinChange() {
        synchronized (mBalanceListeners) {
            for (BalanceUpdateListener listener : mBalanceListeners) {
                listener.onCoinUpdated(mCoin);
            }
        }
    }

    private void notifyChipsChange() {
        synchronized (mBalanceListeners) {
            for (BalanceUpdateListener listener : mBalanceListeners) {
                listener.onChipsUpdated(mChips);
            }
        }
    }

    private void notifyFCoinChange() {
        synchronized (mBalanceListeners) {
            for (BalanceUpdateListener listener : mBalanceListeners) {
                listener.onFCoinUpdated(mFCoin);
            }
        }
    }

    private void notifyGemStoreChange() {
        synchronized (mBalanceListeners) {
            for (BalanceUpdateListener listener : mBalanceListeners) {
                listener.onGemStoreUpdated(mGemStore);
            }
        }
    }

    private void notifyOperativeChange() {
        synchronized (mBalanceListeners) {
            for (BalanceUpdateListener listener : mBalanceListeners) {
                listener.onOperativeUpdated(mOperativeBalance);
            }
        }
    }

    private void notifyCommissionChange() {
        synchronized (mBalanceListeners) {
            for (BalanceUpdateListener listener : mBalanceListeners) {
                listener.onCommissionUpdated(mCommissionBalance);
            }
        }
    }

    /**
     * Sends the same message text to every registered listener.
     */
    private void notifyBalanceUpdateFailed(String errorMessage) {
        synchronized (mBalanceListeners) {
            for (BalanceUpdateListener listener : mBalanceListeners) {
                listener.onBalanceUpdateFailed(errorMessage);
            }
        }
    }

    private void notifyBalanceGemstoneRsp(){
        synchronized (mBalanceListeners) {
            for (BalanceUpdateListener listener : mBalanceListeners) {
                listener.onGemstoneBalanceBean(mBalanceGemstoneV3Bean);
            }
        }
    }

    private void notifyBalanceOperativeRsp(){
        synchronized (mBalanceListeners) {
            for (BalanceUpdateListener listener : mBalanceListeners) {
                listener.onOperativeBalanceBean(mBalanceOperativeV3Bean);
            }
        }
    }

    /**
     * Resets every balance through its update method, so a notice fires only for values that were
     * not already zero, or "0" for commission. The two beans are set to null without any notice.
     */
    public void clearBalance(){
        updateDiamond(0);
        updateRDiamond(0);
        updateCoin(0);
        updateGemStore(0);
        updateCommission("0");
        updateOperative(0);
        updateChips(0);
        updateFCoin(0);
        updateBalanceGemstoneBean(null);
        updateBalanceOperativeBean(null);
    }

    /**
     * Only a 200 response with a body updates commission. Any other result is dropped silently,
     * and unlike loadBalance, listeners get no failure notice.
     */
    public void loadCommission() {
        BalanceHelper.loadCommission(new ResponseListener<CommissionBalanceDataBean>() {
            @Override
            public void onResponse(int responseCode, CommissionBalanceDataBean response) {
                if (responseCode == 200 && response != null) {
                    updateCommission(response.getBalance());
                }
            }
        });
    }
}
