/*
 * Holds one process-wide mutable flag in a static field, false until code sets it.
 */
package and.mms.ezhuthani.miui;

public class Flags {
    public static boolean enabled;
}
