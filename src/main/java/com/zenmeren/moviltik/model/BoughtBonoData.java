/*
 * Models a bono the user has bought: the nested BonoData, the purchase window, the auto-renew and
 * archive flags, and the vehicles assigned to it. It is filled either from a server JSON object or
 * from a Parcel, so it can pass between Android components. When read from JSON, vehicle ids are
 * resolved through UserVehicleTable. The parking helpers resolve through UndergroundParkingTable.
 * Expiry, display text and the BonoType code come from the end date compared with server time, and
 * from the nested bono's renewable flag.
 */
package com.zenmeren.moviltik.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.moviltik.MoviltikApplication;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.utils.I18nUtils;
import com.zenmeren.moviltik.utils.StaticResources;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import java9.util.Optional;
import java9.util.stream.Stream;

import org.json.JSONArray;
import org.json.JSONObject;

public class BoughtBonoData implements Parcelable {

	/* ---------------------------------------------------------------------------- */
	/* ------------------- VARIABLES -------------------------- */
	/* ---------------------------------------------------------------------------- */
	private List<UserVehicle> mAssignedVehicles;
	/**
	 * Nested bono definition; stays null when the JSON lacks parking_pass, and most helpers below
	 * guard for that through Optional.
	 */
	private BonoData mBonoData;
	/**
	 * Nullable tri-state; getAutoRenew reports null as false.
	 */
	private Boolean mAutoRenew;

	/**
	 * The oid of the parking pass.
	 */
	private Long mParkingPassId;

	private Long mUserId;

	/**
	 * Unique id for this table register
	 */
	private Long mOid;

	private Date mEndDate;

	private Date mStartDate;

	private Boolean mArchived;

	public BoughtBonoData(){

	}

	public BoughtBonoData(JSONObject json) {
		Stream.of("parking_pass_id").filter(f -> !json.isNull(f)).findAny().map(json::optLong).ifPresent(this::setParkingPassId);
		// optJSONObject and optJSONArray return null for a value of the wrong type, which empties
		// the Optional, so neither BonoData nor parseVehicles runs in that case.
		Stream.of("parking_pass").filter(f -> !json.isNull(f)).findAny().map(json::optJSONObject).map(BonoData::new).ifPresent(this::setBonoData);
		Stream.of("vehicle_ids").filter(f -> !json.isNull(f)).findAny().map(json::optJSONArray).ifPresent(this::parseVehicles);
		// Dates arrive as epoch seconds and are scaled to milliseconds.
		Stream.of("start_date").filter(f -> !json.isNull(f)).findAny().map(json::optLong).map(l -> l * 1000L).map(Date::new).ifPresent(this::setStartDate);
		Stream.of("autorenew").filter(f -> !json.isNull(f)).findAny().map(json::optBoolean).ifPresent(this::setAutoRenew);
		Stream.of("end_date").filter(f -> !json.isNull(f)).findAny().map(json::optLong).map(l -> l * 1000L).map(Date::new).ifPresent(this::setEndDate);
		Stream.of("archived").filter(f -> !json.isNull(f)).findAny().map(json::optBoolean).ifPresent(this::setArchived);
		Stream.of("user_id").filter(f -> !json.isNull(f)).findAny().map(json::optLong).ifPresent(this::setUserId);
		Stream.of("id").filter(f -> !json.isNull(f)).findAny().map(json::optLong).ifPresent(this::setOid);
	}

	public void setArchived(Boolean archived) {
		this.mArchived = archived;
	}

	public Boolean getArchived() {
		return mArchived;
	}

