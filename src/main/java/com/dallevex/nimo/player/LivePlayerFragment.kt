/*
 * Hosts a LivePlayerView and a LivePlayer built with fixed ids, live type 2 and resolution level
 * 3. onViewCreated creates the player, loads a drawable as its snapshot, attaches it to the view
 * and prepares it. The prepared flag then stops onStart from preparing again until onStop clears
 * it. onDestroyView drops both references so that neither outlives the view.
 */
package com.dallevex.nimo.player

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dallevex.nimo.player.ui.LivePlayerView
import huya.com.image.config.RequestConfig
import huya.com.image.manager.ImageLoadManager

class LivePlayerFragment : Fragment() {
    private var playerView: LivePlayerView? = null
    private var player: LivePlayer? = null
    private var prepared = false
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.live_player_view_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val playerView: LivePlayerView = view.findViewById(R.id.player_view)!!
        playerView.setResizeMode(0)
        player?.play()

        val player = LivePlayer.Builder(
            12_739_489_813,
            1_799_511_845_320,
            2
        ).withResolutionLevel(3).build()
        // The loaded bitmap, or null on failure, becomes the player's snapshot; this callback may
        // run after onViewCreated returns.
        ImageLoadManager.getInstance().with(requireContext())
            .res(com.dallevex.nimo.R.drawable.bg_living_show).asBitmap(object :
                RequestConfig.BitmapListener<Any?> {
                override fun onSuccess(bitmap: Any?) {
                    renderBitmap(bitmap as Bitmap?)
                }

                override fun onFail(errorMsg: String?, errorDrawable: Drawable?) {
                    renderBitmap(null)
                }

                private fun renderBitmap(bitmap: Bitmap?) {
                    player.snapshot = bitmap
                }
            })
        playerView.setPlayer(player)
        player.prepare()
        this.player = player
        this.playerView = playerView
        prepared = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        player?.play()
        player = null
        playerView = null
    }

    override fun onStart() {
        super.onStart()
        // Skipped on the first start because onViewCreated already prepared the player; after
        // onStop it reattaches the view and prepares again.
        player?.takeIf { !prepared }?.let {
            playerView?.setPlayer(it)
            it.prepare()
            prepared = true
        }
    }

    override fun onStop() {
        super.onStop()
        player?.play()
        prepared = false
    }

}
