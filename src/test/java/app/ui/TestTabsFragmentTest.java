/*
 * Checks the screen that holds quizzes and exams as two ViewPager tabs, with quizzes at index 0
 * and exams at index 1. The tests reach it by the drawer and by notification numbers 4 and 5. They
 * check what each tab shows and stores, which items are reported as seen, and what the exam tap
 * opens. The last test walks one sign-in through a server error, a refused account and no network,
 * and checks that each time the stored rows fill the tabs. QUIZZES and EXAMS are the texts that
 * every case expects to find on screen.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import app.messages.sync.ExamFragment;
import app.messages.sync.QuizFragment;

import com.lanmedex.a3lamalmajd.R;
import com.lanmedex.followapp_core.activity.ExamActivity;
import com.lanmedex.followapp_core.activity.StartActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class TestTabsFragmentTest extends ListJobsBase {
    /**
     * Quiz titles and their dates, interleaved, as they appear as separate texts in the list.
     */
    private static final List<String> QUIZZES = Arrays.asList("Maths quiz: fractions, 8 out of 10", "2024-03-07",
            "Science quiz: plants, 9 out of 10", "2024-03-15");
    private static final List<String> EXAMS = Arrays.asList("First term exams", "Mid-year exams");

    @Test
    public void theDrawerOpensTheQuizTabFromTheServerStoredSeenAndAgain() {
        signIn(OMAR, "Omar Haddad", "1");
        StartActivity start = open(R.id.nav_item_quiz);
        // The drawer item lands on the first tab, the quizzes.
        assertEquals(0, ((ViewPager) start.findViewById(R.id.viewPager)).getCurrentItem());
        QuizFragment quizzes = find(start, QuizFragment.class);
        waitFor(() -> texts(quizzes.getView()).containsAll(QUIZZES));
        // equals, not containsAll, so the two quiz rows for this account must be stored in this
        // order with nothing else.
        waitFor(() -> rows("SELECT Title,Date FROM _quiz WHERE User_ID=?", OMAR)
                .equals(Arrays.asList("Maths quiz: fractions, 8 out of 10|2024-03-07", "Science quiz: plants, 9 out of 10|2024-03-15")));
        waitFor(() -> server.seen().containsAll(Arrays.asList(seen(OMAR, "3", "601"), seen(OMAR, "3", "602"))));

        // Going home and back through the drawer rebuilds the quiz tab, which must fill again from
        // its own load.
        choose(choose(start, R.id.nav_item_home), R.id.nav_item_quiz);
        waitFor(() -> texts(find(start, QuizFragment.class).getView()).containsAll(QUIZZES));
    }

    @Test
    public void notificationFourOpensTheExamsTabAndATapShowsThatExamsMarks() throws Exception {
        signIn(OMAR, "Omar Haddad", "1");
        StartActivity start = start(4);
        // Notification number 4 selects the second tab, the exams.
        assertEquals(1, ((ViewPager) start.findViewById(R.id.viewPager)).getCurrentItem());
        ExamFragment exams = find(start, ExamFragment.class);
        waitFor(() -> texts(exams.getView()).containsAll(EXAMS));
        waitFor(() -> rows("SELECT RID,Title FROM _test").equals(Arrays.asList("701|First term exams", "702|Mid-year exams")));
        // Loading the exams also stores their marks, five rows for this account, before any exam
        // is opened.
        waitFor(() -> rows("SELECT RID FROM ___mark WHERE User_ID=?", OMAR).size() == 5);
        waitFor(() -> server.seen().containsAll(Arrays.asList(seen(OMAR, "4", "701"), seen(OMAR, "4", "702"))));

        pull(exams.swipeRefresh);
        waitFor(() -> !exams.swipeRefresh.isRefreshing());
        tap(exams.recyclerView, 0);
        Intent intent = next();
        assertEquals(ExamActivity.class.getName(), intent.getComponent().getClassName());
        // The exam screen takes the id under the upper-case key "ID", unlike the content screens'
        // "id".
        assertEquals("701", intent.getStringExtra("ID"));
        assertNull(next());
        ExamActivity marks = Robolectric.buildActivity(ExamActivity.class, intent).setup().get();
        waitFor(() -> texts(marks).containsAll(Arrays.asList("First term exams", "Mathematics", "88 / 100",
                "Science", "92 / 100", "Arabic", "41 / 50")));
        // 79 / 100 is a stored mark that is not part of exam 701, so it must stay off this screen;
        // only that exam's marks are listed.
        assertFalse(texts(marks).contains("79 / 100"));
    }

    @Test
    public void refusedFailedOrOfflineTheStoredTabsAreShown() throws Exception {
        signIn(OMAR, "Omar Haddad", "1");
        StartActivity start = start(5);
        ExamFragment exams = find(start, ExamFragment.class);
        // Both tables must hold their two rows before the failures below, or there would be no
        // stored copy to fall back on.
        waitFor(() -> rows("SELECT ID FROM _test").size() == 2 && rows("SELECT ID FROM _quiz").size() == 2);

        serverError();
        pull(exams.swipeRefresh);
        // After a server error the error text and the stored exams are shown together; serverBack
        // then lets the next step reach the server again.
        waitFor(() -> texts(start).containsAll(Arrays.asList(start.getString(R.string.error), "Mid-year exams")));
        serverBack();

        signIn(STRANGER, "Nobody", "1");
        StartActivity refused = start(5);
        QuizFragment refusedQuizzes = find(refused, QuizFragment.class);
        // Exams come back for the refused account, and the quiz list has its adapter set, yet the
        // stored quizzes belong to OMAR, so no quiz date appears.
        waitFor(() -> texts(refused).containsAll(EXAMS) && refusedQuizzes.adapter != null);
        assertFalse(texts(refused).contains("2024-03-07"));

        signIn(OMAR, "Omar Haddad", "1");
        offline();
        StartActivity offline = start(5);
        // Offline, the start shows the no_net toast at once, and both tabs still fill from the
        // store.
        assertEquals(offline.getString(R.string.no_net), ShadowToast.getTextOfLatestToast());
        waitFor(() -> texts(offline).containsAll(QUIZZES) && texts(offline).containsAll(EXAMS));
    }
}
