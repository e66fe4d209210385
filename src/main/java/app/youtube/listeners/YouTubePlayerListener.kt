package app.youtube.listeners

import player.PlaybackQuality
import player.PlaybackRate
import player.PlayerSource
import player.PlayerStateValue
import player.YouTubePlayer

/**
 * Receives events from a [YouTubePlayer].
 */
interface YouTubePlayerListener {

    /**
     * Called when the player is ready.
     */
    fun onReady(youTubePlayer: YouTubePlayer)

    /**
     * Called whenever the player moves to a new second of the currently playing video.
     *
     * @param second the second to which the player progressed in the video.
     */
    fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float)

    /**
     * Called whenever the playback quality has changed.
     *
     * @param playbackQuality New playback quality.
     */
    fun onPlaybackQualityChange(youTubePlayer: YouTubePlayer, playbackQuality: PlaybackQuality)

    /**
     * Called whenever the playback rate has changed.
     *
     * @param playbackRate New playback rate.
     */
    fun onPlaybackRateChange(youTubePlayer: YouTubePlayer, playbackRate: PlaybackRate)

    /**
     * Called once the duration of the video is obtained.
     *
     * @param duration Duration of the video.
     */
    fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float)

    /**
     * Called whenever the player API has changed.
     */
    fun onApiChange(youTubePlayer: YouTubePlayer)

    /**
     * Called whenever a different video has been loaded and the ID of the new video is available.
     *
     * @param videoId ID of the video which has just loaded in the player.
     */
    fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String)

    /**
     * Called whenever the player reports an error.
     *
     * @param error Error in the playback.
     */
    fun onError(youTubePlayer: YouTubePlayer, error: PlayerSource)


    /**
     * Called when the video loaded fraction is updated.
     *
     * @param loadedFraction fraction of the video which is loaded.
     */
    fun onVideoLoadedFraction(youTubePlayer: YouTubePlayer, loadedFraction: Float)

    /**
     * Called when the state of the player playback has changed.
     *
     * @param state New state of the player.
     */
    fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerStateValue)
}
