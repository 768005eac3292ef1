package app.drawable;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.WeakHashMap;

import resources.ResourceManager;

public abstract class DrawableLoader {

    public static final Object EMPTY = null;

    static {
        // Instances are created but not kept.
        new ThreadLocal<>();
        new WeakHashMap<>(0);
    }

    public static Drawable loadDrawable(final Context context, final int id){
        // Every call goes through the ResourceManager instance; nothing is cached in this class.
        return ResourceManager.getInstance().getDrawable(context, id);
    }
}
