/*
 * Presents the user's cards in a list dialog. show() opens it and then loads the cards with
 * TaskGetUserCreditCards into CardAdapter, so the list is empty until the task succeeds and stays
 * empty after a failure, which only shows an error. A row tap runs TaskEditCard on that card. On
 * success the returned card's id is stored as the current card and the dialog closes with the
 * tapped card; on failure it stays open with an error that depends on connectivity. The adapter
 * marks the current card by comparing ids with the stored one.
 */
package com.zenmeren.moviltik.appSections.park;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zenmeren.commons.utils.NetworkUtils;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.baseActivities.UpdatedBaseDialog;
import com.zenmeren.moviltik.custom.views.FourDigitCardFormatWatcher;
import com.zenmeren.moviltik.databinding.DialogFragmentChoseCreditCardBinding;
import com.zenmeren.moviltik.databinding.ItemCardBinding;
import com.zenmeren.moviltik.model.MoviltikCreditCard;
import com.zenmeren.moviltik.utils.FontUtils;
import com.zenmeren.moviltik.utils.I18nUtils;
import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.utils.PaymentUtils;
import com.zenmeren.moviltik.webservices.newAsTasks.user.billing.TaskEditCard;
import com.zenmeren.moviltik.webservices.newAsTasks.user.billing.TaskGetUserCreditCards;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the user's cards to pay with. A tap makes that card the default on the server, stores it
 * as the current one and closes with RESULT_OK (and the card); back closes with RESULT_CANCELED.
 * "New card" opens the add-card screen for the owner activity and closes without a result.
 */
public class DialogFragmentChoseCreditCard extends UpdatedBaseDialog<Void, MoviltikCreditCard> {

    private final DialogFragmentChoseCreditCardBinding mBinding;
    private final CardAdapter mAdapter = new CardAdapter();

    public DialogFragmentChoseCreditCard(Context context) {
        super(context);
        // Binds the views under the base dialog's mParent instead of inflating a new layout.
        mBinding = DialogFragmentChoseCreditCardBinding.bind(mParent);
        mBinding.billingTextHeaderChoseCard.setText(I18nUtils.getTranslatedResource(R.string.TR_ELIGE_UNA_TARJETA));
        mBinding.billingButtonNuevaTarjeta.setText(I18nUtils.getTranslatedResource(R.string.TR_NUEVA_TARJETA).toUpperCase());
        mBinding.billingListview.setAdapter(mAdapter);
        // The clicked position indexes the adapter's current list, the same list the rows were
        // drawn from.
        mBinding.billingListview.setOnItemClickListener((parent, view, position, id) -> choose(mAdapter.mCards.get(position)));
        mBinding.billingButtonNuevaTarjeta.setOnClickListener(v -> {
            // Without an owner activity the add-card screen is not started, but the dialog still
            // closes.
            if (getOwnerActivity() != null) {
                PaymentUtils.startAddCardActivity(getOwnerActivity(), false);
            }
            dismiss();
        });
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_fragment_chose_credit_card;
    }

    @Override
    public void show() {
        // The cards are fetched on every show, so reopening the dialog reloads the list from the
        // server.
        super.show();
        new TaskGetUserCreditCards()
                .onPreExecution(this::showLoadingDialog)
                .onSuccess(mAdapter::setCards)
                .onFail(e -> showErrorDialog(I18nUtils.getTranslatedResource(R.string.TR_HA_OCURRIDO_UN_ERROR_AL_CARGAR_LAS_TARJETAS_DE_CREDITO)))
                .onPostExecution(this::dismissLoadingDialog)
                .execute();
    }

    /** As the billing screen: the server makes the card the default, the one it charges, then it is stored. */
    private void choose(MoviltikCreditCard card) {
        new TaskEditCard(card, card.getId())
                .onPreExecution(this::showLoadingDialog)
                .onSuccess(saved -> {
                    // The stored id is the one the server returns, while the tapped card is what
                    // goes back to the caller.
                    LoginUtils.saveCurrentUserCreditCard(saved.getId());
                    dismissWithCode(Activity.RESULT_OK, card);
                })
                .onFail(e -> showErrorDialog(I18nUtils.getTranslatedResource(NetworkUtils.isNetworkAvailable(getContext())
                        ? R.string.TR_CHOOSE_CARD_WS_ERROR : R.string.TR_SE_REQUIERE_CONEXION_A_INTERNET_PARA_CAMBIAR_DE_TARJETA)))
                .onPostExecution(this::dismissLoadingDialog)
                .execute();
    }

    private class CardAdapter extends BaseAdapter {

        private List<MoviltikCreditCard> mCards = new ArrayList<>();

        void setCards(List<MoviltikCreditCard> cards) {
            // Copies the list so the adapter owns its rows, then redraws.
            mCards = new ArrayList<>(cards);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mCards.size();
        }

        @Override
        public MoviltikCreditCard getItem(int position) {
            return mCards.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The card id doubles as the row id.
            return getItem(position).getId();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are rebound instead of inflated, so every property below is set for
            // each row; otherwise a reused row would keep another card's values.
            ItemCardBinding row = convertView == null
                    ? ItemCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
                    : ItemCardBinding.bind(convertView);
            MoviltikCreditCard card = getItem(position);
            // Same masking as the billing screen: "✱✱✱✱ ✱✱✱✱ 1234".
            row.itemCardTextCardNum.setText(FourDigitCardFormatWatcher.formatToFourDigits(card.getCardPan())
                    .replace("*", "✱").replaceFirst("✱✱✱✱", ""));
            row.itemCardTextCardNum.setTypeface(FontUtils.getInstance().getRobotoMonoBoldTypeface());
            // The row (not the radio button) takes the tap; editing and removing stay in Billing.
            row.itemCardRadioButton.setClickable(false);
            row.itemCardRadioButton.setFocusable(false);
            // Checked when this card's id equals the stored current card id, so at most the rows
            // sharing that id show checked.
            row.itemCardRadioButton.setChecked(card.getId() == LoginUtils.getCurrentUserCreditCard());
            // Hidden because this list offers no per-card menu.
            row.itemCardButtonMore.setVisibility(View.GONE);
            return row.getRoot();
        }
    }
}
