/*
 * Abstract binding for a video item that keeps a thumbnail ImageView and a YouTubePlayerView in
 * final fields, and declares setters for the position, product, subtitle, product name and video.
 * The matching public fields start as null and are left for the subclass to fill.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.callbacks.DataBuilder;
import app.model.Video;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public abstract class VideoProductBinding extends ViewDataBinding {
    public VideoProductBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, YouTubePlayerView youTubePlayerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnail = imageView;
        this.player = youTubePlayerView;
    }

    public abstract void setPosition(Integer num);

    public abstract void setProduct(DataBuilder product);

    public abstract void setSubtitle(String str);

    public abstract void setProductName(String str);

    public abstract void setVideo(Video video);

    public final ImageView thumbnail;

    public final YouTubePlayerView player;

    public Integer position;

    public DataBuilder product;

    public String subtitle;

    public String productName;

    public Video video;
}
