// Generated members of the kotlinx.android.synthetic view package for fragment_detail_voucher,
// which the removed kotlin-android-extensions plugin used to write: each looks its view up by id.
package kotlinx.android.synthetic.main.fragment_detail_voucher.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dormevo.R

val View.imgMyVoucherDetail: ImageView get() = findViewById(R.id.imgMyVoucherDetail)
val View.tvHistoryStatus: TextView get() = findViewById(R.id.tvHistoryStatus)
val View.tvHistoryStatusDate: TextView get() = findViewById(R.id.tvHistoryStatusDate)
val View.tvMyBarCodeMyVoucher: ImageView get() = findViewById(R.id.tvMyBarCodeMyVoucher)
val View.tvMyTermAndConditionContent: TextView get() = findViewById(R.id.tvMyTermAndConditionContent)
val View.tvMyTermCondition: TextView get() = findViewById(R.id.tvMyTermCondition)
val View.tvMyVoucherDateTime: TextView get() = findViewById(R.id.tvMyVoucherDateTime)
val View.tvMyVoucherDescription: TextView get() = findViewById(R.id.tvMyVoucherDescription)
val View.tvMyVoucherHeadline: TextView get() = findViewById(R.id.tvMyVoucherHeadline)
val View.tvMyVoucherNumberCode: TextView get() = findViewById(R.id.tvMyVoucherNumberCode)
val View.tvNameStoreRedeem: TextView get() = findViewById(R.id.tvNameStoreRedeem)
