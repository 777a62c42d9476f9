/*
 * Validates the typed email and password locally, then runs TaskLogin or TaskRecoverPassword. Each
 * task shows a loading dialog before it runs and dismisses it afterwards. A successful login hands
 * the user, its vehicle list and the typed password to IdentificationActivity.onUserIdentified,
 * which stores them and restarts at the splash; failures show the base fragment's error dialog.
 * The register link swaps in RegisterFragment inside the same activity, which is why
 * requireActivity() is cast to IdentificationActivity.
 */
package com.zenmeren.moviltik.appSections.identification;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.baseActivities.MoviltikBaseFragment;
import com.zenmeren.moviltik.databinding.FragmentLoginBinding;
import com.zenmeren.moviltik.model.AppInfo;
import com.zenmeren.moviltik.model.User;
import com.zenmeren.moviltik.utils.DialogUtils;
import com.zenmeren.moviltik.webservices.newAsTasks.user.identification.TaskLogin;
import com.zenmeren.moviltik.webservices.newAsTasks.user.identification.TaskRecoverPassword;

/**
 * Email and password login, with links to register, recover the password and read the terms.
 */
public class LoginFragment extends MoviltikBaseFragment {

    private FragmentLoginBinding mBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentLoginBinding.inflate(inflater, container, false);
        setRootView(mBinding.getRoot());
        // These texts come from runtime translations rather than from the layout.
        mBinding.loginTextNoTienesUsuario.setText(I18nUtils.getTranslatedResource(R.string.TR_NO_TIENES_USUARIO));
        mBinding.loginTextRegistrate.setText(I18nUtils.getTranslatedResource(R.string.TR_REGISTRATE));
        initButtons();
        return mBinding.getRoot();
    }

    private void initButtons() {
        mBinding.loginButtonMostrarContrasena.setOnClickListener(v ->
                IdentificationActivity.togglePasswordVisibility(mBinding.loginInputContrasena));
        mBinding.loginTextRegistrate.setOnClickListener(v ->
                ((IdentificationActivity) requireActivity()).showFragment(IdentificationActivity.FRAGMENT_REGISTER));
        mBinding.loginTextRecuperarContrasena.setOnClickListener(v -> tryToRecoverPassword());
        mBinding.loginTextTerminosYCondiciones.setOnClickListener(v -> {
            AppInfo appInfo = ScrollableInfoActivity.getAppInfo();
            ScrollableInfoActivity.start(requireContext(), I18nUtils.getTranslatedResource(R.string.TR_TERMINOS_Y_CONDICIONES),
                    appInfo == null ? "" : appInfo.getLegalInfo());
        });
        mBinding.mapButtonSiguiente.setOnClickListener(v -> tryToLogIn());
    }

    private void tryToLogIn() {
        String email = IdentificationActivity.textOf(mBinding.loginInputEmail);
        // The password is read untrimmed, so leading or trailing spaces count as part of it; only
        // an empty one is refused, while "  " passes.
        String password = mBinding.loginInputContrasena.getText().toString();
        // Email is checked first, so when both fields are bad only the email dialog appears.
        if (!IdentificationActivity.isValidEmail(email)) {
            DialogUtils.showDialog(getContext(), I18nUtils.getTranslatedResource(R.string.TR_INTRODUCE_UN_EMAIL_VALIDO));
            return;
        }
        if (password.isEmpty()) {
            DialogUtils.showDialog(getContext(), I18nUtils.getTranslatedResource(R.string.TR_INTRODUCE_LA_CONTRASENA));
            return;
        }
        // The typed password, not any value from the response, is passed on, because
        // onUserIdentified stores it on the saved user.
        new TaskLogin(new User(email, password))
                .onPreExecution(this::showLoadingDialog)
                .onSuccess(data -> ((IdentificationActivity) requireActivity())
                        .onUserIdentified(data.getUser(), data.getVehicleList(), password))
                .onFail(this::showSimpleErrorDialog)
                .onPostExecution(this::dismissLoadingDialog)
                .execute();
    }

    /**
     * The recovery email goes to the address typed in the email field.
     */
    private void tryToRecoverPassword() {
        String email = IdentificationActivity.textOf(mBinding.loginInputEmail);
        if (!IdentificationActivity.isValidEmail(email)) {
            DialogUtils.showDialog(getContext(), I18nUtils.getTranslatedResource(R.string.TR_INTRODUCE_TU_EMAIL_PARA_RECUPERAR_LA_CONTRASENA));
            return;
        }
        // Success only shows a confirmation dialog; the form keeps the typed values and nothing is
        // stored.
        new TaskRecoverPassword(email)
                .onPreExecution(this::showLoadingDialog)
                .onSuccess(sent -> DialogUtils.showDialog(getContext(), I18nUtils.getTranslatedResource(R.string.TR_TE_HEMOS_ENVIADO_UN_EMAIL_PARA_RECUPERAR_LA_CONTRASENA)))
                .onFail(this::showSimpleErrorDialog)
                .onPostExecution(this::dismissLoadingDialog)
                .execute();
    }
}
