/*
 * Stores each wheel selection in a DataSelectDialog, writing its leftIndex when this listener was
 * built with index 0 and its rightIndex otherwise.
 */
package app.calc.ui;

import com.example.simplecalculate.ui.fragment.DataSelectDialog;

public final class IndexSelectListener implements com.contrarywind.listener.OnItemSelectedListener {
    public final int index;
    /**
     * The dialog's index fields are written directly on every selection.
     */
    public final DataSelectDialog target;

    public IndexSelectListener(DataSelectDialog target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onItemSelected(int value) {
        // 0 写入左侧索引，其余写入右侧索引
        switch (index) {
            case 0 -> target.leftIndex = value;
            default -> target.rightIndex = value;
        }
    }
}
