/**
 * Stand-in for Glide 4's Transition (not served here): the animation to a loaded resource. This
 * stand-in shows resources without animation and hands targets a null transition.
 */
package com.bumptech.glide.request.transition;

/**
 * Glide declares transition() here; this stub is empty.
 */
public interface Transition<R> {
}
