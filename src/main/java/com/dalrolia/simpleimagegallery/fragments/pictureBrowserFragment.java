/*
 * Shows a list of pictures full screen, one per swipeable page, opening at a chosen index.
 * newInstance stores the list and start index directly in fields, and onCreateView wraps them in a
 * black ViewPager. Its adapter creates an ImageView only when the pager asks for a page, decoding
 * the file at reduced size with PicHolder.decode, and removes that view when the pager drops the
 * page.
 */
package com.dalrolia.simpleimagegallery.fragments;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dalrolia.simpleimagegallery.utils.PicHolder;
import com.dalrolia.simpleimagegallery.utils.pictureFacer;

import java.util.ArrayList;

public class pictureBrowserFragment extends Fragment {
    ArrayList<pictureFacer> allImages;
    int position;

    /**
     * The list is held by reference, so changes to the same pictureFacer objects made elsewhere
     * are seen here.
     */
    public static pictureBrowserFragment newInstance(ArrayList<pictureFacer> allImages, int position, Context context) {
        pictureBrowserFragment fragment = new pictureBrowserFragment();
        fragment.allImages = allImages;
        fragment.position = position;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewPager pager = new ViewPager(getContext());
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return allImages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so an identity
                // check is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                // With 1024 as the target, a 3000x4000 photo gets inSampleSize 2 (3000 / 1024).
                image.setImageBitmap(PicHolder.decode(allImages.get(position).getPicturePath(), 1024));
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Set after setAdapter so the pager has pages to move to; position 1 of 3 opens on the
        // second picture.
        pager.setCurrentItem(position);
        return pager;
    }
}
