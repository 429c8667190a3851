// Stand-in for the PDF view of android-pdf-viewer (com.github.barteksc.pdfviewer.PDFView, in the
// minified package g.d.a.a; its renderer is native code): a plain text view that tells which PDF
// file it has loaded and its size. new b(source, null).a() is fromFile(file).load().
package g.d.a.a;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class PDFView extends TextView {

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Configurator; the second argument is the library's synthetic accessor argument, always null. */
    public class b {

        public final g.d.a.a.k.a source;

        public b(g.d.a.a.k.a source, Object unused) {
            this.source = source;
        }

        /** load() */
        public void a() {
            // Only sets text with the name and size, where the library's load() renders the PDF.
            setText("PDF " + source.file.getName() + ": " + source.file.length() + " bytes");
        }
    }
}
