/*
 * Abstract CodeBase subtype that reports a weight of 9 unless a subclass overrides getWeight.
 */
package app.codes;

public abstract class ValueCode extends CodeBase {
   @Override
   public int getWeight() {
      return 9;
   }
}
