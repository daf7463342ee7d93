package com.telderix.link.sdk.utilities;

import org.commonmark.parser.Parser;
import org.commonmark.renderer.html.HtmlRenderer;

/**
 * Turns markdown documentation into a styled HTML page (the HTML a datasource shows as its description).
 */
public final class Markdown {
    /**
     * The styles sit inside the head, so the page needs no other files.
     */
    private static final String STYLE = "<style>body{font-family:sans-serif;font-size:14px;line-height:1.4}"
            + "code,pre{font-family:monospace;background:#f4f4f4}pre{padding:8px;overflow:auto}"
            + "table{border-collapse:collapse}td,th{border:1px solid #ccc;padding:4px}</style>";

    private Markdown() {
    }

    public static String compileMarkdownToStyledHtml(String markdown) {
        // Parser and renderer are built fresh on each call with default options, so no state is
        // shared between calls.
        String body = HtmlRenderer.builder().build().render(Parser.builder().build().parse(markdown));
        return "<html><head>" + STYLE + "</head><body>" + body + "</body></html>";
    }
}
