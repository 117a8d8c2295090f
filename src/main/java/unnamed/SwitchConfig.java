/*
 * Reads the flag that ProtocolManager.setAgreed writes, false until consent; App uses it to gate
 * the launch ad.
 */
package unnamed;

import com.bellalix.template.App;

public final class SwitchConfig {
    public static final SwitchConfig INSTANCE = new SwitchConfig();

    /** Whether the user agreed to the privacy protocol. */
    public boolean isEnabled() {
        return App.prefs().getBoolean(ProtocolManager.KEY_AGREED, false);
    }
}
