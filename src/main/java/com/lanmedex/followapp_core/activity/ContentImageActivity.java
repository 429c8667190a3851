/*
 * Shows one news item with an image. The date, title, news and img_url extras fill the text views,
 * the screen title and the image URL. The image view starts loading that URL and gets an
 * ImageViewListener for taps. The overridden back key leads to StartActivity.
 */
package com.lanmedex.followapp_core.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.lanmedex.a3lamalmajd.R;
import com.lanmedex.followapp_core.ui.ServerImageView;

import app.callbacks.ContentCloseListener;
import app.callbacks.ContentFinishListener;
import app.callbacks.ImageViewListener;
import app.callbacks.LocalizedActivity;
import app.lang.NetworkHelper;
import app.ui.image.ImageScale;
import app.ui.image.dialog.LoadingDialog;

public class ContentImageActivity extends LocalizedActivity {

    public LoadingDialog progressDialog;
    public Toolbar toolbar;
    public TextView titleView;
    public TextView contentView;
    public TextView dateView;
    public ServerImageView imageView;
    /**
     * Taken from the img_url extra and passed to loadUrl as is, including null when the extra is
     * absent.
     */
    public String imageUrl;
    public Context appContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content);


        appContext = this.getApplicationContext();

        NetworkHelper.getInstance(this);

        progressDialog = new LoadingDialog(this, getString(R.string.please_wait));
        progressDialog.setCancelable(false);
        // getExtras() must be non-null; an intent launched without extras makes this line throw a
        // NullPointerException before any view is filled.
        getIntent().getExtras().getString("id");
        dateView = (TextView) findViewById(R.id.textViewDate);
        dateView.setText(getIntent().getExtras().getString("date"));
        titleView = (TextView) findViewById(R.id.textViewFeed);
        getIntent().getExtras().getString("title");
        getIntent().getExtras().getString("date");
        titleView.setText(getIntent().getExtras().getString("title"));

        contentView = (TextView) findViewById(R.id.textViewContent);
        contentView.setText(getIntent().getExtras().getString("news"));

        imageView = (ServerImageView) findViewById(R.id.img_view);
        imageView.setOnClickListener(new ImageViewListener(this));
        imageUrl = getIntent().getExtras().getString("img_url");

        toolbar = (Toolbar) findViewById(R.id.toolbar);

        x(toolbar);

        t().setDisplayHomeAsUpEnabled(true);

        t().setHomeButtonEnabled(true);

        t().setDisplayShowHomeEnabled(true);

        t().setElevation(10);

        // A toolbar holds one navigation listener, so the ContentFinishListener set further down
        // replaces this one.
        toolbar.setNavigationOnClickListener(new ContentCloseListener(this));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            toolbar.setElevation(8);
        }
        setTitle(getIntent().getExtras().getString("title"));
        x(toolbar);
        toolbar.setNavigationOnClickListener(new ContentFinishListener(this));

        imageView.loadUrl(imageUrl, ImageScale.CENTER_INSIDE);
        Drawable drawableFail = ContextCompat.getDrawable
                (this, R.drawable.common_google_signin_btn_icon_light);
        imageView.setImageViewDrawable(drawableFail);

    }

    @Override
    public void onBackPressed() {
        // After the call on o, StartActivity is started with SINGLE_TOP, so an instance already at
        // the top of the task receives the intent instead of a second copy being created.
        o.onBackPressed();
        Intent intent = new Intent(this, StartActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

}
