/*
 * Abstract view binding that keeps final references to a checkout button, a logo image, a
 * container layout, two RecyclerViews, a tab layout and three text views. It declares
 * setNotificationModel for a concrete subclass to implement.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import app.form.AllInstallment;

public abstract class NotificationsBinding extends ViewDataBinding {

	public final ImageView logoImage;

	public final RecyclerView itemsRecycler;

	public final TextView subtitleText;

	public final TabLayout tabLayout;

	public final TextView footerText;

	public final RecyclerView secondaryRecycler;

	public final AppCompatButton checkoutButton;

	public final LinearLayoutCompat containerLayout;

	public final TextView titleText;

	/**
	 * Receives fourteen views but keeps only nine. headerIcon, clHeader, tvWishlistCardTitle,
	 * textView5 and tvIconRemove are not stored in any field.
	 */
	public NotificationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
	                            AppCompatButton checkoutButton, ImageView logoImage, AppCompatImageView headerIcon, ConstraintLayout clHeader, LinearLayoutCompat containerLayout, RecyclerView itemsRecycler, RecyclerView secondaryRecycler, TabLayout tabLayout, TextView tvWishlistCardTitle, TextView titleText, TextView subtitleText, AppCompatTextView textView5, TextView footerText, TextView tvIconRemove) {
		super(_bindingComponent, _root, _localFieldCount);
		this.checkoutButton = checkoutButton;
		this.logoImage = logoImage;
		this.containerLayout = containerLayout;
		this.itemsRecycler = itemsRecycler;
		this.secondaryRecycler = secondaryRecycler;
		this.tabLayout = tabLayout;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.footerText = footerText;
	}

	/**
	 * No field here stores the AllInstallment passed in; keeping or applying it is left to the
	 * implementing subclass.
	 */
	public abstract void setNotificationModel(final AllInstallment notificationModel);
}
