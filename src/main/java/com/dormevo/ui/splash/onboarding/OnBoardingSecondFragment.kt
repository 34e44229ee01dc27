/*
 * Provides the last onboarding page, offering sign-up, login, or continuing as a guest. All three
 * click handlers hand a view and an optional target fragment to the shared viewAction lambda. The
 * lambda compares that view against the host SplashActivity's btnSignUp and btnLogin. A match
 * makes the activity show the given fragment through redirectFragment. Any other view opens
 * HomeActivity and finishes the splash activity.
 */
package com.dormevo.ui.splash.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dormevo.BaseFragment
import com.dormevo.R
import com.dormevo.databinding.FragmentOnboadingSecondBinding
import com.dormevo.extension.safeClick
import com.dormevo.ui.login.LoginFragment
import com.dormevo.ui.main_tabbar.HomeActivity
import com.dormevo.ui.signup.SignUpFragment
import com.dormevo.ui.splash.SplashActivity
import com.dormevo.utils.button.PrimaryButton

open class OnBoardingSecondFragment : BaseFragment<FragmentOnboadingSecondBinding>() {
    companion object {

        val TAG: String = OnBoardingSecondFragment::class.java.simpleName

        fun newInstance(): OnBoardingSecondFragment {
            return OnBoardingSecondFragment()
        }
    }

    /**
     * Routing is decided by view identity, not by the fragment argument. A null view is ignored,
     * and the fragment value is unused on the guest path.
     */
    private val viewAction: (View?, Fragment?) -> Unit =
        { view,
          fragment ->
            if (view != null) {
                // requireActivity throws if the fragment is detached when a click arrives, rather
                // than returning null.
                if (requireActivity() is SplashActivity) {
                    val activity = requireActivity() as SplashActivity
                    // Activity.findViewById searches the whole window hierarchy, including this
                    // fragment's attached layout. So each button reference here is the same
                    // instance the click handlers pass in.
                    if (view == activity.findViewById<PrimaryButton>(R.id.btnSignUp)
                        || view == activity.findViewById<PrimaryButton>(R.id.btnLogin)
                    ) {
                        activity.redirectFragment(fragment)

                    } else {
                        // Reached for the guest label, since it matches neither button. Finishing
                        // the splash activity removes it from the back stack.
                        activity.startActivity(HomeActivity.newInstance(requireContext()))
                        activity.finish()
                    }

                }
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOnboadingSecondBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initListener() {
        super.initListener()

        // Each handler re-fetches its own button instead of using the onClick view parameter. The
        // identity check in viewAction depends on that exact instance.
        requireView().findViewById<PrimaryButton>(R.id.btnSignUp).listener = object : PrimaryButton.OnPrimaryButtonListener {
            override fun onClick(view: View) {
                viewAction.invoke(
                    requireView().findViewById<PrimaryButton>(R.id.btnSignUp),
                    SignUpFragment.newInstance(null, null, true, "")
                )
            }

        }

        requireView().findViewById<PrimaryButton>(R.id.btnLogin).listener = object : PrimaryButton.OnPrimaryButtonListener {
            override fun onClick(view: View) {
                viewAction.invoke(
                    requireView().findViewById<PrimaryButton>(R.id.btnLogin),
                    LoginFragment.newInstance("")
                )
            }
        }

        // Passing a null fragment sends this label down the HomeActivity branch of viewAction.
        requireView().findViewById<TextView>(R.id.tvContinueAsGuest).safeClick {
            viewAction.invoke(
                requireView().findViewById<TextView>(R.id.tvContinueAsGuest),
                null
            )
        }

    }
}
