/*
 * Binds a social sign-in panel of five buttons by attaching one ClickHandler per button and
 * setting the sign-up button's visibility. The constructor creates the handlers, then calls l(),
 * which sets the full-rebind bit 4. c() takes and clears the dirty bits under the lock and applies
 * only the steps whose masks match. j() reports whether any bit is still pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import app.listeners.ClickHandler;
import com.twobegypt.android.R;

public class SocialLoginBinding extends EmptyLayoutBinding implements ClickHandler.Listener {
   /**
    * Maps the divider view id to slot 6 of the seven-slot bindings array; slots 0 to 5 are the
    * root layout and the five buttons.
    */
   public static final SparseIntArray VIEW_ID_INDEX = new SparseIntArray();
   public final View.OnClickListener appleClickListener;
   public final View.OnClickListener facebookClickListener;
   public final View.OnClickListener googleClickListener;
   public final View.OnClickListener guestClickListener;
   public final AppCompatButton appleButton;
   public final ImageButton facebookButton;
   public final ImageButton googleButton;
   public final AppCompatButton guestButton;
   public final AppCompatButton signUpButton;
   public final View.OnClickListener signUpClickListener;
   public long pendingFlags;

   static {
      VIEW_ID_INDEX.put(R.id.social_login_divider, 6);
   }

   public SocialLoginBinding(u0.c_2 bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.o(bindingComponent, root, 7, null, VIEW_ID_INDEX));
   }

   private SocialLoginBinding(u0.c_2 bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (RelativeLayout)bindings[6]);
      // All bits are set here, but l() at the end of the constructor replaces them with 4.
      this.pendingFlags = -1L;
      ((LinearLayoutCompat)bindings[0]).setTag(null);
      this.facebookButton = (ImageButton)bindings[1];
      this.facebookButton.setTag(null);
      this.googleButton = (ImageButton)bindings[2];
      this.googleButton.setTag(null);
      this.appleButton = (AppCompatButton)bindings[3];
      this.appleButton.setTag(null);
      this.signUpButton = (AppCompatButton)bindings[4];
      this.signUpButton.setTag(null);
      this.guestButton = (AppCompatButton)bindings[5];
      this.guestButton.setTag(null);
      root.setTag(R.id.dataBinding, this);
      // Each ClickHandler is given this binding and the same number as its button's slot, from 1
      // for facebookButton to 5 for guestButton. All are assigned before l() marks the rebind that
      // attaches them.
      this.signUpClickListener = new ClickHandler(this, 4);
      this.guestClickListener = new ClickHandler(this, 5);
      this.googleClickListener = new ClickHandler(this, 2);
      this.appleClickListener = new ClickHandler(this, 3);
      this.facebookClickListener = new ClickHandler(this, 1);
      this.l();
   }

   @Override
   public void c() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.pendingFlags;
         this.pendingFlags = 0L;
      }

      int signUpVisibility = 0;
      long visibilityFlags = dirtyFlags & 6L;
      if(visibilityFlags != 0L) {
         boolean showSignUp = ViewDataBinding.u(Boolean.FALSE);
         if(visibilityFlags != 0L) {
            dirtyFlags |= showSignUp ? 16L : 8L;
         }

         if(!showSignUp) {
            // 8 is View.GONE: the button is hidden whenever showSignUp is false and otherwise
            // keeps visibility 0.
            signUpVisibility = 8;
         }
      }

      // Only bit 4, set by l(), attaches the listeners, so they are wired once per full rebind.
      if((4L & dirtyFlags) != 0L) {
         this.facebookButton.setOnClickListener(this.facebookClickListener);
         this.googleButton.setOnClickListener(this.googleClickListener);
         this.appleButton.setOnClickListener(this.appleClickListener);
         this.signUpButton.setOnClickListener(this.signUpClickListener);
         this.guestButton.setOnClickListener(this.guestClickListener);
      }

      // For example, after l() the flags are 4, so 4 & 4 and 4 & 6 are both nonzero, and listeners
      // and visibility are set in one pass.
      if((dirtyFlags & 6L) != 0L) {
         this.signUpButton.setVisibility(signUpVisibility);
      }

   }

   @Override
   public boolean j() {
      synchronized(this) {
         if(this.pendingFlags != 0L) {
            return true;
         }

         return false;
      }
   }

   @Override
   public void l() {
      synchronized(this) {
         this.pendingFlags = 4L;
      }

      this.s();
   }

   @Override
   public final void onClick(int sourceId, View view) {
   }

   @Override
   public boolean p(int localFieldId, Object object, int fieldId) {
      return false;
   }
}
