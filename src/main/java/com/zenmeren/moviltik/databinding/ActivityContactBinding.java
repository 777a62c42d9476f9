/*
 * Gives typed field access to the views of the activity_contact layout. Both inflate overloads
 * build the tree from that layout and pass its root to bind. bind looks up nine children by id,
 * casts the root to LinearLayout and wraps everything in a binding whose fields never change
 * afterwards. If a required child is absent, bind throws with that view's resource name, so a
 * layout that drops or renames an id fails at bind time rather than later as a null field.
 */
package com.zenmeren.moviltik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.views.MoviltikPagerIndicator;

/**
 * The constructor is private, so instances come only from bind, and every field is set once there.
 */
public final class ActivityContactBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView contactIconForm;

  @NonNull
  public final ImageView contactIconMarker;

  @NonNull
  public final ImageView contactIconWhatsapp;

  @NonNull
  public final MoviltikPagerIndicator contactIndicator;

  @NonNull
  public final TextView contactTextForm;

  @NonNull
  public final TextView contactTextPlace;

  @NonNull
  public final TextView contactTextWhatsapp;

  @NonNull
  public final TextView contactTitle;

  @NonNull
  public final ImageView identificationIconLogo;

  private ActivityContactBinding(@NonNull LinearLayout rootView, @NonNull ImageView contactIconForm,
      @NonNull ImageView contactIconMarker, @NonNull ImageView contactIconWhatsapp,
      @NonNull MoviltikPagerIndicator contactIndicator, @NonNull TextView contactTextForm,
      @NonNull TextView contactTextPlace, @NonNull TextView contactTextWhatsapp,
      @NonNull TextView contactTitle, @NonNull ImageView identificationIconLogo) {
    this.rootView = rootView;
    this.contactIconForm = contactIconForm;
    this.contactIconMarker = contactIconMarker;
    this.contactIconWhatsapp = contactIconWhatsapp;
    this.contactIndicator = contactIndicator;
    this.contactTextForm = contactTextForm;
    this.contactTextPlace = contactTextPlace;
    this.contactTextWhatsapp = contactTextWhatsapp;
    this.contactTitle = contactTitle;
    this.identificationIconLogo = identificationIconLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. A non-null parent still supplies the root's layout
    // params, and attaching is done by hand below, so passing true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactBinding bind(@NonNull View rootView) {
    // The first required view that is missing breaks out with its id.
    int id;
    // Each step stores the id before searching, so a null result leaves id naming that view.
    // Lookups run in id-name order: if both contact_icon_marker and contact_title are absent, the
    // exception names contact_icon_marker.
    missingId: {
      id = R.id.contact_icon_form;
      ImageView contactIconForm = ViewBindings.findChildViewById(rootView, id);
      if (contactIconForm == null) {
        break missingId;
      }

      id = R.id.contact_icon_marker;
      ImageView contactIconMarker = ViewBindings.findChildViewById(rootView, id);
      if (contactIconMarker == null) {
        break missingId;
      }

      id = R.id.contact_icon_whatsapp;
      ImageView contactIconWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (contactIconWhatsapp == null) {
        break missingId;
      }

      id = R.id.contact_indicator;
      MoviltikPagerIndicator contactIndicator = ViewBindings.findChildViewById(rootView, id);
      if (contactIndicator == null) {
        break missingId;
      }

      id = R.id.contact_text_form;
      TextView contactTextForm = ViewBindings.findChildViewById(rootView, id);
      if (contactTextForm == null) {
        break missingId;
      }

      id = R.id.contact_text_place;
      TextView contactTextPlace = ViewBindings.findChildViewById(rootView, id);
      if (contactTextPlace == null) {
        break missingId;
      }

      id = R.id.contact_text_whatsapp;
      TextView contactTextWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (contactTextWhatsapp == null) {
        break missingId;
      }

      id = R.id.contact_title;
      TextView contactTitle = ViewBindings.findChildViewById(rootView, id);
      if (contactTitle == null) {
        break missingId;
      }

      id = R.id.identification_icon_logo;
      ImageView identificationIconLogo = ViewBindings.findChildViewById(rootView, id);
      if (identificationIconLogo == null) {
        break missingId;
      }

      // The root cast runs only after all nine lookups succeed, so a missing child is reported
      // before a root of the wrong type would raise ClassCastException.
      return new ActivityContactBinding((LinearLayout) rootView, contactIconForm, contactIconMarker,
          contactIconWhatsapp, contactIndicator, contactTextForm, contactTextPlace,
          contactTextWhatsapp, contactTitle, identificationIconLogo);
    }
    // Reached only through a break. getResourceName turns the integer id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
