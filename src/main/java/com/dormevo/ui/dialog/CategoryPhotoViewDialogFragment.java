/*
 * Shows a full-screen, untitled dialog that pages through a list of photo strings with a
 * ViewPager, starting at a chosen index. Callers pass the index and list through photoChoose
 * before the view is created. The arrows, swipes and pagination label all share the posChoose
 * field. Arrow taps only move the pager, and the page-change listener then brings posChoose, arrow
 * visibility and the label in line with the visible page.
 */
package com.dormevo.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.dormevo.R;
import com.dormevo.ui.childrenzone.PhotoViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class CategoryPhotoViewDialogFragment extends DialogFragment {

    /**
     * Zero-based index of the photo on screen, kept equal to the pager's item by onPageSelected.
     */
    private int posChoose;
    private List<String> photoList = new ArrayList<>();

    /**
     * Call this before the view is created, because the adapter and first page are built from
     * these values only in onViewCreated. The list reference is stored as given.
     */
    public void photoChoose(int posChoose, List<String> strings) {
        this.posChoose = posChoose;
        this.photoList = strings;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_fragment_category_photo_view, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImageView imgClose = view.findViewById(R.id.imgClose);
        ViewPager viewPager = view.findViewById(R.id.viewPagerCategory);
        ImageView imgPreview = view.findViewById(R.id.imgPreview);
        ImageView imgNext = view.findViewById(R.id.imgNext);
        TextView idPagination = view.findViewById(R.id.idPagination);
        PhotoViewAdapter adapter = new PhotoViewAdapter(requireContext(), photoList);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(posChoose);
        // The label shows a one-based position: with posChoose 2 and five photos it receives 3 and
        // 5.
        idPagination.setText(requireContext().getString(R.string.text_category_photo_pagination, posChoose + 1, photoList.size()));
        // The arrows hide at the ends. With three photos, index 0 hides previous and index 2 hides
        // next, and a single photo hides both.
        imgPreview.setVisibility(posChoose == 0 ? View.GONE : View.VISIBLE);
        imgNext.setVisibility(posChoose == (photoList.size() - 1) ? View.GONE : View.VISIBLE);
        imgClose.setOnClickListener(view1 -> {
            dismiss();
        });
        imgNext.setOnClickListener(view1 -> {
            // The bound keeps the index inside the list. Moving the pager fires onPageSelected,
            // which refreshes the arrows and the label.
            if (posChoose < (photoList.size() - 1)) {
                posChoose++;
                viewPager.setCurrentItem(posChoose);
            }
        });
        imgPreview.setOnClickListener(view1 -> {
            if (posChoose > 0) {
                posChoose--;
                viewPager.setCurrentItem(posChoose);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Swipes and arrow taps both end here, so this is the one place that refreshes the
                // arrows and the label for the new page.
                posChoose = i;
                imgPreview.setVisibility(posChoose == 0 ? View.GONE : View.VISIBLE);
                imgNext.setVisibility(posChoose == (photoList.size() - 1) ? View.GONE : View.VISIBLE);
                idPagination.setText(requireContext().getString(R.string.text_category_photo_pagination, posChoose + 1, photoList.size()));
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window exists by onStart, and setting both dimensions to MATCH_PARENT makes the
        // dialog fill the screen.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Outside touches don't close it, but back still can, since the dialog stays cancelable.
        dialog.setCanceledOnTouchOutside(false);
        if (dialog.getWindow() != null) {
            // The window feature must be requested before content is set, which is why this
            // happens in onCreateDialog rather than in onCreateView.
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        return dialog;
    }

}
