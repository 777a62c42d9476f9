/*
 * Supplies the pages of a view pager, one fragment per active parking ticket. The fragments sit in
 * a SparseArray keyed by the ticket id narrowed to int, so page order follows ascending id. A
 * main-thread Handler posts a runnable that passes a tick to every Fragment_ActiveTicket page and
 * then posts itself again a second later while a flag allows it. Lifecycle callbacks on the second
 * FragmentManager given to the constructor set and clear that flag: a fragment start restarts the
 * loop, and a fragment pause lets it lapse after its next run. getItemPosition compares stored
 * fragments by identity, so replaced pages get rebuilt.
 */
package com.zenmeren.moviltik.appSections.park.activeParking;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zenmeren.moviltik.custom.baseActivities.MoviltikBaseFragment;
import com.zenmeren.moviltik.model.BaseUserParkTicket;
import com.zenmeren.moviltik.model.UserParkTicket;
import com.zenmeren.moviltik.utils.LambdaUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

import java9.util.Optional;

public class Adapter_ActiveTickets extends FragmentStatePagerAdapter {

    /**
     * Keys are ticket ids as int and SparseArray keeps them sorted, so a key's index is its pager
     * position: adding ids 7 then 3 gives keys [3, 7], with ticket 3 at position 0.
     */
    private SparseArray<Fragment> mSparseArrayFragments;
    private Runnable mTimerRunnable;
    private Handler mTimerHandler;
    /**
     * Read by reScheduleTimerTask after each tick; clearing it ends the loop once the run already
     * posted has executed.
     */
    private boolean mTimerShouldContinueRunning;
    private FragmentManager.FragmentLifecycleCallbacks mFragmentManagerLifecycleCallbacks;
    private final FragmentManager mFragmentManager;

    /**
     * fm backs the pager pages, while fragmentManager is the manager whose fragment lifecycle
     * drives the tick loop.
     */
    public Adapter_ActiveTickets(FragmentManager fm, FragmentManager fragmentManager) {
        super(fm);

        mFragmentManager = fragmentManager;

        initialize();
    }

    private void initialize() {
        initializeSparseArrayOfFragments();
        initializeTimer();
    }

    @Override
    public int getItemPosition(Object object) {
        // Returns the page's index only while the array still holds this exact fragment under its
        // ticket id. A page that was removed, or replaced for example by setItemAsExpired, gets
        // POSITION_NONE, so notifyDataSetChanged makes the pager drop and recreate it.
        return Optional.of(object)
                .filter(Fragment_ActiveTicket.class::isInstance)
                .map(Fragment_ActiveTicket.class::cast)
                .map(Fragment_ActiveTicket::getTicketId)
                .map(Long::intValue)
                .filter(integer -> Optional.ofNullable(mSparseArrayFragments.get(integer))
                                              .map(fragment -> fragment.equals(object))
                                              .orElse(false))
                .map(mSparseArrayFragments::indexOfKey)
                .filter(integer -> integer != -1)
                .orElse(POSITION_NONE);
    }

    /**
     * The runnable and handler must exist before the callbacks that post them are registered.
     */
    private void initializeTimer() {
        createTimerTask();
        createLifeCycleCallbacks();
        attachTimerTaskToFragmentLifeCycle();
    }

