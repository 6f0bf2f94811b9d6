/*
 * Callback the pager pages use to tell their hosting activity that a button was pressed.
 */
package com.sv.fragment;

public interface MessageListener {
    void onMessage(String string);
}
