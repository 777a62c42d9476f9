/*
 * Profile contact screen that fills name, last name, DNI, phone and email fields from the stored
 * user record, checks edits and sends them to the update service, then copies the server's answer
 * into the local user row. Account deletion runs only after the user confirms it. It then starts
 * four separate lookups: parking tickets, underground tickets, active charges and complaints. Each
 * lookup stores a filtered list in a field, and each completion re-runs a gate that acts only once
 * all four fields are non-null. The account is deleted only when all four lists are empty. The
 * listener and the caller activity are set through chained setters.
 */
package com.zenmeren.moviltik.appSections.profile;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.tracker.TrackerManager;
import com.zenmeren.commons.utils.LogUtils;
import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.appSections.splash.SplashActivity;
import com.zenmeren.moviltik.custom.baseActivities.MoviltikBaseFragment;
import com.zenmeren.moviltik.custom.views.NotBuggedEditText;
import com.zenmeren.moviltik.model.Charge;
import com.zenmeren.moviltik.model.User;
import com.zenmeren.moviltik.model.UserComplaint;
import com.zenmeren.moviltik.model.UserParkTicket;
import com.zenmeren.moviltik.model.UserTable;
import com.zenmeren.moviltik.model.UserUndergroundParkingTicket;
import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.utils.DialogUtils;
import com.zenmeren.moviltik.utils.FontUtils;
import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.webservices.newAsTasks.account.TaskDeleteAccount;
import com.zenmeren.moviltik.webservices.newAsTasks.complaints.TaskGetUserComplaints;
import com.zenmeren.moviltik.webservices.newAsTasks.tickets.TaskGetUserTickets;
import com.zenmeren.moviltik.webservices.newAsTasks.undergroundParkings.TaskGetUndergroundParkingTickets;
import com.zenmeren.moviltik.webservices.newAsTasks.vehiclesElectric.charge.TaskRetrieveCharges;
import com.zenmeren.moviltik.webservices.oldAsServices.user.update.IUpdateUserListener;
import com.zenmeren.moviltik.webservices.oldAsServices.user.update.UserUpdateRequest;
import com.zenmeren.moviltik.webservices.oldAsServices.user.update.UserUpdateResponse;
import com.zenmeren.moviltik.webservices.oldAsServices.user.update.UserUpdateService;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Implementing IUpdateUserListener is how the save result comes back, through
 * onUpdateUserFinished.
 */
public class ContactFragment extends MoviltikBaseFragment implements IUpdateUserListener {

