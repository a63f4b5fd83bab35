/*
 * Contract for two food lookups, a paged keyword search and a name lookup.
 */
package com.galdarix.uhome.activity.speed.presenter;

import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;

public interface SpeedSearchPresenter {

    void getFoodSearchList(String type, String name, String keyword, int page);

    /**
     * The name is echoed back to the view as the search term.
     */
    void getFoodByName(String type, String name, BjDataBody bjDataBody);
}
