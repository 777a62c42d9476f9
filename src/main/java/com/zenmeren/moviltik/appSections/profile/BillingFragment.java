/*
 * Lists the user's saved credit cards and lets them pick the default card, add a card or delete
 * one. Each resume fetches the cards and works out which one is current: a card that is new since
 * an add-card screen returned OK, else the card flagged default, else the first card, and stores
 * its id through LoginUtils, with -1 meaning none. A change of default is offered only for a card
 * other than the stored one, goes through a confirmation dialog and TaskEditCard, and the stored
 * id and the list change only when that task succeeds. Each row's more button opens a popup whose
 * delete action confirms, deletes and then reloads through onResume.
 */
package com.zenmeren.moviltik.appSections.profile;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.NetworkUtils;
import com.zenmeren.copayland.model.CreditCard;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.MoviltikProgressDialog;
import com.zenmeren.moviltik.custom.baseActivities.MoviltikBaseFragment;
import com.zenmeren.moviltik.custom.views.FourDigitCardFormatWatcher;
import com.zenmeren.moviltik.model.MoviltikCreditCard;
import com.zenmeren.moviltik.utils.DialogUtils;
import com.zenmeren.moviltik.utils.FontUtils;
import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.utils.MetricUtils;
import com.zenmeren.moviltik.utils.PaymentUtils;
import com.zenmeren.moviltik.utils.StaticResources;
import com.zenmeren.moviltik.webservices.newAsTasks.user.billing.TaskDeleteCreditCard;
import com.zenmeren.moviltik.webservices.newAsTasks.user.billing.TaskEditCard;
import com.zenmeren.moviltik.webservices.newAsTasks.user.billing.TaskGetUserCreditCards;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import java9.util.Optional;
import java9.util.stream.StreamSupport;

public class BillingFragment extends MoviltikBaseFragment {

    //Componentes
    private TextView mButtonNewCrediCard, 
                mTextNoCard;
    
    private ListView mListView;
    //Adapter
    private CreditCardAdapter mCreditCardAdapter;
    
    //Control
    private final AtomicBoolean mNewCreditCardPressed = new AtomicBoolean(false);


    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View fragmentView = inflater.inflate(R.layout.fragment_chose_credit_card, container, false);

        // Views are looked up first because every later step uses them, and the adapter must exist
        // before the list view is given it.
        initComponents(fragmentView);
        initAdapter();
        initListView();
        initFonts();
        initTranslations();
        initButtons();

