/*
 * A single-method callback; LaunchCallback passes a lambda that receives the user's consent
 * choice.
 */
package unnamed;

public interface ProtocolResultCallback {
    void onResult(boolean agreed);
}
