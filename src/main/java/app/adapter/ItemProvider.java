/*
 * Read access to an indexed collection: an item by position, plus the count.
 */
package app.adapter;

public interface ItemProvider {
    Object getItem(int index);
    int getCount();
}
