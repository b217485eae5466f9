/*
 * Declares the settlement-account screen callbacks. They mix parsed models, raw JSON or text
 * replies, and flags echoed back so that one screen can tell apart several requests of the same
 * kind.
 */
package app.view;

import com.zentalix.tgm.agent.model.AddressModel;
import com.zentalix.tgm.agent.model.BankInfoModel;
import com.zentalix.tgm.agent.model.BankModel;
import com.zentalix.tgm.agent.model.BookModel;
import com.zentalix.tgm.agent.model.InComeModel;
import com.zentalix.tgm.agent.model.OssBean;

import java.util.List;

/** Settlement-account screens working through BankPresenter. */
public interface SettlementView extends BaseView {

    /** flag is handed back as the caller passed it to loadAddresses. */
    void onAddressesLoaded(List<AddressModel> addresses, int flag);

    /**
     * The bank list as parsed models; unlike the address and bank-info lists, it carries no flag.
     */
    void onBanksLoaded(List<BankModel> banks);

    /** Bank details for a card number, as JSON. */
    void onDetailLoaded(String json);

    /** flag is handed back as the caller passed it to loadBankInfos. */
    void onBankInfosLoaded(List<BankInfoModel> bankInfos, int flag);

    void onBookLoaded(BookModel book);

    /** The authorisation-letter preview reply as text. */
    void onResultLoaded(String result);

    /** OCR reply (bank card or identity card) as JSON. */
    void onRecognized(String json);

    /** Upload credentials; the screen uploads its picked image with them. */
    void uploadToOss(OssBean ossBean);

    /**
     * Success side of the settlement submission; onIncomeFailed is the failure side.
     */
    void onIncomeSubmitted(InComeModel income);

    /** The settlement submission failed with this message. */
    void onIncomeFailed(String message);

    /**
     * Takes a code and a JSON reply, the same shape as BaseView.onResult.
     */
    void onUpdated(int code, String json);
}
