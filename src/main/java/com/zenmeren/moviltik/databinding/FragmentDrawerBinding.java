/*
 * Binds the drawer menu layout, whose root is a ScrollView, to typed final fields: eleven
 * LinearLayout entries, one CircleImageView and twelve I18nTextView labels. Inflation through
 * either inflate method ends in bind. bind walks the required ids in a fixed order, starting with
 * the button containers, then the profile photo, then the labels. It constructs the binding only
 * when all twenty-four views were found; the first absent id stops the walk and goes into the
 * exception message, so a partly filled binding is never returned. Instances do not change once
 * built.
 */
package com.zenmeren.moviltik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.views.I18nTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds twenty-four public child views plus a private root, each set exactly once by the private
 * constructor.
 */
public final class FragmentDrawerBinding implements ViewBinding {
    /**
     * The ScrollView root; getRoot returns it with this concrete type rather than as a plain View.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * Each LinearLayout field holds the view found under the matching drawer_button id; bind
     * checks all eleven of them before the profile photo and the labels.
     */
    @NonNull
    public final LinearLayout drawerButtonAcercaDe;

    @NonNull
    public final LinearLayout drawerButtonCerrarSesion;

    @NonNull
    public final LinearLayout drawerButtonConfiguracion;

    @NonNull
    public final LinearLayout drawerButtonContactaConNosotros;

    @NonNull
    public final LinearLayout drawerButtonDenuncias;

    @NonNull
    public final LinearLayout drawerButtonEstacionar;

    @NonNull
    public final LinearLayout drawerButtonFacturacion;

    @NonNull
    public final LinearLayout drawerButtonHistorial;

    @NonNull
    public final LinearLayout drawerButtonMapElectricCharge;

    @NonNull
    public final LinearLayout drawerButtonOtrasCiudades;

    @NonNull
    public final LinearLayout drawerButtonParking;

    /**
     * bind assigns the lookup result to this type, so a view with this id that is not a
     * CircleImageView fails with a ClassCastException at that lookup.
     */
    @NonNull
    public final CircleImageView drawerIconProfilePhoto;

    /**
     * The I18nTextView fields are the labels looked up after the photo, with drawerTextUsername
     * last in that order.
     */
    @NonNull
    public final I18nTextView drawerTextAcercaDe;

    @NonNull
    public final I18nTextView drawerTextCerrarSesion;

    @NonNull
    public final I18nTextView drawerTextConfiguracion;

    @NonNull
    public final I18nTextView drawerTextContactaConNosotros;

    @NonNull
    public final I18nTextView drawerTextDenuncias;

    @NonNull
    public final I18nTextView drawerTextEstacionar;

    @NonNull
    public final I18nTextView drawerTextFacturacion;

    @NonNull
    public final I18nTextView drawerTextHistorial;

    @NonNull
    public final I18nTextView drawerTextMapElectricCharge;

    @NonNull
    public final I18nTextView drawerTextOtrasCiudades;

    @NonNull
    public final I18nTextView drawerTextParking;

    @NonNull
    public final I18nTextView drawerTextUsername;

    /**
     * Private, so an instance can only come from bind or the inflate methods. The parameter order
     * matches the call in bind one for one, and two same-typed arguments swapped by mistake would
     * still compile.
     */
    private FragmentDrawerBinding(@NonNull ScrollView rootView,
            @NonNull LinearLayout drawerButtonAcercaDe,
            @NonNull LinearLayout drawerButtonCerrarSesion,
            @NonNull LinearLayout drawerButtonConfiguracion,
            @NonNull LinearLayout drawerButtonContactaConNosotros,
            @NonNull LinearLayout drawerButtonDenuncias,
            @NonNull LinearLayout drawerButtonEstacionar,
            @NonNull LinearLayout drawerButtonFacturacion,
            @NonNull LinearLayout drawerButtonHistorial,
            @NonNull LinearLayout drawerButtonMapElectricCharge,
            @NonNull LinearLayout drawerButtonOtrasCiudades,
            @NonNull LinearLayout drawerButtonParking,
            @NonNull CircleImageView drawerIconProfilePhoto, @NonNull I18nTextView drawerTextAcercaDe,
            @NonNull I18nTextView drawerTextCerrarSesion, @NonNull I18nTextView drawerTextConfiguracion,
            @NonNull I18nTextView drawerTextContactaConNosotros, @NonNull I18nTextView drawerTextDenuncias,
            @NonNull I18nTextView drawerTextEstacionar, @NonNull I18nTextView drawerTextFacturacion,
            @NonNull I18nTextView drawerTextHistorial, @NonNull I18nTextView drawerTextMapElectricCharge,
            @NonNull I18nTextView drawerTextOtrasCiudades, @NonNull I18nTextView drawerTextParking,
            @NonNull I18nTextView drawerTextUsername) {
        // Plain reference assignments with no validation, relying on bind having already rejected
        // any null.
        this.rootView = rootView;
        this.drawerButtonAcercaDe = drawerButtonAcercaDe;
        this.drawerButtonCerrarSesion = drawerButtonCerrarSesion;
        this.drawerButtonConfiguracion = drawerButtonConfiguracion;
        this.drawerButtonContactaConNosotros = drawerButtonContactaConNosotros;
        this.drawerButtonDenuncias = drawerButtonDenuncias;
        this.drawerButtonEstacionar = drawerButtonEstacionar;
        this.drawerButtonFacturacion = drawerButtonFacturacion;
        this.drawerButtonHistorial = drawerButtonHistorial;
        this.drawerButtonMapElectricCharge = drawerButtonMapElectricCharge;
        this.drawerButtonOtrasCiudades = drawerButtonOtrasCiudades;
        this.drawerButtonParking = drawerButtonParking;
        this.drawerIconProfilePhoto = drawerIconProfilePhoto;
        this.drawerTextAcercaDe = drawerTextAcercaDe;
        this.drawerTextCerrarSesion = drawerTextCerrarSesion;
        this.drawerTextConfiguracion = drawerTextConfiguracion;
        this.drawerTextContactaConNosotros = drawerTextContactaConNosotros;
        this.drawerTextDenuncias = drawerTextDenuncias;
        this.drawerTextEstacionar = drawerTextEstacionar;
        this.drawerTextFacturacion = drawerTextFacturacion;
        this.drawerTextHistorial = drawerTextHistorial;
        this.drawerTextMapElectricCharge = drawerTextMapElectricCharge;
        this.drawerTextOtrasCiudades = drawerTextOtrasCiudades;
        this.drawerTextParking = drawerTextParking;
        this.drawerTextUsername = drawerTextUsername;
    }

