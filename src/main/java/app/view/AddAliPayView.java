/*
 * Declares what a payout-account screen receives: raw JSON replies for parameters, submissions,
 * card OCR and card lookups, upload credentials, and two lists already parsed into models.
 */
package app.view;

import com.zentalix.tgm.agent.model.AddressModel;
import com.zentalix.tgm.agent.model.BankInfoModel;
import com.zentalix.tgm.agent.model.OssBean;

import java.util.List;

/**
 * Screens that add or change a payout account (Alipay account or bank card) through
 * AgentPresenter. The String callbacks get the reply serialized as JSON.
 */
public interface AddAliPayView extends BaseView {

    /** Reply to the account parameters sent with uploadParams. */
    void onParamsResult(String json);

    /** Reply to any of the account submissions (submitDetails, submitDetailsShort, submitRecord). */
    void onSubmitted(String json);

    /** OCR reply for a photographed bank card. */
    void onBankCardRecognized(String json);

    /** Bank details for a typed card number. */
    void onCardVerified(String json);

    /** Upload credentials; the screen uploads its picked image with them. */
    void uploadToOss(OssBean ossBean);

    /**
     * Receives the address list already parsed into models rather than as JSON.
     */
    void showAddresses(List<AddressModel> addresses);

    /**
     * Receives the bank list as parsed models, the same way.
     */
    void showBanks(List<BankInfoModel> banks);
}
