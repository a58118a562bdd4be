/*
 * Holds start-up values in one shared, mutable object. Each field starts as zero, false or null
 * until assigned, except taskList, which starts as an empty list.
 */
package app.common.jump

import app.proto.model.ActivityTab
import app.proto.model.AppInfo
import app.proto.model.BannerItemProto
import app.proto.model.SearchKey
import app.proto.model.SoftConfig
import app.proto.model.TabInfo
import app.proto.model.TaskProto

/**
 * The start-up data the backend sent (filled by InitLoader), read by the pages.
 */
object InitManager {
    /**
     * Lets Java callers reach the object as InitManager.instance, which JsHandlerBase does to read
     * wpaUrl.
     */
    @JvmField
    val instance = this

    var adType = 0
    var adList: List<BannerItemProto>? = null
    var taskList: ArrayList<TaskProto>? = ArrayList()
    var currentTask: TaskProto? = null
    var hotSearchKeys: List<SearchKey>? = null
    var defaultSearchKey: SearchKey? = null
    var wpaUrl: String? = null
    var sdkReady = false
    var activityTab: ActivityTab? = null
    var installedTasks: ArrayList<TaskProto>? = null
    var mineTabBanners: ArrayList<BannerItemProto>? = null
    var mineTabSubBanners: ArrayList<BannerItemProto>? = null
    var softConfig: SoftConfig? = null
    var processInitDone = false
    var channelReady = false

    @JvmField
    var sdkState = 0
    var baseUrl: String? = null
    var wifiOnly = false
    var tabInfo: TabInfo? = null
    var appInfo: AppInfo? = null
}
