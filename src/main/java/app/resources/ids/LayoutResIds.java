/*
 * Holds one layout id, assigned at class initialization rather than inlined.
 */
package app.resources.ids;

/** Resource ids. */
public final class LayoutResIds {
  public static final int layoutA;

  static {
    layoutA = 2131623936;

  }
}
