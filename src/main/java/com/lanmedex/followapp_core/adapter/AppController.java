/*
 * Application subclass that stores itself in a static field on start, applies the saved language,
 * installs a default font through ViewPump and sets the default night mode. It also owns one
 * lazily created request queue, which callers reach through getInstance().addToRequestQueue.
 */
package com.lanmedex.followapp_core.adapter;

import android.text.TextUtils;

import com.lanmedex.a3lamalmajd.R;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDexApplication;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import g.a.b.w.k_2;
import app.lang.AppLang;
import app.prefs.UserPrefs;

import io.github.inflationx.viewpump.ViewPump;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;

public class AppController extends MultiDexApplication {
    public static AppController instance;
    public RequestQueue requestQueue;
    public String language;

    static {
        // Runs once when the class loads, before onCreate; onCreate later sets MODE_NIGHT_NO,
        // which is the mode in effect after start-up.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so getInstance() returns this app for the rest of start-up; before onCreate it
        // returns null.
        instance = this;
        // The locale is applied from the stored language before fonts are
        // configured.
        language = UserPrefs.getInstance(this.getApplicationContext()).getLanguage();
        AppLang.Companion.getInstance().setLocale(getApplicationContext(), language);

        ViewPump.Builder builder = ViewPump.builder();
        builder.addInterceptor(new CalligraphyInterceptor(
                new CalligraphyConfig.Builder()
                        .setDefaultFontPath("fonts/flat.ttf")
                        .setFontAttrId(R.attr.fontPath)
                        .build()));
        ViewPump.init(builder.build());
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }

    public static synchronized AppController getInstance() {
        return instance;
    }

    /**
     * Uses the class's simple name, "AppController", as the tag.
     */
    public <T> void addToRequestQueue(Request<T> req) {
        addToRequestQueue(req, AppController.class.getSimpleName());
    }

    public <T> void addToRequestQueue(Request<T> req, String tag) {
        // Example: a null or empty tag is stored as "TAG", while "login" stays "login".
        req.setTag(TextUtils.isEmpty(tag) ? "TAG" : tag);
        getRequestQueue().add(req);
    }

    public RequestQueue getRequestQueue() {
        // Built through k_2.a on the first call and reused after that.
        if (requestQueue == null)
            requestQueue = k_2.a(getApplicationContext());
        return requestQueue;
    }
}
