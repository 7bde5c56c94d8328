/*
 * A request body holding an anchor id and a room id as public fields.
 */
package com.dallevex.nimo.repository.living_room.request;

public class RoomInfoRequest {
    public long anchorId;
    public long roomId;

}
