/*
 * Shows a user account dialog with a summary view and four detail sections (user info, privileges,
 * vendor account, password), only one of which is visible at a time. onCreateDialog inflates the
 * layout, binds the views into fields and wires the tabs to showSection. showSection toggles
 * visibility, sets the title and loads a section's data when it becomes the selected one. User
 * info is fetched on a background thread whose result comes back through messageHandler, while
 * privileges and vendor state are read directly from the host. Pending handler messages are
 * dropped in onDestroyView so a late reply cannot reach views that are gone.
 */
package com.garvavio.flightui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.garvavio.rockygs.RockyFlyUser;

import flightdata.VendorAccount;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Every view field below is null until onCreateDialog runs, so the handler and section methods
 * depend on that call having happened first.
 */
public class UserAccountDialog extends FlightDialogFragment {
    public TextView textAccount;
    public Button buttonAccount;
    public Button buttonLogout;

    public EditText editUsername;
    public EditText editEmail;
    public EditText editCompany;
    public EditText editMobile;

    /**
     * Index of the open section in sectionViews, or -1 while the summary is shown; showSection
     * compares against it to decide whether a section must be reloaded.
     */
    public int selectedIndex = -1;

    public View viewSummary;
    public View viewDetails;
    public ScrollView scrollContainer;

    /**
     * Slot order is user info, privileges, vendor account, password, and it must match the
     * titleIds array in showSection and the indexes the tabs pass.
     */
    public View[] sectionViews = new View[4];
    public EditText editPrivFlight;
    public EditText editPrivCamera;
    public EditText editPrivKml;
    public EditText editPrivPos;
    public EditText editPrivFacade;
    public EditText editPrivStrip;
    public EditText editPrivOrbit;
    public EditText editPrivTerrain;

    public Button buttonBuyPos;
    public Button buttonBuyKml;
    public Button buttonBuyFeature3;
    public Button buttonBuyFacade;
    public Button buttonBuyOrbit;
    public Button buttonBuyTerrain;
    public Button buttonBuyFeature21;
    public Button buttonBuyStrip;

    public VendorAccount vendorAccount;

    /**
     * Values for Message.what sent to messageHandler; only 1, 2, 7, 8 and 9 have a case in
     * handleMessage, and any other value only reaches super.handleMessage.
     */
    public final int msgAccountInfo = 1;
    public final int msgUserInfo = 2;
    public final int msgCode3 = 3;
    public final int msgCode4 = 4;
    public final int msgCode5 = 5;
    public final int msgCode6 = 6;
    public final int msgCode7 = 7;
    public final int msgCode8 = 8;
    public final int msgAccount = 9;

    /**
     * Holds the last vendor account name read in updateAccountView, so showAccountName can put it
     * back without asking vendorAccount again.
     */
    public String accountName = "";

    // Returns "--" for no date, the permanent label, or the expiry date.
    public final String formatPrivilege(Date date) {
        if (date == null) {
            return "--";
        }
        if (RockyFlyUser.isPermanent(date)) {
            return this.getString(R.string.permanent);
        }
        // Locale.US keeps the year-month-day digits and separators the same whatever the device
        // locale is.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        return sdf.format(date);
    }

