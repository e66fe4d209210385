/*
 * Click handler that opens the catalog screen for one of four category entries from an
 * EmailFragment. The constructor fixes an index, and onClick picks a handler by that index. Each
 * handler builds an Intent for CatalogActivity that carries three string extras: a type, a title
 * and an id. The owning fragment must be attached to an activity when the click arrives, because
 * requireActivity is called.
 */
package app.ui.fragments;

import android.content.Intent;
import android.view.View;

import com.lanlalia.lanlalia.activities.CatalogActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CatalogNavClickListener implements View.OnClickListener {
  /**
   * Selects the target. The values 0, 1 and 2 each map to their own handler, and any other value
   * falls to openClusterCategory.
   */
  public final int index;

  public final EmailFragment owner;

  public CatalogNavClickListener(EmailFragment emailFragment, int index) {
    this.index = index;
    this.owner = emailFragment;
  }

  @Override
  public final void onClick(View view) {
    switch (this.index)
    {
      // Any index outside 0 to 2, such as 3 or -1, opens the catalog with id 1190.
      default:
        openClusterCategory(this.owner, view);
        break;
      case 2:
        openThirdCategory(this.owner, view);
        break;
      case 1:
        openSecondCategory(this.owner, view);
        break;
      case 0:
        openFirstCategory(this.owner, view);
    }
  }

  public static final void openFirstCategory(EmailFragment emailFragment, View view)
  {
    int defaultValue = EmailFragment.defaultValue;
    // Throws NullPointerException with the given label if no fragment is passed, before any Intent
    // is built.
    Intrinsics.checkNotNullParameter(emailFragment, "this$0");
    Intent intent = new Intent(emailFragment.requireActivity(), CatalogActivity.class);
    intent.putExtra("catalogType", "category");
    intent.putExtra("catalogTitle", "");
    // All extras are Strings, so the receiving screen has to read catalogId as a String, not as an
    // int.
    intent.putExtra("catalogId", "1187");
    emailFragment.startActivity(intent);
  }

  public static final void openSecondCategory(EmailFragment emailFragment, View view)
  {
    int defaultValue = EmailFragment.defaultValue;
    Intrinsics.checkNotNullParameter(emailFragment, "this$0");
    Intent intent = new Intent(emailFragment.requireActivity(), CatalogActivity.class);
    intent.putExtra("catalogType", "category");
    intent.putExtra("catalogTitle", "");
    intent.putExtra("catalogId", "1188");
    emailFragment.startActivity(intent);
  }

  public static final void openThirdCategory(EmailFragment emailFragment, View view)
  {
    int defaultValue = EmailFragment.defaultValue;
    Intrinsics.checkNotNullParameter(emailFragment, "this$0");
    Intent intent = new Intent(emailFragment.requireActivity(), CatalogActivity.class);
    intent.putExtra("catalogType", "category");
    intent.putExtra("catalogTitle", "");
    intent.putExtra("catalogId", "1189");
    emailFragment.startActivity(intent);
  }

  public static final void openClusterCategory(EmailFragment emailFragment, View view)
  {
    int defaultValue = EmailFragment.defaultValue;
    Intrinsics.checkNotNullParameter(emailFragment, "this$0");
    Intent intent = new Intent(emailFragment.requireActivity(), CatalogActivity.class);
    intent.putExtra("catalogType", "category");
    // Unlike the other three handlers, this one passes a non-empty title.
    intent.putExtra("catalogTitle", "Cluster4");
    intent.putExtra("catalogId", "1190");
    emailFragment.startActivity(intent);
  }
}
