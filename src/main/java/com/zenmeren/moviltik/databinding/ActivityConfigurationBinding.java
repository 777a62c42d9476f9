/*
 * Binds the inflated activity_configuration layout to typed fields, so an activity can reach each
 * checkbox, switch, label, separator, header and guideline without its own findViewById calls.
 * Both inflate overloads inflate the layout and pass the root to bind. bind checks the 43 required
 * views one at a time in a fixed order, and only when all are found does it call the private
 * constructor, which stores them in final fields. A binding therefore never holds a null view, and
 * getRoot returns the ScrollView that bind was given; a missing view stops the lookups and raises
 * an exception naming the first absent id.
 */
package com.zenmeren.moviltik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.views.I18nTextView;
import com.zenmeren.moviltik.custom.views.UsefulSwitchCompat;

/**
 * Instances come only from bind, since the constructor is private; every field is final, so a
 * binding stays tied to the one view tree it was built from and must be rebuilt if the layout is
 * inflated again.
 */
public final class ActivityConfigurationBinding implements ViewBinding {
  /**
   * Kept private; getRoot is the only accessor, and it returns this exact instance rather than
   * doing a new lookup.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each field name is its layout id in camel case, as the R.id lookups in bind show, so
   * config_check_denuncias becomes configCheckDenuncias and configuration_* ids keep their longer
   * prefix.
   */
  @NonNull
  public final AppCompatCheckBox configCheckDenuncias;

  @NonNull
  public final AppCompatCheckBox configCheckFinalizacionDeEstacionamiento;

  /**
   * Typed I18nTextView despite the word Button in its name; the field carries the view's declared
   * class, so callers get only what that class offers.
   */
  @NonNull
  public final I18nTextView configurationButtonNoLoRecuerdas;

  @NonNull
  public final AppCompatCheckBox configurationCheckTouchId;

  /**
   * Each of the eight configurationCheckbox* fields has a configurationTextLabel* and a
   * configurationSeparator* field with the same suffix; bind requires all three, so removing one
   * such group from the layout means removing three fields here.
   */
  @NonNull
  public final AppCompatCheckBox configurationCheckboxEspanol;

  @NonNull
  public final AppCompatCheckBox configurationCheckboxFrances;

  @NonNull
  public final AppCompatCheckBox configurationCheckboxGallego;

  @NonNull
  public final AppCompatCheckBox configurationCheckboxGerman;

  @NonNull
  public final AppCompatCheckBox configurationCheckboxIngles;

  @NonNull
  public final AppCompatCheckBox configurationCheckboxItaliano;

  @NonNull
  public final AppCompatCheckBox configurationCheckboxNeerlandes;

  @NonNull
  public final AppCompatCheckBox configurationCheckboxValenciano;

  /**
   * Guidelines are required like any other view: bind fails if any of the three is missing, even
   * though a Guideline only positions other views and draws nothing.
   */
  @NonNull
  public final Guideline configurationGuidelineLeftIconEnd;

  @NonNull
  public final Guideline configurationGuidelineLeftPadding;

  @NonNull
  public final Guideline configurationGuidelineRightPadding;

  /**
   * The three headers are typed plain View, so callers get only the base View API and must cast to
   * reach anything specific to the layout's actual tag.
   */
  @NonNull
  public final View configurationHeaderLanguages;

  @NonNull
  public final View configurationHeaderNotifications;

  @NonNull
  public final View configurationHeaderSecurityPin;

  /**
   * There are eleven separators, one for each suffix of the eleven check boxes: the two
   * config_check_* ids, configuration_check_touch_id and the eight configuration_checkbox_* ids.
   */
  @NonNull
  public final View configurationSeparatorDenuncias;

  @NonNull
  public final View configurationSeparatorEspanol;

  @NonNull
  public final View configurationSeparatorFinalizacionDeEstacionamiento;

  @NonNull
  public final View configurationSeparatorFrances;

  @NonNull
  public final View configurationSeparatorGallego;

  @NonNull
  public final View configurationSeparatorGerman;

  @NonNull
  public final View configurationSeparatorIngles;

  @NonNull
  public final View configurationSeparatorItaliano;

  @NonNull
  public final View configurationSeparatorNeerlandes;

  @NonNull
  public final View configurationSeparatorTouchId;

  @NonNull
  public final View configurationSeparatorValenciano;

