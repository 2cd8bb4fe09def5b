/*
 * Package-private nested object of the terms acceptance body, holding only the final kind string.
 */
package lv.lmt.viva.common.models;

class TermsAndConditionsKind {
    /*
    {
        'terms_and_conditions_accept': {
            'kind': user_kind,
        }
    }
     */

    public final String kind;

    public TermsAndConditionsKind(String kind) {
        this.kind = kind;
    }
}
