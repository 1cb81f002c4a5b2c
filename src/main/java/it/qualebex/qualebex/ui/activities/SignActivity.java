/*
 * Sign-up kinds that the controller turns into the type sent on sign-up.
 */
package it.qualebex.qualebex.ui.activities;

public class SignActivity {

    public enum SignUpType {
        EMAIL, MSISDN, FACEBOOK, GOOGLE
    }
}
