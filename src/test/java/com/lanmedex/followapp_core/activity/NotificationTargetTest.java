/*
 * Checks how StartActivity routes a notification. The TOKEN_NUM number picks the screen shown in
 * container_body, and for numbers 2 to 5 also a tab of its ViewPager. ACCOUNT_ID picks the account
 * that is switched in, both in UserPrefs and in the database. The same routing is checked through
 * an "m" extra holding JSON with Intent and Account fields. An account that is not on the device
 * leads to the account screen with a prompt.
 */
package com.lanmedex.followapp_core.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.AppTestBase;
import app.prefs.UserPrefs;
import app.ui.AccountFragment;
import app.ui.AdviceFragment;
import app.ui.AttendeeFragment;
import app.ui.MessageFragment;
import app.ui.NewsFragment;
import app.ui.NoteFragment;
import app.ui.TestTabsFragment;
import app.ui.VotingFragment;

import com.lanmedex.a3lamalmajd.R;
import com.lanmedex.followapp_core.adapter.AppDatabase;
import com.lanmedex.followapp_core.fragment.ChatFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class NotificationTargetTest extends AppTestBase {

    /** The local tables, as the sign-in screen makes them before the first sign-in. */
    @Before
    public void launched() {
        createTables();
    }

    /**
     * Builds a fresh StartActivity for each call and returns whatever fragment ends up in the main
     * container.
     */
    private Fragment open(Intent extras) {
        Intent intent = new Intent(app, StartActivity.class).putExtras(extras);
        StartActivity start = Robolectric.buildActivity(StartActivity.class, intent).setup().get();
        return start.getSupportFragmentManager().findFragmentById(R.id.container_body);
    }

    @Test
    public void eachNumberOpensItsScreenAndTabForTheNotifiedAccount() {
        signIn(LINA, "Lina Saleh", "0");
        signIn(OMAR, "Omar Haddad", "1");
        // Indexed by notification number 0 to 9; numbers 2 and 3, and 4 and 5, open the same
        // screens on different tabs.
        Class<?>[] screens = {NewsFragment.class, AdviceFragment.class, AttendeeFragment.class, AttendeeFragment.class,
                TestTabsFragment.class, TestTabsFragment.class, NoteFragment.class, MessageFragment.class,
                VotingFragment.class, ChatFragment.class};
        // Only entries 2 to 5 are read; entries 0 and 1 just fill the indexes.
        int[] tabs = {0, 0, 1, 0, 1, 0};
        for (int n = 0; n <= 9; n++) {
            // Alternating the accounts forces a switch on every step, so both checks below prove
            // the switch really happened.
            String account = n % 2 == 0 ? LINA : OMAR;
            Fragment screen = open(new Intent().putExtra("TOKEN_NUM", n).putExtra("ACCOUNT_ID", account));
            assertEquals(screens[n], screen.getClass());
            if (n >= 2 && n <= 5)
                assertEquals(tabs[n], ((ViewPager) screen.getView().findViewById(R.id.viewPager)).getCurrentItem());
            assertEquals(account, UserPrefs.getInstance(app).getGuid());
            assertEquals(account, AppDatabase.factory.getDatabase(app).userDao().getSignedInUser().guid);
        }
        // The JSON form, here Intent 6 for LINA, routes the same way as TOKEN_NUM 6 and switches
        // the account too.
        Fragment screen = open(new Intent().putExtra("m", "{\"Intent\": 6, \"Account\": \"" + LINA + "\"}"));
        assertEquals(NoteFragment.class, screen.getClass());
        assertEquals(LINA, UserPrefs.getInstance(app).getGuid());
    }

    @Test
    public void anAccountNotOnTheDeviceLeadsToTheAccountScreen() {
        signIn(OMAR, "Omar Haddad", "1");
        // Only OMAR is signed in, so a notification for LINA can't switch and falls back to the
        // account screen.
        Fragment screen = open(new Intent().putExtra("TOKEN_NUM", 7).putExtra("ACCOUNT_ID", LINA));
        assertEquals(AccountFragment.class, screen.getClass());
        assertEquals(app.getString(R.string.select_account), ShadowToast.getTextOfLatestToast());
    }
}
