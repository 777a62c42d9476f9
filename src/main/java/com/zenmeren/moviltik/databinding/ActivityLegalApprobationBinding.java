/*
 * Binds the activity_legal_approbation layout, whose root is a ScrollView, to typed references for
 * its accept and close buttons, two checkboxes and their localized labels. The inflate overloads
 * create the view tree from the layout resource and hand the root to bind. bind resolves every
 * required child by id and builds the immutable binding. If any required child is absent, bind
 * throws instead of returning a partly filled binding. The caller keeps the returned instance and
 * reads views straight from its public final fields.
 */
package com.zenmeren.moviltik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.views.I18nTextView;
import com.zenmeren.moviltik.custom.views.I18nTextViewFormatted;
import com.zenmeren.moviltik.custom.views.MoviltikGreenButton;

public final class ActivityLegalApprobationBinding implements ViewBinding {
  /**
   * Top-level view of the layout. It stays private and is reached through getRoot, whose return
   * type is narrowed to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MoviltikGreenButton legalApprobationButtonAccept;

  @NonNull
  public final AppCompatImageView legalApprobationButtonClose;

  @NonNull
  public final AppCompatCheckBox legalApprobationCheckComercialCommunications;

  @NonNull
  public final AppCompatCheckBox legalApprobationCheckLegalInfo;

  @NonNull
  public final I18nTextViewFormatted legalApprobationLabelAcceptLegalConditions;

  @NonNull
  public final I18nTextView legalApprobationLabelComercialCommunications;

  @NonNull
  public final I18nTextView legalApprobationLabelLegalInfo;

  @NonNull
  public final I18nTextView legalApprobationTextLegalInfoDescription;

  /**
   * Private, so bind is the only way to create an instance. bind passes only views it has already
   * checked for null.
   */
  private ActivityLegalApprobationBinding(@NonNull ScrollView rootView,
      @NonNull MoviltikGreenButton legalApprobationButtonAccept,
      @NonNull AppCompatImageView legalApprobationButtonClose,
      @NonNull AppCompatCheckBox legalApprobationCheckComercialCommunications,
      @NonNull AppCompatCheckBox legalApprobationCheckLegalInfo,
      @NonNull I18nTextViewFormatted legalApprobationLabelAcceptLegalConditions,
      @NonNull I18nTextView legalApprobationLabelComercialCommunications,
      @NonNull I18nTextView legalApprobationLabelLegalInfo,
      @NonNull I18nTextView legalApprobationTextLegalInfoDescription) {
    this.rootView = rootView;
    this.legalApprobationButtonAccept = legalApprobationButtonAccept;
    this.legalApprobationButtonClose = legalApprobationButtonClose;
    this.legalApprobationCheckComercialCommunications = legalApprobationCheckComercialCommunications;
    this.legalApprobationCheckLegalInfo = legalApprobationCheckLegalInfo;
    this.legalApprobationLabelAcceptLegalConditions = legalApprobationLabelAcceptLegalConditions;
    this.legalApprobationLabelComercialCommunications = legalApprobationLabelComercialCommunications;
    this.legalApprobationLabelLegalInfo = legalApprobationLabelLegalInfo;
    this.legalApprobationTextLegalInfoDescription = legalApprobationTextLegalInfoDescription;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLegalApprobationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params for the root from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLegalApprobationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is told never to attach, so adding to the parent happens only through the addView
    // below. attachToParent true with a null parent therefore ends in a NullPointerException
    // there.
    View root = inflater.inflate(R.layout.activity_legal_approbation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLegalApprobationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup writes its resource id into id before searching. A null result breaks out of
    // this labelled block, so the code after it knows which view was missing, for example the
    // accept button if that lookup fails first.
    missingId: {
      id = R.id.legal_approbation_button_accept;
      MoviltikGreenButton legalApprobationButtonAccept = ViewBindings.findChildViewById(rootView, id);
      if (legalApprobationButtonAccept == null) {
        break missingId;
      }

      id = R.id.legal_approbation_button_close;
      AppCompatImageView legalApprobationButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (legalApprobationButtonClose == null) {
        break missingId;
      }

      id = R.id.legal_approbation_check_comercial_communications;
      AppCompatCheckBox legalApprobationCheckComercialCommunications =
          ViewBindings.findChildViewById(rootView, id);
      if (legalApprobationCheckComercialCommunications == null) {
        break missingId;
      }

      id = R.id.legal_approbation_check_legal_info;
      AppCompatCheckBox legalApprobationCheckLegalInfo = ViewBindings.findChildViewById(rootView, id);
      if (legalApprobationCheckLegalInfo == null) {
        break missingId;
      }

      id = R.id.legal_approbation_label_accept_legal_conditions;
      I18nTextViewFormatted legalApprobationLabelAcceptLegalConditions =
          ViewBindings.findChildViewById(rootView, id);
      if (legalApprobationLabelAcceptLegalConditions == null) {
        break missingId;
      }

      id = R.id.legal_approbation_label_comercial_communications;
      I18nTextView legalApprobationLabelComercialCommunications =
          ViewBindings.findChildViewById(rootView, id);
      if (legalApprobationLabelComercialCommunications == null) {
        break missingId;
      }

      id = R.id.legal_approbation_label_legal_info;
      I18nTextView legalApprobationLabelLegalInfo = ViewBindings.findChildViewById(rootView, id);
      if (legalApprobationLabelLegalInfo == null) {
        break missingId;
      }

      id = R.id.legal_approbation_text_legal_info_description;
      I18nTextView legalApprobationTextLegalInfoDescription =
          ViewBindings.findChildViewById(rootView, id);
      if (legalApprobationTextLegalInfoDescription == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ScrollView. Another root type throws
      // ClassCastException here, after all eight child lookups have succeeded.
      return new ActivityLegalApprobationBinding((ScrollView) rootView,
          legalApprobationButtonAccept, legalApprobationButtonClose,
          legalApprobationCheckComercialCommunications, legalApprobationCheckLegalInfo,
          legalApprobationLabelAcceptLegalConditions, legalApprobationLabelComercialCommunications,
          legalApprobationLabelLegalInfo, legalApprobationTextLegalInfoDescription);
    }
    // getResourceName gives the package:type/entry form. For example, a missing close button is
    // reported as "com.zenmeren.moviltik:id/legal_approbation_button_close".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind from ever returning a binding with a null field, as the @NonNull
    // annotations require. Only the first of the eight lookups to fail is named in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
