/*
 * Validates host and port text. A host made only of digits and dots must be a dotted IPv4 quad;
 * any other host must be dot-separated labels of letters, digits and inner hyphens.
 */
package app.callback;

public final class NetValidator {
    public static boolean isValidHost(String tgtHost) {
        if (tgtHost == null || tgtHost.length() > 249 || tgtHost.isEmpty()) {
            return false;
        }

        if (tgtHost.matches("[0-9.]+")) {
            String[] parts = tgtHost.split("\\.", -1);
            if (parts.length != 4 || tgtHost.equals("0.0.0.0")) {
                return false;
            }

            for (String part : parts) {
                if (!part.matches("[0-9]{1,3}") || Integer.parseInt(part) > 255) {
                    return false;
                }
            }
            return true;
        }

        // The -1 split limit keeps empty labels, so "a..b" and a trailing dot fail the label
        // pattern.
        String[] labels = tgtHost.split("\\.", -1);
        for (String label : labels) {
            if (!label.matches("[A-Za-z0-9](?:[A-Za-z0-9-]{0,61}[A-Za-z0-9])?")) {
                return false;
            }
        }
        return true;
    }

    public static boolean isValidPort(String portStr) {
        // Up to five digits are allowed, then the range check rejects "0" and "65536", while
        // "00080" passes as 80.
        if (portStr == null || !portStr.matches("[0-9]{1,5}")) {
            return false;
        }

        int portNum = Integer.parseInt(portStr);
        return portNum >= 1 && portNum <= 65535;
    }
}
