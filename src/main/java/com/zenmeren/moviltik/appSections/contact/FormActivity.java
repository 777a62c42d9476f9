/*
 * Lets the user send a suggestion: onCreate loads the suggestion types from the master data into a
 * spinner and wires the send button, and trySendSuggestion checks the input before running
 * TaskSendSuggestion with the chosen type's oid and the message. A loading dialog covers the
 * request, a failure shows the error message, and success shows a thank-you dialog that closes the
 * form on dismiss.
 */
package com.zenmeren.moviltik.appSections.contact;

import android.os.Bundle;
import android.widget.ArrayAdapter;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.baseActivities.MoviltikBaseActivity;
import com.zenmeren.moviltik.databinding.ActivityFormBinding;
import com.zenmeren.moviltik.model.SuggestionType;
import com.zenmeren.moviltik.model.SuggestionTypeTable;
import com.zenmeren.moviltik.utils.DialogUtils;
import com.zenmeren.moviltik.webservices.newAsTasks.suggestions.TaskSendSuggestion;

import java.util.ArrayList;
import java.util.List;

/**
 * Suggestion form: a type from the master data's suggestion types and a message, sent to the
 * current city. A sent suggestion closes the form.
 */
public class FormActivity extends MoviltikBaseActivity {

    private ActivityFormBinding mBinding;
    /**
     * Kept in the same order as the spinner names, so a spinner position indexes straight into
     * this list.
     */
    private List<SuggestionType> mTypes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityFormBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mBinding.formToolbar.toolbarTextTitle.setText(I18nUtils.getTranslatedResource(R.string.TR_FORMULARIO));
        mBinding.formBody.setHint(I18nUtils.getTranslatedResource(R.string.TR_ESCRIBE_TU_MENSAJE));
        mBinding.formButtonEnviar.setText(I18nUtils.getTranslatedResource(R.string.TR_ENVIAR));

        mTypes = SuggestionTypeTable.getCurrent().findAll();
        List<String> names = new ArrayList<>();
        // One spinner name per type, added in list order, which keeps positions aligned with
        // mTypes.
        for (SuggestionType type : mTypes)
            names.add(type.getName());
        mBinding.formSpinner.setAdapter(new ArrayAdapter<>(this, R.layout.spinner_item, names));
        mBinding.formButtonEnviar.setOnClickListener(v -> trySendSuggestion());
    }

    private void trySendSuggestion() {
        // Trimmed, so a message of only spaces counts as empty.
        String text = mBinding.formBody.getText().toString().trim();
        // The spinner reports -1 when nothing is selected, for example when there are no types.
        int position = mBinding.formSpinner.getSelectedItemPosition();
        // An empty message, no selection or a position outside the list all show the same hint
        // dialog and send nothing.
        if (text.isEmpty() || position < 0 || position >= mTypes.size()) {
            DialogUtils.showDialog(this, I18nUtils.getTranslatedResource(R.string.TR_ESCRIBE_TU_MENSAJE));
            return;
        }
        // The callbacks are registered before execute; the loading dialog opens before the request
        // and closes after it, whether it succeeds or fails.
        new TaskSendSuggestion(mTypes.get(position).getOid(), text)
                .onPreExecution(this::showLoadingDialog)
                .onSuccess(sent -> DialogUtils.showDialog(this, dialog -> finish(),
                        I18nUtils.getTranslatedResource(R.string.TR_GRACIAS_POR_TU_SUGERENCIA)))
                .onFail(this::showSimpleErrorMessage)
                .onPostExecution(this::dismissLoadingDialog)
                .execute();
    }
}
