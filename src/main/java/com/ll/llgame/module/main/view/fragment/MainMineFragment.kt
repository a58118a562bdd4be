/*
 * Builds the user's "mine" tab. The tab has a user info header, entrance tiles and an ad banner
 * read from InitManager, and a pager of three game lists, all inside a collapsing app bar with
 * pull-to-refresh. MinePresenterImpl loads the user data and hands it back through setUserInfo.
 * Pull-to-refresh, a login and the subscribed EventBus events all trigger that reload. Login and
 * EventBus listeners are registered in onCreateView, wiring happens in onViewCreated, and both
 * listeners are removed in onDestroy. The shared verticalOffset and resumeState fields decide when
 * a one-time user info guide overlay may appear.
 */
package com.ll.llgame.module.main.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.ll.llgame.databinding.FragmentMainMineBinding
import com.ll.llgame.databinding.WidgetBannerItemBinding
import com.ll.llgame.module.common.view.fragment.BasePageFragment
import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R
import app.proto.model.BannerItemProto as EntranceItem
import app.frame.model.ProductId
import core.frame.base.host.PageHost
import com.ll.llgame.util.EntranceJumper
import app.common.jump.ActivityStack
import app.common.jump.InitManager
import com.ll.llgame.core.manager.JumpConfig
import app.common.jump.UserInfoManager
import app.common.jump.ViewJumpManager
import app.config.AppConfig
import domain.CommonHelper
import app.lib.stat.report.Analytics
import app.common.login.LoginListener
import app.common.login.LoginManager
import com.ll.llgame.module.common.model.JumpMyPlayingGameTabEvent
import com.ll.llgame.module.common.model.RechargeSuccessEvent
import com.ll.llgame.module.common.model.RefreshMineEvent
import com.ll.llgame.module.common.model.RefreshUserDataEvent
import com.ll.llgame.module.common.model.SimpleIndicatorTextData
import com.ll.llgame.module.common.model.TopBarUserEvent
import com.ll.llgame.module.mine.contract.MinePresenter
import com.ll.llgame.module.mine.contract.MineView
import com.ll.llgame.module.mine.data.BannerData
import com.ll.llgame.module.mine.data.MineUserInfoData
import com.ll.llgame.module.mine.presenter.MinePresenterImpl
import com.ll.llgame.util.report.DataReportParams
import com.ll.llgame.view.widget.guide.GuideHelper
import com.ll.llgame.view.widget.guide.model.GuideConfig
import com.ll.llgame.view.widget.guide.model.GuideOverlay
import com.ll.llgame.view.widget.guide.model.GuideShape
import app.utils.ApplicationUtils
import app.basic.util.DensityUtil
import common.utils.base.ViewUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.lang.reflect.Field

/**
 * 我的页面
 */
