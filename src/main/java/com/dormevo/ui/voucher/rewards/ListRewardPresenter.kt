/*
 * Loads reward and voucher data from two repositories on the io scheduler and delivers it to a
 * nullable view on the ui scheduler. It also maps, filters and sorts voucher lists for display.
 * Each repository request calls onLoading(true) when subscribed and onLoading(false) when it
 * terminates. Every Rx subscription goes into one CompositeSubscription, which onDestroy
 * unsubscribes. The mapping methods doMapDataReward, doRetrieveMyVoucherWithImageAvailable and
 * doMapSortDateHistoryVoucher run on the caller's thread rather than through Rx.
 */
package com.dormevo.ui.voucher.rewards

import com.dormevo.data.model.AvailableVoucher
import com.dormevo.data.model.Voucher
import com.dormevo.data.model.VoucherResponse
import com.dormevo.data.source.ShoptimaShopperRepository
import com.dormevo.data.source.ToppenRepository
import com.dormevo.data.source.remote.api.error.BaseException
import com.dormevo.data.source.remote.api.error.RequestError
import com.dormevo.data.source.remote.api.response.MyVoucherResponse
import com.dormevo.data.source.remote.api.response.RewardsResponse
import com.dormevo.utils.DateTimeUtils
import com.dormevo.utils.rx.BaseSchedulerProvider
import com.dormevo.utils.rx.SchedulerProvider
import java.util.Calendar
import rx.Observable
import rx.functions.Func2
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class ListRewardPresenter(
    private val toppenRepository: ToppenRepository,
    private val bookingShopperRepository: ShoptimaShopperRepository
) : ListRewardContract.Presenter {

    companion object {
        private val TAG = ListRewardPresenter::class.java.name
    }

    /**
     * Set through setView. While it is null, every result and error callback is dropped, because
     * each view call uses a safe call.
     */
    private var mView: ListRewardContract.View? = null
    /**
     * After onDestroy unsubscribes this RxJava 1 composite, any subscription added later is
     * unsubscribed at once, so later requests have no effect.
     */
    private val mCompositeSubscription = CompositeSubscription()
    private val mSchedulerProvider: BaseSchedulerProvider = SchedulerProvider.getInstance()

    override fun setView(view: ListRewardContract.View?) {
        this.mView = view
    }

    /**
     * A null reward response shows the empty state. Only BaseException errors reach the view; any
     * other throwable is swallowed here.
     */
    override fun doGetReward() {
        val subscribeScopes = bookingShopperRepository.doRequestReward()
            .subscribeOn(mSchedulerProvider.io())
            .observeOn(mSchedulerProvider.ui())
            .doOnSubscribe { mView?.onLoading(true) }
            .doOnTerminate { mView?.onLoading(false) }
            .subscribe({
                if (it == null) {
                    mView?.onShowEmpty()
                } else {
                    mView?.onShowRewards(it)
                }
            }, {
                if (it is BaseException) {
                    mView?.onErrorRewards(it.getErrorCode())
                }
            })

        mCompositeSubscription.add(subscribeScopes)
    }

    /**
     * Flattens the response: every item of every data entry becomes one AvailableVoucher. For
     * example, two entries holding 3 and 2 items produce 5 vouchers. A null item still produces a
     * voucher with its default fields.
     */
    override fun doMapDataReward(rewardsResponse: RewardsResponse) {
        val list = mutableListOf<AvailableVoucher>()

        rewardsResponse.data?.forEach { firstItems ->
            val innerItem = mutableListOf<AvailableVoucher>()
            firstItems.item?.mapTo(innerItem) {
                AvailableVoucher().apply {
                    it?.let { item ->
                        title = item.itemName.orEmpty()
                        description = item.itemDescription.orEmpty()
                        categories = item.itemType.orEmpty()
                    }
                }
            }
            // The map here is used only for its side effect. Entry-level terms and the start and
            // end dates are copied onto every voucher built from that entry.
            innerItem.map {
                it.content = firstItems.termAndConditions.orEmpty()
                it.startDate = firstItems.startDate.orEmpty()
                it.endDate = firstItems.endDate.orEmpty()
            }

            // When images is null the voucher's image is left unchanged. When the list is empty
            // the image becomes "".
            innerItem.map { voucher ->
                firstItems.images?.let { images -> voucher.image = images.firstOrNull()?.url.orEmpty() }
            }

            list.addAll(innerItem)
        }

        mView?.onShowAvailableVoucher(list)
    }

    /**
     * Unlike doGetReward, errors go through RequestError, and the BaseException it passes may be
     * null, so the error code sent to the view can be null.
     */
    override fun doMyAndHistoryReward(token: String) {
        val subscribeScopes = bookingShopperRepository.doRequestVoucher(token)
            .subscribeOn(mSchedulerProvider.io())
            .observeOn(mSchedulerProvider.ui())
            .subscribeOn(mSchedulerProvider.io())
            .doOnSubscribe { mView?.onLoading(true) }
            .doOnTerminate { mView?.onLoading(false) }
            .subscribe({
                if (it == null) mView?.onShowEmpty()
                if (it != null) mView?.onShowMyAndRewards(it)
            }, object : RequestError() {
                override fun onRequestError(error: BaseException?) {
                    mView?.onErrorCode(error?.getErrorCode())
                }
            })

        mCompositeSubscription.add(subscribeScopes)
    }

    override fun doMyVoucher(token: String) {
        val availableVouchers = toppenRepository.doRequestAvailableVoucher()
            .subscribeOn(mSchedulerProvider.io())
            .observeOn(mSchedulerProvider.ui())

        val myVoucher = bookingShopperRepository.doRequestVoucher(token)
            .subscribeOn(mSchedulerProvider.io())
            .observeOn(mSchedulerProvider.ui())

        // zip emits only once both requests have emitted, pairing their first values. If either
        // request fails, the view gets onErrorCode and never doMyRewards.
        val subscribeScopes = Observable.zip(availableVouchers, myVoucher, Func2 { allVoucher: VoucherResponse, myVoucher: MyVoucherResponse ->
            Pair(allVoucher, myVoucher)
        })
            .subscribeOn(mSchedulerProvider.io())
            .observeOn(mSchedulerProvider.ui())
            .doOnSubscribe { mView?.onLoading(true) }
            .doOnTerminate { mView?.onLoading(false) }
            .subscribe({ response ->
                mView?.doMyRewards(response.first, response.second)
            }, object : RequestError() {
                override fun onRequestError(error: BaseException?) {
                    mView?.onErrorCode(error?.getErrorCode())
                }
            })

        mCompositeSubscription.add(subscribeScopes)
    }

    /**
     * A failed token request reports through a separate view callback, onErrorCodeRefereshToken,
     * instead of onErrorCode.
     */
    override fun doRetrieveToken(token: String) {
        val subscribeScopes = bookingShopperRepository.doRequestToken(token)
            .subscribeOn(mSchedulerProvider.io())
            .observeOn(mSchedulerProvider.ui())
            .doOnSubscribe { mView?.onLoading(true) }
            .doOnTerminate { mView?.onLoading(false) }
            .subscribe({
                mView?.onRequestTokenResponse(it)
            }, object : RequestError() {
                override fun onRequestError(error: BaseException) {
                    mView?.onErrorCodeRefereshToken(error.getErrorCode())
                }

            })

        mCompositeSubscription.add(subscribeScopes)
    }

    override fun doFilterAvailableVoucher(label: String, list: List<AvailableVoucher>) {
        val subscribeScopes = Observable.just(list)
            .subscribeOn(Schedulers.io())
            .map {
                // "All" keeps every voucher. Any other label keeps only vouchers whose categories
                // equal it exactly. Either branch builds a new list, so sorting never reorders the
                // caller's list.
                val filter = if (label == "All") {
                    it.toMutableList()
                } else {
                    it.filter { it.categories == label }.toMutableList()
                }

                // Oldest createAt comes first, parsed with the same pattern as the other history
                // dates; a missing or unparseable one comes before them all.
                filter.sortWith(Comparator { firstVoucher, secondVoucher ->
                    val first =
                        firstVoucher.createAt?.let { DateTimeUtils.getDateFromString(it, "yyyy-MM-dd HH:mm:ss") }
                    val second =
                        secondVoucher.createAt?.let { DateTimeUtils.getDateFromString(it, "yyyy-MM-dd HH:mm:ss") }
                    compareValues(first, second)
                })

                filter
            }
            .observeOn(mSchedulerProvider.ui())
            .subscribe({ mView?.onFilterAvailableVoucher(it) }, {})

        mCompositeSubscription.add(subscribeScopes)
    }

    override fun doRetrieveMyVoucherWithImageAvailable(
        myVoucher: MyVoucherResponse,
        voucher: VoucherResponse
    ) {
        // A null vouchers list ends here with the empty state, and onRetrieveMyVoucher is not
        // called.
        if (myVoucher.vouchers == null) {
            mView?.onShowEmpty()
            return
        }

        myVoucher.vouchers?.let { vouchers ->
            vouchers.forEach {
                if (it == null) return@forEach
                /*
                    If my voucher has title and image not empty
                    @Skip map image from allVoucher
                 */
                if (!it.voucherTitle.isNullOrEmpty() && !it.image.isNullOrEmpty()) {
                    return@forEach
                }

                // Fills a missing title or image from the first voucherImage entry whose value,
                // converted with toInt, equals this voucher's value. For example, a voucher with
                // value 50 and an empty title takes the title of the entry whose value is 50 and
                // keeps its own image. If no entry matches, first throws NoSuchElementException;
                // if toInt fails, it throws NumberFormatException. Both are caught and the voucher
                // is left as it was.
                try {
                    val voucherImage =
                        voucher.voucherImage?.first { im -> im != null && im.image != null && it.value != null && it.value == im.value.toInt() }
                    if (it.voucherTitle.isNullOrEmpty()) it.voucherTitle = voucherImage?.title ?: ""
                    if (it.image.isNullOrEmpty()) it.image = voucherImage?.image.orEmpty()
                } catch (e: NumberFormatException) {
                } catch (ise: NoSuchElementException) {
                }
            }

            // The vouchers were changed in place. The view receives a new list holding those same
            // objects.
            mView?.onRetrieveMyVoucher(vouchers.toMutableList())
        }
    }

    override fun doFilterVoucherUseNow(list: List<Voucher>) {
        val subscribeScopes = Observable.just(list)
            .subscribeOn(Schedulers.newThread())
            .map {
                // Keeps vouchers whose status is exactly "unused" and whose expiry is still ahead.
                // The result is sorted by expiry date, earliest first, then by value. A null
                // parsed date sorts first.
                val availableVoucher : List<Voucher> = it.filter {
                    it.voucherStatus == "unused" && !isVoucherExpired(it.voucherExpiryDate)
                }

                val tmp : MutableList<Voucher> = availableVoucher.sortedWith(compareBy({ DateTimeUtils.getDateFromString(it.voucherExpiryDate, "yyyy-MM-dd'T'HH:mm:ss") }, { it.value })).toMutableList()
                tmp
            }
            .observeOn(mSchedulerProvider.ui())
            .subscribe({
                mView?.onRetrieveVoucherUseNow(it)
            }, {
                mView?.onErrorFilterMyRewards(it.toString())
            })

        mCompositeSubscription.add(subscribeScopes)
    }

    private fun isVoucherExpired(expiredDay : String) : Boolean {
        // An expiry string that doesn't parse counts as expired. An unused voucher with a bad date
        // therefore leaves the use-now list and appears in history instead.
        val first = DateTimeUtils.getDateFromString(expiredDay, "yyyy-MM-dd'T'HH:mm:ss") ?: return true
        val second = Calendar.getInstance().time

        return second.time > first.time
    }

    private fun isVoucherExpiredAvailable(expiredDay : String) : Boolean {
        val first = DateTimeUtils.getDateFromString(expiredDay, "yyyy-MM-dd HH:mm:ss") ?: return true
        val second = Calendar.getInstance().time

        return second.time > first.time
    }

    override fun doFilterVoucherUsedAndExpired(list: List<Voucher>) {
        val subscribeScopes = Observable.just(list)
            .subscribeOn(Schedulers.newThread())
            .map {
                // History holds unused vouchers that have expired plus all vouchers with status
                // "burnt" or "used". These status values are the only ones accepted.
                val allHistory : List<Voucher> = it.filter {
                    (it.voucherStatus == "unused" && isVoucherExpired(it.voucherExpiryDate))
                        || (it.voucherStatus == "burnt")
                        || (it.voucherStatus == "used")

                }

                // Sorts on dateVoucherRedeemedOrExpired, which doMapSortDateHistoryVoucher fills
                // in, so that method has to run first. The newest date comes first, ties are
                // ordered by value ascending, and an unparseable date ends up last.
                val tmp : MutableList<Voucher> = allHistory.sortedWith(compareByDescending<Voucher> { DateTimeUtils.getDateFromString(it.dateVoucherRedeemedOrExpired, "yyyy-MM-dd'T'HH:mm:ss") }.thenBy { it.value }).toMutableList()
                tmp
            }
            .observeOn(mSchedulerProvider.ui())
            .subscribe({
                mView?.onRetrieveVoucherUsedAndExpired(it)
            }, {
                mView?.onErrorFilterHistoryRewards(it.toString())
            })


        mCompositeSubscription.add(subscribeScopes)
    }

    override fun doMapSortDateHistoryVoucher(list: List<Voucher>) {
        // The redeem date is preferred, then the expiry date, then "". For example, a voucher with
        // no redeem date and expiry "2020-01-01T00:00:00" takes that expiry. The list is changed
        // in place and the same list is passed to the view.
        list.map { it.dateVoucherRedeemedOrExpired = it.voucherRedeemDate ?: it.voucherExpiryDate ?: "" }
        mView?.onShowMapSortDateHistoryVoucher(list)
    }

    /**
     * Cancels every pending request, so no callback reaches the view afterwards.
     */
    override fun onDestroy() {
        mCompositeSubscription.unsubscribe()
    }
}
