/*
 * Abstract view binding that exposes the views of a filter and sort layout as final fields, plus
 * three bound variables. The views are a switch, several text views, a linear layout, a radio
 * group and three RecyclerViews inside a NestedScrollView. A concrete subclass supplies the three
 * setters; the getters here only read back the matching fields. The views are fixed at
 * construction, while the variables can change for the life of the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.CheckoutController;
import cart2.CheckoutAddressInfo;
import cart2.ReviewsAndPaymentsResponse;

public abstract class FilterSortBinding extends ViewDataBinding {

	public final SwitchCompat toggleSwitch;

	public final AppCompatTextView applyButton;

	public final RecyclerView tertiaryList;

	public final RecyclerView primaryList;

	public final LinearLayoutCompat filtersLayout;

	public final AppCompatTextView subtitleText;

	public final NestedScrollView scrollContainer;

	public final RecyclerView secondaryList;

	public final AppCompatTextView footerText;

	public final RadioGroup sortGroup;

	/**
	 * The getters below return these fields as they stand. Nothing in this class assigns them, so
	 * they read null until something outside this class or a subclass sets them.
	 */
	public ReviewsAndPaymentsResponse mFilterState;

	public CheckoutAddressInfo mSummaryState;

	public final AppCompatTextView titleText;

	public CheckoutController mSortState;

	public final AppCompatTextView resetButton;

	/**
	 * Passes the binding component, root view and local field count to ViewDataBinding. cardView2
	 * and containerLayout are accepted but not kept in any field.
	 */
	public FilterSortBinding(Object _bindingComponent, View _root, int _localFieldCount,
	                         AppCompatTextView titleText, AppCompatTextView subtitleText, LinearLayoutCompat filtersLayout, AppCompatTextView resetButton, NestedScrollView scrollContainer, RadioGroup sortGroup, RecyclerView primaryList, CardView cardView2, LinearLayoutCompat containerLayout, RecyclerView secondaryList, RecyclerView tertiaryList, AppCompatTextView applyButton, SwitchCompat toggleSwitch, AppCompatTextView footerText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.filtersLayout = filtersLayout;
		this.resetButton = resetButton;
		this.scrollContainer = scrollContainer;
		this.sortGroup = sortGroup;
		this.primaryList = primaryList;
		this.secondaryList = secondaryList;
		this.tertiaryList = tertiaryList;
		this.applyButton = applyButton;
		this.toggleSwitch = toggleSwitch;
		this.footerText = footerText;
	}

	public abstract void setSummaryState(final CheckoutAddressInfo summaryState);

	public abstract void setFilterState(final ReviewsAndPaymentsResponse filterState);

	public abstract void setSortState(final CheckoutController sortState);

	public CheckoutAddressInfo getSummaryState() {
		return mSummaryState;
	}

	public ReviewsAndPaymentsResponse getFilterState() {
		return mFilterState;
	}

	public CheckoutController getSortState() {
		return mSortState;
	}
}
