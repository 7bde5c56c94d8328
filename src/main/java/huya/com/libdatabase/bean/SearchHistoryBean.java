package huya.com.libdatabase.bean;

/**
 * A search word the user entered, with the time (epoch milliseconds as text) it was last used.
 * The word is unique in its table.
 */
public class SearchHistoryBean {

    private Long id;
    private String word;
    private String timestamp;

    public SearchHistoryBean(Long id, String word, String timestamp) {
        this.id = id;
        this.word = word;
        this.timestamp = timestamp;
    }

    public SearchHistoryBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getWord() {
        return this.word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getTimestamp() {
        return this.timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
