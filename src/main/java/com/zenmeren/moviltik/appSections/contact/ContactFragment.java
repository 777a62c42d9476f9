/*
 * Fills the Contact drawer section from the current city: the title gets the city name when there
 * is a city, and the address and phone rows each go through showEntry, which hides a row with no
 * value or makes it open a URI. The address opens a geo search, the phone opens WhatsApp through
 * wa.me and falls back to the dialer when nothing handles that link. The form row and its icon
 * both open FormActivity.
 */
package com.zenmeren.moviltik.appSections.contact;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.LogUtils;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.baseActivities.DrawerFragment;
import com.zenmeren.moviltik.custom.baseActivities.IFragmentController;
import com.zenmeren.moviltik.custom.toolbars.ToolbarOptions;
import com.zenmeren.moviltik.custom.toolbars.ToolbarTitle;
import com.zenmeren.moviltik.databinding.ActivityContactBinding;
import com.zenmeren.moviltik.model.City;
import com.zenmeren.moviltik.model.CityTable;

/**
 * Drawer "Contact us": the current city's address and phone (WhatsApp, or a call when WhatsApp
 * is missing) and the suggestion form.
 */
public class ContactFragment extends DrawerFragment {

    public static ContactFragment newInstance(IFragmentController fragmentController, Bundle args) {
        final ContactFragment instance = new ContactFragment();
        instance.setArguments(args);
        instance.setFragmentController(fragmentController);
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View parent = super.onCreateView(inflater, container, savedInstanceState);
        ActivityContactBinding binding = ActivityContactBinding.bind(parent);
        // There may be no current city; the title then shows only the translated word and both
        // rows stay hidden.
        City city = CityTable.getCurrentCity();
        // The indicator of the layout is never used in this section.
        binding.contactIndicator.setVisibility(View.GONE);
        binding.contactTitle.setText(I18nUtils.getTranslatedResource(R.string.TR_CONTACTO)
                + (city == null ? "" : " " + city.getName()));
        binding.contactTextForm.setText(I18nUtils.getTranslatedResource(R.string.TR_FORMULARIO));
        binding.contactTextForm.setOnClickListener(v -> startActivity(new Intent(getContext(), FormActivity.class)));
        // The icon forwards its tap to the text, so both share one action.
        binding.contactIconForm.setOnClickListener(v -> binding.contactTextForm.performClick());

        // Null when there is no city; showEntry then hides the row before the URI built from it is
        // ever used.
        String address = city == null ? null : city.getAddress();
        String phone = city == null ? null : city.getPhoneNumber();
        showEntry(binding.contactTextPlace, binding.contactIconMarker, address,
                "geo:0,0?q=" + Uri.encode(String.valueOf(address)), null);
        showEntry(binding.contactTextWhatsapp, binding.contactIconWhatsapp, phone,
                "https://wa.me/" + String.valueOf(phone).replaceAll("[^0-9]", ""), "tel:" + phone);
        return parent;
    }

    /**
     * Hides the entry when the city has no value; otherwise shows it and opens the uri on tap,
     * or the fallback uri when no app handles the first one.
     */
    private void showEntry(TextView text, View icon, String value, String uri, String fallbackUri) {
        // isEmpty is true for both null and "", so either hides the text and its icon.
        if (TextUtils.isEmpty(value)) {
            text.setVisibility(View.GONE);
            icon.setVisibility(View.GONE);
            return;
        }
        text.setText(value);
        // One listener is shared by text and icon; it captures the URIs given to this call.
        View.OnClickListener open = v -> {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
            } catch (ActivityNotFoundException e) {
                LogUtils.d("No app for " + uri);
                if (fallbackUri != null)
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(fallbackUri)));
            }
        };
        text.setOnClickListener(open);
        icon.setOnClickListener(open);
    }

    @Override
    public ToolbarOptions getToolbarOptions() {
        return new ToolbarTitle(I18nUtils.getTranslatedResource(R.string.TR_CONTACTO));
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_contact;
    }
}
