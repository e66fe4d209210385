/*
 * A Long flag whose protected constructor passes null for every base argument.
 */
package flag;

public final class LongFlag
    extends FlagBase<Long>{

  protected LongFlag() {
    super(null, null, null, null);
  }
}
