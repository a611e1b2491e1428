// Stand-in for the PDF viewer library (see PDFView), which has no scrolling.
package com.github.barteksc.pdfviewer.scroll;

public class DefaultScrollHandle {
    public DefaultScrollHandle(android.content.Context context) {}
}
