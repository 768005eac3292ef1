/*
 * Asks for several runtime permissions at once. createIntent packs the names into a request
 * intent. getSynchronousResult answers without a launch when it can, and a null from it means the
 * intent must be launched. parseResult turns the returned name and grant arrays back into a map
 * from name to granted flag.
 */
package app.result.contract;

import android.content.Intent;

import androidx.activity.l_2;

import checks.Checks;

import collections.ArraysExt;
import collections.CollectionsExt;
import collections.EmptyMap;
import collections.MapsExt;

import androidx.core.content.ContextCompat;

import kotlin.Pair;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class RequestMultiplePermissionsContract extends ResultContract {
    @Override // app.result.contract.ResultContract
    public final Intent createIntent(l_2 context, Object input) {
        String[] permissions = (String[]) input;
        Checks.requireNotNull(context, "context");
        Checks.requireNotNull(permissions, "input");
        // The permission array is stored under the same extra key that parseResult later reads
        // back.
        Intent putExtra = new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS").putExtra("androidx.activity.result.contract.extra.PERMISSIONS", permissions);
        Checks.checkResult(putExtra, "Intent(ACTION_REQUEST_PE…EXTRA_PERMISSIONS, input)");
        return putExtra;
    }

    @Override // app.result.contract.ResultContract
    public final TypedHolder getSynchronousResult(l_2 context, Object input) {
        String[] permissions = (String[]) input;
        Checks.requireNotNull(context, "context");
        Checks.requireNotNull(permissions, "input");
        // With no permissions there is nothing to ask, so an empty map comes back at once under
        // tag 0.
        if (permissions.length == 0) {
            return new TypedHolder(0, EmptyMap.INSTANCE);
        }
        for (String str : permissions) {
            // Any permission whose check differs from granted (0) makes the whole result null, so
            // the caller launches the intent for the full array, not just the missing ones.
            if (ContextCompat.checkSelfPermission(context, str) != 0) {
                return null;
            }
        }
        // Capacity never drops below 16, whatever mapCapacity returns for small arrays.
        int capacity = Checks.mapCapacity(permissions.length);
        if (capacity < 16) {
            capacity = 16;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
        for (String str2 : permissions) {
            // Reached only when every permission is already granted, so each name maps to true in
            // input order.
            linkedHashMap.put(str2, Boolean.TRUE);
        }
        return new TypedHolder(0, linkedHashMap);
    }

    @Override // app.result.contract.ResultContract
    public final Object parseResult(Intent intent, int i) {
        Map result;
        // Only result code -1 with a returned intent is parsed. Any other code, a null intent or a
        // missing array gives an empty map.
        if (i == -1 && intent != null) {
            String[] stringArrayExtra = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
            int[] intArrayExtra = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
            if (intArrayExtra != null && stringArrayExtra != null) {
                ArrayList grantResults = new ArrayList(intArrayExtra.length);
                for (int grant : intArrayExtra) {
                    // A grant value of 0 becomes true and anything else false.
                    grantResults.add(Boolean.valueOf(grant == 0));
                }
                ArrayList permissionList = ArraysExt.toArrayList(stringArrayExtra);
                Iterator it = permissionList.iterator();
                Iterator it2 = grantResults.iterator();
                ArrayList pairs = new ArrayList(Math.min(CollectionsExt.sizeHint(permissionList), CollectionsExt.sizeHint(grantResults)));
                // Pairing stops at the shorter list. For example, names [A, B, C] with grants [0,
                // -1] give A=true and B=false, and C is dropped.
                while (it.hasNext() && it2.hasNext()) {
                    pairs.add(new Pair(it.next(), it2.next()));
                }
                result = MapsExt.toMap(pairs);
                return result;
            }
        }
        result = EmptyMap.INSTANCE;
        return result;
    }
}
