/*
 * Drives PdfActivity under Robolectric against the test school server and covers both a good
 * download and failures. The first test taps a message to get the launching intent and builds the
 * activity from it. It waits for the PDF view to show, then compares the cached file with the
 * server's bundled PDF byte for byte. The second test runs one missing-file intent against two
 * base URLs, so a server error and an unreachable host must end the same way.
 */
package com.lanmedex.followapp_core.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;

import app.lang.ApiUrls;
import app.ui.ListJobsBase;

import com.lanmedex.a3lamalmajd.R;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import school.server.SchoolServer;

public class PdfActivityTest extends ListJobsBase {

    @Test
    public void aMessageWithAPdfOpensItFromTheCache() throws Exception {
        Intent pdf = tapOmarsMessage(2);
        assertEquals(PdfActivity.class.getName(), pdf.getComponent().getClassName());
        assertEquals("Uploads/Private_MSG/report-omar.pdf", pdf.getStringExtra("img_url"));

        PdfActivity activity = Robolectric.buildActivity(PdfActivity.class, pdf).setup().get();
        waitFor(() -> activity.pdfView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.loadingView.getVisibility());
        // The cache file is named from the message's title plus ".pdf", not from the file name in
        // img_url; the second test's "Missing" title likewise maps to "Missing.pdf".
        File file = new File(app.getCacheDir(), "First term report.pdf");
        try (InputStream served = SchoolServer.class.getResourceAsStream("school.pdf")) {
            assertArrayEquals(served.readAllBytes(), Files.readAllBytes(file.toPath()));
        }
        // The shown text reports the cached file's byte length, so this matches only once the
        // whole file has been written.
        assertEquals("PDF First term report.pdf: " + file.length() + " bytes", activity.pdfView.getText().toString());
    }

    @Test
    public void aFailedDownloadHidesTheSpinnerAndTellsOfTheError() {
        Intent missing = new Intent(app, PdfActivity.class).putExtra("img_url", "Uploads/Private_MSG/missing.pdf").putExtra("title", "Missing");
        // a server error (no such file), then no connection
        for (String url : new String[]{server.baseUrl(), "http://127.0.0.1:9/"}) {
            // ApiUrls.baseUrl is static, so each pass sets it before building the activity, and
            // the toast record is reset so the assertion sees only this pass's toast.
            ApiUrls.baseUrl = url;
            ShadowToast.reset();
            PdfActivity activity = Robolectric.buildActivity(PdfActivity.class, missing).setup().get();
            waitFor(() -> activity.loadingView.getVisibility() == View.GONE);
            assertEquals(app.getString(R.string.error), ShadowToast.getTextOfLatestToast());
            assertEquals(View.GONE, activity.pdfView.getVisibility());
            // A failed download leaves no file, partial or empty, under the title-derived name.
            assertFalse(new File(app.getCacheDir(), "Missing.pdf").exists());
        }
    }
}
