/*
 * onCreate reads the "title" and "img_url" extras, so the launching intent must carry both. The
 * first becomes the toolbar title and the second the path requested under ApiUrls.baseUrl. The
 * view fields are set before the request goes out, since PdfDownloadCallback gets this activity.
 */
package com.lanmedex.followapp_core.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.lanmedex.a3lamalmajd.R;

import app.callbacks.LocalizedActivity;
import app.callbacks.PdfBackListener;
import app.callbacks.PdfDownloadCallback;
import app.lang.ApiUrls;
import app.model.ApiService;
import g.d.a.a.PDFView;
import retrofit2.Retrofit;

/**
 * Shows a PDF sent with a private message. The "img_url" extra is its path on the school's
 * server; PdfDownloadCallback copies it to the cache as "title".pdf and opens it in pdfView.
 * loadingView shows until then.
 */
public class PdfActivity extends LocalizedActivity {

    public View loadingView;
    public PDFView pdfView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getIntent().getExtras().getString("title"));
        toolbar.setNavigationOnClickListener(new PdfBackListener(this));
        loadingView = findViewById(R.id.loadingView);
        pdfView = (PDFView) findViewById(R.id.pdfView);

        // The callback runs on the main thread, as Retrofit's default on Android.
        ApiService service = new Retrofit.Builder().baseUrl(ApiUrls.baseUrl).callbackExecutor(ContextCompat.getMainExecutor(this)).build().create(ApiService.class);
        service.fetchData(getIntent().getExtras().getString("img_url")).enqueue(new PdfDownloadCallback(this));
    }
}
