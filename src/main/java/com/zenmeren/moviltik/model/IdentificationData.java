/*
 * Plain holder with no logic. Both fields start null and change only through their setters.
 */
package com.zenmeren.moviltik.model;

import java.util.List;

/**
 * The user and vehicles a login returns.
 */
public class IdentificationData {

	private User user;
	private List<UserVehicle> vehicleList;

	public User getUser() { return user; }
	public void setUser(User user) { this.user = user; }
	public List<UserVehicle> getVehicleList() { return vehicleList; }
	public void setVehicleList(List<UserVehicle> vehicleList) { this.vehicleList = vehicleList; }
}
