/*
 * Binds the fragment_contact layout, a ScrollView root, to eight fields: five NotBuggedEditText
 * inputs, a LinearLayout and two TextViews. inflate loads the layout and passes its root to bind.
 * bind resolves each id in turn and constructs the binding only when all eight exist; otherwise it
 * throws, naming the first absent id. The fields reference the live views, so reading an input
 * through the binding gives what that view currently holds.
 */
package com.zenmeren.moviltik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.views.NotBuggedEditText;

public final class FragmentContactBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView contactButtonGuardar;

  /**
   * Found by id like the inputs. bind does not check whether the inputs sit inside it.
   */
  @NonNull
  public final LinearLayout contactForm;

  /**
   * The five input fields use the app's NotBuggedEditText type, so bind casts each lookup result
   * to it. A plain EditText under any of these ids throws ClassCastException.
   */
  @NonNull
  public final NotBuggedEditText contactInputDni;

  @NonNull
  public final NotBuggedEditText contactInputEmailAddress;

  @NonNull
  public final NotBuggedEditText contactInputLastName;

  @NonNull
  public final NotBuggedEditText contactInputName;

  @NonNull
  public final NotBuggedEditText contactInputPhoneNumber;

  @NonNull
  public final TextView tvFragmentContactDeleteAccount;

  /**
   * Private; the only caller is bind, after every lookup has returned a non-null view.
   */
  private FragmentContactBinding(@NonNull ScrollView rootView,
      @NonNull TextView contactButtonGuardar, @NonNull LinearLayout contactForm,
      @NonNull NotBuggedEditText contactInputDni,
      @NonNull NotBuggedEditText contactInputEmailAddress,
      @NonNull NotBuggedEditText contactInputLastName,
      @NonNull NotBuggedEditText contactInputName,
      @NonNull NotBuggedEditText contactInputPhoneNumber,
      @NonNull TextView tvFragmentContactDeleteAccount) {
    this.rootView = rootView;
    this.contactButtonGuardar = contactButtonGuardar;
    this.contactForm = contactForm;
    this.contactInputDni = contactInputDni;
    this.contactInputEmailAddress = contactInputEmailAddress;
    this.contactInputLastName = contactInputLastName;
    this.contactInputName = contactInputName;
    this.contactInputPhoneNumber = contactInputPhoneNumber;
    this.tvFragmentContactDeleteAccount = tvFragmentContactDeleteAccount;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects. The parent,
    // if given, only supplies LayoutParams; a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its id.
    int id;
    // Breaking out of this labelled block skips the return and lands on the throw with id holding
    // the failed lookup.
    missingId: {
      id = R.id.contact_button_guardar;
      TextView contactButtonGuardar = ViewBindings.findChildViewById(rootView, id);
      if (contactButtonGuardar == null) {
        break missingId;
      }

      id = R.id.contact_form;
      LinearLayout contactForm = ViewBindings.findChildViewById(rootView, id);
      if (contactForm == null) {
        break missingId;
      }

      // Inputs are looked up in this order, dni before email_address. If both are absent, the
      // message names contact_input_dni.
      id = R.id.contact_input_dni;
      NotBuggedEditText contactInputDni = ViewBindings.findChildViewById(rootView, id);
      if (contactInputDni == null) {
        break missingId;
      }

      id = R.id.contact_input_email_address;
      NotBuggedEditText contactInputEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (contactInputEmailAddress == null) {
        break missingId;
      }

      id = R.id.contact_input_last_name;
      NotBuggedEditText contactInputLastName = ViewBindings.findChildViewById(rootView, id);
      if (contactInputLastName == null) {
        break missingId;
      }

      id = R.id.contact_input_name;
      NotBuggedEditText contactInputName = ViewBindings.findChildViewById(rootView, id);
      if (contactInputName == null) {
        break missingId;
      }

      id = R.id.contact_input_phone_number;
      NotBuggedEditText contactInputPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (contactInputPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_fragment_contact_delete_account;
      TextView tvFragmentContactDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentContactDeleteAccount == null) {
        break missingId;
      }

      // Requires the layout root to be a ScrollView; a different root type throws
      // ClassCastException only after all eight lookups pass.
      return new FragmentContactBinding((ScrollView) rootView, contactButtonGuardar, contactForm,
          contactInputDni, contactInputEmailAddress, contactInputLastName, contactInputName,
          contactInputPhoneNumber, tvFragmentContactDeleteAccount);
    }
    // Resolves the failed id to its resource name, so the exception message identifies the view by
    // name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
