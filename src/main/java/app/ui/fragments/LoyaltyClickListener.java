/*
 * Click handler on a MainLoyaltyFragment that opens one of three destinations, chosen by the
 * constructor index. Index 0 starts QRCodeActivity from the hosting activity. Index 1 navigates to
 * the history destination, and 2 or any other value navigates to the terms destination, both
 * through the fragment's NavController. The fragment must be attached. For the two navigation
 * paths, it must also sit in a navigation graph that contains those destination ids.
 */
package app.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.lanlalia.lanlalia.activities.QRCodeActivity;
import com.lanlalia.lanlalia.fragments.MainLoyaltyFragment;
import com.twobegypt.android.R;

import kotlin.jvm.internal.Intrinsics;

public final class LoyaltyClickListener implements View.OnClickListener {
  public final int index;

  public final MainLoyaltyFragment owner;

  public LoyaltyClickListener(MainLoyaltyFragment mainLoyaltyFragment, int index) {
    this.index = index;
    this.owner = mainLoyaltyFragment;
  }

  @Override
  public final void onClick(View view) {
    switch (this.index)
    {
      default:
        openTerms(this.owner, view);
        break;
      case 2:
        openTerms(this.owner, view);
        break;
      case 1:
        openHistory(this.owner, view);
        break;
      case 0:
        openQrCode(this.owner, view);
    }
  }

  public static final void openQrCode(MainLoyaltyFragment mainLoyaltyFragment, View view)
  {
    int defaultValue = MainLoyaltyFragment.defaultValue;
    Intrinsics.checkNotNullParameter(mainLoyaltyFragment, "this$0");
    Activity activity = mainLoyaltyFragment.requireActivity();
    // Starts the activity from the host activity rather than from the fragment, and passes no
    // extras.
    activity.startActivity(new Intent(activity, QRCodeActivity.class));
  }

  public static final void openHistory(MainLoyaltyFragment mainLoyaltyFragment, View view)
  {
    int defaultValue = MainLoyaltyFragment.defaultValue;
    Intrinsics.checkNotNullParameter(mainLoyaltyFragment, "this$0");
    // findNavController throws IllegalStateException if no NavController can be found for the
    // fragment.
    NavHostFragment.findNavController(mainLoyaltyFragment).navigate(R.id.historyLoyaltyFragment);
  }

  public static final void openTerms(MainLoyaltyFragment mainLoyaltyFragment, View view)
  {
    int defaultValue = MainLoyaltyFragment.defaultValue;
    Intrinsics.checkNotNullParameter(mainLoyaltyFragment, "this$0");
    NavHostFragment.findNavController(mainLoyaltyFragment).navigate(R.id.termLoyaltyFragment);
  }
}
