/*
 * Lets a helper register to receive the activity's permission results.
 */
package com.zenmeren.moviltik.utils;

/**
 * An activity that hands its permission results on to the given helper.
 */
public interface RequestableContext {

    void setPermissionResultListener(PermissionsUtils permissionsUtils);
}
