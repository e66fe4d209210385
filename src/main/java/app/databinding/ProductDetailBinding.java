/*
 * Declares an abstract binding for a screen with a logo image and two lists. It carries five
 * variables: a CategoryModel, a Category, a URL string, an ActivityHost and a Boolean loading
 * flag. Subclasses implement the setters, and each getter returns its field as stored, null until
 * assigned.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.form.CategoryModel;
import app.model2.Category;
import app.host.ActivityHost;

public abstract class ProductDetailBinding extends ViewDataBinding {
   public final AppCompatImageView logoImage;
   public final RecyclerView itemsList;
   public final RecyclerView relatedList;
   public CategoryModel mTrackingModel;
   public Category mCartItemModel;
   public String mUrl;
   public ActivityHost mImageModel;
   /**
    * This is a boxed Boolean, so getLoading can return null as well as true or false.
    */
   public Boolean mLoading;

   /**
    * contentLayout is accepted, but only logoImage and the two RecyclerViews are kept as fields.
    */
   public ProductDetailBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView logoImage, LinearLayout contentLayout, RecyclerView itemsList, RecyclerView relatedList) {
      super(bindingComponent, root, localFieldCount);
      this.logoImage = logoImage;
      this.itemsList = itemsList;
      this.relatedList = relatedList;
   }

   public abstract void setLoading(Boolean loading);

   public abstract void setUrl(String url);

   public abstract void setCartItemModel(Category cartItemModel);

   public abstract void setImageModel(ActivityHost imageModel);

   public abstract void setTrackingModel(CategoryModel trackingModel);

    public CategoryModel getTrackingModel() {
        return mTrackingModel;
    }

    public Category getCartItemModel() {
        return mCartItemModel;
    }

    public String getUrl() {
        return mUrl;
    }

    public ActivityHost getImageModel() {
        return mImageModel;
    }

    public Boolean getLoading() {
        return mLoading;
    }
}
