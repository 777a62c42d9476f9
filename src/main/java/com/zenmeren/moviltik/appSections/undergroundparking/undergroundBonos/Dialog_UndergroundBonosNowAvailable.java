/*
 * Full-window notice that underground bonos are now available, shown without dimming the screen
 * behind it and with its own window animation; the understood button simply dismisses it with no
 * result.
 */
package com.zenmeren.moviltik.appSections.undergroundparking.undergroundBonos;

import android.content.Context;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.baseActivities.UpdatedBaseDialog;

import java9.util.Optional;

public class Dialog_UndergroundBonosNowAvailable extends UpdatedBaseDialog<Void, Void> {

    private TextView mButtonUnderstood;

    public Dialog_UndergroundBonosNowAvailable(Context context) {
        super(context, R.style.ThemeDialogFullwindowFix);

        // quitar el oscurecimiento del fondo
        Optional.ofNullable(getWindow()).ifPresent(w -> w.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND));

        // aplicar la animación de la ventana
        Optional.ofNullable(getWindow()).ifPresent(w -> w.getAttributes().windowAnimations = R.style.PauseDialogAnimation);
        // Views are looked up before the button listener is attached to them.
        initComponents();
        initButtons();
    }

    @Override
    public void show() {
        super.show();
        // Sized to match the parent in both directions once shown; nothing happens when there is
        // no window.
        Optional.ofNullable(getWindow()).ifPresent(w -> w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void initButtons() {
        mButtonUnderstood.setOnClickListener(v -> dismiss());
    }

    private void initComponents() {
        mButtonUnderstood = findViewById(R.id.underground_bonos_now_available_button_understood);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_underground_bonos_now_available;
    }

}
