/*
 * Handles PromotionActivity buttons, told apart by the index given at construction. Index 0 opens
 * MainActivity; any other index opens WebActivity with a title from a string resource and a URL
 * from com.bumptech.glide.d_2.t under "parameter10". Both paths finish the promotion activity, so
 * Back does not return to it.
 */
package com.example.simplecalculate.ui.activity;

import android.content.Intent;
import android.view.View;

public final class PromotionClickListener implements View.OnClickListener {
   public final int index;
   public final PromotionActivity activity;

   public PromotionClickListener(PromotionActivity activity, int index) {
      this.index = index;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      switch(this.index) {
      case 0:
         Intent mainIntent = new Intent(this.activity, MainActivity.class);
         this.activity.startActivity(mainIntent);
         this.activity.finish();
         return;
      default:
         Intent webIntent = new Intent(this.activity, WebActivity.class);
         webIntent.putExtra("title", this.activity.getString(2131886449));
         webIntent.putExtra("url", com.bumptech.glide.d_2.t(this.activity, "parameter10"));
         this.activity.startActivity(webIntent);
         this.activity.finish();
      }
   }
}
