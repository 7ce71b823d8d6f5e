// Stand-in for the wheel picker library's OnItemSelectedListener (com.contrarywind.listener): told the
// index a WheelView settles on.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
