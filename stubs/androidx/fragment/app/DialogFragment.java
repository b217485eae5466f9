/**
 * Stand-in for androidx.fragment.app.DialogFragment (androidx fragment, not served here): a
 * fragment that shows its view in a Dialog. show() adds it to a FragmentManager; the dialog is
 * made before onCreateView, takes the fragment's view as content, is shown on start and hidden on
 * stop; dismiss() closes the dialog and removes the fragment.
 */
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class DialogFragment extends Fragment
        implements DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {

    public static final int STYLE_NORMAL = 0;
    public static final int STYLE_NO_TITLE = 1;
    public static final int STYLE_NO_FRAME = 2;
    public static final int STYLE_NO_INPUT = 3;

    private int mStyle = STYLE_NORMAL;
    private int mTheme = 0;
    private boolean mCancelable = true;
    private Dialog mDialog;
    private boolean mDismissed = true;
    private boolean mShownByMe;
    private boolean mViewDestroyed;

    public DialogFragment() {
    }

    public void setStyle(int style, int theme) {
        mStyle = style;
        if (mStyle == STYLE_NO_FRAME || mStyle == STYLE_NO_INPUT) {
            mTheme = android.R.style.Theme_Panel;
        }
        if (theme != 0) {
            mTheme = theme;
        }
    }

    public int getTheme() {
        return mTheme;
    }

    public void show(FragmentManager manager, String tag) {
        mDismissed = false;
        mShownByMe = true;
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commit();
    }

    public void dismiss() {
        dismissInternal();
    }

    private void dismissInternal() {
        if (mDismissed) {
            return;
        }
        mDismissed = true;
        mShownByMe = false;
        if (mDialog != null) {
            mDialog.setOnDismissListener(null);
            mDialog.dismiss();
        }
        mViewDestroyed = true;
        FragmentManager fm = mFragmentManager;
        if (fm != null && !fm.isDestroyed()) {
            // This stub always removes the fragment allowing state loss, so dismiss() never throws
            // after the state is saved. androidx's dismiss() commits normally and leaves that case
            // to dismissAllowingStateLoss.
            fm.beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    public Dialog getDialog() {
        return mDialog;
    }

    public void setCancelable(boolean cancelable) {
        mCancelable = cancelable;
        if (mDialog != null) {
            mDialog.setCancelable(cancelable);
        }
    }

    public boolean isCancelable() {
        return mCancelable;
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(requireContext(), getTheme());
    }

    /** Applies the style chosen with setStyle to a new dialog. */
    public void setupDialog(Dialog dialog, int style) {
        switch (style) {
            case STYLE_NO_INPUT:
                Window window = dialog.getWindow();
                if (window != null) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                            | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                }
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                break;
            case STYLE_NO_FRAME:
            case STYLE_NO_TITLE:
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The dialog went away by itself (back key, touch outside): the fragment goes too.
        if (!mViewDestroyed) {
            dismissInternal();
        }
    }

    /** Makes the dialog before the view, so onCreateView inflates in the dialog's context. */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // This stub always makes a dialog, even for a fragment added to a container. androidx
        // skips the dialog when showsDialog is false, and this stub has no setShowsDialog.
        if (mDialog == null) {
            mDialog = onCreateDialog(savedInstanceState);
            setupDialog(mDialog, mStyle);
            mDialog.setCancelable(mCancelable);
            mDialog.setOnCancelListener(this);
            mDialog.setOnDismissListener(this);
            mViewDestroyed = false;
        }
        return inflater.cloneInContext(mDialog.getContext());
    }

    @Override
    void onViewCreatedInternal(View view) {
        if (mDialog != null && view.getParent() == null) {
            mDialog.setContentView(view);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mDialog != null) {
            mViewDestroyed = false;
            mDialog.show();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mDialog != null) {
            mDialog.hide();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mDialog != null) {
            mViewDestroyed = true;
            mDialog.setOnDismissListener(null);
            mDialog.dismiss();
            if (!mDismissed) {
                onDismiss(mDialog);
            }
            mDialog = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (!mShownByMe && !mDismissed) {
            mDismissed = true;
        }
    }
}
