/*
 * Opens the advice list from the drawer and checks three things: the server's rows are shown, they
 * are written to the advice table under their RIDs, and a tapped row starts ContentImageActivity
 * with that row's fields. The second test stores the list once, then hands the refused, failed and
 * offline cases to assertStoredCopyShown.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import app.lang.ApiUrls;

import com.lanmedex.a3lamalmajd.R;
import com.lanmedex.followapp_core.activity.ContentImageActivity;
import com.lanmedex.followapp_core.activity.StartActivity;

import java.util.Arrays;

import org.junit.Test;

public class AdviceFragmentTest extends ListJobsBase {

    @Test
    public void adviceFromTheServerIsShownStoredAndOpensWithItsImage() throws Exception {
        signIn(OMAR, "Omar Haddad", "1");
        StartActivity start = open(R.id.nav_item_family);
        AdviceFragment advice = (AdviceFragment) shown(start);
        waitFor(() -> texts(advice.rootView).containsAll(Arrays.asList("Sleep before exams", "Reading at home")));
        // Each row becomes one string of columns joined by '|', so RID 201 with its title reads
        // "201|Sleep before exams". Because the lists must be equal, both the order and the count
        // of rows count.
        waitFor(() -> rows("SELECT RID,Title FROM advice").equals(Arrays.asList("201|Sleep before exams", "202|Reading at home")));

        pull(advice.swipeRefresh);
        // Waiting until refreshing stops keeps the tap from landing on a list that is still being
        // replaced.
        waitFor(() -> !advice.swipeRefresh.isRefreshing());
        tap(advice.recyclerView, 1);
        Intent intent = next();
        assertEquals(ContentImageActivity.class.getName(), intent.getComponent().getClassName());
        // The image URL is ApiUrls.adviceUploadUrl followed by the row's image name.
        assertEquals(ApiUrls.adviceUploadUrl + "reading.png", intent.getStringExtra("img_url"));
        assertEquals("reading.png", intent.getStringExtra("img_name"));
        assertEquals("Reading at home", intent.getStringExtra("title"));
        assertEquals("2024-03-12", intent.getStringExtra("date"));
        assertEquals("Twenty minutes of reading aloud each evening builds vocabulary.", intent.getStringExtra("news"));
        assertEquals("202", intent.getStringExtra("id"));
        assertEquals(2, intent.getIntExtra("type", 0));
        // null here means the tap started exactly one activity.
        assertNull(next());
    }

    @Test
    public void refusedFailedOrOfflineTheStoredAdviceIsShown() {
        signIn(OMAR, "Omar Haddad", "1");
        // start(1) reaches the advice list without going through the drawer, the same route the
        // supplier below uses.
        start(1);
        waitFor(() -> rows("SELECT RID FROM advice").size() == 2);
        assertStoredCopyShown(() -> start(1), "Reading at home");
    }
}
