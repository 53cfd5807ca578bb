package com.garvavio.rockygs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RockyFlyUserTest {
    private RockyFlyUser signedUp(String name) {
        RockyFlyUser user = new RockyFlyUser(RuntimeEnvironment.getApplication());
        user.initDevice();
        assertTrue(user.isValid());
        assertEquals(1, user.register(name, "secret1", name + "@example.org", "5550100", "Survey Co"));
        assertEquals(-1, user.register(name, "other22", "x@example.org", "5550101", "Other"));
        return user;
    }

    private int logIn(RockyFlyUser user, String name, String password) {
        user.username = name;
        user.password = password;
        user.logOut();
        return user.login();
    }

    @Test
    public void signUpThenLogInOnlyWithTheRightPassword() {
        RockyFlyUser user = signedUp("pilot1");
        assertEquals(-2, logIn(user, "pilot1", "wrong"));
        assertFalse(user.checked());
        assertEquals(0, user.status());
        assertEquals(-1, logIn(user, "nobody", "secret1"));

        assertTrue(logIn(user, "pilot1", "secret1") > 0);
        assertTrue(user.checked());
        assertEquals(1, user.status());
        user.logout();
        assertFalse(user.checked());
    }

    @Test
    public void resetChangesThePasswordOnlyForTheAccountsEmail() {
        RockyFlyUser user = signedUp("pilot2");
        assertEquals(-2, user.reset("pilot2", "newpass", "else@example.org"));
        assertEquals(1, user.reset("pilot2", "newpass", "pilot2@example.org"));
        assertEquals(-2, logIn(user, "pilot2", "secret1"));
        assertTrue(logIn(user, "pilot2", "newpass") > 0);
    }

    @Test
    public void userInfoAnswersForTheLoggedInAccount() {
        RockyFlyUser user = signedUp("pilot3");
        logIn(user, "pilot3", "secret1");
        assertEquals(1, user.get_user_info());
        assertEquals("pilot3@example.org", user.email);
        assertEquals("5550100", user.mobile);
        assertEquals("Survey Co", user.company);
    }

    @Test
    public void everyPrivilegeAndPurchaseIsRefusedEvenAfterLogin() {
        RockyFlyUser user = signedUp("pilot4");
        logIn(user, "pilot4", "secret1");
        user.updateServerTime(0);
        user.queryPriv("flight");
        assertFalse(user.canFly());
        assertFalse(user.loadKml(true));
        assertFalse(user.createTerrainMission(false));
        assertNull(user.privFlight());
        assertFalse(RockyFlyUser.isPermanent(user.privOrbit()));
        assertNull(user.getFeaturePrice(RockyFlyUser.PRIV_TYPE_KML));
        assertNull(user.buildOrderInfo(0, RockyFlyUser.PRIV_TYPE_KML, 0, 1f));
        assertNull(user.importMission(100));
    }
}
