/*
 * Keeps the logged-in account in a static Bundle and hands it out through the provider's call
 * method, only to callers running under this app's UID. saveSession snapshots username and
 * password while the app's user is checked with status 1. isSessionValid also requires that user
 * to still match the snapshot's username. The "logout" call drops the snapshot and logs the user
 * out. The table operations either return null or throw.
 */
package com.garvavio.rockyfly;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;

/** Private, same-app account bridge for the logged-in session. */
public final class AccountSessionProvider extends ContentProvider {

    /**
     * Volatile so a Bundle written on one thread is seen by others; readers copy it into a local
     * first because clearSession can null it at any moment.
     */
    public static volatile Bundle cachedSession;

    public static boolean isSessionValid() {
        if (cachedSession == null) {
            return false;
        }
        com.garvavio.rockygs.RockyFlyUser user = CaptureApplication.getRockyFlyUser();
        // Local copy so a clearSession between the null check above and getString below cannot
        // cause a NullPointerException.
        Bundle session = cachedSession;
        return session != null && user != null && user.checked() && user.status() == 1
                && user.username != null && user.username.equals(session.getString("username"));
    }

    public static void clearSession() {
        cachedSession = null;
    }

    /**
     * If the user is not verified, nothing is written and any earlier snapshot stays in place.
     */
    public static void saveSession() {
        com.garvavio.rockygs.RockyFlyUser user = CaptureApplication.getRockyFlyUser();
        if (user != null && user.checked() && user.status() == 1) {
            Bundle bundle = new Bundle();
            bundle.putString("username", user.username);
            bundle.putString("password", user.password);
            cachedSession = bundle;
        }
    }

    @Override
    public boolean onCreate() { return true; }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) { return null; }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        // Rejects any caller whose UID differs from this process's own.
        if (Binder.getCallingUid() != android.os.Process.myUid()) {
            throw new SecurityException("Private app session");
        }
        if ("logout".equals(method)) {
            clearSession();
            com.garvavio.rockygs.RockyFlyUser user = CaptureApplication.getRockyFlyUser();
            if (user != null) {
                user.logOut();
            }
            return null;
        }
        // "account" returns username and password, while "status" returns only the username. A
        // copy is returned so that removing the password never touches the cached Bundle. An
        // invalid session or any other method name gives null.
        if (("account".equals(method) || "status".equals(method)) && isSessionValid()) {
            Bundle session = cachedSession;
            if (session == null) {
                return null;
            }
            Bundle bundle = new Bundle(session);
            if ("status".equals(method)) {
                bundle.remove("password");
            }
            return bundle;
        }
        return null;
    }
}
