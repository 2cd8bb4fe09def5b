/*
 * Implements Navigator by replacing the fragment in one container of the host activity. The main
 * tabs get named back stack entries so that later changes can be traced back to a tab. The
 * constructor registers this object as the back stack listener, and after each change it tells the
 * Listener which screen is on top, judged by the top entry's name. When the activity starts,
 * toScanIfNoFragmentsOnScreen shows scanning on an empty manager or re-reports the restored
 * screen. logout clears the stack and then asks the listener to log out.
 */
package lv.lmt.viva.entapp;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.List;

import lv.lmt.viva.entapp.ui.fragments.AboutFragment;
import lv.lmt.viva.entapp.ui.fragments.BaseFragment;
import lv.lmt.viva.entapp.ui.fragments.ChooseOfferFragment;
import lv.lmt.viva.entapp.ui.fragments.CompletePurchaseFragment;
import lv.lmt.viva.entapp.ui.fragments.EnterCodeFragment;
import lv.lmt.viva.entapp.ui.fragments.IndexArchiveEntriesFragment;
import lv.lmt.viva.entapp.ui.fragments.ScanQrCodeFragment;
import lv.lmt.viva.entapp.ui.fragments.TermsAndConditionsFragment;

public class NavigatorImpl implements Navigator, FragmentManager.OnBackStackChangedListener {
    /**
     * These names serve both as back stack entry names and as the keys that notifyListenerIfNeeded
     * matches. Unnamed entries are reported as unknown.
     */
    private static final String FRAGMENT_SCANNING = NavigatorImpl.class.getName() + ".scanning";
    private static final String FRAGMENT_CODE_INPUT = NavigatorImpl.class.getName() + ".codeInput";
    private static final String FRAGMENT_STATISTICS = NavigatorImpl.class.getName() + ".statistics";
    private static final String FRAGMENT_MORE = NavigatorImpl.class.getName() + ".more";

    private final FragmentActivity activity;
    private final Listener listener;

    public NavigatorImpl(FragmentActivity activity, Listener listener) {
        // Only toScanning and toCodeInput check the listener for null. logout and the back stack
        // notifications call it directly, so it must be non-null there.
        this.listener = listener;
        this.activity = activity;

        // From now on every push or pop on the activity's manager triggers notifyListenerIfNeeded.
        this.activity.getSupportFragmentManager().addOnBackStackChangedListener(this);
    }

    public void toScanIfNoFragmentsOnScreen() {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        // A null fragment list is treated as empty.
        int fragmentsCount = (fragments == null ? 0 : fragments.size());

        if (fragmentsCount == 0) {
            toScanning();
        } else {
            // Fragments already exist, for example after recreation, so only the listener needs
            // updating to the current top screen.
            notifyListenerIfNeeded();
        }
    }

    @Override
    public void onBackStackChanged() {
        notifyListenerIfNeeded();
    }

    @Override
    public void toScanning() {
        ScanQrCodeFragment scanQrCodeFragment = new ScanQrCodeFragment();
        to(scanQrCodeFragment, FRAGMENT_SCANNING);

        // The direct call covers the initial scanning fragment, which adds no back stack entry and
        // so fires no change event.
        if(listener != null) listener.didNavigateToScanning();
    }

    @Override
    public void rewindToScanning() {
        // Popping with flag 0 removes the entries above the newest entry named scanning and leaves
        // that entry on top. It returns false if no such entry exists. Example: initial scanning
        // with no entry, then code input and an offer screen on the stack; the call returns false
        // and the loop pops both entries one by one until initial scanning shows again.
        boolean shouldPop = activity.getSupportFragmentManager().popBackStackImmediate(FRAGMENT_SCANNING, 0);

        if (!shouldPop) {
            while (activity.getSupportFragmentManager().popBackStackImmediate(null, 0)) {}
        }
    }

    @Override
    public void toCodeInput() {
        EnterCodeFragment enterCodeFragment = new EnterCodeFragment();
        to(enterCodeFragment, FRAGMENT_CODE_INPUT);

        if(listener != null) listener.didNavigateToCodeInput();
    }

    @Override
    public void toOfferPicking(String userCode, boolean isResident) {
        // Offer and deal screens pass no entry name, so while they are on top the listener hears
        // didNavigateToUnknown.
        ChooseOfferFragment fragment = new ChooseOfferFragment();
        fragment.setIsResident(isResident);
        fragment.setUserCode(userCode);

        to(fragment);
    }

    @Override
    public void toDealConfirmation(String userCode, boolean isResident, int offerId) {
        CompletePurchaseFragment fragment = CompletePurchaseFragment.newInstance(offerId, userCode, isResident);
        to(fragment);
    }

    @Override
    public void toStatistics() {
        IndexArchiveEntriesFragment statisticsFragment = new IndexArchiveEntriesFragment();
        to(statisticsFragment, FRAGMENT_STATISTICS);
    }

    @Override
    public void toMore() {
        AboutFragment moreFragment = new AboutFragment();
        to(moreFragment, FRAGMENT_MORE);
    }

    @Override
    public void toTermsAndConditions() {
        TermsAndConditionsFragment fragment = new TermsAndConditionsFragment();
        to(fragment);
    }

    @Override
    public void logout() {
        // pop all entries from the back stack
        activity.getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

        listener.mustLogout();
    }

    private void to(BaseFragment fragment) {
        to(fragment, null);
    }

    private void to(BaseFragment fragment, String backStackEntryName) {
        // Retaining the instance keeps the fragment object across configuration changes of the
        // activity.
        fragment.setRetainInstance(true);

        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();

        List<Fragment> fragmentsInManager = activity.getSupportFragmentManager().getFragments();
        // This is checked before the commit, so it reflects whether the container was empty before
        // this navigation.
        boolean isInitial = (fragmentsInManager == null) || (fragmentsInManager.size() == 0);

        // Replace leaves only the new fragment in the container.
        transaction = transaction.replace(R.id.fragmentContainer, fragment);
        // do not create back stack record for the initial fragment
        if (!isInitial) {
            // Example: toScanning on an empty manager adds no entry. toCodeInput then adds an
            // entry named code input. Back pops it, the count becomes 0, and the listener is told
            // scanning.
            transaction = transaction.addToBackStack(backStackEntryName);
        }

        // This commit is allowed even after the activity has saved its state, at the cost that the
        // change may be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    private void notifyListenerIfNeeded() {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();

        // A count of zero means the initial fragment is showing, which toScanIfNoFragmentsOnScreen
        // always makes the scanning screen.
        if (fragmentManager.getBackStackEntryCount() == 0) {
            listener.didNavigateToScanning();
        } else {
            // The last index holds the topmost entry, whose name decides the callback.
            FragmentManager.BackStackEntry backEntry = fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 1);

            if (FRAGMENT_SCANNING.equals(backEntry.getName())) {
                listener.didNavigateToScanning();
            } else if (FRAGMENT_CODE_INPUT.equals(backEntry.getName())) {
                listener.didNavigateToCodeInput();
            } else if (FRAGMENT_STATISTICS.equals(backEntry.getName())) {
                listener.didNavigateToStatistics();
            } else if (FRAGMENT_MORE.equals(backEntry.getName())) {
                listener.didNavigateToMore();
            } else {
                listener.didNavigateToUnknown();
            }
        }
    }

    /**
     * The host implements these callbacks to follow screen changes and to perform the actual
     * logout.
     */
    public interface Listener {
        void didNavigateToScanning();

        void didNavigateToCodeInput();

        void didNavigateToStatistics();

        void didNavigateToMore();

        void didNavigateToUnknown();

        void mustLogout();
    }
}
