/*
 * Decides which identification form fills the single fragment container, and finishes
 * identification once a form's server task succeeds. LoginFragment and RegisterFragment call
 * showFragment to switch between each other and call onUserIdentified after their task returns.
 * Both forms use the static helpers isValidEmail, textOf and togglePasswordVisibility, so they
 * check and read fields the same way. The activity holds no state of its own: the user, the
 * vehicles and the current id go to storage before the splash is started.
 */
package com.zenmeren.moviltik.appSections.identification;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.util.Patterns;
import android.widget.EditText;

import com.zenmeren.commons.utils.LogUtils;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.appSections.splash.SplashActivity;
import com.zenmeren.moviltik.custom.baseActivities.MoviltikBaseActivity;
import com.zenmeren.moviltik.databinding.ActivityIdentificationBinding;
import com.zenmeren.moviltik.model.User;
import com.zenmeren.moviltik.model.UserTable;
import com.zenmeren.moviltik.model.UserVehicle;
import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.utils.MoviltikDatabaseUtils;

import java.util.List;

/**
 * Hosts the login and register forms. The byte extra ARG_STARTING_FRAGMENT picks the first one
 * (0 login, 1 register). Once identified, the app restarts at the splash, whose logged path asks
 * for the city, loads the user's data and opens the drawer.
 */
public class IdentificationActivity extends MoviltikBaseActivity {

    public static final String ARG_STARTING_FRAGMENT = "ARG_STARTING_FRAGMENT";
    public static final byte FRAGMENT_LOGIN = 0;
    public static final byte FRAGMENT_REGISTER = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ActivityIdentificationBinding.inflate(getLayoutInflater()).getRoot());
        // Only on a fresh start, because after a recreation the fragment manager restores the
        // shown form, and replacing it would put back the intent's starting form, e.g. login
        // instead of a register form the user switched to.
        if (savedInstanceState == null) {
            showFragment(getIntent().getByteExtra(ARG_STARTING_FRAGMENT, FRAGMENT_LOGIN));
        }
    }

    /**
     * Any byte other than FRAGMENT_REGISTER, including an unknown value, shows the login form;
     * replace drops whichever form was in the container.
     */
    public void showFragment(byte fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.identification_fragment, fragment == FRAGMENT_REGISTER ? new RegisterFragment() : new LoginFragment())
                .commit();
    }

    /**
     * Saves the user with the typed password (LoginUtils sends it with every request), the
     * vehicles and the current user id, then restarts at the splash.
     */
    void onUserIdentified(User user, List<UserVehicle> vehicles, String password) {
        LogUtils.d("User identified: " + user.getOid());
        user.setPassword(password);
        user.save();
        MoviltikDatabaseUtils.overrideVehicles(vehicles);
        UserTable.clearCachedUser();
        // The splash is started only inside the callback, after the id is saved, so it starts with
        // the new user's id stored; NEW_TASK with CLEAR_TASK removes this activity and any earlier
        // screens from the back stack.
        LoginUtils.saveCurrentUserId(user.getOid(), () -> {
            startActivity(new Intent(this, SplashActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
        });
    }

    static boolean isValidEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    static String textOf(EditText input) {
        return input.getText().toString().trim();
    }

    /**
     * Shows or hides the typed password, keeping the cursor at the end.
     */
    static void togglePasswordVisibility(EditText input) {
        // A null transformation shows plain text, so any method other than the password one counts
        // as visible, and the tap hides it.
        boolean hidden = input.getTransformationMethod() instanceof PasswordTransformationMethod;
        input.setTransformationMethod(hidden ? null : PasswordTransformationMethod.getInstance());
        // Setting the selection to the text length, e.g. 8 for an 8-character password, places the
        // cursor after the last character.
        input.setSelection(input.length());
    }
}