        return fragmentView;
    }

    private void initFonts() {
        final Typeface font = FontUtils.getInstance().getMontserratRegularTypeface();

        mButtonNewCrediCard.setTypeface(font);
    }

    private void initTranslations() {
        mButtonNewCrediCard.setText(I18nUtils.getTranslatedResource(R.string.TR_NUEVA_TARJETA).toUpperCase());
    }

    private void initButtons() {

        mButtonNewCrediCard.setOnClickListener(v ->
        {
            PaymentUtils.startAddCardActivity(this, false);
        });

    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result for the new card's request arms the flag. Other results leave the
        // default card untouched.
        if (requestCode == StaticResources.REQ_CODE_NEW_CARD && resultCode == Activity.RESULT_OK) {
            mNewCreditCardPressed.set(true); /*On the next load, a card that was not in the list before is offered as the default one*/
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so the list is reloaded after the add-card screen closes and,
        // through the direct call in tryToDeleteCreditCard, after a delete.
        new TaskGetUserCreditCards()
                .onSuccess(creditCards ->
                {
                    if (mNewCreditCardPressed.get()) {
                        //checkIfAnyNewCardWasCreated
                        final LinkedList<MoviltikCreditCard> tempList = new LinkedList<>(creditCards);

                        // The adapter still holds the previous load here, since setData runs
                        // further down, so what remains are cards equal to none shown before.
                        tempList.removeAll(mCreditCardAdapter.mCreditCardList);

                        if (!tempList.isEmpty()) {
                            // When several cards are new, the last one in the server's order is
                            // offered.
                            final MoviltikCreditCard creditCard = tempList.getLast();
                            checkAndChangeDefaultCreditCard(creditCard, creditCard.getId());
                        }

                        // The flag is cleared even when no new card was found, so the offer is
                        // made at most once per add.
                        mNewCreditCardPressed.set(false);
                    } else if (!isThereAnySelectedCreditCard(creditCards))
                        selectFirstCreditCard(creditCards);

                    if (creditCards.isEmpty())
                        mTextNoCard.setText(I18nUtils.getTranslatedResource(R.string.TR_SIN_TARJETAS));
                    else mTextNoCard.setText("");

                    mCreditCardAdapter.setData(creditCards);

                    // Covers the case where the flag was set and the list came back empty, which
                    // the branches above do not reset.
                    if (creditCards.isEmpty())
                        LoginUtils.saveCurrentUserCreditCard(-1L);
                })
                .onFail(exception ->
                {
                    DialogUtils.showDialog(
                            getContext(),
                            I18nUtils.getTranslatedResource(R.string.TR_HA_OCURRIDO_UN_ERROR_AL_CARGAR_LAS_TARJETAS_DE_CREDITO)
                    );
                }).execute();


    }

    private void selectFirstCreditCard(List<MoviltikCreditCard> moviltikCreditCards) {
        // Offline, the stored id becomes -1 instead of offering the first card.
        if (!NetworkUtils.isNetworkAvailable(getContext()))
            selectEmptyCreditCard();
        else StreamSupport.stream(moviltikCreditCards)
                .findFirst()
                .ifPresentOrElse(
                        it -> checkAndChangeDefaultCreditCard(it, it.getId()),
                        this::selectEmptyCreditCard
                );
    }

    private void selectEmptyCreditCard() {
        LoginUtils.saveCurrentUserCreditCard(-1L);
    }

    private boolean isThereAnySelectedCreditCard(List<MoviltikCreditCard> moviltikCreditCards) {

        final Optional<MoviltikCreditCard> selectedOptional = StreamSupport.stream(moviltikCreditCards)
                .filter(MoviltikCreditCard::isDefault)
                .findFirst();

        // Stores the id of the first card flagged default, so callers get this side effect along
        // with the answer.
        selectedOptional.ifPresent(it -> LoginUtils.saveCurrentUserCreditCard(it.getId()));

        return selectedOptional.isPresent();
    }

    private void initListView() {
        mListView.setAdapter(mCreditCardAdapter);
        mListView.setOnItemClickListener((parent, view, position, id) ->  {
            final MoviltikCreditCard item = (MoviltikCreditCard) mCreditCardAdapter.getItem(position);
            checkAndChangeDefaultCreditCard(item, item.getId());
        });
    }

    private void checkAndChangeDefaultCreditCard(final CreditCard card, final long id) {

        // Nothing happens when the card is already the stored one; otherwise the change runs only
        // from the dialog's listener.
        if (LoginUtils.getCurrentUserCreditCard() != id) {

            DialogUtils.showDialog(
                    requireContext(),
                    false,
                    requireContext().getString(R.string.app_name),
                    I18nUtils.getTranslatedResource(R.string.TR_AVISO_CAMBIO_TARJETA),
                    (dialog, which) -> changeDefaultCreditCardTo(card, id)
            );
        }

    }

    private void changeDefaultCreditCardTo(CreditCard card , final long id) {
        final MoviltikProgressDialog progressDialog = new MoviltikProgressDialog(requireContext());

        progressDialog.show();

        // On success the id saved is the one on the card the task returns, and the redraw moves
        // the checked radio button.
        new TaskEditCard(card, id)
                .onSuccess(creditCard -> {
                    LoginUtils.saveCurrentUserCreditCard(creditCard.getId());
                    progressDialog.dismiss();
                    mCreditCardAdapter.notifyDataSetChanged();
                }).onFail(exception -> {
                    // The network check only picks which message is shown; either way the progress
                    // dialog is closed afterwards.
                    if (!NetworkUtils.isNetworkAvailable(requireContext()))
                        DialogUtils.showDialog(
                                requireContext(),
                                I18nUtils.getTranslatedResource(R.string.TR_SE_REQUIERE_CONEXION_A_INTERNET_PARA_CAMBIAR_DE_TARJETA)
                        );
                    else
                        DialogUtils.showDialog(
                                requireContext(),
                                I18nUtils.getTranslatedResource(R.string.TR_CHOOSE_CARD_WS_ERROR)
                        );
                    progressDialog.dismiss();
                })
        .execute();
    }

    private void initAdapter() {
        mCreditCardAdapter = new CreditCardAdapter();

    }

    private void initComponents(View view) {
        mButtonNewCrediCard = view.findViewById(R.id.billing_button_nueva_tarjeta);
        mTextNoCard = view.findViewById(R.id.billing_text_nocard);
        mListView = view.findViewById(R.id.billing_listview);
    }

    /**
     * One-row adapter for the popup of a single card, holding only a delete button; getItem and
     * getItemId return fixed values, and only the count and the view are used.
     */
    private class CardPopupAdapter extends BaseAdapter
    {
        private TextView mButtonDelete;
        private RelativeLayout mParent;
        private final MoviltikCreditCard mCreditCard;

        private ListPopupWindow mPopupWindow;

        CardPopupAdapter(MoviltikCreditCard creditCard, ListPopupWindow popupWindow) {
            mCreditCard = creditCard;
            mPopupWindow = popupWindow;
        }

        @Override
        public int getCount() {
            return 1;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled view is reused, but the lookup, fonts, texts and listener are set again
            // on every call.
            mParent = (convertView == null) ?(RelativeLayout) LayoutInflater.from(getContext())
                    .inflate(R.layout.popup_card, parent, false) : (RelativeLayout) convertView;


                initComponents();
                initFonts();
                initTranslations();
                initButtons();

            return mParent;
        }

        private void initButtons() {
            // Deletion first asks for confirmation, and the popup is dismissed as soon as that
            // dialog is requested.
            mButtonDelete.setOnClickListener(v -> {
                tryToDeleteCreditCard(mCreditCard.getId());
                mPopupWindow.dismiss();
            });
        }

        private void initTranslations() {
            mButtonDelete.setText(I18nUtils.getTranslatedResource(R.string.TR_ELIMINAR));
        }

        private void initComponents() {
            mButtonDelete = mParent.findViewById(R.id.popup_card_button_eliminar);
        }

        private void initFonts() {
            final Typeface font = FontUtils.getInstance().getMontserratRegularTypeface();

            mButtonDelete.setTypeface(font);
        }
    }


    /**
     * On success the list is reloaded by calling onResume directly, which also works out the
     * current card again from the new list.
     */
    void tryToDeleteCreditCard(final long cardId)
    {

        DialogUtils.showDialogWithAceptCancelButton(
                getContext(),
                I18nUtils.getTranslatedResource(R.string.TR_BORRAR),
                I18nUtils.getTranslatedResource(R.string.TR_CONFIRMACION_BORRADO_TARJETA),
                (dialog, which) -> {
                    showLoadingDialog();
                    new TaskDeleteCreditCard(cardId)
                            .onSuccess(creditCard ->
                            {
                                onResume();
                                dismissLoadingDialog();
                            })
                            .onFail(exception ->
                            {
                               showSimpleErrorDialog(exception);
                            })
                            .execute();
                }
        );
    }


    /**
     * Row fields such as mParent, mRadioButton and mCurrentCreditCard describe whichever row
     * getView bound last and are overwritten on each call.
     */
    private class CreditCardAdapter extends BaseAdapter {

        private  RelativeLayout mParent;
        private RadioButton mRadioButton;
        private  ImageView mButtonMore;
        private TextView mTextNumber;

        private MoviltikCreditCard mCurrentCreditCard;
        private View mAnchor;
        /**
         * The radio button of the last bound row whose card matches the stored id; selectLocally
         * unchecks it before checking another.
         */
        private RadioButton mCurrentSelectedCreditCard;

        /**
         * Starts empty so getCount is 0 before the first load; setData then replaces the reference
         * with the fetched list itself.
         */
        private List<MoviltikCreditCard> mCreditCardList = new LinkedList<>();
        @Override
        public int getCount() {
            return mCreditCardList.size();
        }

        @Override
        public CreditCard getItem(int position) {
            return mCreditCardList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // getItem is typed as CreditCard, so the cast is needed to read the id.
            return ((MoviltikCreditCard)getItem(position)).getId();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            mParent = (convertView == null) ?(RelativeLayout) LayoutInflater.from(getContext())
                    .inflate(R.layout.item_card, parent, false) : (RelativeLayout) convertView;

            // Held in a field for the init methods below, which read it instead of taking the card
            // as a parameter.
            mCurrentCreditCard = (MoviltikCreditCard) getItem(position);

            initComponents();
            initCreditCard();
            initFonts();
            initSelector(position);
            initCurrentCreditCard();
            initButtonMore();

            return mParent;
        }

        private void initButtonMore() {
            // Copied into locals because the fields change as soon as another row is bound, and
            // the click can come much later.
            final View anchor = mAnchor;
            final MoviltikCreditCard creditCard = mCurrentCreditCard;

            mButtonMore.setOnClickListener(v->
            {


                final ListPopupWindow mPopupWindow = new ListPopupWindow(getContext());
                mPopupWindow.setAdapter(new CardPopupAdapter(creditCard, mPopupWindow));
                mPopupWindow.setAnchorView(anchor);
                // The popup is 257 dp wide and shifted 230 dp to the left of the row's anchor
                // view, both converted to pixels.
                mPopupWindow.setWidth(MetricUtils.dpToPixel(257));
                mPopupWindow.setModal(true);
                mPopupWindow.setHorizontalOffset( MetricUtils.dpToPixel(-230));
                mPopupWindow.show();

            });
        }

        private void initCreditCard() {
            String cardNumberFormatted = (FourDigitCardFormatWatcher.formatToFourDigits(mCurrentCreditCard.getCardPan()));
            // If the formatter gives "**** **** **** 1234", the stars become "✱✱✱✱ ✱✱✱✱ ✱✱✱✱ 1234"
            // and the first group is dropped, leaving " ✱✱✱✱ ✱✱✱✱ 1234".
            cardNumberFormatted = cardNumberFormatted.replace("*", "✱").replaceFirst("✱✱✱✱", "");
            mTextNumber.setTypeface(FontUtils.getInstance().getRobotoMonoBoldTypeface());
            mTextNumber.setText(cardNumberFormatted);
        }

        private void initCurrentCreditCard() {
            // Both branches set the checked state because a recycled row may still show the
            // previous card's state.
            if (mCurrentCreditCard.getId() == LoginUtils.getCurrentUserCreditCard())
            {
                mCurrentSelectedCreditCard = mRadioButton;
                mRadioButton.setChecked(true);
            }
            else if (mRadioButton != null)
                mRadioButton.setChecked(false);
        }

        private void initSelector(final int position) {
            // Returning true consumes every touch, so the button never toggles by itself; it turns
            // checked only when a successful change redraws the list.
            mRadioButton.setOnTouchListener((v, event) ->
            {
                if (event.getAction() == MotionEvent.ACTION_DOWN)
                {
                    // Only the press is acted on, and only for a card that is not already the
                    // stored one.
                    if (!isCardSelected(getItemId(position)))
                        checkAndChangeDefaultCreditCard(getItem(position), getItemId(position));
                }
                return true;
            });
        }

        /**
         * Checks this button, unchecks the one remembered before and stores the id directly, with
         * no server call or confirmation.
         */
        private void selectLocally(View radioButton, final int position) {
            if (mCurrentSelectedCreditCard != null)
                mCurrentSelectedCreditCard.setChecked(false);

            mCurrentSelectedCreditCard = (RadioButton) radioButton;
            mCurrentSelectedCreditCard.setChecked(true);
            LoginUtils.saveCurrentUserCreditCard(getItemId(position));
        }

        private boolean isCardSelected(long id) {
            return LoginUtils.getCurrentUserCreditCard() == id;
        }

        private void initFonts() {
            Typeface font = FontUtils.getInstance().getMontserratRegularTypeface();

            // getView calls this after initCreditCard, so this face replaces the mono face set
            // there.
            mTextNumber.setTypeface(font);
        }

        private void initComponents() {
            mTextNumber = mParent.findViewById(R.id.item_card_text_card_num);
            mRadioButton = mParent.findViewById(R.id.item_card_radio_button);
            mButtonMore = mParent.findViewById(R.id.item_card_button_more);
            // The popup for this row is positioned against this anchor view.
            mAnchor = mParent.findViewById(R.id.item_card_place_anchor);

        }

        public void setData(List<MoviltikCreditCard> creditCards) {
            mCreditCardList = creditCards;
            // Every row is redrawn, so the radio buttons follow the id stored at that moment.
            notifyDataSetChanged();
        }

        public void removeFromList(MoviltikCreditCard card)
        {
            // Removes by equality, so a different instance that equals a listed card also removes
            // it.
            mCreditCardList.remove(card);
            notifyDataSetChanged();
        }

        public void addCreditCard(MoviltikCreditCard card) {
            mCreditCardList.add(card);
            notifyDataSetChanged();
        }
    }
}
