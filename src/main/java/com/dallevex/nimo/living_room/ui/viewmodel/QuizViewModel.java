/*
 * Keeps a live room's quiz list, places bets and loads the user's quiz records, publishing each as
 * LiveData. loadQuiz fetches the list, and setGuessList computes each open guess's remaining
 * seconds, then starts the base class countdown for the longest one. onCountdownTick counts every
 * status-1 guess down by one and moves it to status 2 once it passes zero. Status and odds
 * broadcasts and bet responses patch the same list and re-post it, and these patches never lower a
 * status. resyncCountDown rebuilds the countdown from device time when ticks stopped arriving.
 */
package com.dallevex.nimo.living_room.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.dallevex.nimo.R;
import com.dallevex.nimo.libpayment.balance.BalanceManager;
import com.dallevex.nimo.living_room.ui.manager.LivingAutoPushManager;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.living_room.bean.BetQuizBean;
import com.dallevex.nimo.repository.living_room.bean.QueryQuizBean;
import com.dallevex.nimo.repository.living_room.bean.QuizRecordBean;
import com.dallevex.nimo.repository.living_room.model.IQuizModel;
import com.dallevex.nimo.repository.living_room.model.impl.QuizModelImpl;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.nimo_buss.AnchorGuess;
import com.calnorel.wup.nimo_buss.GuessRadioBrocastMsg;
import com.calnorel.wup.nimo_buss.GuessStatusBrocastMsg;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class QuizViewModel extends BaseFloatViewModel {

    // 竞猜列表的倒计时
    private long lastTickTime = 0L;
    // 在线竞猜
    private MutableLiveData<List<AnchorGuess>> guessList = new MutableLiveData<>();
    /**
     * Records for type 1; otherRecords takes every other type.
     */
    private MutableLiveData<QuizRecordBean.DataBean> firstRecords = new MutableLiveData<>();
    private MutableLiveData<QuizRecordBean.DataBean> otherRecords = new MutableLiveData<>();
    /**
     * Receives both request failures and non-200 record responses, the latter as a Throwable whose
     * message is the code.
     */
    private MutableLiveData<Throwable> quizError = new MutableLiveData<>();
    private IQuizModel quizModel = new QuizModelImpl();
    private CompositeDisposable disposables4 = new CompositeDisposable();
    private long roomId;
    private long anchorId;
    /**
     * Static, so every instance reads and writes the same flag; loadQuiz resets it and
     * setGuessList raises or clears it.
     */
    public static boolean hasActiveQuiz = false;
    /**
     * Set when setGuessList starts a countdown, and cleared by a tick at zero or by stopCountDown;
     * resyncCountDown acts only while it is set.
     */
    private boolean countingDown;
    /**
     * Device time in milliseconds at which the longest countdown ends.
     */
    private long countDownEndTime;

    public void loadQuiz(long anchorId, long roomId) {
        // roomId is kept for the room filter in updateGuessStatus and updateGuessOdds, and both
        // ids are kept for the reloads triggered there.
        this.roomId = roomId;
        this.anchorId = anchorId;
        // Cleared before the request so it stays false when no usable list comes back.
        hasActiveQuiz = false;
        LogUtil.e("QuizViewModel", "query quiz");
        Disposable disposable = quizModel.getQuizInfo(anchorId).subscribe(
                new Consumer<QueryQuizBean>() {
                    @Override
                    public void accept(QueryQuizBean queryQuizBean) throws Exception {
                        LogUtil.e("QuizViewModel", "query quiz success");
                        // Only a 200 response with a non-empty list that holds a guess in status
                        // 1, 2 or 3 is shown; anything else stops the countdown and posts null.
                        if (queryQuizBean != null && queryQuizBean.getCode() == 200 && queryQuizBean.getData() != null && queryQuizBean.getData().getList() != null && !queryQuizBean.getData().getList().isEmpty() && hasOpenGuess(queryQuizBean.getData().getList())) {
                            setGuessList(queryQuizBean.getData().getList(), queryQuizBean.getData().getCurrentTime());
                        } else {
                            stopCountDown();
                            guessList.setValue(null);
                        }
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtil.e("QuizViewModel", "query quiz fail");
                        stopCountDown();
                        guessList.setValue(null);
                    }
                }
        );
        disposables4.add(disposable);
    }

    private boolean hasOpenGuess(List<AnchorGuess> guessList) {
        for (int i = 0; i < guessList.size(); i++) {
            AnchorGuess guess = guessList.get(i);
            // A list whose guesses are all in other statuses counts as having nothing open.
            if (guess.getStatus() == 1 || guess.getStatus() == 2 || guess.getStatus() == 3) {
                return true;
            }
        }
        return false;
    }

    public void placeBet(long id, String item, long amount, long jackpot) {
        Disposable disposable = quizModel.placeBet(id, item, amount, jackpot).subscribe(new Consumer<BetQuizBean>() {
            @Override
            public void accept(BetQuizBean betQuizBean) throws Exception {
                if (betQuizBean != null) {
                    // The code is read outside the success checks so it is posted on the bus for
                    // every non-null response, successful or not.
                    int code = betQuizBean.getCode();
                    if (code == 200 && betQuizBean.getData() != null && betQuizBean.getData().getAnchorGuess() != null) {
                        // Balance is charged locally only on code 200: currency type 1 from coins,
                        // type 2 from chips, and any other type from neither.
                        if (betQuizBean.getData().getAnchorGuess().getCurrencyType() == 1) {
                            // 扣除金币
                            BalanceManager.getInstance().costCoin(amount);
                        } else if (betQuizBean.getData().getAnchorGuess().getCurrencyType() == 2) {
                            // 扣除筹码
                            BalanceManager.getInstance().costChips(amount);

                        }
                    }
                    NiMoMessageBus.getInstance().getChannel("messagebus_quiz_bet_code", Integer.class).post(code);


                    // Runs for non-200 responses too, whenever they carry a guess and a list is
                    // shown.
                    if (betQuizBean.getData() != null && betQuizBean.getData().getAnchorGuess() != null && guessList.getValue() != null) {
                        List<AnchorGuess> guesses = guessList.getValue();
                        AnchorGuess anchorGuess = betQuizBean.getData().getAnchorGuess();
                        // 更新竞猜状态
                        // 竞猜的最新状态不一定是投注接口返回的状态，此时可能已经结算/封盘
                        for (int i = 0; i < guesses.size(); i++) {
                            AnchorGuess guess = guesses.get(i);
                            if (guess.getId() == anchorGuess.getId()) {
                                // Keeps the higher status; for example, a local 3 and a returned 1
                                // give 3.
                                anchorGuess.setStatus(Math.max(guess.getStatus(), anchorGuess.getStatus()));
                                if (anchorGuess.getStatus() == 1) {
                                    // The returned object has not been through setGuessList, so
                                    // while the guess is in status 1 the locally ticking countdown
                                    // is copied onto it.
                                    anchorGuess.setCountDown(guess.getCountDown());
                                }
                                // The returned object replaces the entry, and the same list
                                // instance is posted again.
                                guesses.set(i, anchorGuess);
                                guessList.setValue(guesses);
                                break;
                            }
                        }
                    }
                } else {
                    // A null response is treated as a failed bet, like an error.
                    ToastUtil.showShort(ResourceUtils.getString(R.string.quiz_bet_failed));
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ToastUtil.showShort(ResourceUtils.getString(R.string.quiz_bet_failed));
            }
        });
        disposables4.add(disposable);
    }

    public MutableLiveData<List<AnchorGuess>> getGuessList() {
        return guessList;
    }

    public MutableLiveData<QuizRecordBean.DataBean> getRecordLiveData(int type) {
        return (type == 1) ? firstRecords : otherRecords;
    }

    public MutableLiveData<Throwable> getQuizError() {
        return quizError;
    }

    @Override
    protected void onDelayFinished() {
    }


    @Override
    protected void onCountdownTick(final long currentCount) {
        // A currentCount of zero or below clears the flag, while each guess keeps its own
        // countdown below.
        if (currentCount <= 0) {
            countingDown = false;
        }

        if (guessList != null && guessList.getValue() != null) {
            List<AnchorGuess> guesses = guessList.getValue();
            boolean shouldStop = true;
            for (int i = 0; i < guesses.size(); i++) {
                AnchorGuess guess = guesses.get(i);
                if (guess.getStatus() == 1) {
                    // Each status-1 guess counts down on its own; for example, 0 becomes -1 and
                    // the guess moves to status 2.
                    guess.setCountDown(guess.getCountDown() - 1);
                    if (guess.getCountDown() < 0) {
                        guess.setStatus(2);
                    } else {
                        shouldStop = false;
                    }
                }
            }
            // Stops the timer once no guess is still in status 1 with time left.
            if (shouldStop) {
                stopCountDown();
            }
            guessList.setValue(guesses);
        }
        // Recorded after every tick so resyncCountDown can measure the gap since the last one.
        lastTickTime = System.currentTimeMillis();

    }

    public void updateGuessStatus(GuessStatusBrocastMsg msg) {
        // Messages for another room are ignored, and so are status 1 updates below.
        if (msg == null || msg.getRoomId() != this.roomId) {
            return;
        }
        int status = msg.getStatus();
        LogUtil.logFormat("dq-float", "quiz updateStatus=%s", status);
        if (status == 1) {
            return;
        }
        if (guessList.getValue() != null) {
            List<AnchorGuess> guesses = guessList.getValue();
            boolean replay = true;
            for (int i = 0; i < guesses.size(); i++) {
                AnchorGuess guess = guesses.get(i);
                if (guess.getId() == msg.getGuessId()) {
                    replay = false;
                    // Status is only raised, and the winner is copied only with status 3.
                    if (guess.getStatus() < msg.getStatus()) {
                        guess.setStatus(status);
                        if (status == 3) {
                            guess.setWinner(msg.getWinner());
                        }
                    }
                    break;
                }
            }
            // A guess id missing from the list means the list is out of date, so the whole list is
            // reloaded.
            if (replay) {
                loadQuiz(anchorId, roomId);
            } else {
                guessList.setValue(guesses);
            }
        } else {
            // With no list shown, a status change reloads the list for the room.
            roomId = msg.getRoomId();
            loadQuiz(anchorId, roomId);
        }
    }

    public void updateGuessOdds(GuessRadioBrocastMsg msg) {
        if (msg == null || msg.getRoomId() != this.roomId) {
            return;
        }
        if (guessList.getValue() == null) {
            return;
        }
        List<AnchorGuess> guesses = guessList.getValue();
        // Odds and total are overwritten for the matching guess, and the list is re-posted even
        // when no id matches.
        for (int i = 0; i < guesses.size(); i++) {
            AnchorGuess guess = guesses.get(i);
            if (guess.getId() == msg.getGuessId()) {
                guess.setItem1Odds(msg.getItem1Odds());
                guess.setItem2Odds(msg.getItem2Odds());
                guess.setTotal(msg.getTotal());
                break;
            }
        }
        guessList.setValue(guesses);
    }

    public void loadRecords(final int type, int offset, int pageSize) {
        Disposable disposable = quizModel.getQuizRecords(type, offset, pageSize).subscribe(
                new Consumer<QuizRecordBean>() {
                    @Override
                    public void accept(QuizRecordBean quizRecordBean) throws Exception {
                        // Code 200 without data or page info posts nothing at all.
                        if (quizRecordBean != null && quizRecordBean.getCode() == 200 && quizRecordBean.getData() != null && quizRecordBean.getData().getPageInfo() != null) {
                            // type picks the LiveData: type 1 goes to firstRecords and any other
                            // to otherRecords.
                            getRecordLiveData(type).setValue(quizRecordBean.getData());
                        } else if (quizRecordBean != null && quizRecordBean.getCode() != 200) {
                            quizError.setValue(new Throwable(String.valueOf(quizRecordBean.getCode())));
                        }
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        quizError.setValue(throwable);
                    }
                }
        );
        disposables4.add(disposable);
    }

    public void setGuessList(List<AnchorGuess> guessesList, long currentTime) {
        // Locks on the instance so concurrent calls cannot interleave their countdown setup.
        synchronized (this) {
            // Any running countdown is cancelled first; with a null or empty list nothing else
            // happens and the old list stays posted.
            stopCountDown();
            if (guessesList != null && guessesList.size() > 0) {
                long max = 0;
                boolean hasDone = false;
                boolean hasUnDone = false;
                for (int i = 0; i < guessesList.size(); i++) {
                    AnchorGuess guess = guessesList.get(i);
                    // currentTime comes from the caller (the response time in loadQuiz) and is
                    // compared in milliseconds with each guess's start time.
                    long overTime = currentTime - guess.getStartTime();
                    int status = guess.getStatus();
                    if (status == 1 && overTime > 0) {
                        // sealAfter is multiplied by 60 and the elapsed milliseconds are truncated
                        // to seconds; for example, sealAfter 5 with 125,400 ms elapsed gives 300 -
                        // 125 = 175 s.
                        long countDown = (guess.getSealAfter() * 60) - TimeUnit.MILLISECONDS.toSeconds(currentTime - guess.getStartTime());
                        max = Math.max(max, countDown);
                        guess.setCountDown(countDown);
                    } else {
                        // -1 marks a guess with no countdown, including a status-1 guess whose
                        // start time is not before currentTime.
                        guess.setCountDown(-1);
                    }
                    if (status < 3) {
                        hasActiveQuiz = true;
                        hasUnDone = true;
                    }
                    if (status == 3) {
                        hasDone = true;
                    }
                }
                // A list where some guess reached status 3 and none is below it clears the flag
                // and reports service type "43" to LivingAutoPushManager.
                if (hasDone && !hasUnDone) {
                    hasActiveQuiz = false;
                    LivingAutoPushManager.INSTANCE.onServiceTypeSet("43");
                }
                // 开启竞猜倒计时
                if (max > 0) {
                    // The end time and the start, taken as the last tick, use the device clock,
                    // so resyncCountDown can recompute the remaining seconds after ticks stop
                    // arriving.
                    countDownEndTime = max * 1000 + System.currentTimeMillis();
                    lastTickTime = System.currentTimeMillis();
                    countingDown = true;
                    // The base timer runs for the longest remaining time, max seconds; shorter
                    // countdowns reach status 2 earlier in onCountdownTick.
                    startCountdown(max);
                }
                guessList.setValue(guessesList);
            }
        }
    }

    public void stopCountDown() {
        // Clearing the flag also makes resyncCountDown do nothing until a new countdown starts.
        countingDown = false;
        cancelTimers();
    }

    /**
     * Acts only while counting down and after more than 60,000 ms without a tick (the start counts
     * as one). Every status-1 guess loses the whole seconds missed since then. Remaining seconds
     * are truncated, e.g. 30,900 ms left gives 30. The countdown restarts only if some guess is
     * still in status 1 and the result is positive.
     */
    public void resyncCountDown() {
        if (!countingDown || (System.currentTimeMillis() - lastTickTime) <= 60000) {
            return;
        }
        if (guessList != null && guessList.getValue() != null) {
            List<AnchorGuess> guesses = guessList.getValue();
            boolean hasBetting = false;
            // For example, a 75,500 ms gap takes 75 s off each status-1 guess.
            long missedTicks = (System.currentTimeMillis() - lastTickTime) / 1000;
            for (int i = 0; i < guesses.size(); i++) {
                AnchorGuess guess = guesses.get(i);
                if (guess.getStatus() == 1) {
                    guess.setCountDown(guess.getCountDown() - missedTicks);
                    hasBetting = true;
                }
            }
            // The restart length comes from countDownEndTime, not from the per-guess values just
            // adjusted.
            long countDown = (countDownEndTime - System.currentTimeMillis()) / 1000;
            if (hasBetting && countDown > 0) {
                countingDown = true;
                lastTickTime = System.currentTimeMillis();
                startCountdown(countDown);
            }
        }
    }
}
