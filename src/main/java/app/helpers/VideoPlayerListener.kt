/*
 * Passes the video id and a start of second 0 to cueVideo when the player reports ready. Unlike
 * loadVideo, cueVideo prepares the video without starting playback.
 */
package app.helpers

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener

/** Cues the video [videoId] (the "v" parameter of its YouTube link) once the player is ready; a tap plays it. */
class VideoPlayerListener(private val videoId: String) : AbstractYouTubePlayerListener() {
    override fun onReady(youTubePlayer: YouTubePlayer) {
        youTubePlayer.cueVideo(videoId, 0f)
    }
}
