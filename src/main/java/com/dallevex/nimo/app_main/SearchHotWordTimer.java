/*
 * Cycles a search box hint through a list of hot words, picking on each timer tick a random word
 * that differs from the previous one. The word list is static, so every instance shares it.
 * setHotWords replaces the list only when its contents differ, then shows a lone word directly or
 * restarts rotation for several. release stops this instance's timer and empties the list for all
 * instances.
 */
package com.dallevex.nimo.app_main;

import android.widget.TextView;

import com.calnorel.wup.tafsearchuimodel.SearchHotVo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class SearchHotWordTimer {
    private TextView hintView;
    private TextView extraHintView;
    private Disposable timerDisposable;
    private Random random;
    private int lastIndex;
    private static ArrayList<SearchHotVo>  HOT_WORDS  = new ArrayList<>();

    public SearchHotWordTimer(TextView hintView) {
        this(hintView, false);
    }

    public SearchHotWordTimer(TextView hintView, boolean updateNow) {
        this.hintView = hintView;
        this.random = new Random();
        // -1 matches no index, so the first pick may land anywhere.
        this.lastIndex = -1;
        if (updateNow) {
            updateHint();
        }
    }

    public void setExtraHintView(TextView view) {
        extraHintView = view;
    }

    public void startRotation() {
        stopRotation();
        // The first tick fires immediately, then one follows every 5 seconds, handled on the main
        // thread. A tick is skipped while HOT_WORDS is empty.
        timerDisposable = Observable.interval(0, 5000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.single())
                .repeat()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        if (HOT_WORDS.isEmpty())
                            return;
                        SearchHotVo word = HOT_WORDS.get(nextIndex());
                        hintView.setHint(word.word);
                        if (extraHintView != null)
                            extraHintView.setHint(word.word);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    public void stopRotation() {
        if (timerDisposable != null) {
            timerDisposable.dispose();
            timerDisposable = null;
        }
    }

    private void updateHint() {
        // An empty list takes neither branch, so a timer that is already running keeps ticking and
        // skipping.
        if (HOT_WORDS.size() == 1) {
            stopRotation();
            SearchHotVo word = HOT_WORDS.get(0);
            hintView.setHint(word.word);
            if (extraHintView != null)
                extraHintView.setHint(word.word);
        } else if(HOT_WORDS.size() > 1){
            // Resetting lastIndex clears the exclusion, since the old index may not fit the new
            // list.
            lastIndex = -1;
            startRotation();
        }
    }

    /**
     * 随机取下一个下标，排除上次取到的
     */
    private int nextIndex() {
        if (HOT_WORDS.size() == 1) {
            return 0;
        } else {
            int nextIndex;
            // Redraws until the index differs from the last one; with three words and lastIndex 1,
            // it stops on a draw of 0 or 2.
            for (;;) {
                nextIndex = random.nextInt(HOT_WORDS.size());
                if (nextIndex != lastIndex) {
                    break;
                }
            }
            lastIndex = nextIndex;
            return nextIndex;
        }
    }

    public void setHotWords(ArrayList<SearchHotVo> words) {
        if (isHotWordsChanged(words)) {
            HOT_WORDS.clear();
            HOT_WORDS.addAll(words);
            updateHint();
        }
    }

    /**
     * Returns the live shared list, so edits made through it affect every instance.
     */
    public static ArrayList<SearchHotVo>  getHotWords() {
        return HOT_WORDS;
    }

    public void release() {
        stopRotation();
        HOT_WORDS.clear();
    }

    private boolean isHotWordsChanged(ArrayList<SearchHotVo> newWords) {
        // A null list is ignored, and the current words stay.
        if (newWords == null) {
            return false;
        }
        if (HOT_WORDS.size() == 0 && newWords.size() > 0) {
            return true;
        }
        // containsAll in both directions compares the lists as sets using equals, ignoring order
        // and repeat counts, so [a, b] and [b, a] count as unchanged. An empty new list over a
        // non-empty one counts as changed and clears the words.
        return !newWords.containsAll(HOT_WORDS) || !HOT_WORDS.containsAll(newWords);
    }
}
