/*
 * Maps numeric GL and GLU tessellator error codes to readable messages by indexing two tables with
 * each code's offset from the base of its range.
 */
package app.gl;

public class GlErrors {
    public static String[] MESSAGES = {"invalid enumerant", "invalid value", "out of memory", "", "invalid operation"};
    /**
     * Tessellator errors 100151 to 100158 map to indices 1 to 8; GLU names only the first six.
     */
    public static String[] TESS_MESSAGES = {" ", "gluTessBeginPolygon() must precede a gluTessEndPolygon()",
            "gluTessBeginContour() must precede a gluTessEndContour()", "gluTessEndPolygon() must follow a gluTessBeginPolygon()",
            "gluTessEndContour() must follow a gluTessBeginContour()", "a coordinate is too large", "need combine callback", "", ""};

    public static String getErrorMessage(int error) {
        if (error == 0) {
            return "no error";
        }
        if (error >= 100900 && error <= 100904) {
            return MESSAGES[error - 100900];
        }
        if (error >= 100151 && error <= 100158) {
            // Subtracting 100150 rather than 100151 skips the placeholder at index 0; for example,
            // 100156 gives index 6, "need combine callback".
            return TESS_MESSAGES[error - 100150];
        }
        // Codes outside both ranges and not zero return null, so callers must handle null.
        return null;
    }
}
