/*
 * Plain data holder for one language row, with four text fields and their getters and setters.
 */
package huya.com.libdatabase.bean;

/**
 * A row of the bundled language table (tb_lcid): language code, LCID, country code and the
 * language's own name, all stored as text.
 */
public class Language {

    private String languageCode;
    private String lcid;
    private String countryCode;
    private String languageName;

    /**
     * Takes its arguments in table column order: language code, LCID, country code, name. Swapping
     * two of them compiles but stores the wrong values.
     */
    public Language(String languageCode, String lcid, String countryCode, String languageName) {
        this.languageCode = languageCode;
        this.lcid = lcid;
        this.countryCode = countryCode;
        this.languageName = languageName;
    }

    /**
     * Leaves all four fields null until the setters fill them.
     */
    public Language() {
    }

    public String getLanguageCode() {
        return this.languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    /**
     * The LCID is kept as a String, so callers that need a number must parse it.
     */
    public String getLcid() {
        return this.lcid;
    }

    public void setLcid(String lcid) {
        this.lcid = lcid;
    }

    public String getCountryCode() {
        return this.countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getLanguageName() {
        return this.languageName;
    }

    public void setLanguageName(String languageName) {
        this.languageName = languageName;
    }
}
