/*
 * Base for dialogs in the CustomDialogStyle theme; the constructor sets the subclass layout before
 * calling initView(), so its views exist when it runs.
 */
package app.base;

import android.app.Dialog;
import android.content.Context;

import com.ixrera.xiaoyu.R;

/**
 * 功能：Dialog基类<br>
 */
public abstract class BaseDialog extends Dialog {


    public BaseDialog(Context context) {
        super(context, R.style.CustomDialogStyle);
        setContentView(getLayoutId());
        initView();
        setCancelable(true);
    }

    public abstract int getLayoutId();

    public abstract void initView();
}
