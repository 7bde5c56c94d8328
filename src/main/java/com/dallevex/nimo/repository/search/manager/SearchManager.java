/*
 * Holds search state shared across the app in one lazily created instance: the current and last
 * keyword, where the search came from, the hot-word list, a search id, a selected index and the
 * text being typed. Screens reach it through getInstance. setKeyword also pushes each value to a
 * LiveData that observers can watch, and reset returns every field to its starting value.
 */
package com.dallevex.nimo.repository.search.manager;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.calnorel.wup.tafsearchuimodel.SearchHotVo;

import java.util.ArrayList;

public class SearchManager {
   private volatile  static  SearchManager instance ;

    private  String keyword = "";
    private  String lastKeyword = "";
    private  int sourceType ;
    private MutableLiveData<String> keywordLiveData = new MutableLiveData<>();
    private ArrayList<SearchHotVo> hotList = new ArrayList<>() ;
    private String searchId = "";
    private int selectedIndex = -1;

    /**
     * Takes the lock on every call, not only the first, so at most one instance is ever built.
     */
    public static SearchManager getInstance() {
        synchronized (SearchManager.class) {
            if (instance == null) {
                instance = new SearchManager();
            }
        }

        return instance;
    }

    public void setKeyword(String key){
        // Every value, empty included, reaches observers, but only a non-empty one replaces
        // keyword, so getKeyword keeps the last real search word; LiveData.setValue must run on
        // the main thread.
        keywordLiveData.setValue(key);
        if(!key.equals("")){
            keyword = key;
        }
    }

    public LiveData<String> getKeywordLiveData() {
        return keywordLiveData;
    }

    public String getKeyword(){
        return keyword;
    }


    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public String getLastKeyword() {
        return lastKeyword;
    }

    public void setLastKeyword(String lastKeyword) {
        this.lastKeyword = lastKeyword;
    }


    /**
     * Clears the hot list in place, so a list handed to setHotList is emptied for its owner too.
     */
    public void reset(){
        keywordLiveData.setValue("");
        keyword = "";
        sourceType = 0 ;
        lastKeyword = "" ;
        searchId = "";
        hotList.clear();
        selectedIndex = -1;
        inputWord = "";
    }

    /**
     * Maps sourceType to a name: 1 hot, 2 history, 3 suggest; any other value, including the reset
     * value 0, gives self.
     */
    public  String getSourceName(){
        String name = "self";
        if(sourceType == 1){
            name = "hot";
        }else if(sourceType == 2){
            name = "history";
        }else if(sourceType == 3){
            name = "suggest";
        }
        return  name ;
    }
    private SearchManager() {

    }

    public void setHotList(ArrayList<SearchHotVo> hotList) {
        this.hotList = hotList;
    }
    public ArrayList<SearchHotVo> getHotList() {
        return hotList;
    }

    public String getSearchId() {
        return searchId;
    }

    public void setSearchId(String searchId) {
        this.searchId = searchId;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    /**
     * The text in the search box as it is being typed, before a search runs; suggestions are
     * matched against it.
     */
    private String inputWord = "";

    public void setInputWord(String inputWord) {
        this.inputWord = inputWord;
    }

    public String getInputWord() {
        return inputWord;
    }
}