class MainMineFragment : BasePageFragment(), MineView,
    LoginListener, AppBarLayout.OnOffsetChangedListener {

    override fun getPageHost(): PageHost = this

    /**
     * Assigned in onCreateView; being lateinit, any read before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentMainMineBinding
    /**
     * Assigned only in onViewCreated, while the login and EventBus listeners that call refresh()
     * are registered earlier in onCreateView, so those callbacks depend on onViewCreated having
     * already run.
     */
    private lateinit var presenter: MinePresenter

    /**
     * Mirrors whether this fragment has shown mineTopBarUser, so show() and hide() are each called
     * only when the state actually flips.
     */
    private var topBarUserShown: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMainMineBinding.inflate(inflater, container, false)

        LoginManager.getInstance().addLoginListener(this)

        // The isRegistered check keeps a repeated onCreateView from registering twice, which
        // EventBus rejects by throwing.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)

        return binding.root
    }

    override fun onPageStart() {
        super.onPageStart()
        // Re-adds the app bar listener that onPageEnd removes, so the pull-to-refresh gating works
        // again when the page returns.
        initListeners()
    }

    override fun onPageEnd() {
        super.onPageEnd()
        // Removes only this fragment as listener; the guide listener added in
        // initMineGameTabIndicator stays attached.
        binding.mineTabAppBarLayout.removeOnOffsetChangedListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()

        LoginManager.getInstance().removeLoginListener(this)
        // Unregistered in onDestroy rather than onDestroyView, matching the isRegistered-guarded
        // registration in onCreateView.
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initRefresh()

        initListeners()

        initPresenter()

        // In lite mode the game pager and the entrance and banner section are skipped, and only
        // the game title is hidden.
        if (!JumpConfig.isLiteMode) {
            initMineGameTabIndicator()
            refreshEntranceAndBanner()
        } else {
            binding.mineMyGameTitle.visibility = View.GONE
        }

        setRootTouchSlop()
    }

    /**
     * Stateless singletons hold no reference to the fragment, so the same listener instance can be
     * reused across views.
     */
    private object GuideClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            ViewJumpManager.openMyInfo()
            Analytics.getInstance().newBuilder().report(DataReportParams.USER_INFO_GUIDE_CLICK)
        }
    }

    private object EntranceClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            ViewJumpManager.INSTANCE.openMyVoucherList()
            Analytics.getInstance().newBuilder().report(2224)
        }
    }

    private fun initListeners() {
        binding.mineTabAppBarLayout.addOnOffsetChangedListener(this)

        binding.mineEntrance.setOnClickListener(EntranceClickListener)
    }

    override fun setUserInfo(data: MineUserInfoData) {
        binding.mineUserInfo.setData(data)
    }

    override fun onLoadFinished() {
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        // Pull-to-refresh is enabled only at offset 0, when the app bar is fully expanded; any
        // negative offset during collapse disables it so the drag scrolls instead.
        binding.mineRefresh.isEnabled = (verticalOffset == 0)
    }

    override fun onLoginStateChanged(state: Int) {
        // A login triggers a reload of the user data.
        if (state == LoginManager.STATE_LOGIN) {
            presenter.refresh()
        }
    }

    /**
     * Inflates one entrance tile, sizes it by product, loads its image and wires a click that
     * jumps and reports; reportId values of 0 or below send no report outside the PI_XXAppStore
     * product.
     */
    private fun addBannerItem(item: EntranceItem, reportId: Int) {
        val bannerItemBinding = WidgetBannerItemBinding.inflate(
            LayoutInflater.from(context)
        )

        if (AppConfig.product == ProductId.PI_XXAppStore) {
            // 按屏幕宽度计算入口的宽高
            val width = (DensityUtil.getScreenWidth() -
                    2 * DensityUtil.dip2pxFloat(context, 15f)).toInt()
            // Integer math, e.g. a 1080px screen at density 3 gives width 1080 - 90 = 990 and
            // height 990 * 57 / 345 = 163.
            val height = (width * 57 / 345)
            val layoutParams = LinearLayout.LayoutParams(width, height)

            binding.mineTabEntranceContainer.addView(bannerItemBinding.root, layoutParams)
        } else {
            // 变更高度
            val containerLayoutParams = binding.mineTabEntranceContainer.layoutParams
                    as LinearLayout.LayoutParams

            // The container is fixed at 68dp high here, and each tile gets weight 1 against the
            // weightSum the caller sets to the item count, so three items each take a third of the
            // width.
            containerLayoutParams.height = DensityUtil.dip2px(context, 68f)
            containerLayoutParams.setMarginStart(DensityUtil.dip2px(context, 10f))
            containerLayoutParams.setMarginEnd(DensityUtil.dip2px(context, 10f))

            val layoutParams = LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.MATCH_PARENT)
            layoutParams.weight = 1f
            binding.mineTabEntranceContainer.addView(bannerItemBinding.root, layoutParams)

            layoutParams.setMarginStart(DensityUtil.dip2px(context, 5f))
            layoutParams.setMarginEnd(DensityUtil.dip2px(context, 5f))
        }

        bannerItemBinding.bannerImage.setScaleType(ImageView.ScaleType.CENTER_CROP)
        bannerItemBinding.bannerImage.setOverrideScaleType(false)
        bannerItemBinding.bannerImage.setCornerRadius(DensityUtil.dip2pxFloat(context, 10f))

        bannerItemBinding.bannerImage.displayImage(item.imageUrl, CommonHelper.getImageOptions())
        bannerItemBinding.bannerImage.setOnClickListener {
            EntranceJumper.jump(context, item)
            // PI_XXAppStore clicks always report title and adId under one event, ignoring
            // reportId.
            if (AppConfig.product == ProductId.PI_XXAppStore) {
                val builder = Analytics.getInstance().newBuilder()
                builder.put("title", item.title)
                builder.put("adID", item.adId.toString())
                builder.report(DataReportParams.ENTRANCE_BANNER_CLICK)
            } else {
                if (reportId > 0) {
                    Analytics.getInstance().newBuilder().report(reportId)
                }
            }
        }
    }

    /**
     * Adds entrance tiles once and then shows or hides the ad banner; the banner part runs
     * regardless of lite mode.
     */
    private fun refreshEntranceAndBanner() {
        val initManager = InitManager
        // 极简模式，隐藏这部分内容
        if (!JumpConfig.isLiteMode) {
            if (initManager.mineTabSubBanners != null && initManager.mineTabSubBanners!!.isNotEmpty()) {
                binding.mineTabEntranceContainer.visibility = View.VISIBLE

                // 容器为空时才添加入口
                if (binding.mineTabEntranceContainer.childCount == 0) {
                    // No child is ever removed here, so a later call keeps the first set of tiles
                    // even if mineTabSubBanners has changed.
                    binding.mineTabEntranceContainer.weightSum =
                        initManager.mineTabSubBanners!!.size.toFloat()

                    // Only the first two tiles get their own report ids; the rest pass -1, which
                    // skips reporting in the non-PI_XXAppStore path.
                    initManager.mineTabSubBanners!!.forEachIndexed { index, entranceItem ->
                        when (index) {
                            0 -> addBannerItem(entranceItem, 2158)
                            1 -> addBannerItem(entranceItem, 2159)
                            else -> addBannerItem(entranceItem, -1)
                        }
                    }
                }
            }
        } else {
            binding.mineTabEntranceContainer.visibility = View.GONE
        }

        // A null or empty banner list hides the banner view entirely instead of showing an empty
        // one.
        if (initManager.mineTabBanners != null && initManager.mineTabBanners!!.isNotEmpty()) {
            binding.mineAdvertiseBanner.visibility = View.VISIBLE
            val data = BannerData()
            data.setPaddingStart(ApplicationUtils.getContext().resources
                .getDimensionPixelSize(R.dimen.common_padding))
            data.setPaddingEnd(ApplicationUtils.getContext().resources
                .getDimensionPixelSize(R.dimen.common_padding))
            data.setItems(initManager.mineTabBanners)
            data.setReportId(2107)
            binding.mineAdvertiseBanner.setData(data)
        } else {
            binding.mineAdvertiseBanner.visibility = View.GONE
        }
    }

    private fun initMineGameTabIndicator() {
        // The add order below fixes pager positions 0, 1 and 2, which onPageSelected relies on
        // when it indexes this list.
        val mineGameIndicators = arrayListOf<SimpleIndicatorTextData>()
        val gamePlaying = SimpleIndicatorTextData(MinePlayingGameFragment())
        gamePlaying.setTitle("正在玩")
        gamePlaying.setSizeSmall(7f)
        gamePlaying.setSizeLarge(12f)

        val gameReserved = SimpleIndicatorTextData(MineReservationGameFragment())
        gameReserved.setTitle("已预约")
        gameReserved.setSizeSmall(7f)
        gameReserved.setSizeLarge(12f)

        val gameFavorite = SimpleIndicatorTextData(MineFavoriteGameFragment())
        gameFavorite.setTitle("已关注")
        gameFavorite.setSizeSmall(7f)
        gameFavorite.setSizeLarge(12f)

        mineGameIndicators.add(gamePlaying)
        mineGameIndicators.add(gameReserved)
        mineGameIndicators.add(gameFavorite)

        // With three pages, a limit of 2 keeps all three game fragments alive while swiping.
        binding.mineTabViewPager.offscreenPageLimit = 2
        binding.mineTabIndicator.setChildSpacing(30f)
        binding.mineTabIndicator.setup(mineGameIndicators, binding.mineTabViewPager, childFragmentManager)
        binding.mineTabViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // The report id is chosen from the page title; a title outside the three known
                // ones maps to -1 and nothing is reported.
                when (val data = mineGameIndicators[position]) {
                    is SimpleIndicatorTextData -> {
                        val reportId = when (data.title) {
                            "正在玩" -> 2160
                            "已预约" -> 2222
                            "已关注" -> 2226
                            else -> -1
                        }

                        if (reportId > 0) {
                            Analytics.getInstance().newBuilder().report(reportId)
                        }
                    }
                }
            }
        })

        // This listener feeds the guide check; since it is added only outside lite mode,
        // verticalOffset stays 1 in lite mode and the guide never shows.
        binding.mineTabAppBarLayout.addOnOffsetChangedListener(AppBarLayout
            .OnOffsetChangedListener { _, verticalOffset ->
                this.verticalOffset = verticalOffset
                showUserInfoGuide(this.verticalOffset, resumeState)
            })
    }

    private fun initPresenter() {
        presenter = MinePresenterImpl()
        presenter.attach(this)
    }

    private fun initRefresh() {
        ViewUtils.addStatusBarPadding(binding.mineTopBarUser)
        binding.mineRefresh.setColorSchemeResources(R.color.primary_color)

        // The spinner is cleared at once instead of waiting for the load to finish.
        binding.mineRefresh.setOnRefreshListener {
            binding.mineRefresh.isRefreshing = false
            // The presenter reloads only for a logged-in user, but RefreshMineEvent is always
            // posted so other subscribers refresh too.
            val userInfo = UserInfoManager.getUserInfo()
            if (userInfo.isLogined) {
                presenter.refresh()
            }

            EventBus.getDefault().post(RefreshMineEvent())
        }

        // The background image is set in code here rather than left to the layout.
        binding.mineBackground.setImageResource(R.drawable.bg_mine_tab)
    }

    private fun setRootTouchSlop() {
        // 通过反射修改根布局的 mTouchSlop
        try {
            // getDeclaredField searches only the root's own class, not its superclasses; if the
            // field is absent the exception is caught and printed and the slop stays unchanged.
            val touchSlop: Field = binding.root.javaClass.getDeclaredField(TOUCH_SLOP)
            touchSlop.isAccessible = true
            // The value 150 is written straight into the int field and is not converted from dp.
            touchSlop.setInt(binding.root, 150)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 顶部条显示、隐藏用户信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowTopBarUserView(event: TopBarUserEvent?) {
        if (event != null) {
            // Returns early when the requested state already matches what the view reports, so the
            // flag is left untouched.
            if (event.isShow && binding.mineTopBarUser.isShowing()
                || (!event.isShow) && (!binding.mineTopBarUser.isShowing())
            ) {
                return
            }
            // The topBarUserShown flag is a second check on top of isShowing(), so show() and
            // hide() each run only on a real change.
            if (event.isShow) {
                if (!topBarUserShown) {
                    binding.mineTopBarUser.show()
                    topBarUserShown = true
                }
            } else {
                if (topBarUserShown) {
                    binding.mineTopBarUser.hide()
                    topBarUserShown = false
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshUserData(event: RefreshUserDataEvent?) {
        // Refreshes whatever the login state, unlike the pull-to-refresh path, which checks it
        // first.
        presenter.refresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRechargeSuccess(event: RechargeSuccessEvent?) {
        presenter.refresh()
    }

    /**
     * 滚动到我的游戏标题处
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onJumpMyPlayingGameTab(event: JumpMyPlayingGameTabEvent) {
        // Assumes the app bar's CoordinatorLayout behavior is an AppBarLayout.Behavior so it can
        // set the offset directly.
        val appBarParams = binding.mineTabAppBarLayout.layoutParams as CoordinatorLayout.LayoutParams
        val appBarBehavior = appBarParams.behavior as AppBarLayout.Behavior
        // A negative offset equal to the title's top scrolls the app bar up by that much, e.g. a
        // title at 600px gives -600, putting the title at the top.
        appBarBehavior.setTopAndBottomOffset(-binding.mineMyGameTitle.top)
    }

    /**
     * Both start at 1 so the guide cannot fire until the app bar is fully expanded (offset 0) and
     * the fragment is resumed (0).
     */
    private var verticalOffset: Int = 1
    private var resumeState: Int = 1
    /**
     * Set once the guide is built; kept only in memory, so a new fragment instance may show the
     * guide again.
     */
    private var guideShown: Boolean = false

    private fun showUserInfoGuide(offset: Int, resumeState: Int) {
        // The guide needs an expanded app bar, a resumed fragment, a logged-in user, a top
        // activity and no earlier showing, in that order of checks.
        if (offset != 0 || resumeState != 0) return
        val userInfo = UserInfoManager.getUserInfo()
        if (!userInfo.isLogined) return

        //获取 activity
        val activity = ActivityStack.instance.getTopActivity()
        if (guideShown || activity == null) return

        // Set before the overlay is built, so a later offset callback cannot start a second guide.
        guideShown = true
        val config = GuideConfig()
        config.clickListener = GuideClickListener

        //创建引导页控件
        val builder = GuideHelper.with(activity)
        builder.setTag("user_info_view_guide")
        builder.setTarget(activity.window?.decorView)

        val overlay = GuideOverlay.create()
        // Highlights the user info root as a rounded rectangle with a 15dp radius, and
        // GuideClickListener opens the user's info page on click.
        overlay.addHighlight(binding.mineUserInfo.findViewById(R.id.layout_mine_user_info_root),
            GuideShape.Type.ROUND_RECTANGLE, DensityUtil.dip2px(ApplicationUtils.getContext(),
                15f), 0, config)

        // With cancelable false, only the configured click leaves the overlay.
        overlay.setCancelable(false)
        overlay.setLayoutResId(R.layout.main_mine_tab_guide)

        builder.setOverlay(overlay)
        builder.show()
    }

    override fun onPause() {
        super.onPause()
        resumeState = 1
    }

    override fun onResume() {
        super.onResume()
        // Resuming sets the flag and retries the guide with the last offset, covering a return to
        // the page with the app bar already expanded.
        resumeState = 0
        showUserInfoGuide(verticalOffset, resumeState)
    }

    companion object {
        /**
         * The private field name read by reflection in setRootTouchSlop.
         */
        private const val TOUCH_SLOP = "mTouchSlop"
    }

}
