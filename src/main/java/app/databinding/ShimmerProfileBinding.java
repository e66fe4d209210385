/*
 * Abstract base for a profile binding with a shimmer placeholder and a loading animation. It only
 * stores the view references passed in by a concrete subclass and declares no bindable values or
 * setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerProfileBinding extends ViewDataBinding {
    @NonNull
    public final TextView address;
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;
    @NonNull
    public final AppCompatTextView email;
    @NonNull
    public final LottieAnimationView loadingAnimation;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView label1;
    @NonNull
    public final TextView label2;
    @NonNull
    public final TextView label3;
    @NonNull
    public final TextView label4;
    @NonNull
    public final TextView phone;
    @NonNull
    public final AppCompatTextView subtitle;
    @NonNull
    public final AppCompatTextView title;

    /**
     * Arguments come in layout slot order, not field order. title is the first AppCompatTextView,
     * email the second and subtitle the third. name is the first TextView, address the second,
     * label1 to label4 the third to sixth and phone the seventh.
     */
    public ShimmerProfileBinding(
            Object obj, View view, int i,
            AppCompatTextView appCompatTextView, ImageView imageView, LinearLayout linearLayout,
            TextView textView, ConstraintLayout constraintLayout, ShimmerFrameLayout shimmerFrameLayout,
            LinearLayoutCompat linearLayoutCompat, AppCompatTextView appCompatTextView2, TextView textView2,
            ShimmerFrameLayout shimmerFrameLayout2, AppCompatTextView appCompatTextView3,
            TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7,
            LottieAnimationView lottieAnimationView) {
        // The int is the observable field count passed on to ViewDataBinding.
        super(obj, view, i);
        this.address = textView2;
        this.avatar = imageView;
        this.container = constraintLayout;
        this.shimmerLayout = shimmerFrameLayout;
        this.email = appCompatTextView2;
        this.loadingAnimation = lottieAnimationView;
        this.name = textView;
        this.label1 = textView3;
        this.label2 = textView4;
        this.label3 = textView5;
        this.label4 = textView6;
        this.phone = textView7;
        this.subtitle = appCompatTextView3;
        this.title = appCompatTextView;
    }
}
