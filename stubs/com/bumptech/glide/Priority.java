/** Stand-in for Glide 4's Priority (not served here): the order in which requests are served. */
package com.bumptech.glide;

public enum Priority {
    IMMEDIATE,
    HIGH,
    NORMAL,
    LOW
}
