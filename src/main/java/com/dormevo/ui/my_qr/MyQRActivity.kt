/*
 * Shows the signed-in shopper's QR code screen. initView builds a presenter over the repository,
 * data source and service client, then sets up the header, switches between the signed-in layout
 * and the sign-in prompt, and loads the stored user to show their name and avatar or initials
 * before asking the presenter for the QR text. The presenter answers through the View callbacks.
 * Success encodes the text into a bitmap with ZXing, and a 401 refreshes the token and reruns
 * initData so the request is retried. The sign-in button opens LoginFragment in the hugeView
 * container, and setHeaderFollowFragment recomputes the header after each fragment change.
 */
package com.dormevo.ui.my_qr

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Environment
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.dormevo.BaseActivity
import com.dormevo.R
import com.dormevo.data.source.ShoptimaShopperRepositoryImpl
import com.dormevo.data.source.remote.ShoptimaShopperRemoteDataSource
import com.dormevo.data.source.remote.api.response.QRResponse
import com.dormevo.data.source.remote.api.response.TokenResponse
import com.dormevo.data.source.remote.api.response.UserInfoResponse
import com.dormevo.data.source.remote.api.service.ShoptimaShopperServiceClient
import com.dormevo.databinding.ActivityMyQrBinding
import com.dormevo.extension.safeClick
import com.dormevo.extension.visible
import com.dormevo.ui.login.LoginFragment
import com.dormevo.ui.menu.FAQsFragment
import com.dormevo.ui.menu.MenuFragment
import com.dormevo.ui.notification.NotificationFragment
import com.dormevo.ui.signup.SignUpFragment
import com.dormevo.ui.verifyOTP.VerifyOTPFragment
import com.dormevo.utils.SharePref
import com.dormevo.utils.SharePrefUtils
import com.dormevo.widgets.CircleImageView

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Calendar

class MyQRActivity: BaseActivity<ActivityMyQrBinding>(), MyQRContract.View {

    /**
     * Set in initView before initHeader, initUI and initData run; any call that reaches it earlier
     * throws because it is lateinit.
     */
    private lateinit var mPresenter: MyQRPresenter
    private lateinit var pref: SharePref
    /**
     * Holds the last QR bitmap drawn into imgQR; it is null when the encoder rejected the value.
     */
    private var bitmap: Bitmap? = null

    /**
     * Parsed again from the stored JSON string on every initData call, including the retry after a
     * token refresh.
     */
    private var user: UserInfoResponse? = null

    override fun getBinding(): Pair<ActivityMyQrBinding, ViewGroup?> {
        val binding = ActivityMyQrBinding.inflate(layoutInflater)

        return binding to null
    }

    override fun initView() {
        super.initView()
        // pref must be assigned before initUI and initData, which both read the login state from
        // it.
        pref = SharePrefUtils(this)

        val repo = ShoptimaShopperRepositoryImpl(ShoptimaShopperRemoteDataSource(ShoptimaShopperServiceClient.getInstance()))
        mPresenter = MyQRPresenter(repo)
        mPresenter.setView(this)

        initHeader()
        initUI()
        initData()
    }

    private fun initData() {
        // When signed out, nothing is parsed and no request is sent; initUI has already shown the
        // sign-in prompt.
        if (pref.isLogin()) {
            val userStr = pref.userInfo()
            val gson = Gson()
            val type = object : TypeToken<UserInfoResponse>() {

            }.type
            user = gson.fromJson<UserInfoResponse>(userStr, type)
            user?.let {
                // A null name part becomes "", so the name can be a lone space.
                val name = String.format("%s %s", it.givenName ?: "", it.familyName ?: "")
                findViewById<TextView>(R.id.tvUserName).text = name
                // An avatar counts as present only when its string is longer than 10 characters,
                // so a null or short value falls back to initials.
                val hasAvatar = (it.avatar?.length ?: 0) > 10
                findViewById<LinearLayout>(R.id.llAvatarName).visibility = if (hasAvatar) View.GONE else View.VISIBLE
                if (hasAvatar) {
                    Glide.with(this)
                            .load(it.avatar)
                            .into(findViewById<CircleImageView>(R.id.imgAvatar))
                } else {
                    // Without an avatar, show the initials of the name
                    val split = name.split(" ".toRegex()).toTypedArray()
                    val builder = StringBuilder()
                    for (s in split) {
                        if (s.isNotEmpty()) {
                            builder.append(s[0])
                        }
                    }
                    findViewById<TextView>(R.id.avatarByName).text = builder.toString()
                }
            }

            // The spinner stays up until onRequestQRSuccess, onErrorResponse with a non-401 code,
            // or one of the token callbacks hides it.
            findViewById<FrameLayout>(R.id.progressBar).visibility = View.VISIBLE
            mPresenter.doRequestQR("Bearer " + pref.accessToken())
        }
    }

