/*
 * When bootstrapHandler runs, maps a newly created UserModel to the UserModel class in
 * WorldContext.context.
 */
package com.mibevia.themes.user;

import com.mibevia.themes.user.model.UserModel;
import com.home.nomvc.WorldContext;
import com.home.nomvc.context.signals.boostarp.BootstrapController;

public class UserBootstrap extends BootstrapController {
    @Override
    public void bootstrapHandler() {
        WorldContext.context.mapModel(UserModel.class, new UserModel());
    }
}
