/*
 * Wraps a list of Language entries behind a getter and setter, storing the list reference as
 * given.
 */
package huya.com.libdatabase.bean;

import java.util.List;

public class AppLanguageBean {
    List<Language> languageDataList;

    public List<Language> getLanguageDataList() {
        return languageDataList;
    }

    public void setLanguageDataList(List<Language> languageDataList) {
        this.languageDataList = languageDataList;
    }
}
