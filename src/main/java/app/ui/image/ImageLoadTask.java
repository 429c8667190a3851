/*
 * Runnable that hands its stored ServerImageView to the static ServerImageView.loadImage, so
 * loading can be posted or scheduled.
 */
package app.ui.image;

import com.lanmedex.followapp_core.ui.ServerImageView;

public final class ImageLoadTask implements Runnable {

    @Override
    public final void run() {
        ServerImageView.loadImage(this.imageView);
    }

    public ImageLoadTask(ServerImageView view) {
        this.imageView = view;
    }

    public final ServerImageView imageView;
}
