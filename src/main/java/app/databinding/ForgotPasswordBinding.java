/*
 * Binds a forgot-password dialog layout: an email EditText, two clickable text views and a
 * progress bar. Three variables reach it through setters, and each setter sets one dirty bit and
 * requests a rebind. executeBindings reads those bits to decide which views to rewrite. Typed text
 * flows back into the model through an inverse listener. Clicks arrive in
 * _internalCallbackOnClick, which validates the email and sends the reset request on an IO thread,
 * observing the result on the main thread.
 */
package app.databinding;

import android.content.Context;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.ViewDataBinding;

import com.lanlalia.lanlalia.activities.BaseActivity;
import com.lanlalia.lanlalia.network.ApiDetails;
import com.twobegypt.android.R;

import app.callbacks.DialogHolder;
import app.callbacks.ForgotPasswordObserver;
import app.checkout.ContactEmail;
import app.dialog.click.ApiServiceFactory;
import com.twobegypt.android.generated.callback.OnClickListener;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.DataBindingComponent;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.models.ApiResponse;
import io.reactivex.schedulers.Schedulers;
import app.utils.ToastUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ForgotPasswordBinding extends SearchBinding implements OnClickListener.Listener  {

  /**
   * Slots 2 and 3 from mapBindings. mboundView2 gets click id 1, which sends the request, and
   * mboundView3 gets id 2, which closes the dialog.
   */
  public final TextView mboundView2;
  public final TextView mboundView3;
  /**
   * Shown only while the loading flag is true.
   */
  public final ProgressBar mboundView4;

  // Inverse of searchModel.email: writes the typed text back with searchModel.setEmail
  public InverseBindingListener searchInputandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Runs on each text change once executeBindings has attached the watcher; with a null model
      // the typed text is dropped.
      String callbackArg_0 = TextViewBindingAdapter.getTextString(searchInput);
      ContactEmail searchModel = mSearchModel;

      // searchModel != null
      boolean searchModelJavaLangObjectNull = false;

      searchModelJavaLangObjectNull = (searchModel) != (null);
      if (searchModelJavaLangObjectNull) {
        searchModel.setEmail(((String) (callbackArg_0)));
      }
    }
  };

  public final View.OnClickListener mClickListener2;
  public final View.OnClickListener mClickListener1;

  /**
   * Bit 0x1 is loadingFlag, 0x2 searchHandler, 0x4 searchModel and 0x8 the full rebind from
   * invalidateAll. It starts as all bits, but the constructor's invalidateAll resets it to 0x8.
   */
  public long mDirtyFlags = -1L;

  public ForgotPasswordBinding(final DataBindingComponent bindingComponent,
      final View root) {
    // Five slots with no id map: root at 0, EditText at 1, the two text views at 2 and 3, and the
    // progress bar at 4.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
  }

  private ForgotPasswordBinding(final DataBindingComponent bindingComponent, final View root0,
                                final Object[] bindings) {
    super(bindingComponent, root0, 0
        , (EditText) bindings[1]
        );
    ((RelativeLayout) bindings[0]).setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (ProgressBar) bindings[4];
    this.mboundView4.setTag(null);
    this.searchInput.setTag(null);
    root0.setTag(R.id.dataBinding, this);
    // The number given to each OnClickListener is the sourceId that _internalCallbackOnClick
    // switches on.
    mClickListener2 = new OnClickListener(this, 2);
    mClickListener1 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public final void _internalCallbackOnClick(final int sourceId, final View callbackArg_0) {
    // Both cases read the handler and model fields at click time, so setting them later takes
    // effect without a rebind.
    switch(sourceId) {
      case 2: {
        DialogHolder searchHandler = mSearchHandler;
        if (searchHandler != null) {
          Boolean loadingFlag = searchHandler.fragment.getBinding().mLoadingFlag;
          // the dialog can only be closed while no request is running
          if (!loadingFlag) {
            searchHandler.fragment.dismiss();
          }
        }
        break;
      }
      case 1: {
        DialogHolder searchHandler = mSearchHandler;
        ContactEmail searchModel = mSearchModel;
        if (searchHandler != null && searchModel != null) {
          // read searchModel.email
          String searchModelEmail = searchModel.getEmail();
          Boolean loadingFlag = searchHandler.fragment.getBinding().mLoadingFlag;
          if (!loadingFlag) {
            // An address that fails the platform email pattern gets a toast and no request; an
            // empty message string skips the toast as well.
            if (!Patterns.EMAIL_ADDRESS.matcher(searchModelEmail).matches()) {
              Context context = searchHandler.fragment.getContext();
              String message = searchHandler.fragment.getResources().getString(R.string.enter_valid_email);
              if (message.length() > 0) {
                // Cancels the activity's current toast before showing the new one, so the earlier
                // message is dismissed.
                BaseActivity activity = (BaseActivity) context;
                Toast mToast = activity.getMToast();
                if (mToast != null) {
                  mToast.cancel();
                }
                ToastUtils.show(context, message, 1, activity);
              }
            } else {
              // Once this is true, both click paths read it and do nothing, so the dialog can't be
              // closed or resubmitted during the request.
              searchHandler.fragment.getBinding().setLoadingFlag(Boolean.TRUE);
              Context context = searchHandler.fragment.getContext();
              // Website and store ids come from the "configurationPreference" preferences, each
              // defaulting to "1". subscribeOn(io) runs the call off the main thread, and
              // observeOn(mainThread) delivers results where views may be touched.
              Observable<ApiResponse> request = ApiServiceFactory.create(ApiDetails.class)
                  .forgotPassword(context.getSharedPreferences("configurationPreference", Context.MODE_PRIVATE).getString("websiteId", "1"),
                  context.getSharedPreferences("configurationPreference", Context.MODE_PRIVATE).getString("storeId", "1"), searchModelEmail)
                  .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
              Context subscriberContext = searchHandler.fragment.getContext();
              // The request starts only on subscribe; the observer receives the handler and the
              // fragment's context.
              request.subscribe(new ForgotPasswordObserver(searchHandler, subscriberContext));
            }
          }
        }
        break;
      }
    }
  }

  @Override
  public void executeBindings() {
    // Copies and clears the flags under the lock, so setter calls made during binding mark a new
    // pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Boolean loadingFlag = mLoadingFlag;
    ContactEmail searchModel = mSearchModel;
    // View.GONE or View.VISIBLE
    int viewGONEOrViewVISIBLE = 0;
    // 0x9 means loadingFlag or a full rebind. Example: after invalidateAll the flags are 0x8, so
    // the 0x9, 0xc and 0x8 checks all pass and every view is written. After only setLoadingFlag
    // the flags are 0x1, so only the progress bar changes. After only setSearchHandler the flags
    // are 0x2, which no mask here includes.
    long loadingFlagDirty = dirtyFlags & 0x9L;

    if (loadingFlagDirty != 0) {
        // read loadingFlag.booleanValue()
        boolean loadingFlagBooleanValue = ViewDataBinding.safeUnbox(loadingFlag);
        if (loadingFlagDirty != 0) {
          if (loadingFlagBooleanValue) {
            // Records the chosen branch in the local copy; no later check in this method tests
            // 0x10 or 0x20.
            dirtyFlags |= 0x20L;
          }
          else {
            dirtyFlags |= 0x10L;
          }
        }

        // The default 0 is View.VISIBLE, so the bar shows only when the flag is true.
        if (!loadingFlagBooleanValue) {
          viewGONEOrViewVISIBLE = View.GONE;
        }
    }
    long searchModelDirty = 0xcL & dirtyFlags;
    // read searchModel.email
    String searchModelEmail = searchModelDirty != 0 && searchModel != null ? searchModel.getEmail() : null;
    // The listeners and the text watcher are attached only on a full rebind, since these objects
    // never change.
    if ((dirtyFlags & 0x8L) != 0) {
      this.mboundView2.setOnClickListener(mClickListener1);
      this.mboundView3.setOnClickListener(mClickListener2);
      TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, searchInputandroidTextAttrChanged);
    }
    if ((dirtyFlags & 0x9L) != 0) {
      this.mboundView4.setVisibility(viewGONEOrViewVISIBLE);
    }
    // 0xc covers a new model and a full rebind; with a null model the text is set to null.
    if (searchModelDirty != 0) {
      TextViewBindingAdapter.setText(this.searchInput, searchModelEmail);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(final int localFieldId, final Object variable, final int bindingComponent) {
    return false;
  }

  @Override
  public void setSearchModel(final ContactEmail SearchModel) {
    this.mSearchModel = SearchModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(18);
    requestRebind();
  }

  @Override
  public void setSearchHandler(final DialogHolder SearchHandler) {
    this.mSearchHandler = SearchHandler;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(24);
    requestRebind();
  }

  @Override
  public void setLoadingFlag(final Boolean LoadingFlag) {
    this.mLoadingFlag = LoadingFlag;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(38);
    requestRebind();
  }
}