    /**
     * A Handler built with no arguments runs handleMessage on the looper of the thread that
     * creates the fragment, which lets worker threads hand results back for view updates.
     */
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case msgAccountInfo:
                    showSection(0);
                    break;
                case msgUserInfo:
                    // Sent by the worker thread in showSection once the host reports the user info
                    // fetch returned 1.
                    populateUserInfo();
                    break;
                case msgCode7:
                case msgCode8:
                    updateAccountView();
                    break;
                case msgAccount:
                    showAccountName();
                    break;
            }
            super.handleMessage(message);
        }
    };

    public final void onCloseClick(View v) {
        showSection(-1);
    }

    // The back key leaves an open section and returns to the summary view.
    public final boolean onDialogKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning true for both key-down and key-up consumes the back key while a section is
        // open, so the dialog stays; acting only on ACTION_UP keeps one press from closing the
        // section twice.
        if (keyCode == KeyEvent.KEYCODE_BACK && selectedIndex >= 0) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                showSection(-1);
            }
            return true;
        }
        // With the summary showing, false lets the dialog's default back handling dismiss it.
        return false;
    }

    public void showSection(int index) {
        // Accepted range is -1 through 3; for example showSection(4) or showSection(-2) leaves the
        // dialog unchanged.
        if (index < -1 || index >= sectionViews.length) {
            return;
        }

        viewSummary.setVisibility(index < 0 ? View.VISIBLE : View.GONE);
        viewDetails.setVisibility(index < 0 ? View.GONE : View.VISIBLE);

        for (int i = 0; i < sectionViews.length; i++) {
            sectionViews[i].setVisibility(i == index ? View.VISIBLE : View.GONE);
        }

        int[] titleIds = new int[] {
                R.string.title_user_info,
                R.string.title_privileges,
                R.string.title_vendor_account,
                R.string.title_password
        };

        // The dialog may not exist yet, as during the showSection(-1) call inside onCreateDialog,
        // where the builder's title covers the summary.
        if (getDialog() != null) {
            getDialog().setTitle(index < 0 ? R.string.user_account_title : titleIds[index]);
        }

        // Resetting to -1 makes the next tap on any section count as a change, so its data is
        // loaded again.
        if (index < 0) {
            selectedIndex = -1;
            return;
        }

        // Tapping the tab of the section already open skips the scroll reset and the reload. For
        // example, going from -1 to 1 scrolls to the top, stores 1 and fills the privilege fields,
        // but a second showSection(1) only reapplies visibility and title.
        if (index != selectedIndex) {
            scrollContainer.scrollTo(0, 0);
            selectedIndex = index;

            if (index == 0) {
                // The user info request runs off the calling thread, and the fields are filled
                // later through msgUserInfo rather than from here.
                new Thread() {
                    @Override
                    public void run() {
                        if (host.user().get_user_info() == 1) {
                            Message message = new Message();
                            message.what = msgUserInfo;
                            messageHandler.sendMessage(message);
                        }
                    }
                }.start();
            } else if (index == 1) {
                populatePrivileges();
            } else if (index == 2 && vendorAccount != null) {
                updateAccountView();
            }
        }
    }

    public final void updateAccountView() {
        if (vendorAccount == null) {
            return;
        }

        // When logged in, the name is cached in accountName and the button offers logout;
        // otherwise the label and button switch to the login state.
        if (vendorAccount.isLoggedIn()) {
            accountName = vendorAccount.getAccount();
            textAccount.setText(accountName);
            buttonAccount.setText(R.string.vendor_logout);
        } else {
            textAccount.setText(R.string.vendor_not_logged_in);
            buttonAccount.setText(R.string.vendor_login);
        }
    }

    public final void showAccountName() {
        textAccount.setText(accountName);
    }

    /**
     * Flight and camera dates are only formatted. For position, facade, KML, terrain, strip and
     * orbit, a permanent privilege also hides the matching buy button. The buttons for features 3
     * and 21 are not changed here.
     */
    public final void populatePrivileges() {
        RockyFlyUser user = host.user();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        editPrivFlight.setText(formatPrivilege(user.privFlight()));
        editPrivCamera.setText(formatPrivilege(user.privCamera()));

        if (RockyFlyUser.isPermanent(user.privPos())) {
            editPrivPos.setText(R.string.permanent);
            buttonBuyPos.setVisibility(View.INVISIBLE);
        } else {
            editPrivPos.setText(formatPrivilege(user.privPos()));
        }

        if (RockyFlyUser.isPermanent(user.privFacade())) {
            editPrivFacade.setText(R.string.permanent);
            buttonBuyFacade.setVisibility(View.INVISIBLE);
        } else {
            editPrivFacade.setText(formatPrivilege(user.privFacade()));
        }

        if (RockyFlyUser.isPermanent(user.privKml())) {
            editPrivKml.setText(R.string.permanent);
            buttonBuyKml.setVisibility(View.INVISIBLE);
        } else {
            editPrivKml.setText(formatPrivilege(user.privKml()));
        }

        if (RockyFlyUser.isPermanent(user.privTerrain())) {
            editPrivTerrain.setText(R.string.permanent);
            buttonBuyTerrain.setVisibility(View.INVISIBLE);
        } else {
            editPrivTerrain.setText(formatPrivilege(user.privTerrain()));
        }

        if (RockyFlyUser.isPermanent(user.privStrip())) {
            editPrivStrip.setText(R.string.permanent);
            buttonBuyStrip.setVisibility(View.INVISIBLE);
        } else {
            editPrivStrip.setText(formatPrivilege(user.privStrip()));
        }

        if (RockyFlyUser.isPermanent(user.privOrbit())) {
            editPrivOrbit.setText(R.string.permanent);
            buttonBuyOrbit.setVisibility(View.INVISIBLE);
        } else {
            editPrivOrbit.setText(formatPrivilege(user.privOrbit()));
        }
    }

    public final void populateUserInfo() {
        RockyFlyUser user = host.user();
        // The info reply can arrive after the fragment is detached, and then the form is left
        // alone.
        if (!this.isAdded()) {
            return;
        }

        if (this.editEmail != null) {
            this.editEmail.setText(user.email);
            this.editCompany.setText(user.company);
            this.editMobile.setText(user.mobile);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        FragmentActivity activity = this.getActivity();
        // Read once per dialog creation; a null value marks the vendor account as unavailable
        // further down.
        vendorAccount = host.vendorAccount();

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.RockyGSDialog);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // No parent is given to inflate, so the root view gets no layout params from a container;
        // the builder takes it through setView.
        View rootView = inflater.inflate(R.layout.dialog_user_account, null);
        viewSummary = rootView.findViewById(R.id.user_account_summary);
        viewDetails = rootView.findViewById(R.id.user_account_details);
        scrollContainer = (ScrollView) rootView.findViewById(R.id.user_account_scroll);

        View closeButton = rootView.findViewById(R.id.user_account_close);
        // The close button returns to the summary in the same way as the back key.
        closeButton.setOnClickListener(rootUiv -> onCloseClick(rootUiv));

        builder.setView(rootView);
        sectionViews[0] = rootView.findViewById(R.id.section_user_info);
        sectionViews[1] = rootView.findViewById(R.id.section_privileges);
        sectionViews[2] = rootView.findViewById(R.id.section_vendor_account);
        sectionViews[3] = rootView.findViewById(R.id.section_password);

        // Only the privileges and password sections get the popup form styling; every section
        // starts hidden so that showSection(-1) later reveals only the summary.
        for (View sectionView : sectionViews) {
            if (sectionView == sectionViews[1] || sectionView == sectionViews[3]) {
                PopupFormUtils.styleView(requireActivity(), sectionView);
            }
            sectionView.setVisibility(View.GONE);
        }

        TextView tabAccount = (TextView) rootView.findViewById(R.id.tab_account);
        TextView tabPrivileges = (TextView) rootView.findViewById(R.id.tab_privileges);
        TextView tabUser = (TextView) rootView.findViewById(R.id.tab_user);
        TextView tabPassword = (TextView) rootView.findViewById(R.id.tab_password);

        tabAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSection(2);
            }
        });

        tabPrivileges.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSection(1);
            }
        });

        tabUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSection(0);
            }
        });

        tabPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSection(3);
            }
        });

        // The username is set once here for both the summary and the user info form; the other
        // user info fields wait for the background fetch in showSection.
        RockyFlyUser user = host.user();

        TextView summaryUsername = (TextView) rootView.findViewById(R.id.summary_username);
        summaryUsername.setText(user.username);

        editUsername = (EditText) rootView.findViewById(R.id.edit_username);
        editUsername.setText(user.username);

        editEmail = (EditText) rootView.findViewById(R.id.edit_email);
        editCompany = (EditText) rootView.findViewById(R.id.edit_company);
        editMobile = (EditText) rootView.findViewById(R.id.edit_mobile);

        editPrivFlight = (EditText) rootView.findViewById(R.id.edit_priv_flight);
        editPrivKml = (EditText) rootView.findViewById(R.id.edit_priv_kml);
        editPrivPos = (EditText) rootView.findViewById(R.id.edit_priv_pos);
        editPrivFacade = (EditText) rootView.findViewById(R.id.edit_priv_facade);
        editPrivStrip = (EditText) rootView.findViewById(R.id.edit_priv_strip);
        editPrivOrbit = (EditText) rootView.findViewById(R.id.edit_priv_orbit);
        editPrivTerrain = (EditText) rootView.findViewById(R.id.edit_priv_terrain);
        editPrivCamera = (EditText) rootView.findViewById(R.id.edit_priv_camera);

        buttonBuyPos = (Button) rootView.findViewById(R.id.button_buy_pos);
        buttonBuyKml = (Button) rootView.findViewById(R.id.button_buy_kml);
        buttonBuyFeature3 = (Button) rootView.findViewById(R.id.button_buy_feature3);
        buttonBuyFacade = (Button) rootView.findViewById(R.id.button_buy_facade);
        buttonBuyOrbit = (Button) rootView.findViewById(R.id.button_buy_orbit);
        buttonBuyTerrain = (Button) rootView.findViewById(R.id.button_buy_terrain);
        buttonBuyFeature21 = (Button) rootView.findViewById(R.id.button_buy_feature21);
        buttonBuyStrip = (Button) rootView.findViewById(R.id.button_buy_strip);

        // Each buy button closes this dialog first and then asks the host to start a purchase for
        // a fixed feature code.
        buttonBuyPos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
                host.buyFeature(23);
            }
        });

        buttonBuyKml.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
                host.buyFeature(25);
            }
        });

        buttonBuyFeature3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
                host.buyFeature(3);
            }
        });

        buttonBuyFacade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
                host.buyFeature(24);
            }
        });

        buttonBuyOrbit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
                host.buyFeature(28);
            }
        });

        buttonBuyTerrain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
                host.buyFeature(27);
            }
        });

        buttonBuyFeature21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
                host.buyFeature(21);
            }
        });

        buttonBuyStrip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
                host.buyFeature(26);
            }
        });

        textAccount = (TextView) rootView.findViewById(R.id.text_account);

        buttonAccount = (Button) rootView.findViewById(R.id.button_account);
        // The click reads vendorAccount.isLoggedIn() at that moment and calls login or logout to
        // match, after closing the dialog.
        buttonAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
                if (!vendorAccount.isLoggedIn()) {
                    vendorAccount.login();
                } else {
                    vendorAccount.logout();
                }
            }
        });

        buttonLogout = (Button) rootView.findViewById(R.id.button_logout);
        // Logging the user out also closes the dialog first, before the host acts.
        buttonLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
                host.logoutUser();
            }
        });

        // Without a vendor account the login/logout button is removed, so its listener cannot be
        // triggered.
        if (vendorAccount == null) {
            textAccount.setText(R.string.vendor_account_unavailable);
            buttonAccount.setVisibility(View.GONE);
        }

        builder.setTitle(R.string.user_account_title);
        // Opens in summary mode, with every section hidden and selectedIndex at -1.
        showSection(-1);

        Dialog dialog = builder.create();
        // The key listener is attached to the built dialog so the back key can close an open
        // section instead of the dialog.
        dialog.setOnKeyListener((dialogInterface, keyCode, event) -> onDialogKey(dialogInterface, keyCode, event));
        return dialog;
    }

    @Override
    public void onDestroyView() {
        // A null token removes every pending callback and message, so msgUserInfo from a slow
        // fetch is not handled after the views are destroyed.
        messageHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }
}
