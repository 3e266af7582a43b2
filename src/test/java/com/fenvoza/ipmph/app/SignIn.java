/*
 * Puts the app in a signed-in state without the login screen. A session is issued for a stored
 * backend user, and its token, plus a UserInfo built from that user, are written where the app
 * reads them.
 */
package com.fenvoza.ipmph.app;

import com.fenvoza.ipmph.app.base.IpmphApp;
import com.fenvoza.ipmph.app.bean.UserInfo;
import com.fenvoza.ipmph.app.utils.Config;
import com.google.gson.Gson;

import java.util.function.Consumer;

import start.AppDriver;
import stub.backend.BackendStandIn;
import stub.backend.BackendStore;

/** Signs a stand-in user in the way LoginActivity leaves it: the session token and the user JSON in Config, the user in IpmphApp. */
public final class SignIn {
    private SignIn() {
    }

    public static BackendStore.Session as(BackendStandIn server, String userName) {
        // The short form passes an adjust that changes nothing.
        return as(server, userName, info -> { });
    }

    /** As above; adjust fills in what the login answer adds to the user before it is stored. */
    public static BackendStore.Session as(BackendStandIn server, String userName, Consumer<UserInfo> adjust) {
        BackendStore store = server.store();
        BackendStore.User user = store.findUser(userName);
        BackendStore.Session session = store.issueSession(user);
        Config.setValue(AppDriver.app(), "token", session.token);
        // The JSON round trip copies the fields whose names match UserInfo's and drops the rest.
        UserInfo info = new Gson().fromJson(new Gson().toJson(user), UserInfo.class);
        // adjust runs before both the stored JSON and IpmphApp receive the user, so both see its
        // changes.
        adjust.accept(info);
        Config.setValue(AppDriver.app(), "userinfo", new Gson().toJson(info));
        IpmphApp.getInstance().setUser(info);
        return session;
    }
}
