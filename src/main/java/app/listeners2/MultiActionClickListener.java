/*
 * Serves two unrelated click handlers, picked by which constructor built the instance. The three
 * collaborators are stored as plain Objects and cast back in onClick. Mode 0, from the product
 * details constructor, clears the text and error of two text views and has the activity recompute.
 * Mode 1, from the store drawer adapter constructor, switches the saved store to the tapped item
 * when it differs from the current one. It records the row, saves the store id, code and name,
 * restarts to the splash screen and refreshes the list.
 */
package app.listeners2;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.lanlalia.lanlalia.activities.ProductDetailsActivity;

import app.adapter.NavDrawerStoresAdapter;
import app.helpers.CheckoutUtils;
import app.helpers.LocaleHelper;
import app.model2.ItemList;

public final class MultiActionClickListener implements View.OnClickListener {
    /**
     * Set by the constructor: 0 for the product details fields, 1 for the store list. onClick
     * relies on it matching the types held in the three fields.
     */
    public final int mode;
    /**
     * Typed as Object so one class can carry either constructor's arguments; a cast that does not
     * match the stored type throws ClassCastException in onClick.
     */
    public final Object firstView;
    public final Object secondView;
    public final Object owner;

    public MultiActionClickListener(AppCompatTextView attrSearchInputField, AppCompatTextView attrFilterInputField, ProductDetailsActivity productDetailsAct) {
        this.mode = 0;
        this.firstView = attrSearchInputField;
        this.secondView = attrFilterInputField;
        this.owner = productDetailsAct;
    }

    public MultiActionClickListener(NavDrawerStoresAdapter adapter, ItemList eachListData, NavDrawerStoresAdapter.NavDrawerStoresViewHolder viewHolder) {
        this.mode = 1;
        this.firstView = adapter;
        this.secondView = eachListData;
        this.owner = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                TextView attrSearchInputField = (AppCompatTextView) this.firstView;
                TextView attrFilterInputField = (AppCompatTextView) this.secondView;
                ProductDetailsActivity productDetailsAct = (ProductDetailsActivity) this.owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productDetailsAct, "this$0");
                attrSearchInputField.setText("");
                // Passing null removes any error indicator on the view, so a cleared field no
                // longer shows an earlier error.
                attrSearchInputField.setError((CharSequence) null);
                attrFilterInputField.setText("");
                attrFilterInputField.setError((CharSequence) null);
                // Called after both views are reset, so the recompute sees the empty values.
                productDetailsAct.onOptionsChanged();
                break;
            }
            default: {
                NavDrawerStoresAdapter adapter = (NavDrawerStoresAdapter) this.firstView;
                ItemList eachListData = (ItemList) this.secondView;
                NavDrawerStoresAdapter.NavDrawerStoresViewHolder viewHolder = (NavDrawerStoresAdapter.NavDrawerStoresViewHolder) this.owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eachListData, "$eachListData");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewHolder, "$holder");
                // requireContext throws if the fragment is not attached, so this branch needs the
                // drawer's fragment to still be attached.
                Context currentContext = adapter.fragmentContext.requireContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(currentContext, "mFragmentContext.requireContext()");
                // Kotlin's areEqual tolerates nulls on either side. A tap on the store already
                // saved skips the whole block and changes nothing.
                if (!kotlin.jvm.internal.Intrinsics.areEqual((Object) CheckoutUtils.Companion.getStoreId(currentContext), (Object) eachListData.getId())) {
                    // The tapped row's adapter position is stored in the adapter's
                    // expandedPosition before any store setting changes.
                    adapter.expandedPosition = viewHolder.getAdapterPosition();
                    Context requireContext = adapter.fragmentContext.requireContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext, "mFragmentContext.requireContext()");
                    // Id, code and name are written one after another through CheckoutUtils, each
                    // with a freshly required context.
                    CheckoutUtils.Companion.setStoreId(requireContext, eachListData.getId());
                    Context requireContext2 = adapter.fragmentContext.requireContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext2, "mFragmentContext.requireContext()");
                    CheckoutUtils.Companion.setStoreCode(requireContext2, eachListData.getCode());
                    Context requireContext3 = adapter.fragmentContext.requireContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext3, "mFragmentContext.requireContext()");
                    CheckoutUtils.Companion.setStoreName(requireContext3, eachListData.getName());
                    Context requireContext4 = adapter.fragmentContext.requireContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext4, "mFragmentContext.requireContext()");
                    // The restart comes after all three store values are saved, so they are
                    // already stored when it begins.
                    LocaleHelper.restartToSplash(requireContext4);
                    // Rebinds every row after expandedPosition has changed.
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }
}
