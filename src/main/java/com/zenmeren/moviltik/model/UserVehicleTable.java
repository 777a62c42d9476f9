/*
 * Query helpers over the user vehicle table, reached through the most recently constructed
 * instance held in a static field. Vehicles accepting underground parking are filtered by a column
 * flag. Parked vehicles are those joined to a park ticket ending after the server clock, and the
 * first unparked vehicle is picked by excluding their ids.
 */
package com.zenmeren.moviltik.model;

import com.zenmeren.mdf.criteria.Criteria;
import com.zenmeren.moviltik.MoviltikApplication;
import com.zenmeren.moviltik.utils.LoginUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import java9.util.stream.Collectors;
import java9.util.stream.StreamSupport;

public class UserVehicleTable extends BaseUserVehicleTable {
    private static UserVehicleTable CURRENT;

    public static UserVehicleTable getCurrent() {
        return CURRENT;
    }

    public UserVehicleTable() {
        CURRENT = this;
    }

    public static boolean isThereAnyUndergroundActiveVehicle() {
        return getNumUndergroundActiveVehicles() > 0;
    }

    public static int getNumUndergroundActiveVehicles() {
        return getAssignedForUndergroundVehicles().size();
    }

    public static List<UserVehicle> getAssignedForUndergroundVehicles() {
        Criteria criteria = new Criteria(getCurrent());
        criteria.addWhereEquals(getCurrent().columnAcceptsUndergroundParking, true);
        return getCurrent().findWithCriteria(criteria);
    }

    public static List<UserVehicle> getParkedVehicles() {
        Criteria criteria = new Criteria(getCurrent());
        criteria.addInnerJoin(getCurrent().userParkTicketsRelationship);
        // Comparing with MoviltikApplication.getServerTimeInMS rather than the device clock
        // decides parking state; a ticket ending exactly now counts as expired.
        criteria.addWhereGreatThan(UserParkTicketTable.getCurrent().columnEndTime, new Date(MoviltikApplication.getServerTimeInMS()));
        return getCurrent().findWithCriteria(criteria);
    }

    public static UserVehicle getFirstUnparkedVehicle() {
        Criteria criteria = new Criteria(getCurrent());
        criteria.addWhereNotInListLong(getCurrent().columnOid, new ArrayList<>(StreamSupport.stream(getParkedVehicles()).map(BaseUserVehicle::getOid).collect(Collectors.toList())));
        return getCurrent().findOneWithCriteria(criteria);
    }

    public static UserVehicle getCurrentUserVehicle() {
        // Looks the vehicle up by the id that LoginUtils reports for the current user.
        return getCurrent().findOneWithColumn(getCurrent().columnOid, LoginUtils.getCurrentUserVehicleId());
    }
}
