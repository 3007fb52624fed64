/*
 * For each position, inflates view_pager_item and sets images[position] on its bannerImage.
 * instantiateItem adds the page to the container and destroyItem removes it. The page view itself
 * is the key object, which is why isViewFromObject compares identity.
 */
package com.app.okflip.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.app.okflip.R;

/**
 * Banner pager: one page per drawable, in the order given.
 */
public class ViewPagerAdapter extends PagerAdapter {
    private Context context;
    /**
     * Stored by reference, not copied; its length is the page count, so an empty array yields no
     * pages.
     */
    private int[] images;

    public ViewPagerAdapter(Context context, int[] images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View page = LayoutInflater.from(context).inflate(R.layout.view_pager_item, container, false);
        ImageView bannerImage = page.findViewById(R.id.bannerImage);
        bannerImage.setImageResource(images[position]);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
