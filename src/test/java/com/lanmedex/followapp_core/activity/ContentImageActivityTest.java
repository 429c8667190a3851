/*
 * Checks the picture screen. showsPicture tells the server's wide 96 x 64 picture apart from any
 * square icon by comparing width with height. The first test waits for the picture, opens the
 * large dialog and tries Save twice: too early, which gives the error toast, and after loading.
 * Because Robolectric can't hand out a file for the gallery, the test registers a stream for the
 * first new gallery row and then checks the insert, its MIME type and the bytes written. The other
 * tests cover a missing address, which shows the launcher icon, and a missing file, which shows
 * the failure icon; the second also checks that the toolbar's back button returns to
 * StartActivity.
 */
package com.lanmedex.followapp_core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageButton;

import app.AppTestBase;

import com.lanmedex.a3lamalmajd.R;
import com.lanmedex.followapp_core.ui.ServerImageView;

import java.io.ByteArrayOutputStream;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ContentImageActivityTest extends AppTestBase {

    /** Whether the view shows the server's 96 x 64 picture (at any scale), not a square icon. */
    private static boolean showsPicture(ServerImageView view) {
        Drawable drawable = view.getImageView().getDrawable();
        // Width greater than height: 96 > 64 passes, while a square icon (width equal to height)
        // fails, whatever the scale.
        return drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap().getWidth() > ((BitmapDrawable) drawable).getBitmap().getHeight();
    }

    @Test
    public void theImageLoadsATapEnlargesItAndSaveStoresItInTheGallery() {
        Intent intent = new Intent(app, ContentImageActivity.class).putExtra("id", "101")
                .putExtra("title", "School trip to the science museum").putExtra("date", "2024-03-03 09:15")
                .putExtra("news", "Grade 5 visits the science museum on Thursday.")
                .putExtra("img_url", server.baseUrl() + "Uploads/News/museum-trip.png");
        ContentImageActivity page = Robolectric.buildActivity(ContentImageActivity.class, intent).setup().get();
        waitFor(() -> showsPicture(page.imageView));

        // The tap opens the large dialog, whose own ServerImageView loads the picture again.
        page.imageView.performClick();
        Dialog large = ShadowDialog.getLatestDialog();
        ServerImageView picture = large.findViewById(R.id.disImg);
        large.findViewById(R.id.saveImg).performClick(); // still loading: nothing to save yet
        assertEquals(app.getString(R.string.error), ShadowToast.getTextOfLatestToast());
        waitFor(() -> showsPicture(picture));
        // the gallery's first picture is written here (the JVM won't let Robolectric hand out a file)
        ShadowContentResolver gallery = shadowOf(app.getContentResolver());
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        gallery.registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), file);
        large.findViewById(R.id.saveImg).performClick();

        assertEquals(app.getString(R.string.save_img), ShadowToast.getTextOfLatestToast());
        // One insert into the shared images collection, marked as JPEG whatever the source file's
        // type.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, gallery.getInsertStatements().get(0).getUri());
        assertEquals("image/jpeg", gallery.getInsertStatements().get(0).getContentValues().getAsString(MediaStore.Images.Media.MIME_TYPE));
        // No row was deleted, so the save did not undo its own insert.
        assertEquals(List.of(), gallery.getDeletedUris());
        // Some bytes reached the stream registered for the new row, so the picture was written,
        // not only its row made.
        assertTrue(file.size() > 0);
    }

    @Test
    public void withoutAnImageAddressTheLargeViewShowsTheLauncherIcon() {
        // With no img_url extra, the large view falls back to the launcher icon.
        Intent intent = new Intent(app, ContentImageActivity.class).putExtra("title", "Spring holiday");
        ContentImageActivity page = Robolectric.buildActivity(ContentImageActivity.class, intent).setup().get();
        page.imageView.performClick();
        ServerImageView picture = ShadowDialog.getLatestDialog().findViewById(R.id.disImg);
        waitFor(() -> picture.getImageView().getDrawable() instanceof BitmapDrawable);
        Bitmap icon = ((BitmapDrawable) app.getDrawable(R.mipmap.ic_launcher)).getBitmap();
        // sameAs compares pixels, so the shown bitmap must match the launcher icon exactly.
        assertTrue(((BitmapDrawable) picture.getImageView().getDrawable()).getBitmap().sameAs(icon));
    }

    @Test
    public void aMissingImageShowsTheFailureIconAndBackGoesToTheStartScreen() {
        Intent intent = new Intent(app, ContentImageActivity.class).putExtra("title", "Spring holiday")
                .putExtra("img_url", server.baseUrl() + "Uploads/News/nothing.png");
        ContentImageActivity page = Robolectric.buildActivity(ContentImageActivity.class, intent).setup().get();
        // The platform's report-image icon is what a failed load must show in the small view.
        Bitmap icon = ((BitmapDrawable) app.getDrawable(android.R.drawable.ic_menu_report_image)).getBitmap();
        waitFor(() -> page.imageView.getImageView().getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) page.imageView.getImageView().getDrawable()).getBitmap().sameAs(icon));

        // Clicks every ImageButton in the toolbar, which includes its navigation button, without
        // depending on its index.
        for (int i = 0; i < page.toolbar.getChildCount(); i++)
            if (page.toolbar.getChildAt(i) instanceof ImageButton)
                page.toolbar.getChildAt(i).performClick();
        assertTrue(page.isFinishing());
        Intent back = shadowOf(app).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), back.getComponent().getClassName());
        // Masking with the flag checks only that SINGLE_TOP is set, whatever other flags the
        // intent carries.
        assertEquals(Intent.FLAG_ACTIVITY_SINGLE_TOP, back.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP);
    }
}
