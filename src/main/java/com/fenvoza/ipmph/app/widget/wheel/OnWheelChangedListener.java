/*
 * Receives a WheelView's old and new item index after each change.
 */
package com.fenvoza.ipmph.app.widget.wheel;

/**
 * Told when a wheel's current item changes.
 */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
