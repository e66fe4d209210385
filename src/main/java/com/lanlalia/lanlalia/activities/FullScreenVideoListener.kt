/*
 * Loads a YouTube video into the player once it is ready, picking the video by its index in the
 * activity's video list.
 */
package com.lanlalia.lanlalia.activities

import android.net.Uri
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener as YouTubePlayerListenerAdapter
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer as VideoPlayer

class FullScreenVideoListener(val activity: FullScreenImageScrollActivity,
                              val position: Int) : YouTubePlayerListenerAdapter(){
    override fun onReady(youTubePlayer: VideoPlayer) {

        // The video id is the "v" query parameter of the entry's videoUrl, played from 0 seconds;
        // if there is no "v", toString() turns the null into the text "null".
        youTubePlayer.loadVideo(
                Uri.parse(activity.videoList!!.get(position).videoUrl).getQueryParameter("v")
                        .toString(), 0f)
    }

}