  /**
   * Typed as the app's UsefulSwitchCompat, so callers can use its own members without a cast.
   */
  @NonNull
  public final UsefulSwitchCompat configurationSwitchNotifications;

  @NonNull
  public final UsefulSwitchCompat configurationSwitchSecurityPin;

  /**
   * There are twelve labels: one for each separator suffix, plus
   * configurationTextLabelActivaLaSeguridadDeLa, which has no check or separator of its own.
   */
  @NonNull
  public final I18nTextView configurationTextLabelActivaLaSeguridadDeLa;

  @NonNull
  public final I18nTextView configurationTextLabelDenuncias;

  @NonNull
  public final I18nTextView configurationTextLabelEspanol;

  @NonNull
  public final I18nTextView configurationTextLabelFinalizacionDeEstacionamiento;

  @NonNull
  public final I18nTextView configurationTextLabelFrances;

  @NonNull
  public final I18nTextView configurationTextLabelGallego;

  @NonNull
  public final I18nTextView configurationTextLabelGerman;

  @NonNull
  public final I18nTextView configurationTextLabelIngles;

  @NonNull
  public final I18nTextView configurationTextLabelItaliano;

  @NonNull
  public final I18nTextView configurationTextLabelNeerlandes;

  @NonNull
  public final I18nTextView configurationTextLabelTouchId;

  @NonNull
  public final I18nTextView configurationTextLabelValenciano;

