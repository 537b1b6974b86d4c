/*
 * Null-tolerant string helpers: trimOrEmpty maps null to "", and isBlankText is true only when the
 * trimmed value is empty.
 */
package and.mms.ezhuthani;

public class StringUtils {

	public static boolean isBlankText(String value) {
		return !trimOrEmpty(value).equalsIgnoreCase("null") && (trimOrEmpty(value).length() <= 0);
	}

	public static String trimOrEmpty(String string) {
		return (string != null ? string.trim() : "");
	}
}
