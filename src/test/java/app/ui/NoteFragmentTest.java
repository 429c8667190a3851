/*
 * Checks the notes screen reached from the drawer. It waits until the server's three notes are
 * shown, stored with their date and image name, and reported as seen. It then refreshes and taps a
 * text note and a picture note to check the screen each one opens. The second test waits for the
 * three stored rows, then hands a start with number 6 to assertStoredCopyShown, which checks that
 * the stored notes survive a refused, failed or offline load.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import app.lang.ApiUrls;

import com.lanmedex.a3lamalmajd.R;
import com.lanmedex.followapp_core.activity.ContentImageActivity;
import com.lanmedex.followapp_core.activity.ContentTextActivity;
import com.lanmedex.followapp_core.activity.StartActivity;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;

public class NoteFragmentTest extends ListJobsBase {

    @Test
    public void notesFromTheServerAreShownStoredSeenAndOpen() throws Exception {
        signIn(OMAR, "Omar Haddad", "1");
        // open selects the notes drawer item on a fresh start screen instead of going in through a
        // notification number.
        StartActivity start = open(R.id.nav_item_note);
        NoteFragment notes = (NoteFragment) shown(start);
        waitFor(() -> texts(notes.getView()).containsAll(Arrays.asList("Omar forgot his maths homework twice this week.",
                "Omar's drawing was chosen for the class wall.", "Please sign the trip permission slip.")));
        // The note row keeps RID, title, date and image name joined by "|"; 302 is the one with a
        // picture.
        waitFor(() -> rows("SELECT RID,Title,Date,IMG FROM note").contains("302|Omar's drawing was chosen for the class wall.|2024-03-14|drawing.png"));
        // Every loaded note is reported back to the server, one seen(account, "5", id) entry for
        // each of 301, 302 and 303.
        waitFor(() -> server.seen().containsAll(Arrays.asList(seen(OMAR, "5", "301"), seen(OMAR, "5", "302"), seen(OMAR, "5", "303"))));

        pull(notes.swipeRefresh);
        // Waiting until the spinner stops makes the taps below act on the list after the refresh.
        waitFor(() -> !notes.swipeRefresh.isRefreshing());
        tap(notes.recyclerView, 0);
        Intent text = next();
        assertEquals(ContentTextActivity.class.getName(), text.getComponent().getClassName());
        assertEquals("301", text.getStringExtra("id"));
        ContentTextActivity screen = Robolectric.buildActivity(ContentTextActivity.class, text).setup().get();
        // Notes show a plain date with no time of day, unlike the news items.
        assertTrue(texts(screen).containsAll(Arrays.asList("Omar forgot his maths homework twice this week.", "2024-03-06")));

        tap(notes.recyclerView, 1);
        Intent image = next();
        assertEquals(ContentImageActivity.class.getName(), image.getComponent().getClassName());
        // A picture note links to the note upload base, not the news one, followed by its stored
        // file name.
        assertEquals(ApiUrls.noteUploadUrl + "drawing.png", image.getStringExtra("img_url"));
        assertEquals("Omar's drawing was chosen for the class wall.", image.getStringExtra("title"));
        assertEquals(4, image.getIntExtra("type", 0));
        // Checked only after both taps, so each tap queued exactly one start.
        assertNull(next());
    }

    @Test
    public void refusedFailedOrOfflineTheStoredNotesAreShown() {
        signIn(OMAR, "Omar Haddad", "1");
        open(R.id.nav_item_note);
        waitFor(() -> rows("SELECT RID FROM note").size() == 3);
        // Number 6 is the notification number that opens notes, so the stored copy is checked on
        // that path too.
        assertStoredCopyShown(() -> start(6), "Please sign the trip permission slip.");
    }
}
