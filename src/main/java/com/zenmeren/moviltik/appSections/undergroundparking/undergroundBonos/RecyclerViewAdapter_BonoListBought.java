/*
 * Adapter for the user's bought bonos: active ones first, then a text header for expired ones,
 * then the expired ones. setItems keeps this order by inserting a null entry as the header and
 * sorting with orderBonos; getItemViewType maps null to TYPE_HEADER, which onCreateViewHolder
 * turns into a plain TextView, while real bonos get a BonoViewExpanded. Tapping a bono's button
 * zone hands the bono to the consumer given in the constructor, or opens
 * Activity_BonoDetailsBought when none was given. updateItem and removeItem rebuild the list
 * through setItems, which does not notify the adapter itself.
 */
package com.zenmeren.moviltik.appSections.undergroundparking.undergroundBonos;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenmeren.commons.utils.DimensionUtils;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.views.BonoViewExpanded;
import com.zenmeren.moviltik.model.BoughtBonoData;
import com.zenmeren.moviltik.utils.FontUtils;
import com.zenmeren.moviltik.utils.I18nUtils;

import java.util.List;

import java9.util.Objects;
import java9.util.Optional;
import java9.util.function.Consumer;
import java9.util.stream.Collectors;
import java9.util.stream.Stream;
import java9.util.stream.StreamSupport;

public class RecyclerViewAdapter_BonoListBought extends RecyclerView.Adapter {

    /**
     * Negative so it cannot clash with the 1 (active) and 0 (expired) types returned for real
     * bonos.
     */
    private static final int TYPE_HEADER = -1;


    private List<BoughtBonoData> mBonoData;
    private Consumer<BoughtBonoData> mOnItemClick;

    public RecyclerViewAdapter_BonoListBought() {
    }

    public RecyclerViewAdapter_BonoListBought(Consumer<BoughtBonoData> onItemClick) {
        mOnItemClick = onItemClick;
    }

