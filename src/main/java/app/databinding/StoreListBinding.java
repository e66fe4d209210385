/*
 * Binds a store list layout made of a root RelativeLayout, a progress bar and a RecyclerView found
 * by its id. The progress bar is shown while the value last passed to setRefreshing is true.
 * setRefreshing records a change bit and requests a rebind; executeBindings takes and clears the
 * bits and sets the bar's visibility. setViewModel does nothing, and setAdapter only stores its
 * argument.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.twobegypt.android.R;

import app.host.ActivityHost;
import app.storelocator.LocationsResponse;

/**
 * The `StoreListBinding` class binds the store list layout and shows its progress bar
 * according to the bound flag.
 */
public class StoreListBinding extends ProductsListBinding {

	/**
	 * Puts the store_list_rv RecyclerView in slot 2 of the three-slot view array; slot 0 is the
	 * root and slot 1 the progress bar.
	 */
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(R.id.store_list_rv, 2);
	}

	// views
	public final ProgressBar progressBar;

	/**
	 * Bits: 1 adapter field change, 2 the refreshing flag, 8 full invalidation. The constructor's
	 * invalidateAll replaces the initial -1 with 8.
	 */
	public long dirtyFlags = -1L;

	public StoreListBinding(DataBindingComponent bindingComponent, View _root) {
		this(bindingComponent, _root, ViewDataBinding.mapBindings(bindingComponent, _root, 3, null, sViewsWithIds));
	}

	private StoreListBinding(DataBindingComponent bindingComponent, View _root, Object[] bindingViews) {
		super(bindingComponent, _root, 1, (RelativeLayout) bindingViews[0], (RecyclerView) bindingViews[2]);

		// initialize views
		this.container.setTag(null);
		this.progressBar = (ProgressBar) bindingViews[1];
		this.progressBar.setTag(null);

		_root.setTag(R.id.dataBinding, this);

		invalidateAll();
	}

	@Override
	public void setViewModel(ActivityHost viewModel) {
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		final Boolean flag = this.isEmpty;
		int flagBooleanBoxingFalse0Int8 = 0;

		/*
		Expression: flag
		True: 32
		False: 16
		 */
		final boolean flagNotNul = (dirtyFlags & 10) != 0;
		// Mask 10 fires on bit 2 or bit 8. True gives 0 (View.VISIBLE), while false or null gives
		// 8 (View.GONE), because safeUnbox maps null to false.
		if (flagNotNul) {
			final boolean flagBoolean = ViewDataBinding.safeUnbox(flag);

			/*
			Expression: flag
			True: 32
			False: 16
			 */
			dirtyFlags |= flagBoolean ? 0x20L : 0x10L;

			flagBooleanBoxingFalse0Int8 = flagBoolean ? 0 : 8;
		}

		if ((dirtyFlags & 10) != 0) {
			progressBar.setVisibility(flagBooleanBoxingFalse0Int8);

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
	public void setRefreshing(Boolean flag) {
		// The flag is kept in the inherited isEmpty field, which executeBindings reads to decide
		// the bar's visibility.
		this.isEmpty = flag;
		synchronized (this) {
			dirtyFlags |= 2L;
		}
		notifyPropertyChanged(38);
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int id, Object object, int flag) {
		switch (id) {
			case 0 : {
				return onChangeAdapter((LocationsResponse) object, flag);
			}
		}
		return false;
	}

	private boolean onChangeAdapter(LocationsResponse object, int flag) {
		if (flag == 0) {
			synchronized (this) {
				dirtyFlags |= 1L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void setAdapter(LocationsResponse adapter) {
		LocationsResponse adapterFlag = adapter;
		this.adapterHolder = adapterFlag;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 8L;
		}
		requestRebind();
	}
}
