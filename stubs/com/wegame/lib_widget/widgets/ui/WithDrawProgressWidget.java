// Stand-in for the widget library (outside code): the withdraw progress widget, reduced to its progress.
package com.wegame.lib_widget.widgets.ui;

public class WithDrawProgressWidget {
    public static final Companion Companion = new Companion();
    private static int progress;

    public static final class Companion {
        public int getProgress() {
            return progress;
        }
    }
}
