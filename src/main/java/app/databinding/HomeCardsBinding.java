/*
 * Abstract base for a product card binding. It holds a title, an image, a RelativeLayout root, a
 * shimmer placeholder, nine labels, two icons and a Lottie animation. It also declares six
 * @Bindable values: a Product, a ProductActionHandler, three ProductLabel cards and a count. A
 * concrete subclass supplies the setters and the binding logic, while this class only stores the
 * views given to its constructor as final fields for callers to reach.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;

import app.callbacks.ProductActionHandler;
import app.model.Product;
import app.model.ProductLabel;

public abstract class HomeCardsBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView title;
    @NonNull
    public final ImageView image1;
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView label1;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView label2;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView label3;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView label4;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView label5;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView label6;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView label7;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView label8;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView label9;
    @NonNull
    public final ImageView icon1;
    @NonNull
    public final ImageView icon2;
    @NonNull
    public final LottieAnimationView animation;

    @Bindable
    public Product viewModel;
    @Bindable
    public ProductActionHandler handler;
    @Bindable
    public ProductLabel cardOneViewModel;
    @Bindable
    public ProductLabel cardThreeViewModel;
    @Bindable
    public Integer count;
    @Bindable
    public ProductLabel cardTwoViewModel;

    /**
     * Parameters arrive in layout slot order and must be passed in exactly this order, because
     * several share a type and a swap would still compile but bind the wrong view.
     */
    public HomeCardsBinding(
            Object obj,
            View view,
            int i,
            androidx.appcompat.widget.AppCompatTextView appCompatTextView,
            ImageView imageView,
            RelativeLayout relativeLayout,
            ShimmerFrameLayout shimmerFrameLayout,
            androidx.appcompat.widget.AppCompatTextView appCompatTextView2,
            LinearLayoutCompat compatLayout, androidx.appcompat.widget.AppCompatTextView appCompatTextView3, androidx.appcompat.widget.AppCompatTextView appCompatTextView4,
            ShimmerFrameLayout shimmerFrameLayout2, androidx.appcompat.widget.AppCompatTextView appCompatTextView5, androidx.appcompat.widget.AppCompatTextView appCompatTextView6, androidx.appcompat.widget.AppCompatTextView appCompatTextView7, androidx.appcompat.widget.AppCompatTextView appCompatTextView8,
            androidx.appcompat.widget.AppCompatTextView appCompatTextView9, androidx.appcompat.widget.AppCompatTextView appCompatTextView10, androidx.appcompat.widget.AppCompatTextView appCompatTextView11,
            ImageView imageView2, ImageView imageView3,
            LottieAnimationView lottieAnimationView) {
        // The int is the observable field count handed on to ViewDataBinding.
        super(obj, view, i);

        this.title = appCompatTextView;
        this.image1 = imageView;
        this.root = relativeLayout;
        this.shimmerLayout = shimmerFrameLayout;
        // label1 to label9 take appCompatTextView3 to appCompatTextView11 in sequence, so adding a
        // label in between shifts every later one.
        this.label1 = appCompatTextView3;
        this.label2 = appCompatTextView4;
        this.label3 = appCompatTextView5;
        this.label4 = appCompatTextView6;
        this.label5 = appCompatTextView7;
        this.label6 = appCompatTextView8;
        this.label7 = appCompatTextView9;
        this.label8 = appCompatTextView10;
        this.label9 = appCompatTextView11;
        // icon1 and icon2 take the second and third ImageView, while the first becomes image1.
        this.icon1 = imageView2;
        this.icon2 = imageView3;
        this.animation = lottieAnimationView;
    }

    public abstract void setCount(Integer count);

    public abstract void setCardTwoViewModel(ProductLabel cardTwoViewModel);

    public abstract void setCardThreeViewModel(ProductLabel cardThreeViewModel);

    public abstract void setCardOneViewModel(ProductLabel cardOneViewModel);

    public abstract void setViewModel(Product viewModel);

    public abstract void setHandler(ProductActionHandler handler);
}
