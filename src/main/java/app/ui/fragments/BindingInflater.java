/*
 * Inflates a layout into a data-binding object and applies Kotlin-style null checks around it. The
 * inflater argument is checked against the name it is given, but the layout is inflated with the
 * separate bindingInflater argument. If the result is null, an exception labelled with
 * bindingDescription is thrown instead of a null being returned.
 */
package app.ui.fragments;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.internal.Intrinsics;

public final class BindingInflater {

    // Checks the inflater argument, then inflates the layout through data binding.
    public static ViewDataBinding inflateBinding(
            LayoutInflater inflater,
            String inflaterName,
            LayoutInflater bindingInflater,
            int layoutId,
            ViewGroup container,
            boolean attachToParent,
            String bindingDescription) {
        Intrinsics.checkNotNullParameter(inflater, inflaterName);
        ViewDataBinding binding = DataBindingUtil.inflate(bindingInflater, layoutId, container, attachToParent);
        Intrinsics.checkNotNullExpressionValue(binding, bindingDescription);
        return binding;
    }
}
