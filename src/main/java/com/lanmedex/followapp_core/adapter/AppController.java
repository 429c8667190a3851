package com.lanmedex.followapp_core.adapter;

import android.text.TextUtils;

import com.lanmedex.a3lamalmajd.R;

import e.b.c.l_2;
import e.s.f_2;

import g.a.b.n;
import g.a.b.o;
import app.net.cache.k_2;
import app.lang.AppLang;
import app.prefs.UserPrefs;

import h.a.a.a.e_2;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;

public class AppController extends f_2 {
    public static AppController instance;
    public o requestQueue;
    public String deviceId;

    static {
        l_2.y(2);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until this line has run.
        instance = this;
        // deviceId holds the stored language, and the locale is applied from it before fonts are
        // configured.
        deviceId = UserPrefs.getInstance(this.getApplicationContext()).getLanguage();
        AppLang.Companion.getInstance().setLocale(getApplicationContext(), deviceId);

        e_2.a builder = e_2.a();
        builder.a(new CalligraphyInterceptor(
                new CalligraphyConfig.Builder()
                        .setDefaultFontPath("fonts/flat.ttf")
                        .setFontAttrId(R.attr.fontPath)
                        .build()));
        e_2.c(builder.b());
        l_2.y(1);
    }

    public static synchronized AppController getInstance() {
        return instance;
    }

    /**
     * Without a tag, the class simple name "AppController" is passed as the tag.
     */
    public <T> void addToRequestQueue(n<T> req) {
        addToRequestQueue(req, AppController.class.getSimpleName());
    }

    public <T> void addToRequestQueue(n<T> req, String tag) {
        req.t(!TextUtils.isEmpty("TAG") ? "TAG" : tag);
        getRequestQueue().a(req);
    }

    public o getRequestQueue() {
        // The queue is created lazily on first use and then reused for every request.
        if (requestQueue == null)
            requestQueue = k_2.a(getApplicationContext());
        return requestQueue;
    }
}