    private fun initUI() {
        if (pref.isLogin()) {
            findViewById<LinearLayout>(R.id.llLoggedIn).visibility = View.VISIBLE
            findViewById<View>(R.id.layoutNoLogin).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.llLoggedIn).visibility = View.GONE
            findViewById<View>(R.id.layoutNoLogin).visibility = View.VISIBLE
            findViewById<View>(R.id.layoutNoLogin).findViewById<TextView>(R.id.tvLoginNote).text = getString(R.string.tv_my_qr_login_to_view_qr)
        }
    }

    private fun initHeader() {
        findViewById<ImageView>(R.id.imgBack).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tvHeaderTitle).setText(R.string.tv_home_my_qr)
        findViewById<TextView>(R.id.tvHeaderTitle).visibility = View.VISIBLE

        findViewById<ImageView>(R.id.imgLogo).visibility = View.GONE
        val shadow: FrameLayout = findViewById(R.id.shadow)
        shadow.visible()
    }

    /**
     * Reads which fragment now sits in hugeView and sets the header to match. Only MenuFragment
     * hides the back arrow, and the else branch also covers an empty container, which restores
     * this screen's own title.
     */
    fun setHeaderFollowFragment() {
        val visibleFragment = supportFragmentManager.findFragmentById(R.id.hugeView)
        when (visibleFragment) {
            is MenuFragment -> controlHeader(false, false, getString(R.string.navigation_menu))
            is FAQsFragment -> controlHeader(true, false, getString(R.string.tv_menu_faq))
            is NotificationFragment -> controlHeader(true, false, getString(R.string.tv_notification_title))
            is LoginFragment -> controlHeader(true, false, getString(R.string.tv_signin_header_title))
            is SignUpFragment -> controlHeader(true, false, getString(R.string.tv_signup_header_title))
            is VerifyOTPFragment -> controlHeader(true, false, getString(R.string.tv_verification_verify_title))
            else -> controlHeader(true, false, getString(R.string.tv_home_my_qr))
        }
    }

    /**
     * Every call from setHeaderFollowFragment passes false for isLogoDisplay, so those calls
     * always hide the logo and show the text title.
     */
    private fun controlHeader(isBackDisplay: Boolean, isLogoDisplay: Boolean, headerName: String) {
        if (isLogoDisplay) {
            findViewById<ImageView>(R.id.imgLogo).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvHeaderTitle).visibility = View.GONE
        } else {
            findViewById<ImageView>(R.id.imgLogo).visibility = View.GONE
            displayAndSetValueHeader(headerName)
        }
        findViewById<ImageView>(R.id.imgBack).visibility = if (isBackDisplay) View.VISIBLE else View.GONE
    }

    private fun displayAndSetValueHeader(headerValue: String) {
        findViewById<TextView>(R.id.tvHeaderTitle).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tvHeaderTitle).text = headerValue
    }

    override fun initListener() {
        super.initListener()
        findViewById<View>(R.id.headBar).findViewById<ImageView>(R.id.imgBack).safeClick {
            onBackPressed()
        }
        findViewById<View>(R.id.layoutNoLogin).findViewById<TextView>(R.id.btnLogin).safeClick {
            // The fragment is added to the back stack, so onBackPressed can pop it and the header
            // returns to the QR title.
            startFragmentWithAnimation(R.id.hugeView, LoginFragment.newInstance("QR"), true)
            setHeaderFollowFragment()
        }
    }

    override fun onBackPressed() {
        val fm = supportFragmentManager
        // Pops every back-stack entry in one press, so any depth of fragments returns straight to
        // the QR screen. An IllegalStateException from a single pop is swallowed, and the activity
        // itself closes only when the stack is already empty.
        if (fm.backStackEntryCount > 0) {
            for (i in fm.backStackEntryCount - 1 downTo 0) {
                try {
                    fm.popBackStackImmediate()
                } catch (exception: IllegalStateException) {
                }
            }
        } else {
            super.onBackPressed()
        }
        // Runs after popping or finishing so the header matches whatever fragment is now visible.
        setHeaderFollowFragment()
    }

    override fun onRequestQRSuccess(qr: QRResponse) {
        // If encoding throws WriterException, the previous image stays in place. The spinner is
        // hidden either way.
        try {
            val info = qr.qr
            bitmap = textToImageEncode(info)
            findViewById<ImageView>(R.id.imgQR).setImageBitmap(bitmap)
        } catch (e: WriterException) {
            e.printStackTrace()
        }
        findViewById<FrameLayout>(R.id.progressBar).visibility = View.GONE
    }

    override fun onErrorResponse(errorCode: Int, message: String) {
        // A 401 keeps the spinner visible and sends the stored refresh token. The outcome arrives
        // in onRequestTokenResponse or onErrorRefreshTokeResponse.
        if (errorCode == 401) {
            retrieveToken()
        } else {
            showErrorMessageDialog(if (TextUtils.isEmpty(message)) "" else message, "", false, "", "")
            findViewById<FrameLayout>(R.id.progressBar).visibility = View.GONE
        }
    }

    override fun onRequestTokenResponse(tokenResponse: TokenResponse) {
        pref.setAccessToken(tokenResponse.accessToken)
        pref.setRefreshToken(tokenResponse.refreshToken)
        findViewById<FrameLayout>(R.id.progressBar).visibility = View.GONE
        // Stores the new tokens first so the rerun of initData sends the fresh access token, shows
        // the spinner again and repeats the QR request.
        initData()
    }

    override fun onErrorRefreshTokeResponse(message: String) {
        showErrorMessageDialog(if (TextUtils.isEmpty(message)) "" else message, "", false, "", "")
        findViewById<FrameLayout>(R.id.progressBar).visibility = View.GONE
    }

    /**
     * Compresses the bitmap to JPEG at quality 90 in memory. It writes the file under a fixed
     * folder in external storage, named by the current epoch milliseconds, and registers it with
     * the media scanner. It returns the absolute path, or an empty string when an IOException
     * occurs.
     */
    fun saveImage(myBitmap: Bitmap): String {
        val bytes = ByteArrayOutputStream()
        myBitmap.compress(Bitmap.CompressFormat.JPEG, 90, bytes)
        val wallpaperDirectory = File(Environment.getExternalStorageDirectory().toString() + IMAGE_DIRECTORY)
        if (!wallpaperDirectory.exists()) {
            Log.d("dirrrrrr", "" + wallpaperDirectory.mkdirs())
            wallpaperDirectory.mkdirs()
        }
        try {
            val f = File(wallpaperDirectory, Calendar.getInstance()
                    .timeInMillis.toString() + ".jpg")
            f.createNewFile()
            val fo = FileOutputStream(f)
            fo.use { it.write(bytes.toByteArray()) }
            MediaScannerConnection.scanFile(this, arrayOf(f.path),
                    arrayOf("image/jpeg"), null)
            fo.close()
            Log.d("TAG", "File Saved::--->" + f.absolutePath)
            return f.absolutePath
        } catch (e1: IOException) {
            e1.printStackTrace()
        }
        return ""
    }

    @Throws(WriterException::class)
    private fun textToImageEncode(value: String?): Bitmap? {
        val bitMatrix: BitMatrix = try {
            MultiFormatWriter().encode(
                    value,
                    BarcodeFormat.QR_CODE, QRcodeWidth, QRcodeWidth, null
            )
        } catch (e: IllegalArgumentException) {
            return null
        }

        val bitMatrixWidth = bitMatrix.width
        val bitMatrixHeight = bitMatrix.height
        // Pixels are stored row by row at index y * width + x. With a 500-pixel width, module (3,
        // 2) lands at index 1003 and is black when the matrix bit is set, otherwise white.
        val pixels = IntArray(bitMatrixWidth * bitMatrixHeight)
        for (y in 0 until bitMatrixHeight) {
            val offset = y * bitMatrixWidth
            for (x in 0 until bitMatrixWidth) {
                pixels[offset + x] = if (bitMatrix[x, y])
                    resources.getColor(R.color.black)
                else
                    resources.getColor(R.color.white)
            }
        }
        val bitmap = Bitmap.createBitmap(bitMatrixWidth, bitMatrixHeight, Bitmap.Config.ARGB_4444)
        // The stride of 500 equals QRcodeWidth, the width requested from the encoder, so each row
        // of the array starts 500 entries after the previous one.
        bitmap.setPixels(pixels, 0, 500, 0, 0, bitMatrixWidth, bitMatrixHeight)
        return bitmap
    }

    private fun retrieveToken() {
        // The refresh token is sent as stored, without the "Bearer " prefix used for the QR
        // request.
        mPresenter.doRetriveToken(pref.refreshToken())
    }

    companion object {
        private const val IMAGE_DIRECTORY = "/QRcodeDemonuts"
        /**
         * Width and height in pixels requested from the QR encoder.
         */
        const val QRcodeWidth = 500

        @JvmStatic
        fun newInstance(context: Context) = Intent(context, MyQRActivity::class.java)
    }
}
