/*
 * Abstract binding for a categories section layout: it keeps the icon, title, content layout and
 * list passed to its constructor, plus fields for a HomeSection model and a
 * CameraSearchChoiceListener whose setters subclasses implement.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model2.HomeSection;
import user.CameraSearchChoiceListener;

public abstract class CategoriesBinding extends ViewDataBinding {

    // field databinding fields
    public final ConstraintLayout contentLayout;
    public final TextView titleView;
    public final RecyclerView recyclerView;
    public final AppCompatImageView icon;

    // constructor
    public CategoriesBinding(Object dataBindingComponent, View v, int localFieldId, AppCompatImageView icon, LinearLayout layout, TextView title, ConstraintLayout contentLayout, RecyclerView recyclerView) {     super(dataBindingComponent, v, localFieldId);

        // The LinearLayout argument is not kept in any field; the other four views are.
        this.contentLayout = contentLayout;
        this.titleView = title;
        this.recyclerView = recyclerView;
        this.icon = icon;
    }

    
    // setters
    public abstract void setCategoriesModel( HomeSection PaymentModel);

    public abstract void setCartViewModel( CameraSearchChoiceListener PaymentViewModel);


    // field databinding dataBindingFields
    public HomeSection categoriesModel;
    /**
     * Nothing in this class writes these public fields, so their values come from subclass setters
     * or direct assignment.
     */
    public CameraSearchChoiceListener cartViewModel;
}
