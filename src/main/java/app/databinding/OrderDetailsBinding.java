/*
 * Binds the order details screen. Four text buttons each swap the main frame to a ReorderFragment,
 * InvoicesFragment, ShipmentsFragment or RefundsFragment. The container and card are hidden while
 * no order item is bound, each button whose list is empty is hidden, a progress bar follows a
 * Boolean flag, and the back arrow is chosen by locale. Setters record which inputs changed as
 * bits in dirtyFlags and request a rebind; executeBindings later takes and clears those bits and
 * updates only the views they cover. Click handlers reach the owning activity through the bound
 * AccountViewModel at click time.
 */
package app.databinding;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lanlalia.lanlalia.activities.OrderDetailsActivity;
import com.twobegypt.android.R;

import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.content.res.AppCompatResources;
import app.ui.fragments.InvoicesFragment;
import app.ui.fragments.RefundsFragment;
import app.ui.fragments.ReorderFragment;
import app.ui.fragments.ShipmentsFragment;
import com.twobegypt.android.generated.callback.OnClickListener;
import app.checkout.Invoice;
import app.checkout.ItemListModel2;
import app.checkout.ItemModel3;
import app.checkout.OrderSummary;
import tabs.AccountViewModel;

import java.util.ArrayList;

/**
 * The `OrderDetailsBinding` class is a [ViewDataBinding] subclass. It is used to bind the
 * contents of the Android Studio project layout file to the corresponding views in memory.
 */
public class OrderDetailsBinding extends ToolbarBinding implements OnClickListener.Listener {

