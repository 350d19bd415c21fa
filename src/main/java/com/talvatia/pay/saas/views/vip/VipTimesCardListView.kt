/*
 * Shows a member's times cards and benefit cards in a RecyclerView in one of three modes, and
 * tracks which cards are selected. The mode comes from forBuyCard, read from XML in init before
 * initView builds the layout and adapter, and from the forPayOrder flag passed to setData. In buy
 * mode, loadMerCardList fetches purchasable cards and selectTMCard keeps a single selection that
 * it reports to listener. In pay mode, handleOrderProductCount first tallies order goods into
 * timeCardUsedMap, loadTimeCardList then fetches the member's usable cards, and handleCurrentCheck
 * spreads those tallies over the selected cards' goods. Otherwise setData just shows the list it
 * is given, and cardList and selectCards are always changed in place before notifyDataSetChanged
 * redraws the rows.
 */
package com.talvatia.pay.saas.views.vip

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.LongSparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.elvishew.xlog.XLog
import com.talvatia.pay.dialog.CommomDialog
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.databinding.ViewVipTimesCardListBinding
import com.talvatia.pay.saas.jarmodel.OrderModel
import com.talvatia.pay.saas.jarmodel.member.LocalTimesCardInfo
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.manager.SqliteProductManager
import com.talvatia.pay.saas.model.vip.UserCardModel
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.RecyclerViewUitl
import com.talvatia.pay.saas.utils.StringHelp
import com.talvatia.pay.translate.I18nUtils
import com.talvatia.pay.ui.relecyclerViewGrallery.CardAdapterHelper
import com.talvatia.pay.ui.relecyclerViewGrallery.CardScaleHelper

/**
 * 会员次卡 购买共用列表
 */
@SuppressLint("NotifyDataSetChanged")
class VipTimesCardListView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attributeSet, defStyle) {
    /**
     * Assigned in init from the inflated layout, before initView runs, so initView and every later
     * method can use it.
     */
    lateinit var binding: ViewVipTimesCardListBinding

    /**
     * Read from the first attribute of the VipTimesCardListView styleable in init, just before
     * initView picks the layout from it; setting it later from code changes binding and click
     * behaviour but not the layout already chosen.
     */
    var forBuyCard = false//是否 是用于购买支卡
    /**
     * Set by setData, where it is forced to true in buy mode and otherwise takes the forPayOrder
     * argument; in list mode it decides whether rows show a check mark and toggle selection.
     */
    var canSelect = false//是否能够选择
    var vipModel : MemberInfoModel? = null
    /**
     * Replaced only in pay mode of setData; when it is null, handleOrderProductCount leaves the
     * tally empty and loadTimeCardList sends a null order number.
     */
    var orderModel: OrderModel? = null
    /**
     * Filled only by setLinearLayoutManager; initView gives the list its manager through
     * RecyclerViewUitl instead.
     */
    var layoutManager: LinearLayoutManager? = null
    private var adapter: QuickAdapter<LocalTimesCardInfo>? = null
    var commonDialog: CommomDialog? = null
    var listener: SelectCardCallback? = null
    /**
     * Position of the last card tapped or scrolled to, used by selectedItemToTop; selectTMCard
     * sets it to -1 when a times card is deselected.
     */
    var selectedIndex = 0
    /**
     * Times card ids to preselect once loadTimeCardList finishes; replaced only through
     * setDefaulData.
     */
    var defautList : MutableList<Long> = ArrayList<Long>();
    /**
     * The adapter holds this same list, so it is always cleared and refilled in place, never
     * reassigned.
     */
    internal val cardList: MutableList<LocalTimesCardInfo> = mutableListOf()

    /**
     * 是否是卖加油卡
     */
    private val isGasBusi = run {
        // Evaluated once at construction from the logged-in user; it is false when there is no
        // user model.
        LoginCtrl.getInstance().userModel?.isBusiGas()?:false
    }

    /**
     * Builds a new manager with the given orientation, stores it in layoutManager and attaches it
     * to the view; a null view is ignored.
     */
    private fun setLinearLayoutManager(rv: RecyclerView?, orientation: Int) {
        if (rv == null) {
            return
        }
        layoutManager = LinearLayoutManager(rv.context)
        layoutManager!!.orientation = orientation
        rv.layoutManager = layoutManager
    }


