// Stand-in for the support library, which isn't served here.
package android.support.v7.app;

/**
 * This adds nothing to Activity, unlike AppCompatActivity.
 */
public class AppCompatActivity extends android.app.Activity {}