	/**
	 * Maps the main_frame id to slot 9 of the ten-slot view array, so mapBindings finds that frame
	 * by its id. The other slots are filled from the layout's binding tags.
	 */
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(R.id.main_frame, 9);
	}

	// views
	public final ProgressBar progressBar;
	public final AppCompatTextView invoicesButton;
	public final AppCompatTextView itemOrderedButton;
	public final AppCompatTextView shipmentButton;
	public final AppCompatTextView refundsButton;

	public final android.view.View.OnClickListener refundsClickListener;
	public final android.view.View.OnClickListener invoicesClickListener;
	public final android.view.View.OnClickListener shipmentClickListener;
	public final android.view.View.OnClickListener itemOrderedClickListener;

	/**
	 * Pending change bits: 1 item, 2 flag, 4 data, 8 full invalidation. The -1 start value is
	 * replaced by 8 when the constructor calls invalidateAll, so the first pass runs every branch
	 * of executeBindings.
	 */
	public long dirtyFlags = -1L;

	public OrderDetailsBinding(DataBindingComponent bindingComponent, View _root) {
		this(bindingComponent, _root, ViewDataBinding.mapBindings(bindingComponent, _root, 10, null, sViewsWithIds));
	}

	private OrderDetailsBinding(DataBindingComponent bindingComponent, View _root, Object[] bindingViews) {
		// Slots 1, 7, 9 and 6 become the inherited container, card view, frame and toolbar, in the
		// order the superclass constructor expects. A slot holding another view type fails its
		// cast with ClassCastException.
		super(bindingComponent, _root, 1, (LinearLayoutCompat) bindingViews[1], (CardView) bindingViews[7], (FrameLayout) bindingViews[9], (Toolbar) bindingViews[6]);

		// initialize views
		this.container.setTag(null);
		this.cardView.setTag(null);
		((RelativeLayout) bindingViews[0]).setTag(null);
		this.itemOrderedButton = (AppCompatTextView) bindingViews[2];
		this.itemOrderedButton.setTag(null);
		this.invoicesButton = (AppCompatTextView) bindingViews[3];
		this.invoicesButton.setTag(null);
		this.shipmentButton = (AppCompatTextView) bindingViews[4];
		this.shipmentButton.setTag(null);
		this.refundsButton = (AppCompatTextView) bindingViews[5];
		this.refundsButton.setTag(null);
		this.progressBar = (ProgressBar) bindingViews[8];
		this.progressBar.setTag(null);
		this.toolbar.setTag(null);

		// Stores this binding on the root under R.id.dataBinding, where the data binding library
		// looks it up again for this root view.
		_root.setTag(R.id.dataBinding, this);

		// Each listener carries the id that _internalCallbackOnClick switches on: 1 item ordered,
		// 2 invoices, 3 shipment, 4 refunds. These ids must stay in step with the cases below.
		refundsClickListener = new OnClickListener(this, 4);
		invoicesClickListener = new OnClickListener(this, 2);
		shipmentClickListener = new OnClickListener(this, 3);
		itemOrderedClickListener = new OnClickListener(this, 1);
		invalidateAll();
	}

	@Override
	public final void _internalCallbackOnClick(int _internalId, View _view) {
		// Every case follows the same steps. It does nothing if no AccountViewModel is bound.
		// Otherwise it fires the activity's menu click listener with its menu item, retitles the
		// action bar if there is one, and replaces the main_frame content with a new fragment
		// tagged with its class's simple name. data.owner must be an OrderDetailsActivity, or each
		// cast throws ClassCastException.
		switch (_internalId) {
			case 1: {
				final AccountViewModel data = this.data;
				if ((data != null ? true : false)) {
					((OrderDetailsActivity) data.owner).getMenuClickListener().onMenuItemClick(((OrderDetailsActivity) data.owner).getMenuItem());
					final ActionBar supportActionBar = ((OrderDetailsActivity) data.owner).getSupportActionBar();
					if (supportActionBar != null) {
						supportActionBar.setTitle(((OrderDetailsActivity) data.owner).getString(R.string.item_ordered));
					}
					final FragmentManager supportFragmentManager = ((OrderDetailsActivity) data.owner).getSupportFragmentManager();
					final FragmentTransaction transaction = supportFragmentManager.beginTransaction();
					final OrderDetailsActivity orderDetailsActivity = (OrderDetailsActivity) data.owner;
					final String incrementId = orderDetailsActivity.incrementId;
					final ItemListModel2 orderDetailsModel = orderDetailsActivity.getViewModel().orderDetails;
					// Throws NullPointerException when the activity's view model has no order
					// details yet, so no fragment is built without them.
					Intrinsics.checkNotNull(orderDetailsModel);

					// ReorderFragment is built through its factory method. The other three cases
					// put the same two values into a Bundle by hand under the keys incrementId and
					// orderDetails.
					final Fragment fragment = ReorderFragment.newInstance(incrementId, orderDetailsModel);
					final String simpleName = ReorderFragment.class.getSimpleName();
					// replace drops whatever fragment main_frame held, so only one of the four
					// screens shows at a time. The tag lets the fragment be found later with
					// findFragmentByTag.
					transaction.replace(R.id.main_frame, fragment, simpleName);
					transaction.commit();
				}
				break;
			}
			case 2: {
				final AccountViewModel data = this.data;
				if ((data != null ? true : false)) {
					// invoices
					((OrderDetailsActivity) data.owner).getMenuClickListener().onMenuItemClick(((OrderDetailsActivity) data.owner).getMenuItem());
					final ActionBar supportActionBar = ((OrderDetailsActivity) data.owner).getSupportActionBar();
					if (supportActionBar != null) {
						supportActionBar.setTitle(((OrderDetailsActivity) data.owner).getString(R.string.invoices));
					}
					final FragmentManager supportFragmentManager = ((OrderDetailsActivity) data.owner).getSupportFragmentManager();
					final FragmentTransaction transaction = supportFragmentManager.beginTransaction();
					final OrderDetailsActivity orderDetailsActivity = (OrderDetailsActivity) data.owner;
					final String incrementId = orderDetailsActivity.incrementId;
					final ItemListModel2 orderDetailsModel = orderDetailsActivity.getViewModel().orderDetails;
					Intrinsics.checkNotNull(orderDetailsModel);

					final Fragment fragment = new InvoicesFragment();
					final Bundle bundle = new Bundle();
					bundle.putString("incrementId", incrementId);
					bundle.putParcelable("orderDetails", orderDetailsModel);
					fragment.setArguments(bundle);
					final String simpleName = InvoicesFragment.class.getSimpleName();
					transaction.replace(R.id.main_frame, fragment, simpleName);
					transaction.commit();
				}
				break;
			}
			case 3: {
				final AccountViewModel data = this.data;
				if ((data != null ? true : false)) {
					((OrderDetailsActivity) data.owner).getMenuClickListener().onMenuItemClick(((OrderDetailsActivity) data.owner).getMenuItem());
					final ActionBar supportActionBar = ((OrderDetailsActivity) data.owner).getSupportActionBar();
					if (supportActionBar != null) {
						supportActionBar.setTitle(((OrderDetailsActivity) data.owner).getString(R.string.order_shipment));
					}
					final FragmentManager supportFragmentManager = ((OrderDetailsActivity) data.owner).getSupportFragmentManager();
					final FragmentTransaction transaction = supportFragmentManager.beginTransaction();
					final OrderDetailsActivity orderDetailsActivity = (OrderDetailsActivity) data.owner;
					final String incrementId = orderDetailsActivity.incrementId;
					final ItemListModel2 orderDetailsModel = orderDetailsActivity.getViewModel().orderDetails;
					Intrinsics.checkNotNull(orderDetailsModel);

					final Fragment fragment = new ShipmentsFragment();
					final Bundle bundle = new Bundle();
					bundle.putString("incrementId", incrementId);
					bundle.putParcelable("orderDetails", orderDetailsModel);
					fragment.setArguments(bundle);
					final String simpleName = ShipmentsFragment.class.getSimpleName();
					transaction.replace(R.id.main_frame, fragment, simpleName);
					transaction.commit();
				}
				break;
			}
			case 4: {
				final AccountViewModel data = this.data;
				if ((data != null ? true : false)) {
					((OrderDetailsActivity) data.owner).getMenuClickListener().onMenuItemClick(((OrderDetailsActivity) data.owner).getMenuItem());
					final ActionBar supportActionBar = ((OrderDetailsActivity) data.owner).getSupportActionBar();
					if (supportActionBar != null) {
						supportActionBar.setTitle(((OrderDetailsActivity) data.owner).getString(R.string.refunds));
					}
					final FragmentManager supportFragmentManager = ((OrderDetailsActivity) data.owner).getSupportFragmentManager();
					final FragmentTransaction transaction = supportFragmentManager.beginTransaction();
					final OrderDetailsActivity orderDetailsActivity = (OrderDetailsActivity) data.owner;
					final String incrementId = orderDetailsActivity.incrementId;
					final ItemListModel2 orderDetailsModel = orderDetailsActivity.getViewModel().orderDetails;
					Intrinsics.checkNotNull(orderDetailsModel);

					final Fragment fragment = new RefundsFragment();
					final Bundle bundle = new Bundle();
					bundle.putString("incrementId", incrementId);
					bundle.putParcelable("orderDetails", orderDetailsModel);
					fragment.setArguments(bundle);
					final String simpleName = RefundsFragment.class.getSimpleName();
					transaction.replace(R.id.main_frame, fragment, simpleName);
					transaction.commit();
				}
				break;
			}
		}
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		// The bits are read and cleared under the lock. A setter that fires during this pass
		// therefore sets fresh bits and triggers another pass rather than being lost.
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		final Boolean flag = this.flag;
		final ItemListModel2 item = this.item;
		int itemNullViewVISIBLEViewGONE = 0;
		int itemInvoiceListIsEmptyViewVISIBLEViewGONE = 0;
		int itemShipmentListIsEmptyViewVISIBLEViewGONE = 0;
		int itemCreditMemoListIsEmptyViewVISIBLEViewGONE = 0;
		int flagBooleanViewVISIBLEViewGONE = 0;

		// Mask 10 is bit 2 (flag) or bit 8 (full invalidation). safeUnbox turns a null flag into
		// false, so true gives 0 (View.VISIBLE), while false or null gives 8 (View.GONE).
		final boolean flagNotNull = (dirtyFlags & 10) != 0;
		if (flagNotNull) {
			final boolean flagBoolean = ViewDataBinding.safeUnbox(flag);

			/*
			Expression: flag
			True: 2048
			False: 1024
			 */
			dirtyFlags |= flagBoolean ? 0x800L : 0x400L;

			flagBooleanViewVISIBLEViewGONE = flagBoolean ? 0 : 8;
		}

		// Mask 9 is bit 1 (item) or bit 8. The lists stay null when item is null, and each
		// emptiness flag stays false when its list is null.
		final boolean itemNotNull = (dirtyFlags & 9) != 0;
		if (itemNotNull) {
			boolean itemCreditMemoListIsEmpty = false;
			boolean itemInvoiceListIsEmpty = false;
			boolean itemShipmentListIsEmpty = false;

			ArrayList<Invoice> itemInvoiceList = null;
			ArrayList<ItemModel3> itemCreditMemoList = null;
			ArrayList<OrderSummary> itemShipmentList = null;

			if (item != null) {
				itemInvoiceList = item.getInvoiceList();
				itemShipmentList = item.getShipmentList();
				itemCreditMemoList = item.getCreditMemoList();
			}
			final boolean itemNull = item == null;

			/*
			Expression: item == null
			True: 32768
			False: 16384
			 */
			dirtyFlags |= itemNull ? 0x8000L : 0x4000L;

			if (itemInvoiceList != null) {
				itemInvoiceListIsEmpty = itemInvoiceList.isEmpty();
			}

			/*
			Expression: item.getInvoiceList().isEmpty()
			True: 512
			False: 256
			 */
			dirtyFlags |= itemInvoiceListIsEmpty ? 0x200L : 0x100L;

			if (itemShipmentList != null) {
				itemShipmentListIsEmpty = itemShipmentList.isEmpty();
			}

			/*
			Expression: item.getShipmentList().isEmpty()
			True: 128
			False: 64
			 */
			dirtyFlags |= itemShipmentListIsEmpty ? 0x80L : 0x40L;

			if (itemCreditMemoList != null) {
				itemCreditMemoListIsEmpty = itemCreditMemoList.isEmpty();
			}

			/*
			Expression: item.getCreditMemoList().isEmpty()
			True: 32
			False: 16
			 */
			dirtyFlags |= itemCreditMemoListIsEmpty ? 0x20L : 0x10L;

			// A null item hides the container and card. An empty list hides its button, but a null
			// list leaves isEmpty false and keeps the button visible. Example: an item with an
			// empty invoice list and one shipment gives invoices 8 (GONE) and shipment 0
			// (VISIBLE).
			itemNullViewVISIBLEViewGONE = itemNull ? 8 : 0;
			itemInvoiceListIsEmptyViewVISIBLEViewGONE = itemInvoiceListIsEmpty ? 8 : 0;
			itemShipmentListIsEmptyViewVISIBLEViewGONE = itemShipmentListIsEmpty ? 8 : 0;
			itemCreditMemoListIsEmptyViewVISIBLEViewGONE = itemCreditMemoListIsEmpty ? 8 : 0;
		}

		if ((dirtyFlags & 8) != 0) {
			/*
			Expression: isCurrentLanguage("ar")
			True: 8192
			False: 4096
			 */
			dirtyFlags |= LanguageUtils.isCurrentLanguage(getRoot(), "ar") ? 0x2000L : 0x1000L;

			/*
			Expression: isCurrentLanguage("ar") || isCurrentLanguage("ar-EG")
			True: 131072
			False: 65536
			 */
			dirtyFlags |= LanguageUtils.isCurrentLanguage(getRoot(), "ar") || LanguageUtils.isCurrentLanguage(getRoot(), "ar-EG") ? 0x20000L : 0x10000L;
		}

		if (itemNotNull) {
			container.setVisibility(itemNullViewVISIBLEViewGONE);
			cardView.setVisibility(itemNullViewVISIBLEViewGONE);
			invoicesButton.setVisibility(itemInvoiceListIsEmptyViewVISIBLEViewGONE);
			shipmentButton.setVisibility(itemShipmentListIsEmptyViewVISIBLEViewGONE);
			refundsButton.setVisibility(itemCreditMemoListIsEmptyViewVISIBLEViewGONE);
		}

		// Only a full invalidation (bit 8) attaches the click listeners and sets the back icon, so
		// a locale change shows the other arrow only after invalidateAll.
		if ((dirtyFlags & 8) != 0) {
			itemOrderedButton.setOnClickListener(itemOrderedClickListener);
			invoicesButton.setOnClickListener(invoicesClickListener);
			shipmentButton.setOnClickListener(shipmentClickListener);
			refundsButton.setOnClickListener(refundsClickListener);

			// Right-to-left languages get the back arrow that points right.
			final Toolbar toolbar = this.toolbar;
			final Context context;
			final int backIcon;
			if (LanguageUtils.isCurrentLanguage(getRoot(), "ar") || LanguageUtils.isCurrentLanguage(getRoot(), "ar-EG")) {
				context = this.toolbar.getContext();
				backIcon = R.drawable.ic_back_right;
			} else {
				context = this.toolbar.getContext();
				backIcon = R.drawable.ic_back_left;
			}
			toolbar.setNavigationIcon(AppCompatResources.getDrawable(context, backIcon));
		}

		if (flagNotNull) {
			progressBar.setVisibility(flagBooleanViewVISIBLEViewGONE);
		}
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
	public void setFlag(Boolean flag) {
		this.flag = flag;
		// The value is stored before the bit is set, so the pass that requestRebind schedules
		// reads the new flag. 38 is the property id reported to observers of this variable.
		synchronized (this) {
			dirtyFlags |= 2L;
		}
		notifyPropertyChanged(38);
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int id, Object object, int flag) {
		// Slot 0 is where setItem registers the item; returning true asks the base class to
		// rebind.
		switch (id) {
			case 0 : {
				return onChangeItem((ItemListModel2) object, flag);
			}
		}
		return false;
	}

	private boolean onChangeItem(ItemListModel2 item, int id) {
		// Only field id 0, which reports a change to the whole object, marks the item dirty.
		// Notifications about single properties return false and cause no rebind.
		if (id == 0) {
			synchronized (this) {
				dirtyFlags |= 1L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void setItem(ItemListModel2 item) {
		ItemListModel2 itemFlag = item;
		// Moves the change listener in slot 0 from the old item to the new one, so later changes
		// inside the item reach onFieldChange.
		updateRegistration(0, item);
		this.item = itemFlag;
		synchronized (this) {
			dirtyFlags |= 1L;
		}
		notifyPropertyChanged(18);
		requestRebind();
	}

	@Override
	public void setData(AccountViewModel data) {
		this.data = data;
		synchronized (this) {
			// Bit 4 appears in no mask that executeBindings tests. The model is only read inside
			// the click handler, so changing it updates no view.
			dirtyFlags |= 4L;
		}
		notifyPropertyChanged(24);
		requestRebind();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigns rather than ORs bit 8, discarding other pending bits. That is enough because
			// masks 8, 9 and 10 all include bit 8.
			dirtyFlags = 8L;
		}
		requestRebind();
	}
}
