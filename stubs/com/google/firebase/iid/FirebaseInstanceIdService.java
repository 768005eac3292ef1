// Stand-in for FirebaseInstanceIdService (firebase-iid, which no registry used here serves) as the
// first commit calls it: d(intent) completes a wakeful intent, c(intent) handles one.
package com.google.firebase.iid;

import android.content.Intent;
import java.util.ArrayList;
import java.util.List;

public class FirebaseInstanceIdService {
    public final List<Intent> handled = new ArrayList<>();

    public static void d(Intent intent) {
    }

    public void c(Intent intent) {
        handled.add(intent);
    }
}
