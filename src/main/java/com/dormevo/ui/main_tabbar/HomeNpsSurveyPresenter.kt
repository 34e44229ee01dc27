/*
 * Runs each survey call from the repository on the IO scheduler, delivers the result on the UI
 * scheduler and forwards it to the attached view. All subscriptions go into one
 * CompositeSubscription. onStop detaches the view and unsubscribes all of them at once. Every
 * callback goes through the nullable mView, so after setView(null) or onStop, results reach no
 * view.
 */
package com.dormevo.ui.main_tabbar

import com.dormevo.data.source.ToppenRepository
import com.dormevo.data.source.remote.api.error.BaseException
import com.dormevo.data.source.remote.api.error.RequestError
import com.dormevo.data.source.remote.api.request.CheckRequestSurvey
import com.dormevo.data.source.remote.api.request.RatingRequestSurvey
import com.dormevo.data.source.remote.api.request.SkipRatingRequestSurvey
import com.dormevo.utils.rx.BaseSchedulerProvider
import com.dormevo.utils.rx.SchedulerProvider
import rx.subscriptions.CompositeSubscription

class HomeNpsSurveyPresenter(private var repository: ToppenRepository) : HomeNpsSurveyConstract.Presenter {
    private var mView: HomeNpsSurveyConstract.View? = null
    private var mCompositeSubscription: CompositeSubscription
    private val mSchedulerProvider: BaseSchedulerProvider

    init {
        mCompositeSubscription = CompositeSubscription()
        mSchedulerProvider = SchedulerProvider.getInstance()
    }

    override fun setView(view: HomeNpsSurveyConstract.View?) {
        mView = view
    }

    override fun doCheckSurvey(checkRequestSurvey: CheckRequestSurvey) {
        // A null check result is dropped and any failure is swallowed, so the view hears only
        // about a non-null success.
        val subscription = repository.doCheckSurvey(checkRequestSurvey).subscribeOn(mSchedulerProvider.io()).observeOn(mSchedulerProvider.ui()).subscribe({ resultCheckSurvey ->
            if (resultCheckSurvey != null){
                mView?.onShowCheckSurveySuccess(resultCheckSurvey)
            }
        }, object : RequestError() {
            override fun onRequestError(error: BaseException) {
            }
        })
        mCompositeSubscription.add(subscription)
    }

    override fun doRatingSurvey(ratingRequestSurvey: RatingRequestSurvey) {
        // doOnSubscribe turns loading on when the subscription starts, and doOnTerminate turns it
        // off after completion or error. doOnTerminate runs before the error reaches the
        // subscriber, so a failure calls onHandleLoading(false) and then onShowError.
        // Unsubscribing through onStop fires neither callback.
        val subscription = repository.doRatingSurvey(ratingRequestSurvey).subscribeOn(mSchedulerProvider.io()).observeOn(mSchedulerProvider.ui())?.doOnSubscribe { mView?.onHandleLoading(true) }?.doOnTerminate { mView?.onHandleLoading(false) }?.subscribe({ resultRatingSurvey ->
            mView?.onShowRatingSurveySuccess(resultRatingSurvey)
        }, object : RequestError() {
            override fun onRequestError(error: BaseException) {
                mView?.onShowError() }
        })
        mCompositeSubscription.add(subscription)
    }

    override fun doSkipSurvey(skipRatingRequestSurvey: SkipRatingRequestSurvey) {
        // Handled the same way as doCheckSurvey: null results and errors never reach the view.
        val subscription = repository.doSkipSurvey(skipRatingRequestSurvey).subscribeOn(mSchedulerProvider.io()).observeOn(mSchedulerProvider.ui()).subscribe({ skipRatingSurvey ->
            if(skipRatingSurvey != null){

            mView?.onShowSkipSurveySuccess(skipRatingSurvey)
            }
        }, object : RequestError() {
            override fun onRequestError(error: BaseException) {
            }
        })
        mCompositeSubscription.add(subscription)
    }


    fun onStop() {
        mView = null
        // In RxJava 1, an unsubscribed CompositeSubscription at once unsubscribes anything added
        // to it later, so requests started after onStop deliver nothing.
        mCompositeSubscription.unsubscribe()
    }

}
