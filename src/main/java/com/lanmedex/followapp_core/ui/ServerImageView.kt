/*
 * Shows an image fetched from a URL inside an inflated layout, with a spinning progress drawable
 * while it loads. loadUrl records the URL and scale mode, builds and starts a new spinner, and
 * posts an ImageLoadTask to the main looper. The static loadImage sends the URL through Glide with
 * options rebuilt from the stored mode and spinner, or shows the launcher icon when the URL is
 * null or empty. The view is its own Glide listener: a failure swaps in a report icon, and a
 * success goes to handleResource, which subclasses can override.
 */
package com.lanmedex.followapp_core.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import app.res.AttrIds
import app.ui.image.ImageClickCallback
import app.ui.image.ImageClickListener
import app.ui.image.ImageLoadTask
import app.ui.image.ImageScale
import com.lanmedex.a3lamalmajd.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target

open class ServerImageView(context: Context, attrs: AttributeSet)
    : RelativeLayout(context, attrs), RequestListener<Drawable> {

    protected var rootLayout: RelativeLayout? = null
    var imageView: ImageView? = null
        private set
    protected var progressDrawable: CircularProgressDrawable? = null
    protected var imageUrl: String? = ""
    protected var cropMode: ImageScale? = null
    @JvmField var listener: ImageClickCallback? = null

    init {
        val typedArray = context.obtainStyledAttributes(attrs, AttrIds.themeAttrs)
        val inflater = context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val layout = inflater.inflate(
            R.layout.layout_server_imageview, this, true) as RelativeLayout
        rootLayout = layout
        imageView =
            layout.findViewById(R.id.imageView)
        val accentColor = typedArray.getColor(0, ContextCompat.getColor(context, R.color.color_accent))
        // The attributes obtained above must be released with recycle once they have been read.
        typedArray.recycle()
    }

    /**
     * Built afresh on each read, so it reflects the cropMode and progressDrawable current at that
     * moment; the disk cache is skipped while the memory cache stays on.
     */
    private val requestOptions: RequestOptions
        get() {
            var options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(progressDrawable).skipMemoryCache(false)
            when (cropMode) {
                // No mode given falls back to the same center crop as CENTER_CROP; any other
                // ImageScale value adds no transformation.
                null -> options = options.centerCrop()
                ImageScale.CENTER_CROP -> options = options.centerCrop()
                ImageScale.FIT_CENTER -> options = options.fitCenter()
                ImageScale.CENTER_INSIDE -> options = options.centerInside()
                ImageScale.CIRCLE_CROP -> options = options.circleCrop()
                else -> {
                }
            }

            return options
        }

    fun loadUrl(url: String?, mode: ImageScale?) {
        imageUrl = url
        cropMode = mode
        listener = null
        // Each call makes its own spinner, sized here and started so it is already animating when
        // Glide shows it as the placeholder.
        val circularProgressDrawable = CircularProgressDrawable(context)
        progressDrawable = circularProgressDrawable
        circularProgressDrawable.strokeWidth = 5F
        progressDrawable?.centerRadius = 30F
        progressDrawable?.start()
        // Posting runs the load in a later message on the main thread rather than within this
        // call.
        Handler(Looper.getMainLooper()).post(ImageLoadTask(this))
        if (listener != null) {
            imageView!!.setOnClickListener(ImageClickListener(this))
        }
    }

    fun setImageViewDrawable(drawable: Drawable) {
        imageView?.setImageDrawable(drawable)
    }

    fun setImageViewBitmap(bitmap: Bitmap) {
        imageView?.setImageBitmap(bitmap)
    }

    /**
     * Shows a local drawable resource and fades it in.
     */
    fun setImageView(resId: Int){
        imageView!!.setImageDrawable(
            ContextCompat.getDrawable(context, resId)
        )
        imageView!!.startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_in))
    }

    override fun onLoadFailed(e: GlideException?, model: Any, target: Target<Drawable>,
                              isFirstResource: Boolean): Boolean {
        imageView!!.setImageDrawable(
                ContextCompat.getDrawable(imageView!!.context, android.R.drawable.ic_menu_report_image))
        // Returning true keeps this icon: Glide would put its placeholder (the spinner) back.
        return true
    }

    override fun onResourceReady(resource: Drawable, model: Any,
                                 target: Target<Drawable>,
                                 dataSource: DataSource, isFirstResource: Boolean): Boolean {
        // The boolean returned tells Glide whether the resource was already handled; false lets
        // Glide put it into the image view.
        return handleResource(resource, model, target, dataSource)
    }

    open fun handleResource(resource: Drawable, model: Any,
                             target: Target<Drawable>,
                             dataSource: DataSource): Boolean {
        // Subclasses return true when they display the resource themselves.
        return false
    }

    companion object {
        @JvmStatic fun loadImage(view: ServerImageView) {
            // Without a URL the launcher icon is shown instead
            if (view.imageUrl.isNullOrEmpty()) {
                view.imageView!!.setImageDrawable(
                    ContextCompat.getDrawable(view.context, R.mipmap.ic_launcher))
                return
            }

            // Passing the view as listener routes every result to onLoadFailed or onResourceReady
            // above.
            Glide.with(view.context)
                .load(view.imageUrl)
                .apply(view.requestOptions)
                .listener(view)
                .into(view.imageView!!)
        }
    }
}
