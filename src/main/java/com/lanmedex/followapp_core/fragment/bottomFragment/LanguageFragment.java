/*
 * Screen that lets the user choose between Arabic ("ar") and English ("en"). M loads UserPrefs, P
 * inflates fragment_language, and g0 binds the views with ButterKnife and checks the radio button
 * that matches the stored language. g0 reads languagePrefs, so it depends on M having run first.
 * Clicks on either button go through onClickRadioButton, which keeps only one checked. Saving the
 * choice happens in LanguageFragment_ViewBinding.
 */
package com.lanmedex.followapp_core.fragment.bottomFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanmedex.a3lamalmajd.R;

import app.prefs.UserPrefs;

import g.e.a.c.h.e_2;

public class LanguageFragment extends e_2 {

    @BindView(R.id.radioButtonAr)
    public RadioButton radioButtonAr;
    @BindView(R.id.radioButtonEn)
    public RadioButton radioButtonEn;

    public UserPrefs languagePrefs;

    @Override
    public void G(Bundle bundle) {
        N = true;
        // Skips the animation setup when p0 has no window yet.
        if (p0.getWindow() != null) {
            p0.getWindow().getAttributes().windowAnimations = R.style.AnimationBottomSheetDialogFragment;
        }
    }
    @Override
    public void M( Bundle savedInstanceState) {
        super.M(savedInstanceState);

        //init the language prefs
        languagePrefs = UserPrefs.getInstance(j());


    }
    @Override
    public View P(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_language, viewGroup, false);
    }

    @Override
    public void g0(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        // If the stored code is neither "ar" nor "en", both buttons start unchecked.
        radioButtonAr.setChecked(languagePrefs.getLanguage().equals("ar"));
        radioButtonEn.setChecked(languagePrefs.getLanguage().equals("en"));


    }

    @OnClick({R.id.radioButtonEn, R.id.radioButtonAr})
    public void onClickRadioButton(View clicked) {
        RadioButton btn;
        // The parameter holds whichever button was clicked. Clicking one button
        // unchecks the other, so the pair acts as a single choice. Any other id is ignored.
        switch (clicked.getId()){
            case R.id.radioButtonAr:
                btn =  this.radioButtonEn;
                break;
            case R.id.radioButtonEn:
                btn = radioButtonAr;
                break;
            default:
                return;
        }
        // Only the other button is cleared here. Boolean.FALSE is unboxed to false.
        btn.setChecked(Boolean.FALSE);

    }
}
