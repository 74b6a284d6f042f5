package com.evritix.tshirtdesignoffline.main;

public interface OnComponentAddedListener {
    /**
     * isEdit is a boxed Boolean, so implementations must handle null.
     */
    void onTextSelected(String text, Boolean isEdit);
    void onShapeMaskAdded(int x,int y);
}
