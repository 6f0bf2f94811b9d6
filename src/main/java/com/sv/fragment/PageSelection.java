/*
 * Holds the selected pager page in a static field, so every instance reads and writes the same
 * value.
 */
package com.sv.fragment;

public class PageSelection {
    static int defaultPage = 1;
    static int selectedPage;

    public int getSelectedPage() {
        return selectedPage;
    }

    public void setSelectedPage(int selectedPage) {
        PageSelection.selectedPage = selectedPage;
    }
}
