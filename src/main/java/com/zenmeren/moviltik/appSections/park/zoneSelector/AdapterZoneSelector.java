/*
 * Shows zones as a single-choice list, each row holding the zone's name and a radio button, and
 * remembers which zone was picked. Drawing a row checks its button only when its zone equals
 * mSelectedZone. Checking a button stores that row's zone and redraws the list, so the row checked
 * before is drawn unchecked. A tap anywhere on the row toggles the button and reaches the same
 * listener, and getSelectedZone returns null until some row has been checked.
 */
package com.zenmeren.moviltik.appSections.park.zoneSelector;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.model.Zone;
import com.zenmeren.moviltik.utils.lambda.functionalInterfaces.FIParameterlessClickListener;
import com.zenmeren.moviltik.utils.listViewAdapter.CompactListViewAdapter;

import java9.util.Optional;

class AdapterZoneSelector extends CompactListViewAdapter<Zone> {

    //Modelo
    private Zone mSelectedZone;

    @Override
    protected long getItemId(int position, Zone item) {
        // Row ids are the zone's oid, so two zones with the same oid share an id.
        return item.getOid();
    }

    @Override
    protected void addViewsToViewHolder(ViewHolder viewHolder) {
        //Aqui se añaden los elementos de la View que vamos a querer configurar
        viewHolder.addView(R.id.item_zone_selector_text_name);
        viewHolder.addView(R.id.item_zone_selector_radiobutton);
    }

    @Override
    protected View instantiateParentView(int position, Context context, ViewGroup parent) {
        //Aqui se instancia la View raiz que queremos que sea el contenedor de todos los elementos a configurar de esta lista
        return LayoutInflater.from(context).inflate(R.layout.item_zone_selector, parent, false);
    }

    @Override
    protected void configureViewForDrawing(int position, Zone item, ViewHolder viewHolder) {

        final View parent = viewHolder.getParent();
        final RadioButton radioButton = viewHolder.getView(R.id.item_zone_selector_radiobutton);
        final TextView textName = viewHolder.getView(R.id.item_zone_selector_text_name);

        textName.setText(item.getName());

        // The cast lets the no-argument toggle serve as the row's click listener, so a tap on the
        // row acts like a tap on the button.
        parent.setOnClickListener((FIParameterlessClickListener) radioButton::toggle);
        // The listener is replaced before setChecked so that, on a recycled row, the check below
        // reports this item and not the zone the view showed before.
        radioButton.setOnCheckedChangeListener(generateCheckChangedListenerForItem(item));
        // With no zone chosen yet the Optional is empty and every row is drawn unchecked.
        radioButton.setChecked(Optional.ofNullable(mSelectedZone)
                                       .map(item::equals)
                                       .orElse(false));
    }

    private CompoundButton.OnCheckedChangeListener generateCheckChangedListenerForItem(Zone item) {
        // Only a change to checked is acted on; unchecking leaves the stored zone as it is.
        return (compoundButton, b) -> {
            if (b) {
                mSelectedZone = item;
                notifyDataSetChanged();
            }
        };
    }

    public Zone getSelectedZone() {
        return mSelectedZone;
    }

}
