/*
 * Callback that receives the YouTubePlayer once it reports being ready.
 */
package app.youtube.listeners

import player.YouTubePlayer

interface PlayerReadyListener {
    fun onReady(player: YouTubePlayer)
}
