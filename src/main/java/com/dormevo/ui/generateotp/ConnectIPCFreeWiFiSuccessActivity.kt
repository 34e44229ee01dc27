/*
 * Shows a screen confirming the free Wi-Fi connection and logs one viewed event when it is
 * created. It offers two exits: the button only closes this screen, while the text link opens
 * GenerateOTPActivity.
 */
package com.dormevo.ui.generateotp

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.dormevo.R
import com.dormevo.extension.safeClick
import com.dormevo.utils.ConstantFireBaseTracking
import com.dormevo.utils.FirebaseTrackingHelper

class ConnectIPCFreeWiFiSuccessActivity : AppCompatActivity(){

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_connect_wifi_success)
        onAfterView()
        initListener()
    }

    private fun onAfterView() {
        FirebaseTrackingHelper.trackConnectWifiSuccess(this, ConstantFireBaseTracking.NAME_VIEWED, ConstantFireBaseTracking.KEY_WIFI_SUCCESS_VIEWED)
    }

    private fun initListener() {
        findViewById<Button>(R.id.btnStartWifi).safeClick{
            finish()
        }
        findViewById<TextView>(R.id.tvGotoGenerateOTP).safeClick{
            val intent = Intent(this@ConnectIPCFreeWiFiSuccessActivity, GenerateOTPActivity::class.java)
            startActivity(intent)
            // Finishing after the start takes this screen off the back stack, so pressing back
            // from the OTP screen does not return here.
            finish()
        }
    }
}
