/*
 * Binds LanguageFragment's views. The constructor looks up the select button and both radio
 * buttons in the inflated view, stores the radios in the fragment's fields and attaches debounced
 * click listeners. Radio clicks go back to onClickRadioButton. A click on the select button
 * applies the locale, writes "ar" or "en" under the "lang" key, copies the stored language into
 * AppController, calls B0 on the fragment and starts WelcomeActivity in a new task.
 */
package com.lanmedex.followapp_core.fragment.bottomFragment;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import butterknife.Unbinder;

import com.lanmedex.a3lamalmajd.R;
import com.lanmedex.followapp_core.activity.WelcomeActivity;
import com.lanmedex.followapp_core.adapter.AppController;
import com.google.android.material.button.MaterialButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.lang.AppLang;

public class LanguageFragment_ViewBinding implements Unbinder {
    public LanguageFragment_ViewBinding(final LanguageFragment languageFragment, View view) {
        // findRequiredView throws if the id is missing from the layout. The string names the field
        // and method for that error message.
        View selectLangView = Utils.findRequiredView(view, R.id.btnSelectLang, "field 'btnSelectLang' and method 'onClickBtnSelectLang'");
        // The cast only checks the view's type; its result is not stored.
        Utils.castView(selectLangView, R.id.btnSelectLang, "field 'btnSelectLang'", MaterialButton.class);
        selectLangView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Runs only after the constructor has finished, so radioButtonAr is already
                // assigned even though it is bound further down. The choice is Arabic when that
                // button is checked and English otherwise, so with neither button checked "en" is
                // still saved.
                AppLang.Companion.getInstance().setLocale(languageFragment.j(), languageFragment.radioButtonAr.isChecked() ? "ar" : "en");
                // apply updates the in-memory SharedPreferences at once and writes to disk in the
                // background.
                languageFragment.languagePrefs.prefs.edit().putString("lang", languageFragment.radioButtonAr.isChecked() ? "ar" : "en").apply();
                AppController.getInstance().language = languageFragment.languagePrefs.getLanguage();
                Dialog dialog = languageFragment.p0;
                if (dialog instanceof g.e.a.c.h.d_2) {
                    g.e.a.c.h.d_2 bottomSheetDialog = (g.e.a.c.h.d_2) dialog;
                    if (bottomSheetDialog.l == null) {
                        bottomSheetDialog.d();
                    }
                    boolean hideable = bottomSheetDialog.l.isHideable();
                }
                languageFragment.B0(true, false);
                // FLAG_ACTIVITY_NEW_TASK starts WelcomeActivity in a new task.
                languageFragment.f().startActivity(new Intent(languageFragment.j(), WelcomeActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));


                }
        });
        View enView = Utils.findRequiredView(view, R.id.radioButtonEn, "field 'radioButtonEn' and method 'onClickRadioButton'");
        languageFragment.radioButtonEn = Utils.castView(enView, R.id.radioButtonEn, "field 'radioButtonEn'", android.widget.RadioButton.class);
        enView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                languageFragment.onClickRadioButton(view);
            }
        });
        View arView = Utils.findRequiredView(view, R.id.radioButtonAr, "field 'radioButtonAr' and method 'onClickRadioButton'");
        languageFragment.radioButtonAr = Utils.castView(arView, R.id.radioButtonAr, "field 'radioButtonAr'", android.widget.RadioButton.class);
        arView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                languageFragment.onClickRadioButton(view);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
