/*
 * Registration runs in two steps. First, tryToRegister checks every field, gathers all errors into
 * one dialog and then launches LegalApprobationActivity. Only an OK result with data calls
 * register, which builds the User from the current field values and runs TaskRegister with the
 * commercial communications choice. On success the returned user goes to
 * IdentificationActivity.onUserIdentified with an empty vehicle list and the typed password.
 */
package com.zenmeren.moviltik.appSections.identification;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.baseActivities.MoviltikBaseFragment;
import com.zenmeren.moviltik.databinding.FragmentRegisterBinding;
import com.zenmeren.moviltik.model.User;
import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.utils.DialogUtils;
import com.zenmeren.moviltik.webservices.newAsTasks.user.identification.TaskRegister;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Registration form. After the fields pass, the legal approbation screen asks for the legal
 * conditions and the commercial communications choice, and then the account is created.
 */
public class RegisterFragment extends MoviltikBaseFragment {

    private FragmentRegisterBinding mBinding;

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment is created; registering it from a click would throw IllegalStateException.
     */
    private final ActivityResultLauncher<Intent> mLegalApprobation = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                // Closing the legal screen without accepting gives RESULT_CANCELED, so nothing is
                // sent and the form keeps its values for another try.
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                    register(result.getData().getBooleanExtra(LegalApprobationActivity.RESULT_COMMERCIAL_COMMUNICATIONS, false));
                }
            });

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentRegisterBinding.inflate(inflater, container, false);
        setRootView(mBinding.getRoot());
        initTexts();
        // Last name and DNI are asked only when the setting is on, as in the profile form.
        if (!AppSettings.isUserDniAndLastNameEnabled()) {
            mBinding.etRegisterApellidos.setVisibility(View.GONE);
            mBinding.imgFrgmRegisterSurname.setVisibility(View.GONE);
            mBinding.etRegisterDni.setVisibility(View.GONE);
            mBinding.imgFrgmRegisterDni.setVisibility(View.GONE);
        }
        mBinding.registerButtonMostrarContrasena.setOnClickListener(v ->
                IdentificationActivity.togglePasswordVisibility(mBinding.registerInputContrasena));
        mBinding.registerAreaAccede.setOnClickListener(v ->
                ((IdentificationActivity) requireActivity()).showFragment(IdentificationActivity.FRAGMENT_LOGIN));
        mBinding.registerTextAccede.setOnClickListener(v ->
                ((IdentificationActivity) requireActivity()).showFragment(IdentificationActivity.FRAGMENT_LOGIN));
        mBinding.registerButtonAceptar.setOnClickListener(v -> tryToRegister());
        return mBinding.getRoot();
    }

    private void initTexts() {
        mBinding.registerInputNombre.setHint(I18nUtils.getTranslatedResource(R.string.TR_NOMBRE));
        mBinding.registerInputEmail.setHint(I18nUtils.getTranslatedResource(R.string.TR_EMAIL));
        mBinding.registerInputTelefono.setHint(I18nUtils.getTranslatedResource(R.string.TR_TELEFONO));
        mBinding.registerInputContrasena.setHint(I18nUtils.getTranslatedResource(R.string.TR_CONTRASENA));
        mBinding.registerButtonAceptar.setText(I18nUtils.getTranslatedResource(R.string.TR_ACEPTAR));
        mBinding.registerTextYaTienesUsuario.setText(I18nUtils.getTranslatedResource(R.string.TR_YA_TIENES_USUARIO));
        mBinding.registerTextAccede.setText(I18nUtils.getTranslatedResource(R.string.TR_ACCEDE));
    }

    private void tryToRegister() {
        ArrayList<String> errors = new ArrayList<>();
        checkMandatory(errors, mBinding.registerInputNombre.getText().toString(), R.string.TR_NOMBRE);
        // Visibility follows the setting applied in onCreateView, so hidden last name and DNI
        // fields are never validated.
        if (mBinding.etRegisterApellidos.getVisibility() == View.VISIBLE)
            checkMandatory(errors, mBinding.etRegisterApellidos.getText().toString(), R.string.TR_APELLIDOS);
        // The DNI only needs more than five characters after trimming: "12345" fails and "123456"
        // passes; its content is not checked further.
        if (mBinding.etRegisterDni.getVisibility() == View.VISIBLE && IdentificationActivity.textOf(mBinding.etRegisterDni).length() <= 5)
            errors.add(I18nUtils.getTranslatedResource(R.string.TR_INTRODUCE_UN_DNI_VALIDO));
        // Each failing check adds its own message, so e.g. a bad email plus an empty password show
        // two lines in one dialog, in field order.
        if (!IdentificationActivity.isValidEmail(IdentificationActivity.textOf(mBinding.registerInputEmail)))
            errors.add(I18nUtils.getTranslatedResource(R.string.TR_INTRODUCE_UN_EMAIL_VALIDO));
        if (!StringUtils.isValidPhoneNumber(IdentificationActivity.textOf(mBinding.registerInputTelefono)))
            errors.add(I18nUtils.getTranslatedResource(R.string.TR_TELEFONO_INVALIDO));
        // Unlike login, an all-space password fails here because checkMandatory trims; register
        // still sends the untrimmed value.
        checkMandatory(errors, mBinding.registerInputContrasena.getText().toString(), R.string.TR_CONTRASENA);
        if (!errors.isEmpty()) {
            DialogUtils.showDialog(getContext(), TextUtils.join("\n", errors));
            return;
        }
        mLegalApprobation.launch(new Intent(requireContext(), LegalApprobationActivity.class));
    }

    /**
     * Fills the translated mandatory-field format with the translated field name, using the device
     * locale.
     */
    private void checkMandatory(ArrayList<String> errors, String value, int fieldName) {
        if (value.trim().isEmpty())
            errors.add(String.format(Locale.getDefault(),
                    I18nUtils.getTranslatedResourceForFormat(R.string.TR_ERROR_CAMPO_OBLIGATORIO),
                    I18nUtils.getTranslatedResource(fieldName)));
    }

    /**
     * Reads the fields again when the legal result arrives rather than keeping the validated
     * values; hidden last name and DNI fields are still read and sent with whatever text they
     * hold.
     */
    private void register(boolean commercialCommunications) {
        String password = mBinding.registerInputContrasena.getText().toString();
        User user = new User(IdentificationActivity.textOf(mBinding.registerInputEmail), password);
        user.setName(IdentificationActivity.textOf(mBinding.registerInputNombre));
        user.setLastName(IdentificationActivity.textOf(mBinding.etRegisterApellidos));
        user.setDni(IdentificationActivity.textOf(mBinding.etRegisterDni));
        user.setPhone(IdentificationActivity.textOf(mBinding.registerInputTelefono));
        new TaskRegister(user, commercialCommunications)
                .onPreExecution(this::showLoadingDialog)
                .onSuccess(registered -> ((IdentificationActivity) requireActivity())
                        .onUserIdentified(registered, new ArrayList<>(), password))
                .onFail(this::showSimpleErrorDialog)
                .onPostExecution(this::dismissLoadingDialog)
                .execute();
    }
}
