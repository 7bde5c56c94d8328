/*
 * Process-wide on/off flag held by one lazily created instance; getInstance uses double-checked
 * locking over a volatile field, and enabled stays false until setEnabled is called.
 */
package huya.com.manager;

public class PermissionManager {

    private volatile static PermissionManager instance;

    private boolean enabled;

    private PermissionManager() {

    }

    public static PermissionManager getInstance() {
        if (instance == null) {
            synchronized (PermissionManager.class) {
                if (instance == null) {
                    instance = new PermissionManager();
                }
            }
        }
        return instance;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
