/*
 * Replaces locally stored data with freshly supplied objects, each method working inside a
 * transaction on the shared MoviltikDatabase.getCurrent() instance. The list methods empty their
 * table or tables and then save every new record, so the stored rows end up matching the input
 * exactly. Master data and app info are rebuilt the same way, but they roll back and rethrow when
 * a runtime exception occurs. overrideTicket is the one method that truncates nothing and writes a
 * single ticket.
 */
package com.zenmeren.moviltik.utils;

import com.zenmeren.moviltik.model.AdditionalVehicleData;
import com.zenmeren.moviltik.model.AdditionalVehicleDataIcon;
import com.zenmeren.moviltik.model.AdditionalVehicleDataIconTable;
import com.zenmeren.moviltik.model.AdditionalVehicleDataTable;
import com.zenmeren.moviltik.model.AppInfoTable;
import com.zenmeren.moviltik.model.City;
import com.zenmeren.moviltik.model.CityTable;
import com.zenmeren.moviltik.model.DisabledPlaces;
import com.zenmeren.moviltik.model.DisabledPlacesTable;
import com.zenmeren.moviltik.model.HelpImage;
import com.zenmeren.moviltik.model.HelpImageTable;
import com.zenmeren.moviltik.model.HelpImageUndergroundParking;
import com.zenmeren.moviltik.model.HelpImageUndergroundParkingTable;
import com.zenmeren.moviltik.model.MasterdataContents;
import com.zenmeren.moviltik.model.MoviltikDatabase;
import com.zenmeren.moviltik.model.ParkMachines;
import com.zenmeren.moviltik.model.ParkMachinesTable;
import com.zenmeren.moviltik.model.Perimeter;
import com.zenmeren.moviltik.model.PerimeterTable;
import com.zenmeren.moviltik.model.SuggestionType;
import com.zenmeren.moviltik.model.SuggestionTypeTable;
import com.zenmeren.moviltik.model.UndergroundParking;
import com.zenmeren.moviltik.model.UndergroundParkingTable;
import com.zenmeren.moviltik.model.UserComplaint;
import com.zenmeren.moviltik.model.UserComplaintTable;
import com.zenmeren.moviltik.model.UserNotification;
import com.zenmeren.moviltik.model.UserNotificationTable;
import com.zenmeren.moviltik.model.UserParkTicket;
import com.zenmeren.moviltik.model.UserParkTicketTable;
import com.zenmeren.moviltik.model.UserUndergroundParkingTicket;
import com.zenmeren.moviltik.model.UserUndergroundParkingTicketTable;
import com.zenmeren.moviltik.model.UserVehicle;
import com.zenmeren.moviltik.model.UserVehicleTable;
import com.zenmeren.moviltik.model.VehicleDataSector;
import com.zenmeren.moviltik.model.VehicleDataSectorTable;
import com.zenmeren.moviltik.model.VehicleType;
import com.zenmeren.moviltik.model.VehicleTypeCity;
import com.zenmeren.moviltik.model.VehicleTypeCityTable;
import com.zenmeren.moviltik.model.VehicleTypeTable;
import com.zenmeren.moviltik.model.WelcomeMessage;
import com.zenmeren.moviltik.model.WelcomeMessageTable;
import com.zenmeren.moviltik.model.Zone;
import com.zenmeren.moviltik.model.ZonePoint;
import com.zenmeren.moviltik.model.ZonePointTable;
import com.zenmeren.moviltik.model.ZoneTable;
import com.zenmeren.moviltik.model.ZoneType;
import com.zenmeren.moviltik.model.ZoneTypeTable;

import java.util.List;

public class MoviltikDatabaseUtils {

    /**
     * Truncation and the saves share one transaction, so the old tickets are only replaced once
     * commit runs; an empty list leaves the table empty.
     */
    public static void overrideTickets(List<UserParkTicket> newData){
        MoviltikDatabase.getCurrent().beginTransaction();
        UserParkTicketTable.getCurrent().truncate();
        for(UserParkTicket ticket: newData){
            ticket.save();
        }
        MoviltikDatabase.getCurrent().commit();
    }

    /**
     * Same replace-all pattern as overrideTickets, applied to underground parking tickets.
     */
    public static void overrideUndergroundTickets(List<UserUndergroundParkingTicket> newData){
        MoviltikDatabase.getCurrent().beginTransaction();
        UserUndergroundParkingTicketTable.getCurrent().truncate();
        for(UserUndergroundParkingTicket ticket: newData){
            ticket.save();
        }
        MoviltikDatabase.getCurrent().commit();
    }

    public static void overrideVehicles(List<UserVehicle> newData){
        MoviltikDatabase.getCurrent().beginTransaction();

        // Icon rows and additional-data rows are cleared before the vehicles they refer to, which
        // is the reverse of the save order inside the loop.
        AdditionalVehicleDataIconTable.getCurrent().truncate();
        AdditionalVehicleDataTable.getCurrent().truncate();
        UserVehicleTable.getCurrent().truncate();
        for (UserVehicle vehicle: newData) {
            // The vehicle is stored before its additional data, so the link set on the next lines
            // points at a saved row; every vehicle must return non-null additional data, or the
            // call to setVehicle throws.
            vehicle.save();
            AdditionalVehicleData avd = vehicle.getAdditionalData();
            avd.setVehicle(vehicle);
            avd.save();
            for (AdditionalVehicleDataIcon icon: avd.getIconsList()) {
                // Each icon is linked to the additional data only after that data has been saved.
                icon.setAdditionalData(avd);
                icon.save();
            }
        }
        MoviltikDatabase.getCurrent().commit();
    }

