/*
 * Shows the help images as swipeable pages: the full HelpImageTable list is read once in onCreate
 * and handed to an inner PagerAdapter, whose pages are inflated on demand and removed when the
 * pager drops them. The page indicator is tied to the same pager, so it follows the swipes.
 */
package com.zenmeren.moviltik.appSections.about;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.squareup.picasso.Picasso;
import com.zenmeren.moviltik.custom.baseActivities.MoviltikBaseActivity;
import com.zenmeren.moviltik.databinding.ActivityHelpBinding;
import com.zenmeren.moviltik.databinding.LayoutSimpleImageBinding;
import com.zenmeren.moviltik.model.HelpImage;
import com.zenmeren.moviltik.model.HelpImageTable;

import java.util.List;

/**
 * Help pages: one image per HelpImage of the master data, swiped with a page indicator. The cross
 * closes it.
 */
public class HelpActivity extends MoviltikBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHelpBinding binding = ActivityHelpBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The list is read only here, so images added to the table later appear only when the
        // screen is opened again.
        binding.helpViewflow.setAdapter(new HelpImagesAdapter(HelpImageTable.getCurrent().findAll()));
        // Attached after the adapter is set, so the indicator can take the page count from the
        // pager.
        binding.helpIndicator.setViewPager(binding.helpViewflow);
        binding.helpIconCross.setOnClickListener(v -> finish());
    }

    private class HelpImagesAdapter extends PagerAdapter {

        private final List<HelpImage> mImages;

        HelpImagesAdapter(List<HelpImage> images) {
            mImages = images;
        }

        @Override
        public int getCount() {
            return mImages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so a page matches its key
            // only when they are the same object.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            LayoutSimpleImageBinding page = LayoutSimpleImageBinding.inflate(getLayoutInflater(), container, false);
            HelpImage image = mImages.get(position);
            page.imgLayoutSimpleImg.setContentDescription(image.getTitle());
            // A null or empty URL is not loaded, leaving the page without an image but still with
            // its content description.
            if (image.getImage() != null && !image.getImage().isEmpty())
                Picasso.get().load(image.getImage()).fit().centerInside().into(page.imgLayoutSimpleImg);
            container.addView(page.getRoot());
            return page.getRoot();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object is the root view that instantiateItem added, so removing it undoes that
            // step.
            container.removeView((View) object);
        }
    }
}
