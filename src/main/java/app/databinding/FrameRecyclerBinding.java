/*
 * Declares a binding around a FrameLayout and a RecyclerView that carries a
 * CameraSearchChoiceListener navigator and a loaded flag. Subclasses implement the setters, and
 * the getters here return whatever mNavigator and mLoaded hold, so they reflect a setter's value
 * only if the subclass stores it in those fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import user.CameraSearchChoiceListener;

public abstract class FrameRecyclerBinding extends ViewDataBinding {
  public final FrameLayout frameContainer;

  public final RecyclerView recyclerList;

  public CameraSearchChoiceListener mNavigator;

  public boolean mLoaded;

  public FrameRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameContainer, RecyclerView recyclerList,
      LinearLayoutCompat recyclerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
    this.recyclerList = recyclerList;
  }

  public abstract void setNavigator(CameraSearchChoiceListener navigator);

  public abstract void setLoaded(boolean loaded);

    public CameraSearchChoiceListener getNavigator() {
        return mNavigator;
    }

    public boolean getLoaded() {
        return mLoaded;
    }
}
