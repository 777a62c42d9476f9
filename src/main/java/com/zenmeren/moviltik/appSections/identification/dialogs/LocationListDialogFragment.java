/*
 * Lists every stored city sorted by name. Tapping a row stores that city's id as the user's city,
 * flags the change for CitySelectorFragment and dismisses with RESULT_OK. The constructor order
 * matters: initComponents fills the view fields that initListView then uses. A scroll listener
 * hides the divider above the list while the list is at its top and shows it once scrolled.
 */
package com.zenmeren.moviltik.appSections.identification.dialogs;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.appSections.currentCity.CitySelectorFragment;
import com.zenmeren.moviltik.custom.baseActivities.UpdatedBaseDialog;
import com.zenmeren.moviltik.model.City;
import com.zenmeren.moviltik.model.CityTable;
import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.utils.MetricUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import java9.util.Optional;

public class LocationListDialogFragment extends UpdatedBaseDialog<Void, Void> {

    private ListView mListView;
    private View mListViewTopDivisor;

    public LocationListDialogFragment(Context context) {
        super(context);
        initConfig();
        initComponents();
        initListView();
    }


    private void initConfig() {
        // Not cancelable, so picking a city is the only way to close this dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    private void initListView() {
        // The footer is added before setAdapter, as older ListView versions require. Passing false
        // makes it unselectable, so taps on the spacer do nothing.
        mListView.addFooterView(createListFooter(), null, false);
        mListView.setAdapter(new CityAdapter(getContext(), sort(CityTable.getCurrent().findAll())));
        // The cast turns the method reference into an implementation of the interface's single
        // abstract method, isAtTop.
        mListView.setOnScrollListener((ScrollListenerIsAtTopChecker) this::changeListTopDivisorVisibilityDependingOnScroll);
    }

    private View createListFooter() {
        View footer = new View(getContext());
        footer.setMinimumHeight(MetricUtils.dp(10));
        return footer;
    }

    private void changeListTopDivisorVisibilityDependingOnScroll(boolean isListAtTop) {
        mListViewTopDivisor.setVisibility(isListAtTop ? View.GONE : View.VISIBLE);
    }

    private List<City> sort(ArrayList<City> listToBeOrdered) {
        // Sorts the list in place with case-sensitive String.compareTo, so names must be non-null,
        // and uppercase initials sort before lowercase ones ("Zamora" before "avila").
        Collections.sort(listToBeOrdered, (city1, city2) -> city1.getName().compareTo(city2.getName()));

        return listToBeOrdered;
    }

    private void initComponents() {
        mListViewTopDivisor = findViewById(R.id.city_selector_listview_top_divisor);
        mListView = findViewById(R.id.city_selector_listview);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_fragment_city_selector;
    }

    /**
     * Lets a lambda act as a full OnScrollListener: the state callback does nothing, and each
     * onScroll reports whether the list is at its top.
     */
    @FunctionalInterface
    interface ScrollListenerIsAtTopChecker extends AbsListView.OnScrollListener {
        @Override
        default void onScrollStateChanged(AbsListView view, int scrollState) {

        }

        @Override
        default void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // canScrollVertically(-1) returning false means no content is above, so the top has
            // been reached.
            isAtTop(!view.canScrollVertically(-1));
        }

        void isAtTop(boolean isListAtTop);
    }

    private class CityAdapter extends ArrayAdapter<City> {

        CityAdapter(Context context, List<City> cities) {
            super(context, 0, cities);
        }

        @Override
        public View getView(int index, View convertView, ViewGroup parent) {
            View itemView = Optional.ofNullable(convertView).orElse(
                    LayoutInflater.from(getContext()).inflate(R.layout.item_city_selector, parent, false));

            ImageView imageCityCheck = itemView.findViewById(R.id.item_city_selector_image_check);
            TextView textViewCityName = itemView.findViewById(R.id.item_city_selector_text_city);
            View imageP = itemView.findViewById(R.id.item_city_selector_image_park_machine);
            View imageUG = itemView.findViewById(R.id.item_city_selector_image_p);

            Optional<City> optionalItem = getOptionalItem(index);

            // Listeners are rebound on each bind because row views are recycled. A null item
            // selects -1L, the same value DialogFragmentCitySelector treats as no stored city.
            itemView.setOnClickListener(view -> selectCity(optionalItem.map(City::getOid).orElse(-1L)));
            itemView.setPadding(MetricUtils.dp(20), MetricUtils.dp(15), MetricUtils.dp(20), MetricUtils.dp(10));

            textViewCityName.setText(optionalItem.map(City::getName).orElse("---"));
            textViewCityName.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.grey_58595A));

            imageCityCheck.setVisibility(View.GONE);

            // Shown only when getActiveUnderground is true; false or a null value leaves the view
            // GONE.
            imageUG.setVisibility(optionalItem.map(City::getActiveUnderground)
                    .filter(isThereUG -> isThereUG)
                    .map(result -> View.VISIBLE)
                    .orElse(View.GONE));

            imageP.setVisibility(optionalItem.map(City::getActive)
                    .filter(isChecked -> isChecked)
                    .map(result -> View.VISIBLE)
                    .orElse(View.GONE));

            return itemView;
        }

        private void selectCity(Long cityId) {
            // The change flag and id are set before dismissing, so code that reacts to RESULT_OK
            // already sees the new city.
            CitySelectorFragment.setCityChanged(true);
            LoginUtils.setUserCityId(cityId);
            notifyDataSetChanged();
            dismissWithCode(Activity.RESULT_OK);
        }

        private Optional<City> getOptionalItem(int position) {
            // Null items are rendered with "---" as the name.
            return Optional.ofNullable(getItem(position));
        }
    }
}
