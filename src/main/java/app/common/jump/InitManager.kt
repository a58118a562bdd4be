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
    @JvmField
    val instance = this

    var lastChannel = 0
    var adReceivers: List<BannerItemProto>? = null
    var taskList: ArrayList<TaskProto>? = ArrayList()
    var currentTask: TaskProto? = null
    var hotSoftList: List<SearchKey>? = null
    var featuredSoft: SearchKey? = null
    var wpaUrl: String? = null
    var sdkReady = false
    var mineTabBanner: ActivityTab? = null
    var installedTasks: ArrayList<TaskProto>? = null
    var downloadTasks: ArrayList<BannerItemProto>? = null
    var pendingTasks: ArrayList<BannerItemProto>? = null
    var softConfig: SoftConfig? = null
    var processInitDone = false
    var channelReady = false

    @JvmField
    var sdkState = 0
    var baseUrl: String? = null
    var wifiOnly = false
    var adConfig: TabInfo? = null
    var appInfo: AppInfo? = null
}
