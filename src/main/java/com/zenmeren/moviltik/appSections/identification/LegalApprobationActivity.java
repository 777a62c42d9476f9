/*
 * Shows the legal summary and two checkboxes, opens the full legal or commercial texts in
 * ScrollableInfoActivity, and returns the checkbox choice to the caller that launched it for a
 * result. The texts come from the first stored AppInfo, read once in onCreate and captured by the
 * click listeners. When none is stored, the default summary stays and the full texts open empty.
 * Closing with the cross or back sets no result, so RegisterFragment sees RESULT_CANCELED and does
 * not register.
 */
package com.zenmeren.moviltik.appSections.identification;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.baseActivities.MoviltikBaseActivity;
import com.zenmeren.moviltik.databinding.ActivityLegalApprobationBinding;
import com.zenmeren.moviltik.model.AppInfo;
import com.zenmeren.moviltik.utils.DialogUtils;

/**
 * Registration step where the user must accept the legal conditions and may accept commercial
 * communications. Accepting returns RESULT_OK with that choice in RESULT_COMMERCIAL_COMMUNICATIONS.
 */
public class LegalApprobationActivity extends MoviltikBaseActivity {

    public static final String RESULT_COMMERCIAL_COMMUNICATIONS = "RESULT_COMMERCIAL_COMMUNICATIONS";

    private ActivityLegalApprobationBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityLegalApprobationBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // Read once for all listeners; a null AppInfo or an empty summary keeps the layout's own
        // text.
        AppInfo appInfo = ScrollableInfoActivity.getAppInfo();
        if (appInfo != null && !TextUtils.isEmpty(appInfo.getLegalInfoSummary()))
            mBinding.legalApprobationTextLegalInfoDescription.setText(appInfo.getLegalInfoSummary());

        mBinding.legalApprobationButtonClose.setOnClickListener(v -> finish());
        mBinding.legalApprobationLabelLegalInfo.setOnClickListener(v -> ScrollableInfoActivity.start(this,
                I18nUtils.getTranslatedResource(R.string.TR_INFORMACION_LEGAL), appInfo == null ? "" : appInfo.getLegalInfo()));
        // Tapping the accept-conditions label opens the legal text, the same as the legal info
        // link, rather than toggling the checkbox.
        mBinding.legalApprobationLabelAcceptLegalConditions.setOnClickListener(v -> mBinding.legalApprobationLabelLegalInfo.performClick());
        mBinding.legalApprobationLabelComercialCommunications.setOnClickListener(v -> ScrollableInfoActivity.start(this,
                I18nUtils.getTranslatedResource(R.string.TR_COMUNICACIONES_COMERCIALES), appInfo == null ? "" : appInfo.getCommercialInfo()));
        mBinding.legalApprobationButtonAccept.setOnClickListener(v -> accept());
    }

    private void accept() {
        // The legal checkbox is required; the commercial one is optional, and its state, checked
        // or not, becomes the boolean result.
        if (!mBinding.legalApprobationCheckLegalInfo.isChecked()) {
            DialogUtils.showDialog(this, I18nUtils.getTranslatedResource(R.string.TR_DEBES_ACEPTAR_LAS_CONDICIONES_LEGALES));
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra(RESULT_COMMERCIAL_COMMUNICATIONS,
                mBinding.legalApprobationCheckComercialCommunications.isChecked()));
        finish();
    }
}
