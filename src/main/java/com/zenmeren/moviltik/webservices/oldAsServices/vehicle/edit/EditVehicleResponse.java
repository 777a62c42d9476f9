/*
 * Wraps an edit vehicle reply, parses the updated vehicle on success and can write it into the
 * local tables. autoSaveUpdatedVehicle reads the parsed vehicle, so it may only run after a
 * successful reply.
 */
package com.zenmeren.moviltik.webservices.oldAsServices.vehicle.edit;

import com.zenmeren.moviltik.model.AdditionalVehicleData;
import com.zenmeren.moviltik.model.AdditionalVehicleDataIcon;
import com.zenmeren.moviltik.model.AdditionalVehicleDataIconTable;
import com.zenmeren.moviltik.model.AdditionalVehicleDataTable;
import com.zenmeren.moviltik.model.UserVehicle;
import com.zenmeren.moviltik.model.UserVehicleTable;
import com.zenmeren.moviltik.webservices.oldAsServices.BaseMoviltikResponse;

import org.json.JSONObject;

public class EditVehicleResponse extends BaseMoviltikResponse {

	private UserVehicle mVehicle;

	public EditVehicleResponse(BaseMoviltikResponse originalResponse) {
		super(originalResponse);

		// The vehicle is parsed only on success, so getVehicle returns null after a failure.
		if (isSuccess()) {
			mVehicle = new UserVehicle((JSONObject) originalResponse.getData());
		}
	}

	public UserVehicle getVehicle() {
		return mVehicle;
	}

	/**
	 * Stores the updated vehicle over the local one. Its additional data and icons replace the
	 * stored ones.
	 */
	public void autoSaveUpdatedVehicle() {
		// Looks up the stored vehicle by the updated vehicle's oid. When none is stored, the
		// deletes are skipped and only the saves below run.
		UserVehicle storedVehicle = (UserVehicle) UserVehicleTable.getCurrent().findOneByPk(mVehicle.getOid());
		if (storedVehicle != null) {
			// Icons are deleted before the additional data rows, because the icon rows are found
			// through each old data row's oid.
			for (AdditionalVehicleData oldData : storedVehicle.getAdditionalDataList())
				AdditionalVehicleDataIconTable.getCurrent().hardDeleteWithColumn(AdditionalVehicleDataIconTable.getCurrent().columnAdditionalDataId, oldData.getOid());
			AdditionalVehicleDataTable.getCurrent().hardDeleteWithColumn(AdditionalVehicleDataTable.getCurrent().columnUserVehicleId, mVehicle.getOid());
		}

		// The vehicle is saved before its additional data, and the data before its icons, so each
		// child is linked to a parent that has already been saved.
		mVehicle.linkIfExists();
		mVehicle.save();
		AdditionalVehicleData additionalData = mVehicle.getAdditionalData();
		additionalData.setVehicle(mVehicle);
		additionalData.save();
		for (AdditionalVehicleDataIcon icon : additionalData.getIconsList()) {
			icon.setAdditionalData(additionalData);
			icon.save();
		}
	}
}
