package flightdata;

/** The aircraft maker's account behind the flight screen: sign-in state and the login/logout actions. */
public interface VendorAccount {
    boolean isLoggedIn();

    String getAccount();

    void login();

    void logout();
}
