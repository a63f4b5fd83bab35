/*
 * Declares a source for the current user's id.
 */
package com.hs.personal;

public interface IUserProvider {

    /**
     * Returns the id as a String.
     */
    public String userId();
}
