/*
 * Full-window dialog that pages through the underground help images in a ViewPager with a page
 * indicator. When the view is created, all HelpImageUndergroundParking rows are read once and a
 * fixed closing page is added after them. The activate button starts Activity_AssignedVehicles
 * from the parent fragment when there is one, so that fragment gets the result under
 * REQ_CODE_ASSIGN_VEHICLES. The button then dismisses the dialog.
 */
package com.zenmeren.moviltik.appSections.undergroundparking.undergroundInstructions;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;

import com.squareup.picasso.Picasso;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.appSections.undergroundparking.FragmentDrawer_UndergroundParking;
import com.zenmeren.moviltik.appSections.undergroundparking.assignedVehicles.Activity_AssignedVehicles;
import com.zenmeren.moviltik.databinding.DialogUndergroundInstructionsBinding;
import com.zenmeren.moviltik.databinding.DialogUndergroundInstructionsFinishedBinding;
import com.zenmeren.moviltik.databinding.LayoutSimpleImageBinding;
import com.zenmeren.moviltik.model.HelpImageUndergroundParking;
import com.zenmeren.moviltik.model.HelpImageUndergroundParkingTable;

import java.util.List;

/**
 * First-visit instructions of the underground section: one page per underground help image of the
 * master data, then a closing page. Activate opens the assigned vehicles for the parent section's
 * result and closes the instructions.
 */
public class Dialog_UndergroundInstructions extends DialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before the dialog is built, which is why it is done in onCreate.
        setStyle(STYLE_NO_TITLE, R.style.ThemeDialogFullwindowFix);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DialogUndergroundInstructionsBinding binding = DialogUndergroundInstructionsBinding.inflate(inflater, container, false);
        // The table is read once here. Images added to it later only appear when the view is
        // created again.
        binding.undergroundInstructionsViewpager.setAdapter(new InstructionsAdapter(HelpImageUndergroundParkingTable.getCurrent().findAll()));
        binding.undergroundInstructionsViewpagerIndicator.attachToViewPager(binding.undergroundInstructionsViewpager);
        binding.undergroundInstructionsButtonActivate.setOnClickListener(v -> {
            // Falls back to this dialog when there is no parent fragment, so
            // startActivityForResult is never called on null.
            Fragment parent = getParentFragment() != null ? getParentFragment() : this;
            parent.startActivityForResult(new Intent(getContext(), Activity_AssignedVehicles.class), FragmentDrawer_UndergroundParking.REQ_CODE_ASSIGN_VEHICLES);
            // Dismissed after the activity is started, so the request is already sent when the
            // dialog goes away.
            dismiss();
        });
        return binding.getRoot();
    }

    /**
     * A non-static inner class, so instantiateItem can use the dialog's getLayoutInflater.
     */
    private class InstructionsAdapter extends PagerAdapter {

        private final List<HelpImageUndergroundParking> mImages;

        InstructionsAdapter(List<HelpImageUndergroundParking> images) {
            mImages = images;
        }

        /**
         * The help images plus the closing page.
         */
        @Override
        public int getCount() {
            return mImages.size() + 1;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so identity is enough to
            // match them.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page;
            // The position just past the last image is the closing page. With 3 images, positions
            // 0 to 2 show images and position 3 shows the closing page.
            if (position == mImages.size()) {
                // Inflated without attaching, because the view is added to the container once,
                // below.
                page = DialogUndergroundInstructionsFinishedBinding.inflate(getLayoutInflater(), container, false).getRoot();
            } else {
                LayoutSimpleImageBinding imagePage = LayoutSimpleImageBinding.inflate(getLayoutInflater(), container, false);
                HelpImageUndergroundParking image = mImages.get(position);
                // The description comes from the title and is set even when no image loads.
                imagePage.imgLayoutSimpleImg.setContentDescription(image.getTitle());
                // With a null or empty URL no load is started, and the image view keeps its layout
                // default.
                if (image.getImage() != null && !image.getImage().isEmpty())
                    Picasso.get().load(image.getImage()).fit().centerInside().into(imagePage.imgLayoutSimpleImg);
                page = imagePage.getRoot();
            }
            // PagerAdapter requires instantiateItem to add the page to the container itself.
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view that instantiateItem added and returned.
            container.removeView((View) object);
        }
    }
}