    /**
     * Runs once from init. Only the gas-business buy case gets a horizontal carousel with scale
     * and scroll helpers; in every other case cardAdapterHelper stays null, so the adapter's
     * helper calls are skipped.
     */
    fun initView() {
        var cardTitle = I18nUtils.getString(R.string.vip_times_card)
        var cardAdapterHelper : CardAdapterHelper? = null
        if (isGasBusi){
            //如果是油联分销商，购买会员 展示 轮播图 选中
            if (forBuyCard){
                cardAdapterHelper = CardAdapterHelper()

                val mCardScaleHelper = CardScaleHelper()

                mCardScaleHelper.currentItemPos = 0
                mCardScaleHelper.attachToRecyclerView(binding.tmCardRw)

                RecyclerViewUitl.setHorizontal(binding.tmCardRw)

                binding.tmCardRw.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        // When scrolling stops, the card centred by the scale helper becomes the
                        // selection unless it is already selected, so swiping acts like tapping;
                        // an index outside cardList, as with an empty list, is ignored.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            // 滑动停止后选中当前居中的卡
                            val position = mCardScaleHelper.currentItemPos
                            if (position in cardList.indices && !selectCards.contains(cardList[position])) {
                                selectedIndex = position
                                selectTMCard(cardList[position])
                            }
                        }
                    }
                })
            }else{
                RecyclerViewUitl.setVertcal(binding.tmCardRw)
            }
            // Gas businesses see the oil card title in both buy and list modes.
            cardTitle = I18nUtils.getString(R.string.vip_oil_card)
        }else{
            RecyclerViewUitl.setVertcal(binding.tmCardRw)
        }

        // The empty-state text names the card type only in buy mode.
        binding.emptyDataView.setNoDataTv(if (forBuyCard) I18nUtils.getString(R.string.zan_wu_ke_gou_mai_yis,forBuyCard,cardTitle) else I18nUtils.getString(
            R.string.no_data
        ))
        binding.buyCardTitleTv.text = I18nUtils.getString(R.string.xuan_ze) +cardTitle + I18nUtils.getString(R.string.lei_xing_b)

        adapter = object : QuickAdapter<LocalTimesCardInfo>(cardList) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_vip_time_card_info
            }

            // In carousel mode the helper sizes each item before the default binding fills in its
            // content.
            override fun onBindViewHolder(holder: VH, position: Int) {
                cardAdapterHelper?.onBindViewHolder(holder.itemView,position, itemCount)
                super.onBindViewHolder(holder, position)
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
                val viewHolder = VH.get(parent, getLayoutId(viewType))
                cardAdapterHelper?.onCreateViewHolder(parent, viewHolder.itemView)

                return viewHolder
            }

            // Binds one card in one of three ways: a buy mode row showing price, a selectable pay
            // mode row showing remaining uses, or a display-only row.
            override fun convert(holder: VH, data: LocalTimesCardInfo, position: Int) {
                holder.setText(R.id.tmCardNmTv, data.cardName)
                holder.setText(R.id.validDateTv, data.showUseUntilTime())
                val isCheck = holder.getView<ImageView>(R.id.selectIv)
                val supportRl = holder.getView<View>(R.id.supporRl)
                holder.setText(R.id.supportShopTv,data.shopName)
                holder.setText(R.id.supportProductTv,data.goodsName)

                val builder = StringBuilder()
                // Every change to selectCards is followed by notifyDataSetChanged, so each row's
                // check mark is redrawn from the current set.
                isCheck.isSelected = selectCards.contains(data)
                if (forBuyCard) {
                    // The validity text set above is replaced here with the card's purchase
                    // validity text.
                    var validateStr = data.canUseTxt
                    holder.setText(R.id.validDateTv, I18nUtils.getString(R.string.you_xiao_qi_b)+validateStr)
                    // The card price is taken as an amount in fen and formatted with the currency
                    // symbol.
                    builder.append(StringHelp.formatSymbolMoneyFen(data.price.toInt()))
                    isCheck.visibility = View.VISIBLE

                    holder.itemView.setOnClickListener {
                        if (ClickUtils.isFastDoubleClick()) {
                            return@setOnClickListener
                        }
                        // Uses the position captured when this row was bound, which a full rebind
                        // keeps current.
                        selectedIndex = position
                        selectTMCard(data)
                    }
                } else {
                    if (canSelect) {
                        isCheck.visibility = View.VISIBLE
                        if (data.isTimesCard) {
                            // A total of zero or less is shown as unlimited; a total of 5 prints 5
                            // followed by the times unit.
                            builder.append(if (data.totalUsableTimes.toInt() > 0)  data.totalUsableTimes  else I18nUtils.getString(R.string.bu_xian))
                            builder.append(I18nUtils.getString(R.string.ci))
                        } else {
                            // For a non-times card, totalUsableTimes is shown as a money amount in
                            // fen.
                            builder.append(StringHelp.formatSymbolMoneyFen(data.totalUsableTimes.toInt()))
                        }
                        if (data.productUseTimes > 0) {
                            builder.append(I18nUtils.getString(R.string.yi_shi_yong))
                            builder.append(data.productUseTimes)
                            builder.append(I18nUtils.getString(R.string.ci_5))
                        }
                        holder.itemView.setOnClickListener {
                            if (ClickUtils.isFastDoubleClick()) {
                                return@setOnClickListener
                            }
                            // Toggling goes through handleCurrentCheck, which rebuilds the whole
                            // selection instead of flipping just this card.
                            if (selectCards.contains(data)) {
                                handleCurrentCheck(data,false)
                            } else {
                                handleCurrentCheck(data,true)
                            }

                        }
                        supportRl.visibility = View.GONE
                    } else {
                        if (data.isTimesCard) {
                            // A timesLimitFlag of "0" marks a card with no usage limit.
                            if (data.timesLimitFlag == "0") {
                                builder.append(I18nUtils.getString(R.string.bu_xian_ci_shu))
                            } else {
                                builder.append(data.totalUsableTimes.toInt())
                                builder.append(I18nUtils.getString(R.string.ci_ke_yong))
                            }
                        } else {
                            builder.append(StringHelp.formatSymbolMoneyFen(data.totalUsableTimes.toInt()))
                        }
                        isCheck.visibility = View.GONE
                    }
                }

                holder.setText(R.id.tmCardLimitTv, builder.toString())
                val moreTv = holder.getView<TextView>(R.id.moreShopRv)
                moreTv.setOnClickListener {
                    if (ClickUtils.isFastDoubleClick()) {
                        return@setOnClickListener
                    }
                    // The dialog is created on the first tap and shared by both "more" links;
                    // onDetachedFromWindow drops it.
                    if (commonDialog == null) {
                        commonDialog =
                            CommomDialog(binding.root.context)
                        commonDialog?.setCanceledOnTouchOutside(true)
                    }
                    commonDialog?.setContent(data.shopName)
                    commonDialog?.setTitle(I18nUtils.getString(R.string.zhi_chi_men_dian))
                    commonDialog?.show()
                }
                val productMoreTv = holder.getView<TextView>(R.id.moreProductRv)
                productMoreTv.setOnClickListener {
                    if (ClickUtils.isFastDoubleClick()) {
                        return@setOnClickListener
                    }
                    if (commonDialog == null) {
                        commonDialog = CommomDialog(binding.root.context)
                        commonDialog?.setCanceledOnTouchOutside(true)
                    }
                    commonDialog?.setContent(data.goodsName)
                    commonDialog?.setTitle(I18nUtils.getString(R.string.shi_yong_shang_pin))
                    commonDialog?.show()
                }
            }
        }
        binding.tmCardRw.adapter = adapter
    }

    fun selectedItemToTop() {
        // The cast needs the list's current manager to be a LinearLayoutManager, and selectedIndex
        // may be -1 after a deselect.
        RecyclerViewUitl.MoveToPosition(binding.tmCardRw.layoutManager as LinearLayoutManager, binding.tmCardRw,selectedIndex)
    }

    /**
     * Only buy mode changes the selection here, and it keeps at most one card; other modes report
     * the current set unchanged.
     */
    internal fun selectTMCard(cardModel: LocalTimesCardInfo) {
        if (forBuyCard) {
            if (selectCards.contains(cardModel)) {
                // Tapping an already selected non-times card returns early, so neither the
                // selection nor the listener changes.
                if (!cardModel.isTimesCard){  //已选中的权益卡不取消选择
                    return
                }
                selectedIndex = -1
                selectCards.clear()
            } else {
                selectCards.clear()
                selectCards.add(cardModel)
            }
            adapter?.notifyDataSetChanged()
        }
        // The set itself is passed, not a copy, so the receiver sees later changes to selectCards.
        listener?.selectCard(selectCards,forBuyCard)
    }

    /**
     * Null or empty input leaves the previous defaults in place; a non-empty list replaces them
     * completely.
     */
    fun setDefaulData(defautList : List<Long>?){
        if (defautList != null && defautList.isNotEmpty()) {
            this.defautList.clear()
            this.defautList.addAll(defautList);
        }
    }

    fun setData(vipModel: MemberInfoModel, list: List<LocalTimesCardInfo>,forPayOrder : Boolean = false) {
        this.setData(vipModel,null, list,forPayOrder)
    }


    /**
     * Resets the list and selection, then fills them by mode. vipModel must be set before the
     * loads, since both read its openId and loadTimeCardList asserts it is non-null.
     */
    fun setData(vipModel: MemberInfoModel,orderModel: OrderModel?, list: List<LocalTimesCardInfo>,forPayOrder : Boolean = false) {
        this.vipModel = vipModel
        cardList.clear()
        selectCards.clear()
        canSelect = forPayOrder
        if (forBuyCard){
            canSelect = true
            binding.buyCardTitleTv.visibility = View.GONE
            loadMerCardList()
        }else if (forPayOrder){
            // The order is stored and tallied before loading, because the preselection run in
            // loadTimeCardList depends on timeCardUsedMap.
            this.orderModel = orderModel

            //根据商品组装出次卡激活数量
            handleOrderProductCount()

            // 加载用户次卡列表
            loadTimeCardList()
            binding.buyCardTitleTv.visibility = View.VISIBLE
        }else{
            // Display-only mode: the given list is shown as is, with no network call.
            cardList.addAll(list)
            adapter?.notifyDataSetChanged()
            if (cardList.isEmpty()){
                binding.emptyDataView.visibility = View.VISIBLE
                binding.tmCardRw.visibility = View.GONE
            }else{
                binding.emptyDataView.visibility = View.GONE
                binding.tmCardRw.visibility = View.VISIBLE
            }
            binding.buyCardTitleTv.visibility = View.GONE
        }
    }

    //加载商户可购买列表
    private fun loadMerCardList() {
        // Gas businesses request card type "01", all others "00".
        val busiFlag = if (isGasBusi) "01" else "00"
        DataManager.getInstance().getMerCardList(busiFlag,vipModel?.openId, object : OnDataListener<List<LocalTimesCardInfo>>{
            override fun callBack(status: HttpStatus<List<LocalTimesCardInfo>>) {
                var resList : List<LocalTimesCardInfo>? = null;
                if (status.success){
                    resList = status.obj as List<LocalTimesCardInfo>
                    cardList.clear()
                    for (resCard in resList) {
                        // Each returned card must carry a price; tmpPrice starts equal to it.
                        resCard.tmpPrice = resCard.price!!.toInt() //默认现价
                        cardList.add(resCard)
                    }
                    if (cardList.isNotEmpty()) {
                        //如果是购买会员 默认第一个
                        selectTMCard(cardList.first())
                    }
                }
                // When the request fails, resList stays null, so the empty view shows and cardList
                // stays as setData left it.
                adapter?.notifyDataSetChanged()
                if(resList?.isEmpty()?:true){
                    binding.emptyDataView.visibility = View.VISIBLE
                    binding.tmCardRw.visibility = View.GONE
                }else{
                    binding.emptyDataView.visibility = View.GONE
                    binding.tmCardRw.visibility = View.VISIBLE
                }
            }

        })
    }

    /**
     * Fetches the member's usable cards for the current order and marks those listed in defautList
     * for preselection.
     */
    fun loadTimeCardList(){
        ActivityManager.getInstance().showDialog()
        // vipModel must already be set; the order number may be null.
        DataManager.getInstance().getUserCardList(orderModel?.orderNoStr,vipModel!!.openId,object : OnDataListener<Any>{
            override fun callBack(status: HttpStatus<Any>?) {
                cardList.clear()
                selectCards.clear()
                // Collects the cards whose ids appear in defautList, to be checked after the list
                // is drawn.
                val tmList = arrayListOf<LocalTimesCardInfo>()
                status?.let { stat ->
                    if (stat.success) {
                        val resUserCard: UserCardModel = stat.obj as UserCardModel
                        for (resCard in resUserCard.usableCardList) {
                            cardList.add(resCard)

                            //默认选中
                            for (defautL in  defautList){
                                // With defautList [7] and cards with ids 7 and 9, only card 7 is
                                // collected.
                                if (defautL == resCard.timesCardId){
                                    tmList.add(resCard)
                                    break
                                }
                            }
                        }
                    }
                }
                // A null or failed response leaves both lists empty, so the empty view is shown.
                adapter?.notifyDataSetChanged()
                if(cardList.isEmpty()){
                    binding.emptyDataView.visibility = View.VISIBLE
                    binding.tmCardRw.visibility = View.GONE
                }else{
                    ActivityManager.getInstance().showDialog()
                    binding.emptyDataView.visibility = View.GONE
                    binding.tmCardRw.visibility = View.VISIBLE
                    // Preselection runs 500 ms later and goes through handleCurrentCheck, so the
                    // order tally is applied; dismissDialog below runs before it.
                    binding.tmCardRw.postDelayed({
                        for (defautL in tmList){
                            handleCurrentCheck(defautL,true)
                        }
                    },500)
                }
                ActivityManager.getInstance().dismissDialog()
            }
        })
    }

    /**
     * Property initializers run in order, so selectCards and timeCardUsedMap are not yet set up
     * while initView runs; initView may only use them from callbacks.
     */
    init {
        val view = View.inflate(context, R.layout.view_vip_times_card_list, this)
        binding = ViewVipTimesCardListBinding.bind(view)
        val typedArray = context.obtainStyledAttributes(
            attributeSet,
            R.styleable.VipTimesCardListView
        )
        forBuyCard = typedArray.getBoolean(0, false)
        typedArray.recycle()
        initView()
    }

    /**
     * 当前订单 激活卡项 统计
     */
    private val timeCardUsedMap : LongSparseArray<Long> = LongSparseArray()

    /**
     * Rebuilds timeCardUsedMap from the current order, mapping each related goods id to the number
     * of units bought.
     */
    fun handleOrderProductCount(){

        timeCardUsedMap.clear()

        val orderD = orderModel ?: return

        for (detail in orderD.detailList) {
            // Deleted rows and rows with no quantity add nothing.
            if (detail.isDelete|| detail.goodsNumber <=0 ){
                continue
            }
            // Fractional quantities are rounded down, so 2.7 counts as 2.
            var countB = Math.floor(detail.goodsNumber).toLong()
            // For a name ending with both localized suffixes, the pay amount is used as the count
            // instead.
            if (detail.goodsName.endsWith(I18nUtils.getString(R.string.hao_you_qiang)) && detail.goodsName.endsWith(I18nUtils.getString(R.string.hao_qiang))){
                countB = detail.goodsPayAmt
            }
            // Goods with no local product record are skipped.
            val cardRelate = SqliteProductManager.getInstance().findProductSimple(detail.goodsId)
            cardRelate?.let {
                XLog.i("会员次卡    订单商品  ： ${it.goodsName}  商品ID： ${cardRelate.relateGoodsId} GoodsPayAmt : ${detail.goodsPayAmt}  count : $countB")
                // Rows sharing a related goods id add up: counts of 2 and 1 for goods 55 store 3.
                if (timeCardUsedMap.indexOfKey(cardRelate.relateGoodsId) > -1){
                    val tmTmpCount = timeCardUsedMap.get(cardRelate.relateGoodsId)!!
                    countB +=  tmTmpCount
                }
                timeCardUsedMap.put(cardRelate.relateGoodsId,countB)
            }
        }
    }

    /**
     * 处理当前选择选中了几个商品
     */
    fun handleCurrentCheck(timesCardInfo: LocalTimesCardInfo, check: Boolean){
        // Works on a copy, so the order tally itself is never used up, and each call shares it out
        // again from scratch.
        val tmpMap = timeCardUsedMap.clone()
        val carList = HashSet<LocalTimesCardInfo>()
        if (timesCardInfo.isTimesCard){
            timesCardInfo.allSelect(check)
            // A newly checked times card is served first and always takes its defaultTimes for
            // each goods in the order; with 1 unit left and defaultTimes 2, it takes 2 and the
            // remainder becomes -1.
            if (check){
                for (carRelate in timesCardInfo.localCardRelateList){
                    if (carRelate.defaultTimes <=0 ){
                        continue
                    }
                    carRelate.select = check
                    val goodsId = carRelate.goodsId
                    XLog.i(" 会员次卡   次卡名称 ${timesCardInfo.cardName}  ${timesCardInfo.timesCardId}   defaultTimes :    ${carRelate.defaultTimes}  商品ID： $goodsId  tmpMap : $tmpMap")
                    if (tmpMap.indexOfKey(goodsId) > -1){
                        val tmTmpCount = tmpMap.get(goodsId)!! - carRelate.defaultTimes
                        carRelate.selectNum = carRelate.defaultTimes
                        tmpMap.put(goodsId,tmTmpCount)
                    }
                }

                carList.add(timesCardInfo)
            }else{
                XLog.i(" 会员次卡 111 选择商品数：  ${selectCards.size}")
                // Unchecking only removes the card; the loop below then shares the full tally
                // among the remaining cards.
                selectCards.remove(timesCardInfo)
                XLog.i(" 会员次卡 222 选择商品数：  ${selectCards.size}")
            }

            //根据选择的数据 重新计算
            for (cardModel in selectCards){
                var goon = false
                if (cardModel.isTimesCard){
                    for (carRelate in cardModel.localCardRelateList){
                        // Rows with no default count are skipped unless they were already
                        // selected.
                        if (carRelate.defaultTimes <=0 &&!carRelate.select){
                            continue //跳过无默认次数且未选中的项
                        }
                        val goodsId = carRelate.goodsId
                        if (tmpMap.indexOfKey(goodsId) > -1){
                            val tmTmpCount = tmpMap.get(goodsId)!!
                            if (tmTmpCount > 0){
                                var newC = 0L
                                if (tmTmpCount >= carRelate.defaultTimes){
                                    newC = tmTmpCount - carRelate.defaultTimes
                                    carRelate.selectNum = carRelate.defaultTimes
                                }else{
                                    carRelate.selectNum = tmTmpCount
                                }
                                tmpMap.put(goodsId,newC)
                                carRelate.select = true
                                goon = true
                            }else{
                                // Goods with nothing left, or not in the order at all, are
                                // deselected with a count of zero.
                                carRelate.selectNum = 0
                                carRelate.select = false
                            }

                        }else{
                            carRelate.selectNum = 0
                            carRelate.select =false
                        }
                    }
                }
                // A card stays selected only if at least one of its goods received a count;
                // non-times cards never set goon, so toggling any times card drops them.
                if (goon){
                    carList.add(cardModel)
                }
            }
        }else{
            // A non-times card replaces the whole selection, clearing every times card, or empties
            // it when unchecked.
            carList.clear()
            if (check){
                carList.add(timesCardInfo)
            }
        }
        // carList is a HashSet, so the new order of selectCards follows its iteration order, not
        // the order of taps; listener is not called from here.
        selectCards.clear()
        selectCards.addAll(carList)

        adapter?.notifyDataSetChanged()
    }

    /**
     * Insertion-ordered selection shared by the adapter, selectTMCard and handleCurrentCheck; it
     * is declared after init, so it is set up only after initView returns.
     */
    private val selectCards: LinkedHashSet<LocalTimesCardInfo> = linkedSetOf()
    interface SelectCardCallback {
        fun selectCard(cardSet: Set<LocalTimesCardInfo>, isBuyCard: Boolean)
    }

    /**
     * Returns the live set, not a copy.
     */
    val selectedTmCards : Set<LocalTimesCardInfo>
        get() = selectCards

    /**
     * Dismisses and drops the shared dialog, so a later tap builds a new one from the current
     * context.
     */
    override fun onDetachedFromWindow() {
        commonDialog ?.let {
            it.dismiss()
            commonDialog = null
        }
        super.onDetachedFromWindow()
    }
}
