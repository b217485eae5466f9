/*
 * Declares the billing-information screen callbacks: parsed address and bank lists, a settlement
 * submission with its error path, upload credentials, and raw JSON card replies.
 */
package app.view;

import com.zentalix.tgm.agent.model.AddressModel;
import com.zentalix.tgm.agent.model.BankInfoModel;
import com.zentalix.tgm.agent.model.InComeModel;
import com.zentalix.tgm.agent.model.OssBean;

import java.util.List;

/** Billing-information screens working through ProfilePresenter. */
public interface UpBillingInfoView extends BaseView {

    void onAddressListLoaded(List<AddressModel> addresses);

    void onBankListLoaded(List<BankInfoModel> banks);

    void onIncomeSubmitted(InComeModel income);

    /**
     * Failure side of the submission that onIncomeSubmitted reports on success.
     */
    void onIncomeError(String message);

    /**
     * A code and a JSON reply, shaped like BaseView.onResult.
     */
    void onUpdateResult(int code, String json);

    void onOssCredentials(OssBean ossBean);

    /** OCR reply for a bank card, as JSON. */
    void onOcrBankResult(String json);

    /** Bank details for a card number, as JSON. */
    void onIdNumberVerified(String json);
}
