/*
 * Holds a user id and a name; equals and hashCode compare both fields.
 */
package com.zenmeren.moviltik.webservices.newAsTasks.discountVouchers

/**
 * One of the users that share a licence plate. The picker list shows toString(), so it is the name.
 */
data class DuplicatedLicenseUser(val id: Long, val name: String) {
    override fun toString() = name
}
