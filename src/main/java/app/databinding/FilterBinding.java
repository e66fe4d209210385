/*
 * Abstract binding for a filter layout holding a container and two lists, with fields for a
 * selected flag, a title, an OrderTotalsDetail model and a CameraSearchChoiceListener whose
 * setters subclasses implement.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.checkout.OrderTotalsDetail;
import user.CameraSearchChoiceListener;

public abstract class FilterBinding extends ViewDataBinding {

    // field databinding fields
    public final LinearLayoutCompat container;
    public final RecyclerView firstList;
    public final RecyclerView secondList;

    // constructor
    public FilterBinding(Object dataBindingComponent, View v, int localFieldId, LinearLayoutCompat layout, RecyclerView imagesRecyclerView, RecyclerView categoriesRecyclerView) {     super(dataBindingComponent, v, localFieldId);

        // The lists are stored under new names: imagesRecyclerView becomes firstList and
        // categoriesRecyclerView becomes secondList.
        this.container = layout;
        this.firstList = imagesRecyclerView;
        this.secondList = categoriesRecyclerView;
    }

    
    // setters
    public abstract void setSelected( Boolean flag);

    public abstract void setFilterModel( OrderTotalsDetail HomeSection);

    public abstract void setCartViewModel( CameraSearchChoiceListener PaymentViewModel);

    public abstract void setFilterTitle( String filterTitle);


    // field databinding dataBindingFields
    public Boolean selectedFlag;
    /**
     * Nothing in this class writes these public fields; setSelected's value is meant for
     * selectedFlag.
     */
    public String filterTitle;
    public OrderTotalsDetail filterModel;
    public CameraSearchChoiceListener cartViewModel;
}
