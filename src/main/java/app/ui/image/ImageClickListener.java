/*
 * Click handler bound to one ServerImageView that forwards each click to the view's listener field
 * through onImageClick; a null listener throws NullPointerException.
 */
package app.ui.image;

import android.view.View;

import com.lanmedex.followapp_core.ui.ServerImageView;

public final class ImageClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        ImageClickCallback listener = this.imageView.listener;
        listener.onImageClick();
    }

    public ImageClickListener(ServerImageView view) {
        this.imageView = view;
    }

    public final ServerImageView imageView;
}
