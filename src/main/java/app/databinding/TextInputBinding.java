/*
 * Abstract binding for a text-input sheet. It keeps the edit text and its container, plus a text
 * string and a CameraSearchChoiceListener model; both are set through abstract setters and read
 * through plain getters.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import user.CameraSearchChoiceListener;

public abstract class TextInputBinding extends ViewDataBinding {
    public String mText;
    public CameraSearchChoiceListener mModel;
    @NonNull
    public final TextInputEditText inputEditText;
    @NonNull
    public final LinearLayoutCompat wishlistCommentBottomSheet;

    public TextInputBinding(Object bindingComponent, View root,
                            int localFieldCount, TextInputEditText filledExposedDropdown,
                            TextInputLayout textInputLayout,
                            LinearLayoutCompat containerView) {
        super(bindingComponent, root, localFieldCount);
        // The TextInputLayout parameter is not stored. Only the edit text and the container are
        // kept.
        this.inputEditText = filledExposedDropdown;
        this.wishlistCommentBottomSheet = containerView;
    }

    public abstract void setText(@Nullable String Text);

    public abstract void setModel(@Nullable CameraSearchChoiceListener Model);

    public String getText() {
        // Returns the stored text, which is null until it is set.
        return mText;
    }

    public CameraSearchChoiceListener getModel() {
        return mModel;
    }

}
