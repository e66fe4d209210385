/*
 * Marks a cached flag set as stale when the observed content changes. kind 0 sets
 * ContentFlags.stale, and any other kind sets MeasurementFlags.stale.
 */
package flag;

import android.database.ContentObserver;

import app.measurement.MeasurementFlags;

public final class FlagObserver extends ContentObserver {
  public final int kind;

  public FlagObserver(int kind) {
    // A null handler means onChange runs on whatever thread delivers the notification.
    super(null);
    this.kind = kind;
  }

  @Override
  public final void onChange(boolean selfChange) {
    switch (this.kind) {
      case 0:
        ContentFlags.stale.set(true);
        return;
      default:
        MeasurementFlags.stale.set(true);
        return;
    }
  }
}