    private void createLifeCycleCallbacks() {
        mFragmentManagerLifecycleCallbacks = new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentResumed(@NonNull FragmentManager fm, @NonNull Fragment f) {}

            @Override
            public void onFragmentStarted(@NonNull FragmentManager fm, @NonNull Fragment f) {
                // Any fragment of the watched manager reaching started restarts the loop.
                tryToStartTimer();
            }

            @Override
            public void onFragmentPaused(@NonNull FragmentManager fm, @NonNull Fragment f) {
                tryToStopTimer();
            }

            @Override
            public void onFragmentDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
                // Unregisters as soon as any fragment of that manager is destroyed; after that,
                // starts and pauses no longer change the flag.
                fm.unregisterFragmentLifecycleCallbacks(this);
            }
        };
    }

    private void attachTimerTaskToFragmentLifeCycle() {
        // false limits the reports to fragments held directly by this manager, not their child
        // fragments.
        mFragmentManager.registerFragmentLifecycleCallbacks(mFragmentManagerLifecycleCallbacks, false);
    }

    private void createTimerTask() {
        // Each run pushes a tick to the pages and schedules the next one, which gives a
        // once-per-second loop on the main thread.
        mTimerRunnable = LambdaUtils.combine(this::notifyTick, this::reScheduleTimerTask);
        mTimerHandler = new Handler(Looper.getMainLooper());
    }

    private void reScheduleTimerTask() {
        if(mTimerShouldContinueRunning) {
            mTimerHandler.postDelayed(mTimerRunnable, TimeUnit.SECONDS.toMillis(1));
        }
    }

    private void initializeSparseArrayOfFragments() {
        mSparseArrayFragments = new SparseArray<>();
    }

    @Override
    public Fragment getItem(int position) {
        // position is an index into the sorted keys, not a ticket id.
        return mSparseArrayFragments.valueAt(position);
    }

    private void tryToStopTimer() {
        mTimerShouldContinueRunning = false;
    }

    private void tryToStartTimer() {
        mTimerShouldContinueRunning = true;

        // Removing pending runs first keeps a single loop alive when several fragments start in a
        // row; the post then ticks at once.
        mTimerHandler.removeCallbacks(mTimerRunnable);
        mTimerHandler.post(mTimerRunnable);
    }

    private void notifyTick() {
        for (int x = 0; x < mSparseArrayFragments.size(); x++) {
            Optional.of(mSparseArrayFragments.valueAt(x))
                    .filter(Fragment_ActiveTicket.class::isInstance)
                    .map(Fragment_ActiveTicket.class::cast)
                    .ifPresent(Fragment_ActiveTicket::notifyTick);
        }
    }

    public void addItem(UserParkTicket ticket) {
        // A null ticket or null id adds nothing. append is quick for a key above all existing ones
        // and otherwise inserts in order; an id already present has its fragment replaced.
        Optional.ofNullable(ticket)
                .map(BaseUserParkTicket::getOid)
                .map(Long::intValue)
                .ifPresent(integer -> mSparseArrayFragments.append(integer, Fragment_ActiveTicket.newInstance(ticket)));
    }

    public void removeItem(int position) {
        // Positions out of range are ignored.
        if(position < mSparseArrayFragments.size() && position >= 0) {
            mSparseArrayFragments.removeAt(position);
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);

    }

    public void removeItem(UserParkTicket ticket) {
        Optional.ofNullable(ticket)
                .map(BaseUserParkTicket::getOid)
                .map(Long::intValue)
                .ifPresent(mSparseArrayFragments::remove);
    }

    @Override
    public int getCount() {
        return mSparseArrayFragments.size();
    }

    public void setData(List<UserParkTicket> currentTickets) {
        for (UserParkTicket ticket : currentTickets) {
            addItem(ticket);
        }
    }

    public void setItemAsExpired(final UserParkTicket ticket) {
        // Keeps the position and swaps the page under the ticket's key for an expired-ticket
        // fragment. indexOfKey is negative for an unknown id, and such tickets are skipped.
        Optional.ofNullable(ticket)
                .map(BaseUserParkTicket::getOid)
                .map(Long::intValue)
                .map(mSparseArrayFragments::indexOfKey)
                .filter(integer -> integer >= 0)
                .ifPresent(integer -> mSparseArrayFragments.setValueAt(integer, Fragment_ActiveTicketExpired.newInstance(ticket)));
    }

    public void animateItemFromLeft(final int position) {
        // valueAt needs a valid index; the view is animated only when the page is a
        // MoviltikBaseFragment and getRootView returns non-null.
        Optional.of(position)
                .map(mSparseArrayFragments::valueAt)
                .filter(MoviltikBaseFragment.class::isInstance)
                .map(MoviltikBaseFragment.class::cast)
                .map(MoviltikBaseFragment::getRootView)
                .ifPresent(this::animateFromLeft);
    }

    private void animateFromLeft(View rootView) {
        // Starts one full view width to the left, then slides back to its resting place over 500
        // ms.
        rootView.setTranslationX(-rootView.getWidth());
        rootView.animate().translationX(0).setDuration(500).start();
    }

    public void animateItemFromRight(final int position) {
        Optional.of(position)
                .map(mSparseArrayFragments::valueAt)
                .filter(MoviltikBaseFragment.class::isInstance)
                .map(MoviltikBaseFragment.class::cast)
                .map(MoviltikBaseFragment::getRootView)
                .ifPresent(this::animateFromRight);
    }

    private void animateFromRight(View rootView) {
        // Mirror of animateFromLeft, starting one view width to the right.
        rootView.setTranslationX(rootView.getWidth());
        rootView.animate().translationX(0).setDuration(500).start();
    }

    public Integer getPositionFromId(Integer id) {
        // indexOfKey is negative for an unknown id; only indexes above zero are returned, and
        // anything else gives null.
        return Optional.of(mSparseArrayFragments.indexOfKey(id))
                .filter(integer -> integer > 0)
                .orElse(null);
    }
}
