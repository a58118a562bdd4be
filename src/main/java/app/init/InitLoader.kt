/*
 * Sends two startup requests and copies their results into shared state held by InitManager,
 * TabRegistry and TabInfoHolder. start, from the Startable contract, first sends the init-data
 * request and then the ad request. Both wrap a LiuLiuV5DataProto into a ChatMessage built by
 * buildRequest with code 1600, and they differ in the type value, the attached info and the URL.
 * Each request has its own callback class that checks the parsed response data and logs failures
 * through onError. On success the callback writes only the fields that are present.
 */
package app.init

import android.text.TextUtils
import android.util.Log
import app.chat.packet.ChatMessage
import app.proto.model.BannerItemProto
import app.proto.model.DeviceInfo
import app.proto.model.LiuLiuV5DataProto
import app.proto.model.UserInfo
import app.frame.net.NetManager
import app.frame.net.Response
import app.frame.net.ResponseCallback
import app.common.jump.InitManager
import app.store.client.common.jump.TabRegistry
import app.config.UrlConfig
import app.store.client.lifecycle.startup.Startable
import app.store.client.ui.home.tab.TabItem
import app.store.client.ui.home.tab.info.TabInfoHolder
import lib.utils.core.log.LogUtils
import java.util.ArrayList

/**
 * 初始化壳子相关接口访问加载器。
 */
class InitLoader : BaseLoader(), Startable {

    override fun start() {

        // The Boolean results of both sends are discarded here.
        this.requestInitData(InitDataCallback())

        this.requestAdCollection(AdCollectionCallback())
    }

    /**
     * 请求广告位数据。
     *
     * @param callback the callback should be existed to handle the response data.
     */
    fun requestAdCollection(callback: ResponseCallback): Boolean {

        val userInfo = UserInfo.newBuilder()
        val inner = LiuLiuV5DataProto.newBuilder()
        inner.setStatus(0)
        inner.setUserInfo(userInfo.build())
        inner.setType(13)

        val request: ChatMessage = buildRequest(1600, inner.build().toByteArray())

        return NetManager.getInstance().sendRequest(UrlConfig.INSTANCE.getAdCollectionUrl(), request.toByteArray(), callback)
    }
	
    /**
     * 请求初始化数据。
     *
     * @param callback the callback should be existed to handle the response data.
     */
    fun requestInitData(callback: ResponseCallback): Boolean {

        val deviceInfo = DeviceInfo.newBuilder()
        deviceInfo.build()

        val inner = LiuLiuV5DataProto.newBuilder()
        inner.setStatus(0)
        inner.setDeviceInfo(deviceInfo)
        inner.setType(1)

        val request: ChatMessage = buildRequest(1600, inner.build().toByteArray())

        return NetManager.getInstance().sendRequest(UrlConfig.INSTANCE.getGameRankUrl(), request.toByteArray(), callback)
    }

    /**
     * 请求广告位数据回调。
     */
    class AdCollectionCallback : ResponseCallback {
        override fun onSuccess(result: Response) {
            // Null data is routed to onError. Data of any other type makes this cast throw
            // instead of failing softly.
            val parseData = result.data as LiuLiuV5DataProto? ?: return onError(result)

            // Only retCode 0 counts as success; any other value is logged through onError together
            // with the response code.
            if (parseData.retCode == 0) {
                val adCollection = parseData.adCollection ?: return onError(result)

                // A missing or empty ad list leaves the previous adType and adList
                // untouched, and the two are always written together.
                if (adCollection.adList != null && adCollection.adList.size > 0) {

                    InitManager.adType = adCollection.type
                    InitManager.adList = adCollection.adList

                }

            } else {
                onError(result)
            }
        }

        override fun onError(result: Response) {
            LogUtils.e("InitManager", "requestAdCollectionData fail! Error code:" + result.code)
        }

        override fun onProgress(current: Int, total: Int) {
            // Unused
        }
    }

