/*
 * Holds three string ids; the static block assigns them at class initialization, so callers read
 * them rather than inlining them.
 */
package app.resources.ids;

/** Resource ids. */
public final class StringResIds {
  public static final int stringA;
  public static final int stringB;
  public static final int stringC;

  static {
    stringA = 2131361794;
    stringB = 2131361841;
    stringC = 2131361853;

  }
}
