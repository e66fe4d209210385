/*
 * Static helper that returns a fragment's context after asserting that it is non-null and that a
 * separate string argument is non-null, using the supplied messages in the errors it raises.
 */
package app.callbacks;

import android.content.Context;

import app.ui.fragments.PaymentInfoFragment;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentContextHelper {
   public static Context getContextFrom(PaymentInfoFragment fragment, String contextMessage, String unusedArg, String value, String valueMessage) {
      Context context = fragment.requireContext();
      Intrinsics.checkNotNullExpressionValue(context, contextMessage);
      Intrinsics.checkNotNullParameter(value, valueMessage);
      return context;
   }
}
