/*
 * Result that TaskAssignDiscountToUser returns when the response lists no users.
 */
package com.zenmeren.moviltik.webservices.newAsTasks.discountVouchers

data class AssignedVoucher(val id: String, val code: String, val assigned: Boolean)
