/*
 * Reports display and click of the match room schedule, each with room id and match id sent as
 * strings, through a single lazily created instance that callers get from obtain.
 */
package com.dallevex.nimo.living_room.ui.reporter

import com.dallevex.nimo.common.base.BaseReporter

class MatchReporter private constructor() : BaseReporter() {

	fun reportMatchScheduleDisplay(roomId: Long, matchId: Long) {
		clear().put2("roomid", roomId.toString()).put2("matchid", matchId.toString())
				.report("sys/show/matchroom_schedule")
	}

	fun reportMatchScheduleClick(roomId: Long, matchId: Long) {
		clear().put2("roomid", roomId.toString()).put2("matchid", matchId.toString())
				.report("usr/click/matchroom_schedule")
	}

	companion object {
		private var instance: MatchReporter? = null

		/**
		 * Creates the instance on first use and returns the same one afterwards; obtain asserts it
		 * is non-null, which holds because it has just been assigned.
		 */
		private fun ensureInstance(): MatchReporter? {
			if (instance == null) {
				instance = MatchReporter()
			}
			return instance
		}

		@JvmStatic
		fun obtain(): MatchReporter {
			return ensureInstance()!!
		}
	}
}
