/*
 * Provides a null-tolerant blank check and escaping of text for JSON string literals.
 */
package com.seldafen.util;

public final class StringUtil {

    private StringUtil() {
    }

    /**
     * True for null, "" and text of blanks only.
     */
    public static boolean isEmpty(String str) {
        // trim() drops every leading and trailing char up to U+0020, so tabs and line breaks count
        // as blank as well.
        return str == null || str.trim().length() == 0;
    }

    /**
     * Escapes the text so it can stand inside a JSON string literal.
     */
    public static String string2Json(String s) {
        // s must not be null, because s.length() would throw. The sixteen extra chars of capacity
        // leave room for a few escapes before the builder grows.
        StringBuilder sb = new StringBuilder(s.length() + 16);
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '\"':
                    sb.append("\\\"");
                    break;
                case '\\':
                    sb.append("\\\\");
                    break;
                // Escaping the slash is optional in JSON but valid, so the output still parses to
                // the same text.
                case '/':
                    sb.append("\\/");
                    break;
                case '\b':
                    sb.append("\\b");
                    break;
                case '\f':
                    sb.append("\\f");
                    break;
                case '\n':
                    sb.append("\\n");
                    break;
                case '\r':
                    sb.append("\\r");
                    break;
                case '\t':
                    sb.append("\\t");
                    break;
                default:
                    // Every other character is copied as is. Example: the input say "hi" becomes
                    // say \"hi\".
                    sb.append(c);
            }
        }
        return sb.toString();
    }
}
