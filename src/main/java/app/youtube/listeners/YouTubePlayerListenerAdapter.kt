/*
 * Gives every YouTubePlayerListener callback an empty body, so a subclass overrides only the
 * events it needs and the rest are ignored. Being abstract, it cannot be instantiated directly,
 * though it declares no abstract members.
 */
package app.youtube.listeners

import player.PlaybackQuality
import player.PlaybackRate
import player.PlayerSource
import player.PlayerStateValue
import player.YouTubePlayer

abstract class YouTubePlayerListenerAdapter : YouTubePlayerListener {
    override fun onReady(youTubePlayer: YouTubePlayer) {
    }

    override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
    }

    override fun onPlaybackQualityChange(youTubePlayer: YouTubePlayer, playbackQuality: PlaybackQuality) {
    }

    override fun onPlaybackRateChange(youTubePlayer: YouTubePlayer, playbackRate: PlaybackRate) {
    }

    override fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float) {
    }

    override fun onApiChange(youTubePlayer: YouTubePlayer) {
    }

    override fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String) {
    }

    /**
     * Player errors are silently dropped unless a subclass overrides this.
     */
    override fun onError(youTubePlayer: YouTubePlayer, error: PlayerSource) {
    }

    override fun onVideoLoadedFraction(youTubePlayer: YouTubePlayer, loadedFraction: Float) {
    }

    override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerStateValue) {
    }
}
