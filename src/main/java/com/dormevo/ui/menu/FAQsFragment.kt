/*
 * Loads the FAQ list from the remote repository and shows it in a RecyclerView between a top and a
 * bottom custom-service row. initView tracks the screen view, then onAfterView creates the
 * preferences helper, repository, subscription set and schedulers before doRequestFAQ starts the
 * request, so those fields exist only after that call. The request runs on the io scheduler and
 * delivers on the ui scheduler to onFAQResponse, which builds the adapter. onStop unsubscribes
 * pending work, so a response arriving after the fragment stops is dropped.
 */
package com.dormevo.ui.menu

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dormevo.BaseFragment
import com.dormevo.R
import com.dormevo.data.model.Answers
import com.dormevo.data.model.Question
import com.dormevo.data.source.ToppenRepositoryImpl
import com.dormevo.data.source.remote.ToppenRemoteDataSource
import com.dormevo.data.source.remote.api.error.BaseException
import com.dormevo.data.source.remote.api.error.RequestError
import com.dormevo.data.source.remote.api.response.FAQResponse
import com.dormevo.data.source.remote.api.service.ToppenServiceClient
import com.dormevo.databinding.FragmentFaqBinding
import com.dormevo.utils.FirebaseTrackingHelper
import com.dormevo.utils.SharePref
import com.dormevo.utils.SharePrefUtils
import com.dormevo.utils.rx.BaseSchedulerProvider
import com.dormevo.utils.rx.SchedulerProvider
import rx.subscriptions.CompositeSubscription

open class FAQsFragment : BaseFragment<FragmentFaqBinding>() {
    private lateinit var mSchedulerProvider: BaseSchedulerProvider
    private lateinit var userRepository: ToppenRepositoryImpl
    private lateinit var mSharePref: SharePref
    private var adapter: FAQAdapter? = null
    private var tf: Typeface? = null
    private lateinit var mCompositeSubscription: CompositeSubscription

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentFaqBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView() {
        super.initView()
        FirebaseTrackingHelper.trackingViewScreen(requireContext(), 6)
        onAfterView()
    }

    private fun onAfterView() {
        mSharePref = SharePrefUtils(requireContext())
        tf = ResourcesCompat.getFont(requireContext(), R.font.ikano_sans_light)
        userRepository = ToppenRepositoryImpl(ToppenRemoteDataSource(ToppenServiceClient.getInstance()))
        mCompositeSubscription = CompositeSubscription()
        mSchedulerProvider = SchedulerProvider.getInstance()
        doRequestFAQ()
    }

    private fun doRequestFAQ() {
        // Holding the subscription in mCompositeSubscription lets onStop cancel it before
        // onFAQResponse could call requireView on a fragment without a view.
        mCompositeSubscription.add(
            userRepository.doRequestFAQ()
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe({
                    onFAQResponse(it)
                }, object : RequestError() {
                    // Failures are not reported; the RecyclerView then keeps no adapter and shows
                    // nothing.
                    override fun onRequestError(error: BaseException) {
                    }
                })
        )
        // Cleared as soon as the request is sent, not when it completes, so it happens even if the
        // request later fails.
        mSharePref.setIsJustSignIn(false)
    }

    /**
     * Each FAQ becomes a question with exactly one answer, and a null question becomes an empty
     * string; for example, three FAQs from the server give five rows: the top custom-service row,
     * three question rows and the bottom custom-service row.
     */
    private fun onFAQResponse(list: List<FAQResponse>) {
        val faqList = mutableListOf<Question>()
        faqList.add(Question(CUSTOM_SERVICE, emptyList(), getString(R.string.top)))
        list.forEach { faq ->
            faqList.add(Question(faq.question ?: "", listOf(Answers(faq.answer))))
        }
        faqList.add(Question(CUSTOM_SERVICE, emptyList(), getString(R.string.bottom)))
        // A new adapter and layout manager are set on every response.
        adapter = FAQAdapter(requireContext(), faqList)
        requireView().findViewById<RecyclerView>(R.id.rcvFAQ).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.rcvFAQ).layoutManager = LinearLayoutManager(requireContext())
    }

    override fun onStop() {
        // The check covers onStop arriving before onAfterView has created the set; in RxJava 1 an
        // unsubscribed CompositeSubscription also unsubscribes anything added later, so a new
        // request needs the fresh instance that onAfterView creates.
        if (this::mCompositeSubscription.isInitialized) {
            mCompositeSubscription.unsubscribe()
        }
        super.onStop()
    }

    companion object {
        private const val CUSTOM_SERVICE = "Custom_service"
    }
}
