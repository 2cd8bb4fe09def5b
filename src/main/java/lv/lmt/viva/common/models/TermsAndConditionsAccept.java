/*
 * Body whose field Gson names terms_and_conditions_accept, nesting a kind object as sketched
 * below; the constructor wraps the given user kind.
 */
package lv.lmt.viva.common.models;

import com.google.gson.annotations.SerializedName;

public class TermsAndConditionsAccept
{
    /*
    {
        'terms_and_conditions_accept': {
            'kind': user_kind,
        }
    }
     */

    @SerializedName("terms_and_conditions_accept")
    public TermsAndConditionsKind terms_and_conditions_accept;

    public TermsAndConditionsAccept(String user_kind)
    {
        this.terms_and_conditions_accept = new TermsAndConditionsKind(user_kind);
    }
}
