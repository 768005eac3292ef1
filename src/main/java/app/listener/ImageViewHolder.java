/*
 * Row holder whose imageView field stays null here until the creating adapter assigns it.
 */
package app.listener;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageViewHolder extends RecyclerView.ViewHolder {

	public ImageView imageView;

	public ImageViewHolder(View itemView) {
		super(itemView);
	}
}
