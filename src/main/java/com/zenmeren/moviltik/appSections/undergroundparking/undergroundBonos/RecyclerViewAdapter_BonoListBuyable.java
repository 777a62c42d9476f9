/*
 * Adapter that shows buyable bonos as BonoViewCompact rows in the order given; tapping a row's
 * button zone opens Activity_BonoDetailsBuyable for that bono. There is only one view type, so
 * onBindViewHolder casts every item view to BonoViewCompact.
 */
package com.zenmeren.moviltik.appSections.undergroundparking.undergroundBonos;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zenmeren.commons.utils.DimensionUtils;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.views.BonoViewCompact;
import com.zenmeren.moviltik.model.BonoData;

import java.util.List;

import java9.util.Optional;

public class RecyclerViewAdapter_BonoListBuyable extends RecyclerView.Adapter {

    private List<BonoData> mBonoData;

    public RecyclerViewAdapter_BonoListBuyable() {
    }

    @Override
    public MyBonosViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyBonosViewHolder(createCompactView(parent));
    }

    private View createCompactView(ViewGroup parent) {
        BonoViewCompact compactView = new BonoViewCompact(parent.getContext());
        compactView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return compactView;
    }

    private BonoData getBono(int position) {
        return (mBonoData != null && mBonoData.size() > position) ? mBonoData.get(position) : null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((BonoViewCompact) holder.itemView).setBonoData(getBono(position));
        // The bono is looked up again at click time; a null result, such as a position no longer
        // in the list, opens nothing.
        holder.itemView.findViewById(R.id.view_bono_compact_button_zone).setOnClickListener(view -> openBonoDetailsScreen(view.getContext(), getBono(position)));
        // Padding in dp is 10 on the sides and at the outer edges of the list and 5 between rows,
        // so adjacent rows end up 10 apart; a single row gets 10 at top and bottom.
        holder.itemView.setPadding(DimensionUtils.getPixelsFromDPI(10),
                DimensionUtils.getPixelsFromDPI(position == 0 ? 10 : 5),
                DimensionUtils.getPixelsFromDPI(10),
                DimensionUtils.getPixelsFromDPI(position != getItemCount() - 1 ? 5 : 10));
    }

    private void openBonoDetailsScreen(Context context, BonoData bonoData) {
        Optional.ofNullable(bonoData).ifPresent(b -> Activity_BonoDetailsBuyable.start(context, b));
    }

    @Override
    public int getItemCount() {
        return Optional.ofNullable(mBonoData).map(List::size).orElse(0);
    }

    /**
     * Keeps the given list reference without notifying the adapter; a null list shows no rows.
     */
    public void setItems(List<BonoData> items) {
        mBonoData = items;
    }

    class MyBonosViewHolder extends RecyclerView.ViewHolder {

        MyBonosViewHolder(View itemView) {
            super(itemView);
        }
    }

}
