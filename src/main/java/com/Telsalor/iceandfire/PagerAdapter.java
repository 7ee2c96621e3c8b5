/*
 * Supplies a ViewPager with one page per URL in the list it is given. Each page is a new
 * ImageView, centre-cropped over a placeholder colour, that Glide fills; it is added to the
 * container and returned as the page's key. Pages are never reused: destroyItem removes whatever
 * view the pager hands back, and isViewFromObject can compare by identity because the key and the
 * view are the same object.
 */
package com.Telsalor.iceandfire;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * One full-screen page per wallpaper URL.
 */
public class PagerAdapter extends androidx.viewpager.widget.PagerAdapter {
    private final Context mContext;
    private final ArrayList<String> allImageList;

    public PagerAdapter(Context context, ArrayList<String> allImageList) {
        this.mContext = context;
        this.allImageList = allImageList;
    }

    @Override
    public int getCount() {
        return allImageList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The background colour shows through until Glide sets the image.
        imageView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.placeholder));
        Glide.with(mContext).load(allImageList.get(position)).into(imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
