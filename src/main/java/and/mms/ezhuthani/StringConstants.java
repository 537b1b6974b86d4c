/*
 * Four mutable static strings shared across the process, each starting out empty.
 */
package and.mms.ezhuthani;

public class StringConstants {
    public static String primaryText = "";
    public static String secondaryText = "";
    public static String tertiaryText = "";
    public static String quaternaryText = "";
}
