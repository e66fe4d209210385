/*
 * Declares an abstract binding with one String variable, label, which starts null and is set
 * through the abstract setLabel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TitleBinding extends ViewDataBinding {
   public String label;

   public TitleBinding(Object bindingComponent, View root, int localFieldCount) {
      super(bindingComponent, root, localFieldCount);
   }

   public abstract void setLabel(String label);
}
