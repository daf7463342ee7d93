/*
 * Turns text into a double-quoted formula string literal by escaping backslash, double quote,
 * newline, carriage return and tab.
 */
package com.telderix.link.sdk.utilities;

/**
 * Builds pieces of formulas.
 */
public final class FormulaHelper {
    private FormulaHelper() {
    }

    /**
     * @return the text as a formula string literal, e.g. a"b\c becomes "a\"b\\c"
     */
    public static String escapeStringAsFormula(String text) {
        StringBuilder formula = new StringBuilder("\"");
        // Every other character, including other control characters, is copied unchanged, so
        // "a<tab>b" becomes "a\tb" with a literal backslash and t.
        for (char c : text.toCharArray()) {
            switch (c) {
                case '\\':
                    formula.append("\\\\");
                    break;
                case '"':
                    formula.append("\\\"");
                    break;
                case '\n':
                    formula.append("\\n");
                    break;
                case '\r':
                    formula.append("\\r");
                    break;
                case '\t':
                    formula.append("\\t");
                    break;
                default:
                    formula.append(c);
            }
        }
        return formula.append('"').toString();
    }
}
