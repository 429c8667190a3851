package app.ui.image;

/**
 * Constant order fixes the ordinal values. Reordering changes any stored or compared ordinal.
 */
public enum ImageScale {
    /**
     * Center crop
     */
    CENTER_CROP,

    /**
     * Fit center
     */
    FIT_CENTER,

    /**
     * Center inside
     */
    CENTER_INSIDE,

    /**
     * Circle crop
     */
    CIRCLE_CROP
}
