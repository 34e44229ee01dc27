/*
 * Wraps a single package-private User reference.
 */
package com.dormevo.utils.eventbus.event;

import com.dormevo.data.model.User;

public class UserProfile {
    User user;
}
