/*
 * Shows a bought bono as an expanded card. setBonoData first binds the shared fields through
 * setBonoBuyableData: parking name and address, expiry date, price, name, expiry-dependent
 * colours, and a click that opens the bought-details screen. It then shows up to two assigned
 * vehicles inline. From three vehicles on, it reveals a button that opens a vehicle-list dialog.
 * The views and that dialog are created in init, which every constructor runs before any data is
 * bound.
 */
package com.zenmeren.moviltik.custom.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.appSections.undergroundparking.undergroundBonos.Activity_BonoDetailsBought;
import com.zenmeren.moviltik.appSections.undergroundparking.undergroundBonos.Dialog_CarVehicleList;
import com.zenmeren.moviltik.model.BaseBonoData;
import com.zenmeren.moviltik.model.BaseUndergroundParking;
import com.zenmeren.moviltik.model.BonoData;
import com.zenmeren.moviltik.model.BoughtBonoData;

import java9.util.Optional;

public class BonoViewExpanded extends ConstraintLayout {
    private TextView mTextLicPlateSecondCar;
    private ImageView mImageMinicarSecondCar;
    private ImageView mImageMinicarFirstCar;
    private View mClickableButtonArea;
    private TextView mTextParkingLocation;
    private ImageView mButtonMoreVehicles;
    private TextView mTextExpirationDate;
    private TextView mTextParkingName;
    private TextView mTextLicPlateFirstCar;
    private ImageView mBackground;
    private TextView mTextPrice;
    private TextView mTextName;
    /**
     * Created once per view and reused on every tap; withArgs hands it the vehicle list each time
     * before it is shown.
     */
    private Dialog_CarVehicleList mDialogVehicles;

    public BonoViewExpanded(Context context) {
        super(context);

        init();
    }

