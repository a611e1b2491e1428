// Stand-in for the PDF viewer, whose native renderer can't run here; PDFBox counts the pages.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import com.github.barteksc.pdfviewer.listener.*;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import java.io.*;
import org.apache.pdfbox.pdmodel.PDDocument;

public class PDFView extends View {
    private String asset;
    private int page, count;
    private OnPageChangeListener pageListener;
    private OnRenderListener renderListener;

    public PDFView(Context context, AttributeSet attrs) { super(context, attrs); }
    public PDFView fromAsset(String name) { asset = name; return this; }
    public PDFView defaultPage(int page) { this.page = page; return this; }
    public PDFView onPageChange(OnPageChangeListener listener) { pageListener = listener; return this; }
    /**
     * Annotation rendering and the scroll handle are ignored in this stub, whereas the library
     * draws annotations and attaches the handle.
     */
    public PDFView enableAnnotationRendering(boolean enable) { return this; }
    public PDFView scrollHandle(DefaultScrollHandle handle) { return this; }
    public PDFView onRender(OnRenderListener listener) { renderListener = listener; return this; }
    public int getCurrentPage() { return page; }
    public void fitToWidth(int page) { this.page = page; }

    // Decodes later, as the real view does in the background
    public void load() {
        post(() -> {
            try (InputStream in = getContext().getAssets().open(asset); PDDocument document = PDDocument.load(in)) {
                count = document.getNumberOfPages();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            renderListener.onInitiallyRendered(count);
        });
    }

    public void jumpTo(int page, boolean withAnimation) {
        fitToWidth(Math.max(0, Math.min(page, count - 1)));
        pageListener.onPageChanged(this.page, count);
    }
}
