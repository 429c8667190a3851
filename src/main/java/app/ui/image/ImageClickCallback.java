/*
 * No argument is passed, so the implementer must already know which image it is watching.
 */
package app.ui.image;

/**
 * Told of a tap on a ServerImageView's image.
 */
public interface ImageClickCallback {
    void onImageClick();
}
