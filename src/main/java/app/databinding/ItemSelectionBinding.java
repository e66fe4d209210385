/*
 * Declares an abstract binding with a String title and a SearchViewRef product model as variables.
 * Subclasses implement the setters, and the getters return whatever the fields hold, which is null
 * until assigned.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.callbacks.SearchViewRef;

public abstract class ItemSelectionBinding extends ViewDataBinding {
   public SearchViewRef mProductModel;
   public String mTitle;

   public ItemSelectionBinding(Object bindingComponent, View root, int localFieldCount) {
      super(bindingComponent, root, localFieldCount);
   }

   public abstract void setTitle(String title);

   public abstract void setProductModel(SearchViewRef productModel);

    public SearchViewRef getProductModel() {
        return mProductModel;
    }

    public String getTitle() {
        return mTitle;
    }
}
