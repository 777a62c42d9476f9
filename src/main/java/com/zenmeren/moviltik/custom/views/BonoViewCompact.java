/*
 * Shows one bono as a compact card. Every constructor inflates the card layout into this view and
 * caches its child views. setBonoData then fills the description, price and name text and makes
 * the button zone open the buyable-details screen for that bono. setBonoData uses the cached
 * views, so it relies on init having run first, which each constructor does.
 */
package com.zenmeren.moviltik.custom.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.appSections.undergroundparking.undergroundBonos.Activity_BonoDetailsBuyable;
import com.zenmeren.moviltik.model.BaseBonoData;
import com.zenmeren.moviltik.model.BonoData;

import java9.util.Optional;

public class BonoViewCompact extends ConstraintLayout {
    private TextView mTextBonoDescription;
    private TextView mTextBonoPrice;
    private TextView mTextBonoName;
    private View mButtonZone;

    public BonoViewCompact(Context context) {
        super(context);

        init();
    }

    public BonoViewCompact(Context context, final AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public BonoViewCompact(Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    /**
     * Goes through the one-argument constructor so that the layout is inflated and the views are
     * cached before the data is bound.
     */
    public BonoViewCompact(Context context, BonoData bonoData) {
        this(context);

        setBonoData(bonoData);
    }

    private void init() {
        // Inflating with this view as the root attaches the layout's children to it, which lets
        // the findViewById calls in initComponents find them.
        LayoutInflater.from(getContext()).inflate(R.layout.view_bono_compact, this);
        initComponents();
    }

    /**
     * Each field falls back on its own when bonoData or the read value is null: an empty
     * description, the price formatted from 0, and the name "BONO". The click listener captures
     * the reference unchanged, so a null bonoData is passed on as it is.
     */
    public void setBonoData(final BonoData bonoData) {
        mTextBonoDescription.setText(
                Optional.ofNullable(bonoData)
                        .map(BaseBonoData::getBonoDescription)
                        .orElse("")
        );
        mTextBonoPrice.setText(
                Optional.ofNullable(bonoData)
                        .map(BaseBonoData::getBonoPrice)
                        .map(BonoData::formatPrice)
                        .orElse(BonoData.formatPrice(0f))
        );
        mTextBonoName.setText(
                Optional.ofNullable(bonoData)
                        .map(BaseBonoData::getBonoName)
                        .orElse("BONO")
        );
        mButtonZone.setOnClickListener(v -> Activity_BonoDetailsBuyable.start(getContext(), bonoData));
    }

    private void initComponents() {
        mTextBonoDescription = (TextView)findViewById(R.id.view_bono_compact_text_bono_description);
        mTextBonoPrice = (TextView)findViewById(R.id.view_bono_compact_text_price);
        mTextBonoName = (TextView)findViewById(R.id.view_bono_compact_text_bono_name);
        mButtonZone = findViewById(R.id.view_bono_compact_button_zone);
    }
}
