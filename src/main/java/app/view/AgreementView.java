/*
 * Declares the success and failure callbacks for loading the agreement: a parsed model or an error
 * message.
 */
package app.view;

import com.zentalix.tgm.agent.model.AgreementModel;

/** A screen showing the user agreement through AgreementPresenter. */
public interface AgreementView extends BaseView {

    void onAgreementLoaded(AgreementModel agreement);

    void onAgreementFailed(String message);
}
