/*
 * Shows the detail screen for a single voucher in one of two modes, picked by which parcelable
 * arrives inside the intent's nested bundle: an owned Voucher, with barcode, terms and redeem
 * buttons, or an AvailableVoucher, with image, text and validity dates. onCreate copies the extras
 * into fields before calling super, and afterViews then toggles the two scroll sections and the
 * header before filling the matching content. For an owned voucher, its status and expiry decide
 * whether it is shown as current or as history, and history hides the redeem controls. Scanning or
 * entering a code opens another activity through one shared result launcher, and any return from
 * it closes this screen.
 */
package com.dormevo.ui.voucher

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.NestedScrollView
import com.bumptech.glide.Glide
import com.dormevo.BaseActivity
import com.dormevo.R
import com.dormevo.data.model.AvailableVoucher
import com.dormevo.data.model.Voucher
import com.dormevo.databinding.ActivityVoucherDetailBinding
import com.dormevo.extension.gone
import com.dormevo.extension.invisible
import com.dormevo.extension.safeClick
import com.dormevo.extension.visible
import com.dormevo.ui.qrcodescanner.QrCodeScannerActivity
import com.dormevo.ui.voucher.redeem.RedeemActivity
import com.dormevo.utils.DateTimeUtils
import com.dormevo.utils.SharePref
import com.dormevo.utils.SharePrefUtils
import com.dormevo.utils.StringUtils
import com.dormevo.utils.TimeUtil
import com.dormevo.utils.extensions.findStringPositionCharacterToPositionEnd
import com.dormevo.utils.extensions.findStringPostionFirstToPositonCharater
import com.dormevo.utils.extensions.insertCharacterInString
import com.dormevo.utils.generatebarcode.BarCode
import java.util.Calendar
import java.util.Date

class MyVoucherDetailActivity : BaseActivity<ActivityVoucherDetailBinding>() {

