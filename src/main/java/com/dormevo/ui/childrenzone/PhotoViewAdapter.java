/*
 * Pages through a list of image strings in a ViewPager, loading each into a square ImageView with
 * Glide. Each page's inflated view is also the key object returned from instantiateItem. That is
 * why isViewFromObject compares by identity and why destroyItem removes that same object from the
 * container.
 */
package com.dormevo.ui.childrenzone;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.dormevo.R;
import com.dormevo.utils.ScreenUtils;

import java.util.List;

public class PhotoViewAdapter extends PagerAdapter {
    private Context context;
    private LayoutInflater mLayoutInflater;
    private List<String> photoList;

    public PhotoViewAdapter(Context context, List<String> photoList) {
        this.context = context;
        this.photoList = photoList;
        this.mLayoutInflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // A null list yields zero pages, so instantiateItem never indexes into it.
        return photoList != null ? photoList.size() : 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull final ViewGroup container, int position) {
        final View itemView = mLayoutInflater.inflate(
                R.layout.item_category_photo_view,
                container,
                false
        );

        final ImageView imgPhoto = itemView
                .findViewById(R.id.imgCategoryPhoto);

        // The side length is the screen width minus dp_40 on each side. For example, a 1080 px
        // screen with dp_40 at 120 px gives 1080 - 240 = 840 px for both width and height.
        int width = (int) (ScreenUtils.getWidthScreen(context) - (context.getResources()
                .getDimension(R.dimen.dp_40) * 2));
        imgPhoto.getLayoutParams().width = width;
        imgPhoto.getLayoutParams().height = width;
        imgPhoto.requestLayout();

        String item = photoList.get(position);
        Glide.with(context).load(item).into(imgPhoto);

        container.addView(itemView);

        return itemView;
    }

    /**
     * The cast assumes this adapter is only set on a ViewPager.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
        ((ViewPager) container).removeView((View) object);
    }
}