    /**
     * 处理请求初始化数据回调。
     */
    class InitDataCallback : ResponseCallback {
        /**
         * Each group of fields is written only when the response carries it, or carries it
         * nonempty, so a group the response omits keeps the value from an earlier response.
         * Missing data or a missing initResponse is logged through onError. A nonzero retCode
         * leaves all state untouched and logs nothing.
         */
        override fun onSuccess(result: Response) {
            val parseData = result.data as LiuLiuV5DataProto? ?: return onError(result)

            if (parseData.retCode == 0) {
                val initResponseProto = parseData.initResponse ?: return onError(result)

                if(initResponseProto.taskList!=null&&initResponseProto.taskCount>0){
                    // A fresh list replaces the old one, so tasks from an earlier response are
                    // dropped rather than merged.
                    InitManager.taskList = ArrayList()
                    InitManager.taskList!!.addAll(initResponseProto.taskList)
                }
                if(initResponseProto.hasCurrentTask()){
                    InitManager.currentTask = initResponseProto.currentTask
                }
                if(initResponseProto.searchKeyList!=null&& initResponseProto.searchKeyCount > 0){
                    InitManager.hotSearchKeys = initResponseProto.searchKeyList
                    // The count check above guarantees get(0) has an element. With keys [a, b, c],
                    // defaultSearchKey becomes a.
                    InitManager.defaultSearchKey = InitManager.hotSearchKeys!!.get(0)
                    LogUtils.e("InitManager","default search key:"+InitManager.defaultSearchKey!!.keyword)
                    for (key in InitManager.hotSearchKeys!!){
                        LogUtils.e("InitManager","key="+key.keyword)
                    }
                }
                if(!TextUtils.isEmpty(initResponseProto.serviceUrl)){
                    InitManager.wpaUrl = initResponseProto.serviceUrl
                    LogUtils.e("InitManager","sServiceUrl:"+InitManager.wpaUrl)
                }
                // The registry is cleared and rebuilt only when the response has at least one tab;
                // with three tabs it ends with exactly those three TabItem entries, in response
                // order.
                if(initResponseProto.tabCount>0){
                    TabRegistry.instance.tabInfos.clear()
                    for (tabItem in initResponseProto.tabList){
                        LogUtils.e("InitManager","tab:"+tabItem.name)
                        val item = TabItem()
                        item.name = tabItem.name
                        item.id = tabItem.id
                        item.icon = tabItem.icon
                        TabRegistry.instance.tabInfos.add(item)
                    }
                }
                // Unlike the fields around it, sdkReady is assigned on every successful response,
                // with no presence check.
                InitManager.sdkReady = initResponseProto.sdkReady
                if(initResponseProto.activityTab!=null){
                    InitManager.activityTab = initResponseProto.activityTab
                    Log.i("getActivityTab",InitManager.activityTab!!.title)
                }
                if(initResponseProto.installedTaskCount>0){
                    // The ArrayList constructor copies the response list into a new mutable list
                    // owned by InitManager.
                    InitManager.installedTasks = ArrayList( initResponseProto.installedTaskList)
                }
                if(initResponseProto.hasMineTabBannerV1()){
                    // An existing banner list is cleared and refilled in place rather than
                    // replaced, so any holder of that list object sees the new contents. A null
                    // bannerList leaves the old banners as they were.
                    if(initResponseProto.mineTabBannerV1.bannerList != null){
                        if(InitManager.mineTabBanners == null){
                            InitManager.mineTabBanners = ArrayList<BannerItemProto>()
                        }else{
                            InitManager.mineTabBanners!!.clear()
                        }
                        InitManager.mineTabBanners!!.addAll(initResponseProto.mineTabBannerV1.bannerList)
                    }
                    if(initResponseProto.mineTabBannerV1.subBannerList != null){
                        if(InitManager.mineTabSubBanners == null){
                            InitManager.mineTabSubBanners = ArrayList<BannerItemProto>()
                        }else{
                            InitManager.mineTabSubBanners!!.clear()
                        }
                        InitManager.mineTabSubBanners!!.addAll(initResponseProto.mineTabBannerV1.subBannerList)
                    }

                }
                if(initResponseProto.hasSoftConfig()){
                    InitManager.softConfig = initResponseProto.softConfig
                }
                if(initResponseProto.hasSmallGameSwitch()){
                    // The three switch values are always written together from the same
                    // smallGameSwitch message.
                    InitManager.processInitDone = initResponseProto.smallGameSwitch.processInitDone
                    InitManager.channelReady = initResponseProto.smallGameSwitch.channelReady
                    InitManager.sdkState = initResponseProto.smallGameSwitch.sdkState
                }
                // baseUrl changes only when gameEntrance is present and nonempty, so an empty
                // string keeps the previous value.
                if(initResponseProto.hasGameEntrance() && (!TextUtils.isEmpty(initResponseProto.gameEntrance))){
                    InitManager.baseUrl = initResponseProto.gameEntrance
                }
                // wifiOnly is copied only when the response sets it, so an absent field keeps the
                // earlier setting rather than falling back to false.
                if(initResponseProto.hasWifiOnly()){
                    InitManager.wifiOnly = initResponseProto.wifiOnly
                }
                if(initResponseProto.hasTabInfo()){
                    // The same tabInfo goes to both InitManager.tabInfo and TabInfoHolder, and
                    // the two must stay in step.
                    InitManager.tabInfo = initResponseProto.tabInfo
                    TabInfoHolder.instance.set(initResponseProto.tabInfo)
                }
                if(initResponseProto.hasAppInfo()){
                    InitManager.appInfo = initResponseProto.appInfo
                }
            }
        }

        override fun onError(result: Response) {
            LogUtils.e("InitManager", "requestInitData fail! Error code:" + result.code)
        }

        override fun onProgress(current: Int, total: Int) {
            // Unused
        }
    }
}
