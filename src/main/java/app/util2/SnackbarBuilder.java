package app.util2;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.snackbar.Snackbar;

import java.lang.ref.WeakReference;

/**
 * Mutable builder for a Snackbar. Fields left at their reset values are not applied, so only what
 * a caller sets changes the default appearance.
 */
public final class SnackbarBuilder {

    public CharSequence   text;
    public int            textColor;
    public int            backgroundColor;
    public int            backgroundRes;           // resource id of drawable
    public int            duration;
    public CharSequence   actionText;
    public int            actionTextColor;
    public View.OnClickListener actionListener;
    public View           view;                    // view (window) to attach
    public int bottomMargin;


    /**
     * reset() runs before the view is stored, so a new builder starts with every option unset.
     */
    public SnackbarBuilder(View view)
    {
        reset();
        this.view = view;
    }

    /**
     * This sets the sentinel values that build() checks. A duration of -1 is passed on to
     * Snackbar.make unchanged, and a bottomMargin of 0 leaves the layout params untouched.
     */
    public final void reset()
    {
        text = "";
        // -16777217 marks an unset color
        textColor = -16777217;
        backgroundColor = -16777217;
        backgroundRes = -1;
        duration = -1;
        actionText = "";
        actionTextColor = -16777217;
        bottomMargin = 0;
    }

    public Snackbar build()
    {
        // Without a view there is nothing to attach to, so callers must handle a null return.
        if (view == null) return null;

        // The text colour is applied as a span over the whole text, for example 0 to 5 for
        // "Hello", instead of styling the view.
        if(textColor != -16777217){
            SpannableString spannableString = new SpannableString(text);
            spannableString.setSpan(new ForegroundColorSpan(textColor), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The new Snackbar is also published through the static weak reference. That field
            // does not keep it alive after it is dismissed.
            lastSnackbar = new WeakReference<>(Snackbar.make(view, spannableString, duration));
        }else{
            lastSnackbar = new WeakReference<>(Snackbar.make(view, text, duration));
        }
        // Read back at once while the local variable still holds a strong reference, so the value
        // cannot have been cleared yet.
        Snackbar snackbar = lastSnackbar.get();
        View snackbarView = snackbar.getView();

        // background
        if (backgroundRes != -1)
            snackbarView.setBackgroundResource(backgroundRes);
        else if (backgroundColor != -16777217)
            snackbarView.setBackgroundColor(backgroundColor);

        // This assumes the view's layout params are MarginLayoutParams. The margin is written into
        // the existing params object.
        if(bottomMargin != 0)
        {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) snackbarView.getLayoutParams();
            layoutParams.bottomMargin = bottomMargin;
        }

        // action
        if (actionText.length() > 0 && actionListener != null)
        {
            if (actionTextColor != -16777217) snackbar.setActionTextColor(actionTextColor);
            snackbar.setAction(actionText, actionListener);
        }
        snackbar.show();

        return snackbar;
    }

    /**
     * Create a snackbar builder
     * @param  view     – the view to find a parent from. It can be any view in the hierarchy of the parent, it will be used to find the top-level parent to which the SnackbarLayout will be added as a child
     * @return the new builder
     */
    public static SnackbarBuilder create(View view){ return new SnackbarBuilder(view); }


    ////////////////////////////////////////////////////////////////////////////

    /**
     * Defines text to show
     * @return This builder, for call chaining
     */
    public SnackbarBuilder setText(CharSequence text)
    {
        this.text = text;
        return this;
    }

    /**
     * 显示的时间
     */
    public SnackbarBuilder setDuration(int duration)
    {
        this.duration = duration;
        return this;
    }

    /**
     * Defines the action to assign to the Snackbar
     * @param text      – the action text to show
     * @param textColor – the action text color to show
     * @param listener  – the listener to use for trigger action
     * @return          This builder, for call chaining
     */
    public SnackbarBuilder setAction(CharSequence text, int textColor, View.OnClickListener listener)
    {
        this.actionText = text;
        this.actionTextColor = textColor;
        this.actionListener = listener;
        return this;
    }


    /**
     * Shared across all builders and overwritten by every build(). It is null until the first
     * build.
     */
    public static WeakReference<Snackbar> lastSnackbar = null;

}
