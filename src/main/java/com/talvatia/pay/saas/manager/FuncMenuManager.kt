/*
 * Turns a flat list of permission menu entries into per-module lists of launchable functions, and
 * opens the screen for a chosen function. hanleMenuData walks the module ids in
 * MenuId.menuTitleMap, takes matching entries out of the caller's list, fills in cached name,
 * icon, route and URL from SupportFuncMenuModel, and stores them in funcMap and allFuncIDSet.
 * Entries it rejects go to filterFuncMenuList. When it finishes, it posts SYNC_SHOP_DATA.
 * funcAction then reads each entry's action, routeFlag and menuUrl, which hanleMenuData may have
 * rewritten, and builds the Bundle passed to FyRoute; getFuncMenuModelByID searches the same
 * stored lists.
 */
package com.talvatia.pay.saas.manager

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.elvishew.xlog.XLog
import com.talvatia.pay.baselibrary.Messaage.BaseMessage
import com.talvatia.pay.baselibrary.Messaage.MessageType
import com.talvatia.pay.baselibrary.util.AppGlobals
import com.talvatia.pay.baselibrary.util.EventBusHelp
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.LMAppConfig
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.SupportFuncMenuModel
import com.talvatia.pay.saas.constants.AppConst
import com.talvatia.pay.saas.constants.MenuId
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.model.FuncMenuModel
import com.talvatia.pay.saas.route.FyRoute
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.translate.I18nUtils
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

object FuncMenuManager {
    /**
     * Bundle key under which funcAction stores the menu id as a Long, next to the string
     * "routeAction" copy of the same id.
     */
    val FUNC_ID = "intent_func_id"

    /**
     * 打开web 页面
     */
    const val WEB_URL = "web_url"

    /**
     * 页面name
     */
    const val PAGE_TITLE = "activity_title"

    /**
     * 路由标识
     */
    const val BUNDLE_ROUTE_FLAG = "routeFlag"

    /**
     * Guard for hanleMenuData: when a run is in progress, a second call does nothing and its list
     * is not processed.
     */
    var handling: AtomicBoolean = AtomicBoolean(false)

    /**
     * Ids of every function accepted in the last hanleMenuData run, plus the two ids that are
     * always taken out of the list.
     */
    var allFuncIDSet: MutableSet<Long> = mutableSetOf()

    /**
     * Module id (a key of MenuId.menuTitleMap) mapped to the functions accepted for that module;
     * each visited module gets an entry, even if its list is empty.
     */
    var funcMap: ConcurrentHashMap<Long, MutableList<FuncMenuModel>> = ConcurrentHashMap()

    /**
     * 首页常用功能列表
     */
    var homePageCommonFuns: MutableList<FuncMenuModel> = mutableListOf()

    /**
     * Entries that matched a module but were hidden, kept so getFuncMenuModelByID can still find
     * them on request.
     */
    private val filterFuncMenuList = mutableListOf<FuncMenuModel>()
    /**
     * Every entry that survives the desk and shop removals, keyed by menuId; a later entry with
     * the same id replaces the earlier one.
     */
    private var casiherPermissions = mutableMapOf<Long, FuncMenuModel>()

    /**
     * 使用功能卡片的方式处理 更多
     */
    var moreFuncModel: FuncMenuModel

    /**
     * The "more" card uses menu id 999, the same value funcAction checks to send the user to the
     * main activity instead of routing.
     */
    init {
        moreFuncModel = FuncMenuModel(SupportFuncMenuModel.MORE.funcName).apply {
            menuId = 999L
            cacheIconResID = SupportFuncMenuModel.MORE.cacheIconId
            action = SupportFuncMenuModel.MORE.action
            actionName = I18nUtils.getString(R.string.tiao_zhuan_dao_gong_zuo_tai)
        }
    }

