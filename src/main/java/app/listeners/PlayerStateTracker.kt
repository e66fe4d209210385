/*
 * Keeps the latest player state reported through listener callbacks as fields for other code to
 * read: the playing flag, the current second, the video id and an HTML5-player error.
 */
package app.listeners

import app.youtube.listeners.YouTubePlayerListenerAdapter
import app.youtube.player.PlayerSource
import app.youtube.player.PlayerStateValue
import app.youtube.player.YouTubePlayer

/* ------------------------------------------------------------------ */
/*  Player state tracker                                                */
/* ------------------------------------------------------------------ */

class PlayerStateTracker : YouTubePlayerListenerAdapter() {
    var currentSecond = 0f
    var videoId: String? = null
    var isPlaying = false
    var isReady = false
    var playerSource: PlayerSource? = null

    override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerStateValue) {
        // Only PLAYING sets the flag and only PAUSED or ENDED clear it; any other state keeps the
        // previous value.
        when (state) {
            PlayerStateValue.PLAYING -> isPlaying = true
            PlayerStateValue.PAUSED, PlayerStateValue.ENDED -> isPlaying = false
            else -> {}
        }
    }
    override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) { currentSecond = second }
    override fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String) { this.videoId = videoId }
    override fun onError(youTubePlayer: YouTubePlayer, error: PlayerSource) {
        // Only the HTML_5_PLAYER value is stored, and nothing here clears it again.
        if (error == PlayerSource.HTML_5_PLAYER) { playerSource = error }
    }
}
