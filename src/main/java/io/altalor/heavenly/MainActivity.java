/*
 * Declares an Android activity that adds nothing to FlutterActivity, so all its behavior comes
 * from Flutter's embedding.
 */
package io.altalor.heavenly;

import io.flutter.embedding.android.FlutterActivity;

public final class MainActivity extends FlutterActivity {}
