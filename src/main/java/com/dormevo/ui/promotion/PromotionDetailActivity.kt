/*
 * Hosts DetailPromotionFragment. newInstance packs an offer and a POI list into the Intent extras,
 * and onCreate unpacks them and adds the fragment into the content container. onBackPressed pops
 * fragments only while more than one back-stack entry exists, and otherwise closes the activity.
 */
package com.dormevo.ui.promotion

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import com.dormevo.BaseActivity
import com.dormevo.data.source.remote.api.response.MapDataResponse
import com.dormevo.databinding.ActivityPromotionDetailsBinding
import kotlin.Pair

class PromotionDetailActivity : BaseActivity<ActivityPromotionDetailsBinding>() {

    companion object {
        private const val PROMOTION = "PROMOTION"
        private const val LIST_POIS = "LISTPOIS"
        fun newInstance(
            context: Context,
            promotion: MapDataResponse.Offer,
            listPois: ArrayList<MapDataResponse.Pois>?
        ): Intent {
            val intent = Intent(context, PromotionDetailActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable(PROMOTION, promotion)
            bundle.putParcelableArrayList(LIST_POIS, listPois)
            intent.putExtras(bundle)
            return intent
        }
    }

    /**
     * Each call inflates a new binding with no parent container; onCreate calls it again only to
     * read the content container's id.
     */
    override fun getBinding(): Pair<ActivityPromotionDetailsBinding, ViewGroup?> {
        return Pair(
            ActivityPromotionDetailsBinding.inflate(layoutInflater),
            null
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.intent.extras?.let {
            val promotion: MapDataResponse.Offer? = it.getParcelable(PROMOTION)
            // Without an offer in the extras, no fragment is added.
            if (promotion != null) {
                addFragment(
                    DetailPromotionFragment.newInstance(
                        promotion,
                        it.getParcelableArrayList(LIST_POIS)
                    ), getBinding().first.content.id, true
                )
            }
        }
    }

    override fun onBackPressed() {
        // With one entry or none, the activity finishes instead of popping.
        if (supportFragmentManager.backStackEntryCount > 1) {
            super.onBackPressed()
        } else {
            finish()
        }
    }
}
