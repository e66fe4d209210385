/*
 * Binds a placed order to a confirmation screen showing the order id, the customer email, a status
 * message and an optional create-account card. It handles three taps: opening the order's details,
 * returning to the main screen, and asking the server to create an account for the order. Setters
 * OR a bit into mDirtyFlags (0x1 order, 0x2 holder, 0x4 full setup) and request a rebind;
 * executeBindings consumes the bits under the lock. Only the order is observed, so its
 * whole-object change notifications also schedule a rebind.
 */
package app.databinding;

import android.content.Context;
import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.lanlalia.lanlalia.activities.MainActivity;
import com.lanlalia.lanlalia.activities.OrderDetailsActivity;
import com.lanlalia.lanlalia.network.ApiDetails;
import com.twobegypt.android.R;

import java.util.Objects;

import app.models.ApiResponse;
import app.callbacks.CreateAccountSubscriber;
import app.callbacks.OrderPlacedHolder;
import cart2.OrderModel;
import kotlin.jvm.internal.Intrinsics;
import com.twobegypt.android.generated.callback.OnClickListener;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import app.dialog.click.ApiServiceFactory;
import app.helpers.CheckoutUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class OrderConfirmationBinding extends ActionButtonsBinding implements OnClickListener.Listener {

    /**
     * Index 7 holds the msg view, which has no binding expression and is found by id instead of by
     * tag.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.msg, 7);
    }

    public final AppCompatTextView messageText;

    public final AppCompatButton createAccountButton;

    public final CardView linkCard;

    public final View.OnClickListener mCallback2;

    /** The views the create-account answer changes: the message, and the link card and its button it hides. */
    public AppCompatTextView getMessageView() { return messageText; }
    public CardView getFirstView() { return linkCard; }
    public AppCompatButton getSecondView() { return createAccountButton; }

    public final View.OnClickListener mCallback3;

    public final View.OnClickListener mCallback1;

    /**
     * Starts with every bit set; invalidateAll in the constructor replaces it with the full-setup
     * bit 0x4.
     */
    public long mDirtyFlags = -1L;

    public OrderConfirmationBinding(final DataBindingComponent bindingComponent, final View root) {

        // Eight slots: 0 to 6 are found by layout tags and 7 comes from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));

    }

    private OrderConfirmationBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {

        super(bindingComponent, root, 1,

                (AppCompatButton) bindings[6],

                (AppCompatTextView) bindings[5],

                (AppCompatTextView) bindings[7],

                (AppCompatTextView) bindings[1]);

        this.primaryButton.setTag(null);

        this.firstText.setTag(null);

        ((LinearLayoutCompat) bindings[0]).setTag(null);

        this.messageText = (AppCompatTextView) bindings[2];

        this.messageText.setTag(null);

        this.createAccountButton = (AppCompatButton) bindings[3];

        this.createAccountButton.setTag(null);

        this.linkCard = (CardView) bindings[4];

        this.linkCard.setTag(null);

        this.thirdText.setTag(null);

        root.setTag(R.id.dataBinding, this);

        // Callback id 1 is for the order-id text, 2 for the create-account button and 3 for the
        // primary button; _internalCallbackOnClick switches on these ids.
        mCallback2 = new OnClickListener(this, 2);

        mCallback3 = new OnClickListener(this, 3);

        mCallback1 = new OnClickListener(this, 1);

        invalidateAll();

    }

    @Override

    public void invalidateAll() {

        synchronized (this) {

            mDirtyFlags = 0x4L;

        }

        requestRebind();

    }

    @Override

    public boolean hasPendingBindings() {

        synchronized (this) {

            if (mDirtyFlags != 0) {

                return true;

            }

        }

        return false;

    }

    @Override

    public void setActionItem(final OrderModel ActionItem) {

        // Registering as local field 0 lets a whole-object change on the order reach
        // onFieldChange.
        updateRegistration(0, ActionItem);

        this.mActionItem = ActionItem;

        synchronized (this) {

            mDirtyFlags |= 0x1L;

        }

        notifyPropertyChanged(18);

        super.requestRebind();

    }

    @Override

    public void setCartItem(final OrderPlacedHolder CartItem) {

        // Read only inside the click handlers; no view depends on bit 0x2.
        this.mCartItem = CartItem;

        synchronized (this) {

            mDirtyFlags |= 0x2L;

        }

        notifyPropertyChanged(24);

        super.requestRebind();

    }

    @Override

    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {

        switch (localFieldId) {

            case 0:

                return onChangeActionItem((OrderModel) object, fieldId);

        }

        return false;

    }

    private boolean onChangeActionItem(final OrderModel ActionItem, final int fieldId) {

        // Only field id 0, the all-properties change, dirties the order bit; other property ids
        // return false.
        if (fieldId == 0) {

            synchronized (this) {

                mDirtyFlags |= 0x1L;

            }

            return true;

        }

        return false;

    }

    @Override

    public void executeBindings() {

        long dirtyFlags = 0;

        synchronized (this) {

            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0;

        }

        final boolean statusMessageIsEmpty;

        final String statusMessage;

        final String incId;

        final String email;

        final boolean createAccountLink;

        final OrderModel actionItem = mActionItem;

        String message = null;

        int linkVisibilty = 0;

        String id = null;

        String address = null;

        linkVisibilty = 0;

        // Mask 0x5 is the order bit or the full-setup bit. With a null order every value falls
        // back to false or null, which hides the link card.
        if ((dirtyFlags & 0x5L) != 0) {

            if (actionItem != null) {

                createAccountLink = actionItem.getShowCreateAccountLink();

                statusMessage = actionItem.getStatusMessage();

                incId = actionItem.getIncrementId();

                email = actionItem.getEmail();

            } else {

                createAccountLink = false;

                statusMessage = null;

                incId = null;

                email = null;

            }

            if ((dirtyFlags & 0x5L) != 0) {

                if (createAccountLink) {

                    dirtyFlags |= 0x40L;

                } else {

                    dirtyFlags |= 0x20L;

                }

            }

            linkVisibilty = createAccountLink ? View.VISIBLE : View.GONE;

            // Both texts are formatted even when the order is null, with null as the format
            // argument.
            id = thirdText.getResources().getString(R.string.your_order_id_is_x, incId);

            address = firstText.getResources().getString(R.string.email_address_x, email);

            // Only an empty, non-null status message counts as empty. An empty string shows the
            // default confirmation text, null leaves the message null, and any other text is shown
            // as it is.
            statusMessageIsEmpty = statusMessage != null && statusMessage.isEmpty();

            if ((dirtyFlags & 0x5L) != 0) {

                if (statusMessageIsEmpty) {

                    dirtyFlags |= 0x10L;

                } else {

                    dirtyFlags |= 0x8L;

                }

            }

        } else {

            statusMessageIsEmpty = false;

            statusMessage = null;

            linkVisibilty = 0;

            incId = null;

            email = null;

        }

        if ((dirtyFlags & 0x5L) != 0) {

            if (statusMessageIsEmpty) {

                message = messageText.getResources().getString(R.string.you_will_receive_an_order_confirmation_email_with_details_of_your_order_and_a_link_to_track_its_progress);

            } else {

                message = statusMessage;

            }

        }

        if ((dirtyFlags & 0x4L) != 0) {

            // Listeners are attached once on full setup; each handler reads the current fields
            // when tapped.
            this.primaryButton.setOnClickListener(mCallback3);

            this.createAccountButton.setOnClickListener(mCallback2);

            this.thirdText.setOnClickListener(mCallback1);

        }

        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.firstText, address);

            TextViewBindingAdapter.setText(this.messageText, message);

            this.linkCard.setVisibility(linkVisibilty);

            TextViewBindingAdapter.setText(this.thirdText, id);

        }

    }

    @Override

    public final void _internalCallbackOnClick(int sourceId, final View callbackArg) {

        switch (sourceId) {

            case 1: {

                // Needs both the holder and the order. The details screen is started from the
                // tapped view's context with the order's increment id.
                final OrderPlacedHolder viewModel = this.mCartItem;

                final OrderModel item = this.mActionItem;

                final boolean hasViewModel = viewModel != null;

                final boolean hasItem = item != null;

                if (hasViewModel && hasItem) {

                    final String incrementId = item.getIncrementId();

                    Objects.requireNonNull(viewModel);

                    Intrinsics.checkNotNullParameter(callbackArg, "view");

                    // Throws if the increment id is null, before any intent is created.
                    Intrinsics.checkNotNullParameter(incrementId, "incrementId");

                    final Context context = callbackArg.getContext();

                    final Intent intent = new Intent(context, OrderDetailsActivity.class);

                    intent.putExtra("incrementId", incrementId);

                    context.startActivity(intent);

                }

                break;

            }

            case 2: {

                final OrderPlacedHolder viewModel = this.mCartItem;

                final boolean hasViewModel = viewModel != null;

                if (hasViewModel) {

                    Objects.requireNonNull(viewModel);

                    Intrinsics.checkNotNullParameter(callbackArg, "view");

                    // Only the holder is needed here. After starting the main screen, the holder's
                    // activity finishes, so the confirmation screen is removed from the back
                    // stack.
                    final Intent intent = new Intent(viewModel.activity, MainActivity.class);

                    // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP
                    intent.setFlags(335544320);

                    viewModel.activity.startActivity(intent);

                    viewModel.activity.finish();

                }

                break;

            }

            case 3: {

                final OrderPlacedHolder viewModel = this.mCartItem;

                final OrderModel item = this.mActionItem;

                final boolean hasViewModel = viewModel != null;

                final boolean hasItem = item != null;

                if (hasViewModel && hasItem) {

                    final String orderId = item.getOrderId();

                    Objects.requireNonNull(viewModel);

                    Intrinsics.checkNotNullParameter(callbackArg, "view");

                    Intrinsics.checkNotNullParameter(orderId, "orderId");

                    // Disables the tapped button before the request, so further taps on it do
                    // nothing; this method never enables it again.
                    callbackArg.setEnabled(false);

                    final Context context = callbackArg.getContext();

                    Intrinsics.checkNotNullExpressionValue(context, "view.context");

                    Intrinsics.checkNotNullParameter(context, "context");

                    Intrinsics.checkNotNullParameter(orderId, "orderId");

                    final ApiDetails apiService = (ApiDetails) ApiServiceFactory.create(ApiDetails.class);

                    // The store id comes from the saved preference and defaults to "1" when none
                    // is stored. The request runs on an IO thread, and its result is delivered on
                    // the main thread to a subscriber holding the tapped view and its context.
                    final Observable<ApiResponse> observable = apiService.createAccount(CheckoutUtils.getPreferenceValue(context, "configurationPreference", "storeId", "1"), orderId)

                            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());

                    observable.subscribe(new CreateAccountSubscriber(callbackArg, callbackArg.getContext()));

                }

                break;

            }

        }

    }

}
