/*
 * Builds the About drawer section from the shared DrawerFragment base: the base inflates the
 * layout named by getLayoutResource, and this class binds it to set translated button labels and
 * click handlers. Help opens HelpActivity with a slide transition, and the terms button opens
 * ScrollableInfoActivity with the legal text of the app info.
 */
package com.zenmeren.moviltik.appSections.about;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.appSections.identification.ScrollableInfoActivity;
import com.zenmeren.moviltik.custom.baseActivities.DrawerFragment;
import com.zenmeren.moviltik.custom.baseActivities.IFragmentController;
import com.zenmeren.moviltik.custom.toolbars.ToolbarOptions;
import com.zenmeren.moviltik.custom.toolbars.ToolbarTitle;
import com.zenmeren.moviltik.databinding.ActivityAboutBinding;
import com.zenmeren.moviltik.model.AppInfo;

/**
 * Drawer "About": opens the help pages and the terms and conditions.
 */
public class AboutFragment extends DrawerFragment {

    /**
     * Arguments and controller are set on the new instance before it is attached, so the fragment
     * knows its controller from the start.
     */
    public static AboutFragment newInstance(IFragmentController fragmentController, Bundle args) {
        final AboutFragment instance = new AboutFragment();
        instance.setArguments(args);
        instance.setFragmentController(fragmentController);
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view comes from the base class; ActivityAboutBinding.bind only works because
        // getLayoutResource returns the matching activity_about layout.
        View parent = super.onCreateView(inflater, container, savedInstanceState);
        ActivityAboutBinding binding = ActivityAboutBinding.bind(parent);
        binding.aboutButtonAyuda.setText(I18nUtils.getTranslatedResource(R.string.TR_AYUDA));
        binding.aboutButtonTerminosYCondiciones.setText(I18nUtils.getTranslatedResource(R.string.TR_TERMINOS_Y_CONDICIONES));
        binding.aboutButtonAyuda.setOnClickListener(v -> {
            startActivity(new Intent(getContext(), HelpActivity.class));
            // The enter and exit animations make the help screen slide in from the right.
            requireActivity().overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
        });
        binding.aboutButtonTerminosYCondiciones.setOnClickListener(v -> {
            // App info may not be available yet; the terms page then opens with an empty text
            // rather than failing.
            AppInfo appInfo = ScrollableInfoActivity.getAppInfo();
            ScrollableInfoActivity.start(requireContext(), I18nUtils.getTranslatedResource(R.string.TR_TERMINOS_Y_CONDICIONES),
                    appInfo == null ? "" : appInfo.getLegalInfo());
        });
        return parent;
    }

    @Override
    public ToolbarOptions getToolbarOptions() {
        return new ToolbarTitle(I18nUtils.getTranslatedResource(R.string.TR_ACERCA_DE));
    }

    /**
     * Must stay in line with the ActivityAboutBinding used in onCreateView.
     */
    @Override
    public int getLayoutResource() {
        return R.layout.activity_about;
    }
}
