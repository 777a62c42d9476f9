/*
 * Single-method callback that carries the updated UserParkTicket back to whoever started the
 * extension.
 */
package com.zenmeren.moviltik.appSections.park.activeParking.dialogs;

import com.zenmeren.moviltik.model.UserParkTicket;

/**
 * Told by Dialog_ExtendParking once the server has extended the ticket.
 */
public interface IOnExtendListener {
    void ticketExtended(UserParkTicket ticket);
}
