package com.galdarix.uhome.activity.loopDetail;

import java.util.List;

/**
 * The retResult of the "users who liked a topic" query: one page of users and the total count.
 */
public class UserSupportResult {

    private int totalCount;
    private List<UserSupportDomain> results;

    public int getTotalCount() {
        return totalCount;
    }

    public List<UserSupportDomain> getResults() {
        return results;
    }
}
