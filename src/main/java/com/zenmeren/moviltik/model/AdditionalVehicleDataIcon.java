/*
 * Concrete icon type with no members beyond its base class.
 */
package com.zenmeren.moviltik.model;

public class AdditionalVehicleDataIcon extends BaseAdditionalVehicleDataIcon {

}
