/*
 * Holds an int kind, an int size and an untyped payload, and gives each public method a meaning
 * only for certain kinds. The roles include a token array filled by push and setPlaceholder, a
 * growable double stack, an alert dialog builder and a password lock check. Others are a
 * bitmap-to-bytes transcoder, a sheet-range value vector, a parsed array header, delegation to a
 * NameRecord, and a bottom-sheet click. Constructors pick the kind and set payload and size to
 * match. Apart from getSize, methods cast payload without checking kind, so calling one on a
 * holder built for another role throws ClassCastException.
 */
package app.ui;

import app.dialog.AlertController;
import app.dialog.AlertDialog;
import app.dialog.AlertParams;
import app.dialog.ChoiceItemAdapter;
import app.dialog.ItemClickListener;
import com.bumptech.glide.load.Options;
import app.property.ArrayDimension;
import com.bumptech.glide.load.engine.Resource;
import app.task.TaskItem;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.load.resource.bytes.BytesResource;
import text.StringUtils;
import app.view.Sized;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ListAdapter;

import app.dialog.AlertController.RecycleListView;

import com.example.simplecalculate.data.PasswordRecord;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.ByteArrayOutputStream;
import java.net.HttpURLConnection;
import java.util.Date;
import java.util.EmptyStackException;

import org.apache.poi.hpsf.IllegalPropertySetDataException;
import org.apache.poi.hssf.record.NameRecord;
import org.apache.poi.ss.formula.EvaluationName;
import org.apache.poi.ss.formula.eval.RefEval;
import org.apache.poi.ss.formula.eval.ValueEval;
import org.apache.poi.ss.formula.functions.LookupUtils;
import org.apache.poi.ss.formula.ptg.AttrPtg;
import org.apache.poi.ss.formula.ptg.NamePtg;
import org.apache.poi.ss.formula.ptg.Ptg;
import org.apache.poi.util.LittleEndian;

import com.example.simplecalculate.app.AppLogger;
import timber.log.Timber;

// One holder serves several roles; kind tells which meaning size and payload have.
public final class ValueHolder implements ResourceTranscoder, Sized, EvaluationName, LookupUtils.ValueVector {
   public static volatile ValueHolder instance;
   public int kind;
   public int size;
   public Object payload;

   /**
    * Builds a preset: 4 is a JPEG encoder at quality 100, 8 an empty double stack of capacity 5,
    * and 13 an empty StringBuilder; any other value gives kind 0 with size 20000 and a null
    * payload.
    */
   public ValueHolder(int var1) {
      switch (var1) {
         case 4:
            this.kind = 4;
            this.size = 100;
            this.payload = Bitmap.CompressFormat.JPEG;
            return;
         case 8:
            this.kind = 8;
            this.size = -1;
            this.payload = new double[5];
            return;
         case 13:
            this.kind = 13;
            this.size = 0;
            this.payload = new StringBuilder();
            return;
         default:
            this.kind = 0;
            this.size = 20000;
      }
   }

    /**
     * var1 is a capacity and var2 the kind. Kind 3 allocates var1 ints with size at half, so 10
     * gives int[10] and size 5. Kind 11 makes an empty token array that push fills from index 0.
     * Other kinds only store var1 as size.
     */
    public ValueHolder(int var1, int var2) {
        this.kind = var2;
        switch (var2) {
            case 3:
                this.payload = new int[var1];
                this.size = var1 / 2;
                return;
            case 8:
                if (var1 <= 0) {
                    throw new IllegalArgumentException("Stack's capacity must be positive");
                }
                // size is the index of the top element, -1 while empty
                this.payload = new double[var1];
                this.size = -1;
                return;
            case 11:
                this.payload = new Ptg[var1];
                this.size = 0;
                return;
            default:
                this.size = var1;
        }
    }

    /**
     * This is the only constructor that takes an arbitrary payload, so the NameRecord methods and
     * onClick need a holder built here with the matching payload type.
     */
    public ValueHolder(int var1, int var2, Object var3) {
        this.kind = var2;
        this.payload = var3;
        this.size = var1;
    }

    /**
     * size stays 0 until lockState computes it from the record.
     */
    public ValueHolder(PasswordRecord var1) {
        this.kind = 5;
        this.payload = var1;
    }

