/*
 * Pairs an open_id with a social_access_token for a login request. The constructor sets both
 * through their setters and stores them as given, with no check for null or empty values.
 */
package com.galdarix.uhome.appliance.newVersion.module.weixin.body;

public class WXLoginBody {
    private String open_id;
    private String social_access_token;

    public WXLoginBody(String open_id, String social_access_token
                      ) {
        setSocial_access_token(social_access_token);
        setOpen_id(open_id);

    }





    public String getOpen_id() {
        return open_id;
    }

    public void setOpen_id(String open_id) {
        this.open_id = open_id;
    }

    public String getSocial_access_token() {
        return social_access_token;
    }

    public void setSocial_access_token(String social_access_token) {
        this.social_access_token = social_access_token;
    }
}
