/*
 * Static help screen that inflates its binding and fills the toolbar title and three paragraphs
 * with translated strings; it keeps no state and returns no result.
 */
package com.zenmeren.moviltik.appSections.pin;

import android.os.Bundle;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.baseActivities.MoviltikBaseActivity;
import com.zenmeren.moviltik.databinding.ActivityPinInfoBinding;

/**
 * Explains how to recover or reset a forgotten PIN.
 */
public class ActivityPinInfo extends MoviltikBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityPinInfoBinding binding = ActivityPinInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The title reuses the string of the forgotten-PIN button in DialogFragmentPinAuth, which
        // is the button that opens this screen.
        binding.pinInfoToolbar.toolbarTextTitle.setText(I18nUtils.getTranslatedResource(R.string.TR_NO_LO_RECUERDAS));
        binding.pinInfoText1.setText(I18nUtils.getTranslatedResource(R.string.TR_PIN_INFO_1));
        binding.pinInfoText2.setText(I18nUtils.getTranslatedResource(R.string.TR_PIN_INFO_2));
        binding.pinInfoText3.setText(I18nUtils.getTranslatedResource(R.string.TR_PIN_INFO_3));
    }

}
