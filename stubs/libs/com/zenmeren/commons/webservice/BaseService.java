/*
 * Stand-in for the maker's com.zenmeren.commons library (not available): written from its one
 * subclass, BaseMoviltikService; only the members it uses.
 */
package com.zenmeren.commons.webservice;

/** A web service: its tag (id, used in logs and cache keys) and its URL. */
public abstract class BaseService {

    protected String id;

    private String mServiceUrl;

    public BaseService(String tag) {
        this.id = tag;
    }

    public String getServiceUrl() {
        return mServiceUrl;
    }

    public void setServiceUrl(String serviceUrl) {
        mServiceUrl = serviceUrl;
    }
}
