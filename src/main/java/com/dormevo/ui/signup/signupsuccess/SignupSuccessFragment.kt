/*
 * Shows the sign-up success screen and sends the user to HomeActivity when they tap the next
 * button or press the back key. initView adjusts the HomeActivity header only when this fragment
 * is hosted by that activity. initListener wires both exits to the same intent, which adds
 * FLAG_ACTIVITY_CLEAR_TOP so that an existing HomeActivity in the task has the activities above it
 * cleared.
 */
package com.dormevo.ui.signup.signupsuccess

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dormevo.BaseFragment
import com.dormevo.R
import com.dormevo.databinding.FragmentSignUpSuccessBinding
import com.dormevo.ui.main_tabbar.HomeActivity
import com.dormevo.utils.button.PrimaryButton

open class SignupSuccessFragment : BaseFragment<FragmentSignUpSuccessBinding>() {

    companion object {
        private val TAG = SignupSuccessFragment::class.java.simpleName
        fun getTAG(): String {
            return TAG
        }

        fun newInstance(): SignupSuccessFragment {
            return SignupSuccessFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSignUpSuccessBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView() {
        super.initView()
        if (requireActivity() is HomeActivity)
            (requireActivity() as HomeActivity).setHeaderFollowFragment()
    }

    override fun initListener() {
        super.initListener()

        view!!.findViewById<PrimaryButton>(R.id.btnNext).listener = object :PrimaryButton.OnPrimaryButtonListener{
            override fun onClick(view: View) {
                startActivity(
                    HomeActivity.newInstance(requireContext())
                        .addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP
                        )
                )
            }

        }
        // The root view must be focusable in touch mode and hold focus, otherwise the key listener
        // below receives no back key events.
        view?.apply {
            isFocusableInTouchMode = true
            requestFocus()
            setOnKeyListener(object : View.OnKeyListener {
                override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                    // Returning true consumes the back key so the default back navigation does not
                    // run; other keys are passed on by returning false.
                    return if (keyCode == KeyEvent.KEYCODE_BACK) {
                        startActivity(
                            HomeActivity.newInstance(requireContext())
                                .addFlags(
                                    Intent.FLAG_ACTIVITY_CLEAR_TOP
                                )
                        )
                        true
                    } else {
                        false
                    }
                }
            })

        }

    }
}
