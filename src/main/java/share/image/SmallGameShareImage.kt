/*
 * Fills an offscreen share layout with a title and text, renders it into a bitmap, and writes that
 * bitmap to a file. prepare must run before saveImage: it fills the views, records the destination
 * and captures the bitmap once. saveImage returns early while no bitmap exists, and with an empty
 * path it picks a timestamped .png in the external storage root.
 */
package share.image

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Environment
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import com.veltevio.chat_v2.databinding.ShareSmallGameImgBinding
import common.base.util.image.BitmapUtils
import java.io.File

class SmallGameShareImage(private val context: Context) {

    private val binding: ShareSmallGameImgBinding = ShareSmallGameImgBinding.inflate(LayoutInflater.from(context))

    fun captureView(view: View?): Bitmap? {
        var w = 1125
        var h = 2001
        if (context is Activity) {
            val dm = DisplayMetrics()
            context.windowManager.defaultDisplay.getMetrics(dm)
        }
        // UNSPECIFIED specs do not limit the view, so it takes its natural size, which then
        // replaces w and h below.
        view!!.measure(
            View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.UNSPECIFIED)
        )
        view.layout(0, 0, w, h)
        view.isDrawingCacheEnabled = true
        view.drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
        view.drawingCacheBackgroundColor = Color.WHITE
        w = view.measuredWidth
        h = view.measuredHeight
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // The white fill makes transparent parts of the layout come out white in the saved image.
        canvas.drawColor(Color.WHITE)
        // Laying out again at the measured size makes the drawn content match the bitmap's bounds.
        view.layout(0, 0, w, h)
        view.draw(canvas)
        view.destroyDrawingCache()

        return bitmap
    }

    var bitmap: Bitmap? = null
        private set
    var destPath: String = ""
        private set

    fun prepare(title: String, content: String, destPath:String): SmallGameShareImage {
        binding.shareTitle.text = title
        binding.shareContent.text = content
        this.destPath = destPath
        // The bitmap is taken at this point, so a later change to the views needs another prepare
        // call.
        bitmap = captureView(binding.root)
        return this
    }

    fun saveImage() {
        val bitmap = bitmap?: return
        if(TextUtils.isEmpty(destPath)) {
            val sdcardDir = Environment.getExternalStorageDirectory()
            // The generated path is stored in destPath, so a repeated saveImage call overwrites
            // the same file, for example <root>/<millis>.png.
            destPath = sdcardDir.path + "/" + System.currentTimeMillis() + ".png"
        }
        val destFile = File(destPath)
        BitmapUtils.saveBitmap(bitmap, destFile)
    }
}
