/*
 * Checks the private-message list opened through notification number 7. Tapping a text, image or
 * PDF message starts the matching viewer with that message's fields, and the rows are stored under
 * the account's User_ID. The stored rows are read back offline, after a refusal and after a server
 * error, always for the requesting account only.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.lang.ApiUrls;

import com.lanmedex.a3lamalmajd.R;
import com.lanmedex.followapp_core.activity.ContentImageActivity;
import com.lanmedex.followapp_core.activity.ContentTextActivity;
import com.lanmedex.followapp_core.activity.StartActivity;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MessageFragmentTest extends ListJobsBase {

    @Test
    public void messagesAreShownStoredForTheirAccountAndReadBackOffline() throws Exception {
        // Position 0 is a text message, so it opens ContentTextActivity with its title and id 901.
        Intent text = tapOmarsMessage(0);
        assertEquals(ContentTextActivity.class.getName(), text.getComponent().getClassName());
        assertEquals("Omar did very well in the maths competition.", text.getStringExtra("title"));
        assertEquals("901", text.getStringExtra("id"));
        // All three messages must be stored under the account's User_ID.
        waitFor(() -> rows("SELECT * FROM _massage WHERE User_ID=?", OMAR).size() == 3);

        offline();
        StartActivity offline = start(7, OMAR);
        waitFor(() -> texts(offline).containsAll(List.of("New class timetable", "2024-03-19")));
        assertEquals(app.getString(R.string.no_net), ShadowToast.getTextOfLatestToast());
        // a refresh shows the list again; a tap still opens the message once
        MessageFragment messages = shown(offline);
        // An offline refresh still lists the stored rows. Position 2 must start PdfActivity,
        // matched by the end of the class name, and the following null shows that it started only
        // once.
        pull(messages.refreshLayout);
        started();
        tap(messages.recyclerView, 2);
        assertTrue(shadowOf(app).getNextStartedActivity().getComponent().getClassName().endsWith("PdfActivity"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aMessageWithAnImageOpensTheImageFromThePrivateMessageUploads() throws Exception {
        Intent image = tapOmarsMessage(1);
        assertEquals(ContentImageActivity.class.getName(), image.getComponent().getClassName());
        // The image URL is the server base, then Uploads/Private_MSG/, then the image name. The
        // fetch below shows that the local server answers 200 at that path.
        assertEquals(server.baseUrl() + "Uploads/Private_MSG/timetable.png", image.getStringExtra("img_url"));
        assertEquals("timetable.png", image.getStringExtra("img_name"));
        assertEquals("New class timetable", image.getStringExtra("title"));
        assertEquals("2024-03-17", image.getStringExtra("date"));
        assertEquals("902", image.getStringExtra("id"));
        assertEquals(3, image.getIntExtra("type", 0));
        HttpURLConnection served = (HttpURLConnection) new URL(image.getStringExtra("img_url")).openConnection();
        assertEquals(200, served.getResponseCode());
    }

    @Test
    public void withoutUsableRepliesTheAccountsStoredMessagesShow() {
        // Rows are written straight into the table before anyone signs in, one under each of two
        // User_IDs, so each screen below can show only its own account's row.
        store().execSQL("INSERT INTO _massage (RID,Title,Date,Content,IMG,User_ID) VALUES (?,?,?,?,?,?)", new Object[]{"1", "Stored for nobody", "2024-01-01", "", "null", "no-such-account"});
        store().execSQL("INSERT INTO _massage (RID,Title,Date,Content,IMG,User_ID) VALUES (?,?,?,?,?,?)", new Object[]{"2", "Stored for Omar", "2024-01-02", "", "null", OMAR});
        signIn(OMAR, "Omar Haddad", "1");
        signIn("no-such-account", "Nobody", "1");

        // status false: the account's stored copy, not another's
        StartActivity refused = start(7, "no-such-account");
        waitFor(() -> texts(refused).contains("Stored for nobody"));
        assertFalse(texts(refused).contains("Stored for Omar"));

        // a server error: the stored copy and the error snackbar
        ApiUrls.getRequestUrl = server.baseUrl() + "API/Missing.php";
        StartActivity failed = start(7, OMAR);
        waitFor(() -> texts(failed).contains(app.getString(R.string.error)));
        assertTrue(texts(failed).contains("Stored for Omar"));
        assertFalse(texts(failed).contains("Stored for nobody"));
    }
}
