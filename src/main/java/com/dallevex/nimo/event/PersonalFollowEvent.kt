/*
 * Serializable holder of mutable follower and following counts, both stored as Longs.
 */
package com.dallevex.nimo.event

import java.io.Serializable

class PersonalFollowEvent(var followerNum: Long, var followingNum: Long) : Serializable {
}
