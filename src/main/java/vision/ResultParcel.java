/*
 * Carries one result across a Parcel: the constructor stores eleven values as given, and
 * writeToParcel writes them as fields 2 to 12 between one begin/finish header pair, which
 * ResultParcelCreator reads back by the same ids.
 */
package vision;

import android.os.Parcel;
import android.os.Parcelable;

import parcelwriter.ParcelWriter;

public final class ResultParcel extends parcelable.ParcelableBase {

  public static final Parcelable.Creator<ResultParcel> CREATOR = new ResultParcelCreator();
  public final FeatureParcel[] features;
  public final BoundsParcel primaryBox;
  public final BoundsParcel secondaryBox;
  public final BoundsParcel tertiaryBox;
  public final String label;
  public final float confidence;
  public final String description;
  public final int rotation;
  public final boolean flagged;
  public final int imageWidth;
  public final int imageHeight;

  /**
   * Arrays, boxes and strings are kept by reference; nothing is copied.
   */
  public ResultParcel(
      FeatureParcel[] features,
      BoundsParcel primaryBox,
      BoundsParcel secondaryBox,
      BoundsParcel tertiaryBox,
      String label,
      float confidence,
      String description,
      int rotation,
      boolean flagged,
      int imageWidth,
      int imageHeight) {

    this.features = features;
    this.primaryBox = primaryBox;
    this.secondaryBox = secondaryBox;
    this.tertiaryBox = tertiaryBox;
    this.label = label;
    this.confidence = confidence;
    this.description = description;
    this.rotation = rotation;
    this.flagged = flagged;
    this.imageWidth = imageWidth;
    this.imageHeight = imageHeight;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int i) {
    // The value from beginObjectHeader must reach finishObjectHeader after the last field, with
    // every field write between the two calls.
    int t = ParcelWriter.beginObjectHeader(parcel, 20293);
    // Ids 2 to 12 must match the case labels in ResultParcelCreator; an id changed on one side
    // alone leaves that value at its default when read.
    ParcelWriter.writeTypedArray(parcel, 2, this.features, i, false);
    ParcelWriter.writeParcelable(parcel, 3, this.primaryBox, i, false);
    ParcelWriter.writeParcelable(parcel, 4, this.secondaryBox, i, false);
    ParcelWriter.writeParcelable(parcel, 5, this.tertiaryBox, i, false);
    ParcelWriter.writeString(parcel, 6, this.label, false);
    float f = this.confidence;
    // A primitive gets a header of its field id and 4, the byte size of a float or int, followed
    // by the raw value.
    ParcelWriter.writeHeader(parcel, 7, 4);
    parcel.writeFloat(f);
    ParcelWriter.writeString(parcel, 8, this.description, false);
    int i2 = this.rotation;
    ParcelWriter.writeHeader(parcel, 9, 4);
    parcel.writeInt(i2);
    boolean z = this.flagged;
    ParcelWriter.writeHeader(parcel, 10, 4);
    // The boolean is written as an int: 1 for true, 0 for false.
    parcel.writeInt(z ? 1 : 0);
    int i3 = this.imageWidth;
    ParcelWriter.writeHeader(parcel, 11, 4);
    parcel.writeInt(i3);
    int i4 = this.imageHeight;
    ParcelWriter.writeHeader(parcel, 12, 4);
    parcel.writeInt(i4);
    ParcelWriter.finishObjectHeader(parcel, t);
  }
}
