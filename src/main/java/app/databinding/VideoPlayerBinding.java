/*
 * Stores fourteen views of a video screen as public final fields: image views, title texts, a play
 * icon and two scroll views. The constructor passes the component, root and field count to
 * ViewDataBinding and assigns each stored view from its parameter. The RelativeLayout footer
 * container and the YouTubePlayerView are accepted but kept nowhere.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public abstract class VideoPlayerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView firstImage;
  @NonNull
  public final ImageView fifthImage;
  @NonNull
  public final ImageView ninthImage;
  @NonNull
  public final ImageView playIcon;
  @NonNull
  public final TextView subtitleText;
  @NonNull
  public final ImageView secondImage;
  @NonNull
  public final ImageView sixthImage;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final ScrollView contentScroll;
  @NonNull
  public final ImageView thirdImage;
  @NonNull
  public final ImageView fourthImage;
  @NonNull
  public final ScrollView scrollView;
  @NonNull
  public final TextView footerTitle;
  @NonNull
  public final ImageView seventhImage;

  /**
   * Parameter order differs from field order, and many parameters share a type. For example,
   * scrollView comes first and contentScroll eleventh, and nine image views sit in sequence, so
   * callers must follow this signature exactly; swapped views of the same type would still
   * compile.
   */
  public VideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollView scrollView, ImageView firstImage, ImageView secondImage, ImageView thirdImage,
      ImageView fourthImage, ImageView fifthImage, ImageView sixthImage, ImageView seventhImage,
      TextView titleText, ImageView ninthImage, ScrollView contentScroll, TextView subtitleText,
      ImageView playIcon, RelativeLayout footerText,
      TextView footerTitle, YouTubePlayerView view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollView = scrollView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.fifthImage = fifthImage;
    this.sixthImage = sixthImage;
    this.seventhImage = seventhImage;
    this.titleText = titleText;
    this.ninthImage = ninthImage;
    this.contentScroll = contentScroll;
    this.subtitleText = subtitleText;
    this.playIcon = playIcon;
    this.footerTitle = footerTitle;
  }
}
