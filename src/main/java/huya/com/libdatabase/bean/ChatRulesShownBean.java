/*
 * Data holder that pairs a nullable boxed id with a room id; the no-argument constructor leaves id
 * null and roomId 0.
 */
package huya.com.libdatabase.bean;

public class ChatRulesShownBean {
    Long id;
    public long roomId;

    public ChatRulesShownBean(Long id, long roomId) {
        this.id = id;
        this.roomId = roomId;
    }
    public ChatRulesShownBean() {
    }

    public Long getId() {
        return this.id;
    }
    /**
     * This overload and the Long one below both assign the same field; a primitive argument is
     * autoboxed.
     */
    public void setId(long id) {
        this.id = id;
    }
    public long getRoomId() {
        return this.roomId;
    }
    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }
    public void setId(Long id) {
        this.id = id;
    }
}
