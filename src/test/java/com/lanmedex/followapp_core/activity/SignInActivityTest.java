package com.lanmedex.followapp_core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import app.AppTestBase;
import app.prefs.UserPrefs;

import com.lanmedex.a3lamalmajd.R;
import com.lanmedex.followapp_core.adapter.AppDatabase;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SignInActivityTest extends AppTestBase {

    @Test
    public void signingInThroughTheFormStoresTheUserAndShowsHisNews() {
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        signIn.username.setText("omar");
        signIn.password.setText("omar2024");
        signIn.findViewById(R.id.sign_in_button).performClick();

        waitFor(() -> signIn.isFinishing());
        assertTrue(started().contains(StartActivity.class.getName()));
        assertEquals(1, AppDatabase.factory.getDatabase(app).userDao().getSignedInCount());
        assertEquals(OMAR, UserPrefs.getInstance(app).getGuid());

        StartActivity start = Robolectric.buildActivity(StartActivity.class, new Intent(app, StartActivity.class)).setup().get();
        waitFor(() -> texts(start).contains("School trip to the science museum"));
    }
}
