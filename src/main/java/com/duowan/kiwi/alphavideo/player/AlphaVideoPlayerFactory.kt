/*
 * Keeps process-wide defaults for player type and sound, and builds an IAnimationPlayer for a
 * SurfaceTexture.
 */
package com.duowan.kiwi.alphavideo.player

import android.graphics.SurfaceTexture
import android.os.Build

object AlphaVideoPlayerFactory {
	private var defaultType: Type = Type.VAP
	private var soundEnabled = false
	fun getDefaultType(): Type = defaultType

	fun setDefaultType(type: Type) {
		defaultType = type
	}

	fun setSoundEnabled(isSoundEnabled: Boolean) {
		soundEnabled = isSoundEnabled
	}

	fun isSoundEnabled(): Boolean = soundEnabled

	enum class Type {
		MEDIA_CODEC, MEDIA_PLAYER, VAP
	}

	fun createPlayer(surfaceTexture: SurfaceTexture, type: Type? = null): IAnimationPlayer {
		var playerType = type
		if (playerType == null) playerType = defaultType
		// A null type falls back to defaultType. On API 19 or lower AnimationPlayer is returned
		// whatever the type, so VAP on KitKat still yields AnimationPlayer.
		return if (playerType == Type.MEDIA_CODEC || Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
			AnimationPlayer(surfaceTexture)
		} else {
			if (playerType == Type.VAP) {
				AnimationVapPlayer(surfaceTexture)
			} else {
				AnimationMediaPlayer(surfaceTexture)
			}
		}
	}
}
