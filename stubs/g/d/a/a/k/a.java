// Stands for the file source of android-pdf-viewer (com.github.barteksc.pdfviewer.source.FileSource;
// minified name in the recovered code).
package g.d.a.a.k;

import java.io.File;

public class a {

    public final File file;

    public a(File file) {
        this.file = file;
    }
}
