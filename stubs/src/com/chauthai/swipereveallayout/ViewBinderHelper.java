/*
 * Stand-in for the SwipeRevealLayout library's ViewBinderHelper (com.chauthai.swipereveallayout),
 * which no registry serves here. Written from the app's use: setOpenOnlyOne and bind.
 */
package com.chauthai.swipereveallayout;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Keeps each row's open state by an id, so a recycled layout shows the state of the row it is
 * bound to; with openOnlyOne, opening a row closes the others.
 */
public class ViewBinderHelper {

    private final Set<String> openIds = new HashSet<>();
    private final Map<String, SwipeRevealLayout> layouts = new HashMap<>();
    private boolean openOnlyOne;

    public void setOpenOnlyOne(boolean openOnlyOne) {
        this.openOnlyOne = openOnlyOne;
    }

    public void bind(SwipeRevealLayout layout, String id) {
        // A recycled layout no longer shows the row it was bound to before.
        layouts.values().remove(layout);
        layouts.put(id, layout);
        layout.setOnOpenChangeListener(null);
        if (openIds.contains(id)) {
            layout.open(false);
        } else {
            layout.close(false);
        }
        layout.setOnOpenChangeListener((changed, opened) -> {
            if (!opened) {
                openIds.remove(id);
                return;
            }
            if (openOnlyOne) {
                openIds.clear();
                for (SwipeRevealLayout other : layouts.values()) {
                    if (other != changed) {
                        other.close(true);
                    }
                }
            }
            openIds.add(id);
        });
    }
}
