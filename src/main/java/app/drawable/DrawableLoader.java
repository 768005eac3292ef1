package app.drawable;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.WeakHashMap;

import androidx.appcompat.widget.ResourceManagerInternal;

public abstract class DrawableLoader {

    public static final Object EMPTY = null;

    static {
        // Instances are created but not kept.
        new ThreadLocal<>();
        new WeakHashMap<>(0);
    }

    public static Drawable loadDrawable(final Context context, final int id){
        // Every call goes through the ResourceManagerInternal instance; nothing is cached in this class.
        return ResourceManagerInternal.get().getDrawable(context, id);
    }
}
