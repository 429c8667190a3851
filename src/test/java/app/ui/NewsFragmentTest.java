/*
 * Checks the news list on the start screen against the test server. The first test signs in and
 * opens the start screen with -1, then waits until the three items are both shown and written to
 * the news table. It then refreshes the list and taps two rows, checking which content screen each
 * row opens and which extras it carries. The second test waits for the same three stored rows,
 * then uses the inherited assertStoredCopyShown to check that the stored items still show when the
 * reply is refused or fails, or when there is no network.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import app.lang.ApiUrls;

import com.lanmedex.followapp_core.activity.ContentImageActivity;
import com.lanmedex.followapp_core.activity.ContentTextActivity;
import com.lanmedex.followapp_core.activity.StartActivity;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;

public class NewsFragmentTest extends ListJobsBase {

    @Test
    public void newsFromTheServerAreShownStoredAndOpenOnceATap() throws Exception {
        signIn(OMAR, "Omar Haddad", "1");
        StartActivity start = start(-1);
        waitFor(() -> texts(start).containsAll(Arrays.asList("School trip to the science museum", "يوم رياضي", "Spring holiday")));
        // rows joins the selected columns with "|", so "103|Spring holiday" is RID 103 with its
        // title; waiting for it means the store is written before the refresh below.
        waitFor(() -> rows("SELECT RID,Title FROM news").contains("103|Spring holiday"));

        NewsFragment news = (NewsFragment) shown(start);
        // Refreshing and waiting for the loading dialog to close means the taps hit the reloaded
        // list, not the first one.
        pull(news.refreshLayout);
        waitFor(() -> !news.loadingDialog.isShowing());
        // Row 1 is the text-only item 102, which opens ContentTextActivity with nothing but its
        // id.
        tap(news.recyclerView, 1);
        Intent text = next();
        assertEquals(ContentTextActivity.class.getName(), text.getComponent().getClassName());
        assertEquals("102", text.getStringExtra("id"));
        // next() returns null once no further start is queued, so this shows that one tap started
        // exactly one screen.
        assertNull(next());
        // Building the text screen from the tapped intent shows that the id alone is enough for it
        // to find the stored title, date and body.
        ContentTextActivity screen = Robolectric.buildActivity(ContentTextActivity.class, text).setup().get();
        assertTrue(texts(screen).containsAll(Arrays.asList("يوم رياضي", "2024-03-10 10:00",
                "Sports day is on the last Sunday of March. Please send sports clothes.")));

        // Row 0 carries a picture, so it goes to ContentImageActivity with every field in the
        // extras; img_url is the news upload base plus the stored file name.
        tap(news.recyclerView, 0);
        Intent image = next();
        assertEquals(ContentImageActivity.class.getName(), image.getComponent().getClassName());
        assertEquals(ApiUrls.newsUploadUrl + "museum-trip.png", image.getStringExtra("img_url"));
        assertEquals("School trip to the science museum", image.getStringExtra("title"));
        assertEquals("2024-03-03 09:15", image.getStringExtra("date"));
        assertEquals("Grade 5 visits the science museum on Thursday. Buses leave at 8:00.", image.getStringExtra("news"));
        // The type extra is read with a default of 0, so getting 1 proves the row set it.
        assertEquals(1, image.getIntExtra("type", 0));
    }

    @Test
    public void refusedFailedOrOfflineTheStoredNewsAreShown() {
        signIn(OMAR, "Omar Haddad", "1");
        start(-1);
        waitFor(() -> rows("SELECT RID FROM news").size() == 3);
        // The lambda is the start to repeat under each failing condition; the title is what must
        // still appear from the store.
        assertStoredCopyShown(() -> start(-1), "Spring holiday");
    }
}