    /**
     * Same replace-all pattern, applied to notifications.
     */
    public static void overrideNotifications(List<UserNotification> newData){
        MoviltikDatabase.getCurrent().beginTransaction();
        UserNotificationTable.getCurrent().truncate();
        for(UserNotification viewModel: newData){
            viewModel.save();
        }
        MoviltikDatabase.getCurrent().commit();
    }

    /**
     * Same replace-all pattern, applied to complaints.
     */
    public static void overrideComplaints(List<UserComplaint> newData){
        MoviltikDatabase.getCurrent().beginTransaction();
        UserComplaintTable.getCurrent().truncate();
        for(UserComplaint viewModel: newData){
            viewModel.save();
        }
        MoviltikDatabase.getCurrent().commit();
    }

    public static void overrideMasterdata(MasterdataContents contents){
        // A null argument returns before any transaction begins, so the current master data is
        // left untouched.
        if(contents == null)
            return;

        MoviltikDatabase.getCurrent().beginTransaction();
        // With foreign key checks off, the tables can be truncated and refilled in the order below
        // no matter how they reference each other; the finally block turns the checks back on.
        MoviltikDatabase.getCurrent().disableForeignKeyChecks();
        try {
        HelpImageUndergroundParkingTable.getCurrent().truncate();
        UndergroundParkingTable.getCurrent().truncate();
        VehicleDataSectorTable.getCurrent().truncate();
        VehicleTypeCityTable.getCurrent().truncate();
        SuggestionTypeTable.getCurrent().truncate();
        DisabledPlacesTable.getCurrent().truncate();
        WelcomeMessageTable.getCurrent().truncate();
        ParkMachinesTable.getCurrent().truncate();
        VehicleTypeTable.getCurrent().truncate();
        ZonePointTable.getCurrent().truncate();
        HelpImageTable.getCurrent().truncate();
        ZoneTypeTable.getCurrent().truncate();
        AppInfoTable.getCurrent().truncate();
        ZoneTable.getCurrent().truncate();
        PerimeterTable.getCurrent().truncate();
        CityTable.getCurrent().truncate();


        for(HelpImageUndergroundParking himage: contents.getUndergroundHelpImages())
            himage.save();

        for(UndergroundParking up: contents.getUndergroundParkigns())
            up.save();

        for(SuggestionType staticObj: contents.getSuggestionTypeList())
            staticObj.save();

        for(DisabledPlaces staticObj: contents.getDisabledPlacesList())
            staticObj.save();

        for(WelcomeMessage staticObj: contents.getWelcomeMessages())
            staticObj.save();

        for(ParkMachines staticObj: contents.getParkMachinesList())
            staticObj.save();

        for(VehicleType staticObj: contents.getVehicleTypeList())
            staticObj.save();

        for(HelpImage staticObj: contents.getHelpImagesList())
            staticObj.save();

        for(ZoneType staticObj: contents.getZoneTypeList())
            staticObj.save();

        // The points of each zone are saved before the zone row itself.
        for(Zone staticObj: contents.getZones())
        {
            for (ZonePoint point : staticObj.getZonePoints())
            {
                point.save();
            }
            staticObj.save();

        }


        // Each city is saved before its vehicle-type links and perimeters are saved.
        for(City staticObj: contents.getCityList()) {
            staticObj.save();

            for(VehicleTypeCity vtc: staticObj.getVehicleTypeCities()) {
                vtc.save();
            }
            for(Perimeter p: staticObj.getPerimeters()) {
                p.save();
            }
        }

        for(VehicleDataSector vds: contents.getSectors())
            vds.save();

        // getAppInfo must return non-null here; a failure at this point still rolls back every
        // save above it.
        contents.getAppInfo().save();
        } catch (RuntimeException e) {
            // The old master data stays when any part fails.
            MoviltikDatabase.getCurrent().rollback();
            throw e;
        } finally {
            // Checks are re-enabled on both the success path and the failure path, and this
            // happens before commit.
            MoviltikDatabase.getCurrent().enableForeignKeyChecks();
        }
        // Commit is only reached when no runtime exception escaped the try block.
        MoviltikDatabase.getCurrent().commit();
    }

    /**
     * Rebuilds only the welcome messages, app info, cities and perimeters, and leaves the other
     * master tables as they are. Foreign key checks stay on here, and contents is dereferenced
     * without a null check.
     */
    public static void overrideAppInfo(MasterdataContents contents){
        MoviltikDatabase.getCurrent().beginTransaction();
        try {
        WelcomeMessageTable.getCurrent().truncate();
        AppInfoTable.getCurrent().truncate();
        // Perimeters are truncated before the cities they belong to.
        PerimeterTable.getCurrent().truncate();
        CityTable.getCurrent().truncate();

        contents.getAppInfo().save();
        for(WelcomeMessage wm: contents.getWelcomeMessages())
            wm.save();

        for(City ci: contents.getCityList()){
            // A city is saved before its perimeters, the reverse of the truncation order.
            ci.save();
            for(Perimeter p: ci.getPerimeters()){
                p.save();
            }
        }
        } catch (RuntimeException e) {
            // Rolling back restores the rows that were removed by the truncations above, and the
            // exception is then passed on to the caller.
            MoviltikDatabase.getCurrent().rollback();
            throw e;
        }
        MoviltikDatabase.getCurrent().commit();
    }

    /**
     * Unlike overrideTickets, nothing is truncated here, so every other stored ticket remains.
     * linkIfExists runs before save, so any change it makes to the ticket is included in what save
     * writes within the same transaction.
     */
    public static void overrideTicket(UserParkTicket ticket){
        MoviltikDatabase.getCurrent().beginTransaction();
        ticket.linkIfExists();
        ticket.save();
        MoviltikDatabase.getCurrent().commit();
    }

}
