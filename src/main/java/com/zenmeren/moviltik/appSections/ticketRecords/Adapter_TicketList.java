/*
 * Lists both kinds of parking ticket in one list, newest first. getItemViewType chooses the layout
 * by whether an item is a UserParkTicket, and instantiateParentView inflates that layout.
 * configureViewForDrawing fills the five views registered by addViewsToViewHolder and wires the
 * row click to the matching detail screen, passing the ticket oid.
 */
package com.zenmeren.moviltik.appSections.ticketRecords;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.model.ParkingTicket;
import com.zenmeren.moviltik.model.UserParkTicket;
import com.zenmeren.moviltik.model.UserVehicle;
import com.zenmeren.moviltik.utils.I18nUtils;
import com.zenmeren.moviltik.utils.StaticResources;
import com.zenmeren.moviltik.utils.listViewAdapter.CompactListViewAdapter;

public class Adapter_TicketList extends CompactListViewAdapter<ParkingTicket> {
	
	private static final int TYPE_UNDERGROUND_TICKET = 0;
	private static final int TYPE_PARK_TICKET = 1;
	
	public Adapter_TicketList(){
		super();
		// Compares the second item's start time against the first's, reversing the natural order
		// so later starts come first.
		this.setAutoSort((tiqux, tiquy) ->
			// Compare by start date, newest first
			tiquy.getStartTime()
				.compareTo(tiqux.getStartTime()));
	}
	
	@Override
	protected long getItemId(int i, ParkingTicket parkingTicket) {
		// The oid is both the row id and the key each detail screen uses to look the ticket up.
		return parkingTicket.getOid();
	}
	
	@Override
	protected void addViewsToViewHolder(ViewHolder holder) {
		holder.addView(R.id.vehicle_event_text_hour);
		holder.addView(R.id.vehicle_event_text_date);
		holder.addView(R.id.vehicle_event_text_vehicle_licplate);
		holder.addView(R.id.vehicle_event_text_vehicle_model);
		holder.addView(R.id.vehicle_event_text_zone_type);
	}
	
	@Override
	protected View instantiateParentView(int i, Context context, ViewGroup viewGroup) {
		// i is the view type from getItemViewType; any value other than the park type falls
		// through to the underground layout.
		switch (i) {
			case TYPE_PARK_TICKET:
				return LayoutInflater.from(context).inflate(R.layout.item_parking_ticket,viewGroup,false);
			default:
			case TYPE_UNDERGROUND_TICKET:
				return LayoutInflater.from(context).inflate(R.layout.item_underground_parking_ticket,viewGroup,false);
		}
	}
	
	/**
	 * A null vehicle clears the plate and model views.
	 */
	@Override
	protected void configureViewForDrawing(int i, ParkingTicket ticketRecord, ViewHolder viewHolder) {
		// The listener is reset on every draw so that a recycled row opens its current ticket. It
		// passes the base context of the view's ContextWrapper, so startActivity applies its slide
		// transition when that base is an Activity.
		viewHolder.getParent().setOnClickListener(v -> {
			if( this.getItemViewType(i) == TYPE_PARK_TICKET ) {
				Activity_ParkingTicketDetail.startActivity(
						((ContextWrapper)viewHolder.getContext()).getBaseContext(),
						ticketRecord.getOid());
			} else {
				Activity_UndergroundTicketDetails.startActivity(
						((ContextWrapper)viewHolder.getContext()).getBaseContext(),
						ticketRecord.getOid());
			}
		});
		// Vehicle name and license plate
		{
			// Get current vehicle
			UserVehicle vehicle = ticketRecord.getUserVehicle();
			// Vehicle may be missing
			if (vehicle != null) {
				// load vehicle license plate
				((TextView) viewHolder.getView(R.id.vehicle_event_text_vehicle_licplate)).setText(vehicle.getLicplate());
				// load vehicle model
				((TextView) viewHolder.getView(R.id.vehicle_event_text_vehicle_model)).setText(vehicle.getName());
			} else {
				((TextView) viewHolder.getView(R.id.vehicle_event_text_vehicle_licplate)).setText("");
				((TextView) viewHolder.getView(R.id.vehicle_event_text_vehicle_model)).setText("");
			}
		}
		// Zone name
		((TextView)viewHolder.getView(R.id.vehicle_event_text_zone_type)).setText(ticketRecord.getPlace());
		// Ticket hour
		((TextView)viewHolder.getView(R.id.vehicle_event_text_hour))
				.setText(
						I18nUtils.getTransltedResourceForFormatting(R.string.TR_HORA_PLACEHOLDER).format(
							StaticResources.FORMAT_HOUR.format(ticketRecord.getStartTime())
						)
				);
		// Ticket date
		((TextView)viewHolder.getView(R.id.vehicle_event_text_date)).setText(
				StaticResources.FORMAT_DATE.format(ticketRecord.getStartTime())
				);
		
	}
	
	@Override
	public int getItemViewType(int position) {
		// Any item that is not a UserParkTicket is treated as an underground ticket.
		return this.getItem(position) instanceof UserParkTicket ? TYPE_PARK_TICKET : TYPE_UNDERGROUND_TICKET;
	}
	
	@Override
	public int getViewTypeCount() {
		// Matches the two type constants, 0 and 1, which instantiateParentView switches on.
		return 2;
	}
}