  /**
   * Only assigns fields and checks nothing, so the non-null guarantee on every field rests
   * entirely on bind having rejected nulls before calling it.
   */
  private ActivityConfigurationBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatCheckBox configCheckDenuncias,
      @NonNull AppCompatCheckBox configCheckFinalizacionDeEstacionamiento,
      @NonNull I18nTextView configurationButtonNoLoRecuerdas,
      @NonNull AppCompatCheckBox configurationCheckTouchId,
      @NonNull AppCompatCheckBox configurationCheckboxEspanol,
      @NonNull AppCompatCheckBox configurationCheckboxFrances,
      @NonNull AppCompatCheckBox configurationCheckboxGallego,
      @NonNull AppCompatCheckBox configurationCheckboxGerman,
      @NonNull AppCompatCheckBox configurationCheckboxIngles,
      @NonNull AppCompatCheckBox configurationCheckboxItaliano,
      @NonNull AppCompatCheckBox configurationCheckboxNeerlandes,
      @NonNull AppCompatCheckBox configurationCheckboxValenciano,
      @NonNull Guideline configurationGuidelineLeftIconEnd,
      @NonNull Guideline configurationGuidelineLeftPadding,
      @NonNull Guideline configurationGuidelineRightPadding,
      @NonNull View configurationHeaderLanguages, @NonNull View configurationHeaderNotifications,
      @NonNull View configurationHeaderSecurityPin, @NonNull View configurationSeparatorDenuncias,
      @NonNull View configurationSeparatorEspanol,
      @NonNull View configurationSeparatorFinalizacionDeEstacionamiento,
      @NonNull View configurationSeparatorFrances, @NonNull View configurationSeparatorGallego,
      @NonNull View configurationSeparatorGerman, @NonNull View configurationSeparatorIngles,
      @NonNull View configurationSeparatorItaliano, @NonNull View configurationSeparatorNeerlandes,
      @NonNull View configurationSeparatorTouchId, @NonNull View configurationSeparatorValenciano,
      @NonNull UsefulSwitchCompat configurationSwitchNotifications,
      @NonNull UsefulSwitchCompat configurationSwitchSecurityPin,
      @NonNull I18nTextView configurationTextLabelActivaLaSeguridadDeLa,
      @NonNull I18nTextView configurationTextLabelDenuncias,
      @NonNull I18nTextView configurationTextLabelEspanol,
      @NonNull I18nTextView configurationTextLabelFinalizacionDeEstacionamiento,
      @NonNull I18nTextView configurationTextLabelFrances,
      @NonNull I18nTextView configurationTextLabelGallego,
      @NonNull I18nTextView configurationTextLabelGerman,
      @NonNull I18nTextView configurationTextLabelIngles,
      @NonNull I18nTextView configurationTextLabelItaliano,
      @NonNull I18nTextView configurationTextLabelNeerlandes,
      @NonNull I18nTextView configurationTextLabelTouchId,
      @NonNull I18nTextView configurationTextLabelValenciano) {
    // The assignments copy references only, so the binding shares these view objects with the
    // inflated tree, and changes made through a field show in the displayed layout.
    this.rootView = rootView;
    this.configCheckDenuncias = configCheckDenuncias;
    this.configCheckFinalizacionDeEstacionamiento = configCheckFinalizacionDeEstacionamiento;
    this.configurationButtonNoLoRecuerdas = configurationButtonNoLoRecuerdas;
    this.configurationCheckTouchId = configurationCheckTouchId;
    this.configurationCheckboxEspanol = configurationCheckboxEspanol;
    this.configurationCheckboxFrances = configurationCheckboxFrances;
    this.configurationCheckboxGallego = configurationCheckboxGallego;
    this.configurationCheckboxGerman = configurationCheckboxGerman;
    this.configurationCheckboxIngles = configurationCheckboxIngles;
    this.configurationCheckboxItaliano = configurationCheckboxItaliano;
    this.configurationCheckboxNeerlandes = configurationCheckboxNeerlandes;
    this.configurationCheckboxValenciano = configurationCheckboxValenciano;
    this.configurationGuidelineLeftIconEnd = configurationGuidelineLeftIconEnd;
    this.configurationGuidelineLeftPadding = configurationGuidelineLeftPadding;
    this.configurationGuidelineRightPadding = configurationGuidelineRightPadding;
    this.configurationHeaderLanguages = configurationHeaderLanguages;
    this.configurationHeaderNotifications = configurationHeaderNotifications;
    this.configurationHeaderSecurityPin = configurationHeaderSecurityPin;
    this.configurationSeparatorDenuncias = configurationSeparatorDenuncias;
    this.configurationSeparatorEspanol = configurationSeparatorEspanol;
    this.configurationSeparatorFinalizacionDeEstacionamiento = configurationSeparatorFinalizacionDeEstacionamiento;
    this.configurationSeparatorFrances = configurationSeparatorFrances;
    this.configurationSeparatorGallego = configurationSeparatorGallego;
    this.configurationSeparatorGerman = configurationSeparatorGerman;
    this.configurationSeparatorIngles = configurationSeparatorIngles;
    this.configurationSeparatorItaliano = configurationSeparatorItaliano;
    this.configurationSeparatorNeerlandes = configurationSeparatorNeerlandes;
    this.configurationSeparatorTouchId = configurationSeparatorTouchId;
    this.configurationSeparatorValenciano = configurationSeparatorValenciano;
    this.configurationSwitchNotifications = configurationSwitchNotifications;
    this.configurationSwitchSecurityPin = configurationSwitchSecurityPin;
    this.configurationTextLabelActivaLaSeguridadDeLa = configurationTextLabelActivaLaSeguridadDeLa;
    this.configurationTextLabelDenuncias = configurationTextLabelDenuncias;
    this.configurationTextLabelEspanol = configurationTextLabelEspanol;
    this.configurationTextLabelFinalizacionDeEstacionamiento = configurationTextLabelFinalizacionDeEstacionamiento;
    this.configurationTextLabelFrances = configurationTextLabelFrances;
    this.configurationTextLabelGallego = configurationTextLabelGallego;
    this.configurationTextLabelGerman = configurationTextLabelGerman;
    this.configurationTextLabelIngles = configurationTextLabelIngles;
    this.configurationTextLabelItaliano = configurationTextLabelItaliano;
    this.configurationTextLabelNeerlandes = configurationTextLabelNeerlandes;
    this.configurationTextLabelTouchId = configurationTextLabelTouchId;
    this.configurationTextLabelValenciano = configurationTextLabelValenciano;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower ScrollView return type, so callers can pass it
   * to setContentView or use ScrollView methods without casting.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent the inflater has no container to build
   * layout params from, so the root's layout_ attributes are not applied until something adds the
   * view to a parent.
   */
  @NonNull
  public static ActivityConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // parent, while parent, if given, still supplies layout params; the addView below then
    // attaches it, which requires a non-null parent in that case.
    View root = inflater.inflate(R.layout.activity_configuration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a required view is missing the exception is
    // thrown with the root already attached to parent.
    return bind(root);
  }

  /**
   * Can be called directly on a root that was inflated elsewhere, provided that root is a
   * ScrollView whose descendants carry all 43 ids.
   */
  @NonNull
  public static ActivityConfigurationBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // findChildViewById searches the descendants of rootView but not rootView itself, and
      // returns null when nothing matches, so the root's own id can never satisfy one of these
      // lookups.
      id = R.id.config_check_denuncias;
      AppCompatCheckBox configCheckDenuncias = ViewBindings.findChildViewById(rootView, id);
      if (configCheckDenuncias == null) {
        break missingId;
      }

      id = R.id.config_check_finalizacion_de_estacionamiento;
      AppCompatCheckBox configCheckFinalizacionDeEstacionamiento = ViewBindings.findChildViewById(rootView, id);
      if (configCheckFinalizacionDeEstacionamiento == null) {
        break missingId;
      }

      // The order decides which id the message names when several are absent: if
      // config_check_denuncias is found but both configuration_button_no_lo_recuerdas and
      // configuration_check_touch_id are missing, id stops at configuration_button_no_lo_recuerdas
      // and the later id is never looked up.
      id = R.id.configuration_button_no_lo_recuerdas;
      I18nTextView configurationButtonNoLoRecuerdas = ViewBindings.findChildViewById(rootView, id);
      if (configurationButtonNoLoRecuerdas == null) {
        break missingId;
      }

      id = R.id.configuration_check_touch_id;
      AppCompatCheckBox configurationCheckTouchId = ViewBindings.findChildViewById(rootView, id);
      if (configurationCheckTouchId == null) {
        break missingId;
      }

      // The lookups run in ascending order of id name, the same order as the field declarations,
      // so the id reported is the alphabetically first missing one, not necessarily the one placed
      // first in the layout.
      id = R.id.configuration_checkbox_espanol;
      AppCompatCheckBox configurationCheckboxEspanol = ViewBindings.findChildViewById(rootView, id);
      if (configurationCheckboxEspanol == null) {
        break missingId;
      }

      id = R.id.configuration_checkbox_frances;
      AppCompatCheckBox configurationCheckboxFrances = ViewBindings.findChildViewById(rootView, id);
      if (configurationCheckboxFrances == null) {
        break missingId;
      }

      id = R.id.configuration_checkbox_gallego;
      AppCompatCheckBox configurationCheckboxGallego = ViewBindings.findChildViewById(rootView, id);
      if (configurationCheckboxGallego == null) {
        break missingId;
      }

      id = R.id.configuration_checkbox_german;
      AppCompatCheckBox configurationCheckboxGerman = ViewBindings.findChildViewById(rootView, id);
      if (configurationCheckboxGerman == null) {
        break missingId;
      }

      id = R.id.configuration_checkbox_ingles;
      AppCompatCheckBox configurationCheckboxIngles = ViewBindings.findChildViewById(rootView, id);
      if (configurationCheckboxIngles == null) {
        break missingId;
      }

      id = R.id.configuration_checkbox_italiano;
      AppCompatCheckBox configurationCheckboxItaliano = ViewBindings.findChildViewById(rootView, id);
      if (configurationCheckboxItaliano == null) {
        break missingId;
      }

      id = R.id.configuration_checkbox_neerlandes;
      AppCompatCheckBox configurationCheckboxNeerlandes = ViewBindings.findChildViewById(rootView, id);
      if (configurationCheckboxNeerlandes == null) {
        break missingId;
      }

      id = R.id.configuration_checkbox_valenciano;
      AppCompatCheckBox configurationCheckboxValenciano = ViewBindings.findChildViewById(rootView, id);
      if (configurationCheckboxValenciano == null) {
        break missingId;
      }

      // findChildViewById is generic, so each result is assigned to its declared type without a
      // written cast; if the view carrying this id is of another class, a ClassCastException is
      // thrown at this assignment instead of the missing-view error below.
      id = R.id.configuration_guideline_left_icon_end;
      Guideline configurationGuidelineLeftIconEnd = ViewBindings.findChildViewById(rootView, id);
      if (configurationGuidelineLeftIconEnd == null) {
        break missingId;
      }

      id = R.id.configuration_guideline_left_padding;
      Guideline configurationGuidelineLeftPadding = ViewBindings.findChildViewById(rootView, id);
      if (configurationGuidelineLeftPadding == null) {
        break missingId;
      }

      id = R.id.configuration_guideline_right_padding;
      Guideline configurationGuidelineRightPadding = ViewBindings.findChildViewById(rootView, id);
      if (configurationGuidelineRightPadding == null) {
        break missingId;
      }

      // The header and separator lookups ask only for View, so a view of any class with these ids
      // passes; only presence is checked.
      id = R.id.configuration_header_languages;
      View configurationHeaderLanguages = ViewBindings.findChildViewById(rootView, id);
      if (configurationHeaderLanguages == null) {
        break missingId;
      }

      id = R.id.configuration_header_notifications;
      View configurationHeaderNotifications = ViewBindings.findChildViewById(rootView, id);
      if (configurationHeaderNotifications == null) {
        break missingId;
      }

      id = R.id.configuration_header_security_pin;
      View configurationHeaderSecurityPin = ViewBindings.findChildViewById(rootView, id);
      if (configurationHeaderSecurityPin == null) {
        break missingId;
      }

      id = R.id.configuration_separator_denuncias;
      View configurationSeparatorDenuncias = ViewBindings.findChildViewById(rootView, id);
      if (configurationSeparatorDenuncias == null) {
        break missingId;
      }

      id = R.id.configuration_separator_espanol;
      View configurationSeparatorEspanol = ViewBindings.findChildViewById(rootView, id);
      if (configurationSeparatorEspanol == null) {
        break missingId;
      }

      id = R.id.configuration_separator_finalizacion_de_estacionamiento;
      View configurationSeparatorFinalizacionDeEstacionamiento = ViewBindings.findChildViewById(rootView, id);
      if (configurationSeparatorFinalizacionDeEstacionamiento == null) {
        break missingId;
      }

      id = R.id.configuration_separator_frances;
      View configurationSeparatorFrances = ViewBindings.findChildViewById(rootView, id);
      if (configurationSeparatorFrances == null) {
        break missingId;
      }

      id = R.id.configuration_separator_gallego;
      View configurationSeparatorGallego = ViewBindings.findChildViewById(rootView, id);
      if (configurationSeparatorGallego == null) {
        break missingId;
      }

      id = R.id.configuration_separator_german;
      View configurationSeparatorGerman = ViewBindings.findChildViewById(rootView, id);
      if (configurationSeparatorGerman == null) {
        break missingId;
      }

      id = R.id.configuration_separator_ingles;
      View configurationSeparatorIngles = ViewBindings.findChildViewById(rootView, id);
      if (configurationSeparatorIngles == null) {
        break missingId;
      }

      id = R.id.configuration_separator_italiano;
      View configurationSeparatorItaliano = ViewBindings.findChildViewById(rootView, id);
      if (configurationSeparatorItaliano == null) {
        break missingId;
      }

      id = R.id.configuration_separator_neerlandes;
      View configurationSeparatorNeerlandes = ViewBindings.findChildViewById(rootView, id);
      if (configurationSeparatorNeerlandes == null) {
        break missingId;
      }

      id = R.id.configuration_separator_touch_id;
      View configurationSeparatorTouchId = ViewBindings.findChildViewById(rootView, id);
      if (configurationSeparatorTouchId == null) {
        break missingId;
      }

      id = R.id.configuration_separator_valenciano;
      View configurationSeparatorValenciano = ViewBindings.findChildViewById(rootView, id);
      if (configurationSeparatorValenciano == null) {
        break missingId;
      }

      // Assigned to UsefulSwitchCompat, so the layout must use that class, or a subclass of it, at
      // these ids.
      id = R.id.configuration_switch_notifications;
      UsefulSwitchCompat configurationSwitchNotifications = ViewBindings.findChildViewById(rootView, id);
      if (configurationSwitchNotifications == null) {
        break missingId;
      }

      id = R.id.configuration_switch_security_pin;
      UsefulSwitchCompat configurationSwitchSecurityPin = ViewBindings.findChildViewById(rootView, id);
      if (configurationSwitchSecurityPin == null) {
        break missingId;
      }

      id = R.id.configuration_text_label_activa_la_seguridad_de_la;
      I18nTextView configurationTextLabelActivaLaSeguridadDeLa = ViewBindings.findChildViewById(rootView, id);
      if (configurationTextLabelActivaLaSeguridadDeLa == null) {
        break missingId;
      }

      id = R.id.configuration_text_label_denuncias;
      I18nTextView configurationTextLabelDenuncias = ViewBindings.findChildViewById(rootView, id);
      if (configurationTextLabelDenuncias == null) {
        break missingId;
      }

      id = R.id.configuration_text_label_espanol;
      I18nTextView configurationTextLabelEspanol = ViewBindings.findChildViewById(rootView, id);
      if (configurationTextLabelEspanol == null) {
        break missingId;
      }

      id = R.id.configuration_text_label_finalizacion_de_estacionamiento;
      I18nTextView configurationTextLabelFinalizacionDeEstacionamiento = ViewBindings.findChildViewById(rootView, id);
      if (configurationTextLabelFinalizacionDeEstacionamiento == null) {
        break missingId;
      }

      id = R.id.configuration_text_label_frances;
      I18nTextView configurationTextLabelFrances = ViewBindings.findChildViewById(rootView, id);
      if (configurationTextLabelFrances == null) {
        break missingId;
      }

      id = R.id.configuration_text_label_gallego;
      I18nTextView configurationTextLabelGallego = ViewBindings.findChildViewById(rootView, id);
      if (configurationTextLabelGallego == null) {
        break missingId;
      }

      id = R.id.configuration_text_label_german;
      I18nTextView configurationTextLabelGerman = ViewBindings.findChildViewById(rootView, id);
      if (configurationTextLabelGerman == null) {
        break missingId;
      }

      id = R.id.configuration_text_label_ingles;
      I18nTextView configurationTextLabelIngles = ViewBindings.findChildViewById(rootView, id);
      if (configurationTextLabelIngles == null) {
        break missingId;
      }

      id = R.id.configuration_text_label_italiano;
      I18nTextView configurationTextLabelItaliano = ViewBindings.findChildViewById(rootView, id);
      if (configurationTextLabelItaliano == null) {
        break missingId;
      }

      id = R.id.configuration_text_label_neerlandes;
      I18nTextView configurationTextLabelNeerlandes = ViewBindings.findChildViewById(rootView, id);
      if (configurationTextLabelNeerlandes == null) {
        break missingId;
      }

      id = R.id.configuration_text_label_touch_id;
      I18nTextView configurationTextLabelTouchId = ViewBindings.findChildViewById(rootView, id);
      if (configurationTextLabelTouchId == null) {
        break missingId;
      }

      // This is the last required lookup; reaching the return below means every lookup found a
      // non-null view, so the constructor gets no null argument.
      id = R.id.configuration_text_label_valenciano;
      I18nTextView configurationTextLabelValenciano = ViewBindings.findChildViewById(rootView, id);
      if (configurationTextLabelValenciano == null) {
        break missingId;
      }

      // Arguments are positional and many share a type (View, AppCompatCheckBox, I18nTextView), so
      // swapping two compiles but stores each view in the other's field; the order must match the
      // constructor's parameter list. The ScrollView cast runs only here, so a root of another
      // class passes every lookup and then throws ClassCastException.
      return new ActivityConfigurationBinding((ScrollView) rootView, configCheckDenuncias,
          configCheckFinalizacionDeEstacionamiento, configurationButtonNoLoRecuerdas,
          configurationCheckTouchId, configurationCheckboxEspanol, configurationCheckboxFrances,
          configurationCheckboxGallego, configurationCheckboxGerman, configurationCheckboxIngles,
          configurationCheckboxItaliano, configurationCheckboxNeerlandes,
          configurationCheckboxValenciano, configurationGuidelineLeftIconEnd,
          configurationGuidelineLeftPadding, configurationGuidelineRightPadding,
          configurationHeaderLanguages, configurationHeaderNotifications,
          configurationHeaderSecurityPin, configurationSeparatorDenuncias,
          configurationSeparatorEspanol, configurationSeparatorFinalizacionDeEstacionamiento,
          configurationSeparatorFrances, configurationSeparatorGallego, configurationSeparatorGerman,
          configurationSeparatorIngles, configurationSeparatorItaliano,
          configurationSeparatorNeerlandes, configurationSeparatorTouchId,
          configurationSeparatorValenciano, configurationSwitchNotifications,
          configurationSwitchSecurityPin, configurationTextLabelActivaLaSeguridadDeLa,
          configurationTextLabelDenuncias, configurationTextLabelEspanol,
          configurationTextLabelFinalizacionDeEstacionamiento, configurationTextLabelFrances,
          configurationTextLabelGallego, configurationTextLabelGerman, configurationTextLabelIngles,
          configurationTextLabelItaliano, configurationTextLabelNeerlandes,
          configurationTextLabelTouchId, configurationTextLabelValenciano);
    }
    // getResourceName gives the "package:type/entry" form, so a missing first view reports
    // "com.zenmeren.moviltik:id/config_check_denuncias". An id unknown to these resources
    // would throw Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so nothing forces callers of bind or inflate to catch it;
    // the message is the fixed prefix, whose trailing space separates it from the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
