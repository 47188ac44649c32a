/*
 * Callbacks for moving an item to another position or swiping it.
 */
package com.xinlan.imageeditlibrary.editimage.dragview;

public interface DragMethod {
    void onMove(int fromPosition,int toPosition);
    void onSwiped(int position);

}
