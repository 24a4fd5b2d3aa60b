/*
 * Home view type that declares nothing beyond what AppMarker brings.
 */
package app.ui.home;

import app.base.AppMarker;

public interface HomeView extends AppMarker {
}
