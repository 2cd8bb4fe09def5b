/*
 * Declares navigation between the app's screens. The offer and deal steps carry the user code,
 * residency flag and offer id.
 */
package lv.lmt.viva.entapp;

public interface Navigator {
    void toScanning();

    void rewindToScanning();

    void toCodeInput();

    void toOfferPicking(String code, boolean isResident);

    void toDealConfirmation(String code, boolean isResident, int offerId);

    void toStatistics();

    void toMore();

    void toTermsAndConditions();

    void logout();
}
