/*
 * Keeps a process-wide, in-memory map from user id to an invited flag, reached through getInstance
 * and never persisted.
 */
package com.dallevex.nimo.livingroom.manager.voice

class VoiceChatInvitationManager {

    private val invitationStates = HashMap<Long, Boolean>()

    fun setInvitationState(uid: Long, invited: Boolean) {
        invitationStates[uid] = invited
    }

    /**
     * Null means the uid was never set, which is distinct from an explicit false.
     */
    fun getInvitationState(uid: Long): Boolean? {
        return invitationStates[uid]
    }

    fun clearInvitationStates() {
        invitationStates.clear()
    }

    companion object {
        private val instance = VoiceChatInvitationManager()

        fun getInstance(): VoiceChatInvitationManager {
            return instance
        }
    }
}
