/*
 * Checks the options menu of the start screen, which the @Before method opens after creating the
 * tables and signing OMAR in, keeping it in start. choose fires a menu item, runs the main looper
 * until it is idle and returns the next started intent, or null when none was started. The tests
 * cover the language sheet, from picking a language to the restart; the developer page, with its
 * version, map, e-mail chooser and website link; and the school page, which comes from this app's
 * own package.
 */
package com.lanmedex.followapp_core.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.AppTestBase;
import app.prefs.UserPrefs;

import com.google.android.gms.maps.SupportMapFragment;
import com.lanmedex.a3lamalmajd.R;
import com.lanmedex.followapp_core.adapter.AppController;
import com.lanmedex.followapp_core.fragment.bottomFragment.LanguageFragment;

import g.e.a.b.g.h.c;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;

public class OptionsMenuTest extends AppTestBase {
    private StartActivity start;

    @Before
    public void openStart() {
        createTables();
        signIn(OMAR, "Omar Haddad", "1");
        start = Robolectric.buildActivity(StartActivity.class, new Intent(app, StartActivity.class)).setup().get();
        // started() is called once here, after setup, before any item is chosen.
        started();
    }

    private static void idle() {
        // Runs everything queued on the main looper, so posted UI work and dialog changes happen
        // before the next check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent choose(int item) {
        // A RoboMenuItem with only the id is enough, since the handler is called with it directly.
        start.onOptionsItemSelected(new RoboMenuItem(item));
        idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void theLanguageSheetStoresAndAppliesTheChoiceAndRestartsTheApp() {
        // Settings starts no screen; it adds the language sheet, found by its tag.
        assertEquals(null, choose(R.id.action_settings));
        LanguageFragment sheet = (LanguageFragment) start.getSupportFragmentManager().findFragmentByTag("LanguageFragment");
        // Arabic is the starting choice; picking English then clears it, as the two buttons
        // exclude each other.
        assertTrue(sheet.radioButtonAr.isChecked());
        sheet.radioButtonEn.performClick();
        idle();
        assertFalse(sheet.radioButtonAr.isChecked());
        // The sheet's select button applies the choice; until it is pressed nothing is stored.
        sheet.requireDialog().findViewById(R.id.btnSelectLang).performClick();
        idle();

        // The choice is kept in three places: the prefs, AppController and the activity's
        // configuration, which also turns the layout direction to LTR.
        assertEquals("en", UserPrefs.getInstance(app).getLanguage());
        assertEquals("en", AppController.getInstance().language);
        assertEquals("en", start.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals(View.LAYOUT_DIRECTION_LTR, start.getResources().getConfiguration().getLayoutDirection());
        assertFalse(sheet.isAdded());
        // The sheet closes and the app starts over at WelcomeActivity.
        assertEquals(WelcomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theDeveloperPageShowsTheVersionContactsAndTheCompanyOnTheMap() {
        // The developer item's intent is used to build AboutActivity directly, so the page is
        // checked as that item opens it.
        AboutActivity page = Robolectric.buildActivity(AboutActivity.class, choose(R.id.action_developer)).setup().get();
        idle();
        assertTrue(texts(page).contains("1.0.0"));
        SupportMapFragment map = (SupportMapFragment) page.getSupportFragmentManager().findFragmentById(R.id.map);
        // The checks read the first marker and the camera that the map fragment holds after the
        // looper has gone idle.
        c marker = map.map.markers.get(0);
        assertEquals(page.getString(R.string.com_name), marker.k);
        assertEquals(33.53603, marker.j.latitude, 0);
        assertEquals(36.29911, marker.j.longitude, 0);
        assertEquals(marker.j, map.map.camera);
        assertEquals(4, map.map.mapType);

        page.email.performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        // The e-mail view starts a chooser, and the ACTION_SEND inside it carries exactly the
        // address shown on the page.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[]{page.email.getText().toString()}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        // Idle before the next click, so the chooser start is consumed and the next start read is
        // the website's.
        idle();
        page.findViewById(R.id.website).performClick();
        // The website view starts an activity whose data is the fixed site address.
        assertEquals("http://www.vendor.example/", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void theSchoolPageIsThisPackagesSchoolActivity() {
        Intent school = choose(R.id.action_about);
        // The about item opens the SchoolActivity of the a3lamalmajd package, not a class from
        // followapp_core, and that screen shows this app's school_name.
        assertEquals(com.lanmedex.a3lamalmajd.activity.SchoolActivity.class.getName(), school.getComponent().getClassName());
        assertTrue(texts(Robolectric.buildActivity(com.lanmedex.a3lamalmajd.activity.SchoolActivity.class, school).setup().get())
                .contains(app.getString(R.string.school_name)));
    }
}
