/*
 * Builds one Glide request bound to the view, sets the placeholder and error drawables, then adds
 * the optional transformation and options in that order before loading into the view.
 */
package imageloader

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.request.RequestOptions
import android.graphics.Bitmap

/** Loads an icon (resource id, drawable, file, URL...) into an image view through Glide. */
object IconLoader {
    @JvmStatic
    fun load(
        view: ImageView,
        source: Any?,
        placeholder: Drawable?,
        error: Drawable?,
        transformation: Transformation<Bitmap>?,
        options: RequestOptions?,
    ) {
        var request = Glide.with(view).load(source).placeholder(placeholder).error(error)
        if (transformation != null) request = request.transform(transformation)
        // Options are applied last, so any setting they carry takes precedence over the ones set
        // before, including the transformation.
        if (options != null) request = request.apply(options)
        request.into(view)
    }
}