    private View mParent;
    private TextView mButtonDeleteAccount, mButtonSave;
    private NotBuggedEditText mInputName, mTv_lastName, mTv_dni, mInputNumber, mInputEmail;
    /**
     * Rebuilt by checkEmptyFields on every save attempt; any text in it means the save is refused.
     */
    private StringBuilder mErrors;
    /**
     * Must be set before a save succeeds, because onUpdateUserFinished calls it directly.
     */
    private IProfileUpdateListener mProfileUpdateListener;
    /**
     * For these four lists, null means that lookup has not answered yet, and a list means it has
     * answered and holds only the items that block deletion.
     */
    private List<UserParkTicket> mUserTickets = null;
    private List<UserUndergroundParkingTicket> mUserUnderTickets = null;
    private List<Charge> mCharges = null;
    private List<UserComplaint> mUserComplaints = null;
    /**
     * When set, a successful deletion starts the splash screen from this activity and finishes it;
     * when null, the screen falls back to onBackPressed.
     */
    private Activity mCallerActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mParent = inflater.inflate(R.layout.fragment_contact, container, false);
        // initComponents must run first, since every later init step uses the views it binds.
        initComponents(mParent);
        initFonts();
        initTranslations();
        initData();
        initButtons();
        fixAndroidBugs();
        return mParent;
    }

    private void fixAndroidBugs() {
        // Any editor action on the phone field hides the keyboard, but only DONE clears focus;
        // returning false keeps the default action handling.
        mInputNumber.setOnEditorActionListener((view, actionId, event) -> {
            if(actionId == EditorInfo.IME_ACTION_DONE) {
                mInputNumber.clearFocus();
            }

            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mInputNumber.getWindowToken(), 0);

            return false;
        });
    }

    private void initButtons() {
        mButtonDeleteAccount.setOnClickListener(view -> {
            DialogWarningIrreversibleAction dialog = new DialogWarningIrreversibleAction(requireContext());
            // Deletion starts only from the positive button; dismissing the dialog any other way
            // does nothing.
            dialog.onResult(DialogInterface.BUTTON_POSITIVE, () -> {
                    // Starts the asynchronous lookups only; the tracking event below is sent at
                    // once, whatever the final outcome.
                    checkForUserPendingTickets();
                    TrackerManager.getInstance().trackEvent(
                            "PROFILE",
                            "PROFILE_REMOVE_USER",
                            ""
                    );

            }).show();

        });

        mButtonSave.setOnClickListener(view -> {
            // Tracked even when validation rejects the input.
            tryToSaveEditedUserData();
            TrackerManager
                    .getInstance()
                    .trackEvent(
                            "PROFILE",
                            "PROFILE_CONTACT_SAVE",
                            ""
                    );
        });

    }

    private void checkIfCanDeleteUserAccount() {

        // Each of the four lookup callbacks calls this, so the gate stays shut while any field is
        // null, and the last lookup to answer makes the decision.
        if (this.mUserTickets != null && this.mUserUnderTickets != null
                && this.mCharges != null && this.mUserComplaints != null) {
            // Example: tickets [], underground [], charges [one CHARGING], complaints [] leads to
            // the warning dialog, and no delete request is sent.
            if (mUserTickets.isEmpty() && mUserUnderTickets.isEmpty() &&
                    mCharges.isEmpty() && mUserComplaints.isEmpty()) {
                LogUtils.d("Trying to delete user account...");
                tryToDeleteUserAccount();
            } else {
                // The loading dialog from checkForUserPendingTickets is closed here on the
                // blocking path, or in tryToDeleteUserAccount otherwise.
                dismissLoadingDialog();
                LogUtils.d("user has pending tickets...");
                DialogUtils.showDialog(requireContext(), I18nUtils.getTranslatedResource(R.string.TR_AVISO_USUARIO_CON_TICKETS_O_DENUNCIAS));
            }
        } else {
            LogUtils.d("tickets not available yet");
        }
    }

    private void tryToDeleteUserAccount() {
        new TaskDeleteAccount().onSuccess(success -> {
            // Closed first on every outcome, so the spinner never outlives the request.
            dismissLoadingDialog();
            if(success) {
                // Logging out happens before navigation, so the splash screen starts without a
                // session.
                LoginUtils.logOut();
                if(mCallerActivity != null) {
                    startActivity(new Intent(mCallerActivity, SplashActivity.class));
                    mCallerActivity.finish();
                }
                else {
                    onBackPressed();
                }
            }
            else {
                // A completed request that reports false shows the same error as a failed request.
                DialogUtils.showDialog(
                        requireContext(),
                        I18nUtils.getTranslatedResource(R.string.TR_REMOVE_USER_WS_ERROR)
                );
            }
        })
                .onFail(error -> {
                    dismissLoadingDialog();
                    LogUtils.d("TaskDeleteAccount error: " + error);
                    DialogUtils.showDialog(
                            requireContext(),
                            I18nUtils.getTranslatedResource(R.string.TR_REMOVE_USER_WS_ERROR)
                    );
                })
                .execute();
    }

    private void checkForUserPendingTickets() {
        // Clearing all four fields stops lists from an earlier attempt from opening the gate
        // before the new answers arrive.
        showLoadingDialog();
        this.mUserTickets = null;
        this.mUserUnderTickets = null;
        this.mCharges = null;
        this.mUserComplaints = null;

        // Get user tickets to check if user tickets are all paid
        new TaskGetUserTickets()
                .onSuccess(userParkTickets -> {
                    // Started as an empty list, so a successful but empty answer counts as
                    // "answered, nothing blocking".
                    this.mUserTickets = new ArrayList<>();
                    if (!userParkTickets.isEmpty()) {
                        for (UserParkTicket ticket : userParkTickets) {
                            // A ticket is skipped only if it has ended and is paid, has no price,
                            // or has a price that is not above zero. Open tickets (no end time)
                            // always block. Example: ended, price 2.5, no payment date gives a
                            // kept ticket, so deletion is blocked.
                            if (ticket.getEndTime() != null && (ticket.getPaymentDate() != null || ticket.getPrice() == null || !(ticket.getPrice() > 0))) {
                                continue;
                            }
                            mUserTickets.add(ticket);
                        }
                    }
                    checkIfCanDeleteUserAccount();
                })
                .onFail(error -> {
                    LogUtils.d("TaskGetUserTickets error: " + error);
                    // A failed lookup is treated as an empty list, so it does not block deletion.
                    this.mUserTickets = new ArrayList<>();
                    checkIfCanDeleteUserAccount();
                })
                .execute();



        new TaskGetUndergroundParkingTickets(false)
                .onSuccess(userUndergroundParkingTickets -> {
                    this.mUserUnderTickets = new ArrayList<>();
                    if (!userUndergroundParkingTickets.isEmpty()) {
                        for (UserUndergroundParkingTicket ticket : userUndergroundParkingTickets) {
                            // Same rule as for street parking tickets.
                            if (ticket.getEndTime() != null && (ticket.getPaymentDate() != null || ticket.getPrice() == null || !(ticket.getPrice() > 0))) {
                                continue;
                            }
                            mUserUnderTickets.add(ticket);
                        }
                    }
                    checkIfCanDeleteUserAccount();
                })
                .onFail(error -> {
                    LogUtils.d("TaskGetUndergroundParkingTickets error: " + error);
                    this.mUserUnderTickets = new ArrayList<>();
                    checkIfCanDeleteUserAccount();
                })
                .execute();

        // get user charges for check if user has pending charges
        new TaskRetrieveCharges(Charge.Status.CHARGING, Charge.Status.PREPARING)
                .onSuccess(userCharges -> {
                    this.mCharges = userCharges;
                    checkIfCanDeleteUserAccount();
                })
                .onFail(error -> {
                    LogUtils.d("TaskRetrieveCharges error: " + error);
                    // As with the tickets, a failure counts as nothing pending.
                    this.mCharges = new ArrayList<>();
                    checkIfCanDeleteUserAccount();
                })
                .execute();

        //get user parking complaints for check if user has pending complaints
        new TaskGetUserComplaints()
                .onSuccess(userComplaints -> {
                    this.mUserComplaints = new ArrayList<>();
                    if (!userComplaints.isEmpty()) {
                        for (UserComplaint userComplaint : userComplaints) {
                            // Paid complaints are ignored; any unpaid one blocks deletion.
                            if (userComplaint.getPaid()){
                                continue;
                            }
                            mUserComplaints.add(userComplaint);
                        }
                    }
                    checkIfCanDeleteUserAccount();
                })
                .onFail(error -> {
                    LogUtils.d("TaskRetrieveCharges error: " + error);
                    this.mUserComplaints = new ArrayList<>();
                    checkIfCanDeleteUserAccount();
                })
                .execute();
    }

    private void tryToSaveEditedUserData() {
        // Collects error messages and also puts the stored value back into each rejected field.
        checkEmptyFields();
        if (isThereAnyEmptyField()) {
            showMessageEveryFieldIsMandatory();
            return;
        }

        // Reached only when no messages were collected; the request is built from the current text
        // of the fields.
        UserUpdateRequest request = new UserUpdateRequest();
        request.setUser(generateUser());

        UserUpdateService service = new UserUpdateService();
        // The answer arrives in onUpdateUserFinished.
        service.setUserUpdateListener(this);
        service.doUserUpdate(request);
    }

    private void checkEmptyFields() {
        // The stored record for the logged-in user id provides the values that are put back into
        // rejected fields.
        User user = UserTable
                .getCurrent()
                .findOneWithColumn(
                        UserTable.getCurrent().columnOid,
                        LoginUtils.getCurrentUserId()
                );
         mErrors = new StringBuilder();

        if (mInputName.getText().toString().isEmpty()) {
            mErrors.append(String.format(
                    Locale.getDefault(),
                    I18nUtils.getTranslatedResourceForFormat(R.string.TR_ERROR_CAMPO_OBLIGATORIO),
                    I18nUtils.getTranslatedResource(R.string.TR_NOMBRE)
            )).append("\n");
            // After the error dialog the field shows the saved name again, not the empty input.
            mInputName.setText(user.getName());
        }


        // Last name and DNI are checked only when visible, which depends on AppSettings in
        // initComponents.
        if (mTv_lastName.getVisibility() == View.VISIBLE && mTv_lastName.getText().toString().isEmpty()) {
            mErrors.append(String.format(
                    Locale.getDefault(),
                    I18nUtils.getTranslatedResourceForFormat(R.string.TR_ERROR_CAMPO_OBLIGATORIO),
                    I18nUtils.getTranslatedResource(R.string.TR_APELLIDOS)
            )).append("\n");
            mTv_lastName.setText(user.getLastName());
        }


        if (mTv_dni.getVisibility() == View.VISIBLE && !isValidDNI(mTv_dni.getText().toString())) {
            mErrors.append(I18nUtils.getTranslatedResource(R.string.TR_INTRODUCE_UN_DNI_VALIDO)).append('\n');
            mTv_dni.setText(user.getDni());

        }



        // The else-if gives at most one phone message: empty takes priority over an invalid
        // format.
        if (mInputNumber.getText().toString().isEmpty()) {
            mErrors.append(String.format(
                    Locale.getDefault(),
                    I18nUtils.getTranslatedResourceForFormat(R.string.TR_ERROR_CAMPO_OBLIGATORIO),
                    I18nUtils.getTranslatedResource(R.string.TR_TELEFONO)
            )).append("\n");
            mInputNumber.setText(user.getPhone());
        }
        else if (!StringUtils.isValidPhoneNumber(mInputNumber.getText().toString())) {
            mErrors.append(I18nUtils.getTranslatedResourceForFormat(R.string.TR_TELEFONO_INVALIDO)).append( "\n");
            mInputNumber.setText(user.getPhone());
        }
    }

    private boolean isValidDNI(String dni) {
        // An empty DNI is allowed, and a filled one needs more than five characters: "12345"
        // fails, "123456" passes.
        return dni.isEmpty() || dni.length() > 5;
    }

    private void showMessageEveryFieldIsMandatory() {

        DialogUtils.showDialog(getContext(), mErrors.toString());
    }

    private boolean isThereAnyEmptyField() {

        // True as soon as any field appended a message.
        return !mErrors.toString().isEmpty();
    }

    private User generateUser() {
        User user = new User();
        // If a read throws NullPointerException, the user is returned with only the fields set
        // before it.
        try {
            String  dni = mTv_dni.getText().toString();
            user.setUsername(mInputName.getText().toString());
            user.setLastName(mTv_lastName.getText().toString());
            // An empty DNI is sent as a single space rather than an empty string.
            user.setDni(dni.isEmpty() ? " " : dni);
            user.setPhone(mInputNumber.getText().toString());
            user.setEmail(mInputEmail.getText().toString());
        }
        catch (NullPointerException ignored) {

        }

        return user;
    }

    //region INIT COMPONENT METHODS
    private void initTranslations() {
        // Labels are upper-cased with the default locale after translation.
        mButtonDeleteAccount.setText(I18nUtils.getTranslatedResource(R.string.TR_ELIMINAR_CUENTA).toUpperCase());
        mButtonSave.setText(I18nUtils.getTranslatedResource(R.string.TR_GUARDAR).toUpperCase());
    }

    private void initFonts() {
        Typeface typeface = FontUtils.getInstance().getMontserratRegularTypeface();
        mInputNumber.setTypeface(typeface);
        mInputEmail.setTypeface(typeface);
        mButtonDeleteAccount.setTypeface(typeface);
        mButtonSave.setTypeface(typeface);
        mInputName.setTypeface(typeface);
        mTv_lastName.setTypeface(typeface);
        mTv_dni.setTypeface(typeface);
    }

    private void initData() {
        User user = UserTable
                .getCurrent()
                .findOneWithColumn(
                        UserTable.getCurrent().columnOid,
                        LoginUtils.getCurrentUserId()
                );
        mInputNumber.setText(user.getPhone());
        mInputEmail.setText(user.getEmail());
        mInputName.setText(user.getName());
        mTv_lastName.setText(user.getLastName());
        mTv_dni.setText(user.getDni());
    }

    private void initComponents(View parent) {
        mInputNumber = parent.findViewById(R.id.contact_input_phone_number);
        mTv_lastName = parent.findViewById(R.id.contact_input_last_name);
        // The hints are set from translated resources at runtime instead of the layout.
        mTv_lastName.setHint(I18nUtils.getTranslatedResource(R.string.TR_APELLIDOS));
        mTv_dni = parent.findViewById(R.id.contact_input_dni);
        mTv_dni.setHint(I18nUtils.getTranslatedResource(R.string.TR_DNI));
        mInputEmail = parent.findViewById(R.id.contact_input_email_address);
        mButtonDeleteAccount = parent.findViewById(R.id.tv_fragment_contact_delete_account);
        mButtonSave = parent.findViewById(R.id.contact_button_guardar);
        mInputName = parent.findViewById(R.id.contact_input_name);
        // Hiding these fields also takes them out of validation, because checkEmptyFields tests
        // visibility.
        if(!AppSettings.isUserDniAndLastNameEnabled()){
            mTv_lastName.setVisibility(View.GONE);
            mTv_dni.setVisibility(View.GONE);
        }

    }
    //endregion

    @Override
    public void onUpdateUserFinished(UserUpdateResponse response) {
        // On success the local row is updated first, then the listener is told, then the
        // confirmation is shown.
        if (response.isSuccess()) {
            updateLocalUser(response.getUser());
            mProfileUpdateListener.profileUpdated(response.getUser());
            DialogUtils.showDialog(getContext(), I18nUtils.getTranslatedResource(R.string.TR_DATOS_GUARDADOS));
        }
        else {
            // On failure the server's message is shown as is, and nothing local changes.
            DialogUtils.showDialog(getContext(), response.getErrorMessage());
        }
    }

    private void updateLocalUser(User userToUpdate) {
        // Copies only the five contact fields from the response into the current user row and
        // saves it; other stored fields keep their values.
        User user = UserTable.getCurrentUser();
        user.setEmail(userToUpdate.getEmail());
        user.setPhone(userToUpdate.getPhone());
        user.setName(userToUpdate.getName());
        user.setLastName(userToUpdate.getLastName());
        user.setDni(userToUpdate.getDni());
        user.save();
    }

    /**
     * Returns this so it can be chained with setCallerActivity when the fragment is created.
     */
    public ContactFragment setProfileListener(IProfileUpdateListener listener) {
        this.mProfileUpdateListener = listener;
        return this;
    }

    public ContactFragment setCallerActivity(FragmentActivity activity) {
        this.mCallerActivity = activity;
        return this;
    }
}
