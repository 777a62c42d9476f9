/*
 * Gives ComplaintsFragment a standalone host: the activity inflates its binding, sets up the
 * back-arrow toolbar, adds or reuses the fragment, and formats the toolbar with that fragment's
 * options. As IFragmentController it answers the fragment's requests: going to another section
 * relaunches the drawer activity, clearing removes the fragment, and reloading re-applies the
 * toolbar options.
 */
package com.zenmeren.moviltik.appSections.complaints;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.appDrawer.MoviltikDrawerActivity;
import com.zenmeren.moviltik.custom.baseActivities.DrawerFragment;
import com.zenmeren.moviltik.custom.baseActivities.IFragmentController;
import com.zenmeren.moviltik.custom.baseActivities.MoviltikBaseActivity;
import com.zenmeren.moviltik.databinding.ActivityComplaintsBinding;

/**
 * The complaints screen outside the drawer (opened from the park map's complaints tab): it hosts
 * ComplaintsFragment, whose children share this activity's FragmentManager, and dresses its own
 * toolbar with the fragment's options.
 */
public class ComplaintsActivity extends MoviltikBaseActivity implements IFragmentController {

    private ActivityComplaintsBinding mBinding;
    private DrawerFragment mFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityComplaintsBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // The tab strip of the layout is never used here.
        mBinding.complaintsTabs.setVisibility(View.GONE);

        setSupportActionBar(mBinding.complaintsToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // After the activity is recreated the FragmentManager has already restored the fragment,
        // so it is reused instead of being added a second time.
        mFragment = (DrawerFragment) getSupportFragmentManager().findFragmentById(R.id.complaints_fragment);
        if (mFragment == null) {
            mFragment = ComplaintsFragment.newInstance(this, new Bundle());
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.complaints_fragment, mFragment)
                    .commit();
        } else {
            // A restored fragment is rebuilt by the framework without the factory, so its
            // controller has to be set again here.
            mFragment.setFragmentController(this);
        }
        // Runs for a new and a restored fragment alike, so the toolbar always matches the hosted
        // fragment.
        mFragment.getToolbarOptions().format(this, mBinding.complaintsToolbar, mBinding.complaintsToolbarBackground);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super so the closing animation replaces the default one and slides the
        // screen out to the right.
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
    }

    /**
     * Other sections live in the drawer: it is opened again on the asked one, closing this screen.
     */
    @Override
    public void replaceCurrentFragment(int fragmentId, Bundle arguments, boolean addToStack) {
        // Only the fragment id is passed; the arguments and the back-stack flag are not used.
        // FLAG_ACTIVITY_CLEAR_TOP removes the activities above an existing drawer activity in the
        // task.
        startActivity(new Intent(this, MoviltikDrawerActivity.class)
                .putExtra(MoviltikDrawerActivity.ARGS_DRAWER_FIRST_FRAGMENT, fragmentId)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    @Override
    public void clearDrawing() {
        // commitAllowingStateLoss lets the removal go ahead even when the activity state has
        // already been saved.
        getSupportFragmentManager().beginTransaction().remove(mFragment).commitAllowingStateLoss();
    }

    @Override
    public void reloadToolbar() {
        // The current options are undone before being applied again, so the formatting does not
        // stack on top of the old one.
        mFragment.getToolbarOptions().deFormat(mBinding.complaintsToolbar);
        mFragment.getToolbarOptions().format(this, mBinding.complaintsToolbar, mBinding.complaintsToolbarBackground);
    }
}
