package com.evritix.tshirtdesignoffline.main;

public interface OnComponentAddedListener {
    /**
     * requestFont is a boxed Boolean, so implementations must handle null.
     */
    void onTextSelected(String font, Boolean requestFont);
    void onShapeMaskAdded(int x,int y);
}