    /**
     * Reads fields in exactly the order writeToParcel writes them; a change to one side must be
     * mirrored on the other, or every later field is misread.
     */
    protected BoughtBonoData(Parcel in) {
        mAssignedVehicles = in.createTypedArrayList(UserVehicle.CREATOR);
        mBonoData = in.readParcelable(BonoData.class.getClassLoader());
        byte tmpMAutoRenew = in.readByte();
        // Byte 0 restores null, 1 restores true, and any other value, as written 2, restores
        // false.
        mAutoRenew = tmpMAutoRenew == 0 ? null : tmpMAutoRenew == 1;
        // Each nullable Long is preceded by a presence byte: 0 means null and no long follows.
        if (in.readByte() == 0) {
            mParkingPassId = null;
        } else {
            mParkingPassId = in.readLong();
        }
        if (in.readByte() == 0) {
            mUserId = null;
        } else {
            mUserId = in.readLong();
        }
        if (in.readByte() == 0) {
            mOid = null;
        } else {
            mOid = in.readLong();
        }
        // Dates always occupy a long, so a null date written as 0 comes back as Date(0), the
        // epoch, not null.
        mEndDate = new Date(in.readLong());
        mStartDate = new Date(in.readLong());
        // Only a non-zero byte gives TRUE; both false and null come back as null, which isArchived
        // still reports as false.
        mArchived = in.readByte() != 0 ? Boolean.TRUE : null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(mAssignedVehicles);
        dest.writeParcelable(mBonoData, flags);
        // Encodes the tri-state as 0 for null, 1 for true and 2 for false to match the reading
        // constructor.
        dest.writeByte((byte) (mAutoRenew == null ? 0 : mAutoRenew ? 1 : 2));
        if (mParkingPassId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(mParkingPassId);
        }
        if (mUserId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(mUserId);
        }
        if (mOid == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(mOid);
        }
        // Null dates are written as 0L so the reader can always consume a fixed long.
        dest.writeLong(Optional.ofNullable(mEndDate).map(Date::getTime).orElse(0L));
        dest.writeLong(Optional.ofNullable(mStartDate).map(Date::getTime).orElse(0L));
        dest.writeByte(Optional.ofNullable(mArchived).map(e -> e ? 1 : 0).map(Integer::byteValue).orElse((byte)0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds instances and arrays from a Parcel, as Parcelable requires.
     */
    public static final Creator<BoughtBonoData> CREATOR = new Creator<BoughtBonoData>() {
        @Override
        public BoughtBonoData createFromParcel(Parcel in) {
            return new BoughtBonoData(in);
        }

        @Override
        public BoughtBonoData[] newArray(int size) {
            return new BoughtBonoData[size];
        }
    };

	/* ---------------------------------------------------------------------------- */
	/* ------------------- METHODS -------------------------- */
	/* ---------------------------------------------------------------------------- */

    /**
	 * Resolves the given vehicle ids to the stored user vehicles.
	 */
    private void parseVehicles(JSONArray json) {
		// Each id is looked up by primary key; when the lookup gives null the Optional becomes
		// empty and that id is skipped, so the list can be shorter than the array.
		final List<UserVehicle> vehiclesList = new LinkedList<>();
		for (int i =0; i < json.length(); i++)
			Optional.of(json.optLong(i))
					.map(UserVehicleTable.getCurrent()::findOneByPk)
					.map(UserVehicle.class::cast)
					.ifPresent(vehiclesList::add);
		setAssignedVehicles(vehiclesList);
	}

	private void setUserId(Long userId) {
		this.mUserId = userId;
	}

	private void setOid(Long oid) {
		this.mOid = oid;
	}

	public Long getOid() {
		return mOid;
	}

	public Long getUserId() {
		return mUserId;
	}

	public List<UserVehicle> getAssignedVehicles() {
		return mAssignedVehicles;
	}

	public void setAssignedVehicles(List<UserVehicle> assignedVehicles) {
		this.mAssignedVehicles = assignedVehicles;
	}

	public BonoData getBonoData() {
		return mBonoData;
	}

	public void setBonoData(BonoData bonoData) {
		this.mBonoData = bonoData;
	}

	public Boolean getAutoRenew() {
		// Never returns null: a missing flag reads as false.
		return Optional.ofNullable(mAutoRenew).orElse(false);
	}

	public void setAutoRenew(Boolean autoRenew) {
		this.mAutoRenew = autoRenew;
	}

	public Long getParkingPassId() {
		return mParkingPassId;
	}

	public void setParkingPassId(Long parkingPassId) {
		this.mParkingPassId = parkingPassId;
	}


	public Date getStartDate() {
		return mStartDate;
	}

	public void setStartDate(Date startDate) {
		this.mStartDate = startDate;
	}

	public Date getEndDate() {
		return mEndDate;
	}

	public void setEndDate(Date endDate) {
		this.mEndDate = endDate;
	}

	public BonoData getDisplayBonoData() {
		// Writes this purchase's end date into mBonoData as its expiration date and returns that
		// same instance, so getBonoData sees the change too.
		mBonoData.setBonoExpirationDate(mEndDate);
		return mBonoData;
	}

	public boolean hasExpired() {
		// Compares server time with the purchase end date, not the bono's own expiration date;
		// equal instants are not expired.
		final Date now = new Date(MoviltikApplication.getServerTimeInMS());
		return now.after(getEndDate());
	}

	public UndergroundParking getBonoParking() {
		// Returns null when there is no bono, no parking id, or no stored parking for that id.
		return Optional.ofNullable(getBonoData()).map(BaseBonoData::getBonoUndergroundParkingId).map(UndergroundParkingTable.getCurrent()::findOneByPk).map(UndergroundParking.class::cast).orElse(null);
	}

	/* ---------------------------------------------------------------------------- */
	/* ------------------- HELPER METHODS -------------------------- */
	/* ---------------------------------------------------------------------------- */
	public String getExpirationDateAsString() {

		// Expiry wins over everything else. An unexpired renewable bono with auto-renew on shows
		// the next-renewal text, and any other unexpired bono shows the validity text; both use
		// the same formatted end date.
		if (hasExpired()) {
			return I18nUtils.getTranslatedResource(R.string.TR_CADUCADO);
		} else {
			if (isSuscription() && Optional.ofNullable(getAutoRenew()).orElse(false)) {
				final String dateFormatted = StaticResources.TIMEFORMAT_dd_MM_yyyy.format(getEndDate());
				return I18nUtils.getTransltedResourceForFormatting(R.string.TR_PROXIMA_RENOVACION_PLACEHOLDER).format(dateFormatted);
			} else {
				final String dateFormatted = StaticResources.TIMEFORMAT_dd_MM_yyyy.format(getEndDate());
				return I18nUtils.getTransltedResourceForFormatting(R.string.TR_VALIDEZ_HASTA_PLACEHOLDER).format(dateFormatted);
			}
		}
	}

	public boolean isArchived() {
		// Null reads as false, which also covers the null that a parcel round trip produces for
		// false.
		return Optional.ofNullable(mArchived).orElse(false);
	}

	public int getBonoType() {
		// Order matters: an expired subscription reports BONO_EXPIRED, not BONO_WITH_SUSCRIPTION.
		if (hasExpired()) {
			return BonoType.BONO_EXPIRED;
		}
		if (isSuscription()) {
			return BonoType.BONO_WITH_SUSCRIPTION;
		}
		return BonoType.BONO_WITHOUT_SUSCRIPTION;
	}

	private boolean isSuscription() {
		// False when there is no nested bono or its renewable flag is null.
		return Optional.ofNullable(getBonoData()).map(BaseBonoData::getBonoIsRenewable).orElse(false);
	}

	public UndergroundParking getAssignedUndergoundParking() {
		// Same lookup chain as getBonoParking; null when any step yields nothing.
		return Optional.ofNullable(getBonoData())
				.map(BaseBonoData::getBonoUndergroundParkingId)
				.map(UndergroundParkingTable.getCurrent()::findOneByPk)
				.map(UndergroundParking.class::cast)
				.orElse(null);
	}

	/**
	 * Holds the distinct int codes that getBonoType returns.
	 */
	public @interface BonoType {
		int BONO_WITH_SUSCRIPTION = 0;
		int BONO_WITHOUT_SUSCRIPTION = 1;
		int BONO_EXPIRED = 2;
	}
}
