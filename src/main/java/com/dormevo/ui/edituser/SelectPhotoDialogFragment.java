/*
 * Builds a list dialog from the select_photo array and maps taps by position: 0 picks the camera,
 * 1 picks the library, 2 dismisses. The listener must be set before a tap at position 0 or 1,
 * because those call it directly.
 */
package com.dormevo.ui.edituser;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.dormevo.R;

public class SelectPhotoDialogFragment extends DialogFragment {

    private OnSelectPhotoDialogListener mOnSelectPhotoDialogListener;

    public void setOnSelectPhotoDialogListener(OnSelectPhotoDialogListener listener) {
        mOnSelectPhotoDialogListener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        DialogInterface.OnClickListener dialogClickListener = (dialogInterface, i) -> {
            if (i == 0) {
                mOnSelectPhotoDialogListener.onSelectCamera();
            } else if (i == 1) {
                mOnSelectPhotoDialogListener.onSelectLibrary();
            } else if (i == 2) {
                dismiss();
            }
        };

        return new AlertDialog.Builder(requireActivity())
                .setItems(R.array.select_photo, dialogClickListener)
                .create();
    }

    /**
     * Implemented by the host to learn which photo source was chosen.
     */
    public interface OnSelectPhotoDialogListener {
        void onSelectCamera();

        void onSelectLibrary();
    }
}