    /**
     * Overrides the ViewBinding method with a covariant ScrollView return, so callers can use
     * scroll-specific methods without a cast.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and attachToParent false, which leaves the inflated drawer
     * unattached and without layout parameters derived from a parent.
     */
    @NonNull
    public static FragmentDrawerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null, since parent.addView is called on it
     * directly.
     */
    @NonNull
    public static FragmentDrawerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false even when attaching is requested; parent is passed only so the
        // inflater can produce layout parameters for it, and attaching happens separately below.
        View root = inflater.inflate(R.layout.fragment_drawer, parent, false);
        if (attachToParent) {
            // addView places the drawer as the last child of parent, using the layout parameters
            // set during inflation.
            parent.addView(root);
        }
        // Binding the fresh root here turns any mismatch between the layout file and the expected
        // ids into an immediate exception.
        return bind(root);
    }

    /**
     * rootView should be the root of the drawer layout; it is cast to ScrollView only in the final
     * return, after all twenty-four lookups.
     */
    @NonNull
    public static FragmentDrawerBinding bind(@NonNull View rootView) {
        // id holds the first required view that is not found, for the error message.
        int id;
        // A break jumps past the return to the lines after this block; the block itself never ends
        // normally, because its last statement returns.
        missingId: {
            // Assigning id before each search keeps it pointing at the view being sought at the
            // moment a null comes back.
            id = R.id.drawer_button_acerca_de;
            LinearLayout drawerButtonAcercaDe = ViewBindings.findChildViewById(rootView, id);
            if (drawerButtonAcercaDe == null) {
                break missingId;
            }

            id = R.id.drawer_button_cerrar_sesion;
            LinearLayout drawerButtonCerrarSesion = ViewBindings.findChildViewById(rootView, id);
            if (drawerButtonCerrarSesion == null) {
                break missingId;
            }

            id = R.id.drawer_button_configuracion;
            LinearLayout drawerButtonConfiguracion = ViewBindings.findChildViewById(rootView, id);
            if (drawerButtonConfiguracion == null) {
                break missingId;
            }

            id = R.id.drawer_button_contacta_con_nosotros;
            LinearLayout drawerButtonContactaConNosotros = ViewBindings.findChildViewById(rootView, id);
            if (drawerButtonContactaConNosotros == null) {
                break missingId;
            }

            id = R.id.drawer_button_denuncias;
            LinearLayout drawerButtonDenuncias = ViewBindings.findChildViewById(rootView, id);
            if (drawerButtonDenuncias == null) {
                break missingId;
            }

            id = R.id.drawer_button_estacionar;
            LinearLayout drawerButtonEstacionar = ViewBindings.findChildViewById(rootView, id);
            if (drawerButtonEstacionar == null) {
                break missingId;
            }

            id = R.id.drawer_button_facturacion;
            LinearLayout drawerButtonFacturacion = ViewBindings.findChildViewById(rootView, id);
            if (drawerButtonFacturacion == null) {
                break missingId;
            }

            id = R.id.drawer_button_historial;
            LinearLayout drawerButtonHistorial = ViewBindings.findChildViewById(rootView, id);
            if (drawerButtonHistorial == null) {
                break missingId;
            }

            id = R.id.drawer_button_map_electric_charge;
            LinearLayout drawerButtonMapElectricCharge = ViewBindings.findChildViewById(rootView, id);
            if (drawerButtonMapElectricCharge == null) {
                break missingId;
            }

            id = R.id.drawer_button_otras_ciudades;
            LinearLayout drawerButtonOtrasCiudades = ViewBindings.findChildViewById(rootView, id);
            if (drawerButtonOtrasCiudades == null) {
                break missingId;
            }

            id = R.id.drawer_button_parking;
            LinearLayout drawerButtonParking = ViewBindings.findChildViewById(rootView, id);
            if (drawerButtonParking == null) {
                break missingId;
            }

            // The profile photo is checked after all eleven button containers, so a missing button
            // id is reported ahead of a missing photo.
            id = R.id.drawer_icon_profile_photo;
            CircleImageView drawerIconProfilePhoto = ViewBindings.findChildViewById(rootView, id);
            if (drawerIconProfilePhoto == null) {
                break missingId;
            }

            // Label lookups start here and follow the same pattern as the button lookups.
            id = R.id.drawer_text_acerca_de;
            I18nTextView drawerTextAcercaDe = ViewBindings.findChildViewById(rootView, id);
            if (drawerTextAcercaDe == null) {
                break missingId;
            }

            id = R.id.drawer_text_cerrar_sesion;
            I18nTextView drawerTextCerrarSesion = ViewBindings.findChildViewById(rootView, id);
            if (drawerTextCerrarSesion == null) {
                break missingId;
            }

            id = R.id.drawer_text_configuracion;
            I18nTextView drawerTextConfiguracion = ViewBindings.findChildViewById(rootView, id);
            if (drawerTextConfiguracion == null) {
                break missingId;
            }

            id = R.id.drawer_text_contacta_con_nosotros;
            I18nTextView drawerTextContactaConNosotros = ViewBindings.findChildViewById(rootView, id);
            if (drawerTextContactaConNosotros == null) {
                break missingId;
            }

            id = R.id.drawer_text_denuncias;
            I18nTextView drawerTextDenuncias = ViewBindings.findChildViewById(rootView, id);
            if (drawerTextDenuncias == null) {
                break missingId;
            }

            id = R.id.drawer_text_estacionar;
            I18nTextView drawerTextEstacionar = ViewBindings.findChildViewById(rootView, id);
            if (drawerTextEstacionar == null) {
                break missingId;
            }

            id = R.id.drawer_text_facturacion;
            I18nTextView drawerTextFacturacion = ViewBindings.findChildViewById(rootView, id);
            if (drawerTextFacturacion == null) {
                break missingId;
            }

            id = R.id.drawer_text_historial;
            I18nTextView drawerTextHistorial = ViewBindings.findChildViewById(rootView, id);
            if (drawerTextHistorial == null) {
                break missingId;
            }

            id = R.id.drawer_text_map_electric_charge;
            I18nTextView drawerTextMapElectricCharge = ViewBindings.findChildViewById(rootView, id);
            if (drawerTextMapElectricCharge == null) {
                break missingId;
            }

            id = R.id.drawer_text_otras_ciudades;
            I18nTextView drawerTextOtrasCiudades = ViewBindings.findChildViewById(rootView, id);
            if (drawerTextOtrasCiudades == null) {
                break missingId;
            }

            id = R.id.drawer_text_parking;
            I18nTextView drawerTextParking = ViewBindings.findChildViewById(rootView, id);
            if (drawerTextParking == null) {
                break missingId;
            }

            // Last lookup: if only this one fails, every other required view was already found and
            // only this id appears in the message.
            id = R.id.drawer_text_username;
            I18nTextView drawerTextUsername = ViewBindings.findChildViewById(rootView, id);
            if (drawerTextUsername == null) {
                break missingId;
            }

            // The arguments must stay in the constructor's parameter order, because same-typed
            // neighbours such as two LinearLayouts would be accepted in swapped order without a
            // compile error.
            return new FragmentDrawerBinding((ScrollView) rootView, drawerButtonAcercaDe, drawerButtonCerrarSesion,
                    drawerButtonConfiguracion, drawerButtonContactaConNosotros, drawerButtonDenuncias,
                    drawerButtonEstacionar, drawerButtonFacturacion, drawerButtonHistorial,
                    drawerButtonMapElectricCharge, drawerButtonOtrasCiudades, drawerButtonParking,
                    drawerIconProfilePhoto, drawerTextAcercaDe, drawerTextCerrarSesion, drawerTextConfiguracion,
                    drawerTextContactaConNosotros, drawerTextDenuncias, drawerTextEstacionar, drawerTextFacturacion,
                    drawerTextHistorial, drawerTextMapElectricCharge, drawerTextOtrasCiudades, drawerTextParking,
                    drawerTextUsername);
        }
        // The numeric id becomes its full resource name; for example, a missing username label
        // gives com.zenmeren.moviltik:id/drawer_text_username.
        String missingId = rootView.getResources().getResourceName(id);
        // Because the walk stops at the first break, a layout missing several views reveals them
        // one at a time across successive failures.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
