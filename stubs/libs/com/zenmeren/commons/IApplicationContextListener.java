/*
 * Stand-in for the maker's com.zenmeren.commons library (not available): written from its one
 * implementer, MoviltikApplication.
 */
package com.zenmeren.commons;

/** Told when the persisted application context has been loaded or saved. */
public interface IApplicationContextListener {

    void onApplicationContextLoadFinished();

    void onApplicationContextLoadError();

    void onApplicationContextSaveFinished();

    void onApplicationContextSaveError();
}
