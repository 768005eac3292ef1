// Stand-in for the context type (an androidx.activity ComponentActivity under its shrunk name) that
// the first commit's copies of the activity-result contracts (app.result.contract) take.
package androidx.activity;

public abstract class l_2 extends ComponentActivity {
}
