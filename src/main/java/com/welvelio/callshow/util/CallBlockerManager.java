/*
 * Decides whether a number is on the black list; a null number is never listed and skips the
 * database query.
 */
package com.welvelio.callshow.util;

import com.welvelio.callshow.db.GreenDaoHelper;

import javax.inject.Inject;

public class CallBlockerManager {
    private final GreenDaoHelper greenDaoHelper;

    @Inject
    public CallBlockerManager(GreenDaoHelper greenDaoHelper) {
        this.greenDaoHelper = greenDaoHelper;
    }

    public boolean isBlackNumber(String number) {
        return number != null && greenDaoHelper.containsNumber(number);
    }
}
