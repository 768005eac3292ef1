/*
 * Callbacks fired when a listed coordinate is tapped or long-pressed.
 */
package app.location.ui;

import app.coordinate.Coordinate;

public interface ItemActionListener
{
    void onItemClick(final Coordinate coordinate);
    
    void onItemLongClick(final Coordinate coordinate);
}