    /**
     * Wraps a SupportFuncMenuModel in a FuncMenuModel with only name, action and id set, so no
     * menuUrl or routeFlag from hanleMenuData is carried over.
     */
    fun funcAction(supportfuncM: SupportFuncMenuModel, context: Context) {
        var funcM = FuncMenuModel(supportfuncM.funcName)
        funcM.action = supportfuncM.action
        funcM.menuId = supportfuncM.funcId
        funcAction(funcM, context)
    }

    /**
     * 功能页面跳转
     */
    fun funcAction(funcM: FuncMenuModel, context: Context) {
        // Nothing is opened without a logged-in user; a toast is shown instead.
        val mLoginCtrl: LoginCtrl = LoginCtrl.getInstance()
        val userModel = mLoginCtrl.userModel
        if (userModel == null) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.qing_zhong_xin_deng_lu_i))
            return
        }
        XLog.i("  功能跳转 ${funcM.getFuncName()}   ${funcM.menuId}  ${funcM.action}")
        // The "more" id opens AppGlobals.mainAct with the MORE id as routeAction and does nothing
        // if mainAct is null; the two ids in the next branch open a mini app instead of a screen.
        if (funcM.menuId == 999L) {
            val mainAct: Class<*>? = AppGlobals.mainAct
            if (mainAct != null) {
                val intent = Intent().apply {
                    setClass(context, mainAct)
                    putExtra("routeAction", SupportFuncMenuModel.MORE.funcId.toString())
                }
                context.startActivity(intent)
            }
            return
        } else if ((funcM.menuId == 700404_01_000_0L) || (funcM.menuId == 700406_08_000_0L)) {
            //跳转到进销存小程序
            ActivityManager.getInstance().startMiniApp("YOUR_MINI_APP_ID");
            return
        }
        // An empty action means the entry was never matched to a supported function, so a "not
        // supported" toast is shown.
        if (!TextUtils.isEmpty(funcM.action)) {
            val menuId = funcM.menuId

            //自有美团外卖、自有饿了么外卖和自有美团团购除外
            if (TextUtils.isEmpty(funcM.menuUrl)
                && (menuId != SupportFuncMenuModel.FUNC_MAITUAN_TAKEOUT_AUTHORIZE.funcId)
                && (menuId != SupportFuncMenuModel.FUNC_ELE_TAKEOUT_AUTHORIZE.funcId)
                && (menuId != SupportFuncMenuModel.FUNC_MAITUAN_TG_AUTHORIZE.funcId)
                && !TextUtils.isEmpty(funcM.menuUrl)
            ) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.gai_gong_neng_wei_zhi_chi_huo_wei_pei_zhi_urlii))
                return
            }
            // These ids are forced to route flag 2 for merchant-level roles; the change is written
            // onto funcM itself, which may be the same object stored in funcMap.
            if (((700402_01_010_0L == funcM.menuId) || (700402_05_000_0L == funcM.menuId) || (700402_04_000_0L == funcM.menuId)
                        || SupportFuncMenuModel.FUNC_ADD_FEEDING_SETTING.funcId == funcM.menuId
                        || SupportFuncMenuModel.PRODUCT_MANAGE.funcId == funcM.menuId
                        || SupportFuncMenuModel.FUNC_PRODUCT_TYPE_MANAGER_SETTING.funcId == funcM.menuId)
                && userModel.isMchntLevelRole
            ) {
                funcM.routeFlag = 2
            }
            // Ledger pages use route flag 2 when the user cannot select a merchant-level role.
            if (((SupportFuncMenuModel.FUNC_LEDGER.funcId == funcM.menuId) || (SupportFuncMenuModel.FUNC_LEDGER_STATISTIC.funcId == funcM.menuId))
                && !userModel.canSelectMchntLevelRole()
            ) {
                funcM.routeFlag = 2
            }

            //跳转参数：菜单id、标题、web地址
            val bundle = Bundle().apply {
                // Only this one menu id gets the extra "type" string.
                if (700402_13_000_0L == funcM.menuId) {
                    putString("type", "005003_net")
                }
                // The menu id is sent twice, once as a string under "routeAction" and once as a
                // Long under FUNC_ID, along with title and URL.
                putString("routeAction", funcM.menuId.toString())
                putLong(FUNC_ID, funcM.menuId)
                putString(PAGE_TITLE, funcM.getFuncName())
                putString(WEB_URL, funcM.menuUrl)
            };
            // The -1 and the route flag are handed to FyRoute unchanged.
            FyRoute.startActivity(
                context,
                funcM.action,
                bundle,
                -1,
                funcM.routeFlag
            )
        } else {
            // Shown whenever action is empty, with the function name filled into the message.
            AppInfoUtils.toast(I18nUtils.getString(R.string.yis_zan_shi_bu_zhi_chi_i, funcM.getFuncName()))
        }
    }

    /**
     * 处理权限里的所有功能
     * 按模块分组，过滤机构 机构职员的各种权限
     */
    fun hanleMenuData(list: MutableList<FuncMenuModel>?) {
        // Only the caller that flips the flag from false to true runs; the four collections are
        // cleared before anything is rebuilt.
        if (handling.compareAndSet(false, true)) {
            funcMap.clear()
            allFuncIDSet.clear()
            casiherPermissions.clear()
            filterFuncMenuList.clear()
            // A null list still releases the guard and posts SYNC_SHOP_DATA, leaving all
            // collections empty.
            if (list == null) {
                handling.set(false)
                EventBusHelp.post(BaseMessage(MessageType.SYNC_SHOP_DATA))
                return
            }
            val mLoginCtrl: LoginCtrl = LoginCtrl.getInstance()
            val userModel = mLoginCtrl.userModel
            //31 白名单商户
            val isOldAggregateNotSupportFunc =
                userModel != null && userModel.is31WhiteMchntFlag()
            //机构商户 权限判断
            val isMchntLevelRole =
                userModel != null && userModel.isMchntLevelRole
            //不能选择机构商户 权限判断
            val noMchntLevelRole =
                userModel != null && !userModel.canSelectMchntLevelRole()
            //遍历 首页 所需要展示的所有 功能 模块
            MenuId.menuTitleMap.keys.forEach {
                // Each module id is visited once, in the key order of menuTitleMap, and every pass
                // scans what is left of the same list.
                val mupid: Long = it.toLong()
                // For non-retail apps, this module is skipped for whitelisted users with no shop
                // id, so it gets no funcMap entry and its children stay in the list.
                if (!LMAppConfig.isRetailApp() && mupid == 700402_00_000_0L && isOldAggregateNotSupportFunc && TextUtils.isEmpty(userModel!!.getShopId())) {
                    //跳过该模块
                } else {
                    // Collects the entries accepted for this module only.
                    val funcList = mutableListOf<FuncMenuModel>()
                    // Removals go through the iterator, so the caller's list shrinks; an entry
                    // placed or dropped in one module pass is never seen by later passes.
                    val iterator: MutableIterator<FuncMenuModel> = list.iterator()
                    while (iterator.hasNext()) {
                        val funcMM: FuncMenuModel = iterator.next()
                        //非台桌模式 移除台桌菜单
                        if (!(userModel != null && userModel.isDeskBusi) &&  700403_09_000_0L == funcMM.menuId) {
                            iterator.remove()
                        } else if (!(isMchntLevelRole
                                    && (userModel!!.isSingleShop || TextUtils.isEmpty(userModel?.shopId)))
                            && 700402_14_000_0L == funcMM.menuId
                        ) {
                            // Removed unless the user is merchant-level and is single-shop or has
                            // no shop id; isMchntLevelRole is only true with a non-null userModel,
                            // so the !! runs only in that case.
                            iterator.remove()
                        } else {
                            val menuM = funcMM
                            // This entry is moved under a different parent, so it joins that
                            // module's pass instead of its own.
                            if (menuM.menuId == 700402_01_010_0L) {
                                menuM.pid = 700402_00_000_0L
                            }
                            //保存机构职员权限对应的 标识功能键值
                            casiherPermissions[menuM.menuId] = funcMM
                            // The permission map is filled before these branches, so even entries
                            // dropped below stay in it; these two ids are recorded as available
                            // and then removed.
                            if ((700200_00_000_0L == menuM.menuId) || (700104_00_000_0L == menuM.menuId)) {
                                allFuncIDSet.add(menuM.menuId)
                                iterator.remove()
                            } else if (menuM.pid == 700200_00_000_0L)  {
                                iterator.remove()
                            } else if (menuM.pid == 700101_00_000_0L) {
                                //该模块的子功能 追加到已有的列表中
                                val pidFuncList: MutableList<FuncMenuModel>? =
                                    if (funcMap.keys.contains(700101_00_000_0L)) {
                                        funcMap[700101_00_000_0L]
                                    } else {
                                        ArrayList()
                                    }
                                // Children of this parent are appended to one shared list whatever
                                // module is being scanned; if this parent is itself a menuTitleMap
                                // key, its own pass later assigns funcMap for it and replaces this
                                // list.
                                if (pidFuncList != null) {
                                    pidFuncList.add(funcMM)
                                    funcMap[700101_00_000_0L] = pidFuncList
                                }
                                allFuncIDSet.add(menuM.menuId)
                                iterator.remove()
                            } else if ((mupid == menuM.pid)) {
                                // Only entries whose parent is the current module reach here; a
                                // null result from isSupportFunc hides the entry.
                                val supportFuncMenuModel = SupportFuncMenuModel.isSupportFunc(menuM)
                                var showIndex = (supportFuncMenuModel != null)
                                if (supportFuncMenuModel != null) {
                                    menuM.cacheName = supportFuncMenuModel.funcName
                                    menuM.cacheIconResID = supportFuncMenuModel.cacheIconId
                                    menuM.action = supportFuncMenuModel.action
                                    menuM.routeFlag = supportFuncMenuModel.routeFlag
                                    //测试或灰度环境 在url 加上不同环境标识
                                    if (!TextUtils.isEmpty(menuM.menuUrl)) {
                                        // Runs only when menuUrl is non-empty, and the ?/& check
                                        // reads the URL before it is rewritten.
                                        var builder = StringBuilder();
                                        // UAT swaps one host for its staging host (URLs with
                                        // neither host are kept as they are) and appends the tag:
                                        // a URL with no "?" ends in "?ENV=uat", and one with
                                        // "?a=1" ends in "&ENV=uat".
                                        if (LMAppConfig.getUrlDataType() == AppConst.FyUrlDataType.UAT) {
                                            if (menuM.menuUrl.contains("https://h5a.example")) {
                                                builder.append(menuM.menuUrl.replace("https://h5a.example", "https://h5a-staging.example"))
                                            }else {
                                                builder.append(menuM.menuUrl.replace("https://h5b.example", "https://h5b-staging.example"))
                                            }
                                            if (menuM.menuUrl.contains("?")) {
                                                builder.append("&");
                                            } else {
                                                builder.append("?");
                                            };
                                            builder.append("ENV=uat")
                                        } else if (LMAppConfig.getUrlDataType() == AppConst.FyUrlDataType.TEST) {
                                            // The test environment keeps the host and only appends
                                            // ENV=test the same way.
                                            builder.append(menuM.menuUrl);
                                            if (menuM.menuUrl.contains("?")) {
                                                builder.append("&");
                                            } else {
                                                builder.append("?");
                                            };
                                            builder.append("ENV=test")
                                        } else {
                                            builder.append(menuM.menuUrl);
                                        }
                                        menuM.menuUrl = builder.toString()
                                        // Any non-empty URL on a supported entry marks it to open
                                        // as HTML5, in every environment.
                                        menuM.goHTML5 = true
                                    }
                                    //需绑定门店的功能 仅不能选择机构的账号展示
                                    if (supportFuncMenuModel.needTermBindShop) {
                                        // Functions that need a bound shop are shown only to users
                                        // who cannot select a merchant-level role; for everyone
                                        // else showIndex turns false.
                                        if (noMchntLevelRole) {
                                            // Open-bill routes to the desk list for desk business,
                                            // then to the oil cashier for new gas business, and
                                            // otherwise to the product list.
                                            if (SupportFuncMenuModel.OPEN_BILL == supportFuncMenuModel) {
                                                if (userModel!!.isDeskBusi) {
                                                    menuM.action =
                                                            FyRoute.Destination.DESK_LIST.path;
                                                } else if (userModel.isBusiNewGas) {
                                                    menuM.action =
                                                            FyRoute.Destination.OIL_CASHIER.path;
                                                } else {
                                                    menuM.action =
                                                            FyRoute.
                                                                    Destination.ORDER_PRODUCT_LIST.path
                                                }
                                            } else if (supportFuncMenuModel == SupportFuncMenuModel.QUICK_CASHIER) {
                                                // Quick cashier routes to the oil cashier for new
                                                // gas business and otherwise to the fast cashier.
                                                menuM.action =
                                                        if (userModel!!.isBusiNewGas)
                                                        FyRoute.Destination.OIL_CASHIER.path else
                                                            FyRoute.Destination.FAST_CASHIER.path;
                                            }
                                        } else {
                                            // Hidden here, so the entry ends up in
                                            // filterFuncMenuList, not funcMap.
                                            showIndex = false
                                        }
                                    }
                                }
                                //过滤判断后的 真实功能数据保存
                                if (showIndex) {
                                    // An accepted entry leaves the input list and is recorded in
                                    // both allFuncIDSet and this module's list.
                                    iterator.remove()
                                    //全部的可支持 功能 保存起来
                                    allFuncIDSet.add(menuM.menuId);
                                    funcList.add(funcMM)
                                } else {
                                    // Hidden entries are kept for lookup; those at level "01" or
                                    // "02" leave the list, while others stay and are only ignored
                                    // by later passes.
                                    filterFuncMenuList.add(funcMM)
                                    if ("01" == menuM.menuLevel || "02" == menuM.menuLevel) {
                                        iterator.remove()
                                    }
                                }
                            } else {
                                //不是对应模块的 功能菜单 忽略
                            }
                        }
                    }
                    //过滤后的功能
                    funcMap[mupid] = funcList;
                }
            }
            // Posted once, after every module has been rebuilt, so listeners see the finished
            // maps.
            EventBusHelp.post(BaseMessage(MessageType.SYNC_SHOP_DATA))

            // Released only after a full run, so a later call can rebuild.
            handling.set(false)
        }
    }

    /**
     *获取机构职员权限
     */
    fun getCasiherPermissions(): MutableMap<Long, FuncMenuModel> {
        if (casiherPermissions.isEmpty()) {
        }
        // Returns the live map that hanleMenuData clears and refills, not a snapshot.
        return casiherPermissions
    }

    /**
     *清除所有 数据
     */
    fun clearData() {
        // Clears only these two; the permission map, the filtered list and the home page list are
        // kept.
        allFuncIDSet.clear()
        funcMap.clear()
    }

    /**
     * 根据id 找到功能菜单，可选查找被过滤的功能
     */
    fun getFuncMenuModelByID(
        targetMenuID: Long,
        needCheckFilterData: Boolean = false
    ): FuncMenuModel? {
        // Takes the first match from the module lists in ConcurrentHashMap iteration order, so
        // with a duplicate id across modules the result depends on that order.
        return funcMap.values.firstNotNullOfOrNull {
            it.firstOrNull { it ?.menuId == targetMenuID }
        } ?: if (!needCheckFilterData) {
            null
        } else {
            // Hidden entries are searched only when asked for and only after no module list had
            // the id.
            filterFuncMenuList.firstOrNull { it ?.menuId == targetMenuID }
                ?: null
        }
    }

}
