/*
 * Binds the views of the fragment_complaints_active_complaint layout, whose root is a ScrollView,
 * to typed final fields so callers need no findViewById calls. Either inflate overload loads the
 * layout and hands the new root to bind, which resolves all fourteen required children and passes
 * them to the private constructor. bind can also be called directly on a root inflated elsewhere.
 * Every field is set once in the constructor and never reassigned, so an instance is tied to the
 * view tree it was built from. A missing child makes bind throw instead of returning a partial
 * binding.
 */
package com.zenmeren.moviltik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.views.I18nTextView;

public final class FragmentComplaintsActiveComplaintBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept private and exposed only through getRoot, which narrows
   * the return type to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The three area fields are typed as plain View, so only View methods such as visibility, layout
   * params or listeners are available without a cast. bind checks no narrower type for them.
   */
  @NonNull
  public final View complaintsActiveAreaPrecio;

  @NonNull
  public final View complaintsActiveAreaTiempoRestanteParaAnular;

  @NonNull
  public final View complaintsActiveAreaUnaVezSuperadoElTiempo;

  @NonNull
  public final ImageView complaintsActiveIconAlertWhite;

  @NonNull
  public final ImageView complaintsActiveIconSeatLeon;

  @NonNull
  public final ImageView complaintsActiveIconStar;

  @NonNull
  public final TextView complaintsActiveText011259;

  @NonNull
  public final TextView complaintsActiveTextLabelPrecio;

  @NonNull
  public final TextView complaintsActiveTextLabelTiempoRestanteParaAnular;

  @NonNull
  public final TextView complaintsActiveTextPrecio;

  @NonNull
  public final TextView complaintsActiveTextSeatLeon;

  @NonNull
  public final TextView complaintsActiveTextUnaVezSuperadoElTiempo;

  @NonNull
  public final TextView complaintsActiveTextZonaAzulBasicaComercial;

  /**
   * Typed as the app's I18nTextView. The generic findChildViewById result is cast to that class on
   * assignment in bind, so a plain TextView under this id fails with ClassCastException rather
   * than the missing-view exception.
   */
  @NonNull
  public final I18nTextView complaintsactiveCArquitectoMorell36;

  /**
   * Private so that instances come only from bind, which has already rejected every null. The
   * constructor itself does no checks and only stores references.
   */
  private FragmentComplaintsActiveComplaintBinding(@NonNull ScrollView rootView,
      @NonNull View complaintsActiveAreaPrecio,
      @NonNull View complaintsActiveAreaTiempoRestanteParaAnular,
      @NonNull View complaintsActiveAreaUnaVezSuperadoElTiempo,
      @NonNull ImageView complaintsActiveIconAlertWhite,
      @NonNull ImageView complaintsActiveIconSeatLeon, @NonNull ImageView complaintsActiveIconStar,
      @NonNull TextView complaintsActiveText011259,
      @NonNull TextView complaintsActiveTextLabelPrecio,
      @NonNull TextView complaintsActiveTextLabelTiempoRestanteParaAnular,
      @NonNull TextView complaintsActiveTextPrecio, @NonNull TextView complaintsActiveTextSeatLeon,
      @NonNull TextView complaintsActiveTextUnaVezSuperadoElTiempo,
      @NonNull TextView complaintsActiveTextZonaAzulBasicaComercial,
      @NonNull I18nTextView complaintsactiveCArquitectoMorell36) {
    this.rootView = rootView;
    this.complaintsActiveAreaPrecio = complaintsActiveAreaPrecio;
    this.complaintsActiveAreaTiempoRestanteParaAnular = complaintsActiveAreaTiempoRestanteParaAnular;
    this.complaintsActiveAreaUnaVezSuperadoElTiempo = complaintsActiveAreaUnaVezSuperadoElTiempo;
    this.complaintsActiveIconAlertWhite = complaintsActiveIconAlertWhite;
    this.complaintsActiveIconSeatLeon = complaintsActiveIconSeatLeon;
    this.complaintsActiveIconStar = complaintsActiveIconStar;
    this.complaintsActiveText011259 = complaintsActiveText011259;
    this.complaintsActiveTextLabelPrecio = complaintsActiveTextLabelPrecio;
    this.complaintsActiveTextLabelTiempoRestanteParaAnular = complaintsActiveTextLabelTiempoRestanteParaAnular;
    this.complaintsActiveTextPrecio = complaintsActiveTextPrecio;
    this.complaintsActiveTextSeatLeon = complaintsActiveTextSeatLeon;
    this.complaintsActiveTextUnaVezSuperadoElTiempo = complaintsActiveTextUnaVezSuperadoElTiempo;
    this.complaintsActiveTextZonaAzulBasicaComercial = complaintsActiveTextZonaAzulBasicaComercial;
    this.complaintsactiveCArquitectoMorell36 = complaintsactiveCArquitectoMorell36;
  }

  /**
   * Covariant override of ViewBinding.getRoot, so callers get the ScrollView type without casting.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's root element gets no LayoutParams from a container
   * until it is added somewhere.
   */
  @NonNull
  public static FragmentComplaintsActiveComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Callers passing attachToParent true must also pass a non-null parent, because the root is
   * added with parent.addView.
   */
  @NonNull
  public static FragmentComplaintsActiveComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, the inflater would return parent instead of
    // the layout root, and bind would then search and cast the wrong view. The parent still
    // supplies matching LayoutParams.
    View root = inflater.inflate(R.layout.fragment_complaints_active_complaint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root whose tree carries these ids. The root must be a ScrollView, or the final
   * cast throws ClassCastException after all lookups have succeeded.
   */
  @NonNull
  public static FragmentComplaintsActiveComplaintBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its id.
    int id;
    // The labelled block lets each failed lookup jump straight to the throw below, with id still
    // holding the id that failed. Reaching the return means all fourteen were found.
    missingId: {
      // The order of these lookups decides which id is reported when several are missing. If both
      // complaints_active_area_precio and complaints_active_icon_star are absent, only the first
      // is named.
      id = R.id.complaints_active_area_precio;
      View complaintsActiveAreaPrecio = ViewBindings.findChildViewById(rootView, id);
      if (complaintsActiveAreaPrecio == null) {
        break missingId;
      }

      id = R.id.complaints_active_area_tiempo_restante_para_anular;
      View complaintsActiveAreaTiempoRestanteParaAnular = ViewBindings.findChildViewById(rootView, id);
      if (complaintsActiveAreaTiempoRestanteParaAnular == null) {
        break missingId;
      }

      id = R.id.complaints_active_area_una_vez_superado_el_tiempo;
      View complaintsActiveAreaUnaVezSuperadoElTiempo = ViewBindings.findChildViewById(rootView, id);
      if (complaintsActiveAreaUnaVezSuperadoElTiempo == null) {
        break missingId;
      }

      id = R.id.complaints_active_icon_alert_white;
      ImageView complaintsActiveIconAlertWhite = ViewBindings.findChildViewById(rootView, id);
      if (complaintsActiveIconAlertWhite == null) {
        break missingId;
      }

      id = R.id.complaints_active_icon_seat_leon;
      ImageView complaintsActiveIconSeatLeon = ViewBindings.findChildViewById(rootView, id);
      if (complaintsActiveIconSeatLeon == null) {
        break missingId;
      }

      id = R.id.complaints_active_icon_star;
      ImageView complaintsActiveIconStar = ViewBindings.findChildViewById(rootView, id);
      if (complaintsActiveIconStar == null) {
        break missingId;
      }

      id = R.id.complaints_active_text_011259;
      TextView complaintsActiveText011259 = ViewBindings.findChildViewById(rootView, id);
      if (complaintsActiveText011259 == null) {
        break missingId;
      }

      id = R.id.complaints_active_text_label_precio;
      TextView complaintsActiveTextLabelPrecio = ViewBindings.findChildViewById(rootView, id);
      if (complaintsActiveTextLabelPrecio == null) {
        break missingId;
      }

      id = R.id.complaints_active_text_label_tiempo_restante_para_anular;
      TextView complaintsActiveTextLabelTiempoRestanteParaAnular = ViewBindings.findChildViewById(rootView, id);
      if (complaintsActiveTextLabelTiempoRestanteParaAnular == null) {
        break missingId;
      }

      id = R.id.complaints_active_text_precio;
      TextView complaintsActiveTextPrecio = ViewBindings.findChildViewById(rootView, id);
      if (complaintsActiveTextPrecio == null) {
        break missingId;
      }

      id = R.id.complaints_active_text_seat_leon;
      TextView complaintsActiveTextSeatLeon = ViewBindings.findChildViewById(rootView, id);
      if (complaintsActiveTextSeatLeon == null) {
        break missingId;
      }

      id = R.id.complaints_active_text_una_vez_superado_el_tiempo;
      TextView complaintsActiveTextUnaVezSuperadoElTiempo = ViewBindings.findChildViewById(rootView, id);
      if (complaintsActiveTextUnaVezSuperadoElTiempo == null) {
        break missingId;
      }

      id = R.id.complaints_active_text_zona_azul_basica_comercial;
      TextView complaintsActiveTextZonaAzulBasicaComercial = ViewBindings.findChildViewById(rootView, id);
      if (complaintsActiveTextZonaAzulBasicaComercial == null) {
        break missingId;
      }

      id = R.id.complaintsactive_c_arquitecto_morell_36;
      I18nTextView complaintsactiveCArquitectoMorell36 = ViewBindings.findChildViewById(rootView, id);
      if (complaintsactiveCArquitectoMorell36 == null) {
        break missingId;
      }

      return new FragmentComplaintsActiveComplaintBinding((ScrollView) rootView,
          complaintsActiveAreaPrecio, complaintsActiveAreaTiempoRestanteParaAnular,
          complaintsActiveAreaUnaVezSuperadoElTiempo, complaintsActiveIconAlertWhite,
          complaintsActiveIconSeatLeon, complaintsActiveIconStar, complaintsActiveText011259,
          complaintsActiveTextLabelPrecio, complaintsActiveTextLabelTiempoRestanteParaAnular,
          complaintsActiveTextPrecio, complaintsActiveTextSeatLeon,
          complaintsActiveTextUnaVezSuperadoElTiempo, complaintsActiveTextZonaAzulBasicaComercial,
          complaintsactiveCArquitectoMorell36);
    }
    // getResourceName yields the full package:type/entry form, for example ending in
    // id/complaints_active_icon_star, which makes the message readable where the raw int would not
    // be.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null guarantees callers never receive a binding with an absent
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