    public BonoViewExpanded(Context context, final AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public BonoViewExpanded(Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    /**
     * this(context) runs init, so the cached views and the dialog exist before setBonoData touches
     * them.
     */
    public BonoViewExpanded(Context context, final BoughtBonoData bonoData) {
        this(context);

        setBonoData(bonoData);
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_bono_expanded, this);
        initComponents();
        initDialogVehicles();
    }

    private void initDialogVehicles() {
        mDialogVehicles = new Dialog_CarVehicleList(getContext());
    }

    /**
     * Each call sets every vehicle view to either visible or invisible, so a view reused for a
     * bono with fewer vehicles hides rows left over from the previous bono. INVISIBLE keeps each
     * hidden row's space in the layout.
     */
    public void setBonoData(final BoughtBonoData bonoData) {
        setBonoBuyableData(bonoData);

        if(bonoData.getAssignedVehicles().size() >= 1) {
            final String vehicleAlias = bonoData.getAssignedVehicles().get(0).getName().toUpperCase();
            final String vehicleLicensePlate = bonoData.getAssignedVehicles().get(0).getLicplate().toUpperCase();
            // The row reads plate, then alias, both upper-cased and joined by one space. For
            // example, plate "1234abc" and alias "coche" give "1234ABC COCHE".
            mTextLicPlateFirstCar.setText(
                    TextUtils.join(
                            " ",
                            new Object[]{vehicleLicensePlate, vehicleAlias}
                    )
            );
            mTextLicPlateFirstCar.setVisibility(VISIBLE);
            mImageMinicarFirstCar.setVisibility(VISIBLE);
        } else {
            mImageMinicarFirstCar.setVisibility(INVISIBLE);
            mTextLicPlateFirstCar.setVisibility(INVISIBLE);
        }

        // The second row uses the same format as the first, taken from the vehicle at index 1.
        if(bonoData.getAssignedVehicles().size() >= 2) {
            final String vehicleAlias = bonoData.getAssignedVehicles().get(1).getName().toUpperCase();
            final String vehicleLicensePlate = bonoData.getAssignedVehicles().get(1).getLicplate().toUpperCase();
            mImageMinicarSecondCar.setVisibility(VISIBLE);
            mTextLicPlateSecondCar.setVisibility(VISIBLE);
            mTextLicPlateSecondCar.setText(
                    TextUtils.join(
                            " ",
                            new Object[]{vehicleLicensePlate, vehicleAlias}
                    )
            );
        } else {
            mImageMinicarSecondCar.setVisibility(INVISIBLE);
            mTextLicPlateSecondCar.setVisibility(INVISIBLE);
        }

        // With one or two vehicles, the inline rows already show them all. Three or more reveal
        // the button, whose listener reads getAssignedVehicles from the captured bonoData when
        // tapped.
        if(bonoData.getAssignedVehicles().size() >= 3) {
            mButtonMoreVehicles.setVisibility(VISIBLE);
            mButtonMoreVehicles.setClickable(true);
            mButtonMoreVehicles.setOnClickListener(v ->
                    mDialogVehicles
                            .withArgs(bonoData.getAssignedVehicles())
                            .show()
            );
        } else {
            mButtonMoreVehicles.setVisibility(INVISIBLE);
        }
    }

    /**
     * The text fields use Optional chains, so a null bonoData or a null nested value gives a
     * fallback: an empty address, an empty date, "Parking desconocido" for the name, "BONO", or
     * the price formatted from 0.
     */
    private void setBonoBuyableData(final BoughtBonoData bonoData) {
        mClickableButtonArea.setOnClickListener(v ->
                Activity_BonoDetailsBought.start(getContext(), bonoData));
        mTextParkingLocation.setText(
                Optional.ofNullable(bonoData)
                        .map(BoughtBonoData::getBonoParking)
                        .map(BaseUndergroundParking::getAddress)
                        .orElse("")
        );
        mTextExpirationDate.setText(
                Optional.ofNullable(bonoData)
                        .map(BoughtBonoData::getExpirationDateAsString)
                        .orElse("")
        );
        // Expired bonos show the expiry date in the status text colour and others in grey. The
        // background tint below uses the same hasExpired test, so both colours switch together.
        mTextExpirationDate.setTextColor(
                ResourcesCompat.getColor(
                        getResources(),
                        bonoData.hasExpired() ? R.color.bono_detail_header_status_txt_color : R.color.grey_58595A,
                        null
                )
        );
        mTextParkingName.setText(
                Optional.ofNullable(bonoData)
                        .map(BoughtBonoData::getBonoParking)
                        .map(BaseUndergroundParking::getName)
                        .orElse("Parking desconocido")
        );
        // setColorFilter tints the whole gradient image with one colour, picked by expiry state.
        mBackground.setColorFilter(
                ResourcesCompat.getColor(
                        getResources(),
                        bonoData.hasExpired() ? R.color.grey_4A4A4A : R.color.bono_item_bg_color,
                        null
                )
        );
        // Reads the price through the nested bono data. If any step in bonoData, getBonoData or
        // getBonoPrice is null, the text falls back to the price formatted from 0, the same
        // fallback the compact card uses.
        mTextPrice.setText(
                Optional.ofNullable(bonoData)
                        .map(BoughtBonoData::getBonoData)
                        .map(BaseBonoData::getBonoPrice)
                        .map(BonoData::formatPrice)
                        .orElse(BonoData.formatPrice(0f))
        );
        mTextName.setText(
                Optional.ofNullable(bonoData)
                        .map(BoughtBonoData::getBonoData)
                        .map(BaseBonoData::getBonoName)
                        .orElse("BONO")
        );
    }

    private void initComponents() {
        mTextLicPlateSecondCar = (TextView)findViewById(R.id.view_bono_expanded_text_licplate_2);
        mImageMinicarSecondCar = (ImageView)findViewById(R.id.view_bono_expanded_image_minicar_2);
        mImageMinicarFirstCar = (ImageView)findViewById(R.id.view_bono_expanded_image_minicar);
        mClickableButtonArea = findViewById(R.id.view_bono_expanded_button_zone);
        mTextParkingLocation = (TextView)findViewById(R.id.view_bono_expanded_text_parking_location);
        mButtonMoreVehicles = (ImageView)findViewById(R.id.view_bono_expanded_button_more_vehicles);
        mTextExpirationDate = (TextView)findViewById(R.id.view_bono_expanded_text_expiration_date);
        mTextParkingName = (TextView)findViewById(R.id.view_bono_expanded_text_parking_name);
        mTextLicPlateFirstCar = (TextView)findViewById(R.id.view_bono_expanded_text_licplate);
        mBackground = (ImageView)findViewById(R.id.view_bono_expanded_background_gradient);
        mTextPrice = (TextView)findViewById(R.id.view_bono_expanded_text_price);
        mTextName = (TextView)findViewById(R.id.view_bono_expanded_text_name);
    }
}