    /**
     * Only one of voucher and availableVoucher is expected to be set; the mode is chosen in
     * afterViews from which of them is non-null.
     */
    var voucher: Voucher? = null
    var availableVoucher: AvailableVoucher? = null
    private var mPref: SharePref? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The extras are read before super.onCreate, so both fields are already set before any
        // setup the base class runs during its own creation.
        intent?.let { intent ->
            intent.getBundleExtra(DATA_EXTRA)?.let {
                // getParcelable returns null for a key the bundle lacks, so a factory that stored
                // only one parcelable leaves the other field null.
                voucher = it.getParcelable(VOUCHER_EXTRA)
                availableVoucher = it.getParcelable(AVAILABLE_VOUCHER_EXTRA)
            }
        }
        super.onCreate(savedInstanceState)
    }

    /**
     * The binding is inflated without a parent, so the pair's ViewGroup is null.
     */
    override fun getBinding(): Pair<ActivityVoucherDetailBinding, ViewGroup?> {
        return Pair(ActivityVoucherDetailBinding.inflate(layoutInflater), null)
    }

    override fun initView() {
        super.initView()
        // Content is filled only after the base class's initView has run.
        afterViews()
    }

    fun afterViews() {
        mPref = SharePrefUtils(this) as SharePref
        // Owned mode needs a voucher and no available voucher; if both are set, or both are null,
        // the screen falls back to available mode, and with both null it shows empty views.
        val isMyVoucher = voucher != null && availableVoucher == null
        // Exactly one of the two scroll sections is visible, and both redeem buttons and the
        // redeem label exist only in owned mode.
        findViewById<NestedScrollView>(R.id.nestedScrollMyVourcher).visibility = if (isMyVoucher) View.VISIBLE else View.GONE
        findViewById<NestedScrollView>(R.id.nestedScrollOtherVourcher).visibility = if (isMyVoucher) View.GONE else View.VISIBLE
        findViewById<Button>(R.id.btnEnterCode).visibility = if (isMyVoucher) View.VISIBLE else View.GONE
        findViewById<Button>(R.id.btnScanQrCode).visibility = if (isMyVoucher) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.tvRedeemMyVoucher).visibility = if (isMyVoucher) View.VISIBLE else View.GONE

        if (isMyVoucher) {
            // History is chosen when the expiry has passed or cannot be parsed, or when the status
            // is burnt; any other status, including used, keeps My Rewards while the expiry lies
            // ahead.
            if (!isVoucherExpired(voucher!!.voucherExpiryDate) && voucher!!.voucherStatus != BURNT) {
                initHeader(MY_REWARDS)
            } else {
                initHeader(HISTORY_REWARDS)
            }
            initContentVoucher()
        } else {
            initHeader(GET_REWARDS)
            initContentAvailableVoucher()
        }
    }

    private fun initContentAvailableVoucher() {
        // A null available voucher skips every assignment, leaving the layout's default text.
        availableVoucher?.let { availableVoucher ->
            Glide.with(this)
                .load(availableVoucher.image)
                .placeholder(R.drawable.ic_new_rewards)
                .centerInside()
                .into(findViewById<ImageView>(R.id.imgVoucherDetail))

            // A blank title or description hides its view rather than leaving an empty gap.
            findViewById<TextView>(R.id.tvVoucherHeadline).visibility = if (StringUtils.isBlank(availableVoucher.title)) View.GONE else View.VISIBLE
            findViewById<TextView>(R.id.tvVoucherHeadline).text = availableVoucher.title
            findViewById<TextView>(R.id.tvVoucherDescription).visibility = if (StringUtils.isBlank(availableVoucher.description)) View.GONE else View.VISIBLE
            findViewById<TextView>(R.id.tvVoucherDescription).text = availableVoucher.description

            findViewById<TextView>(R.id.tvAvailableTermAndConditionContent).text = availableVoucher.content
            // The parser pattern reads the API's date-time text up to the seconds. The
            // result is shown as day, short month and year.
            if(!availableVoucher.time.isNullOrEmpty()){
                // A preset time string wins over the start and end dates and is shown unformatted.
                findViewById<TextView>(R.id.tvVoucherDateTime).text = availableVoucher.time
            } else if(availableVoucher.startDate.isNullOrEmpty() && availableVoucher.endDate.isNullOrEmpty()) {
                // With no time and no dates, the date line is cleared.
                findViewById<TextView>(R.id.tvVoucherDateTime).text = ""
            } else if(availableVoucher.startDate.isNullOrEmpty()) {
                // With only one of the two dates present, that date alone goes into the show_date
                // template.
                findViewById<TextView>(R.id.tvVoucherDateTime).text = getString(
                    R.string.show_date,
                    DateTimeUtils.getDateFromString(
                        availableVoucher.endDate,
                        "yyyy-MM-dd HH:mm:ss",
                        "dd MMM yyyy"
                    )
                )
            } else if (availableVoucher.endDate.isNullOrEmpty()) {
                findViewById<TextView>(R.id.tvVoucherDateTime).text = getString(
                    R.string.show_date,     DateTimeUtils.getDateFromString(
                        availableVoucher.startDate,
                        "yyyy-MM-dd HH:mm:ss",
                        "dd MMM yyyy"
                    )
                )
            } else {
                // With both dates, the start's year is left out when it matches the end's year, so
                // a range within one year prints its year once, after the end date; otherwise the
                // start year is printed with a trailing space.
                findViewById<TextView>(R.id.tvVoucherDateTime).text = getString(
                    R.string.date_format_start_end_upcomming,
                    TimeUtil.getDateForMatEnglishDDMMYY(availableVoucher.startDate),
                    TimeUtil.getMonthForMatEnglishDDMMYY(availableVoucher.startDate),
                    if (TimeUtil.getYearForMatEnglishDDMMYY(availableVoucher.startDate)
                            .equals(TimeUtil.getYearForMatEnglishDDMMYY(availableVoucher.endDate))
                    ) ""
                    else TimeUtil.getYearForMatEnglishDDMMYY(availableVoucher.startDate) + " ",
                    TimeUtil.getDateForMatEnglishDDMMYY(availableVoucher.endDate),
                    TimeUtil.getMonthForMatEnglishDDMMYY(availableVoucher.endDate),
                    TimeUtil.getYearForMatEnglishDDMMYY(availableVoucher.endDate)
                )
            }
        }
    }

    private fun initContentVoucher() {
        // A null voucher skips all filling of the owned section.
        voucher?.let { voucher ->
            Glide.with(this)
                .load(voucher.image)
                .placeholder(R.drawable.ic_new_rewards)
                .centerInside()
                .into(findViewById<ImageView>(R.id.imgMyVoucherDetail))

            findViewById<TextView>(R.id.tvMyVoucherHeadline).visibility =
                if (TextUtils.isEmpty(voucher.voucherTitle)) View.GONE else View.VISIBLE
            findViewById<TextView>(R.id.tvMyVoucherHeadline).text = voucher.voucherTitle
            findViewById<TextView>(R.id.tvMyVoucherDescription).visibility =
                if (TextUtils.isEmpty(voucher.voucherDescription)) View.GONE else View.VISIBLE
            findViewById<TextView>(R.id.tvMyVoucherDescription).text = voucher.voucherDescription

            // The terms text is split on ':' by two extensions: the first result (held in a value
            // named typeface) becomes the heading set in the light font, and the second, after
            // insertCharacterInString, becomes the body; null terms leave both texts null.
            val typeface = voucher.terms?.findStringPostionFirstToPositonCharater(":")
            val font = ResourcesCompat.getFont(this, R.font.ikano_sans_light)
            findViewById<TextView>(R.id.tvMyTermCondition).typeface = font
            findViewById<TextView>(R.id.tvMyTermCondition).text = typeface

            val termContent =
                voucher.terms?.findStringPositionCharacterToPositionEnd(":")
            findViewById<TextView>(R.id.tvMyTermAndConditionContent).text =
                termContent?.insertCharacterInString()

            // The formatted expiry date is written first.
            if (!TextUtils.isEmpty(voucher.voucherExpiryDate)) {
                findViewById<TextView>(R.id.tvMyVoucherDateTime).text =
                    TimeUtil.formatTimeApiEnglish(voucher.voucherExpiryDate)
            }

            // A non-empty validDay overwrites the expiry text set just above, so validDay takes
            // precedence when both are present.
            if (!TextUtils.isEmpty(voucher.validDay)) {
                findViewById<TextView>(R.id.tvMyVoucherDateTime).text = voucher.validDay
            }

            // The barcode image and the printed code both come from voucherNumber.
            findViewById<ImageView>(R.id.tvMyBarCodeMyVoucher).setImageBitmap(
                BarCode.getToImageEncode(
                    voucher.voucherNumber.toString()
                )
            )
            findViewById<TextView>(R.id.tvMyVoucherNumberCode).text = voucher.voucherNumber

            // A null status, or one matching none of the three constants, leaves the
            // current-voucher layout untouched; the match is exact and case-sensitive.
            voucher.voucherStatus?.let {
                when (it) {
                    UNUSED -> {
                        // An unused voucher changes to the history layout only once expired; it
                        // then shows "expired on" with the expiry date, and the store name only
                        // when one is set.
                        if (isVoucherExpired(voucher.voucherExpiryDate)) {
                            showHideView()
                            findViewById<TextView>(R.id.tvNameStoreRedeem).visibility = if (this.voucher!!.voucherRedeemAtStore != null) View.VISIBLE else View.GONE
                            findViewById<TextView>(R.id.tvNameStoreRedeem).text = this.voucher!!.voucherRedeemAtStore
                            findViewById<TextView>(R.id.tvHistoryStatus).setText(R.string.expired_on)
                            findViewById<TextView>(R.id.tvHistoryStatusDate).text  =  TimeUtil.formatTimeApiOther(voucher.voucherExpiryDate)
                        }
                    }
                    // Used and burnt vouchers share the history layout with the redeem date and
                    // store.
                    USED,BURNT->{
                        showHideView()
                        showNameDateStoreRedeem()
                        findViewById<TextView>(R.id.tvHistoryStatus).setText(R.string.used_on)
                    }
                }
            }
        }
    }

    /**
     * This must run after afterViews has made tvRedeemMyVoucher visible, because hiding it here is
     * what removes the redeem label for history vouchers.
     */
    private fun showHideView() {
        findViewById<TextView>(R.id.tvHistoryStatus).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tvHistoryStatusDate).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.linearLayoutRedeem).visibility = View.GONE
        findViewById<TextView>(R.id.tvRedeemMyVoucher).visibility= View.GONE
    }

    private fun showNameDateStoreRedeem(){
        findViewById<TextView>(R.id.tvHistoryStatusDate).visibility = View.VISIBLE
        // Without a redeem date, the date view is still shown but keeps its existing text.
        if (!TextUtils.isEmpty(this.voucher!!.voucherRedeemDate))   {
            findViewById<TextView>(R.id.tvHistoryStatusDate).text  =  TimeUtil.formatTimeApiOther(this.voucher!!.voucherRedeemDate)
        }
        // The store line is hidden when no store is set; the empty-string fallback only keeps the
        // format call from receiving null.
        findViewById<TextView>(R.id.tvNameStoreRedeem).visibility = if (this.voucher!!.voucherRedeemAtStore != null) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.tvNameStoreRedeem).text  =  getString(R.string.store_redeemed_at, this.voucher!!.voucherRedeemAtStore ?: "")
    }

    // An unparsable expiry date counts as expired.
    private fun isVoucherExpired(expiredDay: String): Boolean {
        val nowDay: Date = Calendar.getInstance().time
        // This pattern expects a literal 'T' between date and time, unlike the space-separated
        // pattern used for the available voucher dates.
        val date =
            DateTimeUtils.getDateFromString(expiredDay, "yyyy-MM-dd'T'HH:mm:ss")
                ?: return true
        // The comparison is strict, so an expiry equal to the current millisecond still counts as
        // valid.
        return nowDay.time > date.time
    }

    /**
     * Both modes share this header: the logo and close icon are hidden, and the back icon shows a
     * downward arrow.
     */
    private fun initHeader(nameTitle: String) {
        findViewById<ImageView>(R.id.imgLogo).gone()
        findViewById<TextView>(R.id.tvHeaderTitle).visible()
        findViewById<TextView>(R.id.tvHeaderTitle).text = nameTitle
        findViewById<ImageView>(R.id.imgBack).visible()
        findViewById<ImageView>(R.id.imgBack).setImageResource(R.drawable.ic_down)
        findViewById<ImageView>(R.id.imgClose).invisible()
        findViewById<FrameLayout>(R.id.shadow).setBackgroundResource(R.drawable.bg_shadow_topp)
        findViewById<FrameLayout>(R.id.shadow).visible()
    }

    override fun initListener() {
        super.initListener()
        // Back uses the normal back handling rather than finishing directly.
        findViewById<ImageView>(R.id.imgBack).safeClick {
            onBackPressed()
        }
        // Both redeem buttons are visible only in owned mode, so voucher is set whenever they can
        // be clicked.
        findViewById<Button>(R.id.btnScanQrCode).safeClick {
            scanQrCode()
        }
        findViewById<Button>(R.id.btnEnterCode).safeClick {
            enterCode()
        }
    }

    private fun scanQrCode() {
        // voucher?.id is embedded in a string template, so a null id is passed as the text "null".
        mStartForResult.launch(
            QrCodeScannerActivity.getInstance(
                this,
                "${voucher?.id}", voucher?.voucherTitle, voucher?.voucherNumber
            )
        )
    }

    private fun enterCode() {
        // With no voucher, nothing is launched.
        voucher?.let {
            mStartForResult.launch(
                RedeemActivity.getInstance(
                    this,
                    "${it.id}",
                    it.voucherTitle,
                    it.voucherNumber
                )
            )
        }
    }


    /**
     * The launcher is registered in a property initializer, so it exists before the activity
     * starts, as the Activity Result API requires.
     */
    var mStartForResult: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // The screen closes whatever result code or data comes back, including a cancel.
        finish()
    }

    companion object {
        /**
         * These header titles are shown exactly as written, not taken from string resources.
         */
        const val GET_REWARDS = "Get Rewards"
        const val MY_REWARDS = "My Rewards"
        const val HISTORY_REWARDS = "History"
        const val VOUCHER_ID_EXTRA = "VOUCHER_ID_EXTRA"
        const val VOUCHER_NAME_EXTRA = "VOUCHER_NAME_EXTRA"
        const val VOUCHER_NO_EXTRA = "VOUCHER_NO_EXTRA"

        const val VOUCHER_NAME_STORE_REDEEMED = "VOUCHER_NAME_STORE_REDEEMED"
        private const val DATA_EXTRA = "DATA_EXTRA"
        private const val VOUCHER_EXTRA = "VOUCHER_EXTRA"
        private const val AVAILABLE_VOUCHER_EXTRA = "AVAILABLE_VOUCHER_EXTRA"
        /**
         * Status values are compared against voucherStatus as exact lowercase strings.
         */
        private const val UNUSED="unused"
        private const val BURNT="burnt"
        private const val USED="used"

        /**
         * The available voucher goes into a nested bundle under DATA_EXTRA, which onCreate
         * unpacks; passing null yields available mode with empty content.
         */
        @JvmStatic
        fun newInstanceWithAvailableVoucher(
            context: Context,
            availableVoucher: AvailableVoucher?
        ): Intent {

            val intent = Intent(context, MyVoucherDetailActivity::class.java)
            val data = Bundle()
            data.putParcelable(AVAILABLE_VOUCHER_EXTRA, availableVoucher)
            intent.putExtra(DATA_EXTRA, data)

            return intent
        }

        @JvmStatic
        fun newInstanceWithVoucher(context: Context, voucher: Voucher?): Intent {
            val intent = Intent(context, MyVoucherDetailActivity::class.java)
            val data = Bundle()
            data.putParcelable(VOUCHER_EXTRA, voucher)
            intent.putExtra(DATA_EXTRA, data)
            return intent
        }
    }
}