    /**
     * Reads from offset var2 a 4-byte int into size, then a 4-byte unsigned dimension count, then
     * 8 bytes per dimension. For example, a count of 2 consumes 8 + 16 = 24 bytes, the same figure
     * getSize reports.
     */
    public ValueHolder(byte[] var1, int var2) {
        this.kind = 9;
        this.size = LittleEndian.getInt(var1, var2);
        int var4 = var2 + 4;
        long var5 = LittleEndian.getUInt(var1, var4);
        int var3 = var4 + 4;
        // The count must lie in 1..31; anything else, including 0, throws before any dimension is
        // read.
        if (1L <= var5 && var5 <= 31L) {
            this.payload = new ArrayDimension[(int)var5];

            // each dimension takes 8 bytes: its size followed by an index offset
            for(var4 = 0; var4 < ((ArrayDimension[])this.payload).length; ++var4) {
                ArrayDimension var7 = new ArrayDimension();
                var7.size = LittleEndian.getUInt(var1, var3);
                LittleEndian.getInt(var1, var3 + 4);
                ((ArrayDimension[])this.payload)[var4] = var7;
                var3 += 8;
            }

        } else {
            throw new IllegalPropertySetDataException("Array dimension number " + var5 + " is not in [1; 31] range");
        }
    }

    public ValueHolder(int var1, TaskItem[] var2) {
        this.kind = 2;
        this.size = var1;
        this.payload = var2;
    }

    public ValueHolder(Context var1) {
        this(var1, AlertDialog.resolveDialogTheme(var1, 0));
    }

    public ValueHolder(Context var1, int var2) {
        this.kind = 1;
        // size keeps the theme id exactly as passed to this constructor, and buildDialog hands it
        // to the AlertDialog constructor.
        this.payload = new AlertParams(new ContextThemeWrapper(var1, AlertDialog.resolveDialogTheme(var1, var2)));
        this.size = var2;
    }

    public ValueHolder(RefEval var1) {
        this.kind = 12;
        // The sheet count bounds the indices getItem accepts.
        this.size = var1.getNumberOfSheets();
        this.payload = var1;
    }

    public ValueHolder(HttpURLConnection var1) {
        this.kind = 7;
        this.payload = var1;
    }

   /**
    * Writes at index size and then advances it; there is no capacity check, so writing past the
    * array's end throws ArrayIndexOutOfBoundsException.
    */
   public final void push(Ptg var1) {
      if (var1 == null) {
         throw new IllegalArgumentException("token must not be null");
      } else {
          Ptg[] var2 = (Ptg[])this.payload;
          int var3 = this.size;
         var2[var3] = var1;
         this.size = var3 + 1;
      }
   }

   /**
    * Copies the collected AlertParams onto a new dialog's controller. A custom view takes the
    * place of title and icon. Otherwise, each of them is copied and also pushed into its view if
    * that view already exists.
    */
   public final AlertDialog buildDialog() {
      AlertDialog var1 = new AlertDialog(((AlertParams)this.payload).context, this.size);
      AlertParams var3 = (AlertParams)this.payload;
      AlertController var2 = var1.controller;
      if (var3.customView != null) {
         var2.customView = var3.customView;
      } else {
         if (var3.title != null) {
            var2.title = var3.title;
            if (var2.titleView != null) {
               var2.titleView.setText(var3.title);
            }
         }

         if (var3.icon != null) {
            var2.icon = var3.icon;
            var2.iconId = 0;
            if (var2.iconView != null) {
               var2.iconView.setVisibility(0);
               var2.iconView.setImageDrawable(var3.icon);
            }
         }
      }

      if (var3.adapter != null) {
         // The list is inflated only when params carry an adapter, and singleChoice picks which
         // item layout the controller uses.
         RecycleListView var4 = (RecycleListView)var3.inflater.inflate(var2.listItemLayout, null);
         int var5;
         if (var3.singleChoice) {
            var5 = var2.singleChoiceItemLayout;
         } else {
            var5 = var2.multiChoiceItemLayout;
         }

         ListAdapter var6 = var3.adapter;
         if (var6 == null) {
            var6 = new ChoiceItemAdapter(var3.context, var5, android.R.id.text1, null);
         }

         var2.adapter = var6;
         var2.checkedItem = var3.checkedItem;
         if (var3.onClickListener != null) {
            var4.setOnItemClickListener(new ItemClickListener(var3, 0, var2));
         }

         if (var3.singleChoice) {
            // 1 is ListView.CHOICE_MODE_SINGLE, so one row can be checked at a time.
            var4.setChoiceMode(1);
         }

         var2.listView = var4;
      }

      // A view stored by setView or setCustomView resets the layout id and spacing flag, so the
      // controller uses this view as given.
      if (var3.view != null) {
         var2.view = var3.view;
         var2.viewLayoutResId = 0;
         var2.viewSpacingSpecified = false;
      }

      ((AlertParams)this.payload).getClass();
      // Cancelable and cancel-on-outside-touch are always on, no cancel or dismiss listener is
      // attached, and only a key listener from params is carried over.
      var1.setCancelable(true);
      ((AlertParams)this.payload).getClass();
      var1.setCanceledOnTouchOutside(true);
      ((AlertParams)this.payload).getClass();
      var1.setOnCancelListener((DialogInterface.OnCancelListener)null);
      ((AlertParams)this.payload).getClass();
      var1.setOnDismissListener((DialogInterface.OnDismissListener)null);
      if (var3.onKeyListener != null) {
         var1.setOnKeyListener(var3.onKeyListener);
      }

      return var1;
   }

