/*
 * Full-window dialog that lists the user's vehicles assigned for underground parking and returns
 * the ones the user selects. The constructor finds the views, attaches a
 * RecyclerViewAdapter_CarSelector, loads the vehicles from UserVehicleTable and wires the accept
 * button, in that order, because each step uses what the previous one set up. Accepting with
 * nothing selected shows an error and keeps the dialog open; otherwise the dialog dismisses with
 * RESULT_OK and the selected set.
 */
package com.zenmeren.moviltik.appSections.undergroundparking.undergroundBonos;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.baseActivities.UpdatedBaseDialog;
import com.zenmeren.moviltik.model.UserVehicle;
import com.zenmeren.moviltik.model.UserVehicleTable;
import com.zenmeren.moviltik.utils.DialogUtils;
import com.zenmeren.moviltik.utils.I18nUtils;

import java.util.Set;

import java9.util.Optional;

public class Dialog_CarSelector extends UpdatedBaseDialog<Void, Set<UserVehicle>> {

    private TextView mButtonAccept;
    private RecyclerView mListCars;
    private RecyclerViewAdapter_CarSelector mListCarsAdapter;

    /**
     * The order matters: the adapter needs mListCars, and the data load needs the adapter.
     */
    public Dialog_CarSelector(Context context) {
        super(context, R.style.ThemeDialogFullwindowFix);
        initComponents();
        initCarListAdapter();
        initData();
        initButtons();
    }

    private void initButtons() {
        mButtonAccept.setOnClickListener(v -> {
            // The selection is read from the adapter at click time, so it includes every check
            // made since the list was loaded.
            if (mListCarsAdapter.getSelectedVehicles().isEmpty())
                showDialogNoSelectionError();
            else
                dismissWithCode(Activity.RESULT_OK, mListCarsAdapter.getSelectedVehicles());
        });
    }

    private void showDialogNoSelectionError() {
        DialogUtils.showDialog(getContext(), I18nUtils.getTranslatedResource(R.string.TR_SELECCIONE_AL_MENOS_UN_VEHICULO));
    }

    private void initData() {
        mListCarsAdapter.setListCars(UserVehicleTable.getAssignedForUndergroundVehicles());
        mListCarsAdapter.notifyDataSetChanged();
    }

    private void initCarListAdapter() {
        mListCarsAdapter = new RecyclerViewAdapter_CarSelector();
        mListCars.setAdapter(mListCarsAdapter);
        mListCars.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
    }

    private void initComponents() {
        mButtonAccept = findViewById(R.id.dialog_car_selector_button_accept);
        mListCars = findViewById(R.id.dialog_car_selector_recyclerview_cars);
    }

    @Override
    public void show() {
        super.show();
        // Stretches the window to fill the screen in both directions; nothing happens when the
        // dialog has no window.
        Optional.ofNullable(getWindow()).ifPresent(w -> w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_car_selector;
    }
}
