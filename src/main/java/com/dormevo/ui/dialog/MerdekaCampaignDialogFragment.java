/*
 * Shows a non-cancelable, untitled dialog with a radio choice. Submit is enabled only while
 * rdMalaysian is the checked option. Pressing it closes the dialog and runs the listener given to
 * centerButton only when that option was chosen. Choosing any other option disables submit and
 * fades out that option's button. The close icon only dismisses.
 */
package com.dormevo.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.DialogFragment;

import com.dormevo.R;
import com.dormevo.utils.AnimationUtils;

public class MerdekaCampaignDialogFragment extends DialogFragment {

    private View.OnClickListener mCenterListener;

    /**
     * Written only by the radio listener and reset to false on every other choice, so the listener
     * can fire only after rdMalaysian is picked.
     */
    private boolean isMalaysia = false;

    /**
     * If this is never set, submit just dismisses the dialog.
     */
    public void centerButton(View.OnClickListener listener) {
        mCenterListener = listener;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dialog_merdeka_campaign, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RadioGroup radioGroup = view.findViewById(R.id.rdGroup);
        Button buttonSubmit = view.findViewById(R.id.btnSubmit);
        RadioButton radioButton = view.findViewById(R.id.rdMalaysian);
        ImageView imgClose = view.findViewById(R.id.imgClose);
        radioGroup.setOnCheckedChangeListener((radioGroup1, i) -> {
            if (i == R.id.rdMalaysian) {
                isMalaysia = radioButton.isChecked();
                buttonSubmit.setEnabled(true);
            } else {
                buttonSubmit.setEnabled(false);
                // Here i is the id of the newly checked button, so fadeOut receives that other
                // option's own view.
                AnimationUtils.fadeOut(view.findViewById(i));
                isMalaysia = false;
            }
        });
        buttonSubmit.setOnClickListener(view1 -> {
            // The dialog is dismissed first, and the listener then receives the submit button as
            // its view.
            dismiss();
            if (mCenterListener != null && isMalaysia) {
                mCenterListener.onClick(view1);
            }
        });
        imgClose.setOnClickListener(view1 -> {
            dismiss();
        });
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // With cancel disabled, back presses and outside touches do nothing, so submit and the
        // close icon are the only ways out.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        if (dialog.getWindow() != null) {
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        return dialog;
    }
}
