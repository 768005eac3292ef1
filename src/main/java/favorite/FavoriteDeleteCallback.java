package favorite;

import com.example.simplecalculate.ui.history.data.FavoriteHistoryData;

/**
 * Asks to confirm the removal of one favourite at a list position.
 */
public interface FavoriteDeleteCallback {
    /**
     * data is the favourite shown at position.
     */
    void showFavoriteDialog(FavoriteHistoryData data, int position);
}
