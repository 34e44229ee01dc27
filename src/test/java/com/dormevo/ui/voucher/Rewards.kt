package com.dormevo.ui.voucher

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.dormevo.R
import com.dormevo.data.source.ShoptimaShopperRepositoryImpl
import com.dormevo.data.source.remote.ShoptimaShopperRemoteDataSource
import com.dormevo.data.source.remote.api.service.ShoptimaShopperServiceClient
import com.dormevo.host.Host
import com.dormevo.ui.voucher.adapter.RewardViewPagerAdapter
import com.dormevo.utils.SharePrefUtils
import org.robolectric.RuntimeEnvironment

/** The rewards' three tabs as a returning shopper reaches them from the launcher: Home, then its Vouchers shortcut. */
internal fun openRewards(): ViewPager {
    SharePrefUtils(RuntimeEnvironment.getApplication()).setIsShowOnBoardingScreen(true)
    Host.launch()
    val home = Host.current()
    Host.click(home.findViewById(R.id.rlVouchers))
    return home.findViewById(R.id.layoutReward)
}

/**
 * A signed-in session whose access token the server has revoked by its own rule: the token pair was refreshed
 * elsewhere, and the app holds the old access token with the refresh token now current.
 */
internal fun staleSession() {
    val tokens = Host.signIn()
    val elsewhere = ShoptimaShopperRepositoryImpl(ShoptimaShopperRemoteDataSource(ShoptimaShopperServiceClient.getInstance()))
        .doRequestToken(tokens.refreshToken).toBlocking().single()
    SharePrefUtils(RuntimeEnvironment.getApplication()).setRefreshToken(elsewhere.refreshToken)
}

/** The page of the tab at position, once chosen. */
internal fun ViewPager.page(position: Int): View {
    currentItem = position
    Host.settle()
    return (adapter as RewardViewPagerAdapter).getRegisteredFragment(position)!!.requireView()
}

internal fun ViewPager.tab(position: Int): RecyclerView = page(position).findViewById(R.id.recyclerViewRewards)

/** The row at position, scrolled into view. */
internal fun RecyclerView.row(position: Int): View {
    scrollToPosition(position)
    Host.settle(1)
    return findViewHolderForAdapterPosition(position)!!.itemView
}

internal fun RecyclerView.titles() = (0 until adapter!!.itemCount).map { row(it).findViewById<TextView>(R.id.tvTitleItemRewards).text.toString() }
