package app.callbacks;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import app.ui.image.ImageScale;
import com.lanmedex.a3lamalmajd.R;
import com.lanmedex.followapp_core.activity.ContentImageActivity;
import com.lanmedex.followapp_core.ui.ServerImageView;

/**
 * Opens a dialog showing the activity's image, with a button that saves it.
 */
public final class ImageViewListener implements View.OnClickListener {
    public final ContentImageActivity activity;

    public ImageViewListener(ContentImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        final ContentImageActivity activity = this.activity;

        // With a null root, the layout's own root layout params are not applied.
        View imageView = LayoutInflater.from(activity).inflate(R.layout.image_view, null);
        e.b.c.g_2.a metro = new e.b.c.g_2.a(new e.b.g.c(activity, R.style.myDialog));
        metro.a.i = imageView;
        final ServerImageView disImg = imageView.findViewById(R.id.disImg);
        ImageView saveImg = imageView.findViewById(R.id.saveImg);
        metro.a().show();
        disImg.loadUrl(activity.imageUrl, ImageScale.FIT_CENTER);
        // The save listener gets this dialog's image view, so it saves what is displayed here.
        saveImg.setOnClickListener(new SaveImageListener(activity, disImg));
    }
}
