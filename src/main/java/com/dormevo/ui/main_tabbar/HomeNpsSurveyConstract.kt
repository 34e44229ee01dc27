/*
 * Pairs the view and presenter sides of an NPS survey flow. The presenter takes one request object
 * for each action (check, rate or skip). It answers through the view's matching success callback,
 * or through onShowError and onHandleLoading. Which actions report errors or show loading is up to
 * each presenter implementation.
 */
package com.dormevo.ui.main_tabbar

import com.dormevo.BasePresenter
import com.dormevo.BaseView
import com.dormevo.data.source.remote.api.request.CheckRequestSurvey
import com.dormevo.data.source.remote.api.request.RatingRequestSurvey
import com.dormevo.data.source.remote.api.request.SkipRatingRequestSurvey
import com.dormevo.data.source.remote.api.response.NpsCheckActiveSurvey
import com.dormevo.data.source.remote.api.response.NpsRatingSurvey
import com.dormevo.data.source.remote.api.response.NpsSkipSurvey

interface HomeNpsSurveyConstract {
  interface View : BaseView {
    fun onShowCheckSurveySuccess(npsCheckActiveSurvey: NpsCheckActiveSurvey)
    fun onShowRatingSurveySuccess(npsRatingSurvey: NpsRatingSurvey)
    fun onShowSkipSurveySuccess(npsSkipSurvey: NpsSkipSurvey)
    fun onShowError()
    fun onHandleLoading(isLoading: Boolean)
  }

  interface Presenter : BasePresenter<View> {
    fun doCheckSurvey(checkRequestSurvey: CheckRequestSurvey)
    fun doRatingSurvey(ratingRequestSurvey: RatingRequestSurvey)
    fun doSkipSurvey(skipRatingRequestSurvey: SkipRatingRequestSurvey)
  }
}
