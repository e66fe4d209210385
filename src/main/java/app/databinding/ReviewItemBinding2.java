/*
 * Binds one review row from a ReviewModel: setViewModel marks bit 1, invalidateAll marks bit 2 as
 * the full rebind, and executeBindings reads and clears the bits under a lock. On either bit it
 * copies five strings into five text views, then tints the rating view and its compound drawable
 * by the numeric rating. With a null view model, all five texts are set to null.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.model.ReviewModel;
import com.twobegypt.android.R;
import com.twobegypt.android.R.ViewIds;
import component.DataBindingComponent;
import resources.ArrowIcons;
import text.StringUtils;
import view.TextBindingAdapter;

public class ReviewItemBinding2 extends TwoTextBinding {

    public final AppCompatTextView reviewOnView;

    public final AppCompatTextView titleView2;

    public final AppCompatTextView detailsView;

    public long dirtyFlags = -1;

    public ReviewItemBinding2(DataBindingComponent dataBindingComponent, View root) {
        // Six slots: 0 is the root layout and 1 to 5 are the text views; slots 1 and 3 go to the
        // parent as the title and subtitle views.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 6, null, null));
    }

    private ReviewItemBinding2(DataBindingComponent dataBindingComponent, View root, Object[] object) {
        super(dataBindingComponent, root, 0, (AppCompatTextView) object[1], (AppCompatTextView) object[3]);
        ((LinearLayoutCompat) object[0]).setTag(null);
        reviewOnView = (AppCompatTextView) object[2];
        reviewOnView.setTag(null);
        titleView2 = (AppCompatTextView) object[4];
        titleView2.setTag(null);
        detailsView = (AppCompatTextView) object[5];
        detailsView.setTag(null);
        titleView.setTag(null);
        subtitleView.setTag(null);

        root.setTag(ViewIds.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void setViewModel(ReviewModel viewModel) {
        this.viewModel = viewModel;

        synchronized (this) {
            dirtyFlags |= 1;
        }

        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String details = null;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        ReviewModel viewModel = this.viewModel;

        String title2 = null;
        String title = null;
        String reviewOn = null;
        String rating = null;

        // Mask 3 is the view model bit or the full rebind.
        long var = dirtyFlags & 3;

        if (var != 0) {
            if (viewModel != null) {
                details = viewModel.getDetails();
                title = viewModel.getTitle();
                // The review-by text ends up in titleView, and the review-on text, held as title2,
                // ends up in reviewOnView.
                reviewOn = viewModel.getReviewBy();
                title2 = viewModel.getReviewOn();
                rating = viewModel.getRating();
            }
        }

        // Both blocks share mask 3, so the values read above are applied on either bit.
        var = dirtyFlags & 3;

        if (var != 0) {
            TextBindingAdapter.setText(reviewOnView, title2);
            TextBindingAdapter.setText(titleView2, title);
            TextBindingAdapter.setText(detailsView, details);
            TextBindingAdapter.setText(titleView, reviewOn);
            TextBindingAdapter.setText(subtitleView, rating);

            // Tints the rating text and its star icon by the rating value
            TextView ratingView = subtitleView;
            // A blank rating skips the tinting entirely, so the view keeps whatever color and tint
            // it had before.
            boolean blank = StringUtils.isBlank(rating);

            if (!blank) {
                // Each branch parses the text again; a non-blank value that is not a number makes
                // Double.parseDouble throw NumberFormatException out of executeBindings.
                if (Double.parseDouble(rating) < 2.0) {
                    // The text and the drawable tint use the same color resource, so the number
                    // and its star icon match.
                    ratingView.setTextColor(ArrowIcons.getColor(ratingView.getContext(), R.color.single_star_color));
                    ratingView.setCompoundDrawableTintList(ArrowIcons.getColorStateList(ratingView.getContext(), R.color.single_star_color));
                } else if (Double.parseDouble(rating) < 3.0) {
                    ratingView.setTextColor(ArrowIcons.getColor(ratingView.getContext(), R.color.two_star_color));
                    ratingView.setCompoundDrawableTintList(ArrowIcons.getColorStateList(ratingView.getContext(), R.color.two_star_color));
                } else if (Double.parseDouble(rating) < 4.0) {
                    ratingView.setTextColor(ArrowIcons.getColor(ratingView.getContext(), R.color.three_star_color));
                    ratingView.setCompoundDrawableTintList(ArrowIcons.getColorStateList(ratingView.getContext(), R.color.three_star_color));
                } else if (Double.parseDouble(rating) < 5.0) {
                    ratingView.setTextColor(ArrowIcons.getColor(ratingView.getContext(), R.color.four_star_color));
                    ratingView.setCompoundDrawableTintList(ArrowIcons.getColorStateList(ratingView.getContext(), R.color.four_star_color));
                } else if (Double.parseDouble(rating) == 5.0) {
                    ratingView.setTextColor(ArrowIcons.getColor(ratingView.getContext(), R.color.five_star_color));
                    ratingView.setCompoundDrawableTintList(ArrowIcons.getColorStateList(ratingView.getContext(), R.color.five_star_color));
                }
            }
        }
    }

}
