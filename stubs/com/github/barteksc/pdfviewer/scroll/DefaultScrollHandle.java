// Stand-in for the PDF viewer library (see PDFView).
package com.github.barteksc.pdfviewer.scroll;

public class DefaultScrollHandle {
    public DefaultScrollHandle(android.content.Context context) {}
}
