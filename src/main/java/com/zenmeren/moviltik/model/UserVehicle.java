/*
 * Parses a user vehicle from server JSON, including its environmental badge and an
 * AdditionalVehicleData child holding reduced-mobility, merchant-card, sector and dated icon data,
 * and exposes display helpers. The constructor creates that child, links it back to this vehicle
 * and stores it through setAdditionalData, which getAdditionalData later reads as the first list
 * entry. getDistintivoAmbiental normalises an empty badge code to an empty string before
 * getDistintivoAmbientalImg maps the code to a drawable.
 */
package com.zenmeren.moviltik.model;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.CustomTypefaceSpan;
import com.zenmeren.moviltik.utils.FontUtils;
import com.zenmeren.moviltik.utils.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class UserVehicle extends BaseUserVehicle {

    //Codigos de Distintivos Ambientales
    public static final String DISTINTIVO_AMBIENTAL_B = "B";
    public static final String DISTINTIVO_AMBIENTAL_C = "C";
    public static final String DISTINTIVO_AMBIENTAL_ECO = "ECO";
    public static final String DISTINTIVO_AMBIENTAL_CERO = "0";



	public UserVehicle() {
		super();
	}

    public UserVehicle(JSONObject json) {
        super();

        if (json == null) {
            return;
        }

        // A missing id and vehicle type default to -1, the name and plate to an empty string, and
        // both acceptance flags to false.
        this.setOid(json.optLong("id", -1));
        this.setName(json.optString("name", ""));
        this.setLicplate(json.optString("licplate", ""));
        this.setAcceptsUndergroundParking(json.optBoolean("accepts_underground_parking", false));
        this.setAcceptsElectrical(json.optBoolean("accepts_electrical", false));
        this.setVehicleTypeId(json.optLong("vehicle_type_id", -1));
        this.setImage(json.optString("image"));

        // Distintivo medioambiental
        JSONObject jsonDistintivoAmbiental = json.optJSONObject("distintivo_ambiental");
        // Without a distintivo_ambiental object the badge code and image stay unset.
        if(jsonDistintivoAmbiental != null){
            this.setDistintivoAmbiental(jsonDistintivoAmbiental.optString("code"));
            this.setDistintivoAmbientalImage(jsonDistintivoAmbiental.optString("icon"));
        }

        AdditionalVehicleData additionalVehicleData = new AdditionalVehicleData();
        additionalVehicleData.setVehicle(this);
        additionalVehicleData.setIsMovilidadReducida(json.optBoolean("is_movilidad_reducida", false));
        additionalVehicleData.setHasTarjetaComerciante(json.optBoolean("has_tarjeta_comerciante", false));
        // Only the first sector is kept as the residential one: sectors [12, 15] give sector 12
        // and a count of 2; without the array they are -1 and 0.
        additionalVehicleData.setResidentialSector(json.optJSONArray("sectors") != null ? json.optJSONArray("sectors").optInt(0,-1) : -1);
        additionalVehicleData.setNumSectors(json.optJSONArray("sectors") != null ? json.optJSONArray("sectors").length() : 0);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        final JSONArray array = json.optJSONArray("icons");
        if (array != null && array.length() > 0) {
            for (int i = 0; i < array.length(); i++) {
                final JSONObject jsonImage = array.optJSONObject(i);
                AdditionalVehicleDataIcon icon = new AdditionalVehicleDataIcon();
                icon.setAdditionalData(additionalVehicleData);
                icon.setIcon(jsonImage.optString("icon"));
                icon.setName(jsonImage.optString("name"));
                try {
                    // Dates are read as yyyy-MM-dd; an unparsable or missing value is ignored and
                    // leaves that date unset, so one bad date does not drop the icon.
                    icon.setStartDate(sdf.parse(jsonImage.optString("start_date")));
                } catch (ParseException ignored) {
                }
                try {
                    icon.setEndDate(sdf.parse(jsonImage.optString("end_date")));
                } catch (ParseException ignored) {
                }
                additionalVehicleData.addAdditionalVehicleDataIcon(icon);
            }
        }

        setAdditionalData(additionalVehicleData);

    }

    public AdditionalVehicleData getAdditionalData(){
        // Returns the first stored entry, or null when the list is null or empty.
        return getAdditionalDataList() != null && !getAdditionalDataList().isEmpty() ? getAdditionalDataList().get(0) : null;
    }

    public void setAdditionalData(AdditionalVehicleData additionalData){
        // Adds to the list rather than replacing it, so after several calls getAdditionalData
        // still returns the first one added.
        addAdditionalVehicleData(additionalData);
    }

    @Override
    public Long getVehicleTypeId() {
        // Only a type that was never set yields 0; the JSON constructor stores -1 when the key is
        // missing.
        return super.getVehicleTypeId() == null ? 0 : super.getVehicleTypeId();
    }

    public Spanned getLicplateAndNameFormatted() {
        Typeface tfBold = FontUtils.getInstance().getMontserratLightTypeface();
        Typeface tfRegular = FontUtils.getInstance().getMontserratRegularTypeface();
        final String licplate = this.getLicplate();
        final String name = this.getName();

        // The plate gets the regular typeface, and the space plus the name get the other one:
        // plate 1234ABC and name Car give "1234ABC Car" with spans 0–7 and 7–11.
        Spannable spannable = new SpannableString(licplate + " " + name);
        spannable.setSpan(new CustomTypefaceSpan("sans-serif", tfRegular), 0, licplate.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new CustomTypefaceSpan("sans-serif", tfBold), licplate.length(), licplate.length() + name.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }


    @Override
    public String getDistintivoAmbiental(){
        return StringUtils.isEmpty(super.getDistintivoAmbiental()) ?
                "" : super.getDistintivoAmbiental();
    }

    public int getDistintivoAmbientalImg(){

        final String code = this.getDistintivoAmbiental();
        switch (code) {
            case DISTINTIVO_AMBIENTAL_CERO:
                return R.drawable.ic_ambient_tag_0;
            case DISTINTIVO_AMBIENTAL_ECO:
                return R.drawable.ic_ambient_tag_oce;
            case DISTINTIVO_AMBIENTAL_B:
                return R.drawable.ic_ambient_tag_b;
            case DISTINTIVO_AMBIENTAL_C:
                return R.drawable.ic_ambient_tag_c;
            // Any other code, including the empty one, shows the C icon.
            default:
                return R.drawable.ic_ambient_tag_c;
        }

    }

    public boolean hasAmbientTagImg() {
        // Checks the image URL from the JSON icon field, not the code used by
        // getDistintivoAmbientalImg.
        return !StringUtils.isEmpty(this.getDistintivoAmbientalImage());
    }
}
