/*
 * Covers the attendance screen's two tabs, absences and lateness, held in a ViewPager. It checks
 * which tab each entry point selects, that server rows are shown and stored under the account's
 * User_ID, and that each row is acknowledged with a seen receipt. It also checks what the tabs
 * show after an error, a refusal and with no network. Tabs are located among the shown fragment's
 * child fragments using find.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.viewpager.widget.ViewPager;

import app.messages.sync.AbsenceFragment;
import app.messages.sync.LateFragment;

import com.lanmedex.a3lamalmajd.R;
import com.lanmedex.followapp_core.activity.StartActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class AttendeeFragmentTest extends ListJobsBase {
    /**
     * Titles and dates are interleaved as they appear on screen; containsAll ignores their order.
     */
    private static final List<String> ABSENCES = Arrays.asList("Absent all day", "2024-02-26", "Absent after the third period", "2024-03-11");
    private static final List<String> LATENESS = Arrays.asList("Arrived 15 minutes late", "2024-03-04", "Arrived 5 minutes late", "2024-03-13");

    @Test
    public void theDrawerOpensTheAbsencesTabFromTheServerStoredSeenAndAgain() {
        signIn(OMAR, "Omar Haddad", "1");
        StartActivity start = open(R.id.nav_item_attendee);
        // The drawer entry selects the first tab, index 0.
        assertEquals(0, ((ViewPager) start.findViewById(R.id.viewPager)).getCurrentItem());
        AbsenceFragment absences = find(start, AbsenceFragment.class);
        waitFor(() -> texts(absences.getView()).containsAll(ABSENCES));
        waitFor(() -> rows("SELECT Title,Date FROM _absence WHERE User_ID=?", OMAR)
                .equals(Arrays.asList("Absent all day|2024-02-26", "Absent after the third period|2024-03-11")));
        // One receipt per row is expected, with intent id "1" for absences and RIDs 401 and 402.
        waitFor(() -> server.seen().containsAll(Arrays.asList(seen(OMAR, "1", "401"), seen(OMAR, "1", "402"))));

        // Going home and back through the drawer rebuilds the tab, which must show the same rows
        // again.
        choose(choose(start, R.id.nav_item_home), R.id.nav_item_attendee);
        waitFor(() -> texts(find(start, AbsenceFragment.class).getView()).containsAll(ABSENCES));
    }

    @Test
    public void notificationTwoOpensTheLatenessTabFromTheServerStoredAndSeen() {
        signIn(OMAR, "Omar Haddad", "1");
        StartActivity start = start(2);
        // Notification number 2 selects tab index 1, and its receipts carry intent id "2".
        assertEquals(1, ((ViewPager) start.findViewById(R.id.viewPager)).getCurrentItem());
        LateFragment lateness = find(start, LateFragment.class);
        waitFor(() -> texts(lateness.getView()).containsAll(LATENESS));
        waitFor(() -> rows("SELECT Title,Date FROM _late WHERE User_ID=?", OMAR)
                .equals(Arrays.asList("Arrived 15 minutes late|2024-03-04", "Arrived 5 minutes late|2024-03-13")));
        waitFor(() -> server.seen().containsAll(Arrays.asList(seen(OMAR, "2", "501"), seen(OMAR, "2", "502"))));
    }

    @Test
    public void theStoredTabsAreReadBackForTheirAccountOnly() throws Exception {
        signIn(OMAR, "Omar Haddad", "1");
        // start(3) creates both tabs; the wait ensures both tables hold their two rows before the
        // failure cases begin.
        StartActivity start = start(3);
        AbsenceFragment absences = find(start, AbsenceFragment.class);
        waitFor(() -> rows("SELECT ID FROM _absence").size() == 2 && rows("SELECT ID FROM _late").size() == 2);

        // While serverError is in effect, a pulled refresh gets an error reply, yet the stored
        // absences stay next to the error text. serverBack restores the URL for the steps that
        // follow.
        serverError();
        pull(absences.swipeRefresh);
        waitFor(() -> texts(start).containsAll(Arrays.asList(start.getString(R.string.error), "Absent all day")));
        serverBack();

        // STRANGER is refused with status false. Once both adapters are set, neither tab may show
        // rows stored for another account.
        signIn(STRANGER, "Nobody", "1");
        StartActivity refused = start(3);
        AbsenceFragment refusedAbsences = find(refused, AbsenceFragment.class);
        LateFragment refusedLateness = find(refused, LateFragment.class);
        waitFor(() -> refusedAbsences.adapter != null && refusedLateness.adapter != null);
        assertFalse(texts(refused).contains("Absent all day"));
        assertFalse(texts(refused).contains("Arrived 5 minutes late"));

        signIn(OMAR, "Omar Haddad", "1");
        // With no network, the screen shows the no_net toast and fills both tabs from the stored
        // rows.
        offline();
        StartActivity offline = start(3);
        assertEquals(offline.getString(R.string.no_net), ShadowToast.getTextOfLatestToast());
        waitFor(() -> texts(offline).containsAll(ABSENCES) && texts(offline).containsAll(LATENESS));
    }
}
