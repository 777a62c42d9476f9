/*
 * Holds typed references to the views of the layout_vehicle_form layout, so callers can reach them
 * without their own findViewById calls. Either inflate overload inflates the layout, may add the
 * root to a parent, and then hands the root to bind. bind looks up every child view by id and
 * stops at the first one it cannot find, throwing a NullPointerException that names it. If all are
 * found, it passes them to the private constructor, and the result is an immutable holder whose
 * fields are each set once and are never null.
 */
package com.zenmeren.moviltik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.views.I18nTextView;

public final class LayoutVehicleFormBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed through getRoot; it is the view inflate
   * adds to a parent and the one bind casts to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgVehicleFormPhotoIcon;

  @NonNull
  public final ImageView imgVehicleFormVehiclePhoto;

  @NonNull
  public final RelativeLayout llVehicleFormAddPhoto;

  /**
   * Fields are declared with the custom I18nTextView type, so the layout must use that same class
   * for these ids; otherwise bind throws ClassCastException when it assigns the lookup result.
   */
  @NonNull
  public final I18nTextView tvLayoutVehicleFormUnregroundParkingExplain;

  @NonNull
  public final I18nTextView tvVehicleFormTarjetaComerciante;

  @NonNull
  public final LinearLayout vehicleFormAreaMovilidadReducida;

  @NonNull
  public final LinearLayout vehicleFormAreaTarjetaComerciante;

  @NonNull
  public final RelativeLayout vehicleFormAreaTarjetaDeResidente;

  @NonNull
  public final LinearLayout vehicleFormAreaUndergroundActive;

  @NonNull
  public final RelativeLayout vehicleFormAreaVehicleType;

  @NonNull
  public final I18nTextView vehicleFormButtonMasInfo;

  @NonNull
  public final I18nTextView vehicleFormButtonMasInfoUndergroundParking;

  /**
   * Four AppCompatCheckBox fields; as with every field here, changing the widget class in the
   * layout requires changing the field type to match.
   */
  @NonNull
  public final AppCompatCheckBox vehicleFormCheckLicPlateNotSpanish;

  @NonNull
  public final AppCompatCheckBox vehicleFormCheckMovilidadReducida;

  @NonNull
  public final AppCompatCheckBox vehicleFormCheckTarjetaComerciante;

  @NonNull
  public final AppCompatCheckBox vehicleFormCheckUndergroundParking;

  @NonNull
  public final ImageView vehicleFormIconArrow;

  @NonNull
  public final ImageView vehicleFormIconDisabledPerson;

  @NonNull
  public final ImageView vehicleFormIconHouse;

  @NonNull
  public final ImageView vehicleFormIconVehicleType;

  @NonNull
  public final ImageView vehicleFormIconVehicleTypeArrow;

  /**
   * Three EditText fields, the only editable text views in this binding; their contents are only
   * exposed here, never read or checked.
   */
  @NonNull
  public final EditText vehicleFormInputMatricula;

  @NonNull
  public final EditText vehicleFormInputMatriculaRepeat;

  @NonNull
  public final EditText vehicleFormInputNombre;

  @NonNull
  public final I18nTextView vehicleFormTextActivaEstaOpciN;

  @NonNull
  public final I18nTextView vehicleFormTextCurrentSector;

  @NonNull
  public final I18nTextView vehicleFormTextCurrentVehicleType;

  @NonNull
  public final I18nTextView vehicleFormTextLabelImage;

  @NonNull
  public final I18nTextView vehicleFormTextLabelMatricula;

  @NonNull
  public final I18nTextView vehicleFormTextLabelMatriculaRepeat;

  @NonNull
  public final I18nTextView vehicleFormTextLabelMovilidadReducida;

  @NonNull
  public final I18nTextView vehicleFormTextLabelNombre;

  @NonNull
  public final I18nTextView vehicleFormTextLabelSeleccionaElTipoDeVehiculo;

  @NonNull
  public final I18nTextView vehicleFormTextLabelTarjetaResidente;

  @NonNull
  public final I18nTextView vehicleFromLabelButtonLicPlateNotSpanish;

  /**
   * Takes the already-found views in the order bind passes them; since many parameters share a
   * type, swapping two arguments of equal type would compile and wire the wrong view to a field.
   */
  private LayoutVehicleFormBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgVehicleFormPhotoIcon, @NonNull ImageView imgVehicleFormVehiclePhoto,
      @NonNull RelativeLayout llVehicleFormAddPhoto,
      @NonNull I18nTextView tvLayoutVehicleFormUnregroundParkingExplain,
      @NonNull I18nTextView tvVehicleFormTarjetaComerciante,
      @NonNull LinearLayout vehicleFormAreaMovilidadReducida,
      @NonNull LinearLayout vehicleFormAreaTarjetaComerciante,
      @NonNull RelativeLayout vehicleFormAreaTarjetaDeResidente,
      @NonNull LinearLayout vehicleFormAreaUndergroundActive,
      @NonNull RelativeLayout vehicleFormAreaVehicleType,
      @NonNull I18nTextView vehicleFormButtonMasInfo,
      @NonNull I18nTextView vehicleFormButtonMasInfoUndergroundParking,
      @NonNull AppCompatCheckBox vehicleFormCheckLicPlateNotSpanish,
      @NonNull AppCompatCheckBox vehicleFormCheckMovilidadReducida,
      @NonNull AppCompatCheckBox vehicleFormCheckTarjetaComerciante,
      @NonNull AppCompatCheckBox vehicleFormCheckUndergroundParking,
      @NonNull ImageView vehicleFormIconArrow, @NonNull ImageView vehicleFormIconDisabledPerson,
      @NonNull ImageView vehicleFormIconHouse, @NonNull ImageView vehicleFormIconVehicleType,
      @NonNull ImageView vehicleFormIconVehicleTypeArrow, @NonNull EditText vehicleFormInputMatricula,
      @NonNull EditText vehicleFormInputMatriculaRepeat, @NonNull EditText vehicleFormInputNombre,
      @NonNull I18nTextView vehicleFormTextActivaEstaOpciN,
      @NonNull I18nTextView vehicleFormTextCurrentSector,
      @NonNull I18nTextView vehicleFormTextCurrentVehicleType,
      @NonNull I18nTextView vehicleFormTextLabelImage,
      @NonNull I18nTextView vehicleFormTextLabelMatricula,
      @NonNull I18nTextView vehicleFormTextLabelMatriculaRepeat,
      @NonNull I18nTextView vehicleFormTextLabelMovilidadReducida,
      @NonNull I18nTextView vehicleFormTextLabelNombre,
      @NonNull I18nTextView vehicleFormTextLabelSeleccionaElTipoDeVehiculo,
      @NonNull I18nTextView vehicleFormTextLabelTarjetaResidente,
      @NonNull I18nTextView vehicleFromLabelButtonLicPlateNotSpanish) {
    // Plain assignments with no checks, because bind has already rejected any null view before
    // calling this.
    this.rootView = rootView;
    this.imgVehicleFormPhotoIcon = imgVehicleFormPhotoIcon;
    this.imgVehicleFormVehiclePhoto = imgVehicleFormVehiclePhoto;
    this.llVehicleFormAddPhoto = llVehicleFormAddPhoto;
    this.tvLayoutVehicleFormUnregroundParkingExplain = tvLayoutVehicleFormUnregroundParkingExplain;
    this.tvVehicleFormTarjetaComerciante = tvVehicleFormTarjetaComerciante;
    this.vehicleFormAreaMovilidadReducida = vehicleFormAreaMovilidadReducida;
    this.vehicleFormAreaTarjetaComerciante = vehicleFormAreaTarjetaComerciante;
    this.vehicleFormAreaTarjetaDeResidente = vehicleFormAreaTarjetaDeResidente;
    this.vehicleFormAreaUndergroundActive = vehicleFormAreaUndergroundActive;
    this.vehicleFormAreaVehicleType = vehicleFormAreaVehicleType;
    this.vehicleFormButtonMasInfo = vehicleFormButtonMasInfo;
    this.vehicleFormButtonMasInfoUndergroundParking = vehicleFormButtonMasInfoUndergroundParking;
    this.vehicleFormCheckLicPlateNotSpanish = vehicleFormCheckLicPlateNotSpanish;
    this.vehicleFormCheckMovilidadReducida = vehicleFormCheckMovilidadReducida;
    this.vehicleFormCheckTarjetaComerciante = vehicleFormCheckTarjetaComerciante;
    this.vehicleFormCheckUndergroundParking = vehicleFormCheckUndergroundParking;
    this.vehicleFormIconArrow = vehicleFormIconArrow;
    this.vehicleFormIconDisabledPerson = vehicleFormIconDisabledPerson;
    this.vehicleFormIconHouse = vehicleFormIconHouse;
    this.vehicleFormIconVehicleType = vehicleFormIconVehicleType;
    this.vehicleFormIconVehicleTypeArrow = vehicleFormIconVehicleTypeArrow;
    this.vehicleFormInputMatricula = vehicleFormInputMatricula;
    this.vehicleFormInputMatriculaRepeat = vehicleFormInputMatriculaRepeat;
    this.vehicleFormInputNombre = vehicleFormInputNombre;
    this.vehicleFormTextActivaEstaOpciN = vehicleFormTextActivaEstaOpciN;
    this.vehicleFormTextCurrentSector = vehicleFormTextCurrentSector;
    this.vehicleFormTextCurrentVehicleType = vehicleFormTextCurrentVehicleType;
    this.vehicleFormTextLabelImage = vehicleFormTextLabelImage;
    this.vehicleFormTextLabelMatricula = vehicleFormTextLabelMatricula;
    this.vehicleFormTextLabelMatriculaRepeat = vehicleFormTextLabelMatriculaRepeat;
    this.vehicleFormTextLabelMovilidadReducida = vehicleFormTextLabelMovilidadReducida;
    this.vehicleFormTextLabelNombre = vehicleFormTextLabelNombre;
    this.vehicleFormTextLabelSeleccionaElTipoDeVehiculo = vehicleFormTextLabelSeleccionaElTipoDeVehiculo;
    this.vehicleFormTextLabelTarjetaResidente = vehicleFormTextLabelTarjetaResidente;
    this.vehicleFromLabelButtonLicPlateNotSpanish = vehicleFromLabelButtonLicPlateNotSpanish;
  }

  /**
   * Returns the same LinearLayout that was passed to bind, whether or not inflate attached it to a
   * parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent given, the inflater does not turn the root's layout_ attributes into
   * LayoutParams, and the caller must add the root to a container for it to be shown.
   */
  @NonNull
  public static LayoutVehicleFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build LayoutParams for the root that match the parent's
   * type, even when attachToParent is false; when attachToParent is true, parent must be non-null
   * because it is used to add the view.
   */
  @NonNull
  public static LayoutVehicleFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so that attaching happens in the explicit addView
    // below and bind receives the layout's own root; inflating with attach set would instead
    // return the parent.
    View root = inflater.inflate(R.layout.layout_vehicle_form, parent, false);
    // The root is added to parent before bind runs, so if bind then throws, the root stays
    // attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose hierarchy matches the layout, not only one built by inflate. The
   * lookups run in a fixed order and the first missing id ends the search, so when several views
   * are absent only the earliest in this sequence is reported. rootView must also be a
   * LinearLayout, or the cast before the constructor call throws ClassCastException.
   */
  @NonNull
  public static LayoutVehicleFormBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labeled block gives every failed lookup one exit: break jumps past the return to the
    // error code after the block, and id is set before each break, which keeps it definitely
    // assigned there.
    missingId: {
      id = R.id.img_vehicle_form_photo_icon;
      // findChildViewById searches the children of rootView, not rootView itself, and its result
      // is cast to this local's type. A layout that used another widget class for this id would
      // therefore throw ClassCastException instead of reaching the null check.
      ImageView imgVehicleFormPhotoIcon = ViewBindings.findChildViewById(rootView, id);
      // Null means no view with this id exists below rootView; no later lookup runs after it.
      if (imgVehicleFormPhotoIcon == null) {
        break missingId;
      }

      id = R.id.img_vehicle_form_vehicle_photo;
      ImageView imgVehicleFormVehiclePhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgVehicleFormVehiclePhoto == null) {
        break missingId;
      }

      id = R.id.ll_vehicle_form_add_photo;
      RelativeLayout llVehicleFormAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (llVehicleFormAddPhoto == null) {
        break missingId;
      }

      id = R.id.tv_layout_vehicle_form_unreground_parking_explain;
      I18nTextView tvLayoutVehicleFormUnregroundParkingExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvLayoutVehicleFormUnregroundParkingExplain == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_form_tarjeta_comerciante;
      I18nTextView tvVehicleFormTarjetaComerciante = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleFormTarjetaComerciante == null) {
        break missingId;
      }

      id = R.id.vehicle_form_area_movilidad_reducida;
      LinearLayout vehicleFormAreaMovilidadReducida = ViewBindings.findChildViewById(rootView, id);
      if (vehicleFormAreaMovilidadReducida == null) {
        break missingId;
      }

      id = R.id.vehicle_form_area_tarjeta_comerciante;
      LinearLayout vehicleFormAreaTarjetaComerciante = ViewBindings.findChildViewById(rootView, id);
      if (vehicleFormAreaTarjetaComerciante == null) {
        break missingId;
      }

      id = R.id.vehicle_form_area_tarjeta_de_residente;
      RelativeLayout vehicleFormAreaTarjetaDeResidente = ViewBindings.findChildViewById(rootView, id);
      if (vehicleFormAreaTarjetaDeResidente == null) {
        break missingId;
      }

      id = R.id.vehicle_form_area_underground_active;
      LinearLayout vehicleFormAreaUndergroundActive = ViewBindings.findChildViewById(rootView, id);
      if (vehicleFormAreaUndergroundActive == null) {
        break missingId;
      }

      id = R.id.vehicle_form_area_vehicle_type;
      RelativeLayout vehicleFormAreaVehicleType = ViewBindings.findChildViewById(rootView, id);
      if (vehicleFormAreaVehicleType == null) {
        break missingId;
      }

      id = R.id.vehicle_form_button_mas_info;
      I18nTextView vehicleFormButtonMasInfo = ViewBindings.findChildViewById(rootView, id);
      if (vehicleFormButtonMasInfo == null) {
        break missingId;
      }

      id = R.id.vehicle_form_button_mas_info_underground_parking;
      I18nTextView vehicleFormButtonMasInfoUndergroundParking = ViewBindings.findChildViewById(rootView, id);
      if (vehicleFormButtonMasInfoUndergroundParking == null) {
        break missingId;
      }

      id = R.id.vehicle_form_check_lic_plate_not_spanish;
      AppCompatCheckBox vehicleFormCheckLicPlateNotSpanish = ViewBindings.findChildViewById(rootView, id);
      if (vehicleFormCheckLicPlateNotSpanish == null) {
        break missingId;
      }

      id = R.id.vehicle_form_check_movilidad_reducida;
      AppCompatCheckBox vehicleFormCheckMovilidadReducida = ViewBindings.findChildViewById(rootView, id);
      if (vehicleFormCheckMovilidadReducida == null) {
        break missingId;
      }

      id = R.id.vehicle_form_check_tarjeta_comerciante;
      AppCompatCheckBox vehicleFormCheckTarjetaComerciante = ViewBindings.findChildViewById(rootView, id);
      if (vehicleFormCheckTarjetaComerciante == null) {
        break missingId;
      }

      id = R.id.vehicle_form_check_underground_parking;
      AppCompatCheckBox vehicleFormCheckUndergroundParking = ViewBindings.findChildViewById(rootView, id);
      if (vehicleFormCheckUndergroundParking == null) {
        break missingId;
      }

      id = R.id.vehicle_form_icon_arrow;
      ImageView vehicleFormIconArrow = ViewBindings.findChildViewById(rootView, id);
      if (vehicleFormIconArrow == null) {
        break missingId;
      }

      id = R.id.vehicle_form_icon_disabled_person;
      ImageView vehicleFormIconDisabledPerson = ViewBindings.findChildViewById(rootView, id);
      if (vehicleFormIconDisabledPerson == null) {
        break missingId;
      }

      id = R.id.vehicle_form_icon_house;
      ImageView vehicleFormIconHouse = ViewBindings.findChildViewById(rootView, id);
      if (vehicleFormIconHouse == null) {
        break missingId;
      }

      id = R.id.vehicle_form_icon_vehicle_type;
      ImageView vehicleFormIconVehicleType = ViewBindings.findChildViewById(rootView, id);
      if (vehicleFormIconVehicleType == null) {
        break missingId;
      }

      id = R.id.vehicle_form_icon_vehicle_type_arrow;
      ImageView vehicleFormIconVehicleTypeArrow = ViewBindings.findChildViewById(rootView, id);
      if (vehicleFormIconVehicleTypeArrow == null) {
        break missingId;
      }

      id = R.id.vehicle_form_input_matricula;
      EditText vehicleFormInputMatricula = ViewBindings.findChildViewById(rootView, id);
      if (vehicleFormInputMatricula == null) {
        break missingId;
      }

      id = R.id.vehicle_form_input_matricula_repeat;
      EditText vehicleFormInputMatriculaRepeat = ViewBindings.findChildViewById(rootView, id);
      if (vehicleFormInputMatriculaRepeat == null) {
        break missingId;
      }

      id = R.id.vehicle_form_input_nombre;
      EditText vehicleFormInputNombre = ViewBindings.findChildViewById(rootView, id);
      if (vehicleFormInputNombre == null) {
        break missingId;
      }

      // This resource name contains a non-ASCII letter and must match the id in the layout
      // exactly; the field and parameter spell it differently.
      id = R.id.vehicle_form_text_activa_esta_opción;
      I18nTextView vehicleFormTextActivaEstaOpciN = ViewBindings.findChildViewById(rootView, id);
      if (vehicleFormTextActivaEstaOpciN == null) {
        break missingId;
      }

      id = R.id.vehicle_form_text_current_sector;
      I18nTextView vehicleFormTextCurrentSector = ViewBindings.findChildViewById(rootView, id);
      if (vehicleFormTextCurrentSector == null) {
        break missingId;
      }

      id = R.id.vehicle_form_text_current_vehicle_type;
      I18nTextView vehicleFormTextCurrentVehicleType = ViewBindings.findChildViewById(rootView, id);
      if (vehicleFormTextCurrentVehicleType == null) {
        break missingId;
      }

      id = R.id.vehicle_form_text_label_image;
      I18nTextView vehicleFormTextLabelImage = ViewBindings.findChildViewById(rootView, id);
      if (vehicleFormTextLabelImage == null) {
        break missingId;
      }

      id = R.id.vehicle_form_text_label_matricula;
      I18nTextView vehicleFormTextLabelMatricula = ViewBindings.findChildViewById(rootView, id);
      if (vehicleFormTextLabelMatricula == null) {
        break missingId;
      }

      id = R.id.vehicle_form_text_label_matricula_repeat;
      I18nTextView vehicleFormTextLabelMatriculaRepeat = ViewBindings.findChildViewById(rootView, id);
      if (vehicleFormTextLabelMatriculaRepeat == null) {
        break missingId;
      }

      id = R.id.vehicle_form_text_label_movilidad_reducida;
      I18nTextView vehicleFormTextLabelMovilidadReducida = ViewBindings.findChildViewById(rootView, id);
      if (vehicleFormTextLabelMovilidadReducida == null) {
        break missingId;
      }

      id = R.id.vehicle_form_text_label_nombre;
      I18nTextView vehicleFormTextLabelNombre = ViewBindings.findChildViewById(rootView, id);
      if (vehicleFormTextLabelNombre == null) {
        break missingId;
      }

      id = R.id.vehicle_form_text_label_selecciona_el_tipo_de_vehiculo;
      I18nTextView vehicleFormTextLabelSeleccionaElTipoDeVehiculo = ViewBindings.findChildViewById(rootView, id);
      if (vehicleFormTextLabelSeleccionaElTipoDeVehiculo == null) {
        break missingId;
      }

      id = R.id.vehicle_form_text_label_tarjeta_residente;
      I18nTextView vehicleFormTextLabelTarjetaResidente = ViewBindings.findChildViewById(rootView, id);
      if (vehicleFormTextLabelTarjetaResidente == null) {
        break missingId;
      }

      id = R.id.vehicle_from_label_button_lic_plate_not_spanish;
      I18nTextView vehicleFromLabelButtonLicPlateNotSpanish = ViewBindings.findChildViewById(rootView, id);
      if (vehicleFromLabelButtonLicPlateNotSpanish == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast to LinearLayout is the one check made
      // on rootView itself, and the views are passed in the constructor's parameter order.
      return new LayoutVehicleFormBinding((LinearLayout) rootView, imgVehicleFormPhotoIcon,
          imgVehicleFormVehiclePhoto, llVehicleFormAddPhoto,
          tvLayoutVehicleFormUnregroundParkingExplain, tvVehicleFormTarjetaComerciante,
          vehicleFormAreaMovilidadReducida, vehicleFormAreaTarjetaComerciante,
          vehicleFormAreaTarjetaDeResidente, vehicleFormAreaUndergroundActive,
          vehicleFormAreaVehicleType, vehicleFormButtonMasInfo,
          vehicleFormButtonMasInfoUndergroundParking, vehicleFormCheckLicPlateNotSpanish,
          vehicleFormCheckMovilidadReducida, vehicleFormCheckTarjetaComerciante,
          vehicleFormCheckUndergroundParking, vehicleFormIconArrow, vehicleFormIconDisabledPerson,
          vehicleFormIconHouse, vehicleFormIconVehicleType, vehicleFormIconVehicleTypeArrow,
          vehicleFormInputMatricula, vehicleFormInputMatriculaRepeat, vehicleFormInputNombre,
          vehicleFormTextActivaEstaOpciN, vehicleFormTextCurrentSector,
          vehicleFormTextCurrentVehicleType, vehicleFormTextLabelImage,
          vehicleFormTextLabelMatricula, vehicleFormTextLabelMatriculaRepeat,
          vehicleFormTextLabelMovilidadReducida, vehicleFormTextLabelNombre,
          vehicleFormTextLabelSeleccionaElTipoDeVehiculo, vehicleFormTextLabelTarjetaResidente,
          vehicleFromLabelButtonLicPlateNotSpanish);
    }
    // Reached only through a break, so id holds the id of the failing lookup. getResourceName
    // turns it into a package:type/entry string; if vehicle_form_input_nombre were missing, the
    // string would end in id/vehicle_form_input_nombre.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind and inflate are not forced to handle it; a
    // mismatch between this binding and the layout shows up as a crash on the first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
