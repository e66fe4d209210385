/*
 * Binds a layout that has no bound variables: it only finds its views and hands them to
 * VideoPlayerBinding. The constructor maps the root into 17 slots, with slot 0 as the root layout
 * and slots 1–16 found by view id. It then casts each slot into the order the superclass fields
 * expect. executeBindings only clears the dirty flag, since there is no data to push into the
 * views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.twobegypt.android.R;

public class BuyMoreBinding extends VideoPlayerBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings fills; slots 1–16 are assigned
     * here and slot 0 is left for the root.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.relative_layout, 1);
        viewIdMap.put(R.id.close, 2);
        viewIdMap.put(R.id.txt_title, 3);
        viewIdMap.put(R.id.buy_more_scroll_view, 4);
        viewIdMap.put(R.id.youtube_player_view, 5);
        viewIdMap.put(R.id.offer_step_one_img, 6);
        viewIdMap.put(R.id.disount5_img, 7);
        viewIdMap.put(R.id.discount10_img, 8);
        viewIdMap.put(R.id.discount20_img, 9);
        viewIdMap.put(R.id.discount30_img, 10);
        viewIdMap.put(R.id.iqos_scroll_view, 11);
        viewIdMap.put(R.id.iqos_title, 12);
        viewIdMap.put(R.id.iqos_desc, 13);
        viewIdMap.put(R.id.iqos_main_banner, 14);
        viewIdMap.put(R.id.iqos_bundle_banner, 15);
        viewIdMap.put(R.id.iqos_acc_banner, 16);
    }


    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with bit 1.
     */
    public long dirtyFlags = -1L;

    public BuyMoreBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, viewIdMap));
    }

    // The views are looked up once and handed over as an array.
    private BuyMoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass constructor's parameter order, not the slot numbers, so
        // slot 4 comes first; swapping two casts would hand views to the wrong fields or throw
        // ClassCastException.
        super(
                bindingComponent,
                root,
                0,
                (ScrollView) bindings[4],
                (ImageView) bindings[2],
                (ImageView) bindings[8],
                (ImageView) bindings[9],
                (ImageView) bindings[10],
                (ImageView) bindings[7],
                (ImageView) bindings[16],
                (ImageView) bindings[15],
                (TextView) bindings[13],
                (ImageView) bindings[14],
                (ScrollView) bindings[11],
                (TextView) bindings[12],
                (ImageView) bindings[6],
                (RelativeLayout) bindings[1],
                (TextView) bindings[3],
                (YouTubePlayerView) bindings[5]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registers this binding on the root view so data binding lookups on that view return it.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * There are no observed fields (the local field count is 0), so there is never a change to
     * react to.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
