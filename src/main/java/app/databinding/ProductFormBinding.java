/*
 * Abstract base for the review form binding. It keeps the three text inputs, the content layout, a
 * spacer and the ratings list as final views. It exposes the product, product id, listener and
 * loading values as public fields next to abstract setters that a concrete subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import app.callbacks.ViewModelHolder;
import app.model.ProductDetails;

/**
 * Base binding for the review form: nickname, summary and comment inputs and the ratings list.
 */
public abstract class ProductFormBinding
  extends ViewDataBinding
{
  public final TextInputLayout nicknameTil;
  public final RelativeLayout contentLayout;
  public final View spacerView;
  /**
   * These four fields start null and are public, so any reader should allow null until a setter or
   * caller assigns them.
   */
  public Boolean mLoading;
  public ViewModelHolder mListener;
  public final TextInputLayout commentTil;
  public final RecyclerView ratingDataRv;
  public final TextInputLayout summaryTil;
  public ProductDetails mProduct;
  public String mProductId;
  
  /**
   * Argument order differs from field order: the first input is the comment and the last is the
   * summary.
   */
  public ProductFormBinding(Object paramObject, View paramView, int paramInt, TextInputLayout paramTextInputLayout1, RelativeLayout paramRelativeLayout, View paramView1, TextInputLayout paramTextInputLayout2, RecyclerView paramRecyclerView, CardView paramCardView, TextInputLayout paramTextInputLayout3)
  {
    super(paramObject, paramView, paramInt);
    commentTil = paramTextInputLayout1;
    contentLayout = paramRelativeLayout;
    spacerView = paramView1;
    // The fourth view argument, between the spacer and the ratings list, is the nickname input.
    nicknameTil = paramTextInputLayout2;
    ratingDataRv = paramRecyclerView;
    summaryTil = paramTextInputLayout3;
  }
  
  public abstract void setProductId(String paramString);
  
  public abstract void setProduct(ProductDetails paramProductDetails);
  
  public abstract void setListener(ViewModelHolder paramViewModelHolder);
  
  public abstract void setLoading(Boolean paramBoolean);
}
