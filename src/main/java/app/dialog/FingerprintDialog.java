/*
 * Shows a fingerprint prompt over the login screen and, when the sensor accepts a finger, closes
 * itself and asks the hosting LoginActivity to log in with saved credentials. The dialog is built
 * in onCreate and onCreateView, listens while it is resumed and stops listening in onPause, so
 * each return to the foreground starts a fresh attempt. The cipher must be supplied through
 * setCipher before the dialog resumes, because onResume wraps it in the crypto object. Help and
 * failure messages go to the message text view, while errors either dismiss the dialog, with or
 * without a toast, or leave it open.
 */
package app.dialog;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.ui.activity.login.LoginActivity;

import javax.crypto.Cipher;

import app.util.DensityUtils;
import app.util.UriUtil;
import app.util.ToastHelper;

/**
 * AndroidM指纹验证对话框
 */
@TargetApi(Build.VERSION_CODES.M)
public class FingerprintDialog extends DialogFragment {
    public TextView messageView;
    public CancellationSignal cancellationSignal;
    public FingerprintManager fingerprintManager;
    /**
     * Wrapped in a new CryptoObject on every resume; it stays null, and nothing else sets it,
     * unless setCipher is called first.
     */
    public Cipher cipher;
    /**
     * Set in onAttach by casting the host activity, so the dialog can only be attached to a
     * LoginActivity.
     */
    public LoginActivity loginActivity;
    /**
     * True once cancelAuthentication has cancelled a request, so the error callback that cancelled
     * request can still deliver neither changes the text nor dismisses the dialog.
     */
    public boolean cancelled;

    public void setCipher(Cipher cipher) {
        this.cipher = cipher;
    }

    /**
     * 开始指纹识别
     */
    public final void startAuthentication(Cipher cipher) {
        // Both the flag and the signal are renewed per attempt, because a CancellationSignal that
        // has been cancelled stays cancelled and could not stop a new request.
        cancelled = false;
        cancellationSignal = new CancellationSignal();
        // No flags are passed, and the null handler leaves callback delivery to the framework
        // default.
        fingerprintManager.authenticate(new FingerprintManager.CryptoObject(cipher), cancellationSignal, 0,
                new FingerprintManager.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationError(int errorCode, CharSequence errString) {
                        // Errors that arrive after a cancellation made here are ignored entirely.
                        if (!cancelled) {
                            messageView.setText(errString);
                            switch (errorCode) {
                                case FingerprintManager.FINGERPRINT_ERROR_LOCKOUT:
                                    // Lockout is temporary: the user is told to wait, and the
                                    // dialog closes so the next resume does not retry at once.
                                    ToastHelper.showToast(loginActivity, "失败5次，已锁定，请30秒后在试");
                                    dismiss();
                                    break;

                                case FingerprintManager.FINGERPRINT_ERROR_LOCKOUT_PERMANENT:
                                    ToastHelper.showToast(loginActivity, "失败次数太多，指纹验证已锁定，请改用密码方式解锁");
                                    dismiss();
                                    break;
                                case 13:
                                    // 此错误码不关闭对话框
                                    break;
                                case 14:
                                    ToastHelper.showToast(loginActivity, "尚未设置密码，图案等解锁方式");
                                    dismiss();
                                    break;
                                case FingerprintManager.FINGERPRINT_ERROR_NO_SPACE:
                                    ToastHelper.showToast(loginActivity, "可用空间不足");
                                    dismiss();
                                    break;
                                case FingerprintManager.FINGERPRINT_ERROR_TIMEOUT:
                                    ToastHelper.showToast(loginActivity, "验证超时");
                                    dismiss();
                                    break;
                                // Any error code not listed above closes the dialog without a
                                // toast.
                                default:
                                    dismiss();
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
                        // Help messages only update the text; the request stays active for another
                        // touch.
                        messageView.setText(helpString);
                    }

                    @Override
                    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                        // Dismissing first takes the prompt off screen before the login work
                        // starts in the activity.
                        dismiss();
                        loginActivity.loginWithSavedCredentials();
                    }

                    @Override
                    public void onAuthenticationFailed() {
                        // An unrecognised finger is not an error; the sensor keeps listening, so
                        // the dialog stays open.
                        messageView.setText("指纹认证失败，请再试一次");
                    }
                }, null);
    }

    public final void cancelAuthentication() {
        // The null check makes repeat calls harmless, for example the cancel button followed by
        // the onPause that dismissing triggers.
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
            cancellationSignal = null;
            cancelled = true;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        // Dialog width is 80% of the screen width, truncated, e.g. a 1080 px wide screen gives 864
        // px.
        int width = (int) (UriUtil.getScreenWidth(getActivity()) * 0.8);
        window.setLayout(width, LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        loginActivity = (LoginActivity) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fingerprintManager = getContext().getSystemService(FingerprintManager.class);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.M_fingerprintDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fingerprint, container, false);

        messageView = view.findViewById(R.id.message);

        TextView cancelView = view.findViewById(R.id.btnCancel);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancels the pending request as well as closing, so the sensor stops listening.
                dismiss();
                cancelAuthentication();
            }
        });

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onResume: listening stops whenever the dialog leaves the foreground.
        cancelAuthentication();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts listening with the stored cipher on every resume, including the first show.
        startAuthentication(cipher);
    }
}
