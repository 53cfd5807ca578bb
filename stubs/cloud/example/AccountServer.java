// Stand-in for the sign-in and licence server at cloud.example that librockygs reached for
// RockyFlyUser and PhotoMetricUser: an in-process account service. Sign-up keeps the account, login
// checks the password, reset changes it, user info answers; it grants no privilege, price, order or
// licence, and nothing can make it grant one.
package cloud.example;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AccountServer {
    public static final class Account {
        public final int uid;
        public final String username, email, mobile, company;
        String password;
        public final List<String> log = new ArrayList<>();

        Account(int uid, String username, String password, String email, String mobile, String company) {
            this.uid = uid; this.username = username; this.password = password;
            this.email = email; this.mobile = mobile; this.company = company;
        }
    }

    private static final Map<String, Account> accounts = new HashMap<>();

    private AccountServer() {}

    private static boolean blank(String s) { return s == null || s.isEmpty(); }

    /** 1 kept, 0 request incomplete, -1 the name is taken. */
    public static synchronized int signUp(String username, String password, String email, String mobile,
                                          String company, String device) {
        if (blank(username) || blank(password) || blank(device)) return 0;
        if (accounts.containsKey(username)) return -1;
        accounts.put(username, new Account(accounts.size() + 1, username, password, email, mobile, company));
        return 1;
    }

    /** 1 changed, 0 request incomplete, -1 no such account, -2 the e-mail is not the account's. */
    public static synchronized int resetUser(String username, String password, String email, String device) {
        if (blank(username) || blank(password) || blank(device)) return 0;
        Account a = accounts.get(username);
        if (a == null) return -1;
        if (!a.email.equalsIgnoreCase(email == null ? "" : email)) return -2;
        a.password = password;
        return 1;
    }

    /** The account's uid (&gt;0), 0 request incomplete, -1 no such account, -2 wrong password. */
    public static synchronized int logIn(String username, String password, String device) {
        if (blank(username) || blank(device)) return 0;
        Account a = accounts.get(username);
        if (a == null) return -1;
        if (!a.password.equals(password)) return -2;
        return a.uid;
    }

    public static synchronized Account userInfo(int uid) {
        for (Account a : accounts.values()) if (a.uid == uid) return a;
        return null;
    }

    public static synchronized void log(int uid, String line) {
        Account a = userInfo(uid);
        if (a != null) a.log.add(line);
    }
}
