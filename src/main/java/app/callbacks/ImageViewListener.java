/*
 * On click, opens a dialog in the myDialog style that shows the activity's image at full size. The
 * dialog's save button is wired to a SaveImageListener for that same image view.
 */
package app.callbacks;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;

import app.ui.image.ImageScale;
import com.lanmedex.a3lamalmajd.R;
import com.lanmedex.followapp_core.activity.ContentImageActivity;
import com.lanmedex.followapp_core.ui.ServerImageView;

public final class ImageViewListener implements View.OnClickListener {
    public final ContentImageActivity activity;

    public ImageViewListener(ContentImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        final ContentImageActivity activity = this.activity;

        // The layout is inflated with a null parent, because the dialog becomes its container
        // through setView.
        View imageView = LayoutInflater.from(activity).inflate(R.layout.image_view, null);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(new ContextThemeWrapper(activity, R.style.myDialog));
        dialogBuilder.setView(imageView);
        final ServerImageView disImg = imageView.findViewById(R.id.disImg);
        ImageView saveImg = imageView.findViewById(R.id.saveImg);
        // The dialog is shown first. The image load from activity.imageUrl starts only afterwards.
        dialogBuilder.create().show();
        disImg.loadUrl(activity.imageUrl, ImageScale.FIT_CENTER);
        // The save handler gets this same ServerImageView, so it saves whatever the view displays
        // at the moment of the tap.
        saveImg.setOnClickListener(new SaveImageListener(activity, disImg));
    }
}