    @Override
    public final boolean isRange() {
        return ((NameRecord)this.payload).hasFormula();
    }

    // 0 = not locked, 1 = locked for 3 minutes after 6 failures, 2 = locked for 30 minutes after 9 or more
    public final int lockState() {
        // Exactly 6 failures triggers the short lock; 7 and 8 fall through to the else branch and
        // report unlocked.
        if (((PasswordRecord)this.payload).numbers == 6) {
            // 180000 ms is 3 minutes; once it has passed the state returns to 0, but the failure
            // count itself is not reset here, and the result is also stored in size.
            if (System.currentTimeMillis() - ((PasswordRecord)this.payload).failTime > 180000L) {
                this.size = 0;
            } else {
                this.size = 1;
            }
        } else if (((PasswordRecord)this.payload).numbers >= 9) {
            if (System.currentTimeMillis() - ((PasswordRecord)this.payload).failTime > 1800000L) {
                this.size = 0;
            } else {
                this.size = 2;
            }
        } else {
            this.size = 0;
        }

        return this.size;
    }

    /**
     * Calls lockState up to three times, each reading the clock. The remaining milliseconds are
     * floored to whole minutes, so 150000 ms left gives 2, and a positive remainder below 60000 ms
     * gives 1.
     */
    public final long remainingLockMinutes() {
        if (this.lockState() != 0) {
            long var2;
            if (this.lockState() == 1) {
                var2 = 180000L - System.currentTimeMillis() + ((PasswordRecord)this.payload).failTime;
            } else {
                var2 = 0L;
            }

            if (this.lockState() == 2) {
                var2 = 1800000L - System.currentTimeMillis() + ((PasswordRecord)this.payload).failTime;
            }

            if (var2 > 60000L) {
                return var2 / 60000L;
            }

            if (var2 > 0L && var2 < 60000L) {
                return 1L;
            }
        }

        return 0L;
    }

