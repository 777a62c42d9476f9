/*
 * Holds the database instance that model code reaches through getCurrent(), with a public field
 * for each table so callers can reach any table's columns and finders directly. The constructor
 * publishes itself as CURRENT before any table exists, then makes three passes over one array of
 * tables. That array decides which tables exist: a new table needs its field, its entry in the
 * array, and its own initColumns and initRelationships.
 */
package com.zenmeren.moviltik.model;

import com.zenmeren.mdf.BaseDatabase;
import com.zenmeren.mdf.BaseTable;

/**
 * Generated-style database of the app: one field per table. The constructor builds every table,
 * registers it, then runs every initColumns() before any initRelationships(), since relationships
 * read the columns of other tables.
 */
public abstract class BaseMoviltikDatabase extends BaseDatabase {

	/**
	 * Each new instance overwrites this, so getCurrent() returns the most recently constructed
	 * database, or null before the first one.
	 */
	private static BaseMoviltikDatabase CURRENT;

	public static BaseMoviltikDatabase getCurrent() {
		return CURRENT;
	}

	public AdditionalVehicleDataIconTable additionalVehicleDataIconTable;
	public UserTable userTable;
	public UserVehicleTable userVehicleTable;
	public AdditionalVehicleDataTable additionalVehicleDataTable;
	public CityTable cityTable;
	public PerimeterTable perimeterTable;
	public UndergroundParkingTable undergroundParkingTable;
	public UserParkTicketTable userParkTicketTable;
	public UserUndergroundParkingTicketTable userUndergroundParkingTicketTable;
	public UserComplaintTable userComplaintTable;
	public ZoneTable zoneTable;
	public ZonePointTable zonePointTable;
	public ZoneTypeTable zoneTypeTable;
	public TranslationsTable translationsTable;
	public TranslationsVersionsTable translationsVersionsTable;
	public SocketStatusTable socketStatusTable;
	public ChargeTable chargeTable;
	public ChargePointReservationTable chargePointReservationTable;
	public ChargePointTable chargePointTable;
	public ChargePointSocketTable chargePointSocketTable;
	public ChargeStatusTable chargeStatusTable;
	public DiscountVoucherTable discountVoucherTable;
	public UserDiscountVoucherTable userDiscountVoucherTable;
	public BonoDataTable bonoDataTable;
	public AppInfoTable appInfoTable;
	public WelcomeMessageTable welcomeMessageTable;
	public ParkMachinesTable parkMachinesTable;
	public DisabledPlacesTable disabledPlacesTable;
	public HelpImageTable helpImageTable;
	public HelpImageUndergroundParkingTable helpImageUndergroundParkingTable;
	public SuggestionTypeTable suggestionTypeTable;
	public VehicleTypeTable vehicleTypeTable;
	public VehicleTypeCityTable vehicleTypeCityTable;
	public VehicleDataSectorTable vehicleDataSectorTable;
	public UserNotificationTable userNotificationTable;
	public StarEvaluationTable starEvaluationTable;

	public BaseMoviltikDatabase() {
		super();
		// Set before any table is built, so code run by the table constructors below already finds
		// this instance through getCurrent().
		CURRENT = this;
		// Each element assigns its field and yields the same table, so the fields and the array
		// always agree; the array order is the order of all three passes.
		BaseTable[] tables = {
				additionalVehicleDataIconTable = new AdditionalVehicleDataIconTable(),
				userTable = new UserTable(),
				userVehicleTable = new UserVehicleTable(),
				additionalVehicleDataTable = new AdditionalVehicleDataTable(),
				cityTable = new CityTable(),
				perimeterTable = new PerimeterTable(),
				undergroundParkingTable = new UndergroundParkingTable(),
				userParkTicketTable = new UserParkTicketTable(),
				userUndergroundParkingTicketTable = new UserUndergroundParkingTicketTable(),
				userComplaintTable = new UserComplaintTable(),
				zoneTable = new ZoneTable(),
				zonePointTable = new ZonePointTable(),
				zoneTypeTable = new ZoneTypeTable(),
				translationsTable = new TranslationsTable(),
				translationsVersionsTable = new TranslationsVersionsTable(),
				socketStatusTable = new SocketStatusTable(),
				chargeTable = new ChargeTable(),
				chargePointReservationTable = new ChargePointReservationTable(),
				chargePointTable = new ChargePointTable(),
				chargePointSocketTable = new ChargePointSocketTable(),
				chargeStatusTable = new ChargeStatusTable(),
				discountVoucherTable = new DiscountVoucherTable(),
				userDiscountVoucherTable = new UserDiscountVoucherTable(),
				bonoDataTable = new BonoDataTable(),
				appInfoTable = new AppInfoTable(),
				welcomeMessageTable = new WelcomeMessageTable(),
				parkMachinesTable = new ParkMachinesTable(),
				disabledPlacesTable = new DisabledPlacesTable(),
				helpImageTable = new HelpImageTable(),
				helpImageUndergroundParkingTable = new HelpImageUndergroundParkingTable(),
				suggestionTypeTable = new SuggestionTypeTable(),
				vehicleTypeTable = new VehicleTypeTable(),
				vehicleTypeCityTable = new VehicleTypeCityTable(),
				vehicleDataSectorTable = new VehicleDataSectorTable(),
				userNotificationTable = new UserNotificationTable(),
				starEvaluationTable = new StarEvaluationTable()
		};
		for (BaseTable table : tables)
			addTable(table);
		// Because every column exists before the first relationship, the array order does not
		// matter for links: a table may be listed before the parent its many-to-one relationship
		// points at.
		for (BaseTable table : tables)
			table.initColumns();
		for (BaseTable table : tables)
			table.initRelationships();
	}
}
