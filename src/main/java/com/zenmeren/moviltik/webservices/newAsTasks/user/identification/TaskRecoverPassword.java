/*
 * Posts an email to the password-recovery web service and returns TRUE once a reply is parsed. The
 * body is a bare JSON object, so no identification is added, which matches a user who is not
 * logged in. The result is not cached.
 */
package com.zenmeren.moviltik.webservices.newAsTasks.user.identification;

import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.utils.StaticResources;
import com.zenmeren.moviltik.webservices.newAsTasks.JsonWebServiceTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the server to send a password recovery email to the given address. A SUCCESS reply gives
 * true; an unknown address comes back as an error envelope.
 */
public class TaskRecoverPassword extends JsonWebServiceTask<Boolean> {

    private final String mEmail;

    public TaskRecoverPassword(String email) {
        mEmail = email;
    }

    @Override
    protected JSONObject getRequest() throws JSONException {
        // The email is sent under the "username" key, as in login.
        return new JSONObject().put("username", mEmail);
    }

    @Override
    protected Boolean parseResponse(Object responseData) {
        // The reply's content is ignored; every reply that is parsed becomes TRUE.
        return Boolean.TRUE;
    }

    @Override
    protected String getUrl() {
        // The path comes from StaticResources and is joined to the base URL with a slash.
        return AppSettings.getInstance().getCOMoviltikWebserviceBaseURL() + "/" + StaticResources.WS_PASSWD_RECOVERY;
    }

    @Override
    protected WebServiceTaskConfiguration getConfiguration() {
        WebServiceTaskConfiguration configuration = new WebServiceTaskConfiguration();
        configuration.setSaveResponseToCache(false);
        configuration.setInstantiateMode(1);
        return configuration;
    }
}