    public final boolean verifyPassword(String var1) {
        // A null input or one shorter than 6 characters returns false without counting as a
        // failure.
        if (var1 != null && var1.length() >= 6) {
            // passwords are masked so they never reach the log
            Object[] var2 = new Object[]{"******", "******"};
            AppLogger.logger.log("密码---%s----，验证输入密码---%s---", var2);
            // A match clears the failure count and fail time and records the success time. A
            // mismatch records the fail time, clears the success time and increments numbers,
            // which lockState reads.
            if (((PasswordRecord)this.payload).password.equals(var1)) {
                ((PasswordRecord)this.payload).successTime = System.currentTimeMillis();
                ((PasswordRecord)this.payload).failTime = 0L;
                ((PasswordRecord)this.payload).tag = true;
                ((PasswordRecord)this.payload).numbers = 0;
                Timber.tag("PasswordProcessor").d("密码%s，验证输入密码%s成功, 时间%s", "******", "******", StringUtils.formatDate("yyyy-MM-dd'T'HH:mm:ss'Z'", new Date(((PasswordRecord)this.payload).successTime)));
                return true;
            } else {
                ((PasswordRecord)this.payload).failTime = System.currentTimeMillis();
                ((PasswordRecord)this.payload).successTime = 0L;
                ++((PasswordRecord)this.payload).numbers;
                ((PasswordRecord)this.payload).tag = false;
                Timber.tag("PasswordProcessor").d("密码%s，验证失败输入密码%s ,时间%s", "******", "******", StringUtils.formatDate("yyyy-MM-dd'T'HH:mm:ss'Z'", new Date(((PasswordRecord)this.payload).failTime)));
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public final boolean isFunctionName() {
        return ((NameRecord)this.payload).isFunctionName();
    }

   @Override
   public final boolean hasFormula() {
      return ((NameRecord)this.payload).hasFormula();
   }

   @Override
   public final NamePtg createPtg() {
      // Here size holds the name's index, so the token refers to the name by number.
      return new NamePtg(this.size);
   }

    @Override
    public final String getNameText() {
        return ((NameRecord)this.payload).getNameText();
    }

    @Override
    public final Ptg[] getNameDefinition() {
        return ((NameRecord)this.payload).getNameDefinition();
    }

    @Override
    public final Resource transcode(Resource var1, Options var2) {
        // Compresses with payload as the format and size as the quality, for example JPEG at 100
        // from the preset with 4. It then recycles the source resource, so the caller must not use
        // that resource afterward.
        ByteArrayOutputStream var3 = new ByteArrayOutputStream();
        ((Bitmap)var1.get()).compress((Bitmap.CompressFormat)this.payload, this.size, var3);
        var1.recycle();
        return new BytesResource(var3.toByteArray());
    }

    @Override
    public final int getSize() {
        switch(this.kind) {
            case 9:
                // For kind 9 the result is the byte length the array constructor consumed, 8
                // header bytes plus 8 per dimension, so 3 dimensions give 32.
                return (((ArrayDimension[])this.payload).length << 3) + 8;
            default:
                return this.size;
        }
    }

   @Override
   public final boolean onClick(View var1) {
      ((BottomSheetBehavior)this.payload).setState(this.size);
      return true;
   }

    /** setView and create are the builder's setCustomView and buildDialog under their other names. */
    public final void setView(View view) {
        setCustomView(view);
    }

    public final AlertDialog create() {
        return buildDialog();
    }

    public final void setCustomView(View var1) {
        // The view goes into params, where buildDialog installs it as the dialog's content view.
        AlertParams var2 = (AlertParams)this.payload;
        var2.view = var1;
        var2.getClass();
        var2.getClass();
    }

   @Override
   public final ValueEval getItem(int var1) {
      // Index 0 maps to the reference's first sheet. With first sheet 2 and size 3, index 1 reads
      // sheet 3 and index 3 throws.
      if (var1 >= this.size) {
         throw new ArrayIndexOutOfBoundsException("Specified index (" + var1 + ") " + "is outside the allowed range (0.." + (this.size - 1) + ")");
      } else {
         var1 += ((RefEval)this.payload).getFirstSheetIndex();
         return ((RefEval)this.payload).getInnerValueEval(var1);
      }
   }

    public final void setPlaceholder(AttrPtg var1, int var2) {
        // Fills a slot that is still empty and refuses an occupied one; unlike push, it leaves
        // size unchanged.
        if (((Ptg[])this.payload)[var2] != null) {
            throw new IllegalStateException("Invalid placeholder index (" + var2 + ")");
        } else {
            ((Ptg[])this.payload)[var2] = var1;
        }
    }

    public final double popDouble() {
        // size -1 means empty. Otherwise this returns the top value and then lowers size, leaving
        // the value in the array.
        if (this.size == -1) {
            throw new EmptyStackException();
        } else {
            return ((double[])this.payload)[this.size--];
        }
    }

    public final void pushDouble(double var1) {
        // When the new top index reaches the length, the array grows first, so capacity 5 becomes
        // (int)(5 * 1.2) + 1 = 7 with the old values copied over.
        ++this.size;
        if (this.size == ((double[])this.payload).length) {
            double[] var3 = new double[(int)((double)((double[])this.payload).length * 1.2D) + 1];
            System.arraycopy((double[])this.payload, 0, var3, 0, ((double[])this.payload).length);
            this.payload = var3;
        }

        ((double[])this.payload)[this.size] = var1;
    }


}
