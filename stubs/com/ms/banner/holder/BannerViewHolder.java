// Stand-in for the Banner library (com.ms:banner, not served): makes and fills the view of one
// banner page.
package com.ms.banner.holder;

import android.content.Context;
import android.view.View;

public interface BannerViewHolder<T> {

    /** Creates the page view. */
    View createView(Context context);

    /** Shows the data of this page in the view made by createView. */
    void onBind(Context context, int position, T data);
}
