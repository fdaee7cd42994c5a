/*
 * True only for null or a zero-length string, so a string of blanks counts as content.
 */
package robust.shared;

public class StringUtil {

    public static boolean isNullOrEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
