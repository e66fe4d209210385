/*
 * Abstract binding base for a layout with one RecyclerView. It holds a loading flag and a terms
 * response as public fields, whose setters subclasses supply.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.storelocator.TermsResponse;

public abstract class SearchTermsBaseBinding extends ViewDataBinding {
  /**
   * Boxed, so it can be null as well as true or false.
   */
  public Boolean mLoading;

  public TermsResponse mViewModel;

  public final RecyclerView recyclerView;

  public SearchTermsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(TermsResponse viewModel);

  public abstract void setLoading(Boolean loading);
}
