/*
 * Receives a token, and UICtrl calls it after both success and failure.
 */
package callbacks;

public interface TokenCallback {

    void onToken(String token);
}
