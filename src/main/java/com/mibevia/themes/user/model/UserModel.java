/*
 * Keeps the user's profile fields through DataBasedModel. loadFromDB reads each field from its key
 * with a default: first-time true, last login 0, gender false, names null. Each setter passes the
 * old value, new value and key to the matching setX and keeps the result as the field. Login state
 * is not stored but asked of the active Facebook Session. balance is neither loaded nor set in
 * this class, so it stays 0.
 */
package com.mibevia.themes.user.model;

import com.facebook.Session;
import com.mibevia.database.model.DataBasedModel;

public class UserModel extends DataBasedModel {
    /**
     * loadFromDB and the setters must use the same constant for a field, or values written are not
     * the ones read back.
     */
    private static final String IS_FIRST_TIME = "Is first time";
    private static final String LAST_LOGIN = "Last Login";
    private static final String USER_NAME = "UserName";
    private static final String FIRST_NAME = "first name";
    private static final String LAST_NAME = "LastName";
    private static final String GENDER = "Gender";
    private String firstName;
    private String lastName;
    private long balance;
    private long lastLogin;
    private boolean firstTimeRunningTheApplication;
    private boolean isMale;
    private String userKeyName;

    public String getLastName() {
        return lastName;
    }

    @Override
    protected void loadFromDB() {
        firstTimeRunningTheApplication = getBoolean(IS_FIRST_TIME, true);
        userKeyName = getString(USER_NAME, null);
        lastLogin = getLong(LAST_LOGIN, 0);
        firstName = getString(FIRST_NAME, null);
        isMale = getBoolean(GENDER, false);
        lastName = getString(LAST_NAME, null);
    }

    /**
     * False when there is no active session or it exists but is not open.
     */
    public boolean isLogedIn() {
        Session session = Session.getActiveSession();
        return session!=null && session.isOpened();
    }

    public long getBalance() {
        return balance;
    }

    public String getKeyUserName() {
        return userKeyName;
    }

    /**
     * Examples: "Ann" and null give "Ann", "Ann" and "Lee" give "Ann Lee", null and "Lee" give
     * "Lee", and both null give "Facebook User".
     */
    public String getUserName() {
        String userName = "Facebook User";
        if (firstName != null) {
            userName = firstName;
            if (lastName != null) {
                userName += " " + lastName;
            }
        } else if (lastName != null) {
            userName = lastName;
        }
        return userName;
    }

    public void setKeyUserName(String userName) {
        userKeyName = setString(userKeyName, userName, USER_NAME);
    }

    public long getLastLogin() {
        return lastLogin;
    }

    public void setLastLogin(long lastLogin) {
        this.lastLogin = setLong(this.lastLogin, lastLogin, LAST_LOGIN);
    }

    public boolean isFirstTimeRunningTheApplication() {
        return firstTimeRunningTheApplication;
    }

    public void setFirstTimeRunningTheApplication(boolean firstTimeRunningTheApplication) {
        this.firstTimeRunningTheApplication = setBoolean(this.firstTimeRunningTheApplication, firstTimeRunningTheApplication, IS_FIRST_TIME);
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = setString(this.firstName, firstName, FIRST_NAME);
    }

    public void setIsMale(boolean isMale) {
        this.isMale = setBoolean(this.isMale, isMale, GENDER);
    }

    @Override
    protected String getTagName() {
        return "com.mibevia.themes.user.mode.UserModel";
    }

    public void setLastName(String lastName) {
        this.lastName = setString(this.lastName, lastName, LAST_NAME);
    }

    public boolean isMale() {
        return isMale;
    }
}
