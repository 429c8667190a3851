package app.callbacks;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import com.lanmedex.a3lamalmajd.R;
import com.lanmedex.followapp_core.activity.ContentImageActivity;
import com.lanmedex.followapp_core.ui.ServerImageView;

import java.util.Date;

/**
 * Saves the image shown in the dialog to the media store and confirms with a toast, or tells of
 * the failure.
 */
public final class SaveImageListener implements View.OnClickListener {
    public final ContentImageActivity activity;
    public final ServerImageView imageView;

    public SaveImageListener(ContentImageActivity activity, ServerImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public final void onClick(View view) {
        final ContentImageActivity activity = this.activity;
        final ServerImageView imageView = this.imageView;

        Date now = new Date();

        // Get content of image; while it loads the spinner shows, and there is nothing to save
        if (!(imageView.getImageView().getDrawable() instanceof BitmapDrawable)) {
            Toast.makeText(activity.appContext, R.string.error, Toast.LENGTH_SHORT).show();
            return;
        }
        Bitmap image = ((BitmapDrawable)imageView.getImageView().getDrawable()).getBitmap();
        // Left-to-right evaluation adds the hour to the int constant numerically before string
        // concatenation starts. The description is the app name.
        String saved = MediaStore.Images.Media.insertImage(activity.getContentResolver(), image,
                now.getHours() + 2131820575 + ":" + now.getMinutes(), activity.getString(R.string.app_name));

        Toast.makeText(activity.appContext, saved != null ? R.string.save_img : R.string.error, Toast.LENGTH_SHORT).show();
    }
}
