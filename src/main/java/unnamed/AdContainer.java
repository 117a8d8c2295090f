/*
 * Holds the FrameLayout that ad views are attached to; it is null until setContainer is called.
 */
package unnamed;

import android.widget.FrameLayout;

public class AdContainer {
    private FrameLayout container;

    public void setContainer(FrameLayout container) {
        this.container = container;
    }

    public FrameLayout getContainer() {
        return container;
    }
}
