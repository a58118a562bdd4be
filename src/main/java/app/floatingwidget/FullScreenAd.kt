/*
 * Requests an ad from the network and builds a full-screen ad view over the topmost activity.
 * requestAd stores the caller's ToufangCallback, sends a message built around the activity id
 * through NetManager, and toufangListener reports the ad's picture and H5 URLs, or a failure, back
 * through getCallback(). showAd takes such URLs, inflates the layout into the shared adBinding and
 * returns its root at once. AdBitmapCallback then sizes the image and installs the click listeners
 * once the bitmap arrives. requestAd must run before any listener callback fires, since
 * getCallback reads a lateinit field.
 */
package app.floatingwidget

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import app.common.jump.ActivityStack
import app.common.jump.ViewJumpManager
import app.config.UrlConfig
import app.frame.ToufangReq
import app.frame.ToufangRsp
import app.frame.net.ResponseCallback
import app.frame.net.NetManager
import app.frame.net.Response
import app.init.BaseLoader
import com.ll.llgame.databinding.ViewFullScreenAdBinding
import app.basic.util.DensityUtil
import lib.utils.core.log.LogUtils
import domain.image.BitmapCallback
import domain.image.ImageLoader

class FullScreenAd : BaseLoader() {
    companion object {
        /**
         * A single synchronized lazy instance, so adBinding and toufangReqCallback are shared by
         * every caller and each new call overwrites them.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            FullScreenAd()
        }
    }

    /**
     * Reassigned by every successful showAd; the bitmap callback and click listeners read it
     * through fullScreenAd, so they act on whichever layout was inflated last.
     */
    private lateinit var adBinding: ViewFullScreenAdBinding
    /**
     * Set only by requestAd; getCallback before the first requestAd throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var toufangReqCallback: ToufangCallback

    fun showAd(adPicUrl: String, adH5Url: String): View? {

        // An empty URL or no top activity returns null without inflating anything.
        if (adPicUrl.isNotEmpty() && adH5Url.isNotEmpty()) {
            ActivityStack.instance.getTopActivity()?.let {
                adBinding = ViewFullScreenAdBinding.inflate(it.layoutInflater)
                ImageLoader.getInstance().loadBitmap(adPicUrl, AdBitmapCallback(this@FullScreenAd, it, adH5Url))
                // Returned before the bitmap loads, so the image has no picture and no listeners,
                // and the close button does nothing, until onBitmapLoaded runs.
                return adBinding.root
            }
        }

        return null
    }

    private class AdBitmapCallback(private val fullScreenAd: FullScreenAd, private val activity: Activity, private val h5Url: String) : BitmapCallback {
        override fun onBitmapLoaded(bitmap: Bitmap?) {
            // A null bitmap leaves the view blank and without click listeners.
            bitmap?.let {
                // fit the picture into the screen minus the margins, keeping its aspect ratio
                val picRatio = it.height.toFloat() / it.width.toFloat()
                var expWidth = (DensityUtil.getScreenWidth() - DensityUtil.dip2px(activity, 30f) * 2f).toInt()
                var expHeight = (DensityUtil.getScreenHeight() - DensityUtil.dip2px(activity, 30f) * 2f).toInt()
                val maxAllowHeight = (expWidth * picRatio).toInt()

                // Example with a 1080x1920 screen and 90px margins: the box is 900x1740; a
                // 600x1200 picture (ratio 2) needs 1800 > 1740, so its width shrinks to 870; a
                // 1000x500 picture (ratio 0.5) gets height 450 at width 900.
                if (expHeight < maxAllowHeight) {
                    expWidth = (expHeight / picRatio).toInt()
                } else {
                    expHeight = maxAllowHeight
                }

                fullScreenAd.adBinding.adImage.apply {
                    layoutParams.apply {
                        width = expWidth
                        height = expHeight
                    }
                    // FIT_XY does not distort, because the box above already matches the picture's
                    // aspect ratio.
                    scaleType = ImageView.ScaleType.FIT_XY
                    setImageBitmap(it)
                    setOnClickListener(OpenH5ClickListener())
                }

                fullScreenAd.adBinding.closeButton.apply {
                    setOnClickListener(CloseClickListener())
                }

            }
        }

        private inner class OpenH5ClickListener : View.OnClickListener {
            override fun onClick(view: View?) {
                ViewJumpManager.showWebViewSimple(activity, "", h5Url)
                // The ad is only hidden, not removed, so the view stays in its parent after the
                // page opens.
                fullScreenAd.adBinding.root.visibility = View.GONE
            }
        }

        private inner class CloseClickListener : View.OnClickListener {
            override fun onClick(view: View?) {
                // GONE hides the overlay but leaves it in the view hierarchy.
                fullScreenAd.adBinding.root.visibility = View.GONE
            }
        }
    }

    fun getCallback(): ToufangCallback {
        return this.toufangReqCallback
    }

    fun requestAd(activityId: Long, callback: ToufangCallback) {
        this.toufangReqCallback = callback
        val req = ToufangReq.newBuilder().run {
            setActivityId(activityId)
            build()
        }

        val rsp = ToufangRsp.newBuilder().run {
            setToufangReq(req)
            setErrCode(0)
            setOpType(3)
            build()
        }

        // The serialized message is wrapped by the BaseLoader's buildRequest before sending.
        val message = buildRequest(1515, rsp.toByteArray())

        // When sending fails, the failure is logged and the caller gets onFailed.
        if (!NetManager.getInstance().sendRequest(UrlConfig.bannerAdUrl, message.toByteArray(), toufangListener)) {
            LogUtils.e("ToufangManager", "request toufang activity is no net!")
            callback.onFailed()
        }
    }

    /**
     * 投放网络请求的callback
     */
    private val toufangListener = object : ResponseCallback {
        override fun onProgress(current: Int, total: Int) {
        }

        override fun onSuccess(t: Response?) {
            t?.data?.let {
                // A non-zero errCode and null data both go to onError, so each response ends in
                // exactly one of onSuccess or onFailed.
                val rsp = it as ToufangRsp

                if (rsp.errCode == 0) {
                    LogUtils.e("ToufangManager", "request toufang activity success!")
                    val adInfo = rsp.adInfo
                    LogUtils.e("ToufangManager", "adPicUrl:" + adInfo.adPicUrl)
                    LogUtils.e("ToufangManager", "adH5Url:" + adInfo.adH5Url)

                    getCallback().onSuccess(adInfo.adPicUrl, adInfo.adH5Url)
                } else {
                    onError(t)
                }
            } ?: onError(t)
        }

        override fun onError(t: Response?) {
            LogUtils.e("ToufangManager", "request toufang activity fail!")

            // The error code and message are logged only when the response carries data; onFailed
            // is called either way.
            t?.data?.let {
                val rsp = it as ToufangRsp
                LogUtils.e("ToufangManager","fail reason:errCode:" + rsp.errCode + ", errMsg:" + rsp.errMsg)
            }

            getCallback().onFailed()
        }
    }

    /**
     * 投放活动网络请求回调
     */
    interface ToufangCallback {
        /**
         * 当请求广告成功的回调
         * @param adPicUrl 要显示的广告图片地址
         * @param adH5Url 广告连接点击后的H5的网页地址
         */
        fun onSuccess(adPicUrl: String, adH5Url: String)

        /**
         * 当网络请求失败的回调
         */
        fun onFailed()
    }
}
