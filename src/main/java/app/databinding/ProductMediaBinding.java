/*
 * Binds one entry of a product media gallery that is either a still image or a video. The bound
 * Video decides which of the thumbnail and the player view is visible and supplies the image URL
 * and dominant color for loading the thumbnail. The subtitle drives a fresh player listener.
 * product, position and productName are read only when the thumbnail is clicked, which opens
 * FullScreenImageScrollActivity with the product's whole image list. Setters mark bits in
 * mDirtyFlags, and executeBindings applies only the groups whose bits are set.
 */
package app.databinding;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.lanlalia.lanlalia.activities.FullScreenImageScrollActivity;
import com.twobegypt.android.R;

import java.util.ArrayList;

import app.callbacks.DataBuilder;
import listeners.ClickHandler;
import app.helpers.BindingAdapters;
import app.helpers.VideoPlayerListener;
import app.model.Video;

public class ProductMediaBinding extends VideoProductBinding implements ClickHandler.BaseInterface {
    
    /**
     * Bits: 0x1 product, 0x2 position, 0x4 product name, 0x8 subtitle, 0x10 video, 0x20 full
     * rebind; 0x40 to 0x200 record the isVideo branches.
     */
    public long mDirtyFlags = -1;
    /**
     * Built with source level 1 in the constructor and attached to the thumbnail only on a full
     * rebind.
     */
    public final View.OnClickListener thumbnailClickListener;
    // the player's listener for the bound subtitle, replaced on each rebind
    private VideoPlayerListener playerListener;

    @Override
    public void setProduct(@Nullable DataBuilder product) {
        // Bits 0x1, 0x2 and 0x4 appear in no mask in executeBindings; product, position and
        // productName matter only to the click handler.
        this.product = product;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }
    
    @Override
    public void setPosition(@Nullable Integer position) {
        this.position = position;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        requestRebind();
    }
    
    @Override
    public void setProductName(@Nullable String productName) {
        this.productName = productName;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(47);
        requestRebind();
    }
    
    @Override
    public void setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(71);
        requestRebind();
    }
    
    @Override
    public void setVideo(@Nullable Video video) {
        this.video = video;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than ORing replaces pending bits, since a full rebind reapplies
                // every group.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String videoLargeImage = null;
        java.lang.String videoDominantColor = null;
        int videoThumbnailGONE = 0;
        Video video = this.video;
        java.lang.String subtitle = this.subtitle;
        int videoThumbnailVISIBLE = 0;
        boolean videoIsVideo = false;

        // Mask 0x30 means a new video or a full rebind.
        if ((dirtyFlags & 0x30L) != 0) {
                // A null video leaves isVideo false, so the thumbnail is shown and loadImage
                // receives a null URL and a null color.
                if (video != null) {
                    // read video.dominantColor
                    videoDominantColor = video.getDominantColor();
                    // read video.largeImage
                    videoLargeImage = video.getLargeImage();
                    // read video.isVideo
                    videoIsVideo = video.isVideo();
                }
            if((dirtyFlags & 0x30L) != 0) {
                if(videoIsVideo) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                } else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }


                // read video.isVideo ? View.GONE : View.VISIBLE
                videoThumbnailGONE = ((videoIsVideo) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read video.isVideo ? View.VISIBLE : View.GONE
                videoThumbnailVISIBLE = ((videoIsVideo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x20L) != 0) {
            this.thumbnail.setOnClickListener(thumbnailClickListener);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.thumbnail.setVisibility(videoThumbnailGONE);
            BindingAdapters.loadImage(this.thumbnail, videoLargeImage, videoDominantColor);
            this.player.setVisibility(videoThumbnailVISIBLE);
        }
        // Mask 0x28 means a new subtitle or a full rebind.
        if ((dirtyFlags & 0x28L) != 0) {
            YouTubePlayerView playerView = this.player;
            // The previous listener is removed before the new one is added, so the player keeps at
            // most one listener from this binding instead of gaining one per rebind.
            if (playerListener != null) playerView.removeYouTubePlayerListener(playerListener);
            playerListener = new VideoPlayerListener(subtitle);
            playerView.addYouTubePlayerListener(playerListener);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceLevel, android.view.View callbackArg_0) {
        DataBuilder product = this.product;
        java.lang.Integer position = this.position;

        if (product != null) {
            // The unboxing happens outside the try, so a null position throws here rather than
            // being caught below; position has to be set before a bound product is clicked.
            int positionValue = position;
            try {
                ArrayList<String> largeImages = new ArrayList<>();
                ArrayList<String> smallImages = new ArrayList<>();
                // The two lists stay parallel with product.images: index i of each holds the large
                // and small image of the i-th entry.
                for (Video image : product.images) {
                    largeImages.add(image.getLargeImage());
                    smallImages.add(image.getSmallImage());
                }
                Intent intent = new Intent(callbackArg_0.getContext(), FullScreenImageScrollActivity.class);
                intent.putExtra("position", positionValue);
                intent.putExtra("productName", this.productName);
                // The whole list goes in as parcelables next to the two URL lists, so the
                // receiving activity gets the same images in both forms.
                intent.putParcelableArrayListExtra("imageGalleryData", product.images);
                intent.putStringArrayListExtra("smallImageGalleryData", smallImages);
                intent.putStringArrayListExtra("largeImageGalleryData", largeImages);
                callbackArg_0.getContext().startActivity(intent);
            } catch (Exception e) {
                // Any failure while building or starting the intent is printed and dropped, so the
                // click then has no visible effect.
                e.printStackTrace();
            }
        }
    }
    
    public ProductMediaBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, the thumbnail at 1 and the player at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ProductMediaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (YouTubePlayerView) bindings[2]
            );
        this.player.setTag(null);
        this.thumbnail.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        this.thumbnailClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }
}
