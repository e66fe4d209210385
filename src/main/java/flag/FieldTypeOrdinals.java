/*
 * Builds a lookup indexed by the ordinal of each a0_2 constant, giving eighteen listed constants
 * the fixed numbers 1 to 18. A switch over these numbers keeps its case labels valid even if the
 * enum's declaration order changes.
 */
package flag;

/**
 * Maps each clearcut field type ordinal to its switch case index.
 */
public final class FieldTypeOrdinals {
  /**
   * The array has one slot per a0_2 constant. Slots not assigned below stay 0, which matches no
   * listed number.
   */
  public static final int[] $SwitchMap$com$google$android$gms$internal$clearcut$a0_2 = new int[com.google.android.gms.internal.clearcut.a0_2.values().length];

  static {
    // Each assignment sits in its own try, so a constant missing from the runtime enum throws
    // NoSuchFieldError only for that line. Its slot stays 0, and class initialization goes on with
    // the next constant.
    try {
      // The value goes to the slot at DOUBLE's ordinal, not to slot 1. If DOUBLE were declared
      // fourth, index 3 would hold 1.
      $SwitchMap$com$google$android$gms$internal$clearcut$a0_2[com.google.android.gms.internal.clearcut.a0_2.DOUBLE.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$google$android$gms$internal$clearcut$a0_2[com.google.android.gms.internal.clearcut.a0_2.FLOAT.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$google$android$gms$internal$clearcut$a0_2[com.google.android.gms.internal.clearcut.a0_2.INT64.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$google$android$gms$internal$clearcut$a0_2[com.google.android.gms.internal.clearcut.a0_2.UINT64.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$google$android$gms$internal$clearcut$a0_2[com.google.android.gms.internal.clearcut.a0_2.INT32.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$google$android$gms$internal$clearcut$a0_2[com.google.android.gms.internal.clearcut.a0_2.FIXED64.ordinal()] = 6;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$google$android$gms$internal$clearcut$a0_2[com.google.android.gms.internal.clearcut.a0_2.FIXED32.ordinal()] = 7;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$google$android$gms$internal$clearcut$a0_2[com.google.android.gms.internal.clearcut.a0_2.BOOL.ordinal()] = 8;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$google$android$gms$internal$clearcut$a0_2[com.google.android.gms.internal.clearcut.a0_2.UINT32.ordinal()] = 9;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$google$android$gms$internal$clearcut$a0_2[com.google.android.gms.internal.clearcut.a0_2.SFIXED32.ordinal()] = 10;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$google$android$gms$internal$clearcut$a0_2[com.google.android.gms.internal.clearcut.a0_2.SFIXED64.ordinal()] = 11;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$google$android$gms$internal$clearcut$a0_2[com.google.android.gms.internal.clearcut.a0_2.SINT32.ordinal()] = 12;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$google$android$gms$internal$clearcut$a0_2[com.google.android.gms.internal.clearcut.a0_2.SINT64.ordinal()] = 13;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$google$android$gms$internal$clearcut$a0_2[com.google.android.gms.internal.clearcut.a0_2.ENUM.ordinal()] = 14;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$google$android$gms$internal$clearcut$a0_2[com.google.android.gms.internal.clearcut.a0_2.BYTES.ordinal()] = 15;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$google$android$gms$internal$clearcut$a0_2[com.google.android.gms.internal.clearcut.a0_2.STRING.ordinal()] = 16;
    } catch (NoSuchFieldError e) {}
    try {
      // GROUP and MESSAGE take the last two numbers, 17 and 18, and the numbering follows the
      // order of these statements rather than the enum order.
      $SwitchMap$com$google$android$gms$internal$clearcut$a0_2[com.google.android.gms.internal.clearcut.a0_2.GROUP.ordinal()] = 17;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$google$android$gms$internal$clearcut$a0_2[com.google.android.gms.internal.clearcut.a0_2.MESSAGE.ordinal()] = 18;
    } catch (NoSuchFieldError e) {}
  }
}