    @Override
    public MyBonosViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return (viewType == TYPE_HEADER) ? new MyBonosViewHolder(createHeaderView(parent)) : new MyBonosViewHolder(createExpandedView(parent));
    }

    private View createHeaderView(ViewGroup parent) {
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView textCaduco = new TextView(parent.getContext());
        textCaduco.setText(I18nUtils.getTranslatedResource(R.string.TR_ABONOS_CADUCADOS));
        textCaduco.setLayoutParams(layoutParams);
        textCaduco.setTypeface(FontUtils.getInstance().getMontserratRegularTypeface());
        textCaduco.setTextSize(TypedValue.COMPLEX_UNIT_PX, parent.getContext().getResources().getDimensionPixelSize(R.dimen.textsize_33px));
        textCaduco.setTextColor(Color.BLACK);
        return textCaduco;
    }

    private View createExpandedView(ViewGroup parent) {
        BonoViewExpanded expandedView = new BonoViewExpanded(parent.getContext());
        expandedView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return expandedView;
    }


    @Override
    public int getItemViewType(int position) {
        // A null entry, or a position past the end of the list, reads as the header. Example:
        // [active, null, expired] gives types 1, -1, 0.
        return Optional.ofNullable(getBono(position))
                .map(BoughtBonoData::hasExpired)
                .map(expired -> !expired ? 1 : 0)
                .orElse(TYPE_HEADER);
    }

    private BoughtBonoData getBono(int position) {
        // Returns null both for the header entry and for out-of-range positions, so callers treat
        // both alike.
        return (mBonoData != null && mBonoData.size() > position) ? mBonoData.get(position) : null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder.itemView instanceof BonoViewExpanded) {
            ((BonoViewExpanded) holder.itemView).setBonoData(getBono(position));
            // The listener captures position, so a tap resolves whatever bono sits at that
            // position when it is tapped, not the bono bound here.
            holder.itemView.findViewById(R.id.view_bono_expanded_button_zone).setOnClickListener(mOnItemClick != null ? view -> mOnItemClick.accept(getBono(position)) : view -> openBonoDetailsScreen(view.getContext(), getBono(position)));
        }
        // Active bonos get a light grey background; expired bonos and the header stay white.
        holder.itemView.setBackgroundColor(Optional.ofNullable(getBono(position)).map(BoughtBonoData::hasExpired).map(expired -> expired ? Color.WHITE : 0xFFF0F0F0).orElse(Color.WHITE));
        // Padding in dp: header rows get 12 on the left and other rows 10; top is 5, or 10 on the
        // first row or a header; bottom is 5, or 10 when the row is last or followed by the
        // header. Example: for [A, B, header, C], B gets top 5 and bottom 10, the header top 10
        // and bottom 5, and C top 5 and bottom 10.
        holder.itemView.setPadding(DimensionUtils.getPixelsFromDPI(holder.getItemViewType() == TYPE_HEADER ? 12 : 10),
                DimensionUtils.getPixelsFromDPI(position != 0 && holder.getItemViewType() != TYPE_HEADER ? 5 : 10),
                DimensionUtils.getPixelsFromDPI(10),
                DimensionUtils.getPixelsFromDPI(position != getItemCount() - 1 && getItemViewType(position + 1) != TYPE_HEADER ? 5 : 10));
    }

    private void openBonoDetailsScreen(Context context, BoughtBonoData boughtBonoData) {
        Optional.ofNullable(boughtBonoData).ifPresent(bonoData -> Activity_BonoDetailsBought.start(context, bonoData));
    }

    @Override
    public int getItemCount() {
        return Optional.ofNullable(mBonoData).map(List::size).orElse(0);
    }

    /**
     * items must be non-null, because Optional.of rejects null. Archived bonos are dropped, and
     * the sort is stable, so bonos keep their input order within each group. Example: [expired E,
     * active A, archived X] becomes [A, header, E].
     */
    public void setItems(List<BoughtBonoData> items) {
        // el null añadido hace de cabecera entre los bonos vigentes y los caducados
        mBonoData = Optional.of(items).map(StreamSupport::stream)
                .map(s -> Stream.concat(s, Stream.<BoughtBonoData>of((BoughtBonoData) null)))
                .orElse(Stream.empty())
                .filter(b -> b == null || !b.isArchived())
                .sorted(this::orderBonos)
                .collect(Collectors.toList());
        // With no expired bonos the header sorts last and is removed here, so an empty input gives
        // an empty list; the list is never empty at this check because the header was appended.
        if (mBonoData.get(mBonoData.size() - 1) == null)
            mBonoData.remove(mBonoData.size() - 1);
    }

    /**
     * Ranks active as 1, the header as 2 and expired as 3, so the header always lands between the
     * two groups; the ranks are small, so the subtraction cannot overflow.
     */
    private int orderBonos(BoughtBonoData item1, BoughtBonoData item2) {
        Integer value1 = Optional.ofNullable(item1).map(BoughtBonoData::hasExpired).map(e -> e ? 3 : 1).orElse(2);
        Integer value2 = Optional.ofNullable(item2).map(BoughtBonoData::hasExpired).map(e -> e ? 3 : 1).orElse(2);
        return value1 - value2;
    }

    /**
     * Drops the header and any entry with the same oid, appends updatedItem and lets setItems
     * re-add the header and re-sort, so a bono that has just expired moves below the header.
     * setItems must have run first, and updatedItem must have a non-null oid.
     */
    public void updateItem(BoughtBonoData updatedItem) {
        // reemplazar
        setItems(Stream.concat(
                StreamSupport.stream(mBonoData).filter(Objects::nonNull).filter(bonoData -> bonoData == null || !updatedItem.getOid().equals(bonoData.getOid())),
                Stream.of(updatedItem))
                .collect(Collectors.toList()));
    }

    /**
     * Same rebuild as updateItem but without appending, so every entry that shares updatedItem's
     * oid is removed.
     */
    public void removeItem(BoughtBonoData updatedItem) {
        // eliminar
        setItems(StreamSupport.stream(mBonoData).filter(Objects::nonNull).filter(bonoData -> bonoData == null || !updatedItem.getOid().equals(bonoData.getOid())).collect(Collectors.toList()));
    }

    class MyBonosViewHolder extends RecyclerView.ViewHolder {

        MyBonosViewHolder(View itemView) {
            super(itemView);
        }
    }

}
